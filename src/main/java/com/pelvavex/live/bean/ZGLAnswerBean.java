/*
 * Holds one quiz question's number and whether it has been answered.
 */
package com.pelvavex.live.bean;

/**
 * 答题（GET api/v1/topic、answer/{qNo}）：题号，是否已作答。
 */
public class ZGLAnswerBean {
    public int q_no;
    public boolean answered;
}
