/*
 * Hall-wide mute flag; isBanned is true only for the value 1.
 */
package com.pelvavex.live.bean;

/**
 * 转播公聊全体禁言/解禁（mqtt 95）。
 */
public class ZGLMqttBanAllPublicBean {
    public int hall_forbidden_words;//0.可发言，1禁言

    public boolean isBanned() {
        return hall_forbidden_words == 1;
    }
}
