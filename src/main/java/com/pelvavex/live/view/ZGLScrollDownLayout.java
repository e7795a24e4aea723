/*
 * Lets the user pull the whole layout down to dismiss it, but only while the inner list reports
 * that it is at its top. onInterceptTouchEvent takes over the gesture once a downward move passes
 * the touch slop. onTouchEvent then moves the layout with the finger and, on release, either calls
 * the finish listener or animates back. The list's position must be kept current through
 * setRecyclerViewTop.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 下拉关闭：内容列表在顶部时向下拖动，内容跟随下移，松手时超过高度的 1/4 则回调 onFinish，否则弹回。
 */
public class ZGLScrollDownLayout extends FrameLayout {
    private final int mTouchSlop;
    /**
     * Starts true, so an empty or unscrolled list allows dragging before the first update.
     */
    private boolean mRecyclerViewTop = true;
    private boolean mDragging;
    /**
     * Raw screen Y of the touch-down; raw coordinates are used because the layout itself moves,
     * which would shift view-relative positions during the drag.
     */
    private float mDownY;
    private OnFinishListener mOnFinishListener;

    public interface OnFinishListener {
        void onFinish();
    }

    public ZGLScrollDownLayout(Context context) {
        this(context, null);
    }

    public ZGLScrollDownLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZGLScrollDownLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mOnFinishListener = listener;
    }

    /** Whether the list inside is scrolled to its top, so a pull down drags the layout. */
    public void setRecyclerViewTop(boolean top) {
        mRecyclerViewTop = top;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture resets the drag state, so a previous drag cannot carry over.
                mDownY = ev.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward movement counts: the raw Y must grow by more than the touch slop
                // from the down position.
                if (mRecyclerViewTop && ev.getRawY() - mDownY > mTouchSlop) {
                    mDragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                // Claims the gesture when no child consumed the down, so that the later move and
                // up events reach this method.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Also starts a drag here for gestures that reach onTouchEvent without passing
                // through the intercept branch.
                if (mDragging || (mRecyclerViewTop && ev.getRawY() - mDownY > mTouchSlop)) {
                    mDragging = true;
                    // Clamped at zero, so moving above the start point leaves the layout at its
                    // original position rather than moving it up.
                    setTranslationY(Math.max(0, ev.getRawY() - mDownY));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // For example, with a height of 800 the threshold is 200, so a release at 250
                // finishes and a release at 150 springs back.
                if (mDragging && getTranslationY() > getHeight() / 4f) {
                    // On finish the translation is left in place; the listener decides what
                    // happens to the layout.
                    if (mOnFinishListener != null) mOnFinishListener.onFinish();
                } else {
                    animate().translationY(0).setDuration(150).start();
                }
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
