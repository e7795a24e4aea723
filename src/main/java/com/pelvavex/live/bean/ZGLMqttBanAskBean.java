/*
 * Inverted flag: isBannedAsk is true only when is_ask is exactly 0.
 */
package com.pelvavex.live.bean;

/**
 * 提问开关（mqtt 34）。
 */
public class ZGLMqttBanAskBean {
    public int is_ask;//0 屏蔽问答；1 开放问答

    public boolean isBannedAsk() {
        return is_ask == 0;
    }
}
