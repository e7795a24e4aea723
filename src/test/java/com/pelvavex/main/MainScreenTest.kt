/*
 * Drives the launcher splash and MainActivity under Robolectric: tab switching, the login gate on
 * a home tile, the Mine tab's account data and logout, the version-update dialog and the
 * double-back exit. Activities are built fully through setup(). Started activities are observed by
 * popping intents from the application shadow with nextStarted().
 */
package com.pelvavex.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.pelvavex.base.helper.utils.SpUtil
import com.pelvavex.main.view.main.MainActivity
import com.pelvavex.main.view.splash.SplashActivity
import com.pelvavex.postgrad.student.AppTest
import com.pelvavex.router.module_user.AccountInstance
import com.pelvavex.user.view.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class MainScreenTest : AppTest() {
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Each read removes one intent from the shadow's queue and gives null once none is left.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun splashStaysOnItsSignatureErrorTips() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The condition is never true, so this only lets 300 pass while the splash's pending work
        // runs; afterwards the splash must still be on screen with its error text.
        waitUntil(300) { false }
        assertFalse(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(screenTexts(splash).contains("签名校验失败"))
    }

    @Test
    fun fourTabsSwitch() {
        val main = main()
        assertTrue(screenTexts(main).containsAll(listOf("首页", "消息", "工具", "我的", "调剂服务")))
        main.click(R.id.tab_tools)
        val texts = screenTexts(main)
        // The tools tab's content replaces the home content rather than adding to it.
        assertTrue(texts.contains("易词") && !texts.contains("调剂服务"))
    }

    @Test
    fun homeTileAsksForLogInOnlyWhenLoggedOut() {
        val main = main()
        main.click(R.id.go_adjust)
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        logIn()
        Thread.sleep(700) // past the single-click window
        main.click(R.id.go_adjust)
        assertEquals("com.pelvavex.adjust.view.AdjustIndexActivity", nextStarted()?.component?.className)
        // The tile's click also records an analytics event, seen here through the captured log.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").any { it.msg.startsWith("event android1001") })
    }

    @Test
    fun mineShowsTheServersUserAndLessonsAndLogsOut() {
        logIn()
        val main = main()
        main.click(R.id.tab_mine)
        val lessons = main.findViewById<TextView>(R.id.lesson_tv)
        // The lesson count arrives from the server after the tab opens, so it is polled.
        assertTrue(waitUntil { lessons.text == "2节" })
        assertTrue(screenTexts(main).containsAll(listOf("张晓明", PHONE, "v1.2.5")))

        main.click(R.id.logout_tv)
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView.findViewWithText("确定")
        confirm.performClick()
        // Logout resets the account: no longer logged in, the student id back to "0" and the
        // stored token emptied.
        assertFalse(AccountInstance.isLogin())
        assertEquals("0", AccountInstance.stuId)
        assertEquals("", SpUtil.getStringValue("sp_current_user_token"))
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun updateDialogOnlyForANewerVersion() {
        // Editing the server's version file in place changes what the next check returns. "1.2.5"
        // equals the installed version shown on the Mine tab, so no dialog appears; "1.3.0" is
        // newer and shows one with its release notes.
        val file = server.state().section("appVersions").getAsJsonObject("android-version-test.json")
        file.addProperty("lastVersion", "1.2.5")
        main()
        // No event signals that no dialog will come, so the test waits a fixed second before
        // asserting that none is showing.
        waitUntil(1000) { false }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })

        file.addProperty("lastVersion", "1.3.0")
        val main = main()
        assertTrue(waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing } })
        assertTrue(screenTexts(main).contains(file.get("releaseNotes").asString))
    }

    @Test
    fun backTwiceExits() {
        val main = main()
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /**
     * findViewsWithText matches by containment and ignores case, so the results are filtered for
     * an exact match; first throws if there is none.
     */
    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first { (it as TextView).text == text }
    }
}
