package com.pelvavex.live.im.bean;

/**
 * 文件上传凭证（GET v1/uploadToken）
 */
public class OIMUploadToken {
}
