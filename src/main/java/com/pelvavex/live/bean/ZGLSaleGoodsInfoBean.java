/*
 * A sale goods item. It builds price text from either the activity range or the regular range, and
 * builds a two-part activity banner from activityBean's start and end times. Equality and hashing
 * use spu_id. The activity time window is parsed from "yyyy-MM-dd HH:mm:ss" strings on each call,
 * and any parse failure falls back to no activity.
 */
package com.pelvavex.live.bean;

import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.util.ZGLLogUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Objects;

public class ZGLSaleGoodsInfoBean extends ZGLSaleTypeParentBean{

    public String pubaway_at;
    public String pictures;
    public String category_id;
    public int teacher_show;
    public int buyer_status;
    public String id;
    public String promote_pictures;
    public String description;
    public String class_date;
    public String refund_agreement;
    public String spu_id;
    public int buyer_sum;
    public int goods_type;
    public String course_duration_info;
    public int rank;
    public int year_code;
    public int has_specification;
    public float max_price;
    public float min_price;
    public float min_activity_price;
    public float max_activity_price;
    public String name;
    public String live_start_time;
    public String goods_id;
    public int shop_id;
    public float display_price;
    public int buy_number;
    public int view_number;
    public String buy_url;
    public String live_end_time;
    public int pub_status;
    /**
     * When true, activity prices are shown even outside the activity time window.
     */
    public boolean ifShowActivityPrice;
    public boolean ifShowActivity;
    public ZGLSaleGoodsActivityBean activityBean;

    public String getSaleId(){
        return spu_id;
    };

    public String getGoodsId(){
        return id;
    }

    public String getPicUrl(){
        return pictures;
    };
    public String getTitle(){
        return name;
    };
    public String getPrice(){
        // Activity prices apply when the flag is set or the current time falls inside the activity
        // window.
        if (ifShowActivityPrice || isInActivityTime()) {
            // Exact float equality decides between a single price such as "¥9.9" and a range such
            // as "¥9.9-¥19.9".
            if (min_activity_price == max_activity_price) {
                return format(min_activity_price);
            } else {
                return format(min_activity_price) + "-" + format(max_activity_price);
            }
        }
        if (min_price == max_price) {
            return format(min_price);
        } else {
            return format(min_price) + "-" + format(max_price);
        }
    }

    public String getDPrice() {
        // Returns null rather than text when display_price is 0 or negative.
        return display_price <= 0 ? null : format(display_price);
    }


    private String format(float price) {
        // "0.##" drops trailing zeros and keeps at most two decimals: 12.50 gives "¥12.5" and 12
        // gives "¥12".
        DecimalFormat df = new DecimalFormat("0.##");
        return "¥" + df.format(price);
    }

    public String [] getActivityDesc(){
        // Slot 0 holds the title and slot 1 the countdown text. Null slots mean nothing to show,
        // and this is also what a missing activity or a parse failure returns.
        String [] desc = new String[2];
        if(activityBean == null) return desc;
        try{
            long curMills = System.currentTimeMillis();
            long startMills = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(activityBean.startTime).getTime();
            long endMills = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(activityBean.endTime).getTime();
            // The lead window for "即将开始" in milliseconds; for example, hoursNumber 2 gives
            // 7200000.
            long maxHours = activityBean.hoursNumber *3600000;
            if(curMills < startMills){
                if(activityBean.indicateType == 1){
                    // Only indicateType 1 shows a pre-start notice, and a hoursNumber of 0 shows
                    // it at any time before the start.
                    if(activityBean.hoursNumber == 0 || startMills - curMills <=maxHours){
                        desc[0] = activityBean.title;
                        desc[1] ="即将开始";
                    }
                }
            }else{
                long diffDuration = endMills - curMills;
                // After the end time, both slots stay null.
                if(curMills<= endMills){
                    desc[0] = activityBean.title;
                    // Counts round up: 90 seconds left gives "最后2分钟", 90 minutes gives "最后2小时",
                    // and 25 hours gives "最后2天".
                    if(diffDuration < 3600000){
                        desc[1] = String.format("最后%d分钟", (int)Math.ceil((float)diffDuration / (1000 * 60)));
                    }else if(diffDuration <86400000L){
                        desc[1] = String.format("最后%d小时", (int)Math.ceil((float)diffDuration / (1000 * 60 * 60)));
                    }else{
                        desc[1] = String.format("最后%d天", (int)Math.ceil((float)diffDuration / (1000 * 60 * 60 * 24)));
                    }
                }
            }
        }catch (Exception e){
            ZGLLogUtils.e("getActivityDesc","getActivityDesc exception " + e.toString());
        }
        return desc;
    }

    private boolean isInActivityTime(){
        // An empty start or a start or end of "0" means there is no activity.
        if(activityBean == null || ValidateUtils.isEmpty(activityBean.startTime)
                || activityBean.startTime.equals("0") || activityBean.endTime.equals("0")) return false;
        long curMills = System.currentTimeMillis();
        try{
            long startMills = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(activityBean.startTime).getTime();
            long endMills = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(activityBean.endTime).getTime();
            // Both ends of the activity window are inclusive.
            if(curMills >= startMills && curMills <= endMills){
                return true;
            }
        }catch (Exception e){

        }
        return false;
    }

    @Override
    public String toString() {
        return "ZGLSaleGoodsInfoBean{" +
                "id='" + id + '\'' +
                ", shop_id=" + shop_id +
                ", name='" + name + '\'' +
                ", spu_id='" + spu_id + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ZGLSaleGoodsInfoBean that = (ZGLSaleGoodsInfoBean) o;
        // Goods are equal when their spu_id matches, not their id, and hashCode uses the same key.
        return spu_id.equals(that.spu_id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(spu_id);
    }
}
