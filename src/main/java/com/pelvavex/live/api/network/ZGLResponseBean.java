package com.pelvavex.live.api.network;

/**
 * 直播接口返回：status 0 或 200 为成功，message 为说明，data 为数据。
 */
public class ZGLResponseBean<T> {
    public int status;
    public String message;
    public T data;
}
