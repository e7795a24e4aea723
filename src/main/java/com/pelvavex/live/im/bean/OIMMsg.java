/*
 * Wraps a message body with an integer type; MsgTable's constructor copies that type as the
 * session type. The fixed serialVersionUID keeps the serialized class id stable when the class
 * changes.
 */
package com.pelvavex.live.im.bean;

import java.io.Serializable;

public class OIMMsg implements Serializable {
    private static final long serialVersionUID = 1L;
    private int type;
    private OIMMsgBody body;

    public OIMMsg(int type, OIMMsgBody body) {
        this.type = type;
        this.body = body;
    }

    public OIMMsg() {
    }

    /**
     * A null body prints as null instead of throwing.
     */
    @Override
    public String toString() {
        return "MsgParent{" +
                "type=" + type +
                ", body=" + ((null == body ) ? body : body.toString()) +
                '}';
    }

    public int getType() {
        return type;
    }

    public OIMMsgBody getBody() {
        return body;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBody(OIMMsgBody body) {
        this.body = body;
    }
}
