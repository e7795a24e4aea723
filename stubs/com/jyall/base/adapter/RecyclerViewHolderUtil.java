/*
 * Stand-in for com.jyall.base.adapter.RecyclerViewHolderUtil (the in-house base library, not served):
 * a ViewHolder that finds and caches the item's child views by id.
 */
package com.jyall.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolderUtil extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolderUtil(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V get(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    public TextView getTextView(int id) {
        return get(id);
    }

    public View getConvertView() {
        return itemView;
    }
}
