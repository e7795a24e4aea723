package com.pelvavex.live.bean;

/**
 * 小班成员（GET api/v1/small_users、mic_list、get_waiting_examiner）
 */
public class ZGLSmallClassMemberBean {
}
