package com.pelvavex.live.im.bean;

import java.util.Objects;

/**
 * 会话数据
 */
public class OIMSessionRecentInfo implements Comparable<OIMSessionRecentInfo>{

    /** 未读数 */
    private int unread_number;

    /** 会话ID */
    private String session_id;

    /** 会话对象ID */
    private String to;

    private String toName; //会话名称

    /** 会话类型 */
    private int type;

    /** 是否置顶会话 */
    private boolean is_top;
    private String send_time;

    /** 最后一条消息内容 */
    private OIMMsgBody last_msg;

    /**
     * 构造器，构建会话数据;
     */
    public OIMSessionRecentInfo() {
    }

    /**
     * Builds the last message with msg_id null, version 1 and msg_scope always set to the P2P
     * type. msg_to is not set, so getMsgTo returns null.
     */
    public OIMSessionRecentInfo(SessionRecentTable table) {
        unread_number = table.getUnread_number();
        session_id = table.getSession_id();
        to = table.getTo();
        type = table.getType();

        // The outer send_time and toName stay null here, and only last_msg carries the time.
        OIMMsgContent msgContent = new OIMMsgContent(table.getMsg_content(), true);
        last_msg =
                new OIMMsgBody(table.getSession_id(), null, 1, table.getSend_time(), table.getMsg_seq(), OIMSessionTypeEnum.P2P.getType(), table.getMsg_from(), table.getMsg_type(), msgContent,  table.getExt(), table.getSend_state());
    }

    public int getUnread_number() {
        return unread_number;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getMsgTo() {
        if (null == last_msg) {
            return null;
        }
        return last_msg.getMsg_to();
    }

    public String getMsgFrom() {
        if (null == last_msg) {
            return null;
        }
        return last_msg.getMsg_from();
    }

    public long getMsgSeq() {
        if (null == last_msg) {
            return 0;
        }
        return last_msg.getMsg_seq();
    }

    public OIMMsgBody getLast_msg() {
        return last_msg;
    }

    public int getType() {
        return type;
    }

    public void setUnread_number(int unread_number) {
        this.unread_number = unread_number;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getTo() {
        return to;
    }

    public void setLast_msg(OIMMsgBody last_msg) {
        this.last_msg = last_msg;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isIs_top() {
        return is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    @Override
    public String toString() {
        return "SessionBean{" +
                "unread_number=" + unread_number +
                ", session_id='" + session_id + '\'' +
                ", to='" + to + '\'' +
                ", last_msg=" + last_msg +
                ", type=" + type +
                '}';
    }

    /**
     * Sessions are equal by session_id alone, so unread count, pinning and last message play no
     * part in sets and maps.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OIMSessionRecentInfo that = (OIMSessionRecentInfo) o;
        return Objects.equals(session_id, that.session_id);
    }

    @Override
    public int hashCode() {

        return Objects.hash(session_id);
    }

    /**
     * 根据最后一条消息，进行消息排序
     * @return 最后一条消息的序号
     */
    public long getTimeLong() {
        // A session with no last message counts as sequence 0 and sorts after any session with a
        // positive sequence in the same group.
        if (null == last_msg) {
            return 0;
        }
        return last_msg.getMsg_seq();
    }

    /**
     * Pinned sessions come first, and within each group the higher sequence comes first. For
     * example, pinned seq 5 sorts before unpinned seq 9, and unpinned 9 sorts before unpinned 5.
     */
    @Override
    public int compareTo(OIMSessionRecentInfo sessionBean) {
        if (isIs_top()) {
            if (sessionBean.isIs_top()) {
                return getTimeLong() > sessionBean.getTimeLong() ? -1 : 1;
            } else {
                return -1;
            }
        } else {
            if (sessionBean.isIs_top()) {
                return 1;
            } else {
                return getTimeLong() > sessionBean.getTimeLong() ? -1 : 1;
            }
        }
    }
}
