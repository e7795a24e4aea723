/*
 * Quiz start payload; the topic id sits inside a nested topic object.
 */
package com.pelvavex.live.bean;

/**
 * 随堂测开始（mqtt 46）。
 */
public class ZGLMqttQAddBean {
    public TopicBean topic;

    public static class TopicBean {
        public String topic_id;
    }
}
