package com.pelvavex.live.bean;

/**
 * 主讲老师（GET api/v1/get_teacher_info）。
 */
public class ZGLTeacherBean {
    public String uuid;
    public String nickname;
    public String pic;//头像
    public String desc;//简介
}
