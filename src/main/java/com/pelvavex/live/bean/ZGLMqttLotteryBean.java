/*
 * One shape serves both the start and the result messages, holding two user lists.
 */
package com.pelvavex.live.bean;

import java.util.List;

/**
 * 抽奖开始（mqtt 51，参与人）与结果（mqtt 52，中奖人）。
 */
public class ZGLMqttLotteryBean {
    public List<ZGLLotteryUserBean> people;
    public List<ZGLLotteryUserBean> winners;
}
