/*
 * One board, exposing its page list read-only through a single getter.
 */
package com.pelvavex.live.bean;

import java.util.List;

/**
 * 一块白板及其页面（ZGLWbBean.board_list 的元素）。
 */
public class ZGLWbListBean {
    private List<ZGLWbListDetailBean> page_list; //白板页面列表

    public List<ZGLWbListDetailBean> getPage_list() {
        return page_list;
    }
}
