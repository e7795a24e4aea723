/*
 * Shows a given content view as a dialog anchored to the bottom of the screen, full width and as
 * tall as its content, closed by a tap outside.
 */
package com.pelvavex.live.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelvavex.live.R;

/**
 * 底部弹出框：内容贴屏幕底部、宽度铺满。
 */
public class ZGLBottomDialogView extends Dialog {

    public ZGLBottomDialogView(Context context, View content) {
        super(context, R.style.ZGLDialog);
        setContentView(content);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The transparent window background means only the content view's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
