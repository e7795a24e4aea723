package com.pelvavex.message.util;

import android.content.Context;

import com.pelvavex.live.im.util.ZGLIMConstants;

/**
 * 当前的 IM 登录：账号（前缀 + 用户编号，IM 登录时设定），退出时清除。
 */
public class LoginManager {

    /** The IM account logged in on this device, "" when none. */
    public static String getUserId(Context context) {
        return ZGLIMConstants.USER_ID == null ? "" : ZGLIMConstants.USER_ID;
    }

    /** This device is no longer logged in to the IM. */
    public static void logout(Context context) {
        ZGLIMConstants.USER_ID = null;
        ZGLIMConstants.USER_TOKEN = null;
    }
}
