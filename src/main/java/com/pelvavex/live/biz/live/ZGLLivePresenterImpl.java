/*
 * Wraps the live-room HTTP calls for a screen. Each public method first checks connectivity, then
 * sends a request through ZGLRetrofitManager, observes the answer on the main thread and forwards
 * it to the attached View. The View lives in one field set by attachView and cleared by
 * detachView, and every callback re-checks it, so answers arriving after detach are dropped.
 * Playback info arrives as an encrypted string that is decrypted with the caller's randomKey; for
 * a portrait player with no last-watch time, a second last_time request runs before the playback
 * is shown.
 */
package com.pelvavex.live.biz.live;

import android.content.Context;
import android.text.TextUtils;

import com.jyall.base.util.CommonUtils;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriberCoupon;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLPlaybackLastTimeBean;
import com.pelvavex.live.bean.ZGLUserBean;
import com.pelvavex.live.bean.ZGLRoomStreamBean;
import com.pelvavex.live.bean.ZGLVideoUrlBean;
import com.pelvavex.live.biz.live.ui.ZGLPlayerPortraitFragment;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.live.util.ZGLUtils;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 直播间：GET pull、POST room_stream、POST user/watch_demand（回放信息，randomKey 解密）、GET last_time。
 */
public class ZGLLivePresenterImpl {
    private static final String TAG = ZGLLivePresenterImpl.class.getSimpleName();
    private final Context mContext;
    /**
     * Null until attachView and again after detachView; every response handler must re-check it
     * because answers can arrive after detach.
     */
    private ZGLLiveContract.View mView;

    /**
     * The context is used for the connectivity check, the Retrofit manager and each progress
     * subscriber.
     */
    public ZGLLivePresenterImpl(Context context) {
        mContext = context;
    }

    public void attachView(ZGLLiveContract.View view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    /**
     * Returns true and notifies the view, if one is attached, when there is no connection, so
     * callers return before sending anything; returns false when connected.
     */
    private boolean netOff() {
        if (CommonUtils.isNetConnected(mContext)) return false;
        if (mView != null) mView.onRequestNetOff();
        return true;
    }

    /**
     * cloud and isException are passed to the request unchanged.
     */
    public void getVideoUrl(String cloud, int isException) {
        if (netOff()) return;
        ZGLRetrofitManager.getInstance(mContext).getVideoUrl(cloud, isException)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLVideoUrlBean>(mContext) {
                    @Override
                    public void onResponse(ZGLVideoUrlBean data) {
                        if (mView == null) return;
                        // A null body or an empty url counts as failure; for example a body whose
                        // url is "" goes to showVideoUrlError, not showVideoUrl.
                        if (data == null || TextUtils.isEmpty(data.url)) {
                            mView.showVideoUrlError();
                        } else {
                            mView.showVideoUrl(data.ori_url, data.url, data.cloud);
                        }
                    }

                    @Override
                    public boolean onError(int returnCode, String errMsg) {
                        // A failed request is reported the same way as an empty url, not through
                        // onRequestError.
                        if (mView != null) mView.showVideoUrlError();
                        return true;
                    }
                });
    }

    public void getRoomStream(String roomNum) {
        if (netOff()) return;
        ZGLRetrofitManager.getInstance(mContext).getRoomStream(roomNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLRoomStreamBean>(mContext) {
                    @Override
                    public void onResponse(ZGLRoomStreamBean data) {
                        if (mView == null) return;
                        // A null body is treated the same as a room without a stream.
                        if (data != null && data.hasStream()) {
                            mView.showStreamYes();
                        } else {
                            mView.showStreamNo();
                        }
                    }

                    @Override
                    public boolean onError(int returnCode, String errMsg) {
                        // The server's code and message are passed to the view unchanged.
                        if (mView != null) mView.onRequestError(returnCode, errMsg);
                        return true;
                    }
                });
    }

    /**
     * 回放信息：服务端返回用 randomKey 加密的 JSON。
     */
    public void getPlaybackInfo(final Map<String, String> params, final String randomKey) {
        // params are sent as given and reused later for uuid and account; randomKey is used only
        // to decrypt the answer.
        if (netOff()) return;
        ZGLRetrofitManager.getInstance(mContext).getPlaybackInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<String>(mContext) {
                    @Override
                    public void onResponse(String serverSource) {
                        if (mView == null) return;
                        // An empty answer skips decryption; otherwise the decrypted text is parsed
                        // with Gson, and a null parse result falls into the error branch below.
                        ZGLPlaybackBean bean = TextUtils.isEmpty(serverSource) ? null
                                : ZGLParseUtils.parseObjectByGson(ZGLUtils.unencrypt(serverSource, randomKey), ZGLPlaybackBean.class);
                        ZGLLogUtils.eas(TAG, "getPlaybackInfo: " + (bean != null));
                        // Missing or unparseable playback info is reported with the fixed code
                        // 1105.
                        if (bean == null) {
                            mView.onRequestError(1105, "回放信息获取失败");
                        } else if (mView instanceof ZGLPlayerPortraitFragment && ((ZGLPlayerPortraitFragment) mView).mIntentLastTime <= 0) {
                            getLastTime(bean, params);
                        } else {
                            mView.showPlaybackInfo(bean);
                        }
                    }

                    @Override
                    public boolean onError(int returnCode, String errMsg) {
                        if (mView != null) mView.onRequestError(returnCode, errMsg);
                        return true;
                    }
                });
    }

    /**
     * 入口没给上次观看时间时，取服务端记下的（GET last_time，用本回放的 token），再开始回放。
     */
    private void getLastTime(final ZGLPlaybackBean bean, Map<String, String> params) {
        // Stored before the request so getPlaybackLastTime runs with this playback's token and the
        // uuid and account from params; a key missing from params is stored as null.
        ZGLUserInfoHelper.getInstance().setUserInfo(mContext, new ZGLUserBean(bean.token, params.get("uuid"), params.get("account")));
        ZGLRetrofitManager.getInstance(mContext).getPlaybackLastTime()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLPlaybackLastTimeBean>(mContext) {
                    @Override
                    public void onResponse(ZGLPlaybackLastTimeBean data) {
                        if (mView == null) return;
                        // The cast holds because this path is entered only when the view was a
                        // ZGLPlayerPortraitFragment; a null body leaves mIntentLastTime as it was.
                        if (data != null) ((ZGLPlayerPortraitFragment) mView).mIntentLastTime = data.last_time;
                        mView.showPlaybackInfo(bean);
                    }

                    @Override
                    public boolean onError(int returnCode, String errMsg) {
                        // A failed last_time lookup still starts playback, with mIntentLastTime
                        // left unchanged.
                        if (mView != null) mView.showPlaybackInfo(bean);
                        return true;
                    }
                });
    }
}
