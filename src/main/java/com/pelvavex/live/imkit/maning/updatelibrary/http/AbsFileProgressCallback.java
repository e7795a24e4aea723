/*
 * Callbacks for one file download, each keyed by the download's URL so a single callback can serve
 * several downloads. DownloadFileUtils calls onStart first, then onProgress per chunk, then either
 * onSuccess after a final onProgress with done set, or onFailed, or onCancel.
 */
package com.pelvavex.live.imkit.maning.updatelibrary.http;

/**
 * 一个文件下载的各阶段（主线程回调），都带下载地址。onProgress 的 bytesRead 为本次读到的字节数。
 */
public abstract class AbsFileProgressCallback {
    public abstract void onStart(String url);

    /**
     * bytesRead is per chunk, not a running total, so the caller must sum it; contentLength is -1
     * when the server sends none, and the final call has done true and bytesRead 0.
     */
    public abstract void onProgress(String url, long bytesRead, long contentLength, boolean done);

    /**
     * path is the absolute path of the written file.
     */
    public abstract void onSuccess(String url, String path);

    public abstract void onFailed(String url);

    public abstract void onCancel(String url);
}
