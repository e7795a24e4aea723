/*
 * Lists three media kinds, each pairing a numeric code, read through getType, with a Chinese
 * description string.
 */
package com.pelvavex.live.im.bean;

public enum MediaTypeEnum {
    AV(1,"音视频类型"), IMAGE(2,"图片类型"), FILE(3,"文件类型");
    private int type;
    private String desc;


    public int getType() {
        return type;
    }

    /**
     * 构造器
     * @param type
     * @param desc
     */
    MediaTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }
}
