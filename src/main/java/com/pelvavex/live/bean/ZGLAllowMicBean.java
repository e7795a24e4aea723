package com.pelvavex.live.bean;

/**
 * 是否允许上麦（GET api/v1/allow_mic）
 */
public class ZGLAllowMicBean {
}
