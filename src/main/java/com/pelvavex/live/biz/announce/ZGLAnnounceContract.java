/*
 * Declares the callbacks that the announcement presenter drives: start and complete notices, an
 * error with code and message, an offline notice, and the fetched list.
 */
package com.pelvavex.live.biz.announce;

import com.pelvavex.live.bean.ZGLAnnounceBean;

import java.util.List;

/**
 * 直播公告。
 */
public interface ZGLAnnounceContract {
    interface View {
        void onRequestStart();

        void onRequestComplete();

        void onRequestError(int errorCode, String msg);

        void onRequestNetOff();

        void showAnnounceList(List<ZGLAnnounceBean> data);
    }
}
