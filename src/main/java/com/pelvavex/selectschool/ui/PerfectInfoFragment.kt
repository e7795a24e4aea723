/*
 * Drives a form for completing a student's profile, bound to PerfectInfoViewModel through
 * mBinding.vm, with this fragment as the layout's click presenter. initView sets up the toast
 * observer, the text watchers, the focus listeners, the sex radio group and the identity picker.
 * loadData then fetches the student record and shows a loading state through the host activity's
 * view model. Each picker selection and text edit writes into mViewModel.mUserInfo or a
 * selected-position field, and most also trigger calculateSumitStatus. commit sends the collected
 * data and reopens SelectSchoolIndexActivity.
 */
package com.pelvavex.selectschool.ui

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.Observer

import com.bigkoo.pickerview.OptionsPickerCustomView
import com.pelvavex.base.aop.annotation.SingleClick
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.utils.ToastUtil
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.utils.KeyBoardUtils
import com.pelvavex.base.view.base.BaseFragment
import com.pelvavex.selectschool.R
import com.pelvavex.selectschool.SelectSchoolInfoInstance
import com.pelvavex.selectschool.databinding.SelectschoolPerfectInfoFragmentBinding
import com.pelvavex.selectschool.model.data.SelectSchoolServiceInfo
import com.pelvavex.selectschool.model.data.StudentInfo
import com.pelvavex.selectschool.ui.viewmodel.PerfectInfoViewModel
import com.pelvavex.ui.DialogUtils

import io.reactivex.functions.Consumer

import org.koin.android.viewmodel.ext.android.viewModel

/**完善用户信息fragment
 */
class PerfectInfoFragment : BaseFragment<SelectschoolPerfectInfoFragmentBinding>(), View.OnFocusChangeListener {

    /**
     * The cast throws ClassCastException unless the host activity is a SelectSchoolIndexActivity;
     * it is resolved on first use in loadData, not at construction.
     */
    private val selectSchoolIndexViewModel by lazy {
        (activity as SelectSchoolIndexActivity).mViewModel
    }

    companion object {
        /**
         * Takes no arguments; the student id comes from SelectSchoolInfoInstance instead of
         * fragment arguments.
         */
        fun create(): PerfectInfoFragment {
            val fragment = PerfectInfoFragment()
            return fragment
        }
    }

    private val mViewModel by viewModel<PerfectInfoViewModel>()

    /**
     * Read once when the fragment is constructed; if it is null, loadData returns without
     * requesting anything.
     */
    var selectSchoolServiceInfo: SelectSchoolServiceInfo? = SelectSchoolInfoInstance.getSelectSchoolInfo()

    override fun getLayoutId(): Int {
        return R.layout.selectschool_perfect_info_fragment
    }

    override fun initView() {
        initViewModel()
        initListenerInput()
        mBinding.vm = mViewModel
        mBinding.presenter = this
        setFocusListener()
        // The boy button maps to 1 and any other checked id maps to 0, after which the
        // submit-button state is recomputed.
        mBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            mViewModel.sex = if (checkedId == R.id.radioButton_boy) 1 else 0
            mViewModel.calculateSumitStatus()
        }
        initIdentitySelectDialog()

    }

    private var identitySelectDialog: OptionsPickerCustomView<Any>? = null

    /**
     * Called from initView, so this picker exists before any click; the callback uses only the
     * first-level index and ignores the other two levels and the view.
     */
    private fun initIdentitySelectDialog() {
        identitySelectDialog = OptionsPickerCustomView.Builder(activity, OptionsPickerCustomView.OnOptionsSelectListener { options1, option2, options3, v ->   //返回的分别是三个级别的选中位置
            mViewModel.selectIdentity(options1)
        })
                .build<Any>()
    }

    private var educationSelectDialog: OptionsPickerCustomView<Any>? = null

    /**
     * Built lazily by showMajorSelectDialog on the first education click rather than in initView.
     */
    private fun initEducationSelectDialog() {
        educationSelectDialog = OptionsPickerCustomView.Builder(activity, OptionsPickerCustomView.OnOptionsSelectListener { options1, option2, options3, v ->   //返回的分别是三个级别的选中位置
            mViewModel.selectEducation(options1)
        })
                .build<Any>()

    }

    /**
     * 弹出学历选择
     */
    private fun showMajorSelectDialog() {
        // The picker is created once, but its data is reset on every show, so changes to
        // educationList are picked up; the previous choice is restored only when the list is
        // non-empty.
        if (educationSelectDialog == null) {
            initEducationSelectDialog()
        }
        educationSelectDialog?.setPicker(mViewModel.educationList.toList())
        if (mViewModel.educationList.size > 0) {
            educationSelectDialog?.setSelectOptions(mViewModel.educationSelect)
        }
        educationSelectDialog?.show()
        // The commit button's window token is used because any view attached to the same window
        // can close the soft keyboard.
        KeyBoardUtils.hideSoftInput(activity, mBinding.commitBTN.windowToken)
    }

    /**
     * Mirrors the education picker: data is reset from identityList on each show and
     * identitySelect is restored when the list has entries.
     */
    private fun showIdentitySelectDialog() {
        if (identitySelectDialog == null) {
            initEducationSelectDialog()
        }
        identitySelectDialog?.setPicker(mViewModel.identityList.toList())
        if (mViewModel.identityList.size > 0) {
            identitySelectDialog?.setSelectOptions(mViewModel.identitySelect)
        }
        identitySelectDialog?.show()
        KeyBoardUtils.hideSoftInput(activity, mBinding.commitBTN.windowToken)
    }

    /**
     * Holds each multi-line field's height from the first global layout, which serves as the
     * single-line baseline for realChangeGravity.
     */
    private var initHeight: MutableMap<View, Int> = mutableMapOf()

    /**
     * A field taller than its baseline is left-aligned and otherwise right-aligned; for example, a
     * baseline of 48 px and a current height of 96 px gives left alignment. A field with no
     * baseline gets Int.MAX_VALUE and so always stays right-aligned.
     */
    private fun realChangeGravity(view: EditText) {
        val height = initHeight.get(view) ?: Int.MAX_VALUE
        if (view.height > height) {
            view.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        } else {
            view.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Attached to one EditText, it re-evaluates that field's gravity after every layout pass,
     * which covers text wrapping onto new lines.
     */
    inner class LayoutChange(var view: EditText) : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {

            realChangeGravity(view)
        }
    }

    /**
     * 监听所有的输入框变化
     */
    private fun initListenerInput() {
        // Heights are only meaningful after the first layout, so they are captured here; the
        // listener removes itself at the end, so baselines are recorded once and each field gets
        // only one LayoutChange.
        mBinding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 当布局的状态或者控件的可见性发生改变回调的接口
                initHeight.put(mBinding.schoolET, mBinding.schoolET.height)
                mBinding.schoolET.addOnLayoutChangeListener(LayoutChange(mBinding.schoolET))
                initHeight.put(mBinding.majorET, mBinding.majorET.height)
                mBinding.majorET.addOnLayoutChangeListener(LayoutChange(mBinding.majorET))
                initHeight.put(mBinding.targetSchoolET, mBinding.targetSchoolET.height)
                mBinding.targetSchoolET.addOnLayoutChangeListener(LayoutChange(mBinding.targetSchoolET))
                initHeight.put(mBinding.targetMajorET, mBinding.targetMajorET.height)
                mBinding.targetMajorET.addOnLayoutChangeListener(LayoutChange(mBinding.targetMajorET))
                mBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // School is required: when checkNullNotTip fails, submit is disabled. Text longer than 15
        // characters is cut to the first 15, so 18 characters become 15. This override does not
        // call super, so the submit state is recomputed only by other watchers on the field, such
        // as the shared one added at the end of this method.
        mBinding.schoolET.addTextChangedListener(object : TextListener() {
            override fun afterTextChanged(s: Editable?) {
                val userInfo = mViewModel.mUserInfo.get()
                if (userInfo != null) {
                    if (!mViewModel.checkNullNotTip(userInfo.school, "毕业院校不能为空")) {
                        mViewModel.submitEnableChange.value = false
                        return
                    } else {
                        // The !! is reached only after checkNullNotTip has accepted the field.
                        if (userInfo.school.get()!!.length > 15) {
                            userInfo.school.set(userInfo.school.get()!!.substring(0, 15))
                            toast("不能超过15个字符")
                            return
                        }
                    }
                }
                // Reached only when no rule returned early; it moves the cursor to the end of the
                // text.
                mBinding.schoolET.setSelection(mBinding.schoolET.text.toString().length)
            }

        })

        // Same rules as the school field, applied to the required major field with the same
        // 15-character limit.
        mBinding.majorET.addTextChangedListener(object : TextListener() {
            override fun afterTextChanged(s: Editable?) {
                val userInfo = mViewModel.mUserInfo.get()
                if (userInfo != null) {
                    if (!mViewModel.checkNullNotTip(userInfo.major, "所学专业不能为空")) {
                        mViewModel.submitEnableChange.value = false
                        return
                    } else {
                        if (userInfo.major.get()!!.length > 15) {
                            userInfo.major.set(userInfo.major.get()!!.substring(0, 15))
                            toast("不能超过15个字符")
                            return
                        }
                    }
                }
                mBinding.majorET.setSelection(mBinding.majorET.text.toString().length)
            }
        })

        // Remarks are optional: a null value is accepted, and only lengths over 200 characters are
        // truncated, with a toast.
        mBinding.remarksET.addTextChangedListener(object : TextListener() {
            override fun afterTextChanged(s: Editable?) {
                val userInfo = mViewModel.mUserInfo.get()
                if (userInfo != null) {
                    if (userInfo.remarks.get() == null) {
                        return
                    }
                    if (userInfo.remarks.get()!!.length > 200) {
                        userInfo.remarks.set(userInfo.remarks.get()!!.substring(0, 200))
                        toast("不能超过200个字符")
                        return
                    }
                }
                mBinding.remarksET.setSelection(mBinding.remarksET.text.toString().length)
            }
        })

        // The target school is optional: a null value returns without disabling submit, and only
        // the 15-character limit is enforced.
        mBinding.targetSchoolET.addTextChangedListener(object : TextListener() {
            override fun afterTextChanged(s: Editable?) {
                val userInfo = mViewModel.mUserInfo.get()
                if (userInfo != null) {
                    if (userInfo.targetSchool.get() == null) {
                        return
                    }
                    if (userInfo.targetSchool.get()!!.length > 15) {
                        userInfo.targetSchool.set(userInfo.targetSchool.get()!!.substring(0, 15))
                        toast("不能超过15个字符")
                        return
                    }
                }
                mBinding.targetSchoolET.setSelection(mBinding.targetSchoolET.text.toString().length)
            }

        })

        // Same optional handling and 15-character limit as the target school.
        mBinding.targetMajorET.addTextChangedListener(object : TextListener() {
            override fun afterTextChanged(s: Editable?) {
                val userInfo = mViewModel.mUserInfo.get()
                if (userInfo != null) {
                    if (userInfo.targetMajor.get() == null) {
                        return
                    }
                    if (userInfo.targetMajor.get()!!.length > 15) {
                        userInfo.targetMajor.set(userInfo.targetMajor.get()!!.substring(0, 15))
                        toast("不能超过15个字符")
                        return
                    }
                }
                mBinding.targetMajorET.setSelection(mBinding.targetMajorET.text.toString().length)
            }

        })

        // One TextListener instance is shared by every TextView found under lineInputContanter, so
        // any edit there recomputes the submit state.
        injectTextWatch(mBinding.lineInputContanter, TextListener())

    }

    /**
     * Walks depth-first through a view tree. A non-ViewGroup argument, including null, does
     * nothing. Every TextView child gets the watcher, and that includes EditText and other
     * TextView subclasses.
     */
    fun injectTextWatch(v: View?, textWatcher: TextWatcher) {
        if (!(v is ViewGroup)) {
            return
        }
        val count = v.getChildCount()
        for (i in 0 until count) {    //递归流，深度遍历
            val childView = v.getChildAt(i)
            if (TextView::class.java.isInstance(childView)) {
                (childView as TextView).addTextChangedListener(textWatcher)
            } else if (ViewGroup::class.java.isInstance(childView)) {
                injectTextWatch(childView,textWatcher)
            }


        }


    }


    /**监听ViewModel中的提示消息**/
    private fun initViewModel() {
        // Observed with lifeOwner(), so view-model messages are shown only while that owner is
        // active.
        mViewModel.toast.observe(lifeOwner(), Observer<String> {
            toast(it)
        })
    }

    override fun loadData(isRefresh: Boolean) {
        if (selectSchoolServiceInfo == null) {
            return
        }

        selectSchoolIndexViewModel.startLoad()

        mViewModel.getStudentInfo(selectSchoolServiceInfo!!.stuId).requestBaseJson1(lifeOwner()).subscribe(Consumer<BaseJson<StudentInfo>> { dt ->
            dt.data?.run {
                this.sex?.let {
                    // Only 1 selects the boy button; every other non-null value selects the girl
                    // button.
                    mBinding.radioGroup.check(if (it == 1) R.id.radioButton_boy else R.id.radioButton_girl)
                    mViewModel.sex = it
                }
            }
            selectSchoolIndexViewModel.stopLoad()
        },
                Consumer<Throwable> {
                    toast(it?.message)
                    // The error path sets status -1 instead of calling stopLoad.
                    selectSchoolIndexViewModel.setStatus(-1)
                }
        )

    }

    /**
     * 设置焦点的监听器
     */
    private fun setFocusListener() {
        mBinding.nameET.onFocusChangeListener = this
        mBinding.phoneET.onFocusChangeListener = this
        mBinding.schoolET.onFocusChangeListener = this
        mBinding.majorET.onFocusChangeListener = this
        mBinding.parentPhoneET.onFocusChangeListener = this
        mBinding.targetSchoolET.onFocusChangeListener = this
        mBinding.targetMajorET.onFocusChangeListener = this
        mBinding.remarksET.onFocusChangeListener = this
    }


    /**
     * The cursor move is posted so that it runs after the current focus handling, which would
     * otherwise place the cursor at the touch point.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (v is EditText) {
                v.post {
                    v.setSelection(v.text.length)
                }

            }
        }
    }

    /**
     * These ids belong to the layout elements that call this method through the bound presenter;
     * ids not listed are ignored.
     */
    @SingleClick
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.commitBTN -> {
                commit()
            }
            R.id.line_select_education -> {
                showMajorSelectDialog()
            }
            R.id.line_select_identity -> {
                showIdentitySelectDialog()
            }

            R.id.line_select_english -> selectEnglishLevel()

            //准备年份
            R.id.line_select_prepare_year -> selectPrepareYear()

            R.id.line_select_prepare_status -> selectPrepareExamStatus()
            else -> {
            }
        }
    }

    /**
     * 弹出准备考试年份
     */
    private fun selectPrepareYear() {
        // A null stored position falls back to 0. The chosen entry goes through
        // toInt().toString(), so "07" is stored as "7" and a non-numeric entry throws
        // NumberFormatException.
        SelectSubject(activity = activity, data = mViewModel.prepareYearList, selectPosition = mViewModel.selectPrepareYearPosition
                ?: 0, select = { position, data ->
            run {
                mViewModel.selectPrepareYearPosition = position

                val userInfo = mViewModel.mUserInfo.get()
                if (userInfo != null) {
                    userInfo.prepareYear?.set(mViewModel.prepareYearList[position].toInt().toString())
                }
            }
        }).showSelect()
        KeyBoardUtils.hideSoftInput(activity, mBinding.commitBTN.windowToken)
    }

    /**
     * 弹出选择准备考试的状态
     */
    private fun selectPrepareExamStatus() {
        // Stores both the picked index, so the next picker opens on it, and the matching
        // description string in mUserInfo.
        SelectSubject(
                activity = activity,
                data = mViewModel.prepareExamStatusDes,
                selectPosition = mViewModel.selectPrepareExamStatusPosition ?: 0,
                select = { position, data ->
                    mViewModel.selectPrepareExamStatusPosition = position

                    val userInfo = mViewModel.mUserInfo.get()
                    if (userInfo != null) {
                        userInfo.prepareExamStatus?.set(mViewModel.prepareExamStatusDes[position].toString())
                    }
                }
        ).showSelect()
        KeyBoardUtils.hideSoftInput(activity, mBinding.commitBTN.windowToken)
    }

    /**
     * 选择英语等级
     */
    private fun selectEnglishLevel() {

        // Unlike the other pickers, this one is shown without hiding the soft keyboard.
        SelectSubject(activity = activity, data = mViewModel.englishLevelList, selectPosition = mViewModel.englishLevelSelectPosition
                ?: 0, select = { position, data ->
            run {
                mViewModel.englishLevelSelectPosition = position

                val userInfo = mViewModel.mUserInfo.get()
                if (userInfo != null) {
                    userInfo.englishLevel?.set(mViewModel.englishLevelList[position].toString())
                }
            }
        }).showSelect()

    }


    /**
     * 提交信息
     */
    private fun commit() {
        // Does nothing when the view model has no studentInfo; a null stuId is sent and forwarded
        // as 0.
        val studentInfo = mViewModel.studentInfo
        if (studentInfo != null) {
            // Both callbacks dismiss the loading dialog. On success the index activity is
            // restarted for the same student and the host activity is finished.
            val rd = mViewModel.saveUserInfo(studentInfo.stuId ?: 0)
                    ?.requestBaseJson1(this)?.subscribe(
                    Consumer<BaseJson<Any>> {
                        DialogUtils.dismissLoadingDialog()
                        toast("提交用户信息成功")
                        activity?.apply {
                            SelectSchoolIndexActivity.start(this, studentInfo.stuId ?: 0)
                            finish()
                        }
                    },
                    Consumer<Throwable> {
                        DialogUtils.dismissLoadingDialog()
                        toast(it.message)
                    }
            )

            // The loading dialog is shown after subscribing and receives the resulting disposable
            // rd, which is null if saveUserInfo returned null.
            DialogUtils.showLoadingDialog(activity, rd, lifeOwner())

        }


    }

    //通用的单列选择弹窗
    class SelectSubject(
            var data: List<Any>,
            var activity: Activity?,
            var selectPosition: Int = 0,
            var select: (position: Int, data: Any) -> Unit
    ) {
        /**
         * Replaced by a new dialog on every showSelect call; it is not reused.
         */
        private var selectDialog: OptionsPickerCustomView<Any>? = null

        /**
         * Does nothing without an activity and shows an info toast for empty data. selectPosition
         * is applied only below the data size, so with 3 items a position of 3 leaves the picker's
         * default selection.
         */
        fun showSelect() {
            if (activity == null) return
            if (data.size > 0) {
                selectDialog = OptionsPickerCustomView.Builder(activity, OptionsPickerCustomView.OnOptionsSelectListener { options1, option2, options3, v ->   //返回的分别是三个级别的选中位置
                    select.invoke(options1, data[options1])
                })
                        .build<Any>()
                selectDialog?.let { dialog ->
                    dialog.setPicker(data)
                    if (data.size > selectPosition)
                        dialog.setSelectOptions(selectPosition)
                    dialog.show()
                }
            } else {
                ToastUtil.info(activity!!, "科目都已添加，没有科目可添加")
            }
        }
    }

    //文本监听器，输入变化时重新计算提交状态
    open inner class TextListener() : TextWatcher {
        /**
         * Subclasses that override this without calling super skip the submit-state recomputation.
         */
        override fun afterTextChanged(s: Editable?) {
            mViewModel.calculateSumitStatus()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
}
