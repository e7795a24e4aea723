package com.pelvavex.live.bean;

/**
 * 聊天列表的一行：type 1 直播聊天、2 回放聊天、3 老师离开、4 抽奖结果，object 为对应的数据。
 */
public class ZGLMqttChatMulTypeBean {
    public int type;
    public Object object;

    public ZGLMqttChatMulTypeBean(int type, Object object) {
        this.type = type;
        this.object = object;
    }
}
