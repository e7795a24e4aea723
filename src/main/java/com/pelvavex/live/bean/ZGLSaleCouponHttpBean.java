/*
 * Coupon payload holding received coupons, reservation entries, coupon definitions and a stock
 * map. getRemindedCouponList joins reminded reservation entries to coupon definitions by id. Each
 * result is marked with its receive status and reminder time. getBeanById also copies the stock
 * map into ZGLConstants.sCurCouponStock, which ZGLSaleCouponInfoBean.getClickDesc later reads.
 */
package com.pelvavex.live.bean;

import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.util.ZGLConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZGLSaleCouponHttpBean {

    private List<ZGLSaleCouponRecvListIndexBean> receiveList;//领取的优惠卷信息
    private List<ZGLSaleCouponListIndexBean> liveList;//预约列表
    private List<ZGLSaleCouponInfoBean> couponList;//优惠卷信息
    private Map<String, Integer> stock;//优惠卷库存

    public List<ZGLSaleCouponRecvListIndexBean> getReceiveList() {
        return receiveList;
    }

    public List<ZGLSaleCouponInfoBean> getCouponList() {
        return couponList;
    }

    /**
     * 获取预约的优惠 卷列表
     */
    public List<ZGLSaleCouponInfoBean> getRemindedCouponList() {
        // Always returns a list, which is empty when there are no reservations.
        List<ZGLSaleCouponInfoBean> coupons = new ArrayList<>();
        if (ValidateUtils.isEmpty(liveList)) return coupons;
        ZGLSaleCouponInfoBean infoBean = null;
        for (ZGLSaleCouponListIndexBean indexBean : liveList) {
            if (indexBean.isReminded()) {
                // Entries whose coupon cannot be found or is filtered out are skipped. A coupon_id
                // repeated in liveList adds the same definition object twice.
                if ((infoBean = getBeanById(indexBean.coupon_id)) != null) {
                    // This changes the object held in couponList, so getCouponList also shows the
                    // remind time.
                    infoBean.remind_at = indexBean.remind_at;
                    coupons.add(infoBean);
                }
            }
        }
        return coupons;
    }

    private ZGLSaleCouponInfoBean getBeanById(String couponId) {
        if (ValidateUtils.isEmpty(couponId) || ValidateUtils.isEmpty(couponList)) return null;
        ZGLSaleCouponInfoBean infoBean = null;
        for (ZGLSaleCouponInfoBean tmpBean : couponList) {
            // The first definition with a matching id wins.
            if (couponId.equals(tmpBean.id)) {
                infoBean = tmpBean;
                break;
            }
        }
        if (infoBean != null && !ValidateUtils.isEmpty(receiveList)) {
            for (ZGLSaleCouponRecvListIndexBean tmpBean : receiveList) {
                if (couponId.equals(tmpBean.couponId)) {
                    // The status is copied before the expiry check, so a coupon that is later
                    // dropped still carries it.
                    infoBean.coupon_status = tmpBean.status;
                    //状态为0或1且已过期的忽略
                    if(tmpBean.status == 0||tmpBean.status ==1){
                        if(infoBean.isHasExpired()){
                            return  null;
                        }
                    }
                    break;
                }

            }
        }
        // The stock map is published only on this path; early returns for empty input or expired
        // coupons skip it.
        ZGLConstants.sCurCouponStock = stock;
        return infoBean;
    }



}
