/*
 * Read-only settings answer with no setters or constructor, so its fields are only filled by a
 * deserializer and each getter returns them as received.
 */
package com.pelvavex.live.im.bean;

/**
 * IM 服务设置（GET v1/settings）：长连接的地址、端口与类型（OIMConnectionTypeEnum 的 kcp 或 websocket）。
 */
public class OIMServerSetting {
    private String server_ip;
    /**
     * Each transport has its own port field; a port the answer leaves out reads as 0.
     */
    private int server_port_kcp;
    private int server_port_ws;
    private int server_port_wss;
    private String app_id;
    private String connection_type;
    private String tls;

    public String getServer_ip() {
        return server_ip;
    }

    public int getServer_port_kcp() {
        return server_port_kcp;
    }

    public int getServer_port_ws() {
        return server_port_ws;
    }

    public int getServer_port_wss() {
        return server_port_wss;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getConnection_type() {
        return connection_type;
    }

    public String getTls() {
        return tls;
    }
}
