/*
 * Shows a single line of text that keeps scrolling sideways as a marquee. The text scrolls without
 * the view holding real input focus.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯文字（横屏公告）：单行，始终当作有焦点，文字一直滚动。
 */
public class ZGLMarqueeView extends AppCompatTextView {

    public ZGLMarqueeView(Context context) {
        this(context, null);
    }

    public ZGLMarqueeView(Context context, AttributeSet attrs) {
        // Passes the platform text view style so the view is styled like an ordinary TextView when
        // no attributes are given.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ZGLMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee repeat indefinitely.
        setMarqueeRepeatLimit(-1);
        // The marquee runs only while the view is selected or focused; selecting it here and
        // reporting focus below keeps it scrolling.
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        // Always reports focus, so the marquee keeps going even when another view really holds
        // focus.
        return true;
    }
}
