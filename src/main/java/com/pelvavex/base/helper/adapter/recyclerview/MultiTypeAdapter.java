/*
 * Each row's object goes through the typer to get a view type, and that view type goes through a
 * map filled by addViewTypeToLayoutMap to get the layout to inflate. Both steps run for each
 * position.
 */
package com.pelvavex.base.helper.adapter.recyclerview;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.databinding.ObservableList;

import java.util.HashMap;
import java.util.Map;

/**
 * A list whose rows take their layout by view type; the typer gives each item's type.
 */
public class MultiTypeAdapter extends BindingViewAdapter<Object> {
    public interface MultiViewTyper {
        int getViewType(Object item);
    }

    private final MultiViewTyper mViewTyper;
    private final Map<Integer, Integer> mItemTypeToLayoutMap = new HashMap<>();

    /**
     * The unchecked cast only widens the element type to Object, so items are read as Object and
     * passed to the typer.
     */
    @SuppressWarnings("unchecked")
    public MultiTypeAdapter(Context context, ObservableList<?> list, MultiViewTyper viewTyper) {
        super(context, (ObservableList<Object>) list);
        mViewTyper = viewTyper;
    }

    public void addViewTypeToLayoutMap(int viewType, @LayoutRes int layoutRes) {
        mItemTypeToLayoutMap.put(viewType, layoutRes);
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTyper.getViewType(mCollection.get(position));
    }

    @Override
    protected int getLayoutRes(int viewType) {
        // Every type the typer can return has to be registered first, because unboxing a missing
        // map entry throws NullPointerException.
        return mItemTypeToLayoutMap.get(viewType);
    }
}
