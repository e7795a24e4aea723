package com.pelvavex.live.im.bean;

/**
 * 消息类别（OIMMsg.type，存于 MsgTable.type）：聊天消息。Chat messages are the point-to-point
 * session type, so CHAT has the value of OIMSessionTypeEnum.P2P.
 */
public enum OIMTypeEnum {
    CHAT(1);
    private int type;

    OIMTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
