/*
 * Draws a download progress overlay: a translucent dark rectangle over the whole view, with a
 * light pie slice whose sweep grows with the percent given to setPercent.
 */
package com.pelvavex.live.imkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 文件下载进度：半透明遮罩上一个按百分比扫过的扇形。
 */
public class OIMFileLoadingView extends View {
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mPercent;

    public OIMFileLoadingView(Context context) {
        this(context, null);
    }

    public OIMFileLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OIMFileLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaskPaint.setColor(0x66000000);
        mArcPaint.setColor(0xCCFFFFFF);
    }

    /** 0 to 100; values outside are clamped. */
    public void setPercent(int percent) {
        mPercent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        canvas.drawRect(0, 0, w, h, mMaskPaint);
        // The radius is a quarter of the shorter side, so the pie spans half of it; a 200x100 view
        // gives a pie 50 wide centred at (100,50).
        float r = Math.min(w, h) / 4f;
        mOval.set(w / 2f - r, h / 2f - r, w / 2f + r, h / 2f + r);
        // Starting at -90 degrees puts 0 percent at twelve o'clock, and 25 percent sweeps 90
        // degrees clockwise; useCenter true fills a slice rather than a bare arc.
        canvas.drawArc(mOval, -90, 360f * mPercent / 100, true, mArcPaint);
    }
}
