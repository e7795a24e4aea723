/*
 * Holds the time and the winner's nickname text for a lottery-result row in the chat list.
 */
package com.pelvavex.live.bean;

/**
 * 聊天列表中的抽奖结果行（type 4），desc 为中奖人昵称。
 */
public class ZGLChatTypeLotteryBean {
    public String time;//yyyy-MM-dd HH:mm:ss
    public String desc;

    public ZGLChatTypeLotteryBean(String time, String desc) {
        this.time = time;
        this.desc = desc;
    }
}
