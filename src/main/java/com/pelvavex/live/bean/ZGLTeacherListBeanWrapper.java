package com.pelvavex.live.bean;

/**
 * 私聊老师列表（GET api/v1/get_teacher）
 */
public class ZGLTeacherListBeanWrapper {
}
