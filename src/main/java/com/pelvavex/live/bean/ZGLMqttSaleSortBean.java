package com.pelvavex.live.bean;

import java.util.Map;

/**
 * 商品重新排序（mqtt 127）：商品 id -> 序号。
 */
public class ZGLMqttSaleSortBean {
    public Map<String, Integer> dataInfo;
}
