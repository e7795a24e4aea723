/*
 * Maps each kind of content to its numeric msg_type and a lower-case label; OIMDataManager posts
 * only TEXT straight away and uploads a file first for every other type.
 */
package com.pelvavex.live.im.bean;

/**
 * 消息类型：type 为消息体的 msg_type，desc 为聊天列表中的文件类型（text、image…）。
 */
public enum OIMMsgTypeEnum {
    TEXT(1, "text"), IMAGE(2, "image"), AUDIO(3, "audio"), VIDEO(4, "video"), FILE(5, "file");
    private int type;
    private String desc;

    OIMMsgTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
