/*
 * Lets the user drag this layout with a finger inside an area whose size the host supplies through
 * the two setters, and can slide it back to the origin. onTouchEvent anchors on the raw pointer
 * position at ACTION_DOWN. Each ACTION_MOVE then shifts the view by the pointer delta, clamps it
 * inside the area and re-anchors.
 */
package com.pelvavex.live.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.jyall.base.util.CommonUtils;

public class ZGLVideoContainer extends RelativeLayout {

    private static final String TAG = ZGLVideoContainer.class.getSimpleName();

    /**
     * Raw screen position of the pointer at the last handled DOWN or MOVE; the next MOVE measures
     * its delta from here.
     */
    float moveX;
    float moveY;
    /**
     * Both start at 0, so the setters must be called before dragging, because the upper clamp
     * bounds are this size minus the view's own size and the margin.
     */
    int containerWidth;
    int containerHeight;

    public ZGLVideoContainer(Context context) {
        super(context);
    }

    public ZGLVideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZGLVideoContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZGLVideoContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setContainerHeight(int containerHeight) {
        this.containerHeight = containerHeight;
    }

    public void setContainerWidth(int containerWidth) {
        this.containerWidth = containerWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning true below consumes every event, DOWN included, so the MOVE events that follow
        // keep arriving here.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                moveX = event.getRawX();
                moveY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:

                // The delta is anchor minus current, so it is subtracted: a pointer going from
                // rawX 100 to 130 gives tX = -30 and x = getX() + 30.
                float tY = moveY - event.getRawY();
                float tX = moveX - event.getRawX();

                float y = this.getY() - tY;
                float x = this.getX() - tX;

                // Keeps the view at least the CommonUtils.dp2px(context, 5) margin from each edge;
                // the lower bound is checked first.
                if (y < CommonUtils.dp2px(getContext(), 5)) {
                    y = CommonUtils.dp2px(getContext(), 5);
                } else if (y > containerHeight - this.getHeight() - CommonUtils.dp2px(getContext(), 5)) {
                    y = containerHeight - this.getHeight() - CommonUtils.dp2px(getContext(), 5);
                }

                if (x < CommonUtils.dp2px(getContext(), 5)) {
                    x = CommonUtils.dp2px(getContext(), 5);
                } else if (x > containerWidth - this.getWidth() - CommonUtils.dp2px(getContext(), 5)) {
                    x = containerWidth - this.getWidth() - CommonUtils.dp2px(getContext(), 5);
                }

                ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "y", getY(), y);
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "x", getX(), x);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animatorX, animatorY);
                // A zero duration applies the new x and y at once.
                animatorSet.setDuration(0);
                animatorSet.start();

                moveX = event.getRawX();
                moveY = event.getRawY();

                break;
        }
        return true;
    }

    public void resetXY() {
        // Skips the animation when the view already sits at the origin; otherwise it slides both
        // coordinates to 0 over 100 ms.
        if (this.getY() == 0 && this.getX() == 0) {
            return;
        }
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "y", getY(), 0);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "x", getX(), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(100);
        animatorSet.start();
    }
}
