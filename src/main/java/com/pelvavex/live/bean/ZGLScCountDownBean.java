package com.pelvavex.live.bean;

/**
 * 小班倒计时（GET api/v1/small_timer）
 */
public class ZGLScCountDownBean {
}
