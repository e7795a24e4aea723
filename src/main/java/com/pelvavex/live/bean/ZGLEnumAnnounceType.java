/*
 * Constants naming which announcement bar is meant; they hold no data.
 */
package com.pelvavex.live.bean;

/**
 * 公告条类型：公告、新公告。
 */
public enum ZGLEnumAnnounceType {
    ANNOUNCE, NEWA
}
