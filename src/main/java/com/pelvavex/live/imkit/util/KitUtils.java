package com.pelvavex.live.imkit.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.bean.OIMUserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 聊天界面工具：用户信息、选择文件、Uri 转本地路径。
 */
public class KitUtils {

    /** The user's info from the IM SDK's provider; null when unknown. */
    public static OIMUserInfo getUserInfo(Context context, String accid) {
        if (TextUtils.isEmpty(accid)) return null;
        return OIMSDK.getInstance().getUserInfo(accid);
    }

    /** Opens the system file picker; the Uri comes back to the fragment's onActivityResult. */
    public static void chooseFile(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(Intent.createChooser(intent, "选择文件"), requestCode);
    }

    /**
     * A local path for the Uri: the file itself for a file Uri, else a copy in the app's cache
     * (named as the document); null when it cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (Exception ignored) {
        }
        if (name != null) name = new File(name).getName();
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) name = "file_" + System.currentTimeMillis();
        File dir = new File(context.getCacheDir(), "chat_files");
        if (!dir.exists() && !dir.mkdirs()) return null;
        File out = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
