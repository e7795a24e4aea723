/*
 * Reminder row wrapping a goods object or a coupon object, with a type tag.
 */
package com.pelvavex.live.bean;

/**
 * 售卖提醒列表的一行：type 1 商品（ZGLSaleGoodsInfoBean），2 优惠券（ZGLSaleCouponInfoBean）。
 * Two rows are equal when type and object are equal; rows sort by their objects.
 */
public class ZGLSaleMulTypeBean implements Comparable<ZGLSaleMulTypeBean> {
    public int type;
    public Object object;

    public ZGLSaleMulTypeBean(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ZGLSaleMulTypeBean)) return false;
        ZGLSaleMulTypeBean that = (ZGLSaleMulTypeBean) obj;
        // A null object makes the row unequal to everything except itself, and equal objects under
        // different types never match.
        return type == that.type && object != null && object.equals(that.object);
    }

    @Override
    public int hashCode() {
        // The hash combines type and object, consistent with equals.
        return 31 * type + (object == null ? 0 : object.hashCode());
    }

    @Override
    public int compareTo(ZGLSaleMulTypeBean o) {
        // Ordering casts both objects to ZGLSaleTypeParentBean, so every row that is sorted must
        // hold a subclass of it; any other object throws ClassCastException.
        return ((ZGLSaleTypeParentBean) object).compareTo((ZGLSaleTypeParentBean) o.object);
    }
}
