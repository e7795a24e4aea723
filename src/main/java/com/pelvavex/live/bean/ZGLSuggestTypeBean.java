/*
 * Feedback category; isInputMode is true only when is_input is 1.
 */
package com.pelvavex.live.bean;

/**
 * 反馈类型（GET api/v1/suggest_type）；输入模式的一项由用户自己填写内容。
 */
public class ZGLSuggestTypeBean {
    public String name;
    public int is_input;//1 自己填写

    public boolean isInputMode() {
        return is_input == 1;
    }
}
