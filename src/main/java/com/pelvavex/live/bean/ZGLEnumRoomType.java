/*
 * Bare constants with no number of their own; the enum holds no conversion.
 */
package com.pelvavex.live.bean;

/**
 * 房间类型：大班课、小班课、未知（ZGLPlaybackBean.room_type 0、1、其他）。
 */
public enum ZGLEnumRoomType {
    BC, SC, UNDEFINED
}
