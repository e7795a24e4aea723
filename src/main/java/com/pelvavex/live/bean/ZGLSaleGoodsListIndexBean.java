/*
 * Holds one live-room goods entry, using goods_id for equality and hashing and rank for sorting.
 */
package com.pelvavex.live.bean;

import java.util.Objects;

/**
 * 商品列表中的直播间商品
 */
public class ZGLSaleGoodsListIndexBean implements Comparable<ZGLSaleGoodsListIndexBean> {
    public String id;
    public String goods_id;     //商品id
    public String remind_at;    //预约时间
    public String room_id;      //直播间id
    public int status;          //上下架状态
    public int remind_status;   //预约状态，2：已预约
    public String created_at;   //创建时间
    public String updated_at;   //修改时间
    public String create_name;  //创建人姓名
    public String updater_name; //修改人姓名
    public int rank;            //商品序号（排序用）

    /** 新建一个，以便于放到list中，调用 Collections.sort，集合排序 */
    public ZGLSaleGoodsListIndexBean(String goods_id, int rank) {
        this.goods_id = goods_id;
        this.rank = rank;
    }

    /** 是否已预约 */
    public boolean isReminded() {
        // Only status 2 counts as reserved; any other value, including the default 0, reads as not
        // reserved.
        return remind_status == 2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ZGLSaleGoodsListIndexBean that = (ZGLSaleGoodsListIndexBean) o;
        // Only goods_id takes part, so two entries with different ranks or rooms but the same
        // goods_id are equal.
        return goods_id.equals(that.goods_id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(goods_id);
    }

    @Override
    public int compareTo(ZGLSaleGoodsListIndexBean o) {
        // Sorts ascending by rank, e.g. ranks 3, 1, 2 become 1, 2, 3; Integer.compare avoids the
        // overflow a subtraction could give.
        return Integer.compare(rank, o.rank);
    }
}
