package com.pelvavex.live.bean;

/**
 * 回放上次观看时间（GET api/v1/last_time）
 */
public class ZGLPlaybackLastTimeBean {
    /** 上次看到的位置（秒） */
    public long last_time;
}
