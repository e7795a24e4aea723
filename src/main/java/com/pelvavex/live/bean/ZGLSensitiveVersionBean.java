package com.pelvavex.live.bean;

/**
 * 敏感词版本（GET api/user/getVersion）
 */
public class ZGLSensitiveVersionBean {
}
