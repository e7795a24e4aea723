package com.pelvavex.live.bean;

/**
 * 敏感词（GET api/user/getKeyword）
 */
public class ZGLSensitiveWordsInfoBean {
}
