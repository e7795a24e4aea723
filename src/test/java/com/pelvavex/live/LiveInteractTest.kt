/*
 * Robolectric tests of the live room's interactive features: sign-in, lottery, likes,
 * hand-raising, promotions, announcements, evaluation, feedback, coupons, quizzes and questions.
 * Before each test the default EventBus is reset, a server is started by StubServer and installed
 * through ApiSettings. Each test enters the room through PelvavexLiveSDK and waits until the
 * room's title shows. Teacher actions arrive through publish, which connects one paho client per
 * test on first use and sends {code, data} on the room topic. Results are checked in dialogs found
 * through ShadowDialog, in toasts and in the server tables read by rows. Some tests call
 * ZGLRetrofitManager directly to see server replies the screen does not show.
 */
package com.pelvavex.live

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.jyall.base.util.EventBusCenter
import com.jyall.base.util.EventBusUtil
import com.pelvavex.live.api.ZGLRetrofitManager
import com.pelvavex.live.bean.ZGLEnumVideoType
import com.pelvavex.live.biz.ZGLLiveActivity
import com.pelvavex.live.biz.chat.ui.ZGLLiveChatFragment
import com.pelvavex.live.biz.feedback.ui.ZGLFeedbackFragment
import com.pelvavex.live.util.PelvavexLiveSDK
import com.pelvavex.live.util.ZGLMqttManager
import com.pelvavex.live.util.ZGLSaleUrl
import com.pelvavex.live.util.ZGLUtils
import com.pelvavex.live.view.ZGLAnnounceDialog
import com.pelvavex.live.view.ZGLEvaluateDialog
import com.pelvavex.live.view.ZGLLotteryDialog
import com.pelvavex.live.view.ZGLSignInDialog
import okhttp3.MediaType
import okhttp3.RequestBody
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.ApiSettings
import server.StubServer
import java.time.Duration

/** The live room's interactive parts, in room 880006 (seed liveSign, liveLottery, liveLikes, liveCoupons, …). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWhiteBoardView::class])
class LiveInteractTest {
    private lateinit var server: StubServer
    /**
     * Created by the first publish and disconnected in stopServer; it stays null in tests that
     * publish nothing.
     */
    private var teacher: MqttClient? = null

    /** Rooms of other tests stay registered with EventBus (Robolectric destroys none): a new default bus. */
    private fun newEventBus() =
        org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)

    @Before
    fun startServer() {
        // Reset both before and after each test, so no test sees rooms that earlier tests
        // registered.
        newEventBus()
        server = StubServer.start()
        ApiSettings.useServer(server)
    }

    @After
    fun stopServer() {
        // The teacher disconnects before the broker it is connected to stops.
        teacher?.disconnect()
        server.stop()
        newEventBus()
    }

    private fun enter(): ActivityController<ZGLLiveActivity> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The phone number given here is the same one the coupon API call later sends.
        PelvavexLiveSDK.with(host, "张晓明", "1001", "room-6-1001", ZGLEnumVideoType.LIVE).phone("13800000001").start()
        val room = Robolectric.buildActivity(ZGLLiveActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // The controller is returned only once the room's title is on screen, so every test starts
        // from a room showing its data.
        assertTrue(waitUntil { texts(room.get().window.decorView).contains("会计专硕MPAcc 一对一") })
        return room
    }

    /** Publishes {code, data} on the room topic as the teacher. */
    private fun publish(activity: Activity, code: Int, data: String) {
        // The room's own MQTT connection is awaited once, before the first publish; later calls
        // publish straight away.
        if (teacher == null) {
            teacher = MqttClient(server.liveBroker(), "teacher", MemoryPersistence()).apply { connect() }
            assertTrue(waitUntil { ZGLMqttManager.getInstance(activity).isConnected })
        }
        // Messages go out at QoS 1 and are not retained, so only a room already subscribed
        // receives them.
        teacher!!.publish("room/880006", """{"code":$code,"data":$data}""".toByteArray(), 1, false)
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * getShownDialogs keeps dialogs that have since closed, which is why callers either check
     * isShowing or count every dialog ever shown. The reified T lets the dialog class be filtered
     * at runtime.
     */
    private inline fun <reified T> dialogs() = ShadowDialog.getShownDialogs().filterIsInstance<T>()

    private fun rows(table: String) = server.state().rows(table)

    @Test
    fun signingInOnceThenTheNextRoundSaysAlreadySigned() {
        val room = enter().get()
        // The sign-in dialog shows on entry, without any published message.
        assertTrue(waitUntil { dialogs<ZGLSignInDialog>().any { it.isShowing } })
        val dialog = dialogs<ZGLSignInDialog>().first()
        dialog.findViewById<View>(R.id.tv_signin).performClick()
        assertTrue(waitUntil { !dialog.isShowing })
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, rows("liveSignRecords").size)

        // Code 49 starts round 2. The already-signed toast, the failure view and the unchanged
        // count of 1 together show that no second record was stored.
        publish(room, 49, """{"round":2}""")
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "你已签到" })
        dialog.findViewById<View>(R.id.tv_signin).performClick()
        assertTrue(waitUntil { dialog.findViewById<View>(R.id.tv_failure).visibility == View.VISIBLE })
        assertEquals(1, rows("liveSignRecords").size)
    }

    @Test
    fun aRunningLotteryShowsItsPeopleAndTheResultItsWinners() {
        val room = enter().get()
        assertTrue(waitUntil { dialogs<ZGLLotteryDialog>().any { it.isShowing } })
        val dialog = dialogs<ZGLLotteryDialog>().first()
        val chat = room.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ZGLLiveChatFragment>().first()
        // The chat's row count before any result, so each published result can be checked as
        // exactly one added row.
        val chatRows = chat.recyclerView.adapter?.itemCount ?: 0

        publish(room, 52, """{"winners":[{"uuid":"1002","nickname":"李娜"}]}""")
        assertTrue(waitUntil { dialog.findViewById<View>(R.id.container_end).visibility == View.VISIBLE })
        assertTrue(waitUntil { texts(dialog.findViewById(R.id.container_end)).contains("李娜") })
        assertTrue(waitUntil { chat.recyclerView.adapter!!.itemCount == chatRows + 1 })
        publish(room, 52, """{"winners":[]}""") // a draw nobody won is told in the chat too
        assertTrue(waitUntil { chat.recyclerView.adapter!!.itemCount == chatRows + 2 })
    }

    @Test
    fun aLikeRaisesTheCountTheServerHolds() {
        val room = enter().get()
        val like = room.findViewById<View>(R.id.viewgroup_like)
        // The like count shows 12 at first; the click must raise both the server's praised value
        // and the shown count to 13.
        assertTrue(waitUntil { texts(like).contains("12") })
        // the room's promotion from v2/operation_info
        assertTrue(waitUntil { texts(room.window.decorView).any { it.contains("mpacc-helper") } })

        like.performClick()
        assertTrue(waitUntil { server.state().find("liveLikes", "room_num", "880006").get("praised").asInt == 13 })
        assertTrue(texts(like).contains("13"))
    }

    @Test
    fun handsUpAndPromotionsFollowTheServerAndTheTeacher() {
        val room = enter().get()
        val hands = room.findViewById<View>(R.id.view_hands_action)
        val promote = room.findViewById<View>(R.id.view_promote)
        assertTrue(waitUntil { hands.visibility == View.VISIBLE && promote.visibility == View.VISIBLE })

        // Code 55 with handsup_status 0 hides the hands control, and code 133 with type 3 hides
        // the promotion.
        publish(room, 55, """{"handsup_status":0}""")
        publish(room, 133, """{"id":"op-1","type":3}""")
        assertTrue(waitUntil { hands.visibility == View.GONE && promote.visibility == View.GONE })
    }

    @Test
    fun theAnnouncementsAreShownOnlyOnTheFirstEntry() {
        server.state().insert("liveAnnounces", JsonObject().apply {
            addProperty("room_num", "880006")
            add("content", com.google.gson.JsonParser.parseString("""[{"type":"text","data":"今晚八点加课"}]"""))
            addProperty("create_time", "2026-12-17 10:00:00")
            addProperty("nickname", "陈静")
        })
        // The first entry is kept as a controller so its activity can be paused, stopped and
        // destroyed before the second entry.
        val first = enter()
        assertTrue(waitUntil { dialogs<ZGLAnnounceDialog>().size == 1 })
        first.pause().stop().destroy()

        val second = enter().get()
        waitUntil(3) { false }
        // The count stays at 1 because getShownDialogs counts every dialog shown so far, so the
        // second entry showed no announcement.
        assertEquals(1, dialogs<ZGLAnnounceDialog>().size)
        assertTrue(!second.isFinishing)
    }

    @Test
    fun theEvaluationTheTeacherAsksForIsStored() {
        // The static flag outlives each test, so it is cleared before the room asks for an
        // evaluation.
        com.pelvavex.live.util.ZGLConstants.sEvaluatedDone = false
        val room = enter().get()
        publish(room, 54, "{}")
        assertTrue(waitUntil { dialogs<ZGLEvaluateDialog>().any { it.isShowing } })
        val dialog = dialogs<ZGLEvaluateDialog>().first()
        dialog.findViewById<RatingBar>(R.id.rating_bar).rating = 5f
        dialog.findViewById<TextView>(R.id.et_content).text = "讲得很清楚"
        dialog.findViewById<View>(R.id.tv_submit).performClick()
        assertTrue(waitUntil { !dialog.isShowing })
        // Submitting stores two kinds of record: one add carrying the rating and the text, and one
        // click.
        val stored = rows("liveAppraiseRecords").filter { it.get("kind").asString == "add" }
        assertEquals(1, stored.size)
        assertEquals(5, stored[0].get("satisfaction").asInt)
        assertEquals("讲得很清楚", stored[0].get("appraise").asString)
        assertEquals(1, rows("liveAppraiseRecords").count { it.get("kind").asString == "click" })

        // A second request for evaluation is answered with a toast and opens no new dialog.
        publish(room, 54, "{}")
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "已评价" })
        assertEquals(1, dialogs<ZGLEvaluateDialog>().size)
    }

    @Test
    fun presetFeedbackIsStoredEmptyTypedRefusedAndTypedStored() {
        val room = enter().get()
        // Event 43 on the bus opens the feedback panel as a child fragment of one of the room's
        // fragments, so the search goes one level down.
        EventBusUtil.sendEvent(EventBusCenter<Any>(43))
        lateinit var feedback: ZGLFeedbackFragment
        assertTrue(waitUntil {
            room.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ZGLFeedbackFragment>().firstOrNull()?.also { feedback = it } != null
        })
        val list = feedback.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitUntil { list.adapter?.itemCount == 3 })
        // a type's row, laid out here (the panel slides in and out over the room)
        fun type(i: Int): View {
            // measure(0, 0) passes UNSPECIFIED specs, and the layout that follows gives the list a
            // size, so the view holder at position i exists.
            list.measure(0, 0); list.layout(0, 0, 1080, 2400)
            return list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        val submit = feedback.requireView().findViewById<View>(R.id.tv_submit)
        // The first preset type is stored as its own text. The third needs typed text, so
        // submitting it empty only shows a toast and stores nothing.
        type(0).performClick()
        submit.performClick()
        assertTrue(waitUntil { rows("liveSuggests").size == 1 })
        assertEquals("画面卡顿", rows("liveSuggests")[0].get("content").asString)

        type(2).performClick()
        submit.performClick()
        assertEquals("请输入吐槽内容", ShadowToast.getTextOfLatestToast())
        assertEquals(1, rows("liveSuggests").size)

        // Once text is typed, the same type is stored with that text as the second row's content.
        feedback.requireView().findViewById<TextView>(R.id.et_content).text = "老师麦克风声音太小"
        submit.performClick()
        assertTrue(waitUntil { rows("liveSuggests").size == 2 })
        assertEquals("老师麦克风声音太小", rows("liveSuggests")[1].get("content").asString)
    }

    @Test
    fun aCouponIsReceivedOnceThenRefused() {
        val room = enter().get()
        val sale = room.findViewById<ViewGroup>(R.id.view_sale)
        assertTrue(waitUntil { texts(sale).contains("立即领取") })
        sale.findViewById<View>(R.id.tv_click).performClick()
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "领取成功" })
        // The claim shows up in the coupon's stock, and the button text then changes to the use
        // action.
        assertEquals(19, server.state().find("liveCoupons", "id", "c-1").get("stock").asInt)
        assertTrue(waitUntil { texts(sale).contains("去使用") })

        // A direct API call repeats the claim with the same phone number and its sha1. The server
        // refuses it, and only one receipt stays stored.
        val again = ZGLRetrofitManager.getInstance(room).postSaleCoupon(ZGLSaleUrl.getSaleCouponPostUrl(), "880006", null,
            "13800000001", "ctk-1", ZGLUtils.sha1("13800000001")).blockingFirst().body()!!
        assertEquals("已领取过该优惠券", again.message)
        assertEquals(1, rows("liveCouponReceipts").size)
    }

    @Test
    fun aQuizOpensTheAnswerPageWithTheSessionToken() {
        val room = enter().get()
        publish(room, 46, """{"topic":{"topic_id":"3"}}""")
        lateinit var web: WebView
        assertTrue(waitUntil {
            ShadowDialog.getLatestDialog()?.findViewById<WebView>(R.id.web_view_qa)?.also { web = it } != null
        })
        // The first liveSessions key is taken as the room's token, which the quiz page's URL must
        // carry as a Bearer token.
        val token = server.state().section("liveSessions").keySet().first()
        assertEquals("https://h5live.example/#/answer?systemtype=android&token=Bearer $token", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aPostedQuestionIsListedWithThePublicAnswersOfOthers() {
        val room = enter().get()
        val api = ZGLRetrofitManager.getInstance(room)
        val json = MediaType.parse("application/json")
        // A question of blank text is refused with a message, so only the second post is stored.
        val empty = api.postQuestions(RequestBody.create(json, """{"question":[{"type":"text","data":"  "}]}""")).blockingFirst().body()!!
        assertEquals("请输入问题", empty.message)
        api.postQuestions(RequestBody.create(json, """{"question":[{"type":"text","data":"复试要准备英语口语吗？"}]}""")).blockingFirst()

        // Page 1 lists the question just posted first, followed by the other question already held
        // by the server.
        val list = api.getQuestions("1").blockingFirst().body()!!.data.list
        assertEquals(listOf("复试要准备英语口语吗？", "财务管理第三章要背公式吗？"), list.map { it.question[0].data })
    }
}
