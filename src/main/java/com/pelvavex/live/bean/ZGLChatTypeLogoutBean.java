/*
 * Holds the time and text of a teacher-left row in the chat list.
 */
package com.pelvavex.live.bean;

/**
 * 聊天列表中的“老师已离开”行（type 3）。
 */
public class ZGLChatTypeLogoutBean {
    public String time;//yyyy-MM-dd HH:mm:ss
    public String desc;
}
