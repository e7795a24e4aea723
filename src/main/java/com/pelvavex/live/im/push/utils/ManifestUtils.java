/*
 * Reads a string value from the application's manifest meta-data by key, and logs when that value
 * is missing or empty.
 */
package com.pelvavex.live.im.push.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.pelvavex.live.im.util.ZGLLogUtils;

/**
 * 查询AndroidManifest.xml中配置信息
 */
public class ManifestUtils {

    private static final String TAG = ManifestUtils.class.getSimpleName();

    public static String getMetaValue(Context context,String key){
        String value = null;
        // Any failure, such as the package lookup failing or the app having no meta-data bundle,
        // is caught and printed, and null is returned.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            value = info.metaData.getString(key);
            if (TextUtils.isEmpty(value)){
                ZGLLogUtils.e(TAG, String.format("AndroidManifest查询不到当前%s,请检查是否配置", key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
