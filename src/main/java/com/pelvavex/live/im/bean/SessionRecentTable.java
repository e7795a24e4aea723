/*
 * One row of the recent-sessions list: the unread count, the peer and session ids, a summary of
 * the last message, the owning user and a send state. One constructor derives these values from an
 * OIMSessionRecentInfo. A second takes them as explicit values, and both set the owner from
 * ZGLIMConstants.USER_ID. A third takes every field, including id and owner. equals and hashCode
 * use session_id alone, so hash-based collections and List.contains treat rows for the same
 * session as one row. setMsg_seq only ever raises the sequence number.
 */
package com.pelvavex.live.im.bean;

import android.text.TextUtils;

import com.pelvavex.live.im.util.ZGLIMConstants;

import java.util.Objects;

/**
 * 最近会话表
 */
public class SessionRecentTable {

    /**
     * Boxed, so it stays null until assigned; the first two constructors never set it.
     */
    private Long id;
    private int unread_number;
    private String to;
    private String session_id;
    private String msg_to;
    private String msg_from;
    private int type;
    private int msg_type;
    private String send_time;
    private long msg_seq;
    private String msg_content;
    private String ext;
    private String session_owner;
    /**
     * Set only by the full constructor or the setter; otherwise it keeps the default 0.
     */
    private int send_state;

    public SessionRecentTable(OIMSessionRecentInfo oimSessionRecentInfo) {
        this.unread_number = oimSessionRecentInfo.getUnread_number();
        this.session_id = oimSessionRecentInfo.getSession_id();
        this.to = oimSessionRecentInfo.getTo();
        // Takes the current value of the shared constant at construction, so the row belongs to
        // whichever user id is set at that moment.
        this.session_owner = ZGLIMConstants.USER_ID;
        // An empty or null msgTo falls back to the session's to value.
        if (TextUtils.isEmpty(oimSessionRecentInfo.getMsgTo())) {
            this.msg_to = to;
        } else {
            this.msg_to = oimSessionRecentInfo.getMsgTo();
        }
        this.msg_from = oimSessionRecentInfo.getMsgFrom();
        this.msg_seq = oimSessionRecentInfo.getMsgSeq();
        this.type = oimSessionRecentInfo.getType();

        // With no last message, msg_type stays 0 and send_time, ext and msg_content stay null.
        OIMMsgBody lastMsg = oimSessionRecentInfo.getLast_msg();
        if (lastMsg != null) {
            int lastMsgType = lastMsg.getMsg_type();
            this.msg_type = lastMsgType;
            this.send_time = lastMsg.getSend_time();
            this.ext = lastMsg.getExt();
            OIMMsgContent msgContent = lastMsg.getMsg_content();
            if (msgContent != null) {
                // Text messages store their msg text, while image, audio, video and file messages
                // store their url. Any other type leaves msg_content null. For example, an IMAGE
                // last message puts its url in msg_content.
                if (lastMsgType == OIMMsgTypeEnum.TEXT.getType()) {
                    this.msg_content = msgContent.msg;
                } else if (lastMsgType == OIMMsgTypeEnum.IMAGE.getType()) {
                    this.msg_content = msgContent.url;
                } else if (lastMsgType == OIMMsgTypeEnum.AUDIO.getType()) {
                    this.msg_content = msgContent.url;
                } else if (lastMsgType == OIMMsgTypeEnum.VIDEO.getType()) {
                    this.msg_content = msgContent.url;
                } else if (lastMsgType == OIMMsgTypeEnum.FILE.getType()) {
                    this.msg_content = msgContent.url;
                }
            }
        }
    }

    public SessionRecentTable(int unread_number, String session_id, String to,
                              String msg_from, String msg_to, int type, int msg_type,
                              String send_time, long msg_seq, String msg_content, String ext) {
        this.unread_number = unread_number;
        this.session_id = session_id;
        this.to = to;
        this.msg_from = msg_from;
        this.msg_to = msg_to;
        this.type = type;
        this.msg_type = msg_type;
        this.send_time = send_time;
        this.msg_seq = msg_seq;
        this.msg_content = msg_content;
        this.ext = ext;
        this.session_owner = ZGLIMConstants.USER_ID;
    }

    public SessionRecentTable(Long id, int unread_number, String to,
                              String session_id, String msg_to, String msg_from,
                              int type, int msg_type, String send_time, long msg_seq,
                              String msg_content, String ext, String session_owner, int send_state) {
        this.id = id;
        this.unread_number = unread_number;
        this.to = to;
        this.session_id = session_id;
        this.msg_to = msg_to;
        this.msg_from = msg_from;
        this.type = type;
        this.msg_type = msg_type;
        this.send_time = send_time;
        this.msg_seq = msg_seq;
        this.msg_content = msg_content;
        this.ext = ext;
        this.session_owner = session_owner;
        this.send_state = send_state;
    }

    public SessionRecentTable() {
    }

    public int getSend_state() {
        return send_state;
    }

    public void setSend_state(int send_state) {
        this.send_state = send_state;
    }

    public int getUnread_number() {
        return unread_number;
    }

    public void setUnread_number(int unread_number) {
        this.unread_number = unread_number;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getMsg_to() {
        return msg_to;
    }

    public void setMsg_to(String msg_to) {
        this.msg_to = msg_to;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SessionRecentTable that = (SessionRecentTable) o;
        return Objects.equals(session_id, that.session_id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(session_id);
    }

    @Override
    public String toString() {
        // ext, session_owner and send_state are not included in the output.
        return "SessionRecentTable{" +
                "id=" + id +
                ", unread_number=" + unread_number +
                ", to='" + to + '\'' +
                ", session_id='" + session_id + '\'' +
                ", msg_to='" + msg_to + '\'' +
                ", msg_from='" + msg_from + '\'' +
                ", type=" + type +
                ", msg_type=" + msg_type +
                ", send_time='" + send_time + '\'' +
                ", msg_seq=" + msg_seq +
                ", msg_content='" + msg_content + '\'' +
                '}';
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsg_from() {
        return msg_from;
    }

    public void setMsg_from(String msg_from) {
        this.msg_from = msg_from;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public long getMsg_seq() {
        return msg_seq;
    }

    public void setMsg_seq(long msg_seq) {
        // Only moves the sequence forward. If the current value is 10, setMsg_seq(8) keeps 10 and
        // setMsg_seq(12) stores 12. The constructors assign the field directly and do not go
        // through this check.
        if (msg_seq > this.msg_seq) this.msg_seq = msg_seq;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getSession_owner() {
        return session_owner;
    }

    public void setSession_owner(String session_owner) {
        this.session_owner = session_owner;
    }
}
