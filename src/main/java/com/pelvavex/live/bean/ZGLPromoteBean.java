/*
 * Carousel page stored as four strings without validation, so any type value is accepted. type,
 * content and extra have getters and setters, while id is fixed by the constructor and can only be
 * read.
 */
package com.pelvavex.live.bean;

/**
 * 运营位轮播的一页：type 为 qq、wechat、minip 或 text，extra 为标题。
 */
public class ZGLPromoteBean {
    private String type;
    private String content;
    private String extra;
    private String id;

    public ZGLPromoteBean(String type, String content, String extra, String id) {
        this.type = type;
        this.content = content;
        this.extra = extra;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getId() {
        return id;
    }
}
