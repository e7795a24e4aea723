package com.pelvavex.live.im.bean;

/**
 * 标记已读的请求体（POST v1/markMsgRead）：from 读了与 to 的会话中 time 之前的消息。
 */
public class MsgReadMark {
    private String from;
    private String to;
    private long time;

    public MsgReadMark(String from, String to, long time) {
        this.from = from;
        this.to = to;
        this.time = time;
    }
}
