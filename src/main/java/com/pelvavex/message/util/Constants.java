/*
 * Holds a mutable static test-environment flag, initially true, and three fixed integer event
 * codes numbered 1 to 3.
 */
package com.pelvavex.message.util;

/**
 * 标记配置工具
 */

public class Constants {
    public static boolean ENV_IS_TEST = true;//当前环境是否是测试环境

    /**
     * 消息事件码
     */
    public static class EventCode {
        public final static int Code_Count_Changed = 1;//数量变动
        public final static int Code_New_Msg = 2;//收到新消息
        public final static int Code_Refresh_Contact = 3;//刷新联系人会话
    }
}
