package com.pelvavex.live.bean;

import java.util.Objects;

/**
 * 回放下载的一个文件（ts 分片、白板文件），greenDAO entity of table ZGLDOWN_LOADER_FILE_BEAN.
 * status 1 为已下载。Two rows are the same file when code, url and whiteboard index match.
 */
public class ZGLDownLoaderFileBean {
    private Long id;
    private String code;
    private String downloadUrl;
    private String downloadPath;
    private int status;
    private int wb_index;
    private String extensionId;

    public ZGLDownLoaderFileBean(Long id, String code, String downloadUrl, String downloadPath, int status,
                                 int wb_index, String extensionId) {
        this.id = id;
        this.code = code;
        this.downloadUrl = downloadUrl;
        this.downloadPath = downloadPath;
        this.status = status;
        this.wb_index = wb_index;
        this.extensionId = extensionId;
    }

    public ZGLDownLoaderFileBean() {
    }

    public ZGLDownloadStatusEnum getStatusEnum() {
        return ZGLDownloadStatusEnum.valueOf(status);
    }

    public boolean isDownloaded() {
        return getStatusEnum() == ZGLDownloadStatusEnum.DOWNLOADED;
    }

    /**
     * File name inside the room's download folder. A whiteboard file (it has a download path) keeps
     * its url without the scheme, as its path does; a ts segment keeps only its last url segment,
     * the name local.m3u8 refers to.
     */
    public String getName() {
        if (downloadUrl == null) {
            return "";
        }
        if (downloadPath != null && !downloadPath.isEmpty()) {
            return downloadUrl.replaceAll("http://", "").replaceAll("https://", "");
        }
        return downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ZGLDownLoaderFileBean)) return false;
        ZGLDownLoaderFileBean that = (ZGLDownLoaderFileBean) o;
        return wb_index == that.wb_index && Objects.equals(code, that.code)
                && Objects.equals(downloadUrl, that.downloadUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, downloadUrl, wb_index);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getWb_index() {
        return wb_index;
    }

    public void setWb_index(int wb_index) {
        this.wb_index = wb_index;
    }

    public String getExtensionId() {
        return extensionId;
    }

    public void setExtensionId(String extensionId) {
        this.extensionId = extensionId;
    }
}
