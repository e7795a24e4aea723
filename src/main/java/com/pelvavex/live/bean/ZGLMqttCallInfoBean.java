/*
 * Call state built either from state alone, which leaves uuid and nickname null, or together with
 * the participant; isStatusOn is true only when state equals 1.
 */
package com.pelvavex.live.bean;

/**
 * 连麦状态（mqtt 58）：state 1 为连麦中，uuid、nickname 为连麦的学员。
 */
public class ZGLMqttCallInfoBean {
    public int state;
    public String uuid;
    public String nickname;

    public ZGLMqttCallInfoBean(int state) {
        this.state = state;
    }

    public ZGLMqttCallInfoBean(int state, String uuid, String nickname) {
        this.state = state;
        this.uuid = uuid;
        this.nickname = nickname;
    }

    public boolean isStatusOn() {
        return state == 1;
    }
}
