/*
 * Keeps the last 12 volume readings in a deque and draws them as bottom-aligned green bars, with
 * the newest on the right. Each addVolumeData call appends a clamped reading, drops the oldest
 * beyond 12 and redraws. stop clears the history so the view draws nothing.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 连麦音量条：最近若干次音量（0-100）从右向左排成竖条，stop 后清空。
 */
public class ZGLVolumeChartView extends View {
    /**
     * Both the history cap and the number of slots the width is split into.
     */
    private static final int BARS = 12;
    /**
     * Oldest reading first, newest last; only the UI thread's calls shown here touch it.
     */
    private final Deque<Integer> mVolumes = new ArrayDeque<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ZGLVolumeChartView(Context context) {
        this(context, null);
    }

    public ZGLVolumeChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZGLVolumeChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(0xFF27AE60);
    }

    /** Adds one reading (clamped to 0-100). */
    public void addVolumeData(int volume) {
        mVolumes.addLast(Math.max(0, Math.min(100, volume)));
        while (mVolumes.size() > BARS) mVolumes.removeFirst();
        invalidate();
    }

    public void stop() {
        mVolumes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getWidth() / (float) BARS;
        // Right-aligns the bars: with a width of 240 the slot is 20, and 3 readings start at x =
        // 240 - 60 = 180.
        float x = getWidth() - slot * mVolumes.size();
        for (int v : mVolumes) {
            // For example, a reading of 50 in a view 40 high gives a 20px bar; a reading of 0
            // still gives the 2px minimum, so silence stays visible.
            float h = Math.max(2, getHeight() * v / 100f);
            // Each bar fills the middle 60% of its slot, leaving 20% of the slot empty on each
            // side.
            canvas.drawRect(x + slot * 0.2f, getHeight() - h, x + slot * 0.8f, getHeight(), mPaint);
            x += slot;
        }
    }
}
