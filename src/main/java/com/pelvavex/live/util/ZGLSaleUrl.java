/*
 * Builds the URLs for the mall's sale pages and APIs. ZGLConstants.IS_TEST chooses between test
 * hosts and production hosts. The H5 page URLs carry the current phone, a signature from
 * ZGLUtils.sha1 of that phone, the platform and a version. The JSON API URLs join a mutable host
 * with a fixed path.
 */
package com.pelvavex.live.util;

import android.text.TextUtils;

public class ZGLSaleUrl {
    private static final String TAG = ZGLSaleUrl.class.getSimpleName();
    private static final String Sale_VERSION = "1.2.0";
    /** The mall's erp and shop API hosts (the start and the tests point them at the server stand-in). */
    public static String sErpHost = "http://erp.mall.example/";
    public static String sShopHost = "http://shop.mall.example/";

    public static String getGoodsListUrl(String room_id) {
        return getGoodsListUrl(room_id, "");
    }

    /**
     * A non-empty coupon token turns listType into "coupons" and adds a second couponsToken
     * parameter, for example "coupons&couponsToken=abc". Both the room id and the token are
     * inserted without encoding.
     */
    public static String getGoodsListUrl(String room_id, String couponToken) {
        String phone = ZGLConstants.sCurPhone;
        String sign = ZGLUtils.sha1(phone);


        String listType = "all";
        if (!TextUtils.isEmpty(couponToken)) {  //不为空，则只展示优惠券对应的商品
            listType = "coupons&couponsToken="+couponToken;
        }

        String saleUrl;
        // Both branches build the same query and differ only in scheme and host. The version here
        // is written as a literal rather than Sale_VERSION.
        if (ZGLConstants.IS_TEST) {
            saleUrl = "http://test-h5live.live.example/#/sell" + "?room_id=" + room_id +
                    "&from=" + "livecloud" + "&phone=" + phone + "&sign=" + sign + "&platform=android" +
                    "&version=" + "1.2.0" + "&ssoId=" + ZGLConstants.sCurSSOID + "&listType=" + listType;
        } else {
            saleUrl = "https://h5live.live.example/#/sell" + "?room_id=" + room_id +
                    "&from=" + "livecloud" + "&phone=" + phone + "&sign=" + sign + "&platform=android" +
                    "&version=" + "1.2.0" + "&ssoId=" + ZGLConstants.sCurSSOID + "&listType=" + listType;
        }
        return saleUrl;
    }

    /**
     * Puts the SKU in the path. The room id comes from ZGLConstants.sCurRoomNum, not from the
     * room_id argument.
     */
    public static String getGoodsDetailUrl(String room_id, String sku) {
        String phone = ZGLConstants.sCurPhone;

        String sign = ZGLUtils.sha1(phone);
        String saleUrl;
        if (ZGLConstants.IS_TEST) {
            saleUrl = "http://shop.t.mall.example/goods/detail/" + sku + "?phone=" + phone + "&sign=" + sign
                    + "&platform=Android&version=" + Sale_VERSION + "&from=livecloud" +
                    "&roomId=" + ZGLConstants.sCurRoomNum;
        } else {
            saleUrl = "https://shop.mall.example/goods/detail/" + sku + "?phone=" + phone + "&sign=" + sign
                    + "&platform=Android&version=" + Sale_VERSION + "&from=livecloud" +
                    "&roomId=" + ZGLConstants.sCurRoomNum;
        }
        return saleUrl;
    }

    public static String getSaleGoodsListUrl() {
        // sErpHost is used only outside test mode. Test mode always uses the fixed test host, so
        // changing the field has no effect there.
        return !ZGLConstants.IS_TEST ? sErpHost + "api/live_goods/list"
                : "http://erp.t.mall.example/api/live_goods/list";
    }

    public static String getSaleCouponListUrl() {
        return !ZGLConstants.IS_TEST ? sErpHost + "api/live_goods/studentCouponList"
                : "http://erp.t.mall.example/api/live_goods/studentCouponList";
    }

    public static String getSaleCouponRecvListUrl() {
        return !ZGLConstants.IS_TEST ? sErpHost + "api/live_goods/studentReceiveCouponList"
                : "http://erp.t.mall.example/api/live_goods/studentReceiveCouponList";
    }

    public static String getSaleCouponPostUrl() {
        // Uses sShopHost in the same way as the ERP URLs: the field applies only when IS_TEST is
        // false.
        return !ZGLConstants.IS_TEST ? sShopHost + "api/coupon/receive"
                : "http://shop.t.mall.example/api/coupon/receive";
    }
}
