/*
 * Read-only answer; count reads as 0 when the field is absent.
 */
package com.pelvavex.live.im.bean;

/**
 * 未读消息总数（GET v1/getUserUnreadNumber）
 */
public class SessionUnreadCount {
    private int count;

    public int getCount() {
        return count;
    }
}
