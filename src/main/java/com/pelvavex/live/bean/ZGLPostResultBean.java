package com.pelvavex.live.bean;

/**
 * 发送私聊的结果（POST api/v1/post_message）
 */
public class ZGLPostResultBean {
}
