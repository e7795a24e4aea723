/*
 * Single-count payload carrying the number of people online in the room.
 */
package com.pelvavex.live.bean;

/**
 * 在线人数（mqtt 33）。
 */
public class ZGLMqttOnlineNumBean {
    public int online_num;
}
