/*
 * Pairs a coupon's details with its remaining stock count.
 */
package com.pelvavex.live.bean;

/**
 * 优惠券提醒（mqtt 111/125 的 dataInfo）：优惠券及库存。
 */
public class ZGLSaleOnCouponBean {
    public ZGLSaleCouponInfoBean coupon;
    public int stock;
}
