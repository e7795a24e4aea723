package com.pelvavex.appoint.utils

import android.text.TextPaint
import android.text.style.UnderlineSpan

/**
 * Laid over a clickable span so that its text is drawn without the underline.
 */
class NoUnderlineSpan : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
