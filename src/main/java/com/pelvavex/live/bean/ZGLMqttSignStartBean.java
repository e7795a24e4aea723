/*
 * Sign-in start payload; isRoundOne tells the first round apart from later rounds.
 */
package com.pelvavex.live.bean;

/**
 * 签到开始（mqtt 49）。
 */
public class ZGLMqttSignStartBean {
    public int round;//第几轮签到

    public boolean isRoundOne() {
        return round == 1;
    }
}
