/*
 * Lottery participant identified only by uuid, so a different nickname does not affect lookups or
 * removal from lists.
 */
package com.pelvavex.live.bean;

/**
 * 抽奖参与人/中奖人。Equal uuids mean the same user.
 */
public class ZGLLotteryUserBean {
    public String uuid;
    public String nickname;

    public ZGLLotteryUserBean(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ZGLLotteryUserBean)) return false;
        ZGLLotteryUserBean that = (ZGLLotteryUserBean) obj;
        // A null uuid never equals another object, while its hash is 0.
        return uuid != null && uuid.equals(that.uuid);
    }

    @Override
    public int hashCode() {
        return uuid == null ? 0 : uuid.hashCode();
    }
}
