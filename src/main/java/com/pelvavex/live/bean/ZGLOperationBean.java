package com.pelvavex.live.bean;

/**
 * 运营位（GET api/v2/operation_info）。
 */
public class ZGLOperationBean {
    public String id;
    public int type;//1 小程序，2 QQ，3 文本
    public String title;
    public String content;
}
