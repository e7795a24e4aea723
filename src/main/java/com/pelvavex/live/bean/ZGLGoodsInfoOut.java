/*
 * Carries the ids of a goods item and a coupon taken off sale.
 */
package com.pelvavex.live.bean;

/**
 * 下架的商品或优惠券。
 */
public class ZGLGoodsInfoOut {
    public String goodsId;
    public String couponId;
}
