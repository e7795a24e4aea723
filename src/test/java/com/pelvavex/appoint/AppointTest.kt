/*
 * Runs the appointment screens with Robolectric against the server state, each test logging in
 * first. Tests shift or edit lesson rows in server.state(), such as times, status and the online
 * flag, then open screens with open or follow the screen the app itself started with openStarted.
 * Since answers reach the main thread later, every check on data from the server goes through
 * waitUntil. Each controller built by open is kept in opened and torn down, newest first, after
 * the test, so no screen stays registered on EventBus into the next one.
 */
package com.pelvavex.appoint

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.pelvavex.adjust.view.AdjustIndexActivity
import com.pelvavex.appoint.view.activity.AbsenceActivity
import com.pelvavex.appoint.view.activity.AllCourseActivity
import com.pelvavex.appoint.view.activity.AppointChangelistActivity
import com.pelvavex.appoint.view.activity.AppointCourseActivity
import com.pelvavex.appoint.view.activity.AppointmentCourseDetailActivity
import com.pelvavex.appoint.view.activity.CancelAppointDetailActivity
import com.pelvavex.appoint.view.activity.ConfirmCourseGiveUpDetailActivity
import com.pelvavex.appoint.view.activity.ConfirmCourseListActivity
import com.pelvavex.appoint.view.activity.ConfirmSubscribeCourseActivity
import com.pelvavex.appoint.view.activity.MyCourseActivity
import com.pelvavex.appoint.view.activity.TeachPlanActivity
import com.pelvavex.appoint.view.fragment.AlreadySubscribeCourseFragment
import com.pelvavex.appoint.view.fragment.BaseSubscribedCourseListFragment
import com.pelvavex.appoint.view.fragment.ConfirmCourseFragment
import com.pelvavex.appoint.view.fragment.FinishCourseFragment
import com.pelvavex.appoint.view.fragment.viewmodel.CourseSubscribeVm
import com.pelvavex.appoint.view.viewdata.CourseInfo
import com.pelvavex.live.ShadowWhiteBoardView
import com.pelvavex.live.bean.ZGLEnumVideoType
import com.pelvavex.live.biz.ZGLLiveActivity
import com.pelvavex.message.ui.ChatActivity
import com.pelvavex.postgrad.student.AppTest
import com.pelvavex.router.EXTRA_BUSINESSID
import com.pelvavex.router.EXTRA_SUBJECTID
import com.pelvavex.router.EXTRA_SUBJECTNAME
import com.pelvavex.router.EXTRA_TABTYPE
import com.pelvavex.router.EXTRA_TYPE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.State
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** The appoint module against the server stand-in, logged in as student 1001 (business 501, adjust type 1). */
class AppointTest : AppTest() {
    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Controllers in the order they were opened.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Screens of this test leave EventBus (a process-wide bus) when the test ends. */
    @After
    fun closeScreens() = opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }

    private fun <A : Activity> open(cls: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    private fun <A : Activity> openStarted(cls: Class<A>): A {
        var intent: Intent? = null // the answer that starts it may still be on its way to the main thread
        // nextStartedActivity removes the intent from the queue; also keeps it once one has
        // arrived.
        waitUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        // A screen other than the expected one fails here, before it is built.
        assertEquals(cls.name, intent?.component?.className)
        return open(cls, intent!!)
    }

    /**
     * !! fails the test when the lesson is not in the server state.
     */
    private fun lesson(id: Int): JsonObject = server.state().find("lessons", "id", id)!!

    private fun <F : Fragment> Activity.fragment(cls: Class<F>): F =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance(cls).first()

    private fun BaseSubscribedCourseListFragment.lessonIds() =
        mViewModel.vmList.filterIsInstance<CourseInfo>().map { it.origin.id }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** Lays the list out and gives its row that shows [text] on screen (a hidden list shows none). */
    private fun BaseSubscribedCourseListFragment.shownRow(text: String): View {
        val list = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // measure(0, 0) passes UNSPECIFIED in both directions; the layout into 1080 by 2400
        // creates the rows that fit.
        list.measure(0, 0); list.layout(0, 0, 1080, 2400)
        val found = ArrayList<View>().also { list.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        var row = found.firstOrNull { it.isShown } ?: throw AssertionError("no row shows $text")
        // Climbs from the matching text to the list's direct child, which is the row.
        while (row.parent !== list) row = row.parent as View
        return row
    }

    /** Taps the view showing [text] in the dialog on top (QMUI dialog actions, list rows). */
    private fun clickInDialog(text: String) {
        // The last dialog that is still showing is the one on top.
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing }
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target = find(dialog.window!!.decorView)!!
        // Climbs to the nearest clickable ancestor, since the matched text view may not handle
        // clicks itself; it stops at the root.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    private fun moveLesson(id: Int, fromNowMinutes: Int, minutes: Int) {
        // For example, fromNowMinutes 30 and minutes 60 give start = now + 1,800,000 ms and end =
        // start + 3,600,000 ms.
        val start = System.currentTimeMillis() + fromNowMinutes * 60_000L
        lesson(id).addProperty("startTime", start)
        lesson(id).addProperty("endTime", start + minutes * 60_000L)
    }

    @Test
    fun hubListsBookedThenFinishedLessonsAndPagesOn() {
        logIn()
        // 2 booked lessons in the seed, 15 more: a second page
        repeat(15) { i ->
            server.state().insert("lessons", lesson(6).deepCopy().apply { addProperty("startTime", State.dayAt(10 + i, 9, 0)); addProperty("endTime", State.dayAt(10 + i, 10, 0)) })
        }
        // as Mine opens it
        ARouter.getInstance().build("/module_appoint/AllCourseActivity")
            .withInt(EXTRA_BUSINESSID, 501).withInt(EXTRA_TYPE, 1).withInt(EXTRA_TABTYPE, 0).navigation()
        // The ARouter navigation above starts the hub; openStarted takes its intent and builds it.
        val hub = openStarted(AllCourseActivity::class.java)
        waitUntil { hub.supportFragmentManager.fragments.any { it is AlreadySubscribeCourseFragment } }
        val booked = hub.fragment(AlreadySubscribeCourseFragment::class.java)
        // The first page holds 15 of the 17 booked lessons, with seed lessons 5 and 6 first.
        assertTrue(waitUntil { booked.lessonIds().size == 15 })
        assertEquals(listOf(5, 6), booked.lessonIds().take(2))
        // shownRow throws unless a shown row carries this title, so the call itself is the check.
        booked.shownRow("工商管理MBA/管理学原理")
        // loadData(false) asks for the next page rather than a reload, which brings the count to
        // 17.
        booked.loadMoreHelper.loadData(false)
        assertTrue(waitUntil { booked.lessonIds().size == 17 })

        // Page 1 of the pager is the finished tab.
        hub.mBinding.viewPager.currentItem = 1
        waitUntil { hub.supportFragmentManager.fragments.any { it is FinishCourseFragment } }
        val finished = hub.fragment(FinishCourseFragment::class.java)
        // Finished lessons come newest first, 2 before 1.
        assertTrue(waitUntil { finished.lessonIds() == listOf(2, 1) })
        assertEquals("查看回放", finished.shownRow("会计专硕MPAcc/财务管理").findViewById<TextView>(R.id.tv_action).text.toString())
    }

    @Test
    fun confirmingATaughtLessonRemovesItFromTheAwaitingList() {
        logIn()
        val list = open(ConfirmCourseListActivity::class.java, Intent(app, ConfirmCourseListActivity::class.java)
            .putExtra(EXTRA_BUSINESSID, 501).putExtra(EXTRA_TYPE, 1).putExtra("studentId", 1001))
        val awaiting = list.fragment(ConfirmCourseFragment::class.java)
        // Lesson 3 is the only one awaiting confirmation.
        assertTrue(waitUntil { awaiting.lessonIds() == listOf(3) })

        awaiting.shownRow("工商管理MBA/管理学原理").findViewById<View>(R.id.tv_action).performClick()
        val detail = openStarted(ConfirmCourseGiveUpDetailActivity::class.java)
        assertTrue(waitUntil { detail.mBinding.commonTB.titleText.toString() == "确认授课" })
        detail.click(R.id.commitBTN)
        clickInDialog("确认")
        assertTrue(waitUntil { awaiting.lessonIds().isEmpty() })
        // The confirm is stored on the server as status 7 for lesson 3.
        assertEquals(7, State.num(lesson(3), "status", 0))
        assertTrue(screenTexts(detail).contains("已完成"))
    }

    private fun searchSubject11(): AppointCourseActivity {
        val search = open(AppointCourseActivity::class.java, Intent(app, AppointCourseActivity::class.java)
            .putExtra(EXTRA_BUSINESSID, 501).putExtra(EXTRA_TYPE, 1).putExtra(EXTRA_SUBJECTID, 11).putExtra(EXTRA_SUBJECTNAME, "会计专硕MPAcc"))
        // The date strip offers seven days.
        assertTrue(waitUntil { search.mBinding.dateRv.adapter!!.itemCount == 7 })
        // today has no free time: its (empty) list has come back
        assertTrue(waitUntil { search.mBinding.vm!!.loading.value == -2 })
        // Laid out so the callers can reach the seven date children.
        search.mBinding.dateRv.measure(0, 0); search.mBinding.dateRv.layout(0, 0, 2000, 200)
        return search
    }

    @Test
    fun slotSearchListsThatDaysFreeTeachers() {
        logIn()
        val search = searchSubject11()
        // the red dot marks the days with free time: tomorrow and in three days
        val dots = (0 until 7).map { (search.mBinding.dateRv.getChildAt(it) as android.view.ViewGroup).getChildAt(2).visibility == View.VISIBLE }
        assertEquals(listOf(false, true, false, true, false, false, false), dots)

        // Child 1 is tomorrow, which has free time.
        search.mBinding.dateRv.getChildAt(1).performClick()
        assertTrue(waitUntil { search.mBinding.courseRv.adapter!!.itemCount == 1 })
        search.mBinding.courseRv.measure(0, 0); search.mBinding.courseRv.layout(0, 0, 1000, 2000)
        val texts = screenTexts(search)
        assertTrue(texts.contains("陈静（全职）") && texts.contains("上课时间   09:00~13:00") && texts.contains("13"))
    }

    @Test
    fun twoRefreshesBackToBackListEachFreeTeacherOnce() {
        logIn()
        val search = searchSubject11()
        search.mBinding.dateRv.getChildAt(1).performClick()
        assertTrue(waitUntil { search.mBinding.courseRv.adapter!!.itemCount == 1 })
        search.onRefresh()
        // The second refresh goes out before the first answer comes back.
        search.onRefresh() // before the first answer
        // The result is ignored: the wait is meant to run its full 3000 ms so both answers arrive,
        // and the list must then still hold one teacher, not two.
        waitUntil(3000) { search.mBinding.courseRv.adapter!!.itemCount > 1 }
        assertEquals(1, search.mBinding.courseRv.adapter!!.itemCount)
    }

    @Test
    fun bookingTakesContiguousPiecesAndTheDetailShowsIt() {
        logIn()
        // Tomorrow's date as yyyy-MM-dd, for the repo query after booking.
        val day = SimpleDateFormat("yyyy-MM-dd").format(Date(State.dayAt(1, 0, 0)))
        val search = searchSubject11()
        search.mBinding.dateRv.getChildAt(1).performClick()
        assertTrue(waitUntil { search.mBinding.courseRv.adapter!!.itemCount == 1 })
        search.mBinding.courseRv.measure(0, 0); search.mBinding.courseRv.layout(0, 0, 1000, 2000)
        search.mBinding.courseRv.getChildAt(0).findViewById<View>(R.id.tv_action).performClick()
        val booking = openStarted(ConfirmSubscribeCourseActivity::class.java)
        val pop = booking.selectFreeTimePop
        // Four pieces come back, and the last cannot be chosen.
        assertTrue(waitUntil { pop.vmList.size == 4 })
        assertFalse(pop.vmList[3].canSelect)

        // A bare View carrying the row's id cl_item is passed as the clicked view.
        val row = View(app).apply { id = R.id.cl_item }
        pop.onItemClick(row, pop.vmList[0])
        // Piece 2 after piece 0 skips piece 1, so it is refused with the toast below and stays
        // unselected.
        pop.onItemClick(row, pop.vmList[2])
        assertEquals("课程必须连续选择", ShadowToast.getTextOfLatestToast())
        assertFalse(pop.vmList[2].select.get())
        // Pieces 0 and 1 are next to each other, so the time becomes "09:00~11:00".
        pop.onItemClick(row, pop.vmList[1])
        pop.mBinding.tvCustomConfirm.performClick()
        assertTrue(waitUntil { booking.mBinding.item!!.appointmentTime.get() == "09:00~11:00" })

        booking.click(R.id.line_select_course)
        clickInDialog("确定") // the wheel stands at the first course, 财务管理
        assertTrue(waitUntil { booking.mBinding.commitBTN.isEnabled })
        booking.click(R.id.commitBTN)
        clickInDialog("预约")
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "预约成功" })

        // the two pieces are taken: a new search offers one hour, and they can't be chosen again
        val again = GlobalContext.get().get<com.pelvavex.appoint.model.repo.AppointRepo>()
            .getReducibleCourseList(11, day, "501", 1).blockingGet().data!!.single()
        assertEquals(1, again.classHour)
        val booked = server.state().rows("lessons").last()
        // The new lesson row carries the two booked pieces as totalLesson 2.
        assertEquals(2, State.num(booked, "totalLesson", 0))

        val detail = open(AppointmentCourseDetailActivity::class.java, Intent(app, AppointmentCourseDetailActivity::class.java)
            .putExtra("lessonId", State.num(booked, "id", 0)))
        assertTrue(waitUntil { screenTexts(detail).contains("财务管理") })
        assertTrue(screenTexts(detail).containsAll(listOf("已预约", "陈静", "线上", "09:00 - 11:00", "2课时")))
    }

    @Test
    fun cancelNeedsAReasonThenShowsWhoCancelledAndWhy() {
        logIn()
        val detail = open(AppointmentCourseDetailActivity::class.java, Intent(app, AppointmentCourseDetailActivity::class.java)
            .putExtra(EXTRA_BUSINESSID, 501).putExtra(EXTRA_TYPE, 1).putExtra("lessonId", 6))
        assertTrue(waitUntil { screenTexts(detail).contains("审计") })
        detail.click(R.id.cancel_tv)
        val dialog = ShadowDialog.getLatestDialog()
        val reason = dialog.findViewById<EditText>(R.id.remarkEt)
        // An empty reason is refused with a toast.
        dialog.findViewById<View>(R.id.confirmTv).performClick()
        assertEquals("请填写取消原因", ShadowToast.getTextOfLatestToast())
        // The back key is consumed and the dialog stays open.
        assertTrue(dialog.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) && dialog.isShowing)
        reason.setText("很".repeat(101))
        // 101 characters show as "100/100", so input is capped at 100.
        assertEquals("100/100", dialog.findViewById<TextView>(R.id.tv_progress).text.toString())
        reason.setText("时间冲突")
        dialog.findViewById<View>(R.id.confirmTv).performClick()
        // The cancel is stored as status 1 on lesson 6.
        assertTrue(waitUntil { State.num(lesson(6), "status", 0) == 1 })

        val cancelled = openStarted(CancelAppointDetailActivity::class.java)
        assertTrue(waitUntil { screenTexts(cancelled).contains("时间冲突") })
        assertTrue(screenTexts(cancelled).containsAll(listOf("学生取消", "张晓明")))
        // The detail screen finishes once the cancel detail opens.
        assertTrue(detail.isFinishing)
    }

    @Test
    fun monthRecordCountsTheServersMonthAndStopsAtThisMonth() {
        logIn()
        val page = open(AppointChangelistActivity::class.java, Intent(app, AppointChangelistActivity::class.java).putExtra(EXTRA_TYPE, 1))
        // Midnight on the first of the current month.
        val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        fun expect(from: Calendar) {
            val to = (from.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
            // Counts lessons of student 1001 and type 1 starting within [from, to) that have
            // status 1 or 2 or an error type from 3 to 6; the absences are those with error type 4
            // to 6.
            val rows = server.state().rows("lessons").filter {
                State.num(it, "stuId", 0) == 1001 && State.num(it, "type", 0) == 1 &&
                    State.time(it, "startTime") in from.timeInMillis until to.timeInMillis &&
                    (State.num(it, "status", 0) in 1..2 || State.num(it.getAsJsonObject("error"), "errorType", 0) in 3..6)
            }
            val absent = rows.count { State.num(it.getAsJsonObject("error"), "errorType", 0) in 4..6 }
            assertTrue(waitUntil { page.mBinding.tipTv.text.toString() == "本月共取消约课${rows.size}次，其中包含" })
            assertEquals("缺勤${absent}次", page.mBinding.tipAbsenceTv.text.toString())
            assertEquals(rows.size, page.mBinding.changelistRv.adapter!!.itemCount)
        }
        val yyyyMM = SimpleDateFormat("yyyy-MM")
        expect(month)
        // At the current month the right arrow does not move on, so the date stays put.
        page.click(R.id.right_iv)
        assertEquals(yyyyMM.format(month.time), page.mBinding.dateTv.text.toString())
        // The left arrow goes back one month.
        page.click(R.id.left_iv)
        month.add(Calendar.MONTH, -1)
        assertEquals(yyyyMM.format(month.time), page.mBinding.dateTv.text.toString())
        expect(month)
        page.click(R.id.right_iv)
        month.add(Calendar.MONTH, 1)
        // The condition never holds, so this waits out the full time and lets queued answers
        // finish before the next click.
        waitUntil { false }
        // Back at the current month, another right click still leaves the date there.
        page.click(R.id.right_iv)
        assertEquals(yyyyMM.format(month.time), page.mBinding.dateTv.text.toString())
    }

    @Test
    fun signInBeforeTheWindowShowsTheTipInsideItMarksSigned() {
        logIn()
        fun detail() = open(AppointmentCourseDetailActivity::class.java, Intent(app, AppointmentCourseDetailActivity::class.java)
            .putExtra("lessonId", 6)).also { d -> assertTrue(waitUntil { screenTexts(d).contains("签到") }) }
        val early = detail()
        early.click(R.id.commitBTN)
        // At its seeded time lesson 6 is outside the hour before it starts, so the tip shows and
        // no register time is written.
        assertTrue(screenTexts(early).contains("课前1小时内才可以签到"))
        assertEquals(0L, State.time(lesson(6), "studentRegisterTime"))

        // Starting in 30 minutes puts the lesson inside the sign-in hour.
        moveLesson(6, 30, 60)
        val inTime = detail()
        inTime.click(R.id.commitBTN)
        // A successful sign-in finishes the detail screen.
        assertTrue(waitUntil { inTime.isFinishing })
        assertTrue(State.time(lesson(6), "studentRegisterTime") > 0L)
    }

    @Test
    fun enteringTheClassroomEarlyShowsTheTipInTimeOpensTheRoom() {
        logIn()
        // 120 minutes ahead is outside the hour before the lesson.
        moveLesson(5, 120, 50)
        val detail = open(AppointmentCourseDetailActivity::class.java, Intent(app, AppointmentCourseDetailActivity::class.java)
            .putExtra("lessonId", 5))
        assertTrue(waitUntil { screenTexts(detail).contains("进入教室") })
        detail.click(R.id.commitBTN)
        assertTrue(screenTexts(detail).contains("课前1小时内才可以进入教室"))

        // inside the hour the room's sign from the server opens the small-class room
        moveLesson(5, 30, 50)
        val inTime = open(AppointmentCourseDetailActivity::class.java, Intent(app, AppointmentCourseDetailActivity::class.java)
            .putExtra("lessonId", 5))
        assertTrue(waitUntil { screenTexts(inTime).contains("进入教室") })
        inTime.click(R.id.commitBTN)
        // peek leaves the intent queued for the check on the next line.
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity()?.getStringExtra("intent_pwd") == "room-5-1001" })
        // The room opens as a small class; nextStartedActivity takes the intent off the queue.
        assertEquals(ZGLEnumVideoType.SMALLCLASS, shadowOf(app).nextStartedActivity.getSerializableExtra("intent_type"))
    }

    @Test
    fun absenceDetailShowsTheException() {
        logIn()
        val absence = open(AbsenceActivity::class.java, Intent(app, AbsenceActivity::class.java).putExtra("lessonId", 9))
        assertTrue(waitUntil { screenTexts(absence).contains("学生未到课") })
        assertTrue(screenTexts(absence).containsAll(listOf("已取消", "学生缺勤", "陈静", "1课时")))
    }

    @Test
    fun timetableShowsTheSubjectsHoursAndTheTeachingPlanItsPlan() {
        logIn()
        val timetable = open(MyCourseActivity::class.java, Intent(app, MyCourseActivity::class.java).putExtra(EXTRA_BUSINESSID, 501)
            .putExtra(EXTRA_TYPE, 1).putExtra(EXTRA_SUBJECTID, 11).putExtra(EXTRA_SUBJECTNAME, "会计专硕MPAcc"))
        // The hour progress comes from the server's package for subject 11.
        assertTrue(waitUntil { timetable.mBinding.vm!!.mCourseHour.get() == "4/20课时" })
        val booked = timetable.fragment(AlreadySubscribeCourseFragment::class.java)
        assertTrue(waitUntil { booked.lessonIds() == listOf(6) })
        booked.shownRow("会计专硕MPAcc/审计")

        timetable.click(R.id.planTv)
        val plan = openStarted(TeachPlanActivity::class.java)
        assertTrue(waitUntil { screenTexts(plan).contains("财务报表分析") })
        assertEquals("会计专硕MPAcc/财务管理", plan.mBinding.vm!!.mSubjectName.get())
    }

    @Test
    fun coursePackagesShowTheirStateAndHours() {
        logIn()
        val vm = GlobalContext.get().get<CourseSubscribeVm>()
        val cards = vm.getSubcribleCourseList(501, 1).blockingGet().data!!.map { vm.convertToViewData(it) }
        // Each package becomes a card; the third offers no action and shows its right-hand status
        // instead.
        assertEquals(listOf("继续预约", "继续预约", ""), cards.map { it.actionShow.get() })
        assertEquals("4/20 课时", cards[0].hourProgress)
        assertEquals(View.VISIBLE, cards[2].rightStatusVisiable.get())
    }

    @Test
    fun teacherChatAndStudyManagerContactOpenTheirChats() {
        logIn()
        fun chatWith(): Pair<String?, String?> {
            var open: Intent? = null
            assertTrue(waitUntil { shadowOf(app).nextStartedActivity?.also { open = it } != null })
            // The chat intent is resolved through the package manager, and it must resolve to
            // ChatActivity.
            assertEquals(ChatActivity::class.java.name, app.packageManager.resolveActivity(open!!, 0)!!.activityInfo.name)
            // The chat target and title come from the intent's data Uri query.
            return open!!.data!!.getQueryParameter("targetId") to open!!.data!!.getQueryParameter("title")
        }
        val detail = open(AppointmentCourseDetailActivity::class.java, Intent(app, AppointmentCourseDetailActivity::class.java).putExtra("lessonId", 5))
        assertTrue(waitUntil { screenTexts(detail).contains("刘伟") })
        detail.click(R.id.re_connect_teacher)
        assertEquals("1_202" to "刘伟", chatWith())

        // the course home's "联系您的学管师" (ConnectTeacherHelper): the study manager the server links first
        val home = open(AdjustIndexActivity::class.java, Intent(app, AdjustIndexActivity::class.java).putExtra("studentId", 1001))
        assertTrue(waitUntil { home.fragment?.view != null && screenTexts(home).contains("2/6") })
        val contact = home.findViewById<TextView>(R.id.tv_connect_service)
        (contact.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java) }.first().onClick(contact)
        assertEquals("1_201" to "陈静", chatWith())
    }

    @Test
    @Config(shadows = [ShadowWhiteBoardView::class])
    fun playbackIsRefusedOnTheLessonsDayAndLaterPlaysTheRecording() {
        logIn()
        // lesson 2, online, taught today
        lesson(2).addProperty("online", true)
        // Lesson 2 runs from today 00:00 to 00:05.
        lesson(2).addProperty("startTime", State.dayAt(0, 0, 0))
        lesson(2).addProperty("endTime", State.dayAt(0, 0, 5))
        ARouter.getInstance().build("/module_appoint/AllCourseActivity")
            .withInt(EXTRA_BUSINESSID, 501).withInt(EXTRA_TYPE, 1).withInt(EXTRA_TABTYPE, 1).navigation()
        val hub = openStarted(AllCourseActivity::class.java)
        waitUntil { hub.supportFragmentManager.fragments.any { it is FinishCourseFragment } }
        val finished = hub.fragment(FinishCourseFragment::class.java)
        assertTrue(waitUntil { finished.lessonIds() == listOf(2, 1) })
        fun playBack(title: String) = finished.shownRow(title).findViewById<View>(R.id.tv_action).performClick()

        playBack("会计专硕MPAcc/审计")
        // For a lesson taught today, playback shows the tip and starts no activity.
        assertTrue(screenTexts(hub).contains("视频正在录制中，请耐心等待"))
        assertEquals(null, shadowOf(app).peekNextStartedActivity())

        // lesson 1, online, a week ago: its recording plays
        playBack("会计专硕MPAcc/财务管理")
        // peek leaves the intent queued so openStarted can open the room below.
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity()?.getStringExtra("intent_pwd") == "playback-1-1001" })
        assertEquals(ZGLEnumVideoType.SC_PLAYBACK, shadowOf(app).peekNextStartedActivity().getSerializableExtra("intent_type"))
        val room = openStarted(ZGLLiveActivity::class.java)
        assertTrue(waitUntil { screenTexts(room).contains("会计专硕MPAcc 财务管理") })
    }
}
