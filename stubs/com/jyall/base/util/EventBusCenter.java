/*
 * Stand-in for com.jyall.base.util.EventBusCenter (the in-house base library, not served): the event
 * that every screen posts through EventBus, a code with an optional payload and a String extra.
 */
package com.jyall.base.util;

public class EventBusCenter<T> {
    private final int evenCode;
    private T data;
    private String ext;

    public EventBusCenter(int evenCode) {
        this.evenCode = evenCode;
    }

    public EventBusCenter(int evenCode, T data) {
        this.evenCode = evenCode;
        this.data = data;
    }

    public EventBusCenter(int evenCode, T data, String ext) {
        this.evenCode = evenCode;
        this.data = data;
        this.ext = ext;
    }

    public int getEvenCode() {
        return evenCode;
    }

    public T getData() {
        return data;
    }

    public String getExt() {
        return ext;
    }

    @Override
    public String toString() {
        return "EventBusCenter{code=" + evenCode + ", data=" + data + ", ext=" + ext + "}";
    }
}
