/*
 * Base type for chat list rows, generic over the row's data type.
 */
package com.pelvavex.live.imkit.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 聊天列表的一行：setData 以该行的数据、位置和整个列表绑定视图。
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The adapters pass their whole list, and allData.get(position) is data, so a row can look at
     * its neighbours.
     */
    public abstract void setData(T data, int position, List<T> allData);
}
