/*
 * Names two connection transports, each carrying the lowercase string that getConnectionType
 * returns.
 */
package com.pelvavex.live.im.bean;

/**
 *@Function: 连接类型
 */
public enum  OIMConnectionTypeEnum {
    KCP("kcp"), WEBSOCKET("websocket");
    OIMConnectionTypeEnum(String type) {
        connectionType = type;
    }

    public String getConnectionType() {
        return connectionType;
    }

    private String connectionType;
}
