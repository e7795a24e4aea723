/*
 * Stores one message as a flat row: session, ids, version, send time, sequence number, scope,
 * sender, recipient, message type, session type, ext text and send state. It can be built from raw
 * fields, from an OIMMsgBody plus a session type, or from an OIMMsg, whose type and body are
 * copied the same way. OIMMsgBody has a constructor that converts a row back. The message content
 * object has no field here, so a row never holds it.
 */
package com.pelvavex.live.im.bean;

public class MsgTable {

    private String session_id;
    private String msg_id;
    private int version;
    private String send_time;
    private long msg_seq;
    private int msg_scope;
    private String msg_from;
    private String msg_to;
    private int msg_type;
    private int type; //消息会话的类型
    private String ext;
    /**
     * Row id; it stays null until setId is called or the fourteen-argument constructor supplies
     * it, since no other constructor sets it.
     */
    private Long id;
    private String local_msg_id;
    /**
     * Send state; setSendFail writes 1, and a row whose constructor does not take this value holds
     * 0.
     */
    private int send_state;

    /**
     * Leaves id, local_msg_id and send_state at their defaults of null, null and 0.
     */
    public MsgTable(String session_id, String msg_id, int version, String send_time, long msg_seq, int msg_scope, String msg_from, String msg_to, int msg_type, int type, String ext) {
        this.session_id = session_id;
        this.msg_id = msg_id;
        this.version = version;
        this.send_time = send_time;
        this.msg_seq = msg_seq;
        this.msg_scope = msg_scope;
        this.msg_from = msg_from;
        this.msg_to = msg_to;
        this.msg_type = msg_type;
        this.type = type;
        this.ext = ext;
    }

    /**
     * Copies every body field except local id, row id and send state, which keep their defaults.
     * msg_seq is assigned directly, so the increase-only rule of setMsg_seq does not apply here. A
     * null body throws NullPointerException.
     */
    public MsgTable(int type, OIMMsgBody body) {
        this.type = type;
        this.session_id = body.getSession_id();
        this.msg_id = body.getMsg_id();
        this.version = body.getVersion();
        this.send_time = body.getSend_time();
        this.msg_seq = body.getMsg_seq();
        this.msg_scope = body.getMsg_scope();
        this.msg_from = body.getMsg_from();
        this.msg_to = body.getMsg_to();
        this.msg_type = body.getMsg_type();
        this.ext = body.getExt();
    }

    /**
     * Uses the message's type as the session type; both oimMsg and its body must be non-null.
     */
    public MsgTable(OIMMsg oimMsg) {
        this(oimMsg.getType(), oimMsg.getBody());
    }

    public MsgTable(Long id, String session_id, String msg_id, String local_msg_id, int version, String send_time, long msg_seq, int msg_scope, String msg_from, String msg_to, int msg_type, int type, String ext, int send_state) {
        this.id = id;
        this.session_id = session_id;
        this.msg_id = msg_id;
        this.local_msg_id = local_msg_id;
        this.version = version;
        this.send_time = send_time;
        this.msg_seq = msg_seq;
        this.msg_scope = msg_scope;
        this.msg_from = msg_from;
        this.msg_to = msg_to;
        this.msg_type = msg_type;
        this.type = type;
        this.ext = ext;
        this.send_state = send_state;
    }

    public MsgTable() {
    }

    @Override
    public String toString() {
        return "TableMsg{" +
                "session_id='" + session_id + '\'' +
                ", msg_id='" + msg_id + '\'' +
                ", version=" + version +
                ", send_time='" + send_time + '\'' +
                ", msg_seq='" + msg_seq + "\'"+
                ", msg_scope=" + msg_scope +
                ", msg_from='" + msg_from + '\'' +
                ", msg_type=" + msg_type +
                ", isSend=" + send_state +
                '}';
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public int getMsg_scope() {
        return msg_scope;
    }

    public void setMsg_scope(int msg_scope) {
        this.msg_scope = msg_scope;
    }

    public String getMsg_from() {
        return msg_from;
    }

    public void setMsg_from(String msg_from) {
        this.msg_from = msg_from;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public int getSend_state() {
        return send_state;
    }

    public void setSend_state(int send_state) {
        this.send_state = send_state;
    }

    public void setSendFail() {
        this.send_state = 1;
    }

    public String getMsg_to() {
        return msg_to;
    }

    public void setMsg_to(String msg_to) {
        this.msg_to = msg_to;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLocal_msg_id() {
        return local_msg_id;
    }

    public void setLocal_msg_id(String local_msg_id) {
        this.local_msg_id = local_msg_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getMsg_seq() {
        return msg_seq;
    }

    /**
     * Only raises msg_seq: a value not greater than the current one is ignored. Example: at 5,
     * setMsg_seq(3) keeps 5 and setMsg_seq(8) stores 8. A fresh row holds 0, so 0 and negative
     * values never take effect through this setter; only a constructor can store them.
     */
    public void setMsg_seq(long msg_seq) {
        if(msg_seq>this.msg_seq) {
            this.msg_seq = msg_seq;
        }
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
