/*
 * Plain holder whose public fields callers fill and read directly, with no accessors.
 */
package com.pelvavex.live.im.bean;

/**
 * 本地媒体文件信息：文件名、大小（字节）、扩展名。
 */
public class MediaInfo {
    public String name;
    public long size;
    public String ext;
}
