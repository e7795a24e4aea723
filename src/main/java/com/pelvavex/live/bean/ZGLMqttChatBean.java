/*
 * A chat message received over MQTT. It adds sender, room and timing fields to the content and id
 * it inherits from ZGLContentParentBean. It tells announcements apart by type and builds a short
 * room label from the last digits of the room id.
 */
package com.pelvavex.live.bean;

import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;

import java.util.List;

public class ZGLMqttChatBean extends ZGLContentParentBean {
    public String nickname;//名称
    public String time;
    public String user_type;//用户类型
    public String uuid;//用户id
    public String roomId;//房间Id
    public String type; //announcement公告
    public long progressTime;

    public ZGLMqttChatBean(String nickname, String user_type) {
        this.nickname = nickname;
        this.user_type = user_type;
    }

    public ZGLMqttChatBean(String nickname, String time, String user_type, List<ZGLMqttContentDataBean> content, String id, String uuid, String roomId, String type) {
        this.nickname = nickname;
        this.time = time;
        this.user_type = user_type;
        this.content = content;
        this.id = id;
        this.uuid = uuid;
        this.roomId = roomId;
        this.type = type;
    }

    /**
     * Reuses the eight-argument constructor and then sets progressTime, which the other
     * constructors leave at 0.
     */
    public ZGLMqttChatBean(String nickname, String time, String user_type, List<ZGLMqttContentDataBean> content, String id, String uuid, long progressTime, String roomId, String type) {
        this(nickname, time, user_type, content, id, uuid, roomId, type);
        this.progressTime = progressTime;
    }

    public boolean isAnnounceType() {
        // The literal comes first, so a null type gives false.
        return "announcement".equals(type);
    }

    public String getRoomIdDesc() {
        String roomIdTmp = "";
        if (!ValidateUtils.isEmpty(roomId)) {
            try {
                // Keeps the last four characters: "10023456" gives "3456教室", while "12" gives
                // "12教室". A null or empty roomId returns "".
                roomIdTmp = roomId.length() >= 4 ? roomId.substring(roomId.length() - 4) + "教室" : roomId + "教室";
            } catch (Exception ignore) {
            }
        }
        return roomIdTmp;
    }
}
