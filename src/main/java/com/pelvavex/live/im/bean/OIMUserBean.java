/*
 * Holds the logged-in IM account: a local row id, the account id and its token. The full
 * constructor restores a stored row, and the empty one is filled through setters.
 */
package com.pelvavex.live.im.bean;

/**
 * IM 登录用户（POST v1/user），stored in table OIMUSER_BEAN.
 */
public class OIMUserBean {
    private Long id;
    private String accid;
    private String token;

    public OIMUserBean(Long id, String accid, String token) {
        this.id = id;
        this.accid = accid;
        this.token = token;
    }

    public OIMUserBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
