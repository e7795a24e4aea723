/*
 * Stand-in for com.huawei.hms.aaid.HmsInstanceId (Huawei HMS push, not served). No push service
 * exists here: getToken issues this app's token itself (a random id kept in the app's
 * SharedPreferences until deleteToken), and fails like the SDK when no app id is configured.
 */
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    /** the SDK's code for a missing/invalid app id */
    private static final int ARGUMENTS_INVALID = 907135000;
    private final SharedPreferences prefs;

    private HmsInstanceId(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("hms_push_standin", Context.MODE_PRIVATE);
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** Blocking, like the SDK's. */
    public synchronized String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(scope)) throw new ApiException(ARGUMENTS_INVALID, "arguments invalid");
        String token = prefs.getString(appId + "/" + scope, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(appId + "/" + scope, token).commit();
        }
        return token;
    }

    /** null app id and scope: every token of this app. */
    public synchronized void deleteToken(String appId, String scope) throws ApiException {
        if (appId == null && scope == null) prefs.edit().clear().commit();
        else prefs.edit().remove(appId + "/" + scope).commit();
    }
}
