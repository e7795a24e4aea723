/*
 * Draws a fixed green mark of three bottom-aligned bars, growing from a third of the view height
 * to the full height.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 小班课成员的说话标记：三根由短到长的竖条，显示时表示正在说话。
 */
public class ZGLAudioVolumeView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ZGLAudioVolumeView(Context context) {
        this(context, null);
    }

    public ZGLAudioVolumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZGLAudioVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(0xFF27AE60);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: width 30 and height 30 give a slot of 10; bar 0 spans x 2 to 8 and y 20 to 30,
        // and bar 2 spans x 22 to 28 at full height.
        float slot = getWidth() / 3f;
        for (int i = 0; i < 3; i++) {
            float h = getHeight() * (i + 1) / 3f;
            // Each bar is inset by 20% of its slot on both sides, which leaves a gap of 40% of a
            // slot between neighbouring bars.
            canvas.drawRect(slot * i + slot * 0.2f, getHeight() - h, slot * (i + 1) - slot * 0.2f, getHeight(), mPaint);
        }
    }
}
