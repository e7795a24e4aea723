package com.pelvavex.live.bean;

/**
 * 小班模式（GET api/v1/get_room_mode）
 */
public class ZGLScModeHttpBean {
    /** 1 有主讲老师，2 无主讲（学员按座位号） */
    public int mode;
}
