/*
 * A LinearLayoutManager whose only change is that an IndexOutOfBoundsException thrown while laying
 * out children is logged and not rethrown. The constructors pass straight to the matching
 * LinearLayoutManager constructors.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.util.ZGLLogUtils;

/**
 * LinearLayoutManager：数据在布局过程中被改动时吞掉 IndexOutOfBoundsException（RecyclerView 的已知问题）。
 */
public class ZGLLinearLayoutManagerWrapper extends LinearLayoutManager {
    public ZGLLinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    public ZGLLinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ZGLLinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Any other exception type still propagates; only the index error is caught.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // After logging, the method returns normally, so RecyclerView carries on as if this
            // layout pass had ended.
            ZGLLogUtils.e("ZGLLinearLayoutManagerWrapper", "onLayoutChildren " + e);
        }
    }
}
