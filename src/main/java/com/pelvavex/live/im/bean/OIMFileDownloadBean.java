/*
 * A download record that tracks a chat file's name, source url, local path and byte progress.
 * Callers advance progress through the setters and use isDownloaded to test completion. Equality
 * and hashing use only the url, so a set or lookup treats two records for the same url as one
 * whatever their paths or progress.
 */
package com.pelvavex.live.im.bean;

import java.util.Objects;

/**
 * 聊天文件的下载记录（table OIMFILE_DOWNLOAD_BEAN）。One record per file url.
 */
public class OIMFileDownloadBean {
    /**
     * Null until a record is stored with an id or one is set.
     */
    private Long id;
    private String fileName;
    private String fileUrl;
    private String filePath;
    private long downloadedLength;
    private long totalLength;

    /**
     * For a new download: the id stays null and downloadedLength starts at 0.
     */
    public OIMFileDownloadBean(String fileName, String fileUrl, String filePath, long totalLength) {
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.filePath = filePath;
        this.totalLength = totalLength;
    }

    public OIMFileDownloadBean(Long id, String fileName, String fileUrl, String filePath, long downloadedLength,
                               long totalLength) {
        this.id = id;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.filePath = filePath;
        this.downloadedLength = downloadedLength;
        this.totalLength = totalLength;
    }

    /**
     * Leaves every field at its default, for code that sets them afterwards.
     */
    public OIMFileDownloadBean() {
    }

    /**
     * Every byte of a file of known length has arrived.
     */
    public boolean isDownloaded() {
        // Example: a total of 0 gives false even after 100 bytes, while 500 of 500 gives true.
        return totalLength > 0 && downloadedLength >= totalLength;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OIMFileDownloadBean)) return false;
        // Two records with the same url but different paths or progress are equal.
        return Objects.equals(fileUrl, ((OIMFileDownloadBean) o).fileUrl);
    }

    @Override
    public int hashCode() {
        // Hashes only the url, matching equals, so equal records land in the same hash bucket.
        return Objects.hashCode(fileUrl);
    }

    @Override
    public String toString() {
        return "OIMFileDownloadBean{" +
                "fileName='" + fileName + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", filePath='" + filePath + '\'' +
                ", downloadedLength=" + downloadedLength +
                ", totalLength=" + totalLength +
                '}';
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getDownloadedLength() {
        return downloadedLength;
    }

    public void setDownloadedLength(long downloadedLength) {
        this.downloadedLength = downloadedLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }
}
