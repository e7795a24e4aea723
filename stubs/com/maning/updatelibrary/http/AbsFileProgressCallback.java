/* Stand-in for the update library's AbsFileProgressCallback (com.maning.updatelibrary.http, not served): the stages of one download, told on the main thread. */
package com.maning.updatelibrary.http;

public abstract class AbsFileProgressCallback {
    public abstract void onSuccess(String path);

    public abstract void onProgress(long bytesRead, long contentLength, boolean done);

    public abstract void onFailed(String msg);

    public abstract void onStart();

    public abstract void onCancel();
}
