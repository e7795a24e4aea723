/*
 * Carries a version number, an lrms string and a list of message bodies, each readable through a
 * getter with no setter.
 */
package com.pelvavex.live.im.bean;

import java.util.List;

public class SessionUnreadWrapper {
    private int version;
    private String lrms;
    private List<OIMMsgBody> msg_list;

    public int getVersion() {
        return version;
    }

    public String getLrms() {
        return lrms;
    }

    public List<OIMMsgBody> getMsg_list() {
        return msg_list;
    }
}
