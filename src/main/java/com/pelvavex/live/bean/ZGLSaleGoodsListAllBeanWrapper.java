/*
 * Goods list with a side map of activities keyed by goods id; for a key that is not present the
 * map returns null.
 */
package com.pelvavex.live.bean;

import java.util.List;
import java.util.Map;

/**
 * 商品列表及各商品的活动（key 为商品 id）。
 */
public class ZGLSaleGoodsListAllBeanWrapper {
    public List<ZGLSaleGoodsInfoBean> data;
    public Map<String, ZGLSaleGoodsActivityBeanWrapper> activityByGoodsId;
}
