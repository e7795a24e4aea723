/*
 * Supplies a load action and converter for each step; reset restarts the sequence, and
 * haveNextLoad reports whether more remain.
 */
package com.pelvavex.ui.loadhelper;

import com.pelvavex.ui.loadhelper.protocol.ListDataResponse;

public interface ILoadStrategy {
    <T,R extends ListDataResponse<T>> LoadWrap<T,R> getNextWrap();

    boolean haveNextLoad();

    void reset();
}
