package com.pelvavex.live.im.bean;

/**
 * 发送方式：单聊、群发、群聊。desc is the last path segment of the chat Uri.
 */
public enum OIMSendTypeEnum {
    PRIVATE("private"), BATCH("batch"), GROUP("group");
    private String desc;

    OIMSendTypeEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
