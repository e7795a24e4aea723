/*
 * A coupon definition plus the current user's coupon_status. It derives the button text, button
 * colour and expiry from that status, the end time and the shared stock map. It also supplies the
 * goods id for coupons tied to one product, equality by id, and sort rules layered on the parent
 * comparison.
 */
package com.pelvavex.live.bean;

import android.content.Context;

import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class ZGLSaleCouponInfoBean extends ZGLSaleTypeParentBean {

    public String id;
    public String name;
    public String validStartTime;
    public String validEndTime;
    public int quota;//剩余数量
    public int limitTimes;//	每人限领数,0表示不限制
    public int couponMoney; //优惠券面值
    public String shopId;//	所属店铺id
    public int[] goodsIdAll;
    public int used;//1： 全店通用  2：指定通用
    public int type;//1:满减券  2:无门槛
    public int status;//是否发放成功 1 成功  0 失败
    public int issueStatus;//总领取限量  -1为不限制
    public int times;//每人每天限领数 0为无限制
    public int withAmount;
    public String token;
    public int coupon_status;//当前卷的状态，领取，未领取，过期等

    public String getId() {
        return id;
    };

    public String getPrice(){
        return ZGLUtils.getPriceFormat(couponMoney);
    }

    public String getTypeDesc(){
        // Type 2 gives "无门槛券", type 1 gives "满" plus the formatted withAmount plus "元", and other
        // types give "".
        return type == 2?"无门槛券":type == 1?String.format("满%s元", ZGLUtils.getPriceFormat(withAmount)):"";
    }

    public String getClickDesc(Context context){
        if(context == null) return "";
        String clickDesc = "";
        // Statuses 0 and 1 share the claim text. Status 2 reads "to use", or "invalid" once
        // expired. Status 3 reads "used", and any other value gives "".
        switch (coupon_status){
            case 0:
            case 1:
                clickDesc = context.getString(R.string.zgl_coupon_status_desc_get);
                // A stock of 0 or less for this id switches the text to "none left". A null count
                // fails on unboxing, the catch swallows it, and the claim text stays.
                if (null != ZGLConstants.sCurCouponStock &&
                        ZGLConstants.sCurCouponStock.containsKey(id)) {
                    try{
                        Integer couponStockNum = ZGLConstants.sCurCouponStock.get(id);
                        if (couponStockNum <= 0) {
                            clickDesc = context.getString(R.string.zgl_coupon_status_desc_none);
                        }
                    }catch (Exception e){
                    }
                }
                break;
            case 2:
                clickDesc = context.getString(R.string.zgl_coupon_status_desc_touse);
                if(isHasExpired()){
                    clickDesc = context.getString(R.string.zgl_coupon_status_desc_invalid);
                }
                break;
            case 3:
                clickDesc = context.getString(R.string.zgl_coupon_status_desc_used);
                break;
        }
        return clickDesc;
    }

    public boolean isHasExpired(){
        try{
            long endTime = ZGLUtils.getTimeLong(validEndTime);
            // The current time becomes a yyyyMMddHHmmss number and is compared numerically with
            // the result of getTimeLong. Any failure, such as an unparsable end time, counts as
            // not expired.
            long currentTime = Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())));
            // The comparison is strict, so a coupon is still valid at exactly its end time.
            if(currentTime>endTime){
                return true;
            }
        }catch (Exception e){
        }
        return false;
    };



    public int getClickBgColor(Context context){
        // The accent colour is the default for a null context and for text that matches no case,
        // such as the "" from an unknown status.
        int colorId = R.color.ZGLcolorAccent;
        if(context == null) return colorId;
        // The colour follows the displayed text rather than the status, so a sold-out claimable
        // coupon turns grey like invalid and used ones.
        String clickDesc = getClickDesc(context);
        if (context.getString(R.string.zgl_coupon_status_desc_get).equals(clickDesc)) {
            colorId = R.color.ZGLcolorAccent;
        } else {
            if (context.getString(R.string.zgl_coupon_status_desc_none).equals(clickDesc)) {
                colorId = R.color.color_99999a;
            } else if (context.getString(R.string.zgl_coupon_status_desc_invalid).equals(clickDesc)) {
                colorId = R.color.color_99999a;
            } else if (context.getString(R.string.zgl_coupon_status_desc_used).equals(clickDesc)) {
                colorId = R.color.color_99999a;
            } else if (context.getString(R.string.zgl_coupon_status_desc_touse).equals(clickDesc)) {
                colorId = R.color.color_FF8F68;
            }
        }
        return colorId;
    }

    public boolean isGoodsIdArrayOne() {
        // True only for coupons limited to specified goods that list exactly one goods id.
        return used == 2 && goodsIdAll != null && goodsIdAll.length == 1;
    }

    public int getGoodsGroupId() {
        if (isGoodsIdArrayOne()) {
            return goodsIdAll[0];
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {
        return "ZGLSaleCouponInfoBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ZGLSaleCouponInfoBean that = (ZGLSaleCouponInfoBean) o;
        // Equality and hashCode both use id alone, which keeps them consistent.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public int compareTo(ZGLSaleTypeParentBean o) {
        // The parent's order is the starting point and is returned unless a rule below overrides
        // it.
        int compareValue = super.compareTo(o);
        // A claimed, unexpired coupon keeps the parent order against an item of another kind.
        if(this.coupon_status == 2){
            if(!this.isHasExpired() && !(o instanceof ZGLSaleCouponInfoBean)){
                return compareValue;
            }
        }
        if(o instanceof ZGLSaleCouponInfoBean){
            ZGLSaleCouponInfoBean infoBean = (ZGLSaleCouponInfoBean) o;
            // Only claimed coupons can count as expired here; statuses 0 and 1 past their end time
            // are not marked.
            boolean thisExpired = this.coupon_status == 2 && this.isHasExpired();
            boolean otherExpired = infoBean.coupon_status == 2 && infoBean.isHasExpired();
            if(thisExpired != otherExpired){
                // An expired claimed coupon sorts after one that is not.
                return thisExpired ? 1 : -1;
            }
        }else{
            // Against a non-coupon item, every coupon except a claimed, unexpired one sorts after
            // it, for example an unclaimed status 0 coupon.
            return 1;
        }
        return compareValue;
    }
}
