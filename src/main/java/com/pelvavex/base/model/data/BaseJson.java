package com.pelvavex.base.model.data;

import static com.pelvavex.postgrad.student.model.remote.ApiKt.getRequestSuccess;

/**
 * The server's reply envelope: a result code, its message and the data.
 */
public class BaseJson<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Both requestSuccess and zero count as success, as for BaseData.
     */
    public boolean isSuccess() {
        return code == getRequestSuccess() || code == 0;
    }

    /** A successful envelope holding the data (requestSuccess as its code). */
    public static <T> BaseJson<T> createSuccess(T data) {
        BaseJson<T> json = new BaseJson<>();
        json.setCode(getRequestSuccess());
        json.setData(data);
        return json;
    }
}
