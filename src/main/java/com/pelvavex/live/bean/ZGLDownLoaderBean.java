/*
 * Stores one downloaded or downloading replay room as a database row and answers simple questions
 * about it. The raw int status is mapped through ZGLDownloadStatusEnum.valueOf, and isDownloaded
 * and isDownloading compare that enum. isLocalM3u8Exist checks the file system directly under
 * downloadPath.
 */
package com.pelvavex.live.bean;

import java.io.File;

/**
 * 已下载（或下载中）的回放房间，greenDAO entity of table ZGLDOWN_LOADER_BEAN.
 * status: 1 已下载，2 下载中，3 已暂停，其他 未下载。roomType: "0" 大班，"1" 小班。
 * extensionStr1: "m3u8Key,encryptedKey"；extensionId: "isTurned" 表示有转播公聊。
 */
public class ZGLDownLoaderBean {
    /**
     * Boxed as a Long so it can be null.
     */
    private Long id;
    private String code;
    private String downloadPath;
    private String roomName;
    private String progress;
    /**
     * The raw code as stored. Read it as an enum through getStatusEnum.
     */
    private int status;
    private String roomType;
    private String extensionStr1;
    private String extensionId;

    public ZGLDownLoaderBean(Long id, String code, String downloadPath, String roomName, String progress,
                             int status, String roomType, String extensionStr1, String extensionId) {
        this.id = id;
        this.code = code;
        this.downloadPath = downloadPath;
        this.roomName = roomName;
        this.progress = progress;
        this.status = status;
        this.roomType = roomType;
        // extensionStr1 and extensionId carry the packed values described above; nothing here
        // splits or checks them.
        this.extensionStr1 = extensionStr1;
        this.extensionId = extensionId;
    }

    public ZGLDownLoaderBean() {
    }

    /**
     * Each call converts status again, so a setStatus is reflected at once.
     */
    public ZGLDownloadStatusEnum getStatusEnum() {
        return ZGLDownloadStatusEnum.valueOf(status);
    }

    public boolean isDownloaded() {
        return getStatusEnum() == ZGLDownloadStatusEnum.DOWNLOADED;
    }

    public boolean isDownloading() {
        return getStatusEnum() == ZGLDownloadStatusEnum.DOWNLOADING;
    }

    /**
     * Whether the decrypted local.m3u8 is in the download folder.
     */
    public boolean isLocalM3u8Exist() {
        // Plain concatenation with no separator, so downloadPath must end with one. For example,
        // "/sdcard/room1/" checks "/sdcard/room1/local.m3u8". A null path gives false without
        // touching the disk.
        return downloadPath != null && new File(downloadPath + "local.m3u8").exists();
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

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int. Values outside the known codes go straight to ZGLDownloadStatusEnum.valueOf
     * on the next status check.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getExtensionStr1() {
        return extensionStr1;
    }

    public void setExtensionStr1(String extensionStr1) {
        this.extensionStr1 = extensionStr1;
    }

    public String getExtensionId() {
        return extensionId;
    }

    public void setExtensionId(String extensionId) {
        this.extensionId = extensionId;
    }
}
