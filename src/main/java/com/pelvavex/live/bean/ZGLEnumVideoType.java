package com.pelvavex.live.bean;

/**
 * 视频类型：大班直播、大班回放、小班回放、小班直播。
 * Passed to the live room in the Intent extras (Bundle.getSerializable).
 */
public enum ZGLEnumVideoType {
    LIVE, PLAYBACK, SC_PLAYBACK, SMALLCLASS
}
