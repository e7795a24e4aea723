package com.pelvavex.live.bean;

/**
 * 转播公聊发言间隔（mqtt 98），单位秒，0 为不限。
 */
public class ZGLMqttBanIntervalPublicBean {
    public int hall_banner_time;
}
