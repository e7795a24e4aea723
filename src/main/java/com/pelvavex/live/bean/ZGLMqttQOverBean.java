package com.pelvavex.live.bean;

/**
 * 随堂测结束（mqtt 47）；只看是否解析成功。
 */
public class ZGLMqttQOverBean {
}
