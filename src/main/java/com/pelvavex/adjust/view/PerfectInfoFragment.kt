/*
 * Drives a form for completing a student's profile and exam scores, bound to PerfectInfoViewModel,
 * which holds the field values, picker lists, selected positions and the submit-enabled state. In
 * initView the fragment reads its arguments, subscribes to view-model toasts, attaches text
 * watchers and restores saved subject rows before binding the view model. Text watchers cap the
 * text fields and scores, and the generic watcher asks the view model to recompute whether submit
 * is allowed. Option pickers write the chosen index and value back into the view model. Each
 * subject row is inflated into lineSubjectContainer and mirrored in the view model's
 * addedSubjectScores list, and commit posts everything before opening the index screen.
 */
package com.pelvavex.adjust.view

import android.app.Activity
import android.os.Bundle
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
import com.pelvavex.adjust.AdjustInfoInstance
import com.pelvavex.adjust.R
import com.pelvavex.adjust.databinding.AdjustItemSubjectBinding
import com.pelvavex.adjust.databinding.AdjustPerfectInfoFragmentBinding
import com.pelvavex.adjust.model.data.AdjustInfo
import com.pelvavex.adjust.model.data.StudentInfo
import com.pelvavex.adjust.view.viewdata.SubjectScoreDate
import com.pelvavex.adjust.view.viewmodel.PerfectInfoViewModel
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.utils.ToastUtil
import com.pelvavex.base.utils.KeyBoardUtils
import com.pelvavex.base.view.base.BaseFragment
import com.pelvavex.ui.DialogUtils
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Serves as the binding presenter for the page and for every subject row, and as the shared focus
 * listener for the form's EditTexts.
 */
class PerfectInfoFragment : BaseFragment<AdjustPerfectInfoFragmentBinding>(),View.OnFocusChangeListener,
    ItemClickPresenter<SubjectScoreDate> {
    /**
     * Read from the "adjustInfo" argument in initView and passed to the view model together with
     * the student info.
     */
    var adjustInfo: AdjustInfo? = null

    //学历选择dialog
    private var educationSelectDialog: OptionsPickerCustomView<Any>? = null

    //身份选择dialog
    private var identitySelectDialog: OptionsPickerCustomView<Any>? = null
    private val mViewModel: PerfectInfoViewModel by viewModel()

    /**
     * Evaluated lazily on first access, with a fresh StudentInfo given as the fallback to
     * autoWired for the "studentInfo" key.
     */
    val studentInfo by lazy { autoWired("studentInfo", StudentInfo()) }

    override fun getLayoutId(): Int {
        return R.layout.adjust_perfect_info_fragment
    }

    /**
     * Listeners are attached before the view model is assigned to the binding, and the subject
     * rows are restored before addSubjectScore can append a new blank row.
     */
    override fun initView() {
        adjustInfo = arguments?.getSerializable("adjustInfo") as (AdjustInfo)?
        initViewModel()
        initListenerInput()

        // Seeds the view model and mirrors the stored sex into the radio group, where 1 selects
        // the boy button and any other value selects the girl button.
        studentInfo?.let {
            mViewModel.bindData(it,adjustInfo)
            val sex = it.sex
            mBinding.radioGroup.check(if (sex == 1) R.id.radioButton_boy else R.id.radioButton_girl)

            mViewModel.sex = sex
            mViewModel.studentInfo = it
            // Inflates one row for each SubjectScoreDate already held in addedSubjectScores, so
            // existing scores reappear as rows.
            convertAddSubjectScoreView()
        }

        mBinding.vm = mViewModel
        mBinding.presenter = this
        setFocusListener()

        // Maps the checked button back to 1 or 0 and recomputes the submit state, because sex
        // takes part in that calculation.
        mBinding.radioGroup.setOnCheckedChangeListener { radioGroup, id ->
            mViewModel.sex = if (id == R.id.radioButton_boy) 1 else 0
            mViewModel.calculateSumitStatus()
        }
        initIdentitySelectDialog()
        // Adds a blank subject row only if the guards in addSubjectScore pass, for example when
        // subjects remain that have not been added yet.
        addSubjectScore()
        mBinding.totalScoreET.addTextChangedListener(TotalScoreTextListener(mBinding.totalScoreET))
    }

    private fun convertAddSubjectScoreView() {
        mViewModel.addedSubjectScores.forEach {
            addSubjectScoreView(subjectScoreDate = it)
        }
    }

    //初始化 身份选择dialog
    private fun initIdentitySelectDialog() {
        identitySelectDialog = OptionsPickerCustomView.Builder(activity,
            OptionsPickerCustomView.OnOptionsSelectListener { options1, option2, options3, v ->
                mViewModel.selectIdentity(options1)
            })
            .build()
    }

    //初始化学历选择dialog
    private fun initEducationSelectDialog() {
        educationSelectDialog = OptionsPickerCustomView.Builder(activity,
            OptionsPickerCustomView.OnOptionsSelectListener { options1, option2, options3, v ->
                mViewModel.selectEducation(options1)
            })
            .build()
    }

    //展示学历选择窗口
    private fun showMajorSelectDialog() {
        // Builds the education picker once and reuses it; the item list is reloaded on every open,
        // so changes to educationList show up.
        if (educationSelectDialog == null) {
            initEducationSelectDialog()
        }
        educationSelectDialog?.setPicker(mViewModel.educationList.toList())
        if (mViewModel.educationList.size > 0) {
            // The previous selection is restored only when the list has items, so an empty list
            // leaves the picker at its default.
            educationSelectDialog?.setSelectOptions(mViewModel.educationSelect)
        }
        educationSelectDialog?.show()
        // Hides the soft keyboard by the commit button's window token so it does not cover the
        // picker.
        KeyBoardUtils.hideSoftInput(activity, mBinding.commitBTN.windowToken)
    }

    //展示身份选择窗口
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
     * Holds the first measured height of each watched EditText, keyed by the view and filled once
     * in the global layout callback.
     */
    private var initHeight: MutableMap<View, Int> = mutableMapOf()
    private fun realChangeGravity(view: EditText) {
        // A view with no recorded height compares against Int.MAX_VALUE and so stays
        // right-aligned. If a field first measured at 48 px grows to 96 px as its text wraps, it
        // switches to left alignment; at 48 px or less it returns to right alignment.
        val init = initHeight[view] ?: Int.MAX_VALUE
        if (view.height > init) {
            view.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        } else {
            view.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
        }
    }

    /**
     * Re-evaluates its EditText's gravity after every layout pass, which is when a change in
     * height caused by wrapping text becomes visible.
     */
    inner class LayoutChange(var view: EditText) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            realChangeGravity(view)
        }

    }

    /**
     * The default watcher that only asks the view model to recompute whether submit is enabled;
     * the field-specific subclasses below override afterTextChanged without calling it.
     */
    open inner class TextListener : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            mViewModel.calculateSumitStatus()
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }

    private fun initListenerInput() {
        // Waits for the first global layout so the fields have real heights, records them,
        // attaches the resize listeners, then unregisters itself so this setup runs once.
        mBinding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                initHeight[mBinding.schoolET] = mBinding.schoolET.height
                mBinding.schoolET.addOnLayoutChangeListener(LayoutChange(mBinding.schoolET))

                initHeight[mBinding.majorET] = mBinding.majorET.height
                mBinding.majorET.addOnLayoutChangeListener(LayoutChange(mBinding.majorET))


                initHeight[mBinding.targetSchoolET] = mBinding.targetSchoolET.height
                mBinding.targetSchoolET.addOnLayoutChangeListener(LayoutChange(mBinding.targetSchoolET))

                initHeight[mBinding.targetMajorET] = mBinding.targetMajorET.height
                mBinding.targetMajorET.addOnLayoutChangeListener(LayoutChange(mBinding.targetMajorET))

                mBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })
        //监听毕业院校数据
        mBinding.schoolET.addTextChangedListener(object : TextListener() {
            // Replaces the base behaviour, so this watcher does not recompute the submit state
            // itself; an empty school disables submit directly.
            override fun afterTextChanged(s: Editable?) {
                val info = mViewModel.mUserInfo.get()
                if (info != null) {
                    if (!mViewModel.checkNullNotTip(info.school, "毕业院校不能为空")) {
                        mViewModel.submitEnableChange.value = false
                        return
                    }
                    // Text over 15 characters is cut to the first 15 (for example, 18 typed
                    // characters keep 15) and written back to the field, and the method returns
                    // before moving the caret.
                    if (info.school.get()!!.length > 15) {
                        info.school.set(info.school.get()!!.substring(0, 15))
                        toast("不能超过15个字符")
                        return
                    }
                }
                // Moves the caret to the end of the field when no early return was taken.
                mBinding.schoolET.setSelection(mBinding.schoolET.text.toString().length)
            }
        })
        //监听所学专业
        mBinding.majorET.addTextChangedListener(object : TextListener() {
            override fun afterTextChanged(s: Editable?) {
                val info = mViewModel.mUserInfo.get()
                if (info != null) {
                    if (!mViewModel.checkNullNotTip(info.major, "所学专业不能为空")) {
                        mViewModel.submitEnableChange.value = false
                        return
                    }
                    if (info.major.get()!!.length > 15) {
                        info.major.set(info.major.get()!!.substring(0, 15))
                        toast("不能超过15个字符")
                        return
                    }
                }
                mBinding.majorET.setSelection(mBinding.majorET.text.toString().length)
            }

        })
        //备注
        mBinding.remarksET.addTextChangedListener(object : TextListener() {
            override fun afterTextChanged(s: Editable?) {
                val info = mViewModel.mUserInfo.get()
                if (info != null) {
                    // Remarks are optional, so a null value simply returns; the limit here is 200
                    // characters instead of 15.
                    if (info.remarks.get() == null) {
                        return
                    }
                    if (info.remarks.get()!!.length > 200) {
                        info.remarks.set(info.remarks.get()!!.substring(0, 200))
                        toast("不能超过200个字符")
                        return
                    }
                }
                mBinding.remarksET.setSelection(mBinding.remarksET.text.toString().length)
            }

        })

        //监听目标院校数据
        mBinding.targetSchoolET.addTextChangedListener(object : TextListener() {
            override fun afterTextChanged(s: Editable?) {
                val info = mViewModel.mUserInfo.get()
                if (info != null) {
                    // Target school and target major are optional as well: null returns early and
                    // only the 15-character cap applies.
                    if (info.targetSchool.get() == null) {
                        return
                    }
                    if (info.targetSchool.get()!!.length > 15) {
                        info.targetSchool.set(info.targetSchool.get()!!.substring(0, 15))
                        toast("不能超过15个字符")
                        return
                    }
                }
                mBinding.targetSchoolET.setSelection(mBinding.targetSchoolET.text.toString().length)
            }
        })
        //监听目标专业数据
        mBinding.targetMajorET.addTextChangedListener(object : TextListener() {
            override fun afterTextChanged(s: Editable?) {
                val info = mViewModel.mUserInfo.get()
                if (info != null) {
                    if (info.targetMajor.get() == null) {
                        return
                    }
                    if (info.targetMajor.get()!!.length > 15) {
                        info.targetMajor.set(info.targetMajor.get()!!.substring(0, 15))
                        toast("不能超过15个字符")
                        return
                    }
                }
                mBinding.targetMajorET.setSelection(mBinding.targetMajorET.text.toString().length)
            }
        })

        // Attaches the generic submit-state watcher to every TextView inside lineInputContanter,
        // at any depth.
        injectTextWatch(mBinding.lineInputContanter, TextListener())
    }

    override fun loadData(isRefresh: Boolean) {
    }

    private fun initViewModel() {
        // Each message the view model posts is shown as a toast while the fragment's lifecycle
        // owner is active.
        mViewModel.toast.observe(lifeOwner(), Observer {
            toast(it)
        })
    }

    //为相应控件添加焦点切换时的监听器
    private fun setFocusListener() {
        // The same listener is shared by all the fields, so the caret jumps to the end whenever
        // any of them gains focus.
        view!!.findViewById<TextView>(R.id.nameET).onFocusChangeListener = this
        view!!.findViewById<TextView>(R.id.phoneET).onFocusChangeListener = this
        view!!.findViewById<EditText>(R.id.schoolET).onFocusChangeListener = this
        view!!.findViewById<EditText>(R.id.majorET).onFocusChangeListener = this
        view!!.findViewById<EditText>(R.id.parentPhoneET).onFocusChangeListener = this
        view!!.findViewById<EditText>(R.id.targetSchoolET).onFocusChangeListener = this
        view!!.findViewById<EditText>(R.id.targetMajorET).onFocusChangeListener = this
        view!!.findViewById<EditText>(R.id.remarksET).onFocusChangeListener = this
    }

    /**
     * 焦点改变监听器
     * @param v 发生焦点改变事件的view
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Posting defers the caret move until the current focus event has been handled.
        if (hasFocus && v is EditText) {
            v.post {
                v.setSelection(v.text.length)
            }
        }

    }

    /**
     * Routes clicks from the data-bound layout by view id; ids with no branch are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.commitBTN -> commit()
            R.id.line_select_education -> showMajorSelectDialog()
            R.id.line_select_identity -> showIdentitySelectDialog()
            R.id.tv_add_subject -> {
                addSubjectScore()
            }
            R.id.line_select_english -> {
                selectEnglishLevel()
            }
            //选择备考年份
            R.id.line_select_prepare_year -> {
                selectPrepareYear()
            }
            //选择备考状态
            R.id.line_select_prepare_status -> {
                selectPrepareExamStatus()
            }
        }
    }



    //选择英语级别
    private fun selectEnglishLevel() {
        // Starts the picker at the saved position, or at 0 when none is saved; the pick stores the
        // index and writes the chosen entry's text into englishLevel.
        SelectSubject(mViewModel.englishLevelList,activity, mViewModel.englishLevelSelectPosition ?: 0) { index, any ->
            mViewModel.englishLevelSelectPosition = index
            mViewModel.mUserInfo.get()?.englishLevel?.set(mViewModel.englishLevelList[index].toString())
        }.showSelect()
    }

    /**
     * Handles clicks coming from a subject row; only the subject selector id is handled, and a
     * null view is ignored.
     */
    override fun onItemClick(v: View?, item: SubjectScoreDate) {
        if (v==null) return
        when (v.id) {
            R.id.re_select_subject -> {
                // The picker lists the subjects getCanShowList returns for this row and always
                // opens at the first entry.
                val list = mViewModel.getCanShowList(item)
                SelectSubject(list, activity, 0) { index, any ->
                    item.subjectName.set(any.toString())
                    item.source = any
                    //按新科目的最大分值校验已填分数
                    val maxScore = mViewModel.getMaxScoreBySubject(any.toString())
                    val scoreStr = item.score.get()
                    if (maxScore == null || scoreStr.isNullOrBlank()) {
                        item.score.set("")
                        return@SelectSubject

                    }
                    if (scoreStr.toInt() > maxScore) {
                        item.score.set("")
                    }
                }.showSelect()
                KeyBoardUtils.hideSoftInput(activity, mBinding.totalScoreET.windowToken)

            }
        }
    }

    /**
     * Guards against adding a row when no subjects remain or when an existing row is incomplete,
     * showing a toast in either case.
     */
    private fun addSubjectScore() {
        val list = mViewModel.getCanShowList(null)
        if (list.isNullOrEmpty()) {
            ToastUtil.info(activity!!,"科目都已添加，没有科目可添加")
            return
        }
        if (mViewModel.checkSubjectScoreNotFinish()) {
            ToastUtil.info(activity!!,"现有一级科目信息不完整")
            return
        }
        // Inflates the row without attaching it to the container; the row is added to the
        // container at the end, after its data, presenter and watchers are set.
        val binding = AdjustItemSubjectBinding.inflate(layoutInflater, mBinding.lineSubjectContainer, false)
        val data = SubjectScoreDate()
        // The new row's data goes into the view model's list first, so the view model can see the
        // row that is being filled in.
        mViewModel.addedSubjectScores.add(data)
        binding.item = data
        binding.totalScoreET.onFocusChangeListener = this
        //item点击回调
        binding.presenter = this
        binding.totalScoreET.addTextChangedListener(ScoreTextListener(data,binding.totalScoreET))
        mBinding.lineSubjectContainer.addView(binding.root)
    }

    /**
     * Builds a row for data already in addedSubjectScores, with the same bindings as
     * addSubjectScore but without adding to the list or running its guards.
     */
    private fun addSubjectScoreView(subjectScoreDate: SubjectScoreDate) {
        val binding = AdjustItemSubjectBinding.inflate(layoutInflater, mBinding.lineSubjectContainer, false)
        binding.item = subjectScoreDate
        //item点击回调
        binding.presenter = this
        binding.totalScoreET.onFocusChangeListener = this
        binding.totalScoreET.addTextChangedListener(ScoreTextListener(subjectScoreDate,binding.totalScoreET))
        mBinding.lineSubjectContainer.addView(binding.root)
    }

    /**
     * Same pattern as the English level picker: restore the saved index or 0, then store the pick
     * and write its text into prepareYear.
     */
    private fun selectPrepareYear() {
        SelectSubject(mViewModel.prepareYearList,activity, mViewModel.selectPrepareYearPosition ?: 0) { index, any ->
            mViewModel.selectPrepareYearPosition = index
            mViewModel.mUserInfo.get()?.prepareYear?.set(mViewModel.prepareYearList[index].toString())
        }.showSelect()
        KeyBoardUtils.hideSoftInput(activity, mBinding.commitBTN.windowToken)
    }

    private fun selectPrepareExamStatus() {
        SelectSubject(mViewModel.prepareExamStatusDes,activity, mViewModel.selectPrepareExamStatusPosition ?: 0) { index, any ->
            mViewModel.selectPrepareExamStatusPosition = index
            mViewModel.mUserInfo.get()?.prepareExamStatus?.set(mViewModel.prepareExamStatusDes[index].toString())
        }.showSelect()
        KeyBoardUtils.hideSoftInput(activity, mBinding.commitBTN.windowToken)
    }


    /**
     * A one-shot picker over any list: it builds a fresh dialog on each showSelect call and
     * reports the chosen index and item through the select callback.
     */
    class SelectSubject(
        var data: List<Any>,
        var activity: Activity?,
        var selectPosition: Int = 0,
        var select: (Int, Any) -> Unit
    ) {
        private var selectDialog: OptionsPickerCustomView<Any>? = null

        fun showSelect() {
            if (activity == null) {
                return
            }
            // An empty list shows the "no subjects left to add" toast, even when the picker is
            // used for year, status or English level.
            if (data.size <= 0) {
                ToastUtil.info(activity!!,"科目都已添加，没有科目可添加")
                return
            }
            selectDialog = OptionsPickerCustomView.Builder(activity, OptionsPickerCustomView.OnOptionsSelectListener { options1, option2, options3, v ->
                select(options1, data[options1])
            }).build()

            selectDialog?.setPicker(data)
            // The initial position is applied only when it lies inside the list; for example,
            // position 3 with 2 items leaves the picker at its default.
            if (data.size > selectPosition) {
                selectDialog?.setSelectOptions(selectPosition)
            }
            selectDialog?.show()
        }
    }

    /**
     * Runs only when the view model holds a student; the adjust-info id falls back to 0 when
     * AdjustInfoInstance has none.
     */
    private fun commit() {
        mViewModel.studentInfo?.let { stu ->
            val dis = mViewModel.saveUserInfo(stu.stuId, AdjustInfoInstance.getAdjustInfo()?.id ?: 0)
                ?.requestBaseJson1(this)
                ?.subscribe({
                    // On success the loading dialog is dismissed, the index screen opens for the
                    // same student, and the host activity finishes.
                    DialogUtils.dismissLoadingDialog()
                    toast("提交用户信息成功")
                    activity?.run {
                        AdjustIndexActivity.start(this,stu.stuId)
                        finish()
                    }

                }, {
                    DialogUtils.dismissLoadingDialog()
                    toast(it.message)
                })
            // The loading dialog is given the subscription and the lifecycle owner, and both the
            // success and error paths dismiss it.
            DialogUtils.showLoadingDialog(activity,dis,lifeOwner())
        }


    }

    private fun hideForSelectSchool() {
        mBinding.lineScore.visibility = View.GONE
        mBinding.linecontanterScore.visibility = View.GONE
        mBinding.lineTotalScore.visibility = View.GONE
        mBinding.lineSubjectContainer.visibility = View.GONE
    }

    /**
     * Walks the view tree depth-first and attaches one shared watcher to every TextView, which
     * includes EditTexts and plain labels.
     */
    fun injectTextWatch(v: View?, textWatcher: TextWatcher) {
        if (v !is ViewGroup) {
            return
        }
        v.apply {
            for (i in 0 until childCount) {
                getChildAt(i).let {
                    // A matched TextView is not searched further; any other child goes down the
                    // recursion, and a non-ViewGroup returns at the first check.
                    if (TextView::class.java.isInstance(it)) {
                        (it as TextView).addTextChangedListener(textWatcher)
                    } else {
                        injectTextWatch(it as? ViewGroup, textWatcher)
                    }
                }
            }
        }

    }

    /**
     * Enforces each row's score limits: a subject must be picked first, and the score is capped at
     * the subject's maximum.
     */
    open inner class ScoreTextListener(
        val scoreDate: SubjectScoreDate,
        val edt: EditText
    ) : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            // Until a subject is picked, any typed score is cleared and a toast asks the user to
            // choose a subject.
            if (scoreDate.source == null) {
                this@PerfectInfoFragment.toast("请先选择科目")
                scoreDate.score.set("")
                return
            }
            // A blank score is accepted as is, so a row can be cleared without a warning.
            if (scoreDate.score.get().isNullOrBlank()) {
                return
            }
            //限制最大能输入的分值
            val maxScore = mViewModel.getMaxScoreBySubject(scoreDate.subjectName.get()!!)
            if (maxScore != null) {
                val maxScoreInt = maxScore.toInt()
                if (scoreDate.score.get()!!.toInt() > maxScoreInt) {
                    scoreDate.score.set("$maxScoreInt")
                    this@PerfectInfoFragment.toast("${scoreDate.subjectName.get()}分数不能超过$maxScoreInt")
                }
            }
            // Keeps the caret at the end, including after the value was clamped.
            edt.setSelection(edt.text.toString().length)

        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }

    /**
     * Caps the total score at a fixed 700: for example, typing 720 sets it to "700" and shows a
     * toast, while blank text is left alone.
     */
    open inner class TotalScoreTextListener(val edt: EditText) : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            val userInfo = mViewModel.mUserInfo.get()
            userInfo?.totalScore?.let { observableField ->
                if (observableField.get().isNullOrBlank()) {
                    return
                }
                val maxScore = 700
                if (observableField.get()!!.toInt() > maxScore) {
                    observableField.set("${maxScore}")
                    this@PerfectInfoFragment.toast("总分不能超过${maxScore}")
                }
            }
            // Reached even when there is no user info or totalScore field, so the caret always
            // goes to the end.
            edt.setSelection(edt.text.toString().length)
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }

    companion object {
        /**
         * Puts only the non-null arguments into the bundle, which initView reads back by the same
         * keys.
         */
        fun create(info: StudentInfo?, adjustInfo: AdjustInfo?): PerfectInfoFragment {
            val fragment = PerfectInfoFragment()
            val bundle = Bundle()

            info?.let {
                bundle.putSerializable("studentInfo", info)
            }

            adjustInfo?.let {
                bundle.putSerializable("adjustInfo", adjustInfo)
            }

            fragment.arguments = bundle
            return fragment
        }
    }
}
