/*
 * Request body set once through the constructor; content is already a JSON string rather than a
 * list, so it is serialized before the object is built.
 */
package com.pelvavex.live.bean;

/**
 * 发送私聊的请求体（POST api/v1/post_message）：对方、内容（json 的内容列表）、房间号。
 */
public class ZGLPmPostBean {
    public String msg_to;
    public String content;
    public String room_num;

    public ZGLPmPostBean(String msg_to, String content, String room_num) {
        this.msg_to = msg_to;
        this.content = content;
        this.room_num = room_num;
    }
}
