/*
 * Single redraw callback, which RefreshAction maps to notifyDataSetChanged.
 */
package com.pelvavex.ui.loadhelper.protocol;

public interface IRefreshData {
    void refresh();
}
