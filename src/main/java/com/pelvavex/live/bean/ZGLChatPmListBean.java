package com.pelvavex.live.bean;

/**
 * 私聊会话（GET api/v1/get_message_list）
 */
public class ZGLChatPmListBean {
}
