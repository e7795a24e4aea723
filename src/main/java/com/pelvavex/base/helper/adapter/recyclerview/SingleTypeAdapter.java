/*
 * Every row inflates the one layout given to the constructor.
 */
package com.pelvavex.base.helper.adapter.recyclerview;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.databinding.ObservableList;

/**
 * A list whose rows all use one layout.
 */
public class SingleTypeAdapter<T> extends BindingViewAdapter<T> {
    private final int mLayoutRes;

    public SingleTypeAdapter(Context context, @LayoutRes int layoutRes, ObservableList<T> list) {
        super(context, list);
        mLayoutRes = layoutRes;
    }

    /**
     * viewType is ignored; getItemViewType is not overridden here, so each row reports type 0
     * anyway.
     */
    @Override
    protected int getLayoutRes(int viewType) {
        return mLayoutRes;
    }
}
