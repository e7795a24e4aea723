/*
 * Hall mute state for one uuid; isBanned is true only for 1.
 */
package com.pelvavex.live.bean;

/**
 * 转播公聊单人禁言/解禁（mqtt 99）。
 */
public class ZGLMqttBanOnePublicBean {
    public String uuid;
    public int is_banned;//0.可发言，1禁言

    public boolean isBanned() {
        return is_banned == 1;
    }
}
