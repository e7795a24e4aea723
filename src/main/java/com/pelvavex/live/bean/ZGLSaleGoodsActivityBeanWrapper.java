/*
 * Wraps one activity under the info key of each map value.
 */
package com.pelvavex.live.bean;

/**
 * 商品活动（goodsList.activityByGoodsId 的值）。
 */
public class ZGLSaleGoodsActivityBeanWrapper {
    public ZGLSaleGoodsActivityBean info;
}
