/*
 * Pushed announcement: its id, its rich content pieces, its creation time as text, and the
 * poster's uuid and nickname.
 */
package com.pelvavex.live.bean;

import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;

import java.util.List;

/**
 * 新公告（mqtt 21）。
 */
public class ZGLMqttAnnounceBean {
    public String id;
    public List<ZGLMqttContentDataBean> content;
    public String create_time;
    public String uuid;
    public String nickname;
}
