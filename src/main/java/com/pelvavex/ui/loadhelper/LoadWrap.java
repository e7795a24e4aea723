/*
 * Holds, for one item type, a data-loading action and a full-data converter, both typed by a
 * response bound to ListDataResponse. Its package-visible fields are set in the constructor.
 */
package com.pelvavex.ui.loadhelper;

import com.pelvavex.ui.loadhelper.protocol.IConvertFullData;
import com.pelvavex.ui.loadhelper.protocol.ILoadDataAction;
import com.pelvavex.ui.loadhelper.protocol.ListDataResponse;

public class LoadWrap<T,R extends ListDataResponse<T>> {
    ILoadDataAction<T, R> loadDataAction;
    IConvertFullData<T> iConvertFullData;


    public LoadWrap(ILoadDataAction<T, R> loadDataAction, IConvertFullData<T> iConvertFullData) {
        this.loadDataAction = loadDataAction;
        this.iConvertFullData = iConvertFullData;
    }
}
