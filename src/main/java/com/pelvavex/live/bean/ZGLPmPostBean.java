package com.pelvavex.live.bean;

/**
 * 发送私聊的请求体（POST api/v1/post_message）
 */
public class ZGLPmPostBean {
}
