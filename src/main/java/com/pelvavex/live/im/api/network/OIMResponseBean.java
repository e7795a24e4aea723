package com.pelvavex.live.im.api.network;

/**
 * IM 接口返回：code 0 或 200 为成功，msg 为说明，data 为数据。
 */
public class OIMResponseBean<T> {
    public int code;
    public String msg;
    public T data;
}
