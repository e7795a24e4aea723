/*
 * Shared base for chat and announcement messages, holding an id and a rich-content list.
 */
package com.pelvavex.live.bean;

import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;

import java.util.List;

/**
 * 带富文本内容的消息（聊天、公告）的父类。
 */
public class ZGLContentParentBean {
    public String id;
    public List<ZGLMqttContentDataBean> content;
}
