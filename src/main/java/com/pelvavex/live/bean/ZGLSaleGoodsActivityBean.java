/*
 * Activity settings kept as raw values; the times stay strings, including the "0" placeholder.
 */
package com.pelvavex.live.bean;

/**
 * 商品活动：开始、结束时间（yyyy-MM-dd HH:mm:ss，"0" 为无），提示方式，提前小时数，标题。
 */
public class ZGLSaleGoodsActivityBean {
    public String startTime;
    public String endTime;
    public int indicateType;
    public int hoursNumber;
    public String title;
}
