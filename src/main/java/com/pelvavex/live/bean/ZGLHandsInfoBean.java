/*
 * A plain holder filled through its constructor; curTime is already formatted text, not a number
 * to compute with.
 */
package com.pelvavex.live.bean;

/**
 * 连麦信息：连麦人、是否自己、已连麦时长（HH:mm:ss）。
 */
public class ZGLHandsInfoBean {
    public String who;
    public boolean isSelf;
    public String curTime;

    public ZGLHandsInfoBean(String who, boolean isSelf, String curTime) {
        this.who = who;
        this.isSelf = isSelf;
        this.curTime = curTime;
    }
}
