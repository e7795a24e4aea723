/*
 * Marks where one emoji sits in a text; the length is endIndex minus startIndex, so 3 and 7 cover
 * four characters.
 */
package com.pelvavex.live.imkit.bean;

/**
 * 文本中一个表情的位置 [startIndex, endIndex)。
 */
public class EmotionInfoBean {
    public int startIndex;
    public int endIndex;

    public EmotionInfoBean(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
