/*
 * Stream flag; hasStream is true only for 1, and any other value means no stream.
 */
package com.pelvavex.live.bean;

/**
 * 房间推流状态（POST api/v1/room_stream）。
 */
public class ZGLRoomStreamBean {
    public int stream;//1 有流

    public boolean hasStream() {
        return stream == 1;
    }
}
