/*
 * A text view labelled "评价" at creation, whose enabled state and text setEvaluateState sets
 * together.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 标题栏上的“评价”入口：可否点击与文字由 setEvaluateState 决定。
 */
public class ZGLEvaluateView extends AppCompatTextView {
    private String mLiveStartTime;

    public ZGLEvaluateView(Context context) {
        this(context, null);
    }

    public ZGLEvaluateView(Context context, AttributeSet attrs) {
        // Uses the platform text view style as the default, so the view starts styled like a plain
        // TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ZGLEvaluateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("评价");
    }

    public void setEvaluateState(boolean enabled, String text) {
        setEnabled(enabled);
        setText(text);
    }

    /** The room's start time ("yyyy-MM-dd HH:mm:ss"), kept for the evaluation prompt. */
    public void setLiveStartTime(String liveStartTime) {
        mLiveStartTime = liveStartTime;
    }

    public void onDestroy() {
        // Stops any view animation and any property animation running on this view.
        clearAnimation();
        animate().cancel();
    }
}
