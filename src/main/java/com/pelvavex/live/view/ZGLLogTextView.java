/*
 * Text view that counts taps and uses them as a hidden switch: the 8th tap vibrates and enables
 * logging through LogUtils, and the 15th tap vibrates and calls ZGLUtils.postLog2OSS.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.jyall.base.log.LogUtils;
import com.pelvavex.live.util.ZGLUtils;

/**
 * 重写textview,覆盖控件点击事件
 */
public class ZGLLogTextView extends AppCompatTextView {
    public ZGLLogTextView(Context context) {
        super(context);
        init(context);
    }

    public ZGLLogTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLLogTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Running tap count that is never reset, so each step fires only once per view instance; taps
     * after the 15th do nothing.
     */
    int mDownCountTotal = 0;

    private void init(final Context context) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDownCountTotal++;
                if (mDownCountTotal == 15) {
                    ZGLUtils.vibrate(getContext());
                    ZGLUtils.postLog2OSS(getContext());
                } else if (mDownCountTotal == 8) {
                    ZGLUtils.vibrate(getContext());
                    LogUtils.setLogEnabled(true);
                }
            }
        });
    }
}
