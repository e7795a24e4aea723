/*
 * Codes compared against OIMResponseBean.code; OTHER is a local value for transport failures, not
 * a server code.
 */
package com.pelvavex.live.im.api.network;

class OIMResponseCode {
    //异常网络相应码
    public static final int OTHER = 9999;
    //正常
    public static final int SUCCESS = 0;

    public static final int BAD_REQUEST = 400;

    public static final int NOT_FOUND = 404;

    public static final int ACCESS_TOKEN_INVALID = 400001045;

    public static final int UPDATE_FORCE = 400009000;

}
