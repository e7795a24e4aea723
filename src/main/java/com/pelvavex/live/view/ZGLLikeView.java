/*
 * Spawns floating like icons that rise from the bottom centre of this layout along random cubic
 * Bézier paths, then removes them. The public add call limits a burst to COUNT_GROUP icons and
 * staggers them 200 ms apart. The private add builds one icon, runs a 500 ms fade and grow
 * together with an 800 ms path animation, and removes the view when the whole set ends. onMeasure
 * records the width and height that the path points are drawn from, and init records the icon size
 * used to centre the start point.
 */
package com.pelvavex.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.jyall.base.util.CommonUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLConstants;

import java.util.Random;

/**
 * 点赞动画
 */
public class ZGLLikeView extends RelativeLayout {
    /**
     * Largest number of icons a single add call produces; larger counts are clamped to this.
     */
    public static final int COUNT_GROUP = 10;
    /**
     * Icon resources; each icon picks one at random.
     */
    private int[] christmas_drawable = new int[]{
            R.mipmap.zgl_ic_like_1,
            R.mipmap.zgl_ic_like_2,
            R.mipmap.zgl_ic_like_3,
            R.mipmap.zgl_ic_like_4,
            R.mipmap.zgl_ic_like_5
    };

    private Random random;
    /**
     * Alpha that an icon's fade-in ends at and that its late fade is capped at: 1.0 for the user's
     * own likes, 0.3 for others'.
     */
    private float mDestAlpha = 1f;
    /**
     * Last measured size, or the dp fallbacks; stays 0 until the first measure, and the path code
     * guards against that.
     */
    private int width;
    private int height;
    private Context context;
    private int drawableWidth;
    private int drawableHeight;

    public ZGLLikeView(Context context) {
        super(context);
        init(context);
    }

    public ZGLLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLLikeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Reads the intrinsic size of one icon only and uses it for all of them, to centre the start
     * point and bound the end point.
     */
    public void init(Context context) {
        this.context = context;
        random = new Random();
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.zgl_ic_like_3);
        drawableWidth = drawable.getIntrinsicWidth();
        drawableHeight = drawable.getIntrinsicHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();
        // When the measured size is 0, the path still needs a usable area, so 100 dp by 200 dp is
        // assumed.
        if (width <= 0) {
            width = CommonUtils.dp2px(getContext(), 100);
        }
        if (height <= 0) {
            height = CommonUtils.dp2px(getContext(), 200);
        }
    }

    /**
     * Icons for other users' likes appear only when the global ZGLConstants.sSwitchLikeFromOthers
     * switch is on; the type argument is not read.
     */
    public void add(final Context context, final boolean isSelf, int type, int count) {
        if (context == null) {
            return;
        }

        if (isSelf || ZGLConstants.sSwitchLikeFromOthers) {
            int curCount;
            if (count > COUNT_GROUP) {
                curCount = COUNT_GROUP;
            } else {
                curCount = count;
            }
            // Icon i is posted after (i-1)*200 ms; for count 3 the delays are 400, 200 and 0 ms. A
            // count of 0 or less posts nothing.
            for (int i = curCount; i > 0; i--) {
                final int finalI = i;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        add(context, isSelf);
                    }
                }, (finalI - 1) * 200);
            }
        }
    }

    private void add(final Context context, boolean isSelf) {
        // Must be set before getAnimatorSet, because the alpha animator takes its end value from
        // this field.
        mDestAlpha = isSelf ? 1.0f : 0.3f;

        final ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(christmas_drawable[random.nextInt(christmas_drawable.length)]);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Bottom-centre placement is only the starting layout; the Bézier updates overwrite X and
        // Y on every frame.
        p.addRule(ALIGN_PARENT_BOTTOM);
        p.addRule(CENTER_HORIZONTAL);
        imageView.setLayoutParams(p);

        this.addView(imageView);
        AnimatorSet animatorSet = getAnimatorSet(imageView);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Detaches the icon when both animations have finished, so finished icons do not
                // pile up in the layout.
                removeView(imageView);
            }
        });
        animatorSet.start();
    }

    private AnimatorSet getAnimatorSet(ImageView view) {
        AnimatorSet bouncerAnimator = new AnimatorSet();
        //透明度动画
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.3f, mDestAlpha);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1.8f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1.8f);
        AnimatorSet enter = new AnimatorSet();//集合，包含透明度和缩放动画
        enter.setDuration(500);
        enter.playTogether(alpha, scaleX, scaleY);//同时播放透明度和缩放动画
        // The 500 ms enter set and the 800 ms path run in parallel, so the set ends when the path
        // ends.
        bouncerAnimator.playTogether(enter, getBezierAnimator(view));
        return bouncerAnimator;
    }

    private ValueAnimator getBezierAnimator(final ImageView imageView) {
        // Start is bottom centre. With width 300, height 600 and a 60 px icon it is (120, 540),
        // using integer division.
        PointF pointF0 = new PointF((width - drawableWidth) / 2, height - drawableHeight);
        // The control points are random within the left half. A size of 0 falls back to 10 so that
        // nextInt gets a positive bound.
        PointF pointF1 = new PointF(random.nextInt((width <= 0 ? 10 : width) / 2), random.nextInt(height <= 0 ? 10 : height) / 2);
        PointF pointF2 = new PointF(random.nextInt((width <= 0 ? 10 : width) / 2), random.nextInt((height <= 0 ? 10 : height) / 3));
        // End is at the top (y = 0), with x random in [0, (width - drawableWidth) / 2), for
        // example [0, 120) in the case above.
        PointF pointF3 = new PointF(random.nextInt(((width - drawableWidth) > 0 ? (width - drawableWidth) : 10) / 2), 0);
        ValueAnimator animator = ObjectAnimator.ofObject(new ZGLBezierEvaluator(pointF1, pointF2), pointF0, pointF3);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                imageView.setX(pointF.x);
                imageView.setY(pointF.y);
                float fraction = animation.getAnimatedFraction();
                // In the second half the icon shrinks and fades. At fraction 0.5, alpha is 0.8
                // capped to mDestAlpha and scale is 1.8; at fraction 1.0, alpha is 0.3 and scale
                // is 1.3. From 400 ms the enter set, which runs until 500 ms, also writes these
                // properties.
                if (fraction >= 0.5) {
                    float likeAlpha = 1 - fraction;
                    likeAlpha = 0.3f + likeAlpha;
                    if (likeAlpha > mDestAlpha) {
                        likeAlpha = mDestAlpha;
                    }
                    imageView.setAlpha(likeAlpha);
                    imageView.setScaleX(1 - fraction + 1.3f);
                    imageView.setScaleY(1 - fraction + 1.3f);
                }
            }
        });
        return animator;
    }
}
