/*
 * Checks VerifyCodeView.countDown. The view stays disabled while the remaining seconds are
 * appended in parentheses to its original text. Once the count runs out, it gets its plain text
 * back and is enabled again.
 */
package com.pelvavex.ui

import android.app.Activity
import android.os.Looper
import com.pelvavex.ui.view.VerifyCodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VerifyCodeViewTest {
    @Test
    fun countsDownSixtySecondsThenOffersTheCodeAgain() {
        val view = VerifyCodeView(Robolectric.buildActivity(Activity::class.java).setup().get())
        view.text = "获取验证码"
        view.countDown()
        val looper = shadowOf(Looper.getMainLooper())

        // After 1.5 s one tick has passed, so 59 remain; at 51.5 s 9 remain, and by 61.5 s the
        // count is over.
        looper.idleFor(Duration.ofMillis(1500))
        assertEquals("获取验证码(59)", view.text.toString())
        assertFalse(view.isEnabled)

        looper.idleFor(Duration.ofSeconds(50))
        assertEquals("获取验证码(9)", view.text.toString())
        assertFalse(view.isEnabled)

        looper.idleFor(Duration.ofSeconds(10))
        assertEquals("获取验证码", view.text.toString())
        assertTrue(view.isEnabled)
    }
}
