/*
 * Bare constants with no fields or methods; callers act by comparing them.
 */
package com.pelvavex.live.bean;

/**
 * 禁言类型：禁止提问、全体禁言、单人禁言。
 */
public enum ZGLEnumBannedType {
    ASK, CHAT_ALL, CHAT_ONE
}
