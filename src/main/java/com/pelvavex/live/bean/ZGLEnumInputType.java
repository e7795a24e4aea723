/*
 * Tells where text from the input box is sent; holds no data.
 */
package com.pelvavex.live.bean;

/**
 * 输入框发送类型：聊天、提问。
 */
public enum ZGLEnumInputType {
    CHAT, QA
}
