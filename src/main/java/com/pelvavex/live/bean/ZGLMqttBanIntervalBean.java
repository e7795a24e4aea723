package com.pelvavex.live.bean;

/**
 * 聊天发言间隔（mqtt 32），单位秒，0 为不限。
 */
public class ZGLMqttBanIntervalBean {
    public int banned_time;
}
