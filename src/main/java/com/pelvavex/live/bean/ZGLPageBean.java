/*
 * Generic page wrapper, where T is the item type held in list.
 */
package com.pelvavex.live.bean;

import java.util.List;

/**
 * 分页数据（GET api/v1/announce、questions、small_users）。
 */
public class ZGLPageBean<T> {
    public int page;
    public int page_size;
    public int total;
    public List<T> list;
}
