package com.pelvavex.live.bean;

/**
 * 禁言间隔（GET api/v1/banned_time）
 */
public class ZGLBannedTimeBean {
}
