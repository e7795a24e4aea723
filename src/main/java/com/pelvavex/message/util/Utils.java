/*
 * Logs out by destroying the OIMSDK instance first, then calling LoginManager.logout with the
 * context.
 */
package com.pelvavex.message.util;

import android.content.Context;

import com.pelvavex.live.im.OIMSDK;

public class Utils {


    public static void logout(final Context context) {

        OIMSDK.getInstance().destroy();

        LoginManager.logout(context);
    }
}
