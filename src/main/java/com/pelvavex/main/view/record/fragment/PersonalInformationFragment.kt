/*
 * Shows and edits one student's profile. The profile is a serialized bean passed through the
 * fragment arguments and held in the view model's studentInfo LiveData. initView puts the bean
 * into that LiveData and observes it to refresh the year, major and notes rows. It also routes
 * nine InfoLayout rows to onInfoValueClick, caps the notes text and turns the sex radio choice
 * into a code. onInfoValueClick either opens an in-place picker that writes a display name and a
 * numeric code into the bean, or launches a college or major selection activity. setNewData swaps
 * in a whole new bean, which runs the observer again.
 */
package com.pelvavex.main.view.record.fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.RadioButton
import android.widget.RadioGroup
import com.pelvavex.base.helper.extens.bundle
import com.pelvavex.base.helper.extens.intentToResult
import com.pelvavex.base.helper.extens.intentWithResult
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.utils.picker
import com.pelvavex.base.view.InfoLayout
import com.pelvavex.base.view.base.BaseFragment
import com.pelvavex.main.R
import com.pelvavex.main.databinding.PersonalInformationFragmentBinding
import com.pelvavex.main.model.data.ChooseCollegeBean
import com.pelvavex.main.model.data.StudentInfoBean
import com.pelvavex.main.view.record.activity.SearchCollegesActivity
import com.pelvavex.main.view.record.activity.SearchMajorActivity
import com.pelvavex.main.view.record.activity.SelectEveryActivity
import com.pelvavex.main.view.record.viewmodel.PersonalInformationViewModel
import org.koin.android.viewmodel.ext.android.viewModel

//个人信息
class PersonalInformationFragment : BaseFragment<PersonalInformationFragmentBinding>(),
        InfoLayout.OnInfoValueClickListener {

    /**
     * Obtained through Koin's viewModel delegate. It holds the bean LiveData, the picker option
     * lists, and the notes and word-count fields that this class sets.
     */
    val mViewModel: PersonalInformationViewModel by viewModel()

    /**
     * Offset added to the notes length when the counter text is built. This class never changes it
     * from 0, so 57 typed characters show as "57/200".
     */
    private var num = 0

    /**
     * 最大字符
     */
    private var mMaxNum = 200

    companion object {
        /**
         * Stores the bean, which may be null, under "student_bean". initView reads it back with
         * the same key, so the two keys must stay identical.
         */
        fun newInstance(student: StudentInfoBean?): PersonalInformationFragment {
            val fragment = PersonalInformationFragment()
            fragment.arguments = bundle { putSerializable("student_bean", student) }
            return fragment
        }
    }

    /**
     * Nothing is fetched here. The data comes only from the arguments and from setNewData.
     */
    override fun loadData(isRefresh: Boolean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.personal_information_fragment
    }

    /**
     * The binding gets the view model first. The bean is stored before observe is called, so the
     * observer's first run sees the argument bean and not an empty value.
     */
    override fun initView() {
        //初始化数据
        mBinding.vm = mViewModel
        // Precondition: a bean must have been stored under "student_bean", because the
        // non-nullable cast throws when the argument is absent or null.
        val bean = arguments?.getSerializable("student_bean") as StudentInfoBean
        mViewModel.studentInfo.value = bean
        // Runs only when a new bean is posted, not when fields of the current bean are changed in
        // place. For that reason the picker callbacks below update their own rows by hand.
        mViewModel.studentInfo.observe(this) {
            if (it.prepareYear != null) {
                view!!.findViewById<InfoLayout>(R.id.prepare_year_il).setMValue(it.prepareYear.toString())
            }
            // When a code exists, the row shows "(code)name". For example, code 080901 with name
            // "Software" gives "(080901)Software"; otherwise the bare name is shown.
            if (it.bkMajorCode != null) {
                view!!.findViewById<InfoLayout>(R.id.major_il).setMValue("(${it.bkMajorCode})" + it.bkMajor)
            } else view!!.findViewById<InfoLayout>(R.id.major_il).setMValue(it.bkMajor)
            if (it.purposeMajorCode != null) {
                view!!.findViewById<InfoLayout>(R.id.purpose_major_il).setMValue("(${it.purposeMajorCode})" + it.purposeMajor)
            } else {
                view!!.findViewById<InfoLayout>(R.id.purpose_major_il).setMValue(it.purposeMajor)
            }
            // The notes field is overwritten only for a non-null remark. A new bean with no remark
            // therefore leaves the earlier notes text in place.
            if (it.stuRemark != null) {
                mViewModel.studentNotes.set(it.stuRemark)
            }
        }
        /**
         * 点击事件
         */
        view!!.findViewById<InfoLayout>(R.id.education_il).setOnValueClickListener(this)
        // Each of these rows sends its click to onInfoValueClick, which picks the branch by the
        // row's view id.
        view!!.findViewById<InfoLayout>(R.id.college_il).setOnValueClickListener(this)
        view!!.findViewById<InfoLayout>(R.id.major_il).setOnValueClickListener(this)
        view!!.findViewById<InfoLayout>(R.id.identity_il).setOnValueClickListener(this)
        view!!.findViewById<InfoLayout>(R.id.prepare_year_il).setOnValueClickListener(this)
        view!!.findViewById<InfoLayout>(R.id.prepare_state_il).setOnValueClickListener(this)
        view!!.findViewById<InfoLayout>(R.id.english_level_il).setOnValueClickListener(this)
        view!!.findViewById<InfoLayout>(R.id.purpose_college_il).setOnValueClickListener(this)
        view!!.findViewById<InfoLayout>(R.id.purpose_major_il).setOnValueClickListener(this)
        /**
         * 监听输入的文字
         */
        mBinding.personalNotesEt.addTextChangedListener(object : TextWatcher {
            // onTextChanged runs before afterTextChanged for the same edit, so this holds the new
            // text by the time the length check reads it.
            private var wordNum // 用来临时存储字符
                    : CharSequence? = null
            private var selectionStart = 0
            private var selectionEnd = 0
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                wordNum = s
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter is rebuilt on every edit. Deleting from s inside this callback fires
                // the watcher again, so the counter is then recomputed for the shortened text.
                mViewModel.studentNoteWordCount.set("${num + (s?.length ?: 0)}/200")
                /** 得到光标开始和结束位置*/
                selectionStart = mBinding.personalNotesEt.selectionStart
                selectionEnd = mBinding.personalNotesEt.selectionEnd
                /** 如果大于最大字符*/
                if (wordNum!!.length > mMaxNum) {
                    // Removes the range from one before the cursor start up to the cursor end.
                    // With a collapsed cursor at 201 after the 201st character is typed, range
                    // 200..201 is deleted and the text is back to 200. The trimmed text is then
                    // copied into studentNotes.
                    s?.delete(selectionStart - 1, selectionEnd)
                    mViewModel.studentNotes.set(s.toString())
                    mBinding.personalNotesEt.setSelection(selectionEnd)
                    activity?.toast("最多输入200字")
                }
            }
        })
        view!!.findViewById<RadioGroup>(R.id.radio_group_sex)
                .setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                    // The label of the checked button decides the code: "男" gives "1" and any
                    // other label gives "0". The value is written straight into the current bean,
                    // so no observer runs.
                    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                        val radioButton = view!!.findViewById<RadioGroup>(R.id.radio_group_sex)
                                .findViewById<RadioButton>(checkedId)
                        if (radioButton.text.toString() == "男") {
                            mViewModel.studentInfo.value?.sex = "1"
                        } else {
                            mViewModel.studentInfo.value?.sex = "0"
                        }
                    }
                })
    }

    /**
     * Dispatches row clicks. Picker branches pass the option list plus the current display name as
     * the preselection. Their callback gets the chosen index i, stores the name and a code on the
     * current bean in place, and refreshes the row itself. Activity branches leave the result
     * handling to the host activity.
     */
    override fun onInfoValueClick(v: InfoLayout?) {
        when (v?.id) {
            R.id.education_il //学历选择
            -> {
                activity?.let { it ->
                    it.picker(mViewModel.educationList, mViewModel.studentInfo.value?.educationName) { i, _ ->
                        mViewModel.studentInfo.value?.educationName = mViewModel.educationList[i]
                        view!!.findViewById<InfoLayout>(R.id.education_il).setMValue(mViewModel.studentInfo.value?.educationName)
                        // Education code is index plus one: index 0 gives 1 and index 4 gives 5.
                        // An index outside 0..4 updates the name but leaves the code as it was.
                        when (i) {
                            0 -> {
                                mViewModel.studentInfo.value?.education = 1
                            }
                            1 -> {
                                mViewModel.studentInfo.value?.education = 2
                            }
                            2 -> {
                                mViewModel.studentInfo.value?.education = 3
                            }
                            3 -> {
                                mViewModel.studentInfo.value?.education = 4
                            }
                            4 -> {
                                mViewModel.studentInfo.value?.education = 5
                            }
                        }
                    }
                }
            }
            R.id.college_il //本科院校
            -> {
                // Opened with intentWithResult. The chosen college is not read back anywhere in
                // this class.
                activity?.intentWithResult(SearchCollegesActivity::class.java)
            }
            R.id.major_il //本科专业
            -> {
                // An undergraduate major can only be searched once bkCollege is non-empty.
                // Otherwise a toast is shown and the return ends the click handling.
                if (mViewModel.studentInfo.value?.bkCollege.isNullOrEmpty()) {
                    activity?.toast("请先选择院校")
                    return
                } else {
                    activity?.intentWithResult(SearchMajorActivity::class.java)
                }
            }
            R.id.identity_il //考生身份
            -> {
                activity?.let {
                    it.picker(
                            mViewModel.personalIdentityList,
                            mViewModel.studentInfo.value?.identityStatusName
                    ) { i, _ ->
                        mViewModel.studentInfo.value?.identityStatusName = mViewModel.personalIdentityList[i]
                        view!!.findViewById<InfoLayout>(R.id.identity_il).setMValue(mViewModel.studentInfo.value?.identityStatusName)
                        // This mapping is not in index order: index 0 gives 2, index 1 gives 1 and
                        // index 2 gives 3. The order of personalIdentityList must stay matched to
                        // these codes.
                        when (i) {
                            0 -> {
                                mViewModel.studentInfo.value?.identityStatus = 2
                            }
                            1 -> {
                                mViewModel.studentInfo.value?.identityStatus = 1
                            }
                            2 -> {
                                mViewModel.studentInfo.value?.identityStatus = 3
                            }
                        }
                    }
                }
            }
            // The year has no separate code. The list element itself is stored, and its toString
            // is shown in the row, the same way the observer shows it.
            R.id.prepare_year_il //备考年份
            -> {
                activity?.let {
                    it.picker(
                            mViewModel.prepareYearList,
                            mViewModel.studentInfo.value?.prepareYear
                    ) { i, _ ->
                        mViewModel.studentInfo.value?.prepareYear = mViewModel.prepareYearList[i]
                        view!!.findViewById<InfoLayout>(R.id.prepare_year_il).setMValue(mViewModel.studentInfo.value?.prepareYear.toString())
                    }
                }
            }
            R.id.prepare_state_il //备考状态
            -> {
                activity?.let {
                    it.picker(
                            mViewModel.prepareStateList,
                            mViewModel.studentInfo.value?.examStatusName
                    ) { i, _ ->
                        mViewModel.studentInfo.value?.examStatusName = mViewModel.prepareStateList[i]
                        view!!.findViewById<InfoLayout>(R.id.prepare_state_il).setMValue(mViewModel.studentInfo.value?.examStatusName)
                        // Exam status code is index plus one, for indices 0..2.
                        when (i) {
                            0 -> {
                                mViewModel.studentInfo.value?.examStatus = 1
                            }
                            1 -> {
                                mViewModel.studentInfo.value?.examStatus = 2
                            }
                            2 -> {
                                mViewModel.studentInfo.value?.examStatus = 3
                            }
                        }
                    }
                }
            }
            R.id.english_level_il //外语等级
            -> {
                activity?.let {
                    it.picker(
                            mViewModel.englishLevelList,
                            mViewModel.studentInfo.value?.foreignLanguageLevelName
                    ) { i, _ ->
                        mViewModel.studentInfo.value?.foreignLanguageLevelName = mViewModel.englishLevelList[i]
                        view!!.findViewById<InfoLayout>(R.id.english_level_il).setMValue(mViewModel.studentInfo.value?.foreignLanguageLevelName)
                        // Language level code is index plus one, for indices 0..7. For example,
                        // index 5 stores 6.
                        when (i) {
                            0 -> {
                                mViewModel.studentInfo.value?.foreignLanguageLevel = 1
                            }
                            1 -> {
                                mViewModel.studentInfo.value?.foreignLanguageLevel = 2
                            }
                            2 -> {
                                mViewModel.studentInfo.value?.foreignLanguageLevel = 3
                            }
                            3 -> {
                                mViewModel.studentInfo.value?.foreignLanguageLevel = 4
                            }
                            4 -> {
                                mViewModel.studentInfo.value?.foreignLanguageLevel = 5
                            }
                            5 -> {
                                mViewModel.studentInfo.value?.foreignLanguageLevel = 6
                            }
                            6 -> {
                                mViewModel.studentInfo.value?.foreignLanguageLevel = 7
                            }
                            7 -> {
                                mViewModel.studentInfo.value?.foreignLanguageLevel = 8
                            }
                        }
                    }
                }
            }
            R.id.purpose_college_il //目标院校
            -> {
                // SelectEveryActivity receives the current target college, school and major as
                // ChooseCollegeBean values, each with id and name. Only the major also carries its
                // code; the other two pass null. "from" is set to 2, and the target-major branch
                // builds the same bundle.
                activity?.intentToResult(SelectEveryActivity::class.java, bundle {
                    putSerializable(
                            "college_bean",
                            ChooseCollegeBean(
                                    mViewModel.studentInfo.value?.purposeCollegeId,
                                    mViewModel.studentInfo.value?.purposeCollege,
                                    null
                            )
                    )
                    putSerializable(
                            "faculty_bean",
                            ChooseCollegeBean(
                                    mViewModel.studentInfo.value?.purposeSchoolId,
                                    mViewModel.studentInfo.value?.purposeSchool,
                                    null
                            )
                    )
                    putSerializable(
                            "major_bean",
                            ChooseCollegeBean(
                                    mViewModel.studentInfo.value?.purposeMajorId,
                                    mViewModel.studentInfo.value?.purposeMajor,
                                    mViewModel.studentInfo.value?.purposeMajorCode
                            )
                    )
                    putInt("from", 2)
                })
            }
            R.id.purpose_major_il //目标专业
            -> {
                // A target major needs a non-empty purposeCollege first. When one exists, the
                // bundle sent matches the target-college branch key for key.
                if (mViewModel.studentInfo.value?.purposeCollege.isNullOrEmpty()) {
                    activity?.toast("请先选择院校")
                    return
                } else {
                    activity?.intentToResult(SelectEveryActivity::class.java, bundle {
                        putSerializable(
                                "college_bean",
                                ChooseCollegeBean(
                                        mViewModel.studentInfo.value?.purposeCollegeId,
                                        mViewModel.studentInfo.value?.purposeCollege,
                                        null
                                )
                        )
                        putSerializable(
                                "faculty_bean",
                                ChooseCollegeBean(
                                        mViewModel.studentInfo.value?.purposeSchoolId,
                                        mViewModel.studentInfo.value?.purposeSchool,
                                        null
                                )
                        )
                        putSerializable(
                                "major_bean",
                                ChooseCollegeBean(
                                        mViewModel.studentInfo.value?.purposeMajorId,
                                        mViewModel.studentInfo.value?.purposeMajor,
                                        mViewModel.studentInfo.value?.purposeMajorCode
                                )
                        )
                        putInt("from", 2)
                    })
                }
            }
        }
    }

    /**
     * 更新数据
     */
    fun setNewData(student: StudentInfoBean?) {
        // Posts a whole new bean, which runs the observer set up in initView so the year, major
        // and notes rows are redrawn from it.
        mViewModel.studentInfo.value = student
    }
}
