package com.pelvavex.live.bean;

/**
 * 私聊消息（GET api/v1/get_message_history）
 */
public class ZGLMqttPmBean {
}
