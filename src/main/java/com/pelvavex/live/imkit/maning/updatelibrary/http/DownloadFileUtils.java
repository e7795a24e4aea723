/*
 * Downloads one URL to a file with a shared OkHttp client, set up through chained setters and
 * started by execute. Running calls are kept in a static map by URL so that cancel(url) can stop
 * them, and each call removes only its own entry when it ends. When a start offset is given and
 * the server answers 206, bytes are appended to the existing file; otherwise the file is rewritten
 * from the start. All callbacks are posted to the main looper in the order they happen.
 */
package com.pelvavex.live.imkit.maning.updatelibrary.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载（OkHttp）：按地址记下进行中的下载，可按地址取消；给了 httpRangeFrom 且服务器按 Range 回答（206）时
 * 接在已下载的部分之后写，否则从头写。回调都在主线程。
 */
public class DownloadFileUtils {
    /**
     * One client for all downloads, so connections and threads are shared; a read may wait up to
     * 60 seconds between bytes.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
    /**
     * Keyed by URL: starting the same URL again replaces the entry, so cancel then reaches only
     * the newest call.
     */
    private static final Map<String, Call> CALLS = new ConcurrentHashMap<>();
    /**
     * Posts every callback to the main thread in order, since OkHttp calls back on its own
     * threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String mUrl;
    private Object mTag;
    private String mPath;
    private long mRangeFrom;
    private Map<String, String> mHeaders = new HashMap<>();

    public static DownloadFileUtils with(Context context) {
        return new DownloadFileUtils();
    }

    public DownloadFileUtils url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadFileUtils tag(Object tag) {
        mTag = tag;
        return this;
    }

    public DownloadFileUtils headers(Map<String, String> headers) {
        // A null map keeps the current headers.
        if (headers != null) mHeaders = headers;
        return this;
    }

    /**
     * Only a value above 0 adds a Range header.
     */
    public DownloadFileUtils httpRangeFrom(long from) {
        mRangeFrom = from;
        return this;
    }

    public DownloadFileUtils downloadPath(String path) {
        mPath = path;
        return this;
    }

    /** Cancels the download of this URL (onCancel follows if it was running). */
    public static void cancel(String url) {
        if (url == null) return;
        // Removing before cancelling means a finishing call finds nothing of its own to remove;
        // OkHttp then fails the call, which ends in onCancel.
        Call call = CALLS.remove(url);
        if (call != null) call.cancel();
    }

    public void execute(final AbsFileProgressCallback callback) {
        final String url = mUrl;
        final File target = new File(mPath);
        Request.Builder builder;
        try {
            // OkHttp throws IllegalArgumentException for a malformed URL, which is reported as
            // onFailed without any request or onStart.
            builder = new Request.Builder().url(url).tag(mTag);
        } catch (IllegalArgumentException e) {
            MAIN.post(() -> callback.onFailed(url));
            return;
        }
        // Headers set with builder.header replace any earlier value of the same name.
        for (Map.Entry<String, String> header : mHeaders.entrySet()) builder.header(header.getKey(), header.getValue());
        // An offset of 1000 asks for "bytes=1000-", everything from byte 1000 to the end.
        if (mRangeFrom > 0) builder.header("Range", "bytes=" + mRangeFrom + "-");
        Call call = CLIENT.newCall(builder.build());
        // Registered before enqueue so that cancel(url) works as soon as execute returns.
        CALLS.put(url, call);
        // Posted before any result can be posted from OkHttp's thread, so onStart always runs
        // first.
        MAIN.post(() -> callback.onStart(url));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The two-argument remove drops the entry only if it still maps to this call, so a
                // newer download of the same URL stays cancellable.
                CALLS.remove(url, call);
                MAIN.post(() -> {
                    // isCanceled tells a cancel apart from a network error.
                    if (call.isCanceled()) callback.onCancel(url);
                    else callback.onFailed(url);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    // Any non-2xx code or a missing body is a failure; the finally block still
                    // removes the call and closes the response.
                    if (!response.isSuccessful() || body == null) {
                        MAIN.post(() -> callback.onFailed(url));
                        return;
                    }
                    // Appends only when a range was asked for, the server answered 206 and the
                    // file exists; a 200 carries the whole body, so the file is rewritten from
                    // byte 0.
                    boolean append = mRangeFrom > 0 && response.code() == 206 && target.exists();
                    File parent = target.getParentFile();
                    // Missing parent folders are created first, so FileOutputStream can open the
                    // target.
                    if (parent != null && !parent.exists()) parent.mkdirs();
                    // contentLength is -1 when the length is unknown, and with a range it counts
                    // only the remaining bytes.
                    final long total = body.contentLength();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target, append)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            // Each chunk, at most 8192 bytes, is posted on its own, so progress
                            // arrives as deltas.
                            final long read = n;
                            MAIN.post(() -> callback.onProgress(url, read, total, false));
                        }
                    }
                    // Both calls share one post, so nothing can run between the final progress and
                    // onSuccess.
                    MAIN.post(() -> {
                        callback.onProgress(url, 0, total, true);
                        callback.onSuccess(url, target.getAbsolutePath());
                    });
                } catch (IOException e) {
                    MAIN.post(() -> {
                        if (call.isCanceled()) callback.onCancel(url);
                        else callback.onFailed(url);
                    });
                } finally {
                    // Runs on every path after the response arrives, so the map entry and the
                    // connection are always released.
                    CALLS.remove(url, call);
                    response.close();
                }
            }
        });
    }
}
