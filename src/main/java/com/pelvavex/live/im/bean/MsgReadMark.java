package com.pelvavex.live.im.bean;

/**
 * 标记已读的请求体（POST v1/markMsgRead）
 */
public class MsgReadMark {
}
