/*
 * Defines the single session kind, point-to-point, with its numeric code 1.
 */
package com.pelvavex.live.im.bean;

/**
 * 会话类型（OIMMsg.type、消息体的 msg_scope）：点对点。
 */
public enum OIMSessionTypeEnum {
    P2P(1);
    private int type;

    OIMSessionTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
