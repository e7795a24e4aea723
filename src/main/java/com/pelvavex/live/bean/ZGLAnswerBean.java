package com.pelvavex.live.bean;

/**
 * 答题信息（GET api/v1/topic、api/v1/answer/{qNo}）
 */
public class ZGLAnswerBean {
}
