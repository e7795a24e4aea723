/*
 * Runs the small-class room through the app's own lesson screen, against the stub server and MQTT
 * broker, on a 360 by 760 dp screen. enter logs in and moves the seeded lesson and room start to
 * half an hour from now. It then opens the booked-lessons screen, clicks the lesson row's action
 * and builds ZGLLiveActivity from the intent that click started. A broker client acting as the
 * teacher publishes answers and chat, and listens on rtc_server for the call signals the room
 * sends. leave disconnects both clients after each test.
 */
package com.pelvavex.live

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.jyall.base.util.CommonUtils
import com.pelvavex.appoint.view.activity.MyCourseActivity
import com.pelvavex.appoint.view.fragment.AlreadySubscribeCourseFragment
import com.pelvavex.appoint.view.viewdata.CourseInfo
import com.pelvavex.live.biz.ZGLLiveActivity
import com.pelvavex.live.biz.smallclass.ui.ZGLScChatImplFragment
import com.pelvavex.live.biz.smallclass.ui.ZGLScChatPmImplFragment
import com.pelvavex.live.util.ZGLMqttManager
import com.pelvavex.live.view.ZGLSCTeacherView
import com.pelvavex.live.view.ZGLScModeLeadCallView
import com.pelvavex.live.view.ZGLScModeLeadlessCallView
import com.pelvavex.postgrad.student.AppTest
import com.pelvavex.router.EXTRA_BUSINESSID
import com.pelvavex.router.EXTRA_SUBJECTID
import com.pelvavex.router.EXTRA_SUBJECTNAME
import com.pelvavex.router.EXTRA_TYPE
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.State

/**
 * The small-class room (SMALLCLASS) of lesson 5 (room 880005, teacher 刘伟, a lead room) or of lesson 103 (room 880103,
 * without a lead teacher), entered by student 1001 from the lesson's row, on a phone-sized screen.
 */
@Config(qualifiers = "w360dp-h760dp")
class LiveSmallClassTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by teacher() and disconnected in leave, so a test that fails midway still closes it.
     */
    private var teacher: MqttClient? = null

    @After
    fun leave() {
        teacher?.disconnect()
        ZGLMqttManager.getInstance(null).disconnect()
    }

    /**
     * Waits up to 10 seconds using the shared helper that pumps the main looper.
     */
    private fun until(cond: () -> Boolean) = com.pelvavex.live.waitUntil(10, cond)

    /**
     * True once any text on screen contains text as a substring.
     */
    private fun shows(room: ZGLLiveActivity, text: String) = until { screenTexts(room).any { text in it } }

    /** The booked lesson's 进入教室, half an hour before class (the room's start with it). */
    private fun enter(lessonId: Int = 5, roomNum: String = "880005"): ZGLLiveActivity {
        logIn()
        // Start is 30 minutes (1,800,000 ms) from now and the lesson lasts 50 minutes. The room
        // can therefore be entered while class has not begun, which the PPT tile reports.
        val start = System.currentTimeMillis() + 30 * 60_000L
        val lesson = server.state().find("lessons", "id", lessonId)!!.apply { addProperty("startTime", start); addProperty("endTime", start + 50 * 60_000L) }
        val liveRoom = server.state().find("liveRooms", "room_num", roomNum)!!.apply { addProperty("start_time", start) }
        // The lesson screen gets the seeded lesson's business id, type, subject id and subject
        // name as the router extras.
        val timetable = Robolectric.buildActivity(MyCourseActivity::class.java, Intent(app, MyCourseActivity::class.java)
            .putExtra(EXTRA_BUSINESSID, State.num(lesson, "businessId", 0)).putExtra(EXTRA_TYPE, State.num(lesson, "type", 0))
            .putExtra(EXTRA_SUBJECTID, State.num(lesson, "subjectId", 0)).putExtra(EXTRA_SUBJECTNAME, State.str(lesson, "subjectName"))).setup().get()
        val booked = timetable.supportFragmentManager.fragments.filterIsInstance<AlreadySubscribeCourseFragment>().first()
        var row: CourseInfo? = null
        // The booked list loads asynchronously; the row whose origin id equals lessonId is
        // captured once it appears.
        assertTrue(until { booked.mViewModel.vmList.filterIsInstance<CourseInfo>().firstOrNull { it.origin.id == lessonId }?.also { row = it } != null })
        // onItemClick is given a new View carrying the tv_action id, which takes the path that
        // enters the room.
        booked.onItemClick(View(app).apply { id = R.id.tv_action }, row!!)
        var intent: Intent? = null
        // The room intent may start only after network work, so it is polled for.
        assertTrue(until { shadowOf(app).nextStartedActivity?.also { intent = it } != null })
        val room = Robolectric.buildActivity(ZGLLiveActivity::class.java, intent).setup().get()
        // The room counts as loaded when the seeded room name is on screen.
        assertTrue(until { screenTexts(room).contains(State.str(liveRoom, "room_name")) })
        return room
    }

    private fun teacher(room: ZGLLiveActivity): MqttClient {
        teacher = MqttClient(server.liveBroker(), "teacher", MemoryPersistence()).apply { connect() }
        assertTrue(until { ZGLMqttManager.getInstance(room).isConnected })
        return teacher!!
    }

    /** The call topic's signals (the teacher's program hears them). */
    private fun signals(room: ZGLLiveActivity): List<String> =
        mutableListOf<String>().also { got -> teacher(room).subscribe("rtc_server") { _, m -> synchronized(got) { got += String(m.payload) } } }

    /**
     * Matches the action key in the raw JSON text, for example "action":"publish". It reads under
     * the list's lock because the MQTT thread appends to it.
     */
    private fun List<String>.has(action: String) = synchronized(this) { any { "\"action\":\"$action\"" in it } }

    /** The teacher's answer on the room's topic: [state] 1 on stage, 2 off. */
    private fun answer(room: String, state: Int, num: Int = 0) = teacher!!.publish("room/$room",
        """{"code":117,"data":{"uuid":"1001","nickname":"张晓明","num":$num,"state":$state}}""".toByteArray(), 1, false)

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** A tap (the action view's guard against a double tap reads a process-wide clock this test host resets). */
    private fun tap(v: View) {
        // setLong(null, 0) writes the static field, so the next click looks far apart from any
        // earlier one.
        CommonUtils::class.java.getDeclaredField("sLastClickTime").apply { isAccessible = true }.setLong(null, 0)
        v.performClick()
    }

    @Test
    fun enteringFromALessonRowShowsTheTeacherAndPptTilesInTheRoomsStates() {
        val room = enter()
        assertTrue(until { screenTexts(room).contains("讲师:刘伟") })
        // the teacher streams (seed): the teacher's picture, no cover
        val teacherTile = room.findViewById<ZGLSCTeacherView>(R.id.view_teacher)
        // The teacher tile gets a render surface once the seeded teacher stream is attached, and
        // no state cover shows.
        assertTrue(until { teacherTile.callView.hasSurfaceRenderView() })
        assertFalse(teacherTile.callView.coverView.containerStateCover.isShown)
        // class begins in half an hour
        val ppt = room.findViewById<View>(R.id.view_ppt).findViewById<TextView>(R.id.tv_state_desc)
        assertTrue(ppt.isShown)
        assertEquals("直播未开始", ppt.text.toString())
    }

    @Test
    fun theMicrophoneAndCameraSwitchesReachTheServerAndGoBackWhenItRefuses() {
        val room = enter()
        val action = room.findViewById<View>(R.id.view_action)
        // Compares the resource id each drawable was created from, so the icon state is checked
        // without reading pixels.
        fun icon(id: Int) = shadowOf(action.findViewById<ImageView>(id).drawable).createdFromResId
        // Reads the stored device row. The result is -1 if the field is absent, and null if there
        // is no row or more than one.
        fun held(device: String) = server.state().rows("liveEquipments").singleOrNull()?.let { State.num(it, device, -1) }
        // entering reports the devices: off, as no permission is granted
        assertTrue(until { held("microphone") == 0 && held("camera") == 0 })
        tap(action.findViewById(R.id.container_audio))
        // The microphone switch must reach the server as 1 and show the on icon.
        assertTrue(until { held("microphone") == 1 })
        assertEquals(R.mipmap.zgl_ic_smallclass_stu_audio, icon(R.id.iv_audio))
        // room 880005 allows no camera
        tap(action.findViewById(R.id.container_camera))
        // The camera icon first changes locally, then returns to the off icon when the server
        // refuses. The stored camera value stays 0.
        assertEquals(R.mipmap.zgl_ic_smallclass_stu_camera, icon(R.id.iv_camera))
        assertTrue(until { icon(R.id.iv_camera) == R.mipmap.zgl_ic_smallclass_stu_camera_off })
        assertEquals(listOf(1, 0), listOf(held("microphone"), held("camera")))
    }

    @Test
    fun aMessageTypedInTheSmallClassInputGoesOutOnTheChatTopicAndATeachersShows() {
        val room = enter()
        val received = mutableListOf<String>()
        teacher(room).subscribe("chat/880005") { _, m -> synchronized(received) { received += String(m.payload) } }
        // Clicking the bar's message field opens the chat fragment's input and focuses its edit
        // text.
        room.findViewById<View>(R.id.view_sc_input).findViewById<View>(R.id.et_msg).performClick()
        val input = fragments(room.supportFragmentManager).filterIsInstance<ZGLScChatImplFragment>().first().inputView
        assertTrue(input.editText.hasFocus())
        input.editText.setText("老师好")
        input.findViewById<View>(R.id.tv_btn).performClick()
        assertTrue(until { synchronized(received) { received.any { "老师好" in it && "张晓明" in it } } })
        teacher!!.publish("chat/880005", """{"nickname":"刘伟","time":"2026-12-17 19:00:00","user_type":"teacher","uuid":"t-202",
            "content":[{"data":"同学们好","type":"text"}]}""".toByteArray(), 1, false)
        assertTrue(shows(room, "刘伟：同学们好"))
    }

    @Test
    fun thePmTabConversesWithATeacher() {
        val room = enter()
        room.findViewById<View>(R.id.view_sc_input).findViewById<View>(R.id.menu_pm).performClick()
        val teachers = room.findViewById<View>(R.id.fl_pm).findViewById<RecyclerView>(R.id.recycler_view)
        // childCount counts laid-out rows; one teacher row is expected.
        assertTrue(until { teachers.childCount == 1 })
        teachers.getChildAt(0).performClick()
        val list = room.findViewById<View>(R.id.fl_pm_detail).findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(shows(room, "课上有问题可以私聊我"))
        val pm = fragments(room.supportFragmentManager).filterIsInstance<ZGLScChatPmImplFragment>().first()
        pm.inputView.editText.setText("第三题怎么做")
        pm.inputView.findViewById<View>(R.id.tv_btn).performClick()
        // One existing message plus the sent one gives two rows. The sent one is stored at index
        // 1, addressed to t-202.
        assertTrue(until { list.adapter?.itemCount == 2 })
        assertEquals("t-202", State.str(server.state().rows("livePmMessages")[1], "msg_to"))
        teacher(room).publish("pm/880005/1001", """{"id":3,"msg_from":"t-202","msg_from_name":"刘伟","msg_from_role":"teacher","msg_to":"1001",
            "room_num":"880005","send_time":"2026-12-17 20:01:00","content":[{"data":"先看第二步","type":"text"}]}""".toByteArray(), 1, false)
        assertTrue(shows(room, "先看第二步"))
    }

    @Test
    fun goingOnStageWaitsForTheTeachersAnswerAndOffStageTakesTheTileAway() {
        val room = enter()
        val stage = room.findViewById<TextView>(R.id.tv_off)
        val students = room.findViewById<ViewGroup>(R.id.ll_students)
        val signals = signals(room)
        // The stage button is idle and enabled once the room has loaded.
        assertTrue(until { stage.text == "上台" && stage.isEnabled })
        tap(stage)
        // While waiting, the button shows its pending text and is disabled, a stage_apply signal
        // goes out, and the server stores state 3 for uid 1001.
        assertTrue(until { stage.text == "上台中" && signals.has("stage_apply") })
        assertFalse(stage.isEnabled)
        assertEquals(3, State.num(server.state().find("liveStage", "uuid", "1001")!!, "state", 0))
        // State 1 puts the student on stage. The button switches to its leave text, one tile
        // appears with the student's name and a render surface, and a publish signal follows.
        answer("880005", 1)
        assertTrue(until { stage.text == "下台" && students.childCount == 1 })
        val tile = students.getChildAt(0) as ZGLScModeLeadCallView
        assertTrue(tile.mTvName.isShown && tile.mTvName.text == "张晓明" && tile.callView.hasSurfaceRenderView())
        assertTrue(until { signals.has("publish") })
        tap(stage)
        // Leaving removes the tile and sends both stage_off and unpublish.
        assertTrue(until { stage.text == "上台" && students.childCount == 0 && signals.has("stage_off") && signals.has("unpublish") })
        // asked again, the teacher says no
        tap(stage)
        assertTrue(until { stage.text == "上台中" })
        // State 2 refuses, so the button returns to its idle, enabled state.
        answer("880005", 2)
        assertTrue(until { stage.text == "上台" && stage.isEnabled })
    }

    @Test
    fun aRoomThatAllowsNoMicrophoneKeepsTheStageButtonDisabled() {
        // With allow_mic set to 0 on the seeded room, the stage button shows its idle text but
        // stays disabled.
        server.state().find("liveRooms", "room_num", "880005")!!.addProperty("allow_mic", 0)
        val room = enter()
        val stage = room.findViewById<TextView>(R.id.tv_off)
        assertTrue(until { stage.text == "上台" })
        assertFalse(stage.isEnabled)
    }

    @Test
    fun aLeadlessRoomShowsTheNumberedSeatsOfThoseOnStageAndWaiting() {
        val room = enter(103, "880103")
        val students = room.findViewById<ViewGroup>(R.id.ll_students)
        // The leadless room shows two seated students, one on stage and one waiting.
        assertTrue(until { students.childCount == 2 && screenTexts(room).containsAll(listOf("李雨桐", "王浩然")) })
        // Sorting by seat-number text fixes which tile is seat 1 and which is seat 2, whatever the
        // child order.
        val (onStage, waiting) = (0..1).map { students.getChildAt(it) as ZGLScModeLeadlessCallView }.sortedBy { it.mTvNum.text.toString() }
        assertEquals(listOf("1", "李雨桐"), listOf(onStage.mTvNum.text, onStage.mTvName.text).map { it.toString() })
        assertTrue(onStage.callView.hasSurfaceRenderView())
        assertEquals(listOf("2", "王浩然"), listOf(waiting.mTvNum.text, waiting.mTvName.text).map { it.toString() })
        // The waiting seat shows a loading indicator instead of video.
        assertTrue(waiting.findViewById<View>(R.id.pb_loading).isShown)
    }

    @Test
    fun theCameraOnStageSwitchesBetweenFrontAndBackWhileItIsOn() {
        val room = enter(103, "880103")
        val signals = signals(room)
        tap(room.findViewById(R.id.tv_off))
        assertTrue(until { signals.has("stage_apply") })
        answer("880103", 1, 3)
        assertTrue(until { signals.has("publish") })
        val convert = room.findViewById<View>(R.id.container_convert)
        // The first switch comes while the camera is still off. The camera is then turned on, and
        // the switch is pressed again.
        convert.performClick()
        tap(room.findViewById(R.id.container_camera))
        convert.performClick()
        assertTrue(until { signals.has("camera") })
        // in order on the call topic: the camera off had nothing to switch, once on it turned to the back
        val sent = synchronized(signals) { signals.map { com.google.gson.JsonParser.parseString(it).asJsonObject } }
        // Keeps every camera signal and only video signals that enable. The expected order is
        // video enabled true, then one camera signal with front false, so the switch made while
        // the camera was off sent nothing.
        assertEquals(listOf("video true", "camera false"), sent.filter { it["action"].asString == "camera" || it["action"].asString == "video" && it["enabled"].asBoolean }
            .map { it["action"].asString + " " + (it["enabled"] ?: it["front"]).asBoolean })
    }

    @Test
    fun aTilesDoubleTapLaysItOverTheWholeRoomAndBack() {
        val room = enter()
        val teacherTile = room.findViewById<ZGLSCTeacherView>(R.id.view_teacher)
        // The tile's parent before full screen, kept to check that the second double tap puts it
        // back there.
        val row = teacherTile.parent
        val full = room.findViewById<ViewGroup>(R.id.fl_full)
        assertTrue(until { teacherTile.callView.hasSurfaceRenderView() })
        fun doubleTap() {
            // The clock is reset once, so the two clicks that follow fall close enough together to
            // count as a double tap.
            CommonUtils::class.java.getDeclaredField("sLastClickTime").apply { isAccessible = true }.setLong(null, 0)
            teacherTile.callView.performClick()
            teacherTile.callView.performClick()
        }
        doubleTap()
        // The tile moves into fl_full, which becomes visible, and the tile reports full screen.
        assertTrue(full.isShown && teacherTile.parent === full && teacherTile.isFullNow)
        doubleTap()
        assertSame(row, teacherTile.parent)
        assertFalse(full.isShown || teacherTile.isFullNow)
    }

    @Test
    fun theFilesMenuShowsTheRoomsFilesOverTheChat() {
        val room = enter()
        val input = room.findViewById<View>(R.id.view_sc_input)
        input.findViewById<View>(R.id.menu_file).performClick()
        // The files panel replaces the chat panel; clicking the message field brings chat back and
        // hides the files.
        assertTrue(shows(room, "管理类联考 逻辑讲义.pdf") && shows(room, "MBA 面试真题.pdf"))
        assertFalse(room.findViewById<View>(R.id.fl_chat).isShown)
        input.findViewById<View>(R.id.et_msg).performClick()
        assertTrue(room.findViewById<View>(R.id.fl_chat).isShown && !room.findViewById<View>(R.id.fl_file).isShown)
    }

    @Test
    fun theMembersMenuListsTheRoomsMembersPageByPage() {
        // Twenty members are added to room 880005 before entering; together with the seeded
        // members, the list must reach 23 in all.
        for (i in 1..20) server.state().insert("liveMembers", com.google.gson.JsonObject().apply {
            addProperty("room_num", "880005"); addProperty("uuid", "${2000 + i}"); addProperty("nickname", "学员$i") })
        val room = enter()
        room.findViewById<View>(R.id.view_sc_input).findViewById<View>(R.id.menu_member).performClick()
        val members = room.findViewById<ListView>(R.id.lv_member)
        assertTrue(until { members.adapter?.count == 23 })
        assertTrue(shows(room, "张晓明") && shows(room, "王浩然"))
    }
}
