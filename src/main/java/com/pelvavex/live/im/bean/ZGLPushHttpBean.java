package com.pelvavex.live.im.bean;

/**
 * 厂商推送注册/注销的请求体（POST v1/devices/register、v1/devices/unregister）
 */
public class ZGLPushHttpBean {
}
