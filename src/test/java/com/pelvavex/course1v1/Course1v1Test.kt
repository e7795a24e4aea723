/*
 * Robolectric tests of the one-to-one course screens, run against seeded server data, mostly as
 * the student that logIn() signs in. The home tests build CourseHomeActivity and reach its
 * SubscribeCourseFragment cards through the Course1v1HomeFragment's child fragment manager. They
 * read the cards' text with texts and check each click by the next Intent the application recorded
 * as started. The StudyProcessActivity tests drive that screen directly with process and result
 * extras. The PerfectInfoActivity tests fill the form through its picker dialogs, then check the
 * toast, the next page's extras and the rows in server.state().
 */
package com.pelvavex.course1v1

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.pelvavex.appoint.view.activity.AllCourseActivity
import com.pelvavex.appoint.view.activity.ConfirmCourseListActivity
import com.pelvavex.course1v1.view.activity.CourseHomeActivity
import com.pelvavex.course1v1.view.activity.PerfectInfoActivity
import com.pelvavex.course1v1.view.activity.StudyProcessActivity
import com.pelvavex.course1v1.view.fragment.Course1v1HomeFragment
import com.pelvavex.course1v1.view.fragment.SubscribeCourseFragment
import com.pelvavex.postgrad.student.AppTest
import com.pelvavex.router.EXTRA_TYPE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.State

/** The one-to-one service against the server stand-in: student 1001 has classes 601 (studying) and 602 (info to fill in). */
class Course1v1Test : AppTest() {
    /**
     * nextStartedActivity removes the Intent from the shadow's queue, so each call consumes one
     * start. The !! at the call sites fails the test when no activity was started since the
     * previous call.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * setup() takes the activity through create, start and resume until it is visible, so the test
     * can read its views at once; any data it loads may still arrive later.
     */
    private fun home() = Robolectric.buildActivity(CourseHomeActivity::class.java).setup().get()

    /**
     * Collects the text of every TextView under v, depth first and in child order. A TextView
     * yields one entry and any other leaf yields none. Buttons and EditTexts count too because
     * they extend TextView.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The cards live in the home fragment's child fragment manager, not the activity's. Sorting by
     * class id gives destructuring a fixed order: with classes 601 and 602 the first card is 601.
     * The !! fails while a card's view model has no class info.
     */
    private fun cards(home: FragmentActivity) = home.supportFragmentManager.fragments
        .filterIsInstance<Course1v1HomeFragment>().flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<SubscribeCourseFragment>().sortedBy { it.course1v1SubscribeVm.getOtoClassInfo()!!.classId }

    /**
     * Reads the class row by classId from the server state; the !! fails the test when no row has
     * that id.
     */
    private fun otoClass(classId: Int) = server.state().find("otoClasses", "classId", classId)!!

    @Test
    fun studentWithoutAClassSeesTheApplyPage() {
        // Signs in with this phone number instead of the default account, an account the test
        // expects to have no class.
        logIn("13800000002")
        val home = home()
        // The apply status can only appear once the home data has arrived, so it is awaited; the
        // second check then reads the same screen immediately.
        assertTrue(waitUntil { screenTexts(home).contains(home.getString(R.string.course1v1_apply_status)) })
        assertTrue(screenTexts(home).contains("1v1服务"))
    }

    @Test
    fun homeShowsStatsBannerAndOneCardPerClass() {
        logIn()
        val home = home()
        // Both card fragments must exist, and the first must have a view, before the pager count
        // and the stats are read.
        assertTrue(waitUntil { cards(home).size == 2 && cards(home)[0].view != null })
        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.count)
        // type-2 lessons of the seed: one booked, one done of three, one waiting for confirmation
        assertEquals("1", home.findViewById<TextView>(R.id.tv_progress_left).text.toString())
        assertEquals("1/3", home.findViewById<TextView>(R.id.tv_progress_right).text.toString())
        assertTrue(screenTexts(home).contains("1 确认授课后，才能继续约课上课！"))

        // The destructuring relies on cards() sorting by class id, so studying is class 601 and
        // toFill is class 602.
        val (studying, toFill) = cards(home)
        assertTrue(waitUntil { texts(studying.requireView()).contains("已为你安排课程  (1)") })
        assertTrue(texts(studying.requireView()).containsAll(listOf("考研英语一对一-EO20250101", "赵敏", "查看进度", "英语")))
        assertEquals(View.VISIBLE, studying.requireView().findViewById<View>(R.id.image_chat).visibility)
        assertTrue(texts(toFill.requireView()).containsAll(listOf("考研政治一对一-EO20250102", "孙丽", "请完善个人信息")))

        toFill.requireView().findViewById<View>(R.id.tv_look_progress).performClick()
        // Consuming this intent here leaves the queue empty, so the later clicks are each checked
        // against their own start.
        val progress = nextStarted()!!
        assertEquals(StudyProcessActivity::class.java.name, progress.component!!.className)
        assertEquals(2, progress.getIntExtra("process", 0))
        assertEquals(602, progress.getIntExtra("otoId", 0))

        Thread.sleep(700) // past the single-click window
        // Both the header's right label and the header itself open lesson lists with EXTRA_TYPE 2,
        // the lesson type the stats above count.
        home.findViewById<View>(R.id.tv_right_label).performClick()
        val all = nextStarted()!!
        assertEquals(AllCourseActivity::class.java.name, all.component!!.className)
        assertEquals(2, all.getIntExtra(EXTRA_TYPE, 0))

        Thread.sleep(700)
        home.findViewById<View>(R.id.cl_header).performClick()
        val confirm = nextStarted()!!
        assertEquals(ConfirmCourseListActivity::class.java.name, confirm.component!!.className)
        assertEquals(2, confirm.getIntExtra(EXTRA_TYPE, 0))
    }

    @Test
    fun eachProgressStateShowsItsPage() {
        // The keys are (process, isSuccessed) pairs and the values are the strings each page must
        // show. Process 5 alone gives step 3, while process 5 with a result of 2 or 3 gives the
        // refund or the finish text. IntArray keys compare by identity, which does not matter here
        // because the map is only iterated.
        val pages = mapOf(
            intArrayOf(1, 0) to R.string.course1v1_step1, intArrayOf(4, 0) to R.string.course1v1_step2,
            intArrayOf(5, 0) to R.string.course1v1_step3, intArrayOf(6, 0) to R.string.course1v1_finish,
            intArrayOf(5, 2) to R.string.course1v1_refund, intArrayOf(5, 3) to R.string.course1v1_finish
        )
        for ((state, page) in pages) {
            val intent = Intent(RuntimeEnvironment.getApplication(), StudyProcessActivity::class.java)
                .putExtra("process", state[0]).putExtra("isSuccessed", state[1]).putExtra("otoId", 602)
            // Each state gets a fresh activity for class 602 without logging in. The assertion
            // message joins the state, for example "5, 2", so a failure names the state that
            // failed.
            val screen = Robolectric.buildActivity(StudyProcessActivity::class.java, intent).setup().get()
            assertTrue(state.joinToString(), screenTexts(screen).contains(screen.getString(page)))
        }
    }

    @Test
    fun aReusedProgressPageFillsInTheNewClass() {
        logIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), StudyProcessActivity::class.java)
            .putExtra("process", 1).putExtra("otoId", 601)
        val controller = Robolectric.buildActivity(StudyProcessActivity::class.java, intent).setup()
        // newIntent hands a second intent to the same running instance, as a reused activity would
        // receive it. The commit button must then carry 602 rather than the 601 the activity
        // started with.
        controller.newIntent(Intent(intent).putExtra("otoId", 602))
        // Idling the main looper runs the work the new intent posted before the button is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        controller.get().findViewById<View>(R.id.commitBTN).performClick()
        assertEquals(602, nextStarted()!!.getIntExtra("otoId", 0))
    }

    @Test
    fun enrolmentInfoIsSavedAndReadBack() {
        logIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), PerfectInfoActivity::class.java)
            .putExtra("stuId", 1001).putExtra("otoId", 602)
        val form = Robolectric.buildActivity(PerfectInfoActivity::class.java, intent).setup().get()
        // The name field is filled from the student's record after the form opens, so the test
        // waits for it before reading the prefilled school.
        assertTrue(waitUntil { form.findViewById<TextView>(R.id.nameET).text.toString() == "张晓明" })
        // prefilled from the student's record: school, major, year, exam status; the pickers for the rest
        assertEquals("北京师范大学", form.findViewById<EditText>(R.id.schoolET).text.toString())
        // Confirming each picker without moving it keeps its default choice, the value named in
        // the trailing comment.
        form.findViewById<View>(R.id.line_select_identity).performClick()
        clickInDialog("确定") // 在校
        form.findViewById<View>(R.id.line_select_education).performClick()
        clickInDialog("确定") // 专科
        form.findViewById<EditText>(R.id.majorET).setText("财务管理")
        val commit = form.findViewById<View>(R.id.commitBTN)
        // The commit button becomes enabled only after the required fields are set, which may
        // trail the setText calls, so it is awaited.
        assertTrue(waitUntil { commit.isEnabled })
        commit.performClick()

        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "提交用户信息成功" })
        // After a successful save the form opens the progress page at process 4, while the
        // server's class row holds currProcess 3.
        assertEquals(4, nextStarted()!!.getIntExtra("process", 0))
        assertEquals(3, State.num(otoClass(602), "currProcess", 0))

        // A second form on the same intent must read back what was saved, both the picker values
        // and the typed major.
        val again = Robolectric.buildActivity(PerfectInfoActivity::class.java, intent).setup().get()
        assertTrue(waitUntil { again.findViewById<EditText>(R.id.majorET).text.toString() == "财务管理" })
        assertTrue(screenTexts(again).containsAll(listOf("在校", "专科", "北京师范大学", "2026", "二战")))
    }

    @Test
    fun emptyRequiredFieldIsRefused() {
        logIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), PerfectInfoActivity::class.java)
            .putExtra("stuId", 1001).putExtra("otoId", 602)
        val form = Robolectric.buildActivity(PerfectInfoActivity::class.java, intent).setup().get()
        assertTrue(waitUntil { form.findViewById<TextView>(R.id.nameET).text.isNotEmpty() })
        form.findViewById<View>(R.id.line_select_identity).performClick()
        clickInDialog("确定")
        form.findViewById<View>(R.id.line_select_education).performClick()
        clickInDialog("确定")
        val commit = form.findViewById<View>(R.id.commitBTN)
        assertTrue(waitUntil { commit.isEnabled })

        // Clearing the school disables the button again. The click below still reaches the form's
        // own check, which answers with a toast and opens no dialog.
        form.findViewById<EditText>(R.id.schoolET).setText("")
        assertTrue(waitUntil { !commit.isEnabled })
        commit.performClick()
        // A condition that never holds turns waitUntil into a plain wait, giving any late toast or
        // dialog time to appear before the checks.
        waitUntil(300) { false }
        assertEquals("毕业院校不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
        // A refused save must leave the class at currProcess 2 and write no otoStudents row.
        assertEquals(2, State.num(otoClass(602), "currProcess", 0))
        assertTrue(server.state().rows("otoStudents").isEmpty())
    }

    /** Taps the view showing [text] in the dialog on top. */
    private fun clickInDialog(text: String) {
        // Picks the last dialog that is still showing, so a picker opened over another dialog is
        // the one tapped. The lookup fails when no dialog shows.
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing }
        val found = ArrayList<View>()
        dialog.window!!.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // first() throws when no view in the dialog carries the text, which fails the test at the
        // tap.
        found.first().performClick()
        // The short wait lets the dialog close and its callbacks run before the next step touches
        // the form.
        waitUntil(100) { false }
    }
}
