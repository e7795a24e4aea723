/*
 * Relay flag for a sub room, together with its main room number.
 */
package com.pelvavex.live.bean;

/**
 * 转播子房间状态（mqtt 97）。
 */
public class ZGLMqttTransSubBean {
    public String main_room_num;
    public int is_turn_push;//1 转播中

    public boolean isPush() {
        return is_turn_push == 1;
    }
}
