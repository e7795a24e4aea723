/*
 * Stand-in for Tencent X5's QbSdk (com.tencent.smtt.sdk; the served tbssdk needs the X5 core, which
 * it downloads at run time and which cannot run in this host): openFileReader hands the file to the
 * platform's viewer for its type (ACTION_VIEW), and tells the callback "opened" or "no reader".
 */
package com.tencent.smtt.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

public class QbSdk {
    /** 0 opened, -1 no file or no viewer for it. */
    public static int openFileReader(Context context, String filePath, HashMap<String, String> params, ValueCallback<String> callback) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            if (callback != null) callback.onReceiveValue("filepath error");
            return -1;
        }
        String name = file.getName();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (callback != null) callback.onReceiveValue("no reader");
            return -1;
        }
        if (callback != null) callback.onReceiveValue("opened");
        return 0;
    }
}
