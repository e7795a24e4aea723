/*
 * Keeps two separate id buffers in one shared singleton, one for received message ids and one for
 * sent ones, each a ZGLFixedList built with 200. Callers use them to check whether an id was
 * already seen in either direction.
 */
package com.pelvavex.live.im.util;

import java.util.LinkedList;

/**
 * 消息去重管理
 */
public class DuplicateManager {

    //接收消息缓冲
    private ZGLFixedList<String> mMsgIdList = new ZGLFixedList<>(200);
    //发送消息缓冲
    private ZGLFixedList<String> mSendMsgIdList = new ZGLFixedList<>(200);

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DuplicateManager INSTANCE;

    public static DuplicateManager getInstance() {
        if (INSTANCE == null) {
            synchronized (DuplicateManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DuplicateManager();
                }
            }
        }
        return INSTANCE;
    }

    private DuplicateManager() {

    }

    /**
     * Empties both buffers but keeps the singleton, so later add and contains calls keep working.
     */
    public void destroy() {
        if (mMsgIdList != null) {
            mMsgIdList.clear();
        }
        if (mSendMsgIdList != null) {
            mSendMsgIdList.clear();
        }
    }

    public void add(String msgId) {
        mMsgIdList.add(msgId);
    }

    public void addAll(LinkedList<String> list) {
        mMsgIdList.addAll(list);
    }

    public boolean contains(String msgId) {
        return mMsgIdList.contains(msgId);
    }

    public void addSend(String msgId) {
        mSendMsgIdList.add(msgId);
    }

    public void addAllSend(LinkedList<String> list) {
        mSendMsgIdList.addAll(list);
    }

    public boolean containsSend(String msgId) {
        return mSendMsgIdList.contains(msgId);
    }
}
