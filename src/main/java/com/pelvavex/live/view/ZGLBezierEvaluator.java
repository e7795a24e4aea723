/*
 * Gives an animator points along a cubic Bézier curve that runs from the animated start to the
 * animated end, through two control points fixed at construction.
 */
package com.pelvavex.live.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 点赞飘心的路径：起点到终点的三阶贝塞尔曲线，两个控制点由构造时给出。
 */
public class ZGLBezierEvaluator implements TypeEvaluator<PointF> {
    private final PointF mControl1;
    private final PointF mControl2;

    public ZGLBezierEvaluator(PointF control1, PointF control2) {
        mControl1 = control1;
        mControl2 = control2;
    }

    @Override
    public PointF evaluate(float t, PointF start, PointF end) {
        // The Bernstein weights u³, 3u²t, 3ut² and t³ sum to 1, so t=0 gives start and t=1 gives
        // end; at t=0.5 the weights are 1/8, 3/8, 3/8 and 1/8.
        float u = 1 - t;
        float x = u * u * u * start.x + 3 * u * u * t * mControl1.x + 3 * u * t * t * mControl2.x + t * t * t * end.x;
        float y = u * u * u * start.y + 3 * u * u * t * mControl1.y + 3 * u * t * t * mControl2.y + t * t * t * end.y;
        return new PointF(x, y);
    }
}
