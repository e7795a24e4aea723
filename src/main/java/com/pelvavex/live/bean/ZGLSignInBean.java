/*
 * One boolean shared by several endpoints; what it means depends on the request.
 */
package com.pelvavex.live.bean;

/**
 * 开关状态：签到中/已签到、回放存在、举手开放（sign_check、sign_in、record_check、check_handsup）。
 */
public class ZGLSignInBean {
    public boolean active;
}
