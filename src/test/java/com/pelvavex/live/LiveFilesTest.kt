/*
 * Robolectric tests of the live room's files tab, playback downloads, whiteboard cache, floating
 * window and log upload. Each test runs against a server started by StubServer.start() before it,
 * installed through ApiSettings and stopped after it. Rooms are entered the way the app does it:
 * LivePlayUtils.start runs from a plain host activity, and the intent it starts is then built into
 * a ZGLLiveActivity. Downloads go through the process-wide ZGLDownLoaderManager, whose singleton
 * field is reset before each test. A listener records how each download ended, and segments counts
 * the non-empty .ts files left behind. Room messages are published over MQTT by a separate paho
 * client acting as the teacher.
 */
package com.pelvavex.live

import android.app.Activity
import android.app.AlertDialog
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.pelvavex.base.utils.LivePlayUtils
import com.pelvavex.live.bean.ZGLEnumVideoType
import com.pelvavex.live.biz.ZGLLiveActivity
import com.pelvavex.live.biz.file.ui.ZGLFileDetailActivity
import com.pelvavex.live.biz.file.ui.ZGLLiveFileFragment
import com.pelvavex.live.biz.live.ui.ZGLPlayerPortraitFragment
import com.pelvavex.live.util.ZGLConstants
import com.pelvavex.live.util.ZGLDownLoaderManager
import com.pelvavex.live.util.ZGLMqttManager
import com.pelvavex.live.util.ZGLUtils
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import server.ApiSettings
import server.StubServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWhiteBoardView::class])
class LiveFilesTest {
    private lateinit var server: StubServer
    /**
     * This code serves as the download code in the download tests and as the room password when
     * the playback room is entered.
     */
    private val record = "playback-2-1001"

    @Before
    fun startServer() {
        server = StubServer.start()
        ApiSettings.useServer(server)
        // the download manager is a process-wide singleton: a new one for this test's application
        ZGLDownLoaderManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Delegates to the package-level waitUntil, with a default of 15 seconds.
     */
    private fun waitUntil(seconds: Int = 15, cond: () -> Boolean) = com.pelvavex.live.waitUntil(seconds, cond)

    /**
     * LivePlayUtils.start records an intent on the host activity. That intent is then built and
     * set up as the ZGLLiveActivity, so the room receives exactly the extras the app would pass.
     */
    private fun enter(pwd: String, type: ZGLEnumVideoType): ZGLLiveActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LivePlayUtils.start(host, "张晓明", "1001", pwd, type, null)
        return Robolectric.buildActivity(ZGLLiveActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The rows the list shows, laid out on a phone-sized area (the room's pager sits below the video). */
    private fun rows(list: RecyclerView): List<String> {
        // EXACTLY specs of 720 by 1280 give the list a size without a window, so layout creates
        // the row views that texts then reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return texts(list)
    }

    private fun room(activity: ZGLLiveActivity): ZGLPlayerPortraitFragment {
        // The portrait player fragment is added after setup, so it is awaited; first() fails if
        // the wait ran out.
        waitUntil { activity.supportFragmentManager.fragments.any { it is ZGLPlayerPortraitFragment } }
        return activity.supportFragmentManager.fragments.filterIsInstance<ZGLPlayerPortraitFragment>().first()
    }

    /** Downloads the record through the manager (paused by the user at pauseAt %); how it ended. */
    private fun download(manager: ZGLDownLoaderManager, pauseAt: Float = 101f): String {
        // The callbacks fill result when the download ends. The default pauseAt of 101 is above
        // any percentage, so without an argument only success, pause or failure ends the wait.
        var result = ""
        var progress = 0f
        manager.listener(object : ZGLDownLoaderManager.OnZGLProgressListener {
            override fun onPrepared(code: String) {}
            override fun onStart(code: String) {}
            override fun onProgress(code: String, p: String) { progress = p.toFloat() }
            override fun onSuccess(code: String) { result = "done $code" }
            override fun onPaused(code: String) { result = "paused $code" }
            override fun onFailed(code: String, msg: String) { result = "failed $code: $msg" }
        }).start(record)
        // The wait lasts up to 30 seconds and ends on an end callback or once progress reaches
        // pauseAt. If no callback has arrived by then, the manager is paused and whatever result
        // the listener holds at return is handed back.
        waitUntil(30) { result.isNotEmpty() || progress >= pauseAt }
        if (result.isEmpty()) manager.pause(record)
        return result
    }

    /**
     * Counts .ts files of nonzero length in the record's download path, so a segment file created
     * but not yet written is not counted. list() returns null for a missing directory, which the
     * !! turns into a failure.
     */
    private fun segments(manager: ZGLDownLoaderManager) = File(manager.getBean(record).downloadPath).list { _, n -> n.endsWith(".ts") }!!
        .count { File(manager.getBean(record).downloadPath, it).length() > 0 }

    @Test
    fun theFilesTabListsTheRoomsFilesAndAnMqttAddShowsANewOne() {
        // This live room's pager has three pages, and index 2 is the one holding the files
        // fragment.
        val activity = enter("room-5-1001", ZGLEnumVideoType.LIVE)
        val room = room(activity)
        assertTrue(waitUntil { (room.mVpAdapter?.count ?: 0) == 3 })
        room.mViewPager.currentItem = 2
        val files = room.childFragmentManager.fragments.filterIsInstance<ZGLLiveFileFragment>().first()
        val list = files.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Two files come from the server. rows lays the list out so the first file's name is among
        // the texts once the adapter has its two items.
        assertTrue(waitUntil { list.adapter?.itemCount == 2 && rows(list).contains("管理类联考 逻辑讲义.pdf") })

        // A second MQTT client joins the same broker as the teacher. The room's own connection is
        // awaited first because a non-retained message sent before it subscribes is not delivered
        // to it.
        val teacher = MqttClient(server.liveBroker(), "teacher-files", MemoryPersistence())
        teacher.connect()
        try {
            assertTrue(waitUntil { ZGLMqttManager.getInstance(activity).isConnected })
            // A code 23 message on the room's topic carries one file, which the list appends as
            // its third item.
            teacher.publish("room/880005", """{"code":23,"data":{"id":"f-54","name":"复试英语口语.pdf","files_size":"0.5M","is_public":1,
                "img":["http://127.0.0.1/p1.png"]}}""".toByteArray(), 1, false)
            assertTrue(waitUntil { list.adapter?.itemCount == 3 && rows(list).contains("复试英语口语.pdf") })
        } finally {
            teacher.disconnect()
        }

        // Tapping the first file may show an AlertDialog. Its negative button is pressed when one
        // appears, then the looper runs so the detail activity's start is recorded.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.getButton(AlertDialog.BUTTON_NEGATIVE)?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        val detail = Robolectric.buildActivity(ZGLFileDetailActivity::class.java, opened).setup().get()
        assertTrue(texts(detail.window.decorView).contains("管理类联考 逻辑讲义.pdf"))
        assertEquals(3, detail.findViewById<android.widget.ListView>(R.id.recycler_view).adapter.count)
    }

    @Test
    fun aDownloadedPlaybackPlaysFromItsLocalCopyWithoutTheServer() {
        val manager = ZGLDownLoaderManager.getInstance(RuntimeEnvironment.getApplication())
        assertEquals("done $record", download(manager))
        assertTrue(manager.isDownloaded(record))
        // A complete download leaves 180 non-empty segments.
        assertEquals(180, segments(manager))

        // With the server stopped, the room can only play from the local copy; a text containing
        // 30:00 must appear in it.
        server.stop()
        val activity = enter(record, ZGLEnumVideoType.PLAYBACK)
        assertTrue(waitUntil { texts(activity.window.decorView).any { it.contains("30:00") } })
    }

    @Test
    fun aPausedDownloadKeepsItsSegmentsAndStartingAgainFinishesIt() {
        val manager = ZGLDownLoaderManager.getInstance(RuntimeEnvironment.getApplication())
        assertEquals("paused $record", download(manager, pauseAt = 20f))
        assertTrue(manager.isPaused(record))
        val kept = segments(manager)
        // Pausing at 20 percent must keep between 36 and 179 segments: 20 percent of 180 is 36,
        // and a paused record is not complete.
        assertTrue("$kept", kept in 36..179)

        // started again at once, while a segment is still on its way
        assertEquals("done $record", download(manager))
        // Starting again must end with all 180 segments, including the one that was in flight when
        // the download paused.
        assertEquals(180, segments(manager))
    }

    @Test
    fun theWhiteboardOpensOnTheServersCurrentPage() {
        val activity = enter("room-5-1001", ZGLEnumVideoType.LIVE)
        // The page file is cached under the external files dir, in a folder named by the room
        // password, then wb_live, then the page id as p-2.wb.
        val page = File(activity.getExternalFilesDir(null), "zgl_whiteboard/room-5-1001/wb_live/p-2.wb")
        assertTrue(waitUntil { page.length() > 0 })
        assertTrue(page.readText().contains("\"page_id\":\"p-2\""))
    }

    @Test
    fun deletingADownloadRemovesItsRecordAndFiles() {
        val manager = ZGLDownLoaderManager.getInstance(RuntimeEnvironment.getApplication())
        assertEquals("done $record", download(manager))
        val dir = File(manager.getBean(record).downloadPath)

        // Deleting drops the record at once, while the directory removal is awaited because it may
        // finish later.
        manager.delete(record, null)
        assertNull(manager.getBean(record))
        assertFalse(manager.isDownloaded(record))
        assertTrue(waitUntil { !dir.exists() })
    }

    @Test
    fun theRoomShrinksToTheFloatingWindowAndComesBack() {
        // Granting the overlay permission lets the floating window attach to the window manager.
        ShadowSettings.setCanDrawOverlays(true)
        // on Wi-Fi the stream plays without the mobile-data prompt (the mini button waits for the picture)
        val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val activity = enter("room-5-1001", ZGLEnumVideoType.LIVE)
        val room = room(activity)
        assertTrue(waitUntil { texts(activity.window.decorView).contains("工商管理MBA 一对一") })
        // the portrait cover's mini button (the landscape cover has one too)
        val mini = room.requireView().findViewById<View>(R.id.cover_view).findViewById<View>(R.id.iv_mini)
        // taps count once the cover's loading layer is gone and half a second after the last tap
        assertTrue(waitUntil {
            // Each attempt first idles the main looper for 600 ms, past the half-second gap
            // between taps, and then taps. The loop ends once ZGLConstants.sFloatView is attached.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            mini.performClick()
            ZGLConstants.sFloatView?.isAttachedToWindow == true
        })
        val float = ZGLConstants.sFloatView

        // The float's full-screen button must detach it and clear the static reference to it.
        float!!.coverView.miniView.findViewById<View>(R.id.iv_full).performClick()
        assertTrue(waitUntil { !float.isAttachedToWindow })
        assertNull(ZGLConstants.sFloatView)
    }

    @Test
    fun theLogUploadLandsInTheObjectStore() {
        // The upload goes to the server installed in startServer. The first toast is awaited
        // before its text is compared.
        ZGLUtils.postLog2OSS(RuntimeEnvironment.getApplication())
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("日志上传成功", ShadowToast.getTextOfLatestToast())
        // single() fails unless exactly one log row was stored; its name must start with
        // log/android/ and its size must be positive.
        val log = server.state().rows("liveLogs").single()
        assertTrue(log.get("name").asString.startsWith("log/android/"))
        assertTrue(log.get("size").asInt > 0)
    }
}
