/*
 * Fetches the first page of live-room announcements for whichever view is attached. The owner
 * calls attachView and detachView, and every callback checks for null, so a reply that arrives
 * after detachView is dropped. A request checks connectivity first, then reports start, then
 * subscribes and receives the result on the main thread.
 */
package com.pelvavex.live.biz.announce;

import android.content.Context;

import com.jyall.base.util.CommonUtils;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriberCoupon;
import com.pelvavex.live.bean.ZGLAnnounceBean;
import com.pelvavex.live.bean.ZGLPageBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 直播公告。
 */
public class ZGLAnnouncePresenterImpl {
    private final Context mContext;
    private ZGLAnnounceContract.View mView;

    public ZGLAnnouncePresenterImpl(Context context) {
        mContext = context;
    }

    public void attachView(ZGLAnnounceContract.View view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    /**
     * Returns true after telling the view when there is no network, so the caller skips the
     * request; returns false when connected.
     */
    private boolean netOff() {
        if (CommonUtils.isNetConnected(mContext)) return false;
        if (mView != null) mView.onRequestNetOff();
        return true;
    }

    /** 公告第一页（GET api/v1/announce） */
    public void getRefreshData() {
        if (netOff()) return;
        if (mView != null) mView.onRequestStart();
        // Always asks for page 1 with 20 items in descending order; no paging state is kept.
        ZGLRetrofitManager.getInstance(mContext).getAnnounce(1, 20, "desc")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLPageBean<ZGLAnnounceBean>>(mContext) {
                    @Override
                    public void onResponse(ZGLPageBean<ZGLAnnounceBean> data) {
                        if (mView == null) return;
                        mView.onRequestComplete();
                        // A null page or a null list becomes an empty list, so the view never
                        // receives null.
                        mView.showAnnounceList(data == null || data.list == null ? new ArrayList<ZGLAnnounceBean>() : data.list);
                    }

                    @Override
                    public boolean onError(int returnCode, String errMsg) {
                        // Failures reach the view with the server code and message;
                        // onRequestComplete is not called on this path.
                        if (mView != null) mView.onRequestError(returnCode, errMsg);
                        return true;
                    }
                });
    }
}
