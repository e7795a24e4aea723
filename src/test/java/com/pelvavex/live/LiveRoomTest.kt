/*
 * Drives the live room activity end to end under Robolectric, against a local stub server and MQTT
 * broker. Each test enters a room by calling LivePlayUtils.start from a bare host activity, then
 * builds ZGLLiveActivity from the intent that call started. A separate MQTT client acts as the
 * teacher, publishing or subscribing on the room's topics. waitUntil pumps the main looper while
 * network replies arrive on other threads. Assertions read view texts, adapter counts, toasts, the
 * quit callback and rows the stub server stored. The shared ZGLMqttManager singleton is
 * disconnected before and after every test.
 */
package com.pelvavex.live

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.base.utils.LivePlayUtils
import com.pelvavex.live.bean.ZGLEnumVideoType
import com.pelvavex.live.biz.ZGLLiveActivity
import com.pelvavex.live.biz.chat.ui.ZGLLiveChatFragment
import com.pelvavex.live.biz.chat.ui.ZGLLiveChatPmFragment
import com.pelvavex.live.biz.chat.ui.ZGLPlayBackChatFragment
import com.pelvavex.live.biz.smallclass.ui.ZGLChatPmFragment
import com.pelvavex.live.biz.live.ui.ZGLPlayerPortraitFragment
import com.pelvavex.live.util.ZGLPlayerManager
import com.pelvavex.live.util.PelvavexLiveSDK
import com.pelvavex.live.view.ZGLInputView
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import server.ApiSettings
import server.State
import server.StubServer
import java.time.Duration

/** Runs the main looper and its clock (the room's delayed work) until [cond] holds; the live tests share it. */
internal fun waitUntil(seconds: Int = 10, cond: () -> Boolean): Boolean {
    // The deadline is wall-clock time because broker and HTTP replies come in on real threads.
    // Each pass advances the main looper's clock by 20 ms so posted and delayed runnables run,
    // then tests cond.
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (cond()) return true
        // A short real sleep gives the background threads time to deliver between passes.
        Thread.sleep(10)
    }
    // One last check after the deadline, so a condition that turned true during the final sleep
    // still passes.
    return cond()
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWhiteBoardView::class])
class LiveRoomTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start()
        // Points the app's API calls at this run's stub server; this must happen before any room
        // is built.
        ApiSettings.useServer(server)
        // Drops any connection a previous test left on the singleton, so isConnected later
        // reflects only this test's room.
        com.pelvavex.live.util.ZGLMqttManager.getInstance(null).disconnect()
        // Sends Android log output to stdout so the room's logs show in the test output.
        org.robolectric.shadows.ShadowLog.stream = System.out
    }

    @After
    fun stopServer() {
        // a room's MQTT connection outlives its activity here (none is destroyed): each test waits for its own
        com.pelvavex.live.util.ZGLMqttManager.getInstance(null).disconnect()
        server.stop()
    }

    /**
     * Enters a room the way callers do. LivePlayUtils.start on a throwaway host activity only
     * records the next started intent, carrying pwd, type, the fixed uid "1001" and a nickname.
     * setup() then runs create, start and resume on the real room activity. The controller is
     * returned so a test can drive later lifecycle steps itself.
     */
    private fun open(pwd: String, type: ZGLEnumVideoType, quit: PelvavexLiveSDK.OnQuitCallback? = null): ActivityController<ZGLLiveActivity> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LivePlayUtils.start(host, "张晓明", "1001", pwd, type, quit)
        val intent: Intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(ZGLLiveActivity::class.java, intent).setup()
    }

    private fun enter(pwd: String, type: ZGLEnumVideoType, quit: PelvavexLiveSDK.OnQuitCallback? = null): ZGLLiveActivity =
        open(pwd, type, quit).get()

    /**
     * Collects the text of every TextView under v, depth first. Other leaf views add nothing, so
     * images and video surfaces are ignored.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun enteringAClassOpensTheRoomWithTheTokenAndUser() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LivePlayUtils.start(host, "张晓明", "1001", "room-5-1001", ZGLEnumVideoType.SMALLCLASS)
        // The room activity is never created here; only the extras that start puts on the intent
        // are checked.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ZGLLiveActivity::class.java.name, intent.component!!.className)
        assertEquals(ZGLEnumVideoType.SMALLCLASS, intent.getSerializableExtra("intent_type"))
        assertEquals("room-5-1001", intent.getStringExtra("intent_pwd"))
        assertEquals("1001", intent.getStringExtra("intent_uid"))
        assertEquals("张晓明", intent.getStringExtra("intent_nickname"))
    }

    @Test
    fun aLiveRoomWithoutATokenShowsTheTipAndLeaves() {
        var quitCode: String? = null
        // A pwd the stub server has no token for. The room must show its error toast, finish
        // itself and pass that same pwd back through onLiveCallback.
        val activity = enter("no-such-room", ZGLEnumVideoType.LIVE, object : PelvavexLiveSDK.OnQuitCallback {
            override fun onLiveCallback(code: String?) {
                quitCode = code
            }

            override fun onPlaybackCallback(code: String?, recently: Long, max: Long, total: Long) {}
        })
        assertTrue(waitUntil { activity.isFinishing })
        assertEquals("操作异常，请重试", ShadowToast.getTextOfLatestToast())
        assertEquals("no-such-room", quitCode)
    }

    @Test
    fun aValidTokenShowsTheRoomTheServerHoldsAndItsChat() {
        val activity = enter("room-5-1001", ZGLEnumVideoType.LIVE)
        val root = activity.window.decorView
        // Seeded room text appearing in the view tree marks the room as loaded; the other live
        // tests wait for the same text before acting.
        assertTrue(waitUntil { texts(root).contains("工商管理MBA 一对一") })

        // The chat fragment sits one level below the activity's fragments, so it is found in their
        // child fragment managers.
        val chat = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ZGLLiveChatFragment>().first()
        // The teacher client connects to the same broker. Publishing waits for the room's own
        // connection because a non-retained message sent before the room subscribes is not kept
        // for it.
        val publisher = MqttClient(server.liveBroker(), "teacher", MemoryPersistence())
        publisher.connect()
        try {
            assertTrue(waitUntil { com.pelvavex.live.util.ZGLMqttManager.getInstance(activity).isConnected })
            publisher.publish("chat/880005", """{"nickname":"刘伟","time":"2026-12-17 19:00:00","user_type":"teacher","uuid":"t-202",
                "content":[{"data":"同学们好","type":"text"}]}""".toByteArray(), 1, false)
            // One text message on the room's chat topic must become exactly one row in the chat
            // list.
            assertTrue(waitUntil { (chat.recyclerView.adapter?.itemCount ?: 0) == 1 })
        } finally {
            publisher.disconnect()
        }
    }

    /**
     * Flattens the fragment tree depth first, so a fragment nested at any level can be found by
     * type.
     */
    private fun fragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The room's player (the fragment keeps it to itself). */
    private fun player(activity: ZGLLiveActivity): tv.brisazo.ZGMediaPlayer? {
        val room = fragments(activity.supportFragmentManager).filterIsInstance<ZGLPlayerPortraitFragment>().firstOrNull() ?: return null
        // Reflection reads the fragment's private player manager. A null result, before the
        // fragment or player exists, simply makes the waitUntil condition false.
        val field = ZGLPlayerPortraitFragment::class.java.getDeclaredField("mZGLPlayerManager").apply { isAccessible = true }
        return (field.get(room) as ZGLPlayerManager?)?.mediaPlayer
    }

    /** On Wi-Fi, so the player does not stop for the mobile-data prompt. */
    private fun onWifi() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Marks the active network as connected Wi-Fi in the shadow ConnectivityManager; it has to
        // run before the playback room is entered.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    @Test
    fun playbackSeeksToTheStoredLastTimeAndReplaysTheChatUpToIt() {
        onWifi()
        val activity = enter("playback-2-1001", ZGLEnumVideoType.SC_PLAYBACK)
        // Passes once the player reports a duration of 1,800,000 ms (1800 s) and a position of at
        // least 330,000 ms, meaning playback did not start from zero.
        assertTrue(waitUntil(20) { player(activity)?.let { it.duration == 1_800_000L && it.currentPosition >= 330_000 } == true })
        val chat = fragments(activity.supportFragmentManager).filterIsInstance<ZGLPlayBackChatFragment>().first()
        val list = chat.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Once that position is reached, the playback chat is expected to hold two rows.
        assertTrue(waitUntil { list.adapter?.itemCount == 2 })
    }

    /**
     * Connects a broker client with id "teacher" and waits until the room's own MQTT connection is
     * up, so messages published afterwards reach the room. Every caller disconnects it in a
     * finally block.
     */
    private fun teacher(activity: ZGLLiveActivity): MqttClient {
        val client = MqttClient(server.liveBroker(), "teacher", MemoryPersistence())
        client.connect()
        assertTrue(waitUntil { com.pelvavex.live.util.ZGLMqttManager.getInstance(activity).isConnected })
        return client
    }

    @Test
    fun aChatMessageSentFromTheInputAppearsAndReachesTheBroker() {
        val activity = enter("room-5-1001", ZGLEnumVideoType.LIVE)
        assertTrue(waitUntil { texts(activity.window.decorView).contains("工商管理MBA 一对一") })
        val chat = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ZGLLiveChatFragment>().first()
        val received = mutableListOf<String>()
        val teacher = teacher(activity)
        try {
            // The subscription callback runs on the MQTT client's thread, so the list is guarded
            // by synchronized both here and where waitUntil reads it.
            teacher.subscribe("chat/880005") { _, m -> synchronized(received) { received.add(String(m.payload)) } }
            val input = activity.findViewById<ZGLInputView>(R.id.inputview_1)
            input.editText.setText("老师好")
            input.findViewById<View>(R.id.tv_btn).performClick()
            // The outgoing payload must carry both the typed text and the sender's nickname. The
            // local chat list must then hold one row, and the input must be emptied.
            assertTrue(waitUntil { synchronized(received) { received.any { it.contains("老师好") && it.contains("张晓明") } } })
            assertTrue(waitUntil { (chat.recyclerView.adapter?.itemCount ?: 0) == 1 })
            assertEquals("", input.editText.text.toString())
        } finally {
            teacher.disconnect()
        }
    }

    @Test
    fun aLiveOverMessageChangesTheCover() {
        val activity = enter("room-5-1001", ZGLEnumVideoType.LIVE)
        assertTrue(waitUntil { texts(activity.window.decorView).contains("工商管理MBA 一对一") })
        // the pull has started: its loading cover would hide a state cover shown before it
        assertTrue(waitUntil { player(activity)?.isInPlaybackState == true })
        val teacher = teacher(activity)
        try {
            // Code 36 on the room topic is expected to put its state text on cover_view.
            teacher.publish("room/880005", """{"code":36}""".toByteArray(), 1, false)
            assertTrue(waitUntil { texts(activity.findViewById(R.id.cover_view)).contains("老师暂时离开，请稍候") })
        } finally {
            teacher.disconnect()
        }
    }

    @Test
    fun leavingAPlaybackPostsTheWatchRecordTheServerThenHolds() {
        onWifi()
        var quit: Array<Any?>? = null
        // Keeps the controller instead of the activity, so the test can pause, stop and destroy
        // the room itself.
        val room = open("playback-2-1001", ZGLEnumVideoType.SC_PLAYBACK, object : PelvavexLiveSDK.OnQuitCallback {
            override fun onLiveCallback(code: String?) {}
            override fun onPlaybackCallback(code: String?, recently: Long, max: Long, total: Long) {
                quit = arrayOf(code, recently, total)
            }
        })
        // Waits until the video plays past 331,000 ms, so the position reported on leaving is at
        // least 330 in seconds.
        assertTrue(waitUntil(20) { player(room.get())?.let { it.isPlaying && it.currentPosition >= 331_000 } == true })
        // After pause and stop, onPlaybackCallback has already run, as the next assertions read
        // its values straight away.
        room.pause().stop()
        assertEquals("playback-2-1001", quit!![0])
        // quit holds code, recently and total. recently is in seconds (331,000 ms gives at least
        // 330), and total is 1800 for the 1,800,000 ms video.
        assertTrue(quit!![1] as Long >= 330)
        assertEquals(1800L, quit!![2])
        // The server must hold two watch records, and index 1 is read as the one this exit posted.
        assertTrue(waitUntil { server.state().rows("liveWatchRecords").size == 2 })
        val held = server.state().rows("liveWatchRecords")[1]
        assertEquals(listOf("playback-2-1001", "1001", "1"), listOf("account", "uuid", "watch_type").map { State.str(held, it) })
        assertTrue(State.num(held, "recently_watch", 0) >= 330)
        // The test drives this activity's lifecycle, so it destroys it explicitly.
        room.destroy()
    }

    @Test
    fun aPrivateMessageToTheTeacherShowsInTheConversation() {
        val activity = enter("room-5-1001", ZGLEnumVideoType.LIVE)
        assertTrue(waitUntil { texts(activity.window.decorView).contains("工商管理MBA 一对一") })
        // This is the list of teachers available for private messages; exactly one is expected.
        val teachers = fragments(activity.supportFragmentManager).filterIsInstance<ZGLChatPmFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitUntil { teachers.adapter?.itemCount == 1 })
        // Measure and layout are forced at 720 by 1000 so the RecyclerView has a laid-out first
        // row to click.
        teachers.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        teachers.layout(0, 0, 720, 1000)
        teachers.getChildAt(0).performClick()

        val pm = fragments(activity.supportFragmentManager).filterIsInstance<ZGLLiveChatPmFragment>().first()
        val list = pm.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The conversation opens with one message the server already holds.
        assertTrue(waitUntil { list.adapter?.itemCount == 1 })
        pm.inputView.editText.setText("第三题怎么做")
        pm.inputView.findViewById<View>(R.id.tv_btn).performClick()
        assertTrue(waitUntil { list.adapter?.itemCount == 2 })
        val held = server.state().rows("livePmMessages")
        // Read flags of the stored messages in order: the existing one is "1", the newly sent one
        // "0". The new one is addressed to uuid t-202.
        assertEquals(listOf("1", "0"), held.map { State.str(it, "read") })
        assertEquals("t-202", State.str(held[1], "msg_to"))
        assertTrue(held[1].get("content").toString().contains("第三题怎么做"))

        val teacher = teacher(activity)
        try {
            // A teacher reply on the per-student private topic pm/<room>/<uid> must add a third
            // row.
            teacher.publish("pm/880005/1001", """{"id":3,"msg_from":"t-202","msg_from_name":"刘伟","msg_from_role":"teacher","msg_to":"1001",
                "room_num":"880005","send_time":"2026-12-17 20:01:00","content":[{"data":"先看第二步","type":"text"}]}""".toByteArray(), 1, false)
            assertTrue(waitUntil { list.adapter?.itemCount == 3 })
        } finally {
            teacher.disconnect()
        }
    }

    @Test
    fun beingKickedOutShowsTheTipAndLeavesTheRoom() {
        var quitCode: String? = null
        val activity = enter("room-5-1001", ZGLEnumVideoType.LIVE, object : PelvavexLiveSDK.OnQuitCallback {
            override fun onLiveCallback(code: String?) {
                quitCode = code
            }

            override fun onPlaybackCallback(code: String?, recently: Long, max: Long, total: Long) {}
        })
        assertTrue(waitUntil { texts(activity.window.decorView).contains("工商管理MBA 一对一") })
        val teacher = teacher(activity)
        try {
            teacher.publish("room/880005", """{"code":28,"data":{"uuid":"s-301"}}""".toByteArray(), 1, false)
            // This wait, capped at one second, is only a pause; its result is ignored. It gives a
            // removal naming another uuid time to act before the room is checked to be still open.
            waitUntil(1) { activity.isFinishing }
            assertTrue(!activity.isFinishing)
            // The same code naming this student's uid 1001 must finish the room, show the removal
            // toast and report the pwd through onLiveCallback.
            teacher.publish("room/880005", """{"code":28,"data":{"uuid":"1001"}}""".toByteArray(), 1, false)
            assertTrue(waitUntil { activity.isFinishing })
            assertEquals("您已被移出直播间", ShadowToast.getTextOfLatestToast())
            assertEquals("room-5-1001", quitCode)
        } finally {
            teacher.disconnect()
        }
    }

    @Test
    fun theTeacherOnlySwitchHidesOtherStudentsMessages() {
        val activity = enter("room-5-1001", ZGLEnumVideoType.LIVE)
        assertTrue(waitUntil { texts(activity.window.decorView).contains("工商管理MBA 一对一") })
        val list = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ZGLLiveChatFragment>().first().recyclerView
        val teacher = teacher(activity)
        try {
            // One student message and one teacher message, so the teacher-only filter has
            // something to hide.
            teacher.publish("chat/880005", """{"nickname":"王芳","time":"2026-12-17 19:00:00","user_type":"student","uuid":"s-301",
                "content":[{"data":"老师这题选什么","type":"text"}]}""".toByteArray(), 1, false)
            teacher.publish("chat/880005", """{"nickname":"刘伟","time":"2026-12-17 19:00:05","user_type":"teacher","uuid":"t-202",
                "content":[{"data":"选B","type":"text"}]}""".toByteArray(), 1, false)
            assertTrue(waitUntil { list.adapter?.itemCount == 2 })
        } finally {
            teacher.disconnect()
        }
        // Lays the list out and joins the texts of rows with non-zero height. A row the filter
        // collapses to zero height therefore counts as hidden even while the adapter still holds
        // it.
        fun shown(): String {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 1000)
            return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.height > 0 }.flatMap { texts(it) }.joinToString()
        }
        assertTrue(shown().let { "王芳：老师这题选什么" in it && "刘伟：选B" in it })
        // The more button opens a dialog whose switch_tonly toggles teacher-only chat.
        activity.findViewById<View>(R.id.input_bar).findViewById<View>(R.id.view_more).performClick()
        try {
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<com.suke.widget.SwitchButton>(R.id.switch_tonly).toggle()
            assertTrue(waitUntil { shown().let { "刘伟：选B" in it && "老师这题选什么" !in it } })
        } finally {
            // sSwitchChatTOnly is a static that outlives the test, so it is reset in finally for
            // the tests that follow.
            com.pelvavex.live.util.ZGLConstants.sSwitchChatTOnly = false
        }
    }
}
