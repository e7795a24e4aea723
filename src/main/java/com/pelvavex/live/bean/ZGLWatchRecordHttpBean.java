package com.pelvavex.live.bean;

/**
 * 离线观看记录的请求体（POST api/v1/watch_record_off_line）
 */
public class ZGLWatchRecordHttpBean {
}
