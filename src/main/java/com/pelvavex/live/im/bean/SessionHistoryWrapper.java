/*
 * Holds a version number and a list of message bodies, exposed through getters with no setters.
 */
package com.pelvavex.live.im.bean;

import java.util.List;

public class SessionHistoryWrapper {
    private int version;
    private List<OIMMsgBody> msg_list;

    public int getVersion() {
        return version;
    }

    public List<OIMMsgBody> getMsgList() {
        return msg_list;
    }
}
