/*
 * Shows and edits one course-information bean held in the view model's `courseInformation`
 * LiveData, seeded from the fragment arguments by `newInstance` and replaced later through
 * `setNewData`. Each time a bean is assigned, the observer derives the orientation label from its
 * `directional` code and copies its remark into the bound remark text. Taps on the info rows
 * arrive in `onInfoValueClick`, which either opens a picker or starts another activity. Picker
 * callbacks change the current bean in place, storing both a display name and a numeric code, and
 * refresh their row by hand. A text watcher keeps the remark within `mMaxNum` characters and
 * updates a counter.
 */
package com.pelvavex.main.view.record.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.pelvavex.base.helper.extens.bundle
import com.pelvavex.base.helper.extens.intentToResult
import com.pelvavex.base.helper.extens.intentWithResult
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.utils.picker
import com.pelvavex.base.view.InfoLayout
import com.pelvavex.base.view.base.BaseFragment
import com.pelvavex.main.R
import com.pelvavex.main.databinding.CourseInformationFragmentBinding
import com.pelvavex.main.model.data.CourseInformationBean
import com.pelvavex.main.view.record.activity.SearchTeachingPointActivity
import com.pelvavex.main.view.record.activity.SelectOrientationMajorActivity
import com.pelvavex.main.view.record.viewmodel.CourseInformationViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class CourseInformationFragment : BaseFragment<CourseInformationFragmentBinding>(),
    InfoLayout.OnInfoValueClickListener {
    /**
     * Resolved lazily by Koin, so the view model is first created when `initView` touches it.
     */
    val mViewModel: CourseInformationViewModel by viewModel()
    /**
     * Nothing here changes this from 0, so the counter shows only the current remark length.
     */
    private var num = 0
    /**
     * Character cap checked in `afterTextChanged`; the counter text and the toast write 200 out
     * literally, so changing the cap means editing those strings as well.
     */
    private var mMaxNum = 200
    override fun getLayoutId() = R.layout.course_information_fragment

    override fun initView() {
        mBinding.vm = mViewModel
        // The `as?` cast yields null when the argument is missing or of another type, and the
        // observer then skips that value.
        mViewModel.courseInformation.value =
            arguments?.getSerializable("course_information") as? CourseInformationBean

        // Fires for every new bean assigned to the LiveData, including the one from arguments and
        // those from `setNewData`, but not when a picker only changes fields of the current bean.
        mViewModel.courseInformation.observe(this, Observer {
            if (it == null) return@Observer
            // Maps the code to a yes/no label: 1 gives "是", any other non-null code such as 0
            // gives "否", and null clears the label.
            if (it.directional != null) {
                if (it.directional == 1) {
                    it.directionalName = "是"
                } else {
                    it.directionalName = "否"
                }
            } else {
                it.directionalName = null
            }
            requireView().findViewById<InfoLayout>(R.id.orientation_il).setMValue(
                mValue = it.directionalName
            )
            // A null remark leaves `remarkText` unchanged, so text from an earlier bean stays in
            // the field.
            if (it.remark != null) {
                mViewModel.remarkText.set(it.remark)
            }
        })
        // Every row below sends its value click to `onInfoValueClick`, which tells the rows apart
        // by view id.
        requireView().findViewById<InfoLayout>(R.id.teaching_point_il).setOnValueClickListener(this)
        requireView().findViewById<InfoLayout>(R.id.online_class_il).setOnValueClickListener(this)
        requireView().findViewById<InfoLayout>(R.id.politics_il).setOnValueClickListener(this)
        requireView().findViewById<InfoLayout>(R.id.english_il).setOnValueClickListener(this)
        requireView().findViewById<InfoLayout>(R.id.math_il).setOnValueClickListener(this)
        requireView().findViewById<InfoLayout>(R.id.orientation_il)
            .setOnValueClickListener(this)
        requireView().findViewById<InfoLayout>(R.id.comprehensive_management_il).setOnValueClickListener(this)
        requireView().findViewById<InfoLayout>(R.id.economic_synthesis_il).setOnValueClickListener(this)
        requireView().findViewById<InfoLayout>(R.id.orientation_professional_course_il)
            .setOnValueClickListener(this)
        mBinding.remarkEt.addTextChangedListener(object : TextWatcher {
            private var wordNum: CharSequence? = null//记录当前输入的内容
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                wordNum = s//实时记录输入的内容
            }

            private var selectionStart = 0
            private var selectionEnd = 0

            // The counter is set from the length before any trimming. With 201 characters it
            // briefly reads "201/200" before the extra character is cut.
            override fun afterTextChanged(s: Editable?) {
                val mTextLength: Int = s?.length ?: 0
                mViewModel.remarkCount.set("${num + mTextLength}/200")
                selectionStart = mBinding.remarkEt.selectionStart
                selectionEnd = mBinding.remarkEt.selectionEnd

                // `wordNum` is filled by `onTextChanged`, which the platform calls before
                // `afterTextChanged`, and it holds the same text as `s`.
                if (wordNum!!.length > mMaxNum) {
                    //删除多余输入的字（不会显示出来）
                    s?.delete(selectionStart - 1, selectionEnd)
                    val tempSelection = selectionEnd
                    // Writes the trimmed text back to the observable so the bound view model holds
                    // the same 200 characters as the field.
                    mViewModel.remarkText.set(s.toString())
                    mBinding.remarkEt.setSelection(tempSelection)
                    activity?.toast("最多输入200字")
                }
            }

        })
    }

    /**
     * A null view or an unknown id matches no branch, so the click does nothing.
     */
    override fun onInfoValueClick(v: InfoLayout?) {
        when (v?.id) {
            R.id.teaching_point_il -> {
                // Sends the current teaching point under the key "teaching_point" so the search
                // screen can start from it. No value comes back into this fragment.
                activity?.intentToResult(SearchTeachingPointActivity::class.java, bundle {
                    putString(
                        "teaching_point",
                        mViewModel.courseInformation.value?.teachingPoint
                    )
                })
            }
            R.id.online_class_il -> {
                // Opens a picker with the option list and the current name preselected. The
                // callback stores the chosen name and then maps the position to a code: 0 → 1 and
                // 1 → 0. Any other position leaves `onlineClass` unchanged.
                activity?.picker(mViewModel.onlineCourseOptions,
                    mViewModel.courseInformation.value?.onlineClassName,
                    blockPicker = { position, _ ->
                        mViewModel.courseInformation.value?.onlineClassName =
                            mViewModel.onlineCourseOptions[position]
                        requireView().findViewById<InfoLayout>(R.id.online_class_il).setMValue(
                            mValue = mViewModel.courseInformation.value?.onlineClassName
                        )
                        when (position) {
                            0 -> {
                                mViewModel.courseInformation.value?.onlineClass = 1
                            }
                            1 -> {
                                mViewModel.courseInformation.value?.onlineClass = 0
                            }
                        }
                    })
            }
            R.id.politics_il -> {
                // Same pattern as the online-class row: position 0 sets `politics` to 1 and
                // position 1 sets it to 0.
                activity?.picker(mViewModel.politicsOptions,
                    mViewModel.courseInformation.value?.politicsName,
                    blockPicker = { position, _ ->
                        mViewModel.courseInformation.value?.politicsName =
                            mViewModel.politicsOptions[position]
                        requireView().findViewById<InfoLayout>(R.id.politics_il).setMValue(
                            mValue = mViewModel.courseInformation.value?.politicsName
                        )
                        when (position) {
                            0 -> {
                                mViewModel.courseInformation.value?.politics = 1
                            }
                            1 -> {
                                mViewModel.courseInformation.value?.politics = 0
                            }
                        }
                    })
            }
            R.id.english_il -> {
                // Three options here. Positions 0, 1 and 2 map to codes 1, 2 and 0, so the last
                // option always stores 0.
                activity?.picker(mViewModel.englishOptions,
                    mViewModel.courseInformation.value?.englishName,
                    blockPicker = { position, _ ->
                        mViewModel.courseInformation.value?.englishName =
                            mViewModel.englishOptions[position]
                        requireView().findViewById<InfoLayout>(R.id.english_il).setMValue(
                            mValue = mViewModel.courseInformation.value?.englishName
                        )
                        when (position) {
                            0 -> {
                                mViewModel.courseInformation.value?.english = 1
                            }
                            1 -> {
                                mViewModel.courseInformation.value?.english = 2
                            }
                            2 -> {
                                mViewModel.courseInformation.value?.english = 0
                            }
                        }
                    })
            }
            R.id.math_il -> {
                // Four options. Positions 0 to 2 map to codes 1 to 3 and position 3 maps to 0. For
                // example, picking the third entry stores `mathematics` = 3.
                activity?.picker(mViewModel.mathOptions,
                    mViewModel.courseInformation.value?.mathematicsName,
                    blockPicker = { position, _ ->
                        mViewModel.courseInformation.value?.mathematicsName =
                            mViewModel.mathOptions[position]
                        requireView().findViewById<InfoLayout>(R.id.math_il).setMValue(
                            mValue = mViewModel.courseInformation.value?.mathematicsName
                        )
                        when (position) {
                            0 -> {
                                mViewModel.courseInformation.value?.mathematics = 1
                            }
                            1 -> {
                                mViewModel.courseInformation.value?.mathematics = 2
                            }
                            2 -> {
                                mViewModel.courseInformation.value?.mathematics = 3
                            }
                            3 -> {
                                mViewModel.courseInformation.value?.mathematics = 0
                            }
                        }
                    })
            }
            R.id.orientation_professional_course_il -> {
                // Launched with no extras, unlike the teaching-point row, which passes its current
                // value.
                activity?.intentWithResult(SelectOrientationMajorActivity::class.java)
            }
            R.id.orientation_il -> {
                // Besides storing the label and code (0 → 1, 1 → 0), this callback is the only
                // place here that shows or hides the orientation professional-course row. The
                // observer updates only the label text.
                activity?.picker(mViewModel.orientationOptions,
                    mViewModel.courseInformation.value?.directionalName,
                    blockPicker = { position, _ ->
                        mViewModel.courseInformation.value?.directionalName =
                            mViewModel.orientationOptions[position]
                        requireView().findViewById<InfoLayout>(R.id.orientation_il).setMValue(
                            mValue = mViewModel.courseInformation.value?.directionalName
                        )
                        when (position) {
                            0 -> {
                                mViewModel.courseInformation.value?.directional = 1
                            }
                            1 -> {
                                mViewModel.courseInformation.value?.directional = 0
                            }
                        }
                        requireView().findViewById<InfoLayout>(R.id.orientation_il)
                            .setMShowLine(mViewModel.courseInformation.value?.directional == 1)
                        if (mViewModel.courseInformation.value?.directional == 1) {
                            requireView().findViewById<InfoLayout>(R.id.orientation_professional_course_il).visibility =
                                View.VISIBLE
                        } else {
                            requireView().findViewById<InfoLayout>(R.id.orientation_professional_course_il).visibility =
                                View.GONE
                        }
                    })
            }
            R.id.comprehensive_management_il -> {
                // Two options. Position 0 stores code 1 and position 1 stores code 0. Other
                // positions keep the previous code but still change the displayed name.
                activity?.picker(mViewModel.comprehensiveManagementOptions,
                    mViewModel.courseInformation.value?.comprehensiveManagementName,
                    blockPicker = { position, _ ->
                        mViewModel.courseInformation.value?.comprehensiveManagementName =
                            mViewModel.comprehensiveManagementOptions[position]
                        requireView().findViewById<InfoLayout>(R.id.comprehensive_management_il)
                            .setMValue(
                                mValue = mViewModel.courseInformation.value?.comprehensiveManagementName
                            )
                        when (position) {
                            0 -> {
                                mViewModel.courseInformation.value?.comprehensiveManagement = 1
                            }
                            1 -> {
                                mViewModel.courseInformation.value?.comprehensiveManagement = 0
                            }
                        }
                    })
            }
            R.id.economic_synthesis_il -> {
                // Same two-option mapping as comprehensive management: 0 → 1 and 1 → 0.
                activity?.picker(mViewModel.economicSynthesisOptions,
                    mViewModel.courseInformation.value?.economicComprehensiveName,
                    blockPicker = { position, _ ->
                        mViewModel.courseInformation.value?.economicComprehensiveName =
                            mViewModel.economicSynthesisOptions[position]
                        requireView().findViewById<InfoLayout>(R.id.economic_synthesis_il)
                            .setMValue(
                                mValue = mViewModel.courseInformation.value?.economicComprehensiveName
                            )
                        when (position) {
                            0 -> {
                                mViewModel.courseInformation.value?.economicComprehensive = 1
                            }
                            1 -> {
                                mViewModel.courseInformation.value?.economicComprehensive = 0
                            }
                        }
                    })
            }

        }
    }

    companion object {
        /**
         * Stores the bean under "course_information", the same key `initView` reads back. A null
         * bean is stored as null and the observer ignores it.
         */
        fun newInstance(courseInformation: CourseInformationBean?) = CourseInformationFragment().apply {
            arguments = bundle {
                putSerializable("course_information", courseInformation)
            }
        }
    }

    /**
     * Assigning a new bean re-runs the observer, which updates the orientation label and the
     * remark. Assigning null leaves the current views as they are.
     */
    fun setNewData(courseInformation: CourseInformationBean?) {
        mViewModel.courseInformation.value = courseInformation
    }


    override fun loadData(isRefresh: Boolean) {

    }
}
