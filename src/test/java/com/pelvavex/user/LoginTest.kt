/*
 * Runs LoginActivity against the stub server: refused phone and agreement input, sending a code
 * and logging in, and the agreement link. Results are read from toasts and from the next started
 * activity. The login test ends by checking that a request through MainRepo from Koin returns the
 * student's info.
 */
package com.pelvavex.user

import android.os.Looper
import android.view.View
import com.pelvavex.main.model.repo.MainRepo
import com.pelvavex.main.view.main.MainActivity
import com.pelvavex.postgrad.student.AppTest
import com.pelvavex.router.module_user.AccountInstance
import com.pelvavex.user.view.activity.LoginActivity
import com.pelvavex.user.view.activity.PrivacyAgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class LoginTest : AppTest() {
    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * Resets toasts first so an older toast is not read, then waits, since the click may toast
     * only after an asynchronous request.
     */
    private fun toastAfter(click: View): String? {
        ShadowToast.reset()
        click.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Takes the next started intent from the application shadow, removing it.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun wrongOrMissingPhoneAndUntickedAgreementAreRefused() {
        val b = login().mBinding
        // Both a seven-digit number and an empty field are refused.
        b.phoneEt.setText("1380000")
        assertEquals("手机号格式不正确", toastAfter(b.sendCodeView))
        b.phoneEt.setText("")
        assertEquals("手机号格式不正确", toastAfter(b.sendCodeView))
        b.phoneEt.setText(PHONE)
        b.codeEt.setText("123456")
        // A valid phone and code still fail while the agreement box is unticked.
        assertEquals("请阅读并同意相关条款", toastAfter(b.loginTv))
    }

    @Test
    fun codeThenLogInOpensMainAndTheTokenGoesWithTheNextRequest() {
        val b = login().mBinding
        b.phoneEt.setText(PHONE)
        assertEquals("验证码发送成功！", toastAfter(b.sendCodeView))
        // the 60-second countdown
        assertTrue(waitUntil { !b.sendCodeView.isEnabled })
        // The button disables only once the send request answers, hence the wait above; one second
        // later the first tick shows 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("获取验证码(59)", b.sendCodeView.text.toString())
        // The code the server recorded for this phone is the one that logs in.
        b.codeEt.setText(server.lastSmsCode(PHONE))
        b.checkbox.isChecked = true
        assertEquals("登录成功！", toastAfter(b.loginTv))
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertTrue(AccountInstance.isLogin())
        // The student id is stored as the string "1001".
        assertEquals("1001", AccountInstance.stuId)
        val info = GlobalContext.get().get<MainRepo>().getUserInfo().blockingGet()
        assertEquals("张晓明", info.data!!.name)
    }

    @Test
    fun agreementLinkOpensThePrivacyAgreement() {
        login().mBinding.tvAgreement.performClick()
        assertEquals(PrivacyAgreementActivity::class.java.name, nextStarted())
        val page = Robolectric.buildActivity(PrivacyAgreementActivity::class.java).setup().get()
        assertTrue(screenTexts(page).any { it.startsWith("欢迎使用考研学员") })
    }
}
