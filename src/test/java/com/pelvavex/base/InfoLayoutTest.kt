/*
 * Exercises InfoLayout, a form row whose behaviour depends on its mode. The tests set properties
 * directly and read back the views and values inside the row. There is one test per mode: the
 * empty select placeholder, trimmed and counted input, suppressed double taps on a click row, and
 * a date shown with its weekday.
 */
package com.pelvavex.base

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelvavex.base.view.InfoLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class InfoLayoutTest {
    private lateinit var info: InfoLayout

    @Before
    fun setUp() {
        val activity: AppCompatActivity = Robolectric.buildActivity(BaseTestActivity::class.java).setup().get()
        info = InfoLayout(activity)
    }

    @After
    fun tearDown() = stopKoin()

    private fun text(id: Int) = info.findViewById<TextView>(id).text.toString()

    @Test
    fun selectRowAsksForAChoiceUntilOneIsMade() {
        info.mMode = InfoLayout.Mode.SELECT
        // A null value shows the placeholder text, while mValue reads back as an empty string, not
        // null.
        info.mValue = null
        assertEquals("请选择", text(R.id.value_tv))
        assertEquals("", info.mValue)
        info.mValue = "北京大学"
        assertEquals("北京大学", info.mValue)
    }

    @Test
    fun inputRowEditsTrimmedTextAndCountsIt() {
        info.mMode = InfoLayout.Mode.INPUT
        info.mInputMaxLength = 10
        info.mShowInputCnt = true
        assertEquals(View.GONE, info.findViewById<View>(R.id.value_tv).visibility)
        info.findViewById<EditText>(R.id.value_et).setText("  张三 ")
        assertEquals("张三", info.mValue)
        // The counter counts the raw text (two spaces, two characters and a space), giving 5,
        // while mValue holds only the trimmed two characters.
        assertEquals("5/10", text(R.id.cnt_tv))
    }

    @Test
    fun clickRowTellsItsListenerOncePerQuickDoubleTap() {
        var clicks = 0
        info.mMode = InfoLayout.Mode.CLICK
        info.setOnValueClickListener(object : InfoLayout.OnInfoValueClickListener {
            override fun onInfoValueClick(v: InfoLayout?) {
                clicks++
            }
        })
        info.findViewById<View>(R.id.value_tv).performClick()
        // The second tap comes straight after the first, so the row passes on only one.
        info.findViewById<View>(R.id.value_tv).performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun showRowWritesTheDateWithItsWeekday() {
        info.mMode = InfoLayout.Mode.SHOW
        info.mFormat = "yyyy-MM-dd"
        info.mShowWeek = true
        // Only year, month and day are set, the format drops the time, and the weekday name
        // follows after a space.
        info.mDate = Calendar.getInstance().apply { set(2021, Calendar.DECEMBER, 21) }.timeInMillis
        assertEquals("2021-12-21 星期二", text(R.id.value_tv))
    }
}
