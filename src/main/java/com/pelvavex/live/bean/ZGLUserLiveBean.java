package com.pelvavex.live.bean;

/**
 * 直播用户
 */
public class ZGLUserLiveBean {
}
