package com.pelvavex.live.im.bean;

/**
 * 发送消息的结果（POST v1/sendMsg、v1/sendBatchMsg）
 */
public class MsgSendResponseBean {
}
