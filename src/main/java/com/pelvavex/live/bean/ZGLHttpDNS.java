package com.pelvavex.live.bean;

/**
 * HTTPDNS 解析结果（不在 ZGLResponseBean 中）
 */
public class ZGLHttpDNS {
}
