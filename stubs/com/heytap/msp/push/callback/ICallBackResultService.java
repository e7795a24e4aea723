/*
 * Stand-in for com.heytap.msp.push.callback.ICallBackResultService (OPPO/heytap push, not served):
 * results of the push manager's calls, code 0 = success.
 */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int code, String registerId);

    void onUnRegister(int code);

    void onSetPushTime(int code, String result);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);
}
