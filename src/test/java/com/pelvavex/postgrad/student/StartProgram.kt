package com.pelvavex.postgrad.student

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The start: the server stand-in runs, the app's API settings point at it, App has started every
 * module, then the launcher activity (or -Dscreen=<activity class or route path>, with
 * -Dextras=key=value,...) is launched and what its screen shows is printed. -Dlogin=<phone> logs
 * that student in first (by SMS code), -Dclick=<view id>,... taps views before printing.
 *
 *   mvn -B -ntp test -Dtest=StartProgram [-Dscreen=/module_main/MainActivity] [-Dlogin=13800000001] [-Dclick=tab_mine]
 */
class StartProgram : AppTest() {
    @Test
    fun start() {
        System.getProperty("login")?.takeIf { it.isNotBlank() }?.let { logIn(it) }
        val activity = launch(System.getProperty("screen").orEmpty().trim(), extras())
        waitUntil(1500) { false }
        System.getProperty("click").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach { name ->
            val id = activity.resources.getIdentifier(name, "id", activity.packageName)
            activity.findViewById<View>(id)?.performClick() ?: println("no view with id $name")
            waitUntil(1500) { false }
        }
        println("==== screen: ${activity.javaClass.name}")
        screenTexts(activity).forEach { println("  $it") }
        ShadowToast.getTextOfLatestToast()?.let { println("  toast: $it") }
        println("====")
    }

    private fun launch(screen: String, extras: Bundle): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = when {
            screen.isEmpty() -> app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            screen.startsWith("/") -> {
                ARouter.getInstance().build(screen).with(extras).navigation()
                shadowOf(app).nextStartedActivity ?: error("no screen at route $screen")
            }
            else -> Intent(app, Class.forName(screen)).putExtras(extras)
        }
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun extras() = Bundle().apply {
        System.getProperty("extras").orEmpty().split(',').filter { '=' in it }.forEach {
            val (key, value) = it.split('=', limit = 2).map(String::trim)
            value.toIntOrNull()?.let { n -> putInt(key, n) } ?: putString(key, value)
        }
    }
}
