/*
 * A serializable record of a user's id, name, avatar, mobile and remark, plus a room name, the
 * room's start and end times held as epoch milliseconds, and a user class label. Three
 * constructors fill no fields, only id, name and avatar, or every field, and setters change fields
 * one at a time. The two room-time getters do not hand back the stored numbers: they render them
 * as "HH:mm" text and return an empty string for zero. Only toString shows the raw millisecond
 * values.
 */
package com.pelvavex.live.im.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OIMUserInfo implements Serializable {

    public OIMUserInfo() {
    }

    /**
     * Leaves mobile, remark, roomName and userClass null and both room times at 0, so both time
     * getters return "".
     */
    public OIMUserInfo(String user_id, String name, String avatar) {
        this.user_id = user_id;
        this.name = name;
        this.avatar = avatar;
    }

    public OIMUserInfo(String user_id, String name, String mobile,
                       String avatar, String remark, String roomName,
                       long roomStartTimeStamp, long roomEndTimeStamp, String userClass) {
        this.user_id = user_id;
        this.name = name;
        this.mobile = mobile;
        this.avatar = avatar;
        this.remark = remark;
        this.roomName = roomName;

        this.roomStartTimeStamp = roomStartTimeStamp;
        this.roomEndTimeStamp = roomEndTimeStamp;
        this.userClass = userClass;
    }

    private String user_id;
    private String name;
    private String avatar;
    private String mobile;
    private String remark;
    private String roomName;
    /**
     * Epoch milliseconds as passed to new Date(long); 0 means no time, and the matching getter
     * then returns "".
     */
    private long roomStartTimeStamp;
    private long roomEndTimeStamp;
    private String userClass;

    @Override
    public String toString() {
        return "OIMUserInfo{" +
                "user_id='" + user_id + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", avatar='" + avatar + '\'' +
                ", remark='" + remark + '\'' +
                ", roomName='" + roomName + '\'' +
                ", startTimeStamp=" + roomStartTimeStamp +
                ", endTimeStamp=" + roomEndTimeStamp +
                ", userClass='" + userClass + '\'' +
                '}';
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * Builds a new SimpleDateFormat on each call, because that class is not thread-safe, and
     * formats in the device's default time zone on a 24-hour clock. For example, a time falling at
     * 9:05 pm local prints as "21:05". Any exception is swallowed and the method falls through to
     * "".
     */
    public String getRoomStartTimeStamp() {
        try {
            if (0 != roomStartTimeStamp) {
                SimpleDateFormat spf = new SimpleDateFormat("HH:mm");
                return spf.format(new Date(roomStartTimeStamp));
            }
        } catch (Exception e) {
        }
        return "";
    }

    public void setRoomStartTimeStamp(long roomStartTimeStamp) {
        this.roomStartTimeStamp = roomStartTimeStamp;
    }

    /**
     * Works the same way as the start-time getter: 0 or any formatting exception gives "",
     * anything else gives local "HH:mm" text.
     */
    public String getRoomEndTimeStamp() {
        try {
            if (0 != roomEndTimeStamp) {
                SimpleDateFormat spf = new SimpleDateFormat("HH:mm");
                return spf.format(new Date(roomEndTimeStamp));
            }
        } catch (Exception e) {
        }
        return "";
    }

    public void setRoomEndTimeStamp(long roomEndTimeStamp) {
        this.roomEndTimeStamp = roomEndTimeStamp;
    }

    public String getUserClass() {
        return userClass;
    }

    public void setUserClass(String userClass) {
        this.userClass = userClass;
    }
}
