package com.pelvavex.live.bean;

/**
 * 小班上台状态（POST api/v1/check_stu）
 */
public class ZGLScStateHttpBean {
}
