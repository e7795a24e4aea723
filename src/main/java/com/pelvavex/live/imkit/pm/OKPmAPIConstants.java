/*
 * Holds the base host and relative endpoint paths that OKPmAPI and OKPmRetrofitManager use.
 */
package com.pelvavex.live.imkit.pm;

public class OKPmAPIConstants {

    /**
     * Not final, so it can be changed at runtime, but OKPmRetrofitManager reads it only while
     * building Retrofit, so a change needs reset() to take effect.
     */
    public static String HOST = "https://api.live.example/";

    private static final String VERSION = "v1/";
    private static final String API = "api/im/";

    /**
     * 私聊
     */
    interface IMPm {

        // 我的会话列表
        String chatPmList = API + "get_message_list";
        // 拉取私聊记录
        String chatPmHistory = API + "get_message_history";
        // 发布私聊
        String chatPmPostMsg = API + "post_message";
        // 私聊已读处理
        String chatPmPostRead = API + "set_message_status";
    }

}
