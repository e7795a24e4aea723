package com.pelvavex.live.bean;

/**
 * 小班成员（GET api/v1/small_users、mic_list、get_waiting_examiner）
 */
public class ZGLSmallClassMemberBean {
    public String uuid;
    public String nickname;
    /** 座位号（无主讲模式） */
    public int num;
    /** 1 上台，2 下台，3 等待（MQTT 117） */
    public int state;
}
