/*
 * Result of claiming a coupon, reduced to one success flag.
 */
package com.pelvavex.live.bean;

/**
 * 领取优惠券的结果。
 */
public class ZGLSaleCouponPostBean {
    public boolean isSuccess;
}
