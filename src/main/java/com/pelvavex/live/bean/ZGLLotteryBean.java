/*
 * Lottery state: a flag for a draw that is running, plus the participant list nested under
 * lottery.
 */
package com.pelvavex.live.bean;

import java.util.List;

/**
 * 当前抽奖（GET api/v1/lottery）：active 为抽奖进行中。
 */
public class ZGLLotteryBean {
    public boolean active;
    public LotteryBean lottery;

    public static class LotteryBean {
        public List<ZGLLotteryUserBean> people;
    }
}
