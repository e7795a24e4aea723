/*
 * Two server flags read as booleans, where only the value 1 counts as true and any other value as
 * false.
 */
package com.pelvavex.live.bean;

/**
 * 评价状态（GET api/v1/appraise_check）。
 */
public class ZGLEvaluateOrNot {
    public int is_appraise;//1 已评价
    public int is_pop;//1 需要弹出评价

    public boolean isDone() {
        return is_appraise == 1;
    }

    public boolean isPop() {
        return is_pop == 1;
    }
}
