/*
 * Upload body built from one ZGLWatchRecordBean by renaming fields: code becomes account, ratio
 * becomes max_watch, watchSeconds becomes recently_watch, uid becomes uuid and time becomes
 * watch_time.
 */
package com.pelvavex.live.bean;

/**
 * 离线观看记录的请求体（POST api/v1/watch_record_off_line）：字段同在线回传
 * （account、max_watch、recently_watch、watch_type）加观看人与观看时间。
 */
public class ZGLWatchRecordHttpBean {
    public String account;
    public String max_watch;
    public String recently_watch;
    public int watch_type;
    public String uuid;
    public String nickname;
    public String watch_time;

    public ZGLWatchRecordHttpBean(ZGLWatchRecordBean record) {
        account = record.code;
        max_watch = record.ratio;
        recently_watch = record.watchSeconds;
        // Only type "2" gives 2; null or any other text gives 1, so "3" also yields 1.
        watch_type = "2".equals(record.type) ? 2 : 1;
        uuid = record.uid;
        nickname = record.nickname;
        watch_time = record.time;
    }
}
