/*
 * Refreshes a RecyclerView list by telling its adapter that the whole data set changed, so the
 * list redraws from current data.
 */
package com.pelvavex.ui.loadhelper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.ui.loadhelper.protocol.IRefreshData;

public class RefreshAction  implements IRefreshData {
    private RecyclerView.Adapter adapter;

    public RefreshAction(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
