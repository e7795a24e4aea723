/*
 * Judges each edit by the full text it would produce, returning null to accept it or an empty
 * string to drop the inserted characters.
 */
package com.pelvavex.main.util

import android.text.InputFilter
import android.text.Spanned

/**
 * 金额输入过滤：只允许数字和一个小数点，小数点后最多两位，整数部分最多 [maxIntegerLength] 位
 */
class EditInputFilter(private val maxIntegerLength: Int = 8) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        if (result.isEmpty()) return null
        // 以小数点开头时补0，如 ".5" 记作 "0.5"
        val amount = if (result.startsWith(".")) "0$result" else result
        // With the default 8, "12." passes and "12.345" fails.
        return if (Regex("^\\d{1,$maxIntegerLength}(\\.\\d{0,2})?$").matches(amount)) null else ""
    }
}
