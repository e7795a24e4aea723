/*
 * Builds, entirely in code, a rounded translucent box that shows the type of a gesture adjustment
 * (progress, volume or brightness) with a horizontal bar and a text line below. setType sets only
 * the heading. setProgress clamps the value, updates the bar and shows either the caller's text or
 * a percentage.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvavex.live.bean.ZGLEnumScrollType;

/**
 * 手势调节提示：进度、音量或亮度，显示名称、进度条与文字（进度时为时间，其余为百分比）。
 */
public class ZGLScrollUIView extends LinearLayout {
    private final TextView mTvType;
    private final ProgressBar mProgressBar;
    private final TextView mTvText;
    /**
     * Holds the last type set; only SEEKBAR, VOLUME and BRIGHT exist in the switch, with SEEKBAR
     * as the default.
     */
    private ZGLEnumScrollType mType = ZGLEnumScrollType.SEEKBAR;

    public ZGLScrollUIView(Context context) {
        this(context, null);
    }

    public ZGLScrollUIView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZGLScrollUIView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        // Padding and the corner radius are in dp, so the box looks the same size across screen
        // densities.
        int pad = (int) (12 * density);
        setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // Semi-transparent black, so the video stays visible behind the box.
        bg.setColor(0x99000000);
        bg.setCornerRadius(6 * density);
        setBackground(bg);
        mTvType = new TextView(context);
        mTvType.setTextColor(Color.WHITE);
        addView(mTvType);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar's range is 0 to 100, matching the clamp in setProgress.
        mProgressBar.setMax(100);
        addView(mProgressBar, new LayoutParams((int) (120 * density), LayoutParams.WRAP_CONTENT));
        mTvText = new TextView(context);
        mTvText.setTextColor(Color.WHITE);
        addView(mTvText);
        // Sets the default heading so the box is never shown without one.
        setType(ZGLEnumScrollType.SEEKBAR);
    }

    public void setType(ZGLEnumScrollType type) {
        // A null type falls back to SEEKBAR rather than failing in the switch.
        mType = type == null ? ZGLEnumScrollType.SEEKBAR : type;
        switch (mType) {
            case VOLUME:
                mTvType.setText("音量");
                break;
            case BRIGHT:
                mTvType.setText("亮度");
                break;
            default:
                mTvType.setText("进度");
                break;
        }
    }

    /** percent 0 to 100 (clamped); text shown when given, else the percentage. */
    public void setProgress(int percent, String text) {
        // For example, 130 becomes 100 and -5 becomes 0.
        int p = Math.max(0, Math.min(100, percent));
        mProgressBar.setProgress(p);
        // With null or empty text, a clamped 130 shows "100%"; otherwise the given text, such as a
        // time, replaces the percentage.
        mTvText.setText(TextUtils.isEmpty(text) ? p + "%" : text);
    }
}
