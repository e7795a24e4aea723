/*
 * Exposes the like count read-only; the class offers no setter.
 */
package com.pelvavex.live.bean;

/**
 * 点赞数（GET api/v1/praised，mqtt 122）。
 */
public class ZGLLikeBean {
    private int praised;

    public int getPraised() {
        return praised;
    }
}
