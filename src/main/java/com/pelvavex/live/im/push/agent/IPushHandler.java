package com.pelvavex.live.im.push.agent;

import android.content.Context;

/**
 * 厂商通道的 token 回调（由 IM SDK 实现，把 token 注册到 IM 服务器）
 */
public interface IPushHandler {

    /**
     * @param vendor huawei / xiaomi / vivo / oppo
     */
    void onReceiveToken(Context context, String vendor, String token);
}
