package com.pelvavex.live.bean;

/**
 * 发送私聊的结果（POST api/v1/post_message）：消息 id 与发送时间。
 */
public class ZGLPostResultBean {
    public long id;
    public String send_time;
}
