/*
 * Which value a drag gesture changes, as constants with no data.
 */
package com.pelvavex.live.bean;

/**
 * 手势调节类型：进度、音量、亮度。
 */
public enum ZGLEnumScrollType {
    SEEKBAR, VOLUME, BRIGHT
}
