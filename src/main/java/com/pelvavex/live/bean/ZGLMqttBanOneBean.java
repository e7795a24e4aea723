/*
 * Mute state for one uuid; only is_banned equal to 1 mutes.
 */
package com.pelvavex.live.bean;

/**
 * 单人禁言/解禁（mqtt 26）。
 */
public class ZGLMqttBanOneBean {
    public String uuid;
    public int is_banned;//0.可发言，1禁言

    public boolean isBanned() {
        return is_banned == 1;
    }
}
