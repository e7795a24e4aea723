/*
 * Drives the adjust screens with Robolectric against the server state, logged in through logIn in
 * @Before. Tests edit records in server.state(), such as the adjust record's currProcess and
 * ifSuccessed, recommendation records and teacher links. Each then opens a screen with open, which
 * builds the activity with setup() and waits until its readiness check holds, and asserts on
 * views, toasts, started intents and the rows the screens wrote back. Helpers find rows of a
 * laid-out RecyclerView by text, collect the texts of TextViews, and reach a button or the
 * WheelView in the latest dialog.
 */
package com.pelvavex.adjust

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.pelvavex.adjust.model.repo.AdjustRepo
import com.pelvavex.adjust.view.AdjustIndexActivity
import com.pelvavex.adjust.view.AdjustListProgressActivity
import com.pelvavex.adjust.view.FailStatusFragment
import com.pelvavex.adjust.view.HomeSubscribeCourseFragment
import com.pelvavex.adjust.view.PerfectInfoActivity
import com.pelvavex.adjust.view.Progress2Fragment
import com.pelvavex.adjust.view.Progress3Fragment
import com.pelvavex.adjust.view.RecommendDetailActivity
import com.pelvavex.adjust.view.RecommendHostoryListActivity
import com.pelvavex.adjust.view.SelectUniversityActivity
import com.pelvavex.adjust.view.Status1Fragment
import com.pelvavex.adjust.view.SuccessStatusFragment
import com.pelvavex.main.view.main.MainActivity
import com.pelvavex.postgrad.student.AppTest
import com.pelvavex.postgrad.student.model.remote.getUniversityH5Url
import com.pelvavex.postgrad.student.model.remote.getUniversityH5UrlNoReason
import com.pelvavex.ui.activity.WebDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The adjust service against the server stand-in, logged in as student 1001 (adjust 501). */
class AdjustTest : AppTest() {
    @Before
    fun logInFirst() {
        logIn()
    }

    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * nextStartedActivity removes the intent from Robolectric's queue, unlike
     * peekNextStartedActivity, which leaves it.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * The tests change the returned object with addProperty and expect the screens' next answers
     * from the server to follow.
     */
    private fun record(id: Int) = server.state().find("adjusts", "id", id)

    private fun <T : Activity> open(type: Class<T>, intent: Intent, ready: (T) -> Boolean): T {
        // setClass changes and returns the caller's intent itself. The readiness check is
        // asserted, so a screen that never gets ready fails here rather than later.
        val activity = Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()
        assertTrue(waitUntil { ready(activity) })
        return activity
    }

    /**
     * The home screen counts as ready once its chosen status fragment has a view.
     */
    private fun home(intent: Intent) = open(AdjustIndexActivity::class.java, intent) { it.fragment?.view != null }

    private fun homeOf(stuId: Int) = home(Intent().putExtra("studentId", stuId))

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun RecyclerView.rowWithText(text: String): View {
        // A RecyclerView has child rows only after measure and layout, and then only rows inside
        // 1080 by 1920; first throws if no shown row contains the text.
        measure(1080, 1920); layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }.first { row -> row.isShown && texts(row).any { it.contains(text) } }
    }

    /**
     * Depth-first in child order; views that are neither text nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dialogButton(text: String): View {
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case;
        // first() throws when nothing matches.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first()
    }

    @Test
    fun homeTileOpensThePageOfEachStatus() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The main screen's tile must start the adjust home for the logged-in student, 1001.
        main.click(com.pelvavex.main.R.id.go_adjust)
        val route = nextStarted()!!
        assertEquals(AdjustIndexActivity::class.java.name, route.component!!.className)
        assertEquals(1001, route.getIntExtra("studentId", 0))

        val adjust = record(501)
        // Each triple is currProcess, ifSuccessed and the expected fragment: step 14 gives
        // SuccessStatusFragment with result 3 and FailStatusFragment with 0, while steps 2 and 10
        // both give Status1Fragment.
        for ((step, result, page) in listOf(
            Triple(2, 0, Status1Fragment::class.java), Triple(3, 0, Progress2Fragment::class.java),
            Triple(10, 0, Status1Fragment::class.java), Triple(13, 0, HomeSubscribeCourseFragment::class.java),
            Triple(14, 3, SuccessStatusFragment::class.java), Triple(14, 0, FailStatusFragment::class.java)
        )) {
            adjust.addProperty("currProcess", step)
            adjust.addProperty("ifSuccessed", result)
            // Intent(route) is a copy, so the class that open sets never touches route itself.
            assertEquals(page, home(Intent(route)).fragment!!.javaClass)
        }
        // at 3 the student accepts the manager the server allotted
        adjust.addProperty("currProcess", 3)
        home(Intent(route)).click(R.id.commitBTN)
        // peek leaves the intent queued, so nextStarted below can still check its class.
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        // The commit moved the server record from step 3 to 5.
        assertEquals(5, adjust.get("currProcess").asInt)
        assertEquals(AdjustIndexActivity::class.java.name, nextStarted()!!.component!!.className)

        // at 10 the status page names the target university the server holds
        adjust.addProperty("currProcess", 10)
        val status = home(Intent(route))
        // startsWith, because the status text may go on after the university name.
        assertTrue(waitUntil { screenTexts(status).any { it.startsWith("南京大学") } })
    }

    @Test
    fun studentWithoutAdjustRecordSeesTheNoServicePage() {
        // Logs in as another student, 1003, who has no adjust record.
        logIn("13800000003")
        val home = homeOf(1003)
        assertTrue(home.fragment is Status1Fragment)
        assertTrue(home.findViewById<TextView>(R.id.tv_status_desc).text.startsWith("如需报名调剂课程"))
        // Neither a reload prompt nor a toast appears, so a missing record is shown as the
        // no-service state rather than as an error.
        assertFalse(screenTexts(home).contains("重新加载"))
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun profileIsSavedAndReadBackAndAnUnscoredSubjectIsRefused() {
        // Step 1 is where the profile form is filled in.
        record(501).addProperty("currProcess", 1)
        val repo = GlobalContext.get().get<AdjustRepo>()
        val before = repo.getApplyAdjustInfo(1001).blockingGet().data!!
        // The same adjust info goes both into AdjustInfoInstance and into the page's intent
        // extras.
        AdjustInfoInstance.saveAdjustInfo(before.adjust)
        val page = open(PerfectInfoActivity::class.java,
            Intent().putExtra("studentInfo", before.student).putExtra("adjustInfo", before.adjust)) {
            it.findViewById<View>(R.id.line_subject_container) != null
        }
        val subjects = page.findViewById<ViewGroup>(R.id.line_subject_container)
        // Three stored subjects plus one empty row make 4 rows.
        assertEquals(4, subjects.childCount) // the three subjects the record holds, and one empty row

        // a row without a score keeps another from being added
        page.click(R.id.tv_add_subject)
        assertEquals("现有一级科目信息不完整", ShadowToast.getTextOfLatestToast())
        // The refused add leaves the count at 4.
        assertEquals(4, subjects.childCount)

        // the empty row: pick 数学一 (the second subject not taken) and score it; education through its picker
        val row = subjects.getChildAt(3)
        row.findViewById<View>(R.id.re_select_subject).performClick()
        // Index 1 on the wheel is the subject the comment above names.
        wheel().currentItem = 1
        dialogButton("确定").performClick()
        row.findViewById<EditText>(R.id.totalScoreET).setText("128")
        page.click(R.id.line_select_education)
        // Index 3 on the education wheel is the value checked after saving, "同等学历".
        wheel().currentItem = 3
        dialogButton("确定").performClick()
        page.findViewById<EditText>(R.id.schoolET).setText("南京师范大学")
        page.click(R.id.commitBTN)
        // The toast shows only after the server has answered the save.
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "提交用户信息成功" })

        val after = repo.getApplyAdjustInfo(1001).blockingGet().data!!
        assertEquals("南京师范大学", after.student.bkCollege)
        assertEquals("同等学历", after.student.educationName)
        // subjectScore holds JSON text, so the new subject's score is checked as a key-value
        // fragment.
        assertTrue(after.adjust!!.subjectScore!!.contains("\"数学一\":128"))
        // Saving the profile moved the record from step 1 to 2.
        assertEquals(2, after.adjust!!.currProcess)
    }

    @Test
    fun progressShowsTheStepTheServerHolds() {
        record(501).addProperty("currProcess", 5)
        val page = open(AdjustListProgressActivity::class.java,
            Intent().putExtra("studentId", 1001).putExtra("adjustId", 501)) {
            it.findViewById<ViewGroup>(R.id.lin_contanter).childCount > 0
        }
        val steps = page.findViewById<ViewGroup>(R.id.lin_contanter)
        // The page shows eight steps.
        assertEquals(8, steps.childCount)
        // The current step is told apart by its #222222 text color; exactly one row has it, and
        // for step 5 it is "确认学管师".
        val current = (0 until steps.childCount).map { steps.getChildAt(it).findViewById<TextView>(R.id.tv_desc) }
            .filter { it.currentTextColor == Color.parseColor("#222222") }.map { it.text.toString() }
        assertEquals(listOf("确认学管师"), current)
    }

    @Test
    fun progressRefreshKeepsEachTeacherOnce() {
        val page = open(AdjustListProgressActivity::class.java,
            Intent().putExtra("studentId", 1001).putExtra("adjustId", 501)) {
            it.findViewById<ViewGroup>(R.id.lin_contanter).childCount > 0
        }
        page.onRefresh()
        // loading reaching 1 marks the refreshed answer as handled; after the first load and this
        // refresh, the two names must still appear once each.
        assertTrue(waitUntil { page.mViewModel.loading.value == 1 })
        // the list the page's teacher contact (connectTeacherHelper) uses; the page itself shows no teacher rows
        assertEquals(listOf("陈静", "刘伟"), page.mViewModel.teacherInfoList.map { it.name })
    }

    @Test
    fun recommendationHistoryOpensItsDetailAndTheUniversityPage() {
        // The list is opened with an empty intent, so the adjust info must be in
        // AdjustInfoInstance first.
        AdjustInfoInstance.saveAdjustInfo(GlobalContext.get().get<AdjustRepo>().getApplyAdjustInfo(1001).blockingGet().data!!.adjust)
        val list = open(RecommendHostoryListActivity::class.java, Intent()) {
            it.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0
        }
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        // The seed has one recommendation record.
        assertEquals(1, rows.adapter!!.itemCount)
        rows.rowWithText("推荐院校").findViewById<View>(R.id.deal_btn).performClick()
        val detailIntent = nextStarted()!!
        val createTime = server.state().find("recommendRecords", "id", 1).get("createTime").asString
        // The detail screen gets the record's createTime unchanged.
        assertEquals(createTime, detailIntent.getStringExtra("createTime"))

        val detail = open(RecommendDetailActivity::class.java, detailIntent) {
            screenTexts(it).contains("其他院校（未选择院校）")
        }
        assertTrue(screenTexts(detail).containsAll(listOf("目标院校", "南京大学", "武汉大学")))
        detail.findViewById<RecyclerView>(R.id.recyclerView).rowWithText("南京大学").performClick()
        val web = nextStarted()!!
        assertEquals(WebDetailActivity::class.java.name, web.component!!.className)
        // The URL must equal what getUniversityH5UrlNoReason builds for the same arguments.
        assertEquals(getUniversityH5UrlNoReason(106, 1), web.getStringExtra(WebDetailActivity.ARTICAL_URL))
    }

    @Test
    fun aFullHistoryIsNotLoadedAgainByAPullUp() {
        AdjustInfoInstance.saveAdjustInfo(GlobalContext.get().get<AdjustRepo>().getApplyAdjustInfo(1001).blockingGet().data!!.adjust)
        val first = server.state().find("recommendRecords", "id", 1)!!
        // Copies record 1 under ids 2 to 15, so the history holds 15 records.
        for (id in 2..15) server.state().insert("recommendRecords", first.deepCopy().apply { addProperty("id", id) })
        val list = open(RecommendHostoryListActivity::class.java, Intent()) {
            it.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 15
        }
        // the history comes whole, so a pull-up at its end starts no load of the same records again
        assertFalse(list.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore())
    }

    @Test
    fun selectedUniversitiesAreConfirmedByTheServer() {
        // Student 1002 has adjust 502 at the step shown by Progress3Fragment.
        logIn("13800000002")
        val home = homeOf(1002)
        assertTrue(home.fragment is Progress3Fragment)
        home.click(R.id.commitBTN)
        val select = open(SelectUniversityActivity::class.java, nextStarted()!!) {
            screenTexts(it).contains("推荐院校")
        }
        val rows = select.findViewById<RecyclerView>(R.id.recyclerView)
        rows.rowWithText("南京师范大学").performClick()
        val web = nextStarted()!!
        // A tap on the row opens the URL that getUniversityH5Url builds for these arguments.
        assertEquals(getUniversityH5Url(108, 3, 1), web.getStringExtra(WebDetailActivity.ARTICAL_URL))

        // Tapping rb ticks a row; two rows are ticked before the commit.
        rows.rowWithText("南京师范大学").findViewById<View>(R.id.rb).performClick()
        rows.rowWithText("北京师范大学").findViewById<View>(R.id.rb).performClick()
        select.click(R.id.commitBTN)
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        dialogButton("确定").performClick()
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "提交成功" })
        val status = server.state().rows("recommendColleges").filter { it.get("adjustId").asInt == 502 }
            .associate { it.get("id").asInt to it.get("status").asInt }
        // The whole map is compared, so a missing or extra college row for adjust 502 fails as
        // well as a wrong status.
        assertEquals(mapOf(3 to 1, 4 to 3, 5 to 1), status)
        // The confirmed selection moved adjust 502 to step 9.
        assertEquals(9, record(502).get("currProcess").asInt)
        assertEquals(AdjustIndexActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun courseHomeShowsLessonStatisticsAndContactWithoutManagerIsRefused() {
        // Setting adjustId to 0 on every teacher link leaves adjust 501 with no linked manager.
        server.state().rows("teacherLinks").forEach { it.addProperty("adjustId", 0) }
        val home = homeOf(1001)
        // The lesson statistics show "2/6".
        assertTrue(waitUntil { screenTexts(home).contains("2/6") })
        assertTrue(screenTexts(home).any { it.startsWith("1 确认授课后") })

        val contact = home.findViewById<TextView>(R.id.tv_connect_service)
        (contact.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.first().onClick(contact)
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "暂时未给您分配学管师" })
    }

    /** The picker's wheel in the latest dialog. */
    private fun wheel(): WheelView = allViews(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<WheelView>().first()

    /**
     * Lists the view itself, then its descendants depth-first.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()
}
