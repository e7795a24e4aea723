/*
 * Kinds of state overlay for the player, as bare constants with no values.
 */
package com.pelvavex.live.bean;

/**
 * 播放器状态遮罩：未开始、直播结束、无流、回放结束、无回放、离线。
 */
public enum ZGLEnumCoverState {
    BEFORE, OVER_LIVE, NOSTREAM, OVER_PLAYBACK, PLAYBACK_NONE, OFFLINE
}
