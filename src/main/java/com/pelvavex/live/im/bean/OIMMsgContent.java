/*
 * Holds the payload of one chat message: either a text in msg, or a file described by url,
 * thumbnail url, name, byte size, extension and pixel size. The path constructor reads name, size
 * and ext from the local file. The full constructor restores every field at once, including the
 * row id. equals and hashCode use the same eight content fields, so two instances with the same
 * text or file compare equal whatever message or session they are tied to.
 */
package com.pelvavex.live.im.bean;

import java.io.File;
import java.io.Serializable;
import java.util.Objects;

/**
 * 消息内容：文本（msg）或文件/图片（url、thumb_url、name、size、ext、w、h）。Stored in table
 * OIMMSG_CONTENT, keyed to its message by msg_id, local_msg_id and session_id. A file being sent
 * keeps its local path in sendFilePath.
 */
public class OIMMsgContent implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String msg_id;
    private String local_msg_id;
    private String session_id;
    public String msg;
    public String url;
    private String thumb_url;
    private String name;
    /**
     * Byte count of the file; from the path constructor this is File.length(), which is 0 when the
     * path names no file.
     */
    public long size;
    public String ext;
    /**
     * Pixel width and height; OIMDataManager fills them from the upload answer, and they stay 0
     * unless set.
     */
    private int w;
    private int h;
    /**
     * Local path of a file to send; OIMDataManager.upload reads it to find the bytes and fails
     * early when it is null or not a file.
     */
    private String sendFilePath;

    /**
     * A text message, or a file to send: then name, size and ext are taken from the file.
     */
    public OIMMsgContent(String textOrPath, boolean isText) {
        // isText decides which single field textOrPath goes into; every other field keeps its null
        // or 0 default.
        if (isText) {
            this.msg = textOrPath;
        } else {
            this.sendFilePath = textOrPath;
            // A null path leaves name, size and ext unset, so name stays null.
            if (textOrPath != null) {
                File file = new File(textOrPath);
                this.name = file.getName();
                this.size = file.length();
                // The extension is the text after the last dot: "photo.v1.jpg" gives "jpg",
                // "notes" and "notes." both give "", and ".bashrc" gives "bashrc".
                int dot = name.lastIndexOf('.');
                this.ext = dot >= 0 ? name.substring(dot + 1) : "";
            }
        }
    }

    /**
     * Restores every field exactly as given, without touching the file system.
     */
    public OIMMsgContent(Long id, String msg_id, String local_msg_id, String session_id, String msg, String url,
                         String thumb_url, String name, long size, String ext, int w, int h, String sendFilePath) {
        this.id = id;
        this.msg_id = msg_id;
        this.local_msg_id = local_msg_id;
        this.session_id = session_id;
        this.msg = msg;
        this.url = url;
        this.thumb_url = thumb_url;
        this.name = name;
        this.size = size;
        this.ext = ext;
        this.w = w;
        this.h = h;
        this.sendFilePath = sendFilePath;
    }

    public OIMMsgContent() {
    }

    /**
     * Same content as the server sees it: text and file fields. The ids that tie it to a message
     * and the local path of a file being sent are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OIMMsgContent)) return false;
        OIMMsgContent that = (OIMMsgContent) o;
        // Primitive fields are compared first; Objects.equals treats two nulls as equal, so two
        // empty instances are equal.
        return size == that.size && w == that.w && h == that.h
                && Objects.equals(msg, that.msg) && Objects.equals(url, that.url)
                && Objects.equals(thumb_url, that.thumb_url) && Objects.equals(name, that.name)
                && Objects.equals(ext, that.ext);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects always hash alike.
        return Objects.hash(msg, url, thumb_url, name, size, ext, w, h);
    }

    @Override
    public String toString() {
        // Leaves out id, thumb_url, w, h and sendFilePath.
        return "OIMMsgContent{" +
                "msg_id='" + msg_id + '\'' +
                ", local_msg_id='" + local_msg_id + '\'' +
                ", session_id='" + session_id + '\'' +
                ", msg='" + msg + '\'' +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", size=" + size +
                ", ext='" + ext + '\'' +
                '}';
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getLocal_msg_id() {
        return local_msg_id;
    }

    public void setLocal_msg_id(String local_msg_id) {
        this.local_msg_id = local_msg_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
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

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public String getSendFilePath() {
        return sendFilePath;
    }

    public void setSendFilePath(String sendFilePath) {
        this.sendFilePath = sendFilePath;
    }
}
