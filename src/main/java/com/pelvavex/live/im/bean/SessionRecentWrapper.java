/*
 * Holds a list of recent-session records, readable only through its getter.
 */
package com.pelvavex.live.im.bean;

import java.util.List;

public class SessionRecentWrapper {
    private List<OIMSessionRecentInfo> sessions;

    public List<OIMSessionRecentInfo> getSessions() {
        return sessions;
    }
}
