/*
 * Covers the student record screen: loading the stored record into its four tabs, saving edits
 * back to the test server, validation, and the pickers it starts for results. record() logs in,
 * opens the screen by its route and waits for the tabs. The search, pickRow, tapRow and handBack
 * helpers drive each picker and feed its result back by hand. Saved data is checked by fetching
 * the record again through the MainRepo held in Koin, not by reading the screen.
 */
package com.pelvavex.main.view.record

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvavex.base.view.InfoLayout
import com.pelvavex.main.R
import com.pelvavex.main.databinding.PersonalInformationFragmentBinding
import com.pelvavex.main.model.repo.MainRepo
import com.pelvavex.main.view.record.activity.SearchCollegesActivity
import com.pelvavex.main.view.record.activity.SearchMajorActivity
import com.pelvavex.main.view.record.activity.SearchTeachingPointActivity
import com.pelvavex.main.view.record.activity.RetestQuestionActivity
import com.pelvavex.main.view.record.activity.SelectEveryActivity
import com.pelvavex.main.view.record.activity.SelectOrientationMajorActivity
import com.pelvavex.main.view.record.activity.StudentRecordActivity
import com.pelvavex.main.view.record.fragment.PersonalInformationFragment
import com.pelvavex.postgrad.student.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The student record of student 1001 (seed) and its pickers, against the server stand-in. */
class StudentRecordTest : AppTest() {
    /**
     * Asserts that something was started, since callers need the intent to build the next
     * activity.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!

    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

    /** Logs in and opens the record by the home tile's route, once its four tabs are filled. */
    private fun record(phone: String = PHONE): StudentRecordActivity {
        logIn(phone)
        // ARouter's navigation only shows up as a start in the application shadow; the activity
        // itself is then built from that intent.
        ARouter.getInstance().build("/module_main/StudentRecordActivity").navigation()
        val record = open(StudentRecordActivity::class.java, nextStarted())
        // The wait ends once this row exists in the activity; the fixed 300 after it gives the
        // loaded values time to bind.
        assertTrue(waitUntil { record.findViewById<View>(R.id.tested_year_il) != null })
        waitUntil(300) { false }
        return record
    }

    private fun Activity.il(id: Int) = findViewById<InfoLayout>(id)

    private fun Activity.saveTapped() = findViewById<View>(R.id.ctv_bgatitlebar_right).performClick()

    /**
     * single() fails unless exactly one personal-information fragment is attached; the binding is
     * taken from its view to reach fields the test cannot find by id.
     */
    private fun personal(record: StudentRecordActivity) = record.supportFragmentManager.fragments
        .filterIsInstance<PersonalInformationFragment>().single()
        .let { DataBindingUtil.getBinding<PersonalInformationFragmentBinding>((it as Fragment).requireView())!! }

    /** Types [text] into a search field and picks the row [pick] once the list shows [expected]. */
    private fun search(activity: Activity, field: Int, list: Int, text: String, expected: List<String>, pick: Int) {
        val et = activity.findViewById<EditText>(field)
        et.requestFocus()
        // Robolectric's Activity.getCurrentFocus reads the shadow's field: the field has it while typing,
        // and no longer once the pick moves the focus away
        shadowOf(activity).setCurrentFocus(et)
        et.setText(text)
        shadowOf(activity).setCurrentFocus(null)
        val rv = activity.findViewById<RecyclerView>(list)
        // The wait's result is ignored so that the assertion below reports the actual rows on a
        // mismatch.
        waitUntil { rowTexts(rv) == expected }
        assertEquals(expected, rowTexts(rv))
        pickRow(rv, pick)
    }

    /** Taps row [pick], then lets the list's hiding transition run out. */
    private fun pickRow(rv: RecyclerView, pick: Int) {
        rv.getChildAt(pick).performClick()
        // Advancing the main looper's clock by a second runs the delayed hiding before the next
        // step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Only laid-out children are read, and each row must be a TextView.
     */
    private fun rowTexts(rv: RecyclerView) = (0 until rv.childCount).map { (rv.getChildAt(it) as TextView).text.toString() }

    @Test
    fun fourTabsShowTheStoredRecord() {
        val record = record()
        val texts = screenTexts(record)
        assertTrue(texts.containsAll(listOf("个人信息", "订单信息", "课程信息", "报考信息")))
        // InfoLayout rows expose their shown value as mValue; these are the seeded record's
        // values.
        assertEquals("北京师范大学", record.il(R.id.college_il).mValue)
        assertEquals("(120201)会计学", record.il(R.id.major_il).mValue)
        assertEquals("110101200001011234", personal(record).valueEt.text.toString())
        assertEquals("管理类联考一对一", record.findViewById<TextView>(R.id.course_title_tv).text.toString())
        assertEquals("未缴纳", record.il(R.id.accommodation_fee_il).mValue)
        assertEquals("北京海淀学习中心", record.il(R.id.teaching_point_il).mValue)
        assertEquals("2025", record.il(R.id.tested_year_il).mValue)
        assertEquals("309", record.findViewById<EditText>(R.id.initialtest_score_et).text.toString())
        assertEquals("南京大学", record.il(R.id.admission_colleges_il).mValue)
    }

    @Test
    fun aChangeSavedIsReadBack() {
        val record = record()
        // One edit on the personal tab and one score on another tab, so a single save has to carry
        // both sections.
        record.il(R.id.parent_mobile_il).getEditTextView().setText("13911112222")
        record.findViewById<EditText>(R.id.political_achievements_et).setText("70")
        record.saveTapped()
        waitUntil(200) { false } // the alert binds its buttons on the next frame
        // Confirming the save alert is what sends the record; the toast is then the success
        // signal.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_tv).performClick()
        assertTrue(ShadowToast.getTextOfLatestToast(), waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功" })

        // blockingGet fetches the record from the server synchronously, so the checks are on
        // stored data, not on the screen.
        val saved = GlobalContext.get().get<MainRepo>().getStudentRecord(1001).blockingGet().data!!
        assertEquals("13911112222", saved.student!!.parentsPhone)
        assertEquals("70", saved.applyInformation!!.politics)
        assertEquals("1,11", saved.courseInformation!!.majorCode) // the orientation course not picked again stays
    }

    @Test
    fun aRecordWithoutApplyInformationSavesAndReloads() {
        val record = record("13800000003") // 1003 has no apply row
        // what would crash the app: Rx hands a failing callback's error to the thread's handler
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        // Errors reaching the test thread's handler are collected instead of thrown; the previous
        // handler is restored in finally so later tests keep it.
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            record.saveTapped()
            waitUntil(200) { false }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_tv).performClick()
            assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功" })
            waitUntil(500) { false } // the reload hands each tab its section, the apply tab none
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        // Comparing with an empty list prints any collected throwables when it fails.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun saveBeforeTheRecordHasLoadedDoesNothing() {
        logIn()
        // create() alone leaves the activity unstarted, so the record has not loaded, and tapping
        // save must open no alert.
        val record = Robolectric.buildActivity(StudentRecordActivity::class.java).create().get()
        record.saveTapped()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aTooShortIdCardIsRefused() {
        val record = record()
        // Fourteen digits against the seeded eighteen. The save is refused with a toast before any
        // confirm alert, and the server keeps the old number.
        personal(record).valueEt.setText("11010120000101")
        record.saveTapped()
        assertEquals("身份证号格式错误", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("110101200001011234",
            GlobalContext.get().get<MainRepo>().getStudentRecord(1001).blockingGet().data!!.student!!.identityNo)
    }

    @Test
    fun eachSearchNarrowsByNameAndHandsItsChoiceBack() {
        val record = record()
        val colleges = tapRow(record, R.id.college_il)
        val college = open(SearchCollegesActivity::class.java, colleges)
        // Typing narrows the list to matching names; index 1 picks the second row, so the college
        // handed back differs from the seeded one.
        search(college, R.id.college_et, R.id.college_rv, "南京", listOf("南京大学", "南京师范大学"), 1)
        handBack(record, colleges, college)
        assertEquals("南京师范大学", record.il(R.id.college_il).mValue)

        val majors = tapRow(record, R.id.major_il)
        val major = open(SearchMajorActivity::class.java, majors)
        search(major, R.id.major_et, R.id.major_rv, "会计", listOf("(120201)会计学", "(125300)会计专硕"), 1)
        handBack(record, majors, major)
        assertEquals("(125300)会计专硕", record.il(R.id.major_il).mValue)

        val points = tapRow(record, R.id.teaching_point_il)
        val point = open(SearchTeachingPointActivity::class.java, points)
        // The teaching-point search opens prefilled with the current value.
        assertEquals("北京海淀学习中心", point.findViewById<EditText>(R.id.teaching_point_et).text.toString())
        search(point, R.id.teaching_point_et, R.id.learn_center_rv, "北京", listOf("北京海淀学习中心", "北京朝阳学习中心"), 1)
        handBack(record, points, point)
        assertEquals("北京朝阳学习中心", record.il(R.id.teaching_point_il).mValue)
    }

    @Test
    fun scoresSumAsTheyAreTyped() {
        val record = record()
        record.findViewById<EditText>(R.id.math_scores_et).setText("100")
        record.findViewById<EditText>(R.id.language_performance_et).setText("")
        val total = record.findViewById<EditText>(R.id.initialtest_score_et)
        assertTrue(waitUntil { total.text.toString() == "348" }) // 66 + 0 + 100 + 182
    }

    @Test
    fun collegeDepartmentMajorChainTheirLists() {
        val record = record()
        val request = tapRow(record, R.id.admission_colleges_il)
        // The admission-college row starts the picker with from = 3.
        assertEquals(3, request.getIntExtra("from", 0))
        val every = open(SelectEveryActivity::class.java, request)
        search(every, R.id.college_et, R.id.college_rv, "北京", listOf("(10001)北京大学", "(10027)北京师范大学"), 0)

        // One RecyclerView serves all three levels: tapping the department or major header refills
        // it for the choice made above it.
        val rv = every.findViewById<RecyclerView>(R.id.college_rv)
        every.findViewById<View>(R.id.department_tv).performClick()
        // Picking (10001) at index 0 lists that college's departments; index 1 then selects the
        // second of them.
        assertTrue(waitUntil { rowTexts(rv) == listOf("(002)经济学院", "(028)光华管理学院") })
        pickRow(rv, 1)
        every.findViewById<View>(R.id.major_tv).performClick()
        assertTrue(waitUntil { rowTexts(rv) == listOf("(1202)工商管理") })
        pickRow(rv, 0)
        assertEquals("(1202)工商管理", every.findViewById<TextView>(R.id.major_tv).text.toString())

        every.saveTapped()
        handBack(record, request, every)
        // The college and department come back as bare names without their code prefix, while the
        // major keeps its "(1202)" prefix.
        assertEquals("北京大学", record.il(R.id.admission_colleges_il).mValue)
        assertEquals("光华管理学院", record.il(R.id.admission_department_il).mValue)
        assertEquals("(1202)工商管理", record.il(R.id.admission_major_il).mValue)
    }

    @Test
    fun orderSwitchPicksAnotherOrder() {
        val record = record()
        record.findViewById<View>(R.id.course_title_tv).performClick()
        // The order list loads into a dialog after the tap, so both the dialog showing and its
        // rows are polled.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_course)
        assertTrue(waitUntil { list.childCount == 2 })
        list.getChildAt(1).performClick()
        assertTrue(waitUntil { record.findViewById<TextView>(R.id.course_title_tv).text.toString() == "考研调剂全程班" })
        // Picking the second order fills in its amount and marks its fee as paid.
        assertEquals("1200.00", record.findViewById<EditText>(R.id.accommodation_amount_et).text.toString())
        assertEquals("已缴纳", record.il(R.id.accommodation_fee_il).mValue)

        // back to the first order (9002), which has no amount
        val first = ShadowDialog.getLatestDialog()
        record.findViewById<View>(R.id.course_title_tv).performClick()
        // Requiring a dialog other than the first makes sure the reopened list is the one tapped,
        // not the earlier dialog.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog().let { it != first && it.isShowing } })
        val again = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_course)
        assertTrue(waitUntil { again.childCount == 2 })
        again.getChildAt(0).performClick()
        assertTrue(waitUntil { record.findViewById<TextView>(R.id.course_title_tv).text.toString() == "管理类联考一对一" })
        waitUntil(200) { false } // the amount field rebinds on the next frame
        assertEquals("", record.findViewById<EditText>(R.id.accommodation_amount_et).text.toString())
        // the field's two-way binding writes its "" back over the null the switch set
        assertEquals("", record.orderInformationFragment!!.mViewModel.accommodationAmount.get().orEmpty())
    }

    @Test
    fun orientationCourseAndRetestQuestionsHandBack() {
        val record = record()
        val subjects = tapRow(record, R.id.orientation_professional_course_il)
        val orientation = open(SelectOrientationMajorActivity::class.java, subjects)
        val first = orientation.findViewById<RecyclerView>(R.id.first_level_rv)
        val second = orientation.findViewById<RecyclerView>(R.id.second_level_rv)
        // The levels load in turn: the second list fills only after a first-level row is tapped,
        // here with three entries.
        assertTrue(waitUntil { first.childCount == 2 })
        first.getChildAt(0).performClick()
        assertTrue(waitUntil { second.childCount == 3 })
        second.getChildAt(1).performClick()
        handBack(record, subjects, orientation)
        assertEquals("工商管理MBA", record.il(R.id.orientation_professional_course_il).mValue)

        val questions = tapRow(record, R.id.retest_questions_il)
        val editor = open(RetestQuestionActivity::class.java, questions)
        val et = editor.findViewById<EditText>(R.id.retest_question_et)
        // The editor opens with the stored questions, and the new text replaces them rather than
        // adding to them.
        assertTrue(waitUntil { et.text.toString() == "自我介绍；专业英语问答" })
        et.setText("英语听力")
        editor.saveTapped()
        handBack(record, questions, editor)
        assertEquals("英语听力", record.il(R.id.retest_questions_il).mValue)
    }

    /** Taps a record row's value and gives the picker intent it started for a result. */
    private fun tapRow(record: Activity, id: Int): Intent {
        Thread.sleep(600) // past the single-click window of the rows
        record.il(id).findViewById<View>(R.id.value_tv).performClick()
        // The record starts its pickers for a result, so the intent is taken from the for-result
        // queue rather than from nextStartedActivity.
        return shadowOf(record).nextStartedActivityForResult.intent
    }

    /** Hands what [picker] finished with back to [record] as the answer to [request]. */
    private fun handBack(record: Activity, request: Intent, picker: Activity) {
        // The picker must have finished; receiveResult then runs the record's result handling with
        // the picker's code and data, because the two separately built activities are not linked.
        assertTrue(picker.isFinishing)
        shadowOf(record).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }
}
