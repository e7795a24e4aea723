/*
 * Bridges an RxJava Single to a LoadResponse: a success goes to onDataResponse and a failure to
 * onError. Both are dropped while loadResponse is null.
 */
package com.pelvavex.ui.loadhelper;

import com.pelvavex.ui.loadhelper.protocol.ListDataResponse;
import com.pelvavex.ui.loadhelper.protocol.LoadResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ListSingleObserverAdapter<T extends ListDataResponse> implements SingleObserver<T> {

    private LoadResponse loadResponse;

    public ListSingleObserverAdapter(LoadResponse loadResponse) {
        this.loadResponse = loadResponse;
    }

    /**
     * After this is set to null, later results are ignored.
     */
    public void setLoadResponse(LoadResponse loadResponse){
        this.loadResponse = loadResponse;
    }

    /**
     * The Disposable is not kept, so this adapter cannot cancel the request itself.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(T t) {
        if(loadResponse!=null){
            loadResponse.onDataResponse(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if(loadResponse!=null){
            loadResponse.onError(e);
        }
    }
}
