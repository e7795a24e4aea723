/*
 * Draws one short horizontal line per page of an attached ViewPager and colors the current page's
 * line differently. setViewPager registers a page-change listener that records the selected
 * position and redraws. The page count is read from the pager's adapter on every draw. Sizes
 * default to density-scaled values, and the setters only store the new value and invalidate.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 线条页码指示：每页一段短线，当前页一段为选中色；可居中。
 */
public class ZGLLoopPageIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private boolean mCentered;
    /**
     * Length of each line in pixels; defaults to 10dp.
     */
    private float mLineWidth;
    /**
     * Space between lines in pixels; defaults to 4dp. There is no setter for it.
     */
    private float mGap;
    private int mSelectedColor = 0xFF333333;
    private int mUnselectedColor = 0xFFCCCCCC;
    /**
     * Index of the highlighted page; it is compared directly against the loop index in onDraw.
     */
    private int mCurrent;

    public ZGLLoopPageIndicator(Context context) {
        this(context, null);
    }

    public ZGLLoopPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZGLLoopPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * density;
        mGap = 4 * density;
        // Stroke width is the line's thickness, set to 2dp here and later changeable through
        // setStrokeWidth.
        mPaint.setStrokeWidth(2 * density);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Each call adds another listener to the pager, and a listener stays on the pager it was
        // added to.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
                invalidate();
            }
        });
        // Takes the pager's current page immediately, because the listener only fires on later
        // selections.
        mCurrent = viewPager.getCurrentItem();
        invalidate();
    }

    public void setCentered(boolean centered) {
        mCentered = centered;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        mPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setSelectedColor(int color) {
        mSelectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        mUnselectedColor = color;
        invalidate();
    }

    /** Re-reads the page count and the current page from the pager. */
    public void notifyDataSetChanged() {
        if (mViewPager != null) mCurrent = mViewPager.getCurrentItem();
        invalidate();
    }

    private int count() {
        // A missing pager or a missing adapter both count as zero pages, so nothing is drawn.
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) return;
        // Total strip width; for example, 3 pages at 20px each with 8px gaps give 3*20 + 2*8 =
        // 76px.
        float total = count * mLineWidth + (count - 1) * mGap;
        // When centered, a 200px-wide view with that 76px strip starts at (200 - 76) / 2 = 62;
        // otherwise the strip starts at the left padding.
        float x = mCentered ? (getWidth() - total) / 2 : getPaddingLeft();
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mCurrent ? mSelectedColor : mUnselectedColor);
            canvas.drawLine(x, y, x + mLineWidth, y, mPaint);
            // Moves to the start of the next line: one line length plus one gap.
            x += mLineWidth + mGap;
        }
    }
}
