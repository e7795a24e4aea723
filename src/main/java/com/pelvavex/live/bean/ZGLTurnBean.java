/*
 * Relay settings nested as the server JSON sends them: a main-room flag, the main room's push
 * settings, and a list of sub-room relay entries.
 */
package com.pelvavex.live.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 转播信息（ZGLRoomInfoBean.turn，GET api/v1/room_turn）：本房间是否主房间，主房间的转播设置，
 * 子房间的转播记录。
 */
public class ZGLTurnBean {
    public int is_main;//1 主房间
    public TurnPushDataBean turn_push_data;
    public List<TurnPushRelBean> turn_push_rel;

    public static class TurnPushDataBean {
        public int turn_push;//1 转播中
        public int hall_forbidden_words;//1 大厅禁言
        public int hall_banner_time;//大厅发言间隔（秒），0 为不限
        /**
         * Maps the JSON key room_num onto room_numX.
         */
        @SerializedName("room_num")
        public String room_numX;//主房间号
    }

    public static class TurnPushRelBean {
        public int is_turn_push;//1 转播中
    }
}
