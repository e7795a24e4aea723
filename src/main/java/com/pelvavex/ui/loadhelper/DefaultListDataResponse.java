/*
 * Holds the list given at construction and returns that same reference from getListData, as a
 * plain ListDataResponse.
 */
package com.pelvavex.ui.loadhelper;

import com.pelvavex.ui.loadhelper.protocol.ListDataResponse;

import java.util.List;

public class DefaultListDataResponse<T> implements ListDataResponse<T> {
    private List<T> list;

    public DefaultListDataResponse(List<T> list) {
        this.list = list;
    }

    @Override
    public List<T> getListData() {
        return list;
    }
}
