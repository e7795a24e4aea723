package com.pelvavex.live.bean;

/**
 * 售卖提醒列表中商品与优惠券的父类。The natural order puts the latest reminder (remind_at) first;
 * an item without remind_at sorts last.
 */
public class ZGLSaleTypeParentBean implements Comparable<ZGLSaleTypeParentBean> {
    public String remind_at;    //预约时间

    @Override
    public int compareTo(ZGLSaleTypeParentBean o) {
        if (remind_at == null) return o.remind_at == null ? 0 : 1;
        if (o.remind_at == null) return -1;
        return o.remind_at.compareTo(remind_at);
    }
}
