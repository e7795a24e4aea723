package com.pelvavex.live.bean;

/**
 * 是否允许上麦（GET api/v1/allow_mic）
 */
public class ZGLAllowMicBean {
    /** 1 允许上台，0 不允许 */
    public int allow_mic;
}
