/*
 * Wraps a goods-list response: a full goods list with per-goods activity data, plus an ordered
 * live-room index of goods. getRemindedGoodsList walks the index and keeps the entries whose
 * remind status marks them reserved. It looks each one up in the full list by id through
 * getBeanById, then copies the reminder time and any activity info onto that full-list bean before
 * returning it. Those beans are the same objects getGoodsList returns, so the copied fields show
 * up there too.
 */
package com.pelvavex.live.bean;

import com.jyall.base.util.ValidateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 商品列表数据
 */
public class ZGLSaleGoodsListHttpInfo {
    /** 商品列表 */
    public ZGLSaleGoodsListAllBeanWrapper goodsList;
    /** 直播间商品列表 */
    public List<ZGLSaleGoodsListIndexBean> liveGoodsList;

    /** 是否直播中的商品数量>0 */
    public boolean isSaleGoing() {
        return !ValidateUtils.isEmpty(liveGoodsList);
    }

    /** 将商品信息内的list返回（有可能为空，那么需要返回空） */
    public List<ZGLSaleGoodsInfoBean> getGoodsList() {
        // Returns null rather than an empty list when there is no data, unlike
        // getRemindedGoodsList, so callers must check for null.
        if (goodsList == null || goodsList.data == null || goodsList.data.size() == 0) {
            return null;
        }
        return goodsList.data;
    }

    /** 获取 已预约 的商品数组，已经设置了信息，直接返回 */
    public List<ZGLSaleGoodsInfoBean> getRemindedGoodsList() {
        List<ZGLSaleGoodsInfoBean> remindedBeanList = new ArrayList<>();
        if (ValidateUtils.isEmpty(liveGoodsList)) {
            return remindedBeanList;
        }
        // Output follows the index order; a goods_id listed twice is added twice as the same
        // object, and ids missing from the full list are dropped.
        for (ZGLSaleGoodsListIndexBean indexBean : liveGoodsList) {
            if (indexBean.isReminded()) {
                ZGLSaleGoodsInfoBean infoBean = getBeanById(indexBean.goods_id);
                if (infoBean != null) {
                    infoBean.remind_at = indexBean.remind_at;
                    try {
                        Map<String, ZGLSaleGoodsActivityBeanWrapper> activityByGoodsId = goodsList.activityByGoodsId;//这里的key是商品ID
                        if (activityByGoodsId != null && activityByGoodsId.size() > 0 && activityByGoodsId.containsKey(indexBean.goods_id)) {
                            ZGLSaleGoodsActivityBeanWrapper wrapper = activityByGoodsId.get(indexBean.goods_id);
                            if (wrapper != null && wrapper.info != null) {
                                infoBean.activityBean = wrapper.info;//设置优惠券信息
                            }
                        }
                    } catch (Exception ignored) {}
                    // Any exception from the activity lookup is ignored, so the bean is still
                    // added, just without activity info.
                    remindedBeanList.add(infoBean);
                }
            }
        }
        return remindedBeanList;
    }

    /** 根据ID查商品 */
    private ZGLSaleGoodsInfoBean getBeanById(final String goodsId) {
        if (ValidateUtils.isEmpty(goodsId) || goodsList == null || ValidateUtils.isEmpty(goodsList.data)) {
            return null;
        }
        // Linear search in list order; the first bean whose id equals goodsId wins.
        Iterator<ZGLSaleGoodsInfoBean> iterator = goodsList.data.iterator();
        while (iterator.hasNext()) {
            ZGLSaleGoodsInfoBean infoBean = iterator.next();
            if (goodsId.equals(infoBean.id)) {
                return infoBean;
            }
        }
        return null;
    }
}
