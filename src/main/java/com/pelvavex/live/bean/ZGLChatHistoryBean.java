package com.pelvavex.live.bean;

/**
 * 聊天历史（GET api/user/getChats）
 */
public class ZGLChatHistoryBean {
}
