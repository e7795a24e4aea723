/*
 * Shows and edits one ApplyInformationBean held in the view model's applyInformation LiveData, a
 * student's application record with exam year, first-exam scores, retest details and admission.
 * The bean arrives from the fragment arguments, from setNewData, or from a network fetch after a
 * year is picked, and every new value passes through one observer that fills the views and
 * recomputes the first-exam total. User edits mostly write straight into the current bean object
 * instead of posting a new value, so the observer does not run for them. The six score fields are
 * shared between that observer and six text watchers, which keep a running total in
 * firstTotalScore.
 */
package com.pelvavex.main.view.record.fragment

import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.EditText

import androidx.lifecycle.Observer

import com.pelvavex.base.helper.extens.bundle
import com.pelvavex.base.helper.extens.intentToResult
import com.pelvavex.base.helper.extens.isEdit
import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.utils.datePicker
import com.pelvavex.base.helper.utils.picker
import com.pelvavex.base.view.InfoLayout
import com.pelvavex.base.view.base.BaseFragment
import com.pelvavex.main.R
import com.pelvavex.main.databinding.ApplicationInformationFragmentBinding
import com.pelvavex.main.model.data.ApplyInformationBean
import com.pelvavex.main.model.data.ChooseCollegeBean
import com.pelvavex.main.view.record.activity.RetestQuestionActivity
import com.pelvavex.main.view.record.activity.SelectEveryActivity
import com.pelvavex.main.view.record.viewmodel.ApplicationInformationViewModel

import io.reactivex.functions.Consumer

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.koin.android.viewmodel.ext.android.viewModel

/**
 *   报名信息
 *
 */
class ApplicationInformationFragment : BaseFragment<ApplicationInformationFragmentBinding>(),
    InfoLayout.OnInfoValueClickListener {

    /**
     * Builds the fragment with its arguments. initView reads them back under the same keys
     * "apply_information" and "student_id"; the bean may be null, and the observer then skips
     * rendering.
     */
    companion object {

        fun newInstance(applyInformationBean: ApplyInformationBean?, stuId: Int) =
            ApplicationInformationFragment().apply {
                arguments = bundle {
                    putSerializable("apply_information", applyInformationBean)
                    putInt("student_id", stuId)
                }
            }
    }

    //政治
    private var political = 0

    //外语
    private var language = 0

    //数学
    private var math = 0

    //综合
    private var comprehensive = 0

    //专业课1
    private var professionalOne = 0

    //专业课2
    private var professionalTwo = 0

    //学生id
    private var stuId = 0

    /**
     * Koin supplies the view model lazily on first access, so it is shared across initView, the
     * click handlers and getApplyInformation for the fragment's lifetime.
     */
    val mViewModel: ApplicationInformationViewModel by viewModel()

    /**
     * Each accessor reads mBinding every time it is used rather than caching the view, so it
     * always resolves against the binding that is current when called.
     */
    private val tested_year_il get() = mBinding.testedYearIl
    private val firsttest_switch get() = mBinding.firsttestSwitch
    private val initialtest_score_et get() = mBinding.initialtestScoreEt
    private val political_achievements_et get() = mBinding.politicalAchievementsEt
    private val language_performance_et get() = mBinding.languagePerformanceEt
    private val math_scores_et get() = mBinding.mathScoresEt
    private val comprehensive_management_et get() = mBinding.comprehensiveManagementEt
    private val professional_course_one_et get() = mBinding.professionalCourseOneEt
    private val professional_course_two_et get() = mBinding.professionalCourseTwoEt
    private val retest_information_tv get() = mBinding.retestInformationTv
    private val retest_time_il get() = mBinding.retestTimeIl
    private val retest_score_et get() = mBinding.retestScoreEt
    private val retest_questions_il get() = mBinding.retestQuestionsIl
    private val admission_il get() = mBinding.admissionIl
    private val admission_ll get() = mBinding.admissionLl
    private val admission_colleges_il get() = mBinding.admissionCollegesIl
    private val admission_department_il get() = mBinding.admissionDepartmentIl
    private val admission_major_il get() = mBinding.admissionMajorIl
    private val research_direction_il get() = mBinding.researchDirectionIl
    private val tutor_name_il get() = mBinding.tutorNameIl

    override fun getLayoutId(): Int = R.layout.application_information_fragment

    /**
     * Sets up in this order: bind the view model, seed and observe the bean, read the student id,
     * then attach the click, switch and text listeners.
     */
    override fun initView() {
        mBinding.vm = mViewModel

        // A missing argument or a value of another type gives null through the safe cast instead
        // of throwing.
        val mBean: ApplyInformationBean? =
            arguments?.getSerializable("apply_information") as? ApplyInformationBean

        // The value is set before observe is registered; LiveData still delivers the latest value
        // once the fragment's lifecycle is active, so the initial bean is rendered by the observer
        // below.
        mViewModel.applyInformation.value = mBean

        // Runs for every new bean; a null value leaves all views as they were.
        mViewModel.applyInformation.observe(this, Observer<ApplyInformationBean?> { bean ->
            if (bean == null) return@Observer
            bean.apply {
                // Derives the display text for the admission flag: enroll 1 gives "是", any other
                // non-null value gives "否", and null leaves enrollName null.
                enrollName =
                    enroll?.let { if (it == 1) "是" else "否" }
                admission_il.mValue = enrollName
            }
            // With a code the major shows as "(code)name", for example code "A1" and name "B" give
            // "(A1)B"; without a code only the name is shown.
            if (bean.majorCode != null) admission_major_il.mValue =
                "(${bean.majorCode})${bean.majorName}" else admission_major_il.mValue = bean.majorName
            // A null or non-positive year leaves the year field untouched, so it keeps whatever it
            // showed before.
            if (bean.year != null && bean.year!! > 0) {
                tested_year_il.mValue = bean.year.toString()
            }
            // The first-exam switch is shown only once the year field has text.
            if (tested_year_il.mValue.isNullOrEmpty()) {
                mViewModel.initialSwitchShow.set(false)
            } else mViewModel.initialSwitchShow.set(true)
            // Setting isChecked can fire the switch listener registered later in initView when the
            // state actually changes, which then updates onOff and examInformationShow.
            firsttest_switch.isChecked = bean.onOff == 1

            // Type 3 hides the retest section and any other value shows it; a null type leaves the
            // current visibility unchanged.
            if (bean.type != null)
                if (bean.type!! != 3) {
                    mViewModel.retestInformationShow.set(true)
                } else {
                    mViewModel.retestInformationShow.set(false)
                }

            if (bean.typeName.isNullOrEmpty()) retest_information_tv.text = "请选择" else retest_information_tv.text =
                bean.typeName
            // Reloads all six scores from the current bean and sums them. A null or empty string
            // counts as 0, for example politics "70", mathematics "", professionalCourses1 "120"
            // and the rest null give 70 + 0 + 120 = 190, shown as "190". It reads
            // applyInformation.value, which is the same bean the observer just received.
            mViewModel.firstTotalScore.set(
                "${
                    run {
                        political = mViewModel.applyInformation.value?.politics
                            .takeIf { it != "" }?.toInt()
                            ?: 0
                        language = mViewModel.applyInformation.value?.foreignLanguages
                            .takeIf { it != "" }?.toInt()
                            ?: 0
                        math = mViewModel.applyInformation.value?.mathematics
                            .takeIf { it != "" }?.toInt()
                            ?: 0
                        comprehensive =
                            mViewModel.applyInformation.value?.comprehensiveManagement
                                .takeIf { it != "" }?.toInt()
                                ?: 0
                        professionalOne =
                            mViewModel.applyInformation.value?.professionalCourses1
                                .takeIf { it != "" }?.toInt()
                                ?: 0
                        professionalTwo =
                            mViewModel.applyInformation.value?.professionalCourses2
                                .takeIf { it != "" }?.toInt()
                                ?: 0
                        political + language + math + comprehensive + professionalOne + professionalTwo
                    }
                }"
            )
        })


        // Defaults to 0 when there are no arguments; getApplyInformation later sends this id with
        // the chosen year.
        stuId = if (arguments != null) requireArguments().getInt("student_id", 0) else 0

        // Switches off editing on the initial-test score field through the isEdit extension.
        initialtest_score_et.isEdit(false)

        // Taps on these InfoLayouts are routed to onInfoValueClick through the
        // OnInfoValueClickListener this fragment implements.
        tested_year_il.setOnValueClickListener(this)

        retest_time_il.setOnValueClickListener(this)

        admission_il.setOnValueClickListener(this)

        admission_colleges_il.setOnValueClickListener(this)

        retest_questions_il.setOnValueClickListener(this)

        admission_department_il.setOnValueClickListener(this)

        admission_major_il.setOnValueClickListener(this)

        // Writes the switch state into the current bean in place as onOff 1 or 0 and toggles the
        // exam section. With no bean, only the visibility changes.
        firsttest_switch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mViewModel.applyInformation.value?.onOff = 1
                mViewModel.examInformationShow.set(true)
            } else {
                mViewModel.applyInformation.value?.onOff = 0
                mViewModel.examInformationShow.set(false)
            }
        }

        //政治分数监听
        political_achievements_et.addTextChangedListener(object : TextWatcher {
            // onTextChanged runs first and may set the total to "0". This check then blanks the
            // total when every score is 0, so a fully cleared form shows an empty total rather
            // than "0".
            override fun afterTextChanged(s: Editable?) {
                if (political == 0 && language == 0 && math == 0 && comprehensive == 0 &&
                    professionalOne == 0 && professionalTwo == 0
                ) mViewModel.firstTotalScore.set("")

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Updates only this subject's stored score and re-sums all six from the stored fields.
            // For example, with language 65 stored and this field changed to "70", the total
            // becomes "135". Empty text counts as 0.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val trim = s.toString().trim()
                political = if (trim.isNotEmpty()) trim.toInt() else 0
                mViewModel.firstTotalScore.set("${political + language + math + comprehensive + professionalOne + professionalTwo}")
            }
        })

        //语言分数监听
        language_performance_et.addTextChangedListener(object : TextWatcher {
            // Same blanking rule as the politics watcher: the total shows empty when all six
            // stored scores are 0.
            override fun afterTextChanged(s: Editable?) {
                if (political == 0 && language == 0 && math == 0 && comprehensive == 0 &&
                    professionalOne == 0 && professionalTwo == 0
                ) mViewModel.firstTotalScore.set("")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Keeps the foreign-language score, treating empty text as 0, and recomputes the total
            // from all six stored fields.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val trim = s.toString().trim()
                language = if (trim.isNotEmpty()) trim.toInt() else 0
                mViewModel.firstTotalScore.set("${political + language + math + comprehensive + professionalOne + professionalTwo}")
            }
        })

        // 数学分数监听
        math_scores_et.addTextChangedListener(object : TextWatcher {
            // Blanks the total when every stored score is 0, as in the other watchers.
            override fun afterTextChanged(s: Editable?) {
                if (political == 0 && language == 0 && math == 0 && comprehensive == 0 &&
                    professionalOne == 0 && professionalTwo == 0
                ) mViewModel.firstTotalScore.set("")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Keeps the mathematics score, treating empty text as 0, and re-sums the six fields
            // into firstTotalScore.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val trim = s.toString().trim()
                math = if (trim.isNotEmpty()) trim.toInt() else 0
                mViewModel.firstTotalScore.set("${political + language + math + comprehensive + professionalOne + professionalTwo}")
            }
        })

        //综合分数监听
        comprehensive_management_et.addTextChangedListener(object : TextWatcher {
            // Blanks the total when every stored score is 0.
            override fun afterTextChanged(s: Editable?) {
                if (political == 0 && language == 0 && math == 0 && comprehensive == 0 &&
                    professionalOne == 0 && professionalTwo == 0
                ) mViewModel.firstTotalScore.set("")

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Keeps the comprehensive-management score, treating empty text as 0, and recomputes
            // the total.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val trim = s.toString().trim()
                comprehensive = if (trim.isNotEmpty()) trim.toInt() else 0
                mViewModel.firstTotalScore.set("${political + language + math + comprehensive + professionalOne + professionalTwo}")
            }
        })

        //第一门专业课分数监听
        professional_course_one_et.addTextChangedListener(object : TextWatcher {
            // Blanks the total when every stored score is 0.
            override fun afterTextChanged(s: Editable?) {
                if (political == 0 && language == 0 && math == 0 && comprehensive == 0 &&
                    professionalOne == 0 && professionalTwo == 0
                ) mViewModel.firstTotalScore.set("")

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Keeps the first professional-course score, treating empty text as 0, and recomputes
            // the total.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val trim = s.toString().trim()
                professionalOne = if (trim.isNotEmpty()) trim.toInt() else 0
                mViewModel.firstTotalScore.set("${political + language + math + comprehensive + professionalOne + professionalTwo}")
            }
        })

        //第二门专业课分数监听
        professional_course_two_et.addTextChangedListener(object : TextWatcher {
            // Blanks the total when every stored score is 0.
            override fun afterTextChanged(s: Editable?) {
                if (political == 0 && language == 0 && math == 0 && comprehensive == 0 &&
                    professionalOne == 0 && professionalTwo == 0
                ) mViewModel.firstTotalScore.set("")

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Keeps the second professional-course score, treating empty text as 0, and recomputes
            // the total.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val trim = s.toString().trim()
                professionalTwo = if (trim.isNotEmpty()) trim.toInt() else 0
                mViewModel.firstTotalScore.set("${political + language + math + comprehensive + professionalOne + professionalTwo}")
            }
        })

    }

    override fun loadData(isRefresh: Boolean) {

    }

    /**
     * The base class handles the click first; this override then reacts only to the retest-type
     * text view.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.retest_information_tv -> activity?.let {
                // Opens a picker over retestInformationOptions, passing the current typeName as
                // the preselected entry.
                it.picker(mViewModel.retestInformationOptions, mViewModel.applyInformation.value?.typeName) { i, _ ->
                    mViewModel.applyInformation.value?.typeName =
                        mViewModel.retestInformationOptions[i]
                    retest_information_tv.text = mViewModel.applyInformation.value?.typeName
                    // Maps the picked index to a type code: 0 to 1, 1 to 2, 2 to 3. Any other
                    // index leaves type unchanged.
                    when (i) {
                        0 -> mViewModel.applyInformation.value?.type = 1
                        1 -> mViewModel.applyInformation.value?.type = 2
                        2 -> mViewModel.applyInformation.value?.type = 3
                    }
                    // Type 3 hides the retest section, mirroring the rule in the observer.
                    if (mViewModel.applyInformation.value?.type != 3) {
                        mViewModel.retestInformationShow.set(true)
                    } else {
                        mViewModel.retestInformationShow.set(false)
                    }
                    // After a type change, the retest and admission views are emptied. Only the
                    // views are cleared here; the bean's stored values for these fields are not
                    // modified.
                    retest_time_il.mValue = null
                    retest_score_et.setText(null)
                    retest_questions_il.mValue = null
                    admission_colleges_il.mValue = null
                    admission_department_il.mValue = null
                    admission_major_il.mValue = null
                    research_direction_il.mValue = null
                    tutor_name_il.mValue = null
                }
            }
        }
    }

    /**
     * Dispatches taps from the InfoLayouts registered in initView by their view id.
     */
    override fun onInfoValueClick(v: InfoLayout?) {
        when (v?.id) {
            R.id.tested_year_il -> activity?.let {
                // Picking a year stores it in the current bean, shows it, reveals the first-exam
                // switch, and then fetches that year's record. On success the fetched record
                // replaces the whole bean, and the observer re-renders the form.
                it.picker(mViewModel.testedYearOptions, mViewModel.applyInformation.value?.year) { i, _ ->
                    mViewModel.applyInformation.value?.year = mViewModel.testedYearOptions[i]
                    tested_year_il.mValue = mViewModel.applyInformation.value?.year.toString()
                    mViewModel.initialSwitchShow.set(true)
                    getApplyInformation(stuId, mViewModel.testedYearOptions[i])
                }
            }
            R.id.retest_time_il -> activity?.let {
                // The selectable range runs from January 1, three years before the current year,
                // to December 31 of the current year, and starts at today. Calendar months are
                // zero-based, so 0 is January and 11 is December. If the current year is Y, the
                // range is Y-3-01-01 through Y-12-31.
                it.datePicker(
                    Calendar.getInstance().apply {
                        set(Calendar.getInstance().get(Calendar.YEAR) - 3, 0, 1)
                    },
                    Calendar.getInstance().apply {
                        set(Calendar.getInstance().get(Calendar.YEAR), 11, 31)
                    },
                    Calendar.getInstance(),
                    0,
                    true
                ) { calendar, alertDialog ->
                    retest_time_il.mValue =
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
                    // The view shows the date as yyyy-MM-dd in the default locale, while the bean
                    // stores the epoch milliseconds of the picked calendar.
                    mViewModel.applyInformation.value?.examTime = calendar.timeInMillis
                }
            }
            R.id.admission_il -> activity?.let {
                // Picker index 0 sets enroll to 1 and index 1 sets it to 0, the inverse of how the
                // observer derives enrollName from enroll.
                it.picker(mViewModel.admissionOptions, mViewModel.applyInformation.value?.enrollName) { i, _ ->
                    mViewModel.applyInformation.value?.enrollName = mViewModel.admissionOptions[i]
                    admission_il.mValue = mViewModel.applyInformation.value?.enrollName
                    when (i) {
                        0 -> mViewModel.applyInformation.value?.enroll = 1
                        1 -> mViewModel.applyInformation.value?.enroll = 0
                    }
                    // With enroll 1 the divider line and the admission detail block are shown; any
                    // other value, including null, hides both.
                    admission_il.mShowLine = mViewModel.applyInformation.value?.enroll == 1
                    if (mViewModel.applyInformation.value?.enroll != 1) {
                        admission_ll.visibility = View.GONE
                    } else admission_ll.visibility = View.VISIBLE
                }
            }
            // Opens SelectEveryActivity with the current college, faculty and major as
            // ChooseCollegeBean values plus "from" = 3. The major bean is the only one that
            // carries a code.
            R.id.admission_colleges_il -> activity?.apply {
                intentToResult(SelectEveryActivity::class.java, bundle {
                    putSerializable(
                        "college_bean", ChooseCollegeBean(
                            mViewModel.applyInformation.value?.collegeId,
                            mViewModel.applyInformation.value?.collegeName,
                            null
                        )
                    )
                    putSerializable(
                        "faculty_bean", ChooseCollegeBean(
                            mViewModel.applyInformation.value?.schoolId,
                            mViewModel.applyInformation.value?.schoolName,
                            null
                        )
                    )
                    putSerializable(
                        "major_bean", ChooseCollegeBean(
                            mViewModel.applyInformation.value?.majorId,
                            mViewModel.applyInformation.value?.majorName,
                            mViewModel.applyInformation.value?.majorCode
                        )
                    )
                    putInt("from", 3)
                })
            }
            // The department can be chosen only after a college name exists in the bean. Otherwise
            // a toast asks for the college first, and nothing is launched.
            R.id.admission_department_il -> {
                if (mViewModel.applyInformation.value?.collegeName.isNullOrEmpty()) {
                    activity?.apply {
                        toast("请先选择院校")
                    }
                    return
                }
                activity?.apply {
                    // Sends the same three beans and "from" value as the college launch.
                    intentToResult(SelectEveryActivity::class.java, bundle {
                        putSerializable(
                            "college_bean", ChooseCollegeBean(
                                mViewModel.applyInformation.value?.collegeId,
                                mViewModel.applyInformation.value?.collegeName,
                                null
                            )
                        )
                        putSerializable(
                            "faculty_bean", ChooseCollegeBean(
                                mViewModel.applyInformation.value?.schoolId,
                                mViewModel.applyInformation.value?.schoolName,
                                null
                            )
                        )
                        putSerializable(
                            "major_bean", ChooseCollegeBean(
                                mViewModel.applyInformation.value?.majorId,
                                mViewModel.applyInformation.value?.majorName,
                                mViewModel.applyInformation.value?.majorCode
                            )
                        )
                        putInt("from", 3)
                    })
                }
            }
            // The major can be chosen only after a faculty name exists, which keeps the order
            // college, then faculty, then major.
            R.id.admission_major_il -> {
                if (mViewModel.applyInformation.value?.schoolName.isNullOrEmpty()) {
                    activity?.apply {
                        toast("请先选择院系")
                    }
                    return
                }
                activity?.apply {
                    // Sends the same payload as the other two selection launches.
                    intentToResult(SelectEveryActivity::class.java, bundle {
                        putSerializable(
                            "college_bean", ChooseCollegeBean(
                                mViewModel.applyInformation.value?.collegeId,
                                mViewModel.applyInformation.value?.collegeName,
                                null
                            )
                        )
                        putSerializable(
                            "faculty_bean", ChooseCollegeBean(
                                mViewModel.applyInformation.value?.schoolId,
                                mViewModel.applyInformation.value?.schoolName,
                                null
                            )
                        )
                        putSerializable(
                            "major_bean", ChooseCollegeBean(
                                mViewModel.applyInformation.value?.majorId,
                                mViewModel.applyInformation.value?.majorName,
                                mViewModel.applyInformation.value?.majorCode
                            )
                        )
                        putInt("from", 3)
                    })
                }
            }
            // Passes the current retest question text, possibly null, to RetestQuestionActivity
            // under "retest_questions".
            R.id.retest_questions_il -> activity?.apply {
                intentToResult(RetestQuestionActivity::class.java, bundle {
                    putString("retest_questions", mViewModel.applyInformation.value?.examQuestion)
                })
            }
        }
    }

    /**
     * 请求所选年份的报名信息
     */
    private fun getApplyInformation(studentId: Int, year: Int) {
        // Requests the record for the given student and year. A successful response with no data
        // becomes a fresh bean carrying only that year, so the form resets to the chosen year.
        // Posting either bean runs the observer. An unsuccessful response leaves the bean as it
        // is, and errors reach an empty consumer.
        mViewModel.getApplyInformation(studentId, year)
            .requestBaseJson(this).subscribe(Consumer {
                if (it.isSuccess) {
                    mViewModel.applyInformation.value = if (it.data != null) {
                        it.data
                    } else {
                        ApplyInformationBean(year = year)
                    }
                }
            }, Consumer {})
    }

    /**
     * 限制输入
     */
    private fun restrictedInput(et: EditText) {
        et.inputType = 2
        et.keyListener =
            DigitsKeyListener.getInstance("0123456789abcdefghigklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ")
    }

    /**
     * Replaces the bean and lets the observer re-render. Passing null sets the value to null,
     * which the observer ignores, so the views keep their previous contents.
     */
    fun setNewData(applyInformationBean: ApplyInformationBean?) {
        mViewModel.applyInformation.value = applyInformationBean
    }

}
