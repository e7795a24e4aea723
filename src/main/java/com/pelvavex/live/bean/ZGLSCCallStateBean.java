/*
 * Call state for the room; handing gives the uuid and nickname of the student on the call.
 */
package com.pelvavex.live.bean;

/**
 * 连麦进行状态（GET api/v1/check_calling）：active 为有人连麦，handing 为连麦的学员。
 */
public class ZGLSCCallStateBean {
    public boolean active;
    public HandingBean handing;

    public static class HandingBean {
        public String student_uuid;
        public String student_nickname;
    }
}
