package com.pelvavex.live.bean;

/**
 * 房间状态（GET api/v1/room_status）
 */
public class ZGLRoomStateBean {
}
