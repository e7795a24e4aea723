/*
 * Turns a Retrofit response carrying a ZGLResponseBean into simpler callbacks for coupon requests.
 * onNext sends HTTP error bodies to onError(int, String). Body statuses 0 and 200 send their data
 * to onResponse. Any other status goes first to ZGLCommonCodeHelper.processCode, then to onError,
 * then to a toast. Subclasses implement onResponse and can override onError to return true, which
 * stops the default toast. onSubscribe and onComplete are empty, so the Disposable is not kept.
 */
package com.pelvavex.live.api.network;

import android.content.Context;
import android.text.TextUtils;

import com.jyall.base.util.CommonUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLLogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

/**
 * 优惠券请求回调
 */
public abstract class ZGLProgressSubscriberCoupon<T> implements Observer<Response<ZGLResponseBean<T>>> {
    private static final String TAG = ZGLProgressSubscriberCoupon.class.getSimpleName();
    private Context mContext;

    /**
     * Kept private so every instance has the Context that the toasts need.
     */
    private ZGLProgressSubscriberCoupon() {
    }

    public ZGLProgressSubscriberCoupon(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    @Deprecated
    public void onError(Throwable t) {
        try {
            ZGLLogUtils.eas(TAG, "onError(Throwable e) : " + t.toString());
            // Transport failures reach the overridable hook with code 9999. The catch still shows
            // the generic toast if logging or the hook throws.
            if (!onError(9999, t.getMessage())) {
                CommonUtils.showToast(mContext, R.string.server_error);
            }
        } catch (Exception e) {
            CommonUtils.showToast(mContext, R.string.server_error);
        }
    }

    /**
     * Returning false tells callers to show their own toast; an override that returns true marks
     * the error as handled.
     */
    public boolean onError(int returnCode, String errMsg) {
        ZGLLogUtils.eas(TAG, "onError : " + returnCode + " : " + errMsg);
        return false;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Response<ZGLResponseBean<T>> response) {
        if (response.errorBody() != null) {
            // A non-null errorBody means the HTTP call itself failed, so the HTTP code and reason
            // go to the hook.
            if (!onError(response.code(), response.message())) {
                CommonUtils.showToast(mContext, R.string.server_error);
            }
        } else {
            ZGLResponseBean<T> responseBean = response.body();
            if (responseBean != null) {
                if (responseBean.status == 0 || responseBean.status == 200) {
                    onResponse(responseBean.data);
                } else {
                    //ZGL 处理公共码
                    boolean result = ZGLCommonCodeHelper.processCode(responseBean);
                    // True means the common code handler has consumed this status, so neither
                    // onError nor a toast follows.
                    if (result) return;
                    if (!onError(responseBean.status, responseBean.message)) {
                        // If the hook declines, a toast is shown only when the server supplied a
                        // non-empty message.
                        if (!TextUtils.isEmpty(responseBean.message)) {
                            CommonUtils.showToast(mContext, responseBean.message);
                        }
                    }
                }
            } else {
                // An empty body is still passed on as onResponse(null), so implementations must
                // accept null data.
                onResponse(null);
            }
        }
    }


    public abstract void onResponse(T data);
}
