/*
 * Kinds of error overlay the player can show, as bare constants.
 */
package com.pelvavex.live.bean;

/**
 * 播放器错误遮罩：拉流失败、移动网络、无网络、被踢出。
 */
public enum ZGLEnumCoverError {
    PULL, MOBILE, NET, KICKED
}
