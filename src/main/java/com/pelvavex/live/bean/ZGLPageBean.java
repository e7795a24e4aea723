package com.pelvavex.live.bean;

/**
 * 分页数据（GET api/v1/announce、questions、small_users）。
 */
public class ZGLPageBean<T> {
}
