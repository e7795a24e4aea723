/*
 * Shows a like icon with a caption taken from the shared like count in ZGLConstants.sCurLikeCount,
 * inside a centered ZGLInputBarItemView. Taps and long presses on the whole frame are forwarded to
 * one optional listener. The caption is set once at construction and changes only when a caller
 * invokes refreshCount after the shared count changes.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLConstants;

/**
 * 点赞按钮：图标加点赞数（ZGLConstants.sCurLikeCount），点击与长按交给监听。
 */
public class ZGLLikeActionView extends FrameLayout {
    private final ZGLInputBarItemView mItemView;
    /**
     * Null until a listener is set; both gesture handlers check it before every call.
     */
    private OnLikeViewGroupClickListener mListener;

    public interface OnLikeViewGroupClickListener {
        void onClick();

        void onLongClick();
    }

    public ZGLLikeActionView(Context context) {
        this(context, null);
    }

    public ZGLLikeActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZGLLikeActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mItemView = new ZGLInputBarItemView(context);
        // The icon is fixed here; callers that need another image reach it through getItemView.
        mItemView.getIvItem().setImageResource(R.mipmap.zgl_ic_like_1);
        addView(mItemView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (mListener != null) mListener.onClick();
        });
        setOnLongClickListener(v -> {
            if (mListener != null) mListener.onLongClick();
            // When no listener is set, the long press is reported as not consumed.
            return mListener != null;
        });
        // Sets the caption right away, so the view never shows an empty label before the first
        // refresh.
        refreshCount();
    }

    /** The view behind the icon, for the landscape background. */
    public FrameLayout getContainer() {
        return mItemView.getRootItem();
    }

    public ZGLInputBarItemView getItemView() {
        return mItemView;
    }

    /** Shows the room's like count, "1万+" from ten thousand on. */
    public void refreshCount() {
        // Reads the shared static count each time, so the caption is only as fresh as the last
        // call to this method.
        int count = ZGLConstants.sCurLikeCount;
        // For example, 9999 shows "9999" and 10000 shows "1万+"; zero or a negative count shows the
        // placeholder "点赞".
        mItemView.setItemText(count >= 10000 ? "1万+" : count > 0 ? String.valueOf(count) : "点赞");
    }

    public void setOnLikeViewGroupClickListener(OnLikeViewGroupClickListener listener) {
        mListener = listener;
    }
}
