/*
 * Drives the base dialog helpers on a hosted activity and checks what they show and what their
 * callbacks receive. Each test opens a dialog and runs the main looper with idleMain so the
 * dialog's views are bound. It then reads or clicks views in the dialog window by id. The tests
 * cover the two-button alert, the self-closing notice, the option picker, the date picker and the
 * signature check's failure tips.
 */
package com.pelvavex.base

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.contrarywind.view.WheelView
import com.pelvavex.base.helper.utils.DIALOG_ERROR
import com.pelvavex.base.helper.utils.alert
import com.pelvavex.base.helper.utils.datePicker
import com.pelvavex.base.helper.utils.dialog
import com.pelvavex.base.helper.utils.picker
import com.pelvavex.base.utils.SignCheck
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseDialogsTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(BaseTestActivity::class.java).setup().get()
    }

    /**
     * Koin's context is global and outlives each test, so it is cleared here.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Reads the TextView with this id below this view as a plain string, and throws if no view has
     * that id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun alertShowsItsTextsAndHandsBackTheAnswer() {
        var answer = ""
        val alert = activity.alert("退出登录", "确定要退出当前账号吗？", negativeText = "再想想",
            negativeListener = { answer = "cancel" }, positiveListener = { answer = "ok" })
        // Runs queued main-thread work so the dialog's texts are in place before they are read.
        idleMain()
        val root = alert.window!!.decorView
        assertEquals("退出登录", root.text(R.id.title_tv))
        assertEquals("确定要退出当前账号吗？", root.text(R.id.message_tv))
        assertEquals("再想想", root.text(R.id.cancel_tv))
        root.findViewById<View>(R.id.confirm_tv).performClick()
        assertEquals("ok", answer)
        // Clicking confirm both calls the positive listener and closes the alert.
        assertFalse(alert.isShowing)
    }

    @Test
    fun noticeShowsItsMessageAndGoesAwayAfterASecond() {
        val notice = activity.dialog("保存失败", DIALOG_ERROR)
        idleMain()
        assertEquals("保存失败", notice.window!!.decorView.text(R.id.message_tv))
        // Gives the one-second auto-dismiss time to come due, and idleMain then runs the queued
        // dismiss.
        Thread.sleep(1200)
        idleMain()
        assertFalse(notice.isShowing)
    }

    @Test
    fun pickerStartsAtTheCurrentOptionAndHandsBackTheChosenOne() {
        var chosen = -1
        val picker = activity.picker(listOf("政治", "英语", "数学"), "英语") { index, _ -> chosen = index }
        idleMain()
        val wheel = picker.window!!.decorView.findViewById<WheelView>(R.id.options1)
        // The current option is matched by its text, so the second entry puts the wheel at index
        // 1.
        assertEquals(1, wheel.currentItem)
        wheel.currentItem = 2
        picker.window!!.decorView.findViewById<View>(R.id.confirm_tv).performClick()
        assertEquals(2, chosen)
        assertFalse(picker.isShowing)
    }

    @Test
    fun datePickerHandsBackTheTimeInFiveMinuteSteps() {
        var chosen: Calendar? = null
        val now = Calendar.getInstance().apply { set(2021, Calendar.DECEMBER, 21, 10, 37, 0) }
        // The picker is set to 10:37 with type = 1, and the test expects the minute to come back
        // as 35, the five-minute step at or below 37, with the hour and day unchanged.
        val picker = activity.datePicker(curCalendar = now, type = 1) { calendar, _ -> chosen = calendar }
        idleMain()
        picker.window!!.decorView.findViewById<View>(R.id.confirm_tv).performClick()
        assertEquals(10, chosen!!.get(Calendar.HOUR_OF_DAY))
        assertEquals(35, chosen!!.get(Calendar.MINUTE))
        assertEquals(21, chosen!!.get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun datePickerReachesBackToJanuary2000() {
        var chosen: Calendar? = null
        val day = Calendar.getInstance().apply { set(2000, Calendar.JANUARY, 15) }
        val picker = activity.datePicker(curCalendar = day) { calendar, _ -> chosen = calendar }
        idleMain()
        picker.window!!.decorView.findViewById<View>(R.id.confirm_tv).performClick()
        assertEquals(Calendar.JANUARY, chosen!!.get(Calendar.MONTH))
        assertEquals(15, chosen!!.get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun signatureCheckFailsHereAndShowsItsTips() {
        val check = SignCheck(activity)
        assertFalse(check.check())
        check.showCheckErrorTips()
        idleMain()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
