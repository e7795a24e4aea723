/*
 * Carries one message: routing and ordering fields, a send state, the content object and a
 * client-side local id kept in tid. It can be built from a stored MsgTable row, and MsgTable can
 * be built back from it. The row conversion leaves out the content object and the send state, so a
 * body built from a row holds null content and state 0.
 */
package com.pelvavex.live.im.bean;

import java.io.Serializable;

public class OIMMsgBody implements Serializable {

    private static final long serialVersionUID = 1L;

    private String session_id;
    private String msg_id;
    private int version;
    private String send_time;
    private long msg_seq;
    private int msg_scope;
    private String msg_from;

    private String msg_to;

    /**
     * Set only by its setter or the eleven-argument constructor; otherwise it is 0.
     */
    private int send_state;

    private int msg_type;

    /**
     * Public, so callers may read or write it directly as well as through getMsg_content and
     * setMsg_content.
     */
    public OIMMsgContent msg;

    private String ext;

    private String tid;//当前消息的客户端消息ID

    public OIMMsgBody() {
    }

    /**
     * Does not set msg_to or tid; both stay null until setMsg_to and setLocal_msg_id are called.
     */
    public OIMMsgBody(String session_id, String msg_id, int version, String send_time, long msg_seq, int msg_scope,
                      String msg_from,  int msg_type, OIMMsgContent msg, String ext, int send_state) {
        this.session_id = session_id;
        this.msg_id = msg_id;
        this.version = version;
        this.send_time = send_time;
        this.msg_seq = msg_seq;
        this.msg_scope = msg_scope;
        this.msg_from = msg_from;
        this.msg_type = msg_type;
        this.msg = msg;
        this.ext = ext;
        this.send_state = send_state;
    }

    /**
     * Assigns msg_seq directly, so the row's value is kept even if it is 0 or negative, which
     * setMsg_seq would ignore on a fresh body. The row's local_msg_id becomes tid.
     */
    public OIMMsgBody(MsgTable table) {
        session_id = table.getSession_id();
        msg_id = table.getMsg_id();
        version = table.getVersion();
        send_time = table.getSend_time();
        msg_seq = table.getMsg_seq();
        msg_scope = table.getMsg_scope();
        msg_from = table.getMsg_from();
        msg_to = table.getMsg_to();
        msg_type = table.getMsg_type();
        ext = table.getExt();
        tid = table.getLocal_msg_id();
    }

    /**
     * Omits send state, ext and tid.
     */
    @Override
    public String toString() {
        return "MsgBody{" +
                "session_id='" + session_id + '\'' +
                ", msg_id='" + msg_id + '\'' +
                ", version=" + version +
                ", send_time='" + send_time + '\'' +
                ", msg_seq='" + msg_seq + '\'' +
                ", msg_scope=" + msg_scope +
                ", msg_from='" + msg_from + '\'' +
                ", msg_to='" + msg_to + '\'' +
                ", msg_type=" + msg_type +
                ", msg_content=" + msg +
                '}';
    }

    public int getSend_state() {
        return send_state;
    }

    public void setSend_state(int send_state) {
        this.send_state = send_state;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setMsg_to(String msg_to) {
        this.msg_to = msg_to;
    }

    public String getMsg_to() {
        return msg_to;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public int getVersion() {
        return version;
    }

    public String getSend_time() {
        return send_time;
    }

    public long getMsg_seq() {
        return msg_seq;
    }

    public int getMsg_scope() {
        return msg_scope;
    }

    public String getMsg_from() {
        return msg_from;
    }


    public int getMsg_type() {
        return msg_type;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    /**
     *
     * @param msg_seq
     *  只升不降
     */
    public void setMsg_seq(long msg_seq) {
        // Example: at 10, a call with 9 or 10 changes nothing, and a call with 12 stores 12.
        if (msg_seq > this.msg_seq) {
            this.msg_seq = msg_seq;
        }
    }

    public void setMsg_scope(int msg_scope) {
        this.msg_scope = msg_scope;
    }

    public void setMsg_from(String msg_from) {
        this.msg_from = msg_from;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public OIMMsgContent getMsg_content() {
        return msg;
    }

    public void setMsg_content(OIMMsgContent msg_content) {
        this.msg = msg_content;
    }


    /**
     * Returns tid, the client-side id that MsgTable stores as local_msg_id.
     */
    public String getLocal_msg_id() {
        return tid;
    }

    public void setLocal_msg_id(String local_msg_id) {
        this.tid = local_msg_id;
    }


}
