/*
 * One content part made of a data string and a type label. Only the type "image" marks a picture.
 */
package com.pelvavex.live.im.bean;

public class ZGLMqttContentDataBean {

    /**
     * data : 被迫
     * type : text
     */

    public String data;
    public String type;

    public ZGLMqttContentDataBean(String data, String type) {
        this.data = data;
        this.type = type;
    }

    /**
     * The match is exact and case-sensitive, and a null type returns false.
     */
    public boolean isImage(){
        return "image".equals(type);
    }

    // 两者都不是图片时视为同类
    public boolean isAlike(ZGLMqttContentDataBean bean){
        return !isImage() && !bean.isImage();
    }
}
