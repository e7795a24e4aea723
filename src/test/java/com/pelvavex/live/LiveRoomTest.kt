package com.pelvavex.live

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.base.utils.LivePlayUtils
import com.pelvavex.live.bean.ZGLEnumVideoType
import com.pelvavex.live.biz.ZGLLiveActivity
import com.pelvavex.live.biz.chat.ui.ZGLLiveChatFragment
import com.pelvavex.live.util.PelvavexLiveSDK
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.ApiSettings
import server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWhiteBoardView::class])
class LiveRoomTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start()
        ApiSettings.useServer(server)
        org.robolectric.shadows.ShadowLog.stream = System.out
    }

    @After
    fun stopServer() = server.stop()

    private fun waitUntil(seconds: Int = 10, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return true
            Thread.sleep(10)
        }
        return cond()
    }

    private fun enter(pwd: String, type: ZGLEnumVideoType, quit: PelvavexLiveSDK.OnQuitCallback? = null): ZGLLiveActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LivePlayUtils.start(host, "张晓明", "1001", pwd, type, quit)
        val intent: Intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(ZGLLiveActivity::class.java, intent).setup().get()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun enteringAClassOpensTheRoomWithTheTokenAndUser() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LivePlayUtils.start(host, "张晓明", "1001", "room-5-1001", ZGLEnumVideoType.SMALLCLASS)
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
        assertTrue(waitUntil { texts(root).contains("工商管理MBA 一对一") })

        val chat = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ZGLLiveChatFragment>().first()
        val publisher = MqttClient(server.liveBroker(), "teacher", MemoryPersistence())
        publisher.connect()
        try {
            assertTrue(waitUntil { com.pelvavex.live.util.ZGLMqttManager.getInstance(activity).isConnected })
            publisher.publish("chat/880005", """{"nickname":"刘伟","time":"2026-12-17 19:00:00","user_type":"teacher","uuid":"t-202",
                "content":[{"data":"同学们好","type":"text"}]}""".toByteArray(), 1, false)
            assertTrue(waitUntil { (chat.recyclerView.adapter?.itemCount ?: 0) == 1 })
        } finally {
            publisher.disconnect()
        }
    }
}
