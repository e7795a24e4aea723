package com.pelvavex.live.imkit.bean;

import com.pelvavex.live.imkit.R;

import java.io.Serializable;
import java.util.Locale;

/**
 * 聊天列表的一条消息。type 1 收到、2 发出；fileType 为 text、image、file（收到的文件为扩展名）；
 * sendState 3 发送中、4 发送失败、5 成功；fileDownloadState 6 下载中、8 已下载。
 */
public class MessageInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userId;
    private int type;
    private String content;
    private String fileType;
    private String filepath;
    private String header;
    private String name;
    private long size;
    private String mimeType;
    private String thumbUrl;
    private String bigImageUrl;
    private int width;
    private int height;
    private String msgId;
    private int sendState;
    private String time;
    private String toName;
    private String pm_id;
    private String pm_room_num;
    private int fileDownloadState;
    private int fileDownloadPercent;

    /**
     * Icon of a file message, by its extension (mimeType, else the file name).
     */
    public int getFileTypeResId() {
        String ext = mimeType;
        if ((ext == null || ext.isEmpty()) && name != null && name.lastIndexOf('.') >= 0) {
            ext = name.substring(name.lastIndexOf('.') + 1);
        }
        ext = ext == null ? "" : ext.toLowerCase(Locale.ROOT);
        switch (ext) {
            case "doc":
            case "docx":
                return R.drawable.im_ic_file_word;
            case "xls":
            case "xlsx":
                return R.drawable.im_ic_file_excel;
            case "ppt":
            case "pptx":
                return R.drawable.im_ic_file_ppt;
            case "pdf":
                return R.drawable.im_ic_file_pdf;
            default:
                return R.drawable.im_ic_file_other;
        }
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setPm_id(String pm_id) {
        this.pm_id = pm_id;
    }

    public void setPm_room_num(String pm_room_num) {
        this.pm_room_num = pm_room_num;
    }

    public int getFileDownloadState() {
        return fileDownloadState;
    }

    public void setFileDownloadState(int fileDownloadState) {
        this.fileDownloadState = fileDownloadState;
    }

    public int getFileDownloadPercent() {
        return fileDownloadPercent;
    }

    public void setFileDownloadPercent(int fileDownloadPercent) {
        this.fileDownloadPercent = fileDownloadPercent;
    }
}
