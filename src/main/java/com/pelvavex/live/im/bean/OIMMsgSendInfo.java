/*
 * Describes an outgoing message: session type, recipient, message type, content, ext text and a
 * client-side local id in tid. The sender is copied from ZGLIMConstants.USER_ID when the object is
 * built, so that value must be set before construction. Later changes to it do not reach objects
 * already built. msg_to_ids starts equal to msg_to, but its own setter changes it independently.
 */
package com.pelvavex.live.im.bean;

import com.pelvavex.live.im.util.ZGLIMConstants;

import java.io.Serializable;
import java.util.UUID;

/**
 *@Function: 发送消息结构体
 */
public class OIMMsgSendInfo implements Serializable {
    private String msg_from;

    private String msg_to;

    private String msg_to_ids;

    private int msg_type;

    private int type;

    private OIMMsgContent msg;


    private String ext;

    private String tid;//当前消息的客户端消息ID
    /**
     * Makes a new random UUID string for tid, so each object built this way gets its own local id.
     */
    public OIMMsgSendInfo(int type, String msg_to, int msg_type, OIMMsgContent msg, String ext) {
        this.type = type;
        this.msg_from = ZGLIMConstants.USER_ID;
        this.msg_to = msg_to;
        this.msg_to_ids = msg_to;
        this.msg_type = msg_type;
        this.msg = msg;
        tid = UUID.randomUUID().toString();
        this.ext = ext;
    }

    /**
     * Keeps the caller's tid, so a message rebuilt from stored data, as createExistMsg in
     * OIMMsgBuilder does, reuses its local id. Here tid comes before ext, and both are Strings, so
     * swapped arguments still compile.
     */
    public OIMMsgSendInfo(int type, String msg_to, int msg_type, OIMMsgContent msg,String tid, String ext) {
        this.type = type;
        this.msg_from = ZGLIMConstants.USER_ID;
        this.msg_to = msg_to;
        this.msg_to_ids = msg_to;
        this.msg_type = msg_type;
        this.msg = msg;
        this.tid = tid;
        this.ext = ext;
    }

    public String getMsg_to_ids() {
        return msg_to_ids;
    }

    public void setMsg_to_ids(String msg_to_ids) {
        this.msg_to_ids = msg_to_ids;
    }

    public void setMsg_from(String msg_from) {
        this.msg_from = msg_from;
    }

    public void setMsg_to(String msg_to) {
        this.msg_to = msg_to;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setMsg(OIMMsgContent msg) {
        this.msg = msg;
    }

    public String getMsg_from() {
        return msg_from;
    }

    public String getMsg_to() {
        return msg_to;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public OIMMsgContent getMsg() {
        return msg;
    }

    public String getLocalMsgId() {
        return tid;
    }

    public void setLocalMsgId(String localMsgId) {
        this.tid = localMsgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Leaves out msg_to_ids.
     */
    @Override
    public String toString() {
        return "OIMMsgSendInfo{" +
                "msg_from='" + msg_from + '\'' +
                ", msg_to='" + msg_to + '\'' +
                ", msg_type=" + msg_type +
                ", type=" + type +
                ", msg=" + msg +
                ", ext='" + ext + '\'' +
                ", tid='" + tid + '\'' +
                '}';
    }
}
