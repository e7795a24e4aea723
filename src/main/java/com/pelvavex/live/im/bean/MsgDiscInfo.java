/*
 * Holds a range of message sequence numbers, from msg_seq_from to msg_seq_to, for one target id,
 * plus an optional database id. Equality and hashing use only the target id and the two bounds.
 * Two records that differ only in id therefore count as equal, for example as keys in a HashSet or
 * HashMap.
 */
package com.pelvavex.live.im.bean;

import java.util.Objects;

public class MsgDiscInfo {
    private Long id;
    private long msg_seq_from;
    private long msg_seq_to;
    private String toId;

    /**
     * Leaves id null, which suits a record that has not been stored yet.
     */
    public MsgDiscInfo(String toId, long msg_seq_from, long msg_seq_to) {
        this.toId = toId;
        this.msg_seq_from = msg_seq_from;
        this.msg_seq_to = msg_seq_to;
    }

    public MsgDiscInfo(Long id, long msg_seq_from, long msg_seq_to, String toId) {
        this.id = id;
        this.msg_seq_from = msg_seq_from;
        this.msg_seq_to = msg_seq_to;
        this.toId = toId;
    }

    public MsgDiscInfo() {
    }

    /**
     * Compares toId, msg_seq_from and msg_seq_to but not id; hashCode below uses the same three
     * fields, and the two methods must change together to keep hash-based collections consistent.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        MsgDiscInfo that = (MsgDiscInfo) o;
        return Objects.equals(toId, that.toId) && msg_seq_from == that.msg_seq_from && msg_seq_to == that.msg_seq_to;
    }

    @Override
    public int hashCode() {
        return Objects.hash(toId, msg_seq_from, msg_seq_to);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMsg_seq_from() {
        return msg_seq_from;
    }

    public void setMsg_seq_from(long msg_seq_from) {
        this.msg_seq_from = msg_seq_from;
    }

    public long getMsg_seq_to() {
        return msg_seq_to;
    }

    public void setMsg_seq_to(long msq_seq_to) {
        this.msg_seq_to = msq_seq_to;
    }

    @Override
    public String toString() {
        return "MsgDiscInfo{id=" + id +
                ", msg_seq_from=" + msg_seq_from +
                ", msg_seq_to=" + msg_seq_to +
                ", toId='" + toId + '\'' +
                '}';
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }
}
