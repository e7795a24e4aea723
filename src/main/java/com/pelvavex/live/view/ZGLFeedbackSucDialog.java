/*
 * Builds in code a dialog with one centred white message on a rounded, translucent black box,
 * dismissed by tapping outside.
 */
package com.pelvavex.live.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.pelvavex.live.R;

/**
 * 反馈提交成功提示。
 */
public class ZGLFeedbackSucDialog extends Dialog {

    private ZGLFeedbackSucDialog(Context context) {
        super(context, R.style.ZGLDialog);
        float density = context.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(context);
        tv.setText("提交成功，感谢你的反馈");
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        // Padding of 20 dp and a corner radius of 8 dp are converted with the screen density; at
        // density 3 that is 60 px and 24 px.
        int pad = (int) (20 * density);
        tv.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        tv.setBackground(bg);
        setContentView(tv);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Returns a new dialog on every call without showing it; the caller shows it.
     */
    public static ZGLFeedbackSucDialog getInstance(Context context) {
        return new ZGLFeedbackSucDialog(context);
    }
}
