package com.pelvavex.live.bean;

import com.pelvavex.live.R;

/**
 * 可私聊的老师（GET api/v1/get_teacher 的列表元素）：role 为 teacher、assistant 或 host，
 * num 为未读数，online 0 为离线。
 */
public class ZGLTeacherListBean {
    public String uuid;
    public String nickname;
    public String role;
    public int num;
    public int online;

    public boolean isStateOffline() {
        return online == 0;
    }

    /**
     * Badge behind the role label in small-class mode; 0 when the role has no label.
     */
    public int getTypeResInScMode() {
        if ("teacher".equals(role)) {
            return R.mipmap.zgl_ic_usertype_teacher;
        } else if ("assistant".equals(role)) {
            return R.mipmap.zgl_ic_usertype_assist;
        } else if ("host".equals(role)) {
            return R.mipmap.zgl_ic_usertype_host;
        }
        return 0;
    }

    /**
     * Role label in small-class mode; empty when the role has none.
     */
    public String getTypeStrInScMode() {
        if ("teacher".equals(role)) {
            return "老师";
        } else if ("assistant".equals(role)) {
            return "助教";
        } else if ("host".equals(role)) {
            return "主持人";
        }
        return "";
    }
}
