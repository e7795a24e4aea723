package com.pelvavex.postgrad.student

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.pelvavex.live.im.OIMSDK
import com.pelvavex.router.module_user.data.UserInfoEntity
import com.pelvavex.user.model.repo.UserRepo
import com.pelvavex.user.service.AccountUtils
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.ApiSettings
import server.StubServer

/**
 * Runs the app in Robolectric against a fresh server stand-in: App has started (every module's
 * IAppInit) before each test; the session starts logged out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
abstract class AppTest {
    lateinit var server: StubServer

    @Before
    fun startServer() {
        server = startOn(port)
        ApiSettings.useServer(server)
        // a device has an ANDROID_ID (the IM's device id); Robolectric's has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        AccountUtils.userToken = ""
        AccountUtils.userInfo = UserInfoEntity()
    }

    @After
    fun stopServer() {
        OIMSDK.getInstance().destroy()
        // the test's screens stay registered with EventBus (Robolectric destroys none of them):
        // the next test gets a new default bus, as a new process would
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        server.stop()
        stopKoin()
    }

    /** Logs [phone] in through the user module's repo and the SMS code the server sent. */
    fun logIn(phone: String = PHONE) {
        val repo = GlobalContext.get().get<UserRepo>()
        repo.getCode(phone).blockingGet()
        AccountUtils.loginSuccess(repo.login(phone, server.lastSmsCode(phone)).blockingGet().data!!)
    }

    companion object {
        const val PHONE = "13800000001"

        /**
         * One port for the servers of all app tests: App starts before @Before, and its modules
         * (the message module's user-info lookup) build the app's Retrofit then, for the URL that
         * is set at that time.
         */
        private var port = 0

        @JvmStatic
        @BeforeClass
        fun pointTheAppAtTheServersPort() {
            val first = startOn(port)
            port = first.port()
            ApiSettings.useServer(first)
            first.stop()
        }

        /** A fresh server on [port] (0: a free one); the port of the one before may take a moment to free. */
        private fun startOn(port: Int): StubServer {
            for (i in 1..50) {
                try {
                    return StubServer.start(port)
                } catch (e: IllegalStateException) {
                    Thread.sleep(100)
                }
            }
            return StubServer.start(port)
        }

        /** Runs the main looper until [done] holds (answers come back on the io threads). */
        fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return true
                Thread.sleep(10)
            }
            return done()
        }

        /** The texts a person sees on [activity] and on the dialogs shown over it, top to bottom. */
        fun screenTexts(activity: Activity): List<String> {
            val out = mutableListOf<String>()
            collect(activity.window.decorView, out)
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { d: Dialog ->
                d.window?.decorView?.let { collect(it, out) }
            }
            return out
        }

        private fun collect(view: View, out: MutableList<String>) {
            if (!view.isShown) return
            if (view is TextView) {
                val text = view.text?.toString().orEmpty()
                when {
                    text.isNotBlank() -> out += text
                    view is EditText && !view.hint.isNullOrBlank() -> out += "[" + view.hint + "]"
                }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
        }
    }
}
