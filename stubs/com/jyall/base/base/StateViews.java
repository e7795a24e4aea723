/*
 * Part of the stand-in for the base screens of com.jyall.base.base (the in-house base library, not
 * served): the empty / error / no-network view that takes the place of the content view the screen
 * names in isNeedEmpty(), as a sibling with the same layout parameters.
 */
package com.jyall.base.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class StateViews {
    private static final int NONE = 0, EMPTY = 1, ERROR = 2, NO_NET = 3;

    private View mContent;
    private TextView mState;
    private int mMode = NONE;
    private String mEmptyText = "暂无数据";
    private int mEmptyIcon;
    private String mErrorText = "加载失败，点击重试";
    private int mErrorIcon;
    private View.OnClickListener mEmptyClick;
    private View.OnClickListener mErrorClick;

    /** Puts the state view beside content in its parent; returns the view to use as root when content has none. */
    View attach(View content) {
        mContent = content;
        Context context = content.getContext();
        mState = new TextView(context);
        mState.setGravity(Gravity.CENTER);
        mState.setTextColor(0xFF999999);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        mState.setPadding(pad, pad, pad, pad);
        mState.setCompoundDrawablePadding(pad / 2);
        mState.setVisibility(View.GONE);
        mState.setOnClickListener(v -> {
            View.OnClickListener l = mMode == EMPTY ? mEmptyClick : mErrorClick;
            if (l != null) l.onClick(v);
        });
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent == null) {
            FrameLayout root = new FrameLayout(context);
            root.addView(content, new FrameLayout.LayoutParams(-1, -1));
            root.addView(mState, new FrameLayout.LayoutParams(-1, -1));
            return root;
        }
        parent.addView(mState, parent.indexOfChild(content) + 1, copy(content.getLayoutParams()));
        return null;
    }

    private static ViewGroup.LayoutParams copy(ViewGroup.LayoutParams lp) {
        if (lp instanceof LinearLayout.LayoutParams) return new LinearLayout.LayoutParams((LinearLayout.LayoutParams) lp);
        if (lp instanceof FrameLayout.LayoutParams) return new FrameLayout.LayoutParams((FrameLayout.LayoutParams) lp);
        if (lp instanceof RelativeLayout.LayoutParams) return new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) lp);
        if (lp instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) {
            return new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(
                    (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) lp);
        }
        if (lp instanceof ViewGroup.MarginLayoutParams) return new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) lp);
        return new ViewGroup.LayoutParams(lp);
    }

    void setEmpty(String text, int icon) {
        mEmptyText = text;
        mEmptyIcon = icon;
        if (mMode == EMPTY) show(EMPTY);
    }

    void setError(String text, int icon) {
        mErrorText = text;
        mErrorIcon = icon;
        if (mMode == ERROR) show(ERROR);
    }

    void setEmptyClick(View.OnClickListener l) {
        mEmptyClick = l;
    }

    void setErrorClick(View.OnClickListener l) {
        mErrorClick = l;
    }

    void showEmpty() {
        show(EMPTY);
    }

    void showError() {
        show(ERROR);
    }

    void showNoNet() {
        show(NO_NET);
    }

    void showContent() {
        mMode = NONE;
        if (mState == null) return;
        mState.setVisibility(View.GONE);
        mContent.setVisibility(View.VISIBLE);
    }

    private void show(int mode) {
        mMode = mode;
        if (mState == null) return;
        String text = mode == EMPTY ? mEmptyText : mode == ERROR ? mErrorText : "网络连接失败，请检查网络后点击重试";
        int icon = mode == EMPTY ? mEmptyIcon : mode == ERROR ? mErrorIcon : 0;
        mState.setText(text);
        mState.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        mContent.setVisibility(View.GONE);
        mState.setVisibility(View.VISIBLE);
    }
}
