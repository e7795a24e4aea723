/*
 * Builds the header map attached to every private-message request: fixed client identifiers,
 * device details, and a bearer token when one is set.
 */
package com.pelvavex.live.imkit.pm;

import android.content.Context;
import android.os.Build;

import com.jyall.base.util.DeviceUtils;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.im.util.ZGLIMConstants;

import java.util.HashMap;

class OKPmCommonHeaders {

    private static HashMap<String, String> sCommonHeaders = new HashMap<>();


    /**
     * Synchronized because the shared static map is refilled on each call. The caller gets a copy,
     * so adding or removing Authorization never touches the shared map, and the token is reread on
     * every request.
     */
    public static synchronized HashMap<String, String> getCommonHeaders(Context context) {
        sCommonHeaders.put("zgl-clienttype", "teacher");
        sCommonHeaders.put("zgl-clientversion", "1.0.3");
        sCommonHeaders.put("zgl-systemtype", "Android");

        sCommonHeaders.put("zgl-systemversion", String.valueOf(Build.VERSION.RELEASE));
        sCommonHeaders.put("zgl-phonekey", DeviceUtils.getUniqueId(context));
        sCommonHeaders.put("zgl-phonetype", DeviceUtils.getPhoneType());
        // Formatted as width, then "x", then height, as DeviceUtils reports them, e.g. 1080 and
        // 1920 give 1080x1920.
        sCommonHeaders.put("zgl-resolution", DeviceUtils.getScreenWidth(context) + "x" + DeviceUtils.getScreenHeight(context));
        HashMap<String, String> newHeaderMap = new HashMap<>(sCommonHeaders);
        if(!ValidateUtils.isEmpty(ZGLIMConstants.USER_TOKEN)){
            newHeaderMap.put("Authorization", "Bearer " + ZGLIMConstants.USER_TOKEN);
        } else{
            newHeaderMap.remove("Authorization");
        }
        return newHeaderMap;
    }

}
