/*
 * Stand-in for com.jyall.base.adapter.BaseRecyclerViewAdapter (the in-house base library, not served):
 * a RecyclerView adapter over a list; subclasses give the item layout and bind each row.
 */
package com.jyall.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolderUtil> {
    protected Context mContext;
    protected List<T> mList;

    public BaseRecyclerViewAdapter(Context context) {
        this(context, null);
    }

    public BaseRecyclerViewAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list != null ? list : new ArrayList<T>();
    }

    public abstract int onCreateViewLayoutID(int viewType);

    public abstract void bindItemViewHolder(RecyclerViewHolderUtil holder, int position);

    @NonNull
    @Override
    public RecyclerViewHolderUtil onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(onCreateViewLayoutID(viewType), parent, false);
        return new RecyclerViewHolderUtil(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolderUtil holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return getBasicItemCount();
    }

    /** The number of data items, whatever extra rows a subclass shows. */
    public int getBasicItemCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public List<T> getList() {
        return mList;
    }

    public void add(T item) {
        mList.add(item);
        notifyItemInserted(mList.size() - 1);
    }

    public void add(int index, T item) {
        mList.add(index, item);
        notifyItemInserted(index);
    }

    public void addAll(Collection<T> collection) {
        if (collection == null) return;
        mList.addAll(collection);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        int index = mList.indexOf(item);
        if (index >= 0) {
            mList.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }
}
