package com.pelvavex.live.bean;

/**
 * 答题已提交（mqtt 48），token 为答题人的 access_token。
 */
public class ZGLMqttAnswerBean {
    public String token;
}
