/*
 * Builds in code a vertical item: a 32 dp square frame holding a centred icon, with a small grey
 * label below, both taken from android:src and android:text in the layout. setEnabled passes the
 * state on to the icon and label and dims the whole item, and the getters let callers restyle each
 * part.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部栏的一个按钮：圆形底上的图标，下面一行文字（布局里用 android:src、android:text 给出）。
 */
public class ZGLInputBarItemView extends LinearLayout {
    private final FrameLayout mRootItem;
    private final ImageView mIvItem;
    private final TextView mTvItem;

    public ZGLInputBarItemView(Context context) {
        this(context, null);
    }

    public ZGLInputBarItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZGLInputBarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // 32 dp in pixels, used for both the frame and the icon inside it.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        mRootItem = new FrameLayout(context);
        mIvItem = new ImageView(context);
        // CENTER_INSIDE shrinks a larger icon to fit the square but never enlarges a smaller one.
        mIvItem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mRootItem.addView(mIvItem, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        addView(mRootItem, new LayoutParams(size, size));
        mTvItem = new TextView(context);
        mTvItem.setTextSize(10);
        mTvItem.setTextColor(0xFF666666);
        addView(mTvItem, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            // Indexes 0 and 1 follow the order of this array. If either attribute is missing, the
            // icon stays empty or the label stays blank.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
            Drawable icon = a.getDrawable(0);
            CharSequence text = a.getText(1);
            a.recycle();
            if (icon != null) mIvItem.setImageDrawable(icon);
            if (text != null) mTvItem.setText(text);
        }
    }

    public ImageView getIvItem() {
        return mIvItem;
    }

    public TextView getTvItem() {
        return mTvItem;
    }

    /** The round area behind the icon. */
    public FrameLayout getRootItem() {
        return mRootItem;
    }

    public void setItemText(String text) {
        mTvItem.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mIvItem.setEnabled(enabled);
        mTvItem.setEnabled(enabled);
        // A disabled item draws at 60% opacity.
        setAlpha(enabled ? 1f : 0.6f);
    }
}
