package com.pelvavex.live.imkit.bean;

/**
 * 发送私聊的结果（POST api/im/post_message）；只看是否为空。
 */
public class OKPmPostResultBean {
}
