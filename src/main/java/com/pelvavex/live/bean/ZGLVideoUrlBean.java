package com.pelvavex.live.bean;

/**
 * 拉流地址（GET api/v1/pull）
 */
public class ZGLVideoUrlBean {
}
