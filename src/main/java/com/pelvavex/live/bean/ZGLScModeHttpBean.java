package com.pelvavex.live.bean;

/**
 * 小班模式（GET api/v1/get_room_mode）
 */
public class ZGLScModeHttpBean {
}
