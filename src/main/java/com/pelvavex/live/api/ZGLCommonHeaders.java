/*
 * Builds the header map sent with API requests. Device and client fields are rewritten into a
 * shared static map on each call, under the class lock. A per-call copy then gets a bearer token
 * if a user is logged in.
 */
package com.pelvavex.live.api;

import android.content.Context;
import android.os.Build;

import com.jyall.base.util.DeviceUtils;
import com.pelvavex.live.bean.ZGLUserBean;
import com.pelvavex.live.util.ZGLUserInfoHelper;

import java.util.HashMap;

class ZGLCommonHeaders {
    private static HashMap<String, String> sCommonHeaders = new HashMap<>();

    public static synchronized HashMap<String, String> getCommonHeaders(Context context){
        sCommonHeaders.put("zgl-clienttype", "ZgLiveStudent");
        sCommonHeaders.put("zgl-clientversion", "2.7.0");
        sCommonHeaders.put("zgl-systemtype", "Android");
        sCommonHeaders.put("zgl-systemversion", String.valueOf(Build.VERSION.RELEASE));
        sCommonHeaders.put("zgl-phonekey", DeviceUtils.getUniqueId(context));
        sCommonHeaders.put("zgl-phonetype", DeviceUtils.getPhoneType());
        int width = DeviceUtils.getScreenWidth(context);
        int height = DeviceUtils.getScreenHeight(context);
        // A screen 1080 wide and 1920 high gives "1080x1920".
        sCommonHeaders.put("zgl-resolution", width + "x" + height);

        // Copying keeps the per-user Authorization entry out of the shared map, so callers can
        // change the returned map freely.
        HashMap<String, String> map = new HashMap<>(sCommonHeaders);
        if (ZGLUserInfoHelper.getInstance().isLogin()){
            ZGLUserBean userBean = ZGLUserInfoHelper.getInstance().getUserInfo(context);
            map.put("Authorization", "Bearer " + userBean.access_token);
        } else {
            map.remove("Authorization");
        }

        return map;
    }
}
