/*
 * Holds one announcement, either from the announce list or built from an mqtt announce bean.
 * Announcements with the same id are treated as equal.
 */
package com.pelvavex.live.bean;

import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;

import java.util.List;

/**
 * 公告（GET api/v1/announce 的列表元素，或由 mqtt 21 的新公告生成）。Equal ids mean the same
 * announcement.
 */
public class ZGLAnnounceBean extends ZGLContentParentBean {
    public String create_time;
    public String uuid;
    public String nickname;

    public ZGLAnnounceBean(String id, List<ZGLMqttContentDataBean> content, String create_time, String uuid, String nickname) {
        this.id = id;
        this.content = content;
        this.create_time = create_time;
        this.uuid = uuid;
        this.nickname = nickname;
    }

    public ZGLAnnounceBean(ZGLMqttAnnounceBean bean) {
        // Copies references, so the content list is shared with the mqtt bean.
        this(bean.id, bean.content, bean.create_time, bean.uuid, bean.nickname);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ZGLAnnounceBean)) return false;
        ZGLAnnounceBean that = (ZGLAnnounceBean) obj;
        // A null id matches only the same object. hashCode maps a null id to 0 to stay consistent.
        return id != null && id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
