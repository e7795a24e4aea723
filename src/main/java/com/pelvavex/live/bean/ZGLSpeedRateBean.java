/*
 * Speed option pairing the numeric rate with the label shown for it; both come from the
 * constructor.
 */
package com.pelvavex.live.bean;

/**
 * 倍速：倍数与文字（如 1.25、"1.25X"）。
 */
public class ZGLSpeedRateBean {
    public float speedRateNo;
    public String speedRateDesc;

    public ZGLSpeedRateBean(float speedRateNo, String speedRateDesc) {
        this.speedRateNo = speedRateNo;
        this.speedRateDesc = speedRateDesc;
    }
}
