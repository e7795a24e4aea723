/*
 * Holds cloud configuration read from the server: object storage, MQTT broker and topic settings.
 * It builds an HTTP base URL for storage, a tcp broker address, and a call topic that falls back
 * to "rtc_server" when unset.
 */
package com.pelvavex.live.bean;

import com.jyall.base.util.ValidateUtils;

/**
 * 云平台配置信息
 */
public class ZGLConfigBean {

    //ali 配置
    public AliossBean alioss;
    //mqtt 配置
    public MqttBean mqtt;
    public String board_font;
    public String call_server_topic;

    public String getAliUrl() {
        if (alioss == null) {
            return "";
        } else {
            return "http://" + alioss.bucketName + "." + alioss.endPoint + "/";
        }
    }

    public String getCallServerTopic() {
        return ValidateUtils.isEmpty(call_server_topic) ? "rtc_server" : call_server_topic;
    }

    public String getServerUrl() {
        return "tcp://" + mqtt.host + ":" + mqtt.port;
    }


    public static class AliossBean {
        public String accessId;
        public String accessSecret;
        public String bucketName;
        public String endPoint;
    }

    public static class MqttBean {
        public String host;
        public int port;
    }
}
