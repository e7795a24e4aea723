/*
 * Device state request body with three nested device entries of the same shape, each an id plus an
 * enabled flag, along with the client id and platform.
 */
package com.pelvavex.live.bean;

/**
 * 小班设备状态的请求体（POST api/v1/add_equipment）：enabled 1 开、0 关。
 */
public class ZGLSmallClassEquipPostBean {
    public MicrophoneBean microphone;
    public CameraBean camera;
    public SpeakerBean speaker;
    public String clientid;
    public String platform;

    public static class MicrophoneBean {
        public String id;
        public int enabled;
    }

    public static class CameraBean {
        public String id;
        public int enabled;
    }

    public static class SpeakerBean {
        public String id;
        public int enabled;
    }
}
