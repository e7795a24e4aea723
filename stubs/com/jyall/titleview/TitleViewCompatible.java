/*
 * Stand-in for com.jyall.titleview.TitleViewCompatible (the in-house title-bar library, not served): a
 * layout view that holds one TitleView.
 */
package com.jyall.titleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TitleViewCompatible extends FrameLayout {
    private final TitleView mTitleView;

    public TitleViewCompatible(Context context) {
        this(context, null);
    }

    public TitleViewCompatible(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleViewCompatible(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTitleView = new TitleView(context);
        addView(mTitleView, new LayoutParams(-1, -2));
    }

    public TitleView getTitleView() {
        return mTitleView;
    }
}
