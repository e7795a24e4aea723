package com.pelvavex.live.bean;

/**
 * 小班设备状态（GET api/v1/get_equipment）
 */
public class ZGLSCEquipGetBean {
}
