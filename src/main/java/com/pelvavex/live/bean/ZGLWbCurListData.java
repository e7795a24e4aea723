/*
 * Pairs a found whiteboard page with its board and its index in that board's page list, as built
 * by the ZGLWbBean lookups.
 */
package com.pelvavex.live.bean;

/**
 * 当前页的数据对象，根据 current_page 这个Id去查
 */
public class ZGLWbCurListData {
    private ZGLWbListBean listBean;         //整个大对象
    private ZGLWbListDetailBean detailBean; //详情对象
    /**
     * Defaults to 0 when built with the empty constructor, the same value as a page found in the
     * first position.
     */
    private int curPos;                     //第几个位置

    public ZGLWbCurListData() {
    }

    public ZGLWbCurListData(ZGLWbListBean listBean, ZGLWbListDetailBean detailBean, int curPos) {
        this.listBean = listBean;
        this.detailBean = detailBean;
        this.curPos = curPos;
    }

    public ZGLWbListBean getListBean() {
        return listBean;
    }

    public void setListBean(ZGLWbListBean listBean) {
        this.listBean = listBean;
    }

    public ZGLWbListDetailBean getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(ZGLWbListDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    public int getCurPos() {
        return curPos;
    }

    public void setCurPos(int curPos) {
        this.curPos = curPos;
    }

    public String getFile_url() {
        // Gives an empty string when no page is set; a set page may still return a null file_url.
        if (detailBean == null) {
            return "";
        }
        return detailBean.getFile_url();
    }
}
