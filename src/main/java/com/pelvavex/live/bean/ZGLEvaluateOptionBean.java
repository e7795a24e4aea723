/*
 * Holds one evaluation choice as plain text in a public field.
 */
package com.pelvavex.live.bean;

/**
 * 评价选项。
 */
public class ZGLEvaluateOptionBean {
    public String evaluateValue;
}
