/*
 * Describes one playback session. It holds the video address and local name, SQLite sources and
 * timeline addresses for chat and announcements, whiteboard URLs, and room and teaching modes.
 * Getters give these raw fields clearer names, and getServerUrl normalizes a protocol-relative
 * video address.
 */
package com.pelvavex.live.bean;

import android.text.TextUtils;

public class ZGLPlaybackBean {
    public String room_name;
    public String room_num;
    public String videoKey;
    public String token;
    public String vod;
    public String vod_key;
    public String vodName;
    public String sqlite;
    public String lobby_timeChat;
    public String timeAnnounce;
    public String timeChat;//时间轴盛放地址
    private String white_board_play_url;
    private String white_board_resource_url;
    private String board_font;
    public int teaching_model;
    //0班课1小班课
    public int room_type;

    public String getBoard_font() {
        return board_font;
    }

    /**
     * The accessor names differ from the private field names, so callers use
     * getWbResource_url/setResource_url and getWbPlay_url/setPlay_url.
     */
    public String getWbResource_url() {
        return white_board_resource_url;
    }

    public void setResource_url(String white_board_resource_url) {
        this.white_board_resource_url = white_board_resource_url;
    }

    public String getWbPlay_url() {
        return white_board_play_url;
    }

    public void setPlay_url(String white_board_play_url) {
        this.white_board_play_url = white_board_play_url;
    }


    public String getServerUrl() {
        // A null or empty vod gives "" rather than a bare scheme.
        if (TextUtils.isEmpty(vod)) {
            return "";
        } else {
            if (!vod.startsWith("http:") && !vod.startsWith("https:")) {
                return "https:" + vod;
            } else {
                return vod;
            }
        }
    }

    public String getLocalUrl() {
        return vodName;
    }

    public String getChatSourceDBUrl() {
        return sqlite;
    }

    public String getChatSyncDBUrl() {
        return timeChat;
    }

    public String getChatPublicSyncDBUrl() {
        return lobby_timeChat;
    }

    public String getAnnounceSyncDBUrl() {
        return timeAnnounce;
    }

    public ZGLEnumRoomType getRoomType() {
        // Maps 0 to BC and 1 to SC; any other value gives UNDEFINED.
        if (room_type == 0)
            return ZGLEnumRoomType.BC;
        else if (room_type == 1) {
            return ZGLEnumRoomType.SC;
        } else {
            return ZGLEnumRoomType.UNDEFINED;
        }
    }

    public boolean isTeachingModeNormal() {
        // Only teaching_model 0 counts as normal mode.
        return teaching_model == 0;
    }
}
