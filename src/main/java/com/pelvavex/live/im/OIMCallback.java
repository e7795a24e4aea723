/*
 * Groups the callback interfaces the IM SDK uses to talk to the app: connection state, HTTP
 * results, send results with upload progress, new messages, unread totals, user info lookups and
 * user data refreshes. The user info provider is the only one the SDK pulls answers from; the
 * others are pushed to.
 */
package com.pelvavex.live.im;

import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMUserInfo;

/**
 *@Function: IM 回调
 */
public class OIMCallback {

    /**
     * 长连接状态
     */
    public interface OnConnectListener {
        void onStateConnected();

        /**
         * code 见 OIMCode，error 为其说明
         */
        void onStateDisconnected(int code, String error);

        void onStateReconnecting();
    }

    /**
     * 接口请求结果
     */
    public interface OnHttpCallback<T> {
        void onResponse(T response);

        void onError(int code, String msg);
    }

    /**
     * 发送消息结果，onProgress 为文件上传进度（0-100）
     */
    public interface OnSendMsgCallback {
        void onSuccess(OIMMsg msg);

        void onError(int code, String msg);

        void onProgress(int progress);
    }

    /**
     * 收到新消息
     */
    public interface OnMsgListener {
        void onMsg(OIMMsg msg);
    }

    /**
     * 未读总数变化
     */
    public interface OnUnreadMsgCountChangedListener {
        void onCountChanged(int count);
    }

    /**
     * 用户信息由使用方提供
     */
    public interface OnUserInfoProvider {
        OIMUserInfo getUserInfo(String userId);

        /**
         * OIMSDK.getUserInfoPm passes its id as uuid and its roomNum as id.
         */
        OIMUserInfo getUserInfoPm(String uuid, String id);
    }

    /**
     * 用户信息刷新
     */
    public interface OnRefreshUserDataListener {
        void onRefreshUserData();
    }
}
