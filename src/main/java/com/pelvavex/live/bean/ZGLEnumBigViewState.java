package com.pelvavex.live.bean;

/**
 * 全屏状态页。ZGLStateBigView switches on the ordinal, so the order of the constants is fixed:
 * 0 拉流失败(刷新), 1 服务异常, 2 未开始, 3 直播结束, 4 口令失效, 5 口令错误, 6 被踢出, 7 无权限.
 */
public enum ZGLEnumBigViewState {
    PULL_ERROR, SERVER_ERROR, NOT_STARTED, LIVE_OVER, INVALID, WRONG_CODE, OUT, DENIED
}
