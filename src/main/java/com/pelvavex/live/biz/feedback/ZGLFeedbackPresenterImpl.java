/*
 * Loads the feedback types and submits feedback for an attached view. Each call checks
 * connectivity first, then subscribes and receives the result on the main thread. Callbacks are
 * skipped once detachView has cleared the view. Loading the types reports through the generic
 * start, complete and error callbacks, while a submission reports only its own success or error
 * message.
 */
package com.pelvavex.live.biz.feedback;

import android.content.Context;

import com.jyall.base.util.CommonUtils;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriberCoupon;
import com.pelvavex.live.bean.ZGLSuggestTypeBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 投诉建议。
 */
public class ZGLFeedbackPresenterImpl {
    private static final int PLATFORM_ANDROID = 2;
    private final Context mContext;
    private ZGLFeedbackContract.View mView;

    public ZGLFeedbackPresenterImpl(Context context) {
        mContext = context;
    }

    public void attachView(ZGLFeedbackContract.View view) {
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

    /** 投诉建议类型（GET api/v1/suggest_type?platform=） */
    public void getData(int page) {
        if (netOff()) return;
        if (mView != null) mView.onRequestStart();
        // The request always carries PLATFORM_ANDROID.
        ZGLRetrofitManager.getInstance(mContext).getSuggestType(PLATFORM_ANDROID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<List<ZGLSuggestTypeBean>>(mContext) {
                    @Override
                    public void onResponse(List<ZGLSuggestTypeBean> data) {
                        if (mView == null) return;
                        mView.onRequestComplete();
                        // A null body becomes an empty list, so the view never receives null.
                        mView.showData(data == null ? new ArrayList<ZGLSuggestTypeBean>() : data);
                    }

                    @Override
                    public boolean onError(int returnCode, String errMsg) {
                        if (mView != null) mView.onRequestError(returnCode, errMsg);
                        return true;
                    }
                });
    }

    /** 提交投诉建议（POST api/v1/suggest） */
    public void postFeedback(String content, String type) {
        if (netOff()) return;
        // No start notice is sent for a submission, and content and type are passed through as
        // given.
        ZGLRetrofitManager.getInstance(mContext).postSuggest(content, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<Object>(mContext) {
                    @Override
                    public void onResponse(Object data) {
                        // Any non-error reply counts as success, whatever its body.
                        if (mView != null) mView.postFeedbackSuc();
                    }

                    @Override
                    public boolean onError(int returnCode, String errMsg) {
                        // Only the message reaches the view; the return code is not passed on.
                        if (mView != null) mView.postFeedbackError(errMsg);
                        return true;
                    }
                });
    }
}
