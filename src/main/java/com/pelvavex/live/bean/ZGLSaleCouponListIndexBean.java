/*
 * Coupon reservation entry; only remind_status 2 counts as reserved, and every other value does
 * not.
 */
package com.pelvavex.live.bean;

/**
 * 直播间优惠券（预约列表的元素）。
 */
public class ZGLSaleCouponListIndexBean {
    public String coupon_id;     //优惠券id
    public String remind_at;     //预约时间
    public int remind_status;    //预约状态，2：已预约

    /** 是否已预约 */
    public boolean isReminded() {
        return remind_status == 2;
    }
}
