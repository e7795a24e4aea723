/*
 * Local watch record in which every field, including the numbers and the time, is stored as a
 * String; ZGLWatchRecordHttpBean converts it into the offline upload body.
 */
package com.pelvavex.live.bean;

/**
 * 观看记录：口令、用户、昵称、观看比例、观看秒数、时间，type "1" 在线回放、"2" 本地回放。
 */
public class ZGLWatchRecordBean {
    public String code;
    public String uid;
    public String nickname;
    public String ratio;
    public String watchSeconds;
    public String time;
    public String type;

    public ZGLWatchRecordBean(String code, String uid, String nickname, String ratio, String watchSeconds, String time, String type) {
        this.code = code;
        this.uid = uid;
        this.nickname = nickname;
        this.ratio = ratio;
        this.watchSeconds = watchSeconds;
        this.time = time;
        this.type = type;
    }
}
