/*
 * Toggles whether the field can take focus; enabling also replaces all its input filters with one
 * returning null, which accepts input unchanged.
 */
package com.pelvavex.base.helper.extens

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

fun EditText.isEdit(enable: Boolean) {
    if(enable) {
        this.isFocusable = true
        this.isFocusableInTouchMode = true
        this.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            null
        })
    }else{
        this.isFocusable = false
        this.isFocusableInTouchMode = false
    }
}
