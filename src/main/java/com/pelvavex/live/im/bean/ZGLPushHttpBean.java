/*
 * Request body set once through its constructor; it has no getters, so its fields are only read
 * when the object is serialized.
 */
package com.pelvavex.live.im.bean;

/**
 * 厂商推送注册/注销的请求体（POST v1/devices/register、v1/devices/unregister）
 */
public class ZGLPushHttpBean {
    private String accid;
    private String deviceid;
    private String device_type;
    /** 厂商通道：huawei / xiaomi / vivo / oppo */
    private String vendor;
    private String token;

    public ZGLPushHttpBean(String accid, String deviceid, String device_type, String vendor, String token) {
        this.accid = accid;
        this.deviceid = deviceid;
        this.device_type = device_type;
        this.vendor = vendor;
        this.token = token;
    }
}
