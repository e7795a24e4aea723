package com.pelvavex.live.bean;

/**
 * 直播登录用户（POST api/v1/users）。access_token is sent as the Bearer token.
 */
public class ZGLUserBean {
    public String access_token;
    public String uuid;
    public String code;

    public ZGLUserBean(String access_token, String uuid, String code) {
        this.access_token = access_token;
        this.uuid = uuid;
        this.code = code;
    }
}
