/*
 * Two small helpers: turning a byte count into short text with a binary unit, and broadcasting a
 * file's URI so it gets scanned as media.
 */
package com.pelvavex.live.im.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * IM 工具：文件大小文字、通知媒体库。
 */
public class ZGLUtils {

    /** "512B", "1.5KB", "2.25MB", "1GB". */
    public static String getFormattedSize(long size) {
        DecimalFormat df = new DecimalFormat("0.##");
        // Below 1024 the raw count is kept, and a negative size prints as 0B.
        if (size < 1024) return Math.max(0, size) + "B";
        // Each step divides by 1024 and keeps at most two decimals, so 1536 gives 1.5KB and
        // 2359296 gives 2.25MB.
        if (size < 1024L * 1024) return df.format(size / 1024.0) + "KB";
        if (size < 1024L * 1024 * 1024) return df.format(size / 1024.0 / 1024) + "MB";
        return df.format(size / 1024.0 / 1024 / 1024) + "GB";
    }

    /** Tells the media scanner about a saved file; action null means ACTION_MEDIA_SCANNER_SCAN_FILE. */
    public static void sendBroadcast(Context context, String action, File file) {
        // Without a context or a file nothing is sent.
        if (context == null || file == null) return;
        // An empty action string is treated like null.
        Intent intent = new Intent(TextUtils.isEmpty(action) ? Intent.ACTION_MEDIA_SCANNER_SCAN_FILE : action);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }
}
