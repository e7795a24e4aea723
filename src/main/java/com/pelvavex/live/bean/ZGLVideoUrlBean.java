/*
 * Pull address holder keeping the raw URL, the playable URL and the cloud name.
 */
package com.pelvavex.live.bean;

/**
 * 拉流地址（GET api/v1/pull）：原始地址、播放地址、所在云。
 */
public class ZGLVideoUrlBean {
    public String ori_url;
    public String url;
    public String cloud;
}
