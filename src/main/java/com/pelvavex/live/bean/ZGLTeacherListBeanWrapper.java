/*
 * Wraps the list of teachers available for private chat.
 */
package com.pelvavex.live.bean;

import java.util.List;

/**
 * 私聊老师列表（GET api/v1/get_teacher）。
 */
public class ZGLTeacherListBeanWrapper {
    public List<ZGLTeacherListBean> list;
}
