/*
 * Stand-in for com.jyall.titleview.TitleView (the in-house title-bar library, not served): a title bar
 * with a back button, a close button (shown once a close listener is added), a centred title area, a
 * right icon and an optional bottom line. Back without a listener acts as the activity's back key.
 */
package com.jyall.titleview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TitleView extends LinearLayout {
    public interface OnBaseLeftClickListener {
        void onClick();
    }

    public interface OnBaseRightClickListener {
        void onClick();
    }

    public interface OnBaseLeftCloseListener {
        void onClick();
    }

    private final TextView mBack;
    private final TextView mClose;
    private final LinearLayout mTitleContainer;
    private final TextView mTitle;
    private final ImageView mRight;
    private final View mLine;
    private final List<OnBaseLeftClickListener> mLeftListeners = new ArrayList<>();
    private final List<OnBaseRightClickListener> mRightListeners = new ArrayList<>();
    private final List<OnBaseLeftCloseListener> mCloseListeners = new ArrayList<>();

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int height = dp(48);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addView(bar, new LayoutParams(-1, height));

        mBack = new TextView(context);
        mBack.setText("\u2039");
        mBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        mBack.setTextColor(0xFF333333);
        mBack.setGravity(Gravity.CENTER);
        mBack.setContentDescription("返回");
        bar.addView(mBack, new LayoutParams(height, height));
        mBack.setOnClickListener(v -> {
            if (mLeftListeners.isEmpty()) {
                Activity activity = activity();
                if (activity != null) activity.onBackPressed();
            } else {
                for (OnBaseLeftClickListener l : new ArrayList<>(mLeftListeners)) l.onClick();
            }
        });

        mClose = new TextView(context);
        mClose.setText("关闭");
        mClose.setTextColor(0xFF333333);
        mClose.setGravity(Gravity.CENTER);
        mClose.setVisibility(GONE);
        bar.addView(mClose, new LayoutParams(-2, height));
        mClose.setOnClickListener(v -> {
            for (OnBaseLeftCloseListener l : new ArrayList<>(mCloseListeners)) l.onClick();
        });

        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setGravity(Gravity.CENTER);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setTextColor(0xFF333333);
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitleContainer.addView(mTitle, new LayoutParams(-2, -2));
        bar.addView(mTitleContainer, new LayoutParams(0, -1, 1));

        mRight = new ImageView(context);
        mRight.setScaleType(ImageView.ScaleType.CENTER);
        mRight.setVisibility(INVISIBLE);
        bar.addView(mRight, new LayoutParams(height, height));
        mRight.setOnClickListener(v -> {
            for (OnBaseRightClickListener l : new ArrayList<>(mRightListeners)) l.onClick();
        });

        mLine = new View(context);
        mLine.setBackgroundColor(0xFFE5E5E5);
        mLine.setVisibility(GONE);
        addView(mLine, new LayoutParams(-1, Math.max(1, dp(0.5f))));
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public void addOnBaseLeftClickListener(OnBaseLeftClickListener listener) {
        mLeftListeners.add(listener);
    }

    public void addOnBaseRightClickListener(OnBaseRightClickListener listener) {
        mRightListeners.add(listener);
    }

    public void addOnBaseLeftCloseListener(OnBaseLeftCloseListener listener) {
        mCloseListeners.add(listener);
        mClose.setVisibility(VISIBLE);
    }

    public void hideBack() {
        mBack.setVisibility(INVISIBLE);
    }

    public void setRightResource(int resId) {
        mRight.setImageResource(resId);
        mRight.setVisibility(VISIBLE);
    }

    public void setTitleText(String text) {
        mTitle.setText(text);
    }

    public void showLine() {
        mLine.setVisibility(VISIBLE);
    }

    /** The centre area that holds the title; callers may replace its content. */
    public View getTitleView() {
        return mTitleContainer;
    }
}
