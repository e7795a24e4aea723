/*
 * Holds one private-chat conversation entry, identified by peer id and room number and built
 * either from explicit fields or from an incoming MQTT message. The accessors normalise the stored
 * data and turn the send time into a number that can be sorted. equals and hashCode both use the
 * raw peer id and room, and compareTo puts the newest entries first.
 */
package com.pelvavex.live.imkit.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.im.bean.OKPmMqttBean;
import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;

import java.util.List;
import java.util.Objects;

public class OKPmChatListBean implements Comparable<OKPmChatListBean> {
    public String create_time;
    public int id;
    private String msg_to;
    public String msg_to_name;
    public String msg_to_role;
    public String room_num;
    public String send_time;
    public int num;
    public List<ZGLMqttContentDataBean> contentList;
    public String content;
    public int online;

    public OKPmChatListBean(String msg_to, String room_num) {
        this.msg_to = msg_to;
        this.room_num = room_num;
    }

    public OKPmChatListBean(OKPmMqttBean bean) {
        // The sender of the incoming message becomes this entry's peer, and num starts at 1.
        msg_to = bean.msg_from;
        room_num = bean.room_num;
        msg_to_name = bean.msg_from_name;
        num = 1;
        contentList = bean.content;
        room_num = bean.room_num;
        send_time = bean.send_time;
    }

    public String getMsg_to() {
        // replaceAll removes every occurrence of im-, not only a leading one.
        if (TextUtils.isEmpty(msg_to)) {
            return "";
        }
        return msg_to.replaceAll("im-", "");
    }

    public List<ZGLMqttContentDataBean> getContentList() {
        // The JSON content is parsed again on each call and is not stored, so each call returns a
        // new list.
        if (!ValidateUtils.isEmpty(contentList)) {
            return contentList;
        }
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        TypeToken<List<ZGLMqttContentDataBean>> token = new TypeToken<List<ZGLMqttContentDataBean>>() {
        };
        return new Gson().fromJson(content, token.getType());
    }

    public OKPmChatListBean(String create_time, int id, String msg_to, String msg_to_name, String msg_to_role, String room_num, String send_time, int num, int online) {
        this.create_time = create_time;
        this.id = id;
        this.msg_to = msg_to;
        this.msg_to_name = msg_to_name;
        this.msg_to_role = msg_to_role;
        this.room_num = room_num;
        this.send_time = send_time;
        this.num = num;
        this.online = online;
    }

    public boolean isStateOffline() {
        return online == 0;
    }

    public long getTimeLong() {
        // Strips dashes, whitespace and colons and parses what remains, so a value in yyyy-MM-dd
        // HH:mm:ss form becomes a 14-digit number that orders like the time itself. Any other
        // character makes Long.valueOf throw NumberFormatException.
        if (!ValidateUtils.isEmpty(send_time)) {
            return Long.valueOf(send_time.replaceAll("[-\\s:]", ""));
        }
        if (!ValidateUtils.isEmpty(send_time)) {
            return Long.valueOf(send_time.replaceAll("[-\\s:]", ""));
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OKPmChatListBean peerInfo = (OKPmChatListBean) obj;
        // Compares the raw msg_to, not the stripped getMsg_to value, which matches hashCode.
        // msg_to and room_num must not be null here.
        if (msg_to.equals(peerInfo.msg_to) && room_num.equals(peerInfo.room_num)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(msg_to, room_num);
    }

    @Override
    public int compareTo(OKPmChatListBean info) {
        // A larger time sorts earlier. Equal times return 0.
        long mine = getTimeLong();
        // An entry with no send time counts as 0 and so sorts after entries that have one.
        long other = info.getTimeLong();
        return mine > other ? -1 : (mine < other ? 1 : 0);
    }
}
