/*
 * Checks that a notification click from either the Vivo or the Xiaomi push receiver starts
 * PushTranslateActivity carrying the raw payload, that this activity hands off to the splash
 * screen, and that logging out removes the device's IM registration. message() builds each vendor
 * SDK object by running Gson over a one-field JSON object, so the payload sits in the field the
 * SDK would fill. The started intents come from Robolectric's queue, read in start order, so each
 * test reads them in the order its steps start them.
 */
package com.pelvavex.message

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pelvavex.live.im.push.receiver.MiPushReceiver
import com.pelvavex.live.im.push.receiver.VivoPushReceiver
import com.pelvavex.live.im.util.ZGLIMConstants
import com.pelvavex.main.view.main.MainActivity
import com.pelvavex.main.view.splash.SplashActivity
import com.pelvavex.message.ui.PushTranslateActivity
import com.pelvavex.postgrad.student.AppTest
import com.pelvavex.user.service.AccountUtils
import com.pelvavex.user.view.activity.LoginActivity
import com.vivo.push.model.UPSNotificationMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** Vendor notification clicks (delivered to the receivers as the vendor SDKs do) and the IM logout. */
class PushClickTest : AppTest() {
    /**
     * A getter, so each test reads the application Robolectric created for it.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The payload both receivers get; the same string must come back unchanged as the intent's
     * "content" extra.
     */
    private val content = """{"type":1,"body":{"msg_from":"1_201","msg_to":"0_1001","msg_type":1,"msg":{"msg":"作业已批改"}}}"""

    /** A vendor message as its SDK hands it to the app's receiver. */
    private fun <T> message(field: String, type: Class<T>): T = Gson().fromJson(JsonObject().apply { addProperty(field, content) }, type)

    @Test
    fun miAndVivoClicksOpenPushTranslateWhichOpensTheSplashWhoseFailedCheckStopsThere() {
        // Vivo's message carries the payload in skipContent and Xiaomi's in content, yet both must
        // surface under the one "content" extra.
        VivoPushReceiver().onNotificationMessageClicked(app, message("skipContent", UPSNotificationMessage::class.java))
        MiPushReceiver().onNotificationMessageClicked(app, message("content", MiPushMessage::class.java))
        // nextStartedActivity removes intents in start order, so clicks[0] is Vivo's and clicks[1]
        // Xiaomi's; a receiver that started nothing fails on the non-null assertion.
        val clicks = listOf(shadowOf(app).nextStartedActivity!!, shadowOf(app).nextStartedActivity!!)
        for (click in clicks) {
            // Resolving through the package manager checks the manifest target, so this passes
            // whether the receiver built an explicit or an implicit intent.
            assertEquals(PushTranslateActivity::class.java.name, app.packageManager.resolveActivity(click, 0)!!.activityInfo.name)
            assertEquals(content, click.getStringExtra("content"))
        }

        // setup() runs create, start and resume, after which the relay must already be finishing.
        val relay = Robolectric.buildActivity(PushTranslateActivity::class.java, clicks[1]).setup().get()
        assertTrue(relay.isFinishing)
        val splashIntent = shadowOf(app).nextStartedActivity!!
        assertEquals(SplashActivity::class.java.name, splashIntent.component!!.className)
        // SignCheck fails here: the splash shows its tips and never reaches MainActivity (handleNotificationSkip)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
        // With a condition that never holds, this only runs the main looper for about 300 ms so
        // the splash's posted work happens.
        waitUntil(300) { false }
        assertTrue(screenTexts(splash).contains("签名校验失败"))
        assertFalse(splash.isFinishing)
        // No start after the splash means it never went on to MainActivity.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun logoutUnregistersTheDeviceAtTheImServer() {
        // Code that branches on Build.MANUFACTURER takes its vivo path from here on.
        ShadowBuild.setManufacturer("vivo")
        logIn()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Setting up MainActivity after login must leave exactly one IM device row, for account
        // 0_1001.
        assertTrue(waitUntil { server.state().rows("imDevices").map { it.get("accid").asString } == listOf("0_1001") })

        AccountUtils.exitLogin()
        // exitLogin must remove that row at the server, and also clear ZGLIMConstants.USER_ID and
        // start LoginActivity.
        assertTrue(waitUntil { server.state().rows("imDevices").isEmpty() })
        assertNull(ZGLIMConstants.USER_ID)
        // generateSequence drains the queue until it returns null, so LoginActivity may be
        // anywhere among the started screens.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == LoginActivity::class.java.name })
    }
}
