/*
 * Private message record: a numeric id, the sender's id, name and role, the recipient, the room,
 * the send time as text, and content pieces.
 */
package com.pelvavex.live.bean;

import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;

import java.util.List;

/**
 * 私聊消息（GET api/v1/get_message_history）
 */
public class ZGLMqttPmBean {
    public long id;
    public String msg_from;
    public String msg_from_name;
    public String msg_from_role;
    public String msg_to;
    public String room_num;
    public String send_time;
    public List<ZGLMqttContentDataBean> content;
}
