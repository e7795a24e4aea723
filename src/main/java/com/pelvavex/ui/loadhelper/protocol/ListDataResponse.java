/*
 * Supplies a loaded page's items; LoadWrap bounds its response type to this.
 */
package com.pelvavex.ui.loadhelper.protocol;

import java.util.List;

public interface ListDataResponse<T> {
    List<T> getListData();
}
