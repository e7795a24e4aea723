/*
 * Stand-in for the update library's DownloadFileUtils (com.maning.updatelibrary.http, not served):
 * downloads one URL to a file with OkHttp 3 (into a ".tmp" file, renamed when complete), reports
 * start, progress, success, failure or cancel on the main thread, and keeps the running calls by URL
 * so they can be cancelled. A call runs until its end (success, failure or cancel) is reported. A
 * new download of a URL still running replaces it: the old call is cancelled and reports nothing,
 * and one writer at a time holds a target file, so the cancelled one lets go of the part file (and
 * renames nothing) before the new one writes it.
 */
package com.maning.updatelibrary.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadFileUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
    private static final Map<String, Call> CALLS = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<Call> REPLACED = ConcurrentHashMap.newKeySet();
    private static final Map<String, Object> WRITING = new ConcurrentHashMap<>();

    private String mPath;
    private String mUrl;
    private Object mTag;

    private DownloadFileUtils() {
    }

    public static DownloadFileUtils with(Context context) {
        return new DownloadFileUtils();
    }

    public DownloadFileUtils downloadPath(String path) {
        mPath = path;
        return this;
    }

    public DownloadFileUtils url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadFileUtils tag(Object tag) {
        mTag = tag;
        return this;
    }

    public static void cancelAll() {
        for (Call call : CALLS.values()) call.cancel();
        CALLS.clear();
    }

    /** Cancels and forgets the downloads of these URLs. */
    public static void removeKeyFromCallMap(List<String> urls) {
        if (urls == null) return;
        for (String url : urls) {
            Call call = CALLS.remove(url);
            if (call != null) call.cancel();
        }
    }

    public void execute(final AbsFileProgressCallback callback) {
        final String url = mUrl;
        final File target = new File(mPath);
        Request request;
        try {
            request = new Request.Builder().url(url).tag(mTag).build();
        } catch (IllegalArgumentException e) {
            MAIN.post(() -> callback.onFailed("bad url: " + url));
            return;
        }
        Call call = CLIENT.newCall(request);
        Call old = CALLS.put(url, call);
        if (old != null && REPLACED.add(old)) old.cancel();
        MAIN.post(callback::onStart);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(url, call, callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        final int code = response.code();
                        end(url, call, () -> callback.onFailed("HTTP " + code));
                        return;
                    }
                    File parent = target.getParentFile();
                    if (parent != null && !parent.exists()) parent.mkdirs();
                    File tmp = new File(target.getPath() + ".tmp");
                    final long total = body.contentLength();
                    long read = 0;
                    synchronized (WRITING.computeIfAbsent(target.getPath(), p -> new Object())) {
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = in.read(buf)) != -1) {
                                out.write(buf, 0, n);
                                read += n;
                                final long done = read;
                                MAIN.post(() -> callback.onProgress(done, total, false));
                            }
                        }
                        if (call.isCanceled()) throw new IOException("Canceled");
                        if (target.exists()) target.delete();
                        if (!tmp.renameTo(target)) throw new IOException("cannot rename " + tmp);
                    }
                    final long done = read;
                    end(url, call, () -> {
                        callback.onProgress(done, total, true);
                        callback.onSuccess(target.getAbsolutePath());
                    });
                } catch (IOException e) {
                    failed(url, call, callback, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    /** A call that broke off: cancelled, or failed with the error's message. */
    private static void failed(String url, Call call, AbsFileProgressCallback callback, IOException e) {
        if (call.isCanceled()) end(url, call, callback::onCancel);
        else end(url, call, () -> callback.onFailed(String.valueOf(e.getMessage())));
    }

    /** Ends a call on the main thread with its report, unless a new download of its URL replaced it. */
    private static void end(String url, Call call, Runnable report) {
        MAIN.post(() -> {
            CALLS.remove(url, call);
            if (!REPLACED.remove(call)) report.run();
        });
    }
}
