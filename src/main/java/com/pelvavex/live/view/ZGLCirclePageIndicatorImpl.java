/*
 * Draws one dot per page of a ViewPager2 in a centred row: the selected page in the fill colour,
 * the rest in the page colour, with an optional outline. setViewPager hooks a page callback that
 * records the selected position, and an adapter observer that redraws when items change. onDraw
 * reads the page count from the adapter on every draw.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 圆点页码指示（ViewPager2）：每页一个圆点，当前页填充色，其余页颜色，可描边。
 */
public class ZGLCirclePageIndicatorImpl extends View {
    private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radius is 3 dp converted to pixels; the gap between dots is three radii.
     */
    private final float mRadius;
    private ViewPager2 mViewPager;
    private int mCurrent;

    public ZGLCirclePageIndicatorImpl(Context context) {
        this(context, null);
    }

    public ZGLCirclePageIndicatorImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZGLCirclePageIndicatorImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = 3 * context.getResources().getDisplayMetrics().density;
        mFill.setColor(0xFF999999);
        mPage.setColor(0xFFCCCCCC);
        // The outline paint starts with Paint's default width of 0, which onDraw treats as no
        // outline until setStrokeWidth gives a positive width.
        mStroke.setStyle(Paint.Style.STROKE);
        mStroke.setColor(0xFF999999);
    }

    public void setFillColor(int color) {
        mFill.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        mPage.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        mStroke.setStrokeWidth(width);
        invalidate();
    }

    /**
     * Call this after the pager has its adapter, because the data observer is attached only to the
     * adapter present at this moment.
     */
    public void setViewPager(ViewPager2 viewPager) {
        mViewPager = viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
                invalidate();
            }
        });
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    invalidate();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    invalidate();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    invalidate();
                }
            });
        }
        // Starts from the pager's current page so the right dot is filled before any page change
        // is reported.
        mCurrent = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws nothing when there is no pager, no adapter or no pages.
        int count = mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getItemCount();
        if (count == 0) return;
        float gap = mRadius * 3;
        // Example: 3 pages at density 2 give radius 6, gap 18 and a row width of 72; in a 200 px
        // view the centres fall at 70, 100 and 130.
        float total = count * 2 * mRadius + (count - 1) * gap;
        float x = (getWidth() - total) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // The outline is drawn over every dot, selected or not.
            canvas.drawCircle(x, y, mRadius, i == mCurrent ? mFill : mPage);
            if (mStroke.getStrokeWidth() > 0) canvas.drawCircle(x, y, mRadius, mStroke);
            x += 2 * mRadius + gap;
        }
    }
}
