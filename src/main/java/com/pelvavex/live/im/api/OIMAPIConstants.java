/*
 * Builds the relative endpoint paths of the IM service by prefixing each with the version segment;
 * they resolve against HOST, which the Retrofit setup uses as its base URL.
 */
package com.pelvavex.live.im.api;

public class OIMAPIConstants {
    private static final String VERSION = "v1/";
    private static final String API = "api/";
    /**
     * Not final, so it can be changed at runtime, but its value is only read when the Retrofit
     * instance is built.
     */
    public static String HOST = "http://test-im.example:8080/";

    interface IM {
        String getServerSettings = VERSION + "settings";
        String login = VERSION + "user";

        String getRecentSessions = VERSION + "getRecentSessions";
        String sendMsg = VERSION + "sendMsg";
        String sendBatchMsg = VERSION + "sendBatchMsg";
        String getSessionHistoryMsg = VERSION + "getSessionHistoryMsg";
        /**
         * Same path as getSessionHistoryMsg; the two API methods differ only in how msg_seq is
         * typed.
         */
        String getSessionHistoryMsgFromLast = VERSION + "getSessionHistoryMsg";
        String getSessionUnreadMsg = VERSION + "getSessionUnreadMsg";
        String markMsgRead = VERSION + "markMsgRead";
        String uploadToken = VERSION + "uploadToken";
        String getSessionUnreadTotalCount = VERSION + "getUserUnreadNumber";

        String setSessionTop = VERSION + "setSessionTop";
        String cancelSessionTop = VERSION + "cancelSessionTop";
        String pushRegister = VERSION + "devices/register";
        String pushUnregister = VERSION + "devices/unregister";
    }
}
