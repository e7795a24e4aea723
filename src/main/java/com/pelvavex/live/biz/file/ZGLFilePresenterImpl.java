/*
 * Loads the live room's handout list for an attached view. It checks connectivity first and
 * receives the result on the main thread. A reply that arrives after detachView is dropped.
 */
package com.pelvavex.live.biz.file;

import android.content.Context;

import com.jyall.base.util.CommonUtils;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriberCoupon;
import com.pelvavex.live.bean.ZGLLiveFileBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 直播讲义。
 */
public class ZGLFilePresenterImpl {
    private final Context mContext;
    private ZGLFileContract.View mView;

    public ZGLFilePresenterImpl(Context context) {
        mContext = context;
    }

    public void attachView(ZGLFileContract.View view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    private boolean netOff() {
        if (CommonUtils.isNetConnected(mContext)) return false;
        if (mView != null) mView.onRequestNetOff();
        return true;
    }

    /** 讲义列表（GET api/v1/room_files） */
    public void getData() {
        if (netOff()) return;
        // Start is reported only after the network check passes; when offline, the view hears only
        // onRequestNetOff.
        if (mView != null) mView.onRequestStart();
        ZGLRetrofitManager.getInstance(mContext).getFiles()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<List<ZGLLiveFileBean>>(mContext) {
                    @Override
                    public void onResponse(List<ZGLLiveFileBean> data) {
                        if (mView == null) return;
                        mView.onRequestComplete();
                        // A null or empty list shows the empty state instead of an empty list;
                        // showNoMore is not called here.
                        if (data == null || data.isEmpty()) {
                            mView.showEmpty();
                        } else {
                            mView.showData(data);
                        }
                    }

                    @Override
                    public boolean onError(int returnCode, String errMsg) {
                        // Errors reach the view with code and message, without onRequestComplete.
                        if (mView != null) mView.onRequestError(returnCode, errMsg);
                        return true;
                    }
                });
    }
}
