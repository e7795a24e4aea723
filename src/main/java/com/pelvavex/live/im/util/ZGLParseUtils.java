package com.pelvavex.live.im.util;

import com.google.gson.Gson;

/**
 * Gson 解析。
 */
public class ZGLParseUtils {
    private static final Gson sGson = new Gson();

    /**
     * The object read from json, or null when json is empty or not of that shape.
     */
    public static <T> T parseObjectByGson(String json, Class<T> cls) {
        try {
            return sGson.fromJson(json, cls);
        } catch (Exception e) {
            ZGLLogUtils.e("ZGLParseUtils", "parseObjectByGson " + cls.getSimpleName() + " : " + e);
            return null;
        }
    }
}
