/*
 * Drives the school-choice screens against StubServer data, checking both what the screens show
 * and what the server stores. open() builds whatever activity an intent names; home() opens the
 * index for a student and waits until its fragment shows and loading reaches 1; row() lays a list
 * out until some view in it shows a text. Tests pick the page the index shows by editing a service
 * row's currentProcess through service() and opening home() again, which reads the changed value.
 * Each test starts from a fresh server, so such edits never carry over to another test.
 */
package com.pelvavex.selectschool

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pelvavex.main.view.main.MainActivity
import com.pelvavex.postgrad.student.AppTest
import com.pelvavex.selectschool.jsinterface.Questionnaire
import com.pelvavex.selectschool.model.data.request.SubmitQuestionnaire
import com.pelvavex.selectschool.model.repo.SelectSchoolRepo
import com.pelvavex.selectschool.ui.CompareReportHostoryListActivity
import com.pelvavex.selectschool.ui.CompareReportWebDetailActivity
import com.pelvavex.selectschool.ui.CostInfoHistoryActivity
import com.pelvavex.selectschool.ui.PerfectInfoFragment
import com.pelvavex.selectschool.ui.QuestionnaireDetailActivity
import com.pelvavex.selectschool.ui.QuestionnaireRecordActivity
import com.pelvavex.selectschool.ui.SelectSchoolFragment
import com.pelvavex.selectschool.ui.SelectSchoolIndexActivity
import com.pelvavex.selectschool.ui.SelectUniversityFragment
import com.pelvavex.selectschool.ui.StatusFragment
import com.pelvavex.selectschool.ui.viewmodel.PerfectInfoViewModel
import com.pelvavex.ui.R as UiR
import com.pelvavex.ui.activity.WebDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.State

/** The school-choice service against the server stand-in (1001: schools recommended; 1002: questionnaire). */
class SelectSchoolTest : AppTest() {
    /**
     * A getter, so each test reads the application created for it.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The server's chooseServices row with this id, or null; changes made to it are what the
     * server serves next.
     */
    private fun service(id: Int) = server.state().find("chooseServices", "id", id)

    /**
     * Each call removes one intent from the queue, so calling it twice skips a screen.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * The activity class comes from the intent's component; a null or implicit intent fails here,
     * and a class that is not T fails only where the caller uses the result.
     */
    private fun <T : Activity> open(intent: Intent?): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Student 1001 is the default; its service is 301, the row the first test edits.
     */
    private fun home(stuId: Int = 1001): SelectSchoolIndexActivity =
        open<SelectSchoolIndexActivity>(Intent(app, SelectSchoolIndexActivity::class.java).putExtra("studentId", stuId))
            .also { home ->
                val shown = waitUntil { home.fragment?.view?.isShown == true && home.mViewModel.loading.value == 1 }
                // The message carries what the screen and the last toast showed, to tell a slow
                // load from an error page.
                assertTrue("home shows " + screenTexts(home) + ", toast " + ShadowToast.getTextOfLatestToast(), shown)
            }

    /**
     * The first WebView in depth-first order; a screen without one throws.
     */
    private fun Activity.webView(): WebView = views(window.decorView).filterIsInstance<WebView>().first()

    /**
     * Lazily yields a view, then all its descendants, depth-first in child order.
     */
    private fun views(v: View): Sequence<View> = sequenceOf(v) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** The object the questionnaire page's scripts reach as window.submitQuestionnaire. */
    private fun Activity.bridge() = shadowOf(webView()).getJavascriptInterface(Questionnaire.ObjectName) as Questionnaire

    /** The view of the shown dialog whose text is exactly text. */
    private fun dialogView(text: String) = views(ShadowDialog.getLatestDialog().window!!.decorView)
        .first { it is TextView && it.text.toString() == text }

    /** The view showing text in the list, once the list shows it. */
    private fun RecyclerView.row(text: String): View {
        // Filled anew on every poll, hence the clear() below.
        val found = ArrayList<View>()
        waitUntil {
            // Measuring and laying out at a fixed 1080 by 4000 makes the list bind rows whatever
            // size it had, so the text search can see them.
            measure(0, 0)
            layout(0, 0, 1080, 4000)
            found.clear()
            // FIND_VIEWS_WITH_TEXT matches text that contains the given string, ignoring case, so
            // a longer text also matches.
            findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
            found.isNotEmpty()
        }
        // If the wait timed out, found is empty and first() throws, which fails the test.
        return found.first()
    }

    @Test
    fun homeTileOpensTheHomeWhosePageFollowsTheStatus() {
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tile on the main screen starts the index; shadowOf(main) reads what that activity
        // started.
        main.findViewById<View>(com.pelvavex.main.R.id.go_selectschool).performClick()
        val home = open<SelectSchoolIndexActivity>(shadowOf(main).nextStartedActivity)
        // With the server's initial data, student 1001 sees the university list.
        assertTrue(waitUntil { home.fragment is SelectUniversityFragment && screenTexts(home).contains("北京大学") })

        // currentProcess 3 makes the index show the questionnaire page with its tab selected; 4
        // shows the waiting status.
        service(301)!!.addProperty("currentProcess", 3)
        val questionnaire = home()
        assertTrue(questionnaire.fragment is SelectSchoolFragment)
        assertTrue(questionnaire.findViewById<TextView>(R.id.tv_select).isSelected)

        service(301)!!.addProperty("currentProcess", 4)
        val waiting = home()
        assertTrue(waiting.fragment is StatusFragment && screenTexts(waiting).contains("择校老师正在为您筛选院校，请耐心等待"))
    }

    @Test
    fun aStudentWithoutTheServiceSeesTheTip() {
        // Student 1003 has no service row, so only the status tip shows.
        logIn("13800000003")
        val none = home(1003)
        assertTrue(none.fragment is StatusFragment && screenTexts(none).contains("您现有的课程不包含择校服务"))
    }

    @Test
    fun aSavedProfileIsReadBack() {
        logIn("13800000002")
        val home = home(1002)
        val form = PerfectInfoFragment.create()
        // commitNow adds the form at once, so its view exists on the next line.
        home.supportFragmentManager.beginTransaction().replace(R.id.container, form).commitNow()
        val name = form.view!!.findViewById<TextView>(R.id.nameET)
        // The name comes from the profile the server holds, which shows the form has finished
        // loading.
        assertTrue(waitUntil { name.text.toString() == "李雨桐" })
        form.view!!.findViewById<RadioButton>(R.id.radioButton_girl).performClick()
        form.view!!.findViewById<TextView>(R.id.schoolET).text = "南京师范大学"
        form.view!!.findViewById<TextView>(R.id.majorET).text = "企业管理"
        // Identity, education, year and exam status are set through the view model as their
        // pickers would; calculateSumitStatus then decides whether the commit button is enabled.
        form.getViewModel<PerfectInfoViewModel>().apply {
            selectIdentity(1)
            selectEducation(1)
            mUserInfo.get()!!.prepareYear.set("2026")
            mUserInfo.get()!!.prepareExamStatus.set("一战")
            selectPrepareExamStatusPosition = 0
            calculateSumitStatus()
        }
        val commit = form.view!!.findViewById<View>(R.id.commitBTN)
        assertTrue(waitUntil { commit.isEnabled })
        // Clears older toasts so only this commit's toast ends the wait.
        ShadowToast.reset()
        commit.performClick()
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "提交用户信息成功" })

        val again = PerfectInfoFragment.create()
        // A new index and form read the profile back from the server rather than from the first
        // form.
        home(1002).supportFragmentManager.beginTransaction().replace(R.id.container, again).commitNow()
        val school = again.view!!.findViewById<TextView>(R.id.schoolET)
        assertTrue(waitUntil { school.text.toString() == "南京师范大学" })
        // Index 1 of education is shown as 本科 and index 1 of identity as 在职.
        assertEquals("本科", again.view!!.findViewById<TextView>(R.id.tv_select_education).text.toString())
        assertEquals("在职", again.view!!.findViewById<TextView>(R.id.tv_select_identity).text.toString())
        assertTrue(again.view!!.findViewById<RadioButton>(R.id.radioButton_girl).isChecked)
    }

    @Test
    fun submittingTheQuestionnaireMovesTheStatusOnAndListsTheRecord() {
        logIn("13800000002")
        val repo = GlobalContext.get().get<SelectSchoolRepo>()
        val home = home(1002)
        // A click on the questionnaire tab starts the detail page; peek waits for it without
        // removing it from the queue.
        home.findViewById<View>(R.id.tv_select).performClick()
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        val page = open<QuestionnaireDetailActivity>(nextStarted())
        // The page loads questionnaire 2 of service 302.
        assertTrue(shadowOf(page.webView()).lastLoadedUrl.contains("id=2&chooseId=302"))
        // what the H5 page does: send the answer, then call the bridge
        repo.submitQuestionnaire(SubmitQuestionnaire("{\"q1\":\"南京\"}", 302, 2)).blockingGet()
        // The bridge's success callback finishes both the page and the index and starts a new
        // index.
        page.bridge().onSuccess()
        assertTrue(page.isFinishing && home.isFinishing)
        assertEquals(SelectSchoolIndexActivity::class.java.name, nextStarted()!!.component!!.className)

        // The record list for service 302 starts with two questionnaires.
        val records = open<QuestionnaireRecordActivity>(Intent(app, QuestionnaireRecordActivity::class.java).putExtra("chooseId", 302))
        val list = records.findViewById<RecyclerView>(R.id.courseRv)
        assertTrue(waitUntil { list.adapter?.itemCount == 2 })
        (list.row("问卷二").parent as View).performClick()
        val second = open<QuestionnaireDetailActivity>(nextStarted())
        // Submitting the second questionnaire, 3, must move the service on to currentProcess 4.
        repo.submitQuestionnaire(SubmitQuestionnaire("{\"q1\":\"上海\"}", 302, 3)).blockingGet()
        second.bridge().onSuccess()
        assertTrue(second.isFinishing)
        // State.num reads 0 when the field is missing.
        assertEquals(4, State.num(service(302), "currentProcess", 0))
        // Back on the list, the answered row shows and no row is marked unfilled.
        assertTrue(waitUntil { list.row("问卷二").isShown && !screenTexts(records).contains("未填写") })
        // With currentProcess 4 the index shows the status page.
        assertTrue(home(1002).fragment is StatusFragment)
    }

    @Test
    fun moreThanTwentyRecordsAreAllListed() {
        logIn("13800000002")
        // The 20 inserted rows carry only chooseId 302; with the 2 already there, 22 rows are
        // expected.
        repeat(20) { server.state().insert("choosePapers", JsonObject().apply { addProperty("chooseId", 302) }) }
        val records = open<QuestionnaireRecordActivity>(Intent(app, QuestionnaireRecordActivity::class.java).putExtra("chooseId", 302))
        val list = records.findViewById<RecyclerView>(R.id.courseRv)
        assertTrue(waitUntil { list.adapter?.itemCount == 22 })
        // A row reached only through the inserted rows must show too.
        assertTrue(list.row("问卷21").isShown)
    }

    @Test
    fun confirmingSchoolsIsStored() {
        logIn()
        val home = home()
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        // a school's row opens its detail page
        var row: View = list.row("北京大学")
        // The click listener is on the row's rootRL ancestor, so the walk climbs until it finds
        // it.
        while (row.id != R.id.rootRL) row = row.parent as View
        row.performClick()
        // The first school's detail URL carries majorId 103 and reasonId 1.
        assertTrue(nextStarted()!!.getStringExtra(WebDetailActivity.ARTICAL_URL)!!.contains("majorId=103&reasonId=1"))
        (list.row("清华大学").parent as View).findViewById<View>(R.id.rb).performClick()
        home.findViewById<View>(R.id.commitBTN).performClick()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowToast.reset()
        // The confirm button in the dialog sends the choice.
        dialogView("确定").performClick()
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "提交成功" })
        // Confirming moves the service to currentProcess 6 and stores status 1 on the chosen
        // college only.
        assertEquals(6, State.num(service(301), "currentProcess", 0))
        val accepted = server.state().rows("chooseColleges").filter { State.num(it, "status", 0) == 1 }
        assertEquals(listOf("清华大学"), accepted.map { State.str(it, "college") })

        val after = home()
        // A new index shows the target school and the change button.
        assertTrue(waitUntil { screenTexts(after).containsAll(listOf("目标院校", "清华大学", "申请变更")) })
    }

    @Test
    fun costInfoAndItsHistoryListWhatTheServerHolds() {
        logIn()
        val home = home()
        // The fee row opens a dialog; screenTexts also reads dialogs, so its figures count as the
        // screen's.
        home.findViewById<RecyclerView>(R.id.recyclerView).row("费用说明").performClick()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(screenTexts(home).containsAll(listOf("800", "不缴纳", "首次变更免浮动费用")))
        dialogView("历史记录").performClick()
        val history = open<CostInfoHistoryActivity>(nextStarted())
        val rows = history.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until the history list has bound a row showing 500.
        rows.row("500")
        // The server holds two fee history entries.
        assertEquals(2, rows.adapter!!.itemCount)
        assertTrue(screenTexts(history).containsAll(listOf("800", "1000", "首次变更免浮动费用")))
    }

    @Test
    fun compareReportPageListsTheReports() {
        logIn()
        val home = home()
        home.findViewById<View>(R.id.line_report).performClick()
        val report = open<CompareReportWebDetailActivity>(nextStarted())
        assertEquals("择校报告", report.mBinding.commonTB.titleText.toString())
        // The right button in the title bar opens the report history list.
        report.findViewById<View>(UiR.id.ctv_bgatitlebar_right).performClick()
        val reports = open<CompareReportHostoryListActivity>(nextStarted())
        val list = reports.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitUntil { list.adapter?.itemCount == 2 })
        // Clicking a report opens its detail page with reportId 12, while the list stays open.
        list.row("查看报告").performClick()
        assertTrue(nextStarted()!!.getStringExtra(CompareReportWebDetailActivity.ARTICAL_URL)!!.contains("reportId=12"))
        assertFalse(reports.isFinishing)
    }
}
