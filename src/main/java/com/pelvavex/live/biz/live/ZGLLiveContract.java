/*
 * Declares the callbacks a live-room screen implements so the presenter can push request state,
 * errors, the pull address, stream presence, playback info and room info or status back to it.
 */
package com.pelvavex.live.biz.live;

import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.bean.ZGLRoomStateBean;

/**
 * 直播间：拉流地址、推流状态、回放信息。
 */
public interface ZGLLiveContract {
    interface View {
        void onRequestStart();

        void onRequestComplete();

        void onRequestError(int errorCode, String msg);

        void onRequestNetOff();

        void showNoMore();

        void showEmpty();

        /**
         * Reached only with a non-empty videoUrl; an empty or failed address goes to
         * showVideoUrlError instead.
         */
        void showVideoUrl(String videoOriUrl, String videoUrl, String urlCloud);

        void showVideoUrlError();

        void showStreamYes();

        void showStreamNo();

        void showPlaybackInfo(ZGLPlaybackBean playbackBean);

        void showRoomInfo(ZGLRoomInfoBean roomInfoBean);

        void showRoomStatus(ZGLRoomStateBean roomStateBean);
    }
}
