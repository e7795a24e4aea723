/*
 * Runs four BindingAdapterUtil adapters against one Robolectric TextView, each call overwriting
 * the text or visibility the previous one left.
 */
package com.pelvavex.ui

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.pelvavex.ui.databing.BindingAdapterUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class BindingAdapterUtilTest {
    private val tv = TextView(RuntimeEnvironment.getApplication())

    @Test
    fun textDateAndVisibilityAdapters() {
        // With count 2 the trimmed input gets two leading characters, and a single
        // ForegroundColorSpan ends at offset 2, so only those added characters are coloured.
        BindingAdapterUtil.setTextSpace(tv, "考研英语", 2)
        assertEquals("正正考研英语", tv.text.toString())
        val span = (tv.text as Spanned).getSpans(0, tv.text.length, ForegroundColorSpan::class.java).single()
        assertEquals(2, (tv.text as Spanned).getSpanEnd(span))
        // With count 0 nothing is prepended and the surrounding spaces are trimmed.
        BindingAdapterUtil.setTextSpace(tv, " 数学 ", 0)
        assertEquals("数学", tv.text.toString())

        val time = 1640000000000L
        BindingAdapterUtil.date(tv, time, "上课日期：", null)
        assertEquals("上课日期：" + SimpleDateFormat("yyyy-MM-dd").format(Date(time)), tv.text.toString())
        // A time of 0 clears the text instead of formatting the epoch behind the prefix.
        BindingAdapterUtil.date(tv, 0L, "上课日期：", null)
        assertEquals("", tv.text.toString())

        BindingAdapterUtil.setDataStatusDesc(tv, IllegalStateException("服务器繁忙"))
        assertEquals("服务器繁忙", tv.text.toString())
        // A count of 0 gives GONE and a non-zero count gives VISIBLE.
        BindingAdapterUtil.reversalVisible(tv, 0)
        assertEquals(View.GONE, tv.visibility)
        BindingAdapterUtil.reversalVisible(tv, 3)
        assertEquals(View.VISIBLE, tv.visibility)
    }
}
