/*
 * A null pusher and an empty pusher both mean nobody is pushing, through TextUtils.isEmpty.
 */
package com.pelvavex.live.bean;

import android.text.TextUtils;

/**
 * 推流老师变化（mqtt 40），pusher 为推流老师的 uuid，为空表示无人推流。
 */
public class ZGLMqttPusher {
    public String pusher;

    public boolean hasPusher() {
        return !TextUtils.isEmpty(pusher);
    }
}
