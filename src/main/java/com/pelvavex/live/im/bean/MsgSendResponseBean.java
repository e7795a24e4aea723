/*
 * Has only getters and no constructor with arguments, so its fields can be set only reflectively,
 * for example by a JSON parser matching them by name.
 */
package com.pelvavex.live.im.bean;

/**
 * 发送消息的结果（POST v1/sendMsg、v1/sendBatchMsg）
 */
public class MsgSendResponseBean {
    private String session_id;
    private String msg_id;
    private long msg_seq;
    private String send_time;

    public String getSession_id() {
        return session_id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public long getMsg_seq() {
        return msg_seq;
    }

    public String getSend_time() {
        return send_time;
    }
}
