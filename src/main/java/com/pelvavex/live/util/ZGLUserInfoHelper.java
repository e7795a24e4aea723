/*
 * Keeps the logged-in live user in one process-wide instance and mirrors it as JSON in private
 * SharedPreferences. setUserInfo writes both copies. getUserInfo loads the stored copy only when
 * memory is empty, while isLogin and getToken read memory alone, so they see a stored user only
 * after a get or set in this process. All methods share the instance's lock.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pelvavex.live.bean.ZGLUserBean;

/**
 * 直播登录用户：内存中一份，另存 SharedPreferences，下次启动仍可读到（Bearer token）。
 */
public class ZGLUserInfoHelper {
    private static final String SP_NAME = "zgl_live_user";
    private static final String KEY_USER = "user";
    private static final ZGLUserInfoHelper INSTANCE = new ZGLUserInfoHelper();

    private ZGLUserBean mUserBean;

    private ZGLUserInfoHelper() {
    }

    public static ZGLUserInfoHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserInfo(Context context, ZGLUserBean userBean) {
        mUserBean = userBean;
        // Memory is updated even without a context; only the stored copy is skipped.
        if (context == null) return;
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        if (userBean == null) {
            editor.remove(KEY_USER);
        } else {
            editor.putString(KEY_USER, ZGLParseUtils.parseToJson(userBean));
        }
        // apply writes asynchronously, and the memory copy already holds the new value.
        editor.apply();
    }

    /**
     * The user in memory, else the one stored; null when none.
     */
    public synchronized ZGLUserBean getUserInfo(Context context) {
        if (mUserBean == null && context != null) {
            String json = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_USER, null);
            if (!TextUtils.isEmpty(json)) {
                // Once a user is loaded, the stored JSON is not read again.
                mUserBean = ZGLParseUtils.parseObjectByGson(json, ZGLUserBean.class);
            }
        }
        return mUserBean;
    }

    /**
     * A user with a token has been set or read in this process.
     */
    public synchronized boolean isLogin() {
        return mUserBean != null && !TextUtils.isEmpty(mUserBean.access_token);
    }

    public synchronized String getToken() {
        return mUserBean == null ? null : mUserBean.access_token;
    }
}
