/*
 * Main room relay state; any value other than 1 or 2 makes both isPush and isPushStopped false.
 */
package com.pelvavex.live.bean;

/**
 * 转播主房间状态（mqtt 96）。
 */
public class ZGLMqttTransMainBean {
    public String main_room_num;
    public int turn_push;//1 转播中，2 转播已停止

    public boolean isPush() {
        return turn_push == 1;
    }

    public boolean isPushStopped() {
        return turn_push == 2;
    }
}
