/*
 * Stand-alone helpers for date formatting, dp-to-pixel conversion, hiding the soft keyboard,
 * ARouter navigation by path, building Bundles, toasts, Chinese weekday names and debounced
 * clicks. Nothing is shared between them, and the two date helpers build a new SimpleDateFormat
 * with Locale.CHINA on every call.
 */
package com.pelvavex.base.helper.extens

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val FORMAT_NORMAL = "yyyy-MM-dd HH:mm:ss"
const val FORMAT_SSSZ = "yyyy-MM-dd'T'HH:mm:ss"

@JvmName("formatDate")
fun Long?.formatDate(format: String = "yyyy-MM-dd"): String {
    // 这个timestamp等于0L也认为是空，返回""
    return if (this != null && this != 0L) SimpleDateFormat(
        format,
        Locale.CHINA
    ).format(Date(this)) else ""
}

fun String?.formatSSSZ(format: String = "yyyy-MM-dd"): String {
    var res = ""
    if (!this.isNullOrEmpty()) {
        // Seeding the result with the raw input means text that fails to parse comes back
        // unchanged rather than empty.
        res = this
        val sdf1 =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA)
        try {
            //时间示例: 2019-08-21T09:50:13
            val date = sdf1.parse(this)
            val sdf2 =
                SimpleDateFormat(format, Locale.CHINA)
            res = sdf2.format(date!!)
        } catch (e: ParseException) {
        }
    }
    return res
}

val Float.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this, Resources.getSystem().displayMetrics
    )

/**
 * Uses the system display metrics rather than a Context's, and truncates: at density 2.625, 3.dp
 * is 7.875, giving 7.
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

fun dp(value: Int): Int = value.dp

@JvmName("hideSoftKeyboardOf")
fun hideSoftKeyboard(context: Context, et: EditText?) = context.hideSoftKeyboard(et)

fun Context.hideSoftKeyboard(et: EditText?) {
    et?.let {
        // A null field does nothing; focus is cleared before the keyboard is hidden.
        it.clearFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

fun routeTo(path: String){
    ARouter.getInstance().build(path).navigation()
}

fun routeWithBundle(path: String,bundle: Bundle){
    ARouter.getInstance().build(path).with(bundle).navigation()
}

/**
 * CLEAR_TASK with NEW_TASK makes the target the root of a fresh task, finishing the activities
 * already in it.
 */
fun routeWithClear(path: String){
    ARouter.getInstance().build(path)
        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        .navigation()
}

fun bundle(block : Bundle.() -> Unit): Bundle {
    val bundle= Bundle()
    bundle.block()
    return bundle
}

/**
 * The same as time.formatDate(format), for callers that pass the time as an argument.
 */
@JvmName("formatDateOf")
fun formatDate(time: Long?, format: String): String = time.formatDate(format)

fun Context.toast(message: String?) {
    if (message == null) return
    android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
}

/**
 * The day of the week in Chinese, e.g. "星期一".
 */
fun java.util.Calendar.getWeekStr(): String =
    arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")[get(java.util.Calendar.DAY_OF_WEEK) - 1]

/**
 * A click handler that drops a second click within 600 ms.
 */
fun android.view.View.singleClick(block: (android.view.View) -> Unit) {
    // lastClick lives in this listener only and moves only on accepted clicks: with clicks at 0,
    // 500 and 700 ms, the 500 ms one is dropped and the 700 ms one runs, while a gap of exactly
    // 600 ms is still dropped.
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick > 600) {
            lastClick = now
            block(it)
        }
    }
}
