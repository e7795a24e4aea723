/*
 * Only is_banned equal to 1 mutes; any other value allows chat.
 */
package com.pelvavex.live.bean;

/**
 * 全体禁言/解禁（mqtt 27）。
 */
public class ZGLMqttBanAllBean {
    public int is_banned;//0.可发言，1禁言

    public boolean isBanned() {
        return is_banned == 1;
    }
}
