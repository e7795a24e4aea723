/*
 * Declares the callbacks for the handout list: request and offline notices, the files to show, an
 * empty state and a no-more state.
 */
package com.pelvavex.live.biz.file;

import com.pelvavex.live.bean.ZGLLiveFileBean;

import java.util.List;

/**
 * 直播讲义。
 */
public interface ZGLFileContract {
    interface View {
        void onRequestStart();

        void onRequestComplete();

        void onRequestError(int errorCode, String msg);

        void onRequestNetOff();

        void showData(List<ZGLLiveFileBean> fileList);

        void showNoMore();

        void showEmpty();
    }
}
