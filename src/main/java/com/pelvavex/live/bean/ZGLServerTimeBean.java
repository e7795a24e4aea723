package com.pelvavex.live.bean;

/**
 * 服务器时间（GET api/user/getTime）
 */
public class ZGLServerTimeBean {
}
