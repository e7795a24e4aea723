/*
 * Read-only answer; OIMDataManager posts the token as a form field to upload_url.
 */
package com.pelvavex.live.im.bean;

/**
 * 文件上传凭证（GET v1/uploadToken）：文件以 token 上传到 upload_url，返回文件地址。
 */
public class OIMUploadToken {
    private String token;
    private String upload_url;

    public String getToken() {
        return token;
    }

    public String getUpload_url() {
        return upload_url;
    }
}
