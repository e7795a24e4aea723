/*
 * Connection settings for an IM server: address, KCP, WS and WSS ports, app and account ids,
 * token, device type, connection type, TLS flag and device id. The constructor takes the caller's
 * values and fixes device type to "android" and TLS to "disable". hasNull lets a caller check that
 * every string setting is present.
 */
package com.pelvavex.live.im.bean;

import android.text.TextUtils;

public class ServerBean {
    private String server_ip; //IM服务器地址
    private int server_port_kcp;// kcp 端口
    private int server_port_ws;// ws 端口
    private int server_port_wss;// wss 端口
    private String app_id;
    private String account_id; //登录用户名
    private String token;
    //固定为"android"
    private String device_type;
    //由连接类型枚举决定
    private String connection_type;
    //默认是disable需要使用证书的时候改成"enable"
    private String tls;
    //设备唯一标识
    private String deviceid;

    /**
     * connection_type is copied from the enum's getConnectionType(), so a null connectionType
     * throws NullPointerException here. TLS starts at "disable" until setTlsEnabled or setTls
     * changes it.
     */
    public ServerBean(String server_ip, int server_port_kcp, int server_port_ws, int server_port_wss, String app_id, String account_id, String token, OIMConnectionTypeEnum connectionType, String deviceId) {
        this.server_ip = server_ip;
        this.server_port_kcp = server_port_kcp;
        this.server_port_ws = server_port_ws;
        this.server_port_wss = server_port_wss;
        this.app_id = app_id;
        this.account_id = account_id;
        this.token = token;
        device_type = "android";
        connection_type = connectionType.getConnectionType();
        tls = "disable";
        deviceid=deviceId;
    }

    /**
     * Returns true if any of the eight string fields is null or empty. The three ports are not
     * checked, so a port of 0 still passes.
     */
    public boolean hasNull() {
        if (TextUtils.isEmpty(server_ip) ||
                TextUtils.isEmpty(app_id) ||
                TextUtils.isEmpty(account_id) ||
                TextUtils.isEmpty(token) ||
                TextUtils.isEmpty(device_type) ||
                TextUtils.isEmpty(tls) ||
                TextUtils.isEmpty(deviceid) ||
                TextUtils.isEmpty(connection_type)) {
            return true;
        }
        return false;
    }

    /**
     * Writes only the two strings "enable" or "disable". setTls, by contrast, stores whatever
     * string it is given.
     */
    public void setTlsEnabled(boolean enabled) {
        tls = enabled ? "enable" : "disable";
    }


    public String getServer_ip() {
        return server_ip;
    }

    public void setServer_ip(String server_ip) {
        this.server_ip = server_ip;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getConnection_type() {
        return connection_type;
    }

    public void setConnection_type(String connection_type) {
        this.connection_type = connection_type;
    }

    public String getTls() {
        return tls;
    }

    public void setTls(String tls) {
        this.tls = tls;
    }

    public int getServer_port_kcp() {
        return server_port_kcp;
    }

    public void setServer_port_kcp(int server_port_kcp) {
        this.server_port_kcp = server_port_kcp;
    }

    public int getServer_port_ws() {
        return server_port_ws;
    }

    public void setServer_port_ws(int server_port_ws) {
        this.server_port_ws = server_port_ws;
    }

    public int getServer_port_wss() {
        return server_port_wss;
    }

    public void setServer_port_wss(int server_port_wss) {
        this.server_port_wss = server_port_wss;
    }

    public String getDeviceid() {
        return deviceid;
    }
    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }
}
