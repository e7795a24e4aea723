package com.pelvavex.live.bean;

/**
 * 放弃评价（GET api/v1/appraise_giveup）
 */
public class ZGLEvaluateGiveUpBean {
}
