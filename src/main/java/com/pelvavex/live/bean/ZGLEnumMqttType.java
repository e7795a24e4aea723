/*
 * Kinds of message row to display, as bare constants with no fields.
 */
package com.pelvavex.live.bean;

/**
 * 消息展示类型：问答、直播聊天、回放聊天、公告、新公告、新回答。
 */
public enum ZGLEnumMqttType {
    QA, CHAT_LIVE, CHAT_BACK, ANNOUNCE, NEWAnnounce, NEWAnswer
}
