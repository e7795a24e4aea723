/*
 * Produces the header set attached to each IM request: a checksum built from the app secret, a
 * fresh nonce and the current time, plus the app key and client, OS and device details. The method
 * is synchronized because every call writes the same static map.
 */
package com.pelvavex.live.im.api;

import android.content.Context;
import android.os.Build;

import com.pelvavex.live.im.util.ZGLDeviceUtils;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLSHA1;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.UUID;

class OIMCommonHeaders {

    /**
     * Overwritten with the same keys on each call, so it never grows; callers only ever receive
     * copies.
     */
    private static HashMap<String, String> sCommonHeaders = new HashMap<>();

    public static synchronized HashMap<String, String> getCommonHeaders(Context context) {
        long curTime = System.currentTimeMillis();
        String nonce = UUID.randomUUID().toString();
        String appKey = ZGLIMConstants.APP_KEY;
        String appSecret = ZGLIMConstants.APP_SECRET;
        String checksum = null;
        try {
            // The digest input is secret, nonce and millisecond time concatenated in that order,
            // e.g. S + N + T; if UTF-8 encoding is unavailable, checksum stays null.
            checksum = new ZGLSHA1().getDigestOfString((appSecret + nonce + curTime).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }
        sCommonHeaders.put("curtime", String.valueOf(curTime));
        sCommonHeaders.put("nonce", nonce);
        sCommonHeaders.put("appkey", appKey);
        sCommonHeaders.put("checksum", checksum);

        //client 版本
        sCommonHeaders.put("zgl-clientversion", "1.0.3");
        //系统类型
        sCommonHeaders.put("zgl-systemtype", "Android");
        //系统版本
        sCommonHeaders.put("zgl-systemversion", String.valueOf(Build.VERSION.RELEASE));
        //手机唯一标识符
        sCommonHeaders.put("zgl-phonekey", ZGLDeviceUtils.getUniqueId(context));
        //手机型号
        sCommonHeaders.put("zgl-phonetype", ZGLDeviceUtils.getPhoneType());
        //屏幕分辨率
        sCommonHeaders.put("zgl-resolution", ZGLDeviceUtils.getScreenWidth(context) + "x" + ZGLDeviceUtils.getScreenHeight(context));
        // Returns a copy so a later call cannot change headers already handed to a request.
        return new HashMap<>(sCommonHeaders);
    }
}
