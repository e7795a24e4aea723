package com.pelvavex.live.im.bean;

/**
 * IM 服务设置（GET v1/settings）
 */
public class OIMServerSetting {
}
