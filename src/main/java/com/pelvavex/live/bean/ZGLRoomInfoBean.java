/*
 * Room state sent by the server: identity, online count, ask and ban flags, schedule, location,
 * and relay state under turn. Helper methods turn integer flags into booleans. The relay helpers
 * fall back to defaults when turn or its nested data is missing, and the main room and other rooms
 * read relay status from different places.
 */
package com.pelvavex.live.bean;

import com.jyall.base.util.ValidateUtils;

public class ZGLRoomInfoBean {

    public String room_num;
    public String room_name;
    public int online_num;
    public ZGLTurnBean turn;

    public int teaching_model;//房间模式，0为默认
    public LiveSettings teaching_maximum_pusher_count;
    public int is_ask;//0 屏蔽列表问答；1 显示列表问答
    public int is_banned;//0.可发言，1禁言
    /**
     * Defaults to 0, meaning the user may speak; any non-zero value is read as a timed ban.
     */
    public int banned_time = 0;//0可发言 其他值为禁言
    public String start_time;  //开始时间
    public String end_time;  //结束时间
    public String province;  // 省份
    public String city; // 城市
    public String area;  //区域
    public String address;  //详细地址
    public String office_type;  // 归属编号
    public String create_time;

    public boolean isAskEnabled(){
        return is_ask == 1;
    }

    public boolean isBannedAll() {
        return is_banned == 1;
    }

    public boolean isBannedTime() {
        return banned_time != 0;
    }

    public int getMaxPush() {
        // A missing settings object gives a maximum of 0 pushers.
        return teaching_maximum_pusher_count == null ? 0 : teaching_maximum_pusher_count.max_push;
    }

    public boolean isTransMain() {
        // A room with no relay data is treated as the main room.
        if (turn == null) return true;
        else {
            return turn.is_main == 1;
        }
    }

    public boolean isTransGoing() {
        if (turn == null) return false;
        else {
            // The main room reads relay status from turn_push_data. Other rooms use only the last
            // entry of turn_push_rel, so entries with is_turn_push 1 then 0 give false.
            if (isTransMain()) {
                if (turn.turn_push_data == null) return false;
                else return turn.turn_push_data.turn_push == 1;
            } else {
                // This check on emptiness must come before get(size() - 1), which would fail on an
                // empty list.
                if (ValidateUtils.isEmpty(turn.turn_push_rel)) return false;
                return turn.turn_push_rel.get(turn.turn_push_rel.size() - 1).is_turn_push == 1;
            }
        }
    }

    public boolean isTransBannedAll() {
        if (turn == null) return false;
        else {
            // Relay ban flags come from turn_push_data whether or not this is the main room.
            if (turn.turn_push_data == null) return false;
            else return turn.turn_push_data.hall_forbidden_words == 1;
        }
    }

    public boolean isTransBannedTime() {
        if (turn == null) return false;
        else {
            if (turn.turn_push_data == null) return false;
            else return turn.turn_push_data.hall_banner_time != 0;
        }
    }

    public boolean isRoomModeDefault() {
        return teaching_model == 0;
    }

    /**
     * A non-static inner class whose fields are filled from the teaching_maximum_pusher_count
     * object.
     */
    class LiveSettings {
        public String id;
        public String room_id;
        public int max_push;
        public int room_mode;
    }
}
