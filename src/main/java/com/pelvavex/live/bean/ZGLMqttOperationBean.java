package com.pelvavex.live.bean;

/**
 * 运营位变化（mqtt 132 新增、133 删除、134 修改），字段同 ZGLOperationBean。
 */
public class ZGLMqttOperationBean {
    public String id;
    public int type;//1 小程序，2 QQ，3 文本
    public String title;
    public String content;
}
