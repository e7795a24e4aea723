/*
 * Claimed coupon that pairs an id with its status, both set together through the only constructor.
 */
package com.pelvavex.live.bean;

/**
 * 学员领取的优惠券：status 0、1 为已领取可用，2 为已使用。
 */
public class ZGLSaleCouponRecvListIndexBean {
    public String couponId;
    public int status;

    public ZGLSaleCouponRecvListIndexBean(String couponId, int status) {
        this.couponId = couponId;
        this.status = status;
    }
}
