/*
 * Tests the IM side of the app: the Messages tab's conversation list and unread badge, sending
 * from the chat screen, and opening chats from IMUtils, from a push hand-off and from the contact
 * list. Local IM tables are cleared before each test, and every chat built here is destroyed after
 * it. That way no stored message or EventBus subscriber carries over to the next test. Teacher
 * messages are injected by posting to the server's im/v1/sendMsg. What the teacher's side sees is
 * read back with getRecentSessions.
 */
package com.pelvavex.message

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.pelvavex.base.utils.IMUtils
import com.pelvavex.live.im.bean.MsgTable
import com.pelvavex.live.im.bean.OIMMsgContent
import com.pelvavex.live.im.bean.SessionRecentTable
import com.pelvavex.live.im.util.ZGLDaoManager
import com.pelvavex.live.im.util.ZGLIMConstants
import com.pelvavex.live.im.OIMSDK
import com.pelvavex.main.view.main.MainActivity
import com.pelvavex.main.view.splash.SplashActivity
import com.pelvavex.message.ui.ChatActivity
import com.pelvavex.message.ui.ChatListFragmentWrapper
import com.pelvavex.message.ui.ContactListFragment
import com.pelvavex.message.ui.PushTranslateActivity
import com.pelvavex.postgrad.student.AppTest
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Student 张晓明 (0_1001) and teacher 陈静 (1_201) against the server stand-in; the study helper is 2_0. */
class MessageTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshIm() {
        // Clears the locally stored messages, message contents and recent sessions, so each test's
        // list is built only from what the server sends.
        for (table in listOf(MsgTable::class.java, OIMMsgContent::class.java, SessionRecentTable::class.java)) {
            ZGLDaoManager.getInstance().daoSession.deleteAll(table)
        }
    }

    /** Logged in, MainActivity up and its IM connection made. */
    private fun main(): MainActivity {
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // USER_ID takes the student's IM id once the IM login has run.
        assertTrue(waitUntil { ZGLIMConstants.USER_ID == "0_1001" })
        return main
    }

    /** The conversation rows on the Messages tab: name, last message and the unread count ("" when none). */
    private fun rows(main: MainActivity): List<List<String>> {
        val list = sessionList(main)
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            fun text(id: Int) = row.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }
            listOf(text(R.id.tv_name), text(R.id.tv_content), text(R.id.tv_unread))
        }
    }

    private fun sessionList(main: MainActivity): RecyclerView {
        // The list lives in a child fragment of the wrapper; first throws if the wrapper is not
        // attached.
        val wrapper = main.supportFragmentManager.fragments.first { it is ChatListFragmentWrapper }
        return wrapper.childFragmentManager.findFragmentById(R.id.chat_list_fragment)!!.requireView().findViewById(R.id.recycler_view)
    }

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Every chat controller built by chat(), kept so that closeChats can tear each one down.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    private fun chat(intent: Intent): ChatActivity =
        Robolectric.buildActivity(ChatActivity::class.java, intent).also { opened += it }.setup().get()

    /** Closed chats leave EventBus (a chat left open would also take the next test's sends). */
    @After
    fun closeChats() {
        opened.forEach { it.pause().stop().destroy() }
    }

    /** The teacher's conversations as the IM server gives them to the teacher's own client. */
    private fun teacherSessions() = OkHttpClient().newCall(Request.Builder()
        .url(server.baseUrl() + "im/v1/getRecentSessions?accid=1_201").build()).execute().use {
        // Returns the sessions array under data, with each session a JSON object carrying to,
        // last_msg and unread_number.
        JsonParser.parseString(it.body()!!.string()).asJsonObject.getAsJsonObject("data").getAsJsonArray("sessions")
    }

    @Test
    fun theListShowsTheLastMessageAndUnreadAndOpeningTheChatClearsIt() {
        val main = main()
        main.findViewById<View>(com.pelvavex.main.R.id.tab_message).performClick()
        val teacher = listOf("陈静", "明天的专业课辅导改到晚上七点，记得带上真题。", "1")
        assertTrue(waitUntil { rows(main).contains(teacher) })
        // the study helper is pinned above the teacher's newer message
        assertTrue(waitUntil { rows(main)[0][0] == "学习助手" })
        // the Messages tab's badge
        val badge = main.mBinding.tvUnread
        assertTrue(waitUntil { badge.text.toString() == "2" })

        // Tapping the teacher's row starts the chat through a URI whose targetId is the teacher's
        // IM id.
        sessionList(main).getChildAt(rows(main).indexOf(teacher)).performClick()
        val open = nextStarted()!!
        assertEquals("1_201", open.data!!.getQueryParameter("targetId"))
        chat(open)
        // teacher.dropLast(1) + "" is the same row with its unread view hidden: name, message, "".
        assertTrue(waitUntil { rows(main).contains(teacher.dropLast(1) + "") })
        // The badge drops by the teacher's one unread message, from 2 to 1.
        assertTrue(waitUntil { badge.text.toString() == "1" })
    }

    @Test
    fun theNoMessageHintGoesOnceTheFirstMessageArrives() {
        // 王浩然 (0_1003) has no conversations yet; the phone turns once his IM is connected
        logIn("13800000003")
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(waitUntil { ZGLIMConstants.USER_ID == "0_1003" })
        val main = screen.recreate().get()
        // the new screen connects the IM again: the message goes out once its long connection is up
        val connected = OIMSDK::class.java.getDeclaredField("mWasConnected").apply { isAccessible = true }
        assertTrue(waitUntil { connected.getBoolean(OIMSDK.getInstance()) })
        main.findViewById<View>(com.pelvavex.main.R.id.tab_message).performClick()
        assertTrue(waitUntil { screenTexts(main).contains("暂无消息") })

        // 陈静 writes to him over the IM server while the tab is open
        val body = """{"msg_from":"1_201","msg_to":"0_1003","msg_type":1,"type":1,"msg":{"msg":"欢迎加入，有问题随时问我"}}"""
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "im/v1/sendMsg")
            .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close()
        assertTrue(waitUntil { screenTexts(main).contains("欢迎加入，有问题随时问我") })
        // The empty hint must be gone once the first conversation is listed.
        assertFalse(screenTexts(main).contains("暂无消息"))
    }

    @Test
    fun textSentInTheChatReachesTheTeachersSessionAndAnEmptyOneIsNot() {
        val main = main()
        GlobalContext.get().get<IMUtils>().chatWithTeacher(main, "201", "陈静")
        val chat = chat(nextStarted()!!)
        val edit = chat.findViewById<EditText>(com.pelvavex.live.imkit.R.id.edit_text)
        val send = chat.findViewById<View>(com.pelvavex.live.imkit.R.id.btn_send)
        // the history has come
        assertTrue(waitUntil { AppTest.screenTexts(chat).contains("明天的专业课辅导改到晚上七点，记得带上真题。") })

        // Whitespace-only text keeps the send button hidden, so it cannot be sent.
        edit.setText("   ")
        assertFalse(send.isShown)

        edit.setText("老师好，周三晚上能答疑吗？")
        assertTrue(send.isShown)
        send.performClick()
        // Polled from the teacher's side: the session to the student must show this text as its
        // last message, with one unread.
        assertTrue(waitUntil {
            val session = teacherSessions().map { it.asJsonObject }.first { it.get("to").asString == "0_1001" }
            session.getAsJsonObject("last_msg").getAsJsonObject("msg").get("msg").asString == "老师好，周三晚上能答疑吗？"
                    && session.get("unread_number").asInt == 1
        })
        // After sending, the input is cleared and the button hides again.
        assertEquals("", edit.text.toString())
        assertFalse(send.isShown)
        assertTrue(waitUntil { AppTest.screenTexts(chat).contains("老师好，周三晚上能答疑吗？") })
    }

    @Test
    fun imUtilsOpensTheChatWithThatTeacher() {
        val main = main()
        // With no name given, the teacher id "202" becomes targetId "1_202", and the URI path ends
        // in "private".
        GlobalContext.get().get<IMUtils>().chatWithTeacher(main, "202", null)
        val open = nextStarted()!!
        assertEquals(ChatActivity::class.java.name, app.packageManager.resolveActivity(open, 0)!!.activityInfo.name)
        assertEquals("1_202", open.data!!.getQueryParameter("targetId"))
        assertEquals("private", open.data!!.lastPathSegment)
    }

    @Test
    fun thePushHandOffOfAP2PMessageOpensItsChat() {
        val content = """{"type":1,"body":{"msg_from":"1_201","msg_to":"0_1001","msg_type":1,"msg":{"msg":"作业已批改"}}}"""
        // This action, aimed at the app's package, must resolve to the push relay activity, which
        // reads the JSON in the content extra.
        val push = Intent("com.pelvavex.postgrad.student.push").setPackage(app.packageName).putExtra("content", content)
        assertEquals(PushTranslateActivity::class.java.name, app.packageManager.resolveActivity(push, 0)!!.activityInfo.name)
        val relay = Robolectric.buildActivity(PushTranslateActivity::class.java, push).setup().get()
        // The relay finishes at once and starts the splash.
        assertTrue(relay.isFinishing)
        assertEquals(SplashActivity::class.java.name, nextStarted()!!.component!!.className)

        // MainActivity, where runs begin (the splash's SignCheck fails here), hands the stored message on
        main()
        // Earlier starts carry no data; generateSequence stops at the first null, so first throws
        // if the chat intent never arrives.
        val open = generateSequence { nextStarted() }.first { it.data != null }
        assertEquals(ChatActivity::class.java.name, app.packageManager.resolveActivity(open, 0)!!.activityInfo.name)
        assertEquals("1_201", open.data!!.getQueryParameter("targetId"))
    }

    @Test
    fun contactsOpenAChatButNotWithOneself() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its list can be found at once.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ContactListFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil(300) { false }
        // The list holds five contacts.
        assertEquals(5, list.adapter!!.itemCount)
        // USER_ID is set to the first contact's id, so tapping row 0 counts as a chat with
        // oneself.
        ZGLIMConstants.USER_ID = "721573asdkjsajdka"

        list.getChildAt(0).performClick()
        assertEquals("不能跟自己聊", ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted())
        list.getChildAt(1).performClick()
        // The second row opens a chat addressed to that contact's id.
        assertEquals("555853asdkjsajdka", nextStarted()!!.data!!.getQueryParameter("targetId"))
    }
}
