/*
 * Flags a repeat click on the same button id within one second, keeping one shared last-click
 * record.
 */
package com.pelvavex.live.imkit.util;

import android.os.SystemClock;

/**
 * 防止按钮重复点击：同一个按钮两次点击间隔小于 1 秒时算重复。
 */
public class ButtonUtils {
    private static final long DIFF = 1000;
    private static long sLastClickTime;
    private static int sLastButtonId = -1;

    public static synchronized boolean isFastDoubleClick(int buttonId) {
        long now = SystemClock.elapsedRealtime();
        // For clicks on id 5 at 1000 and 1600 ms, the second is fast; a click on a different id in
        // between resets the record.
        boolean fast = sLastButtonId == buttonId && sLastClickTime > 0 && now - sLastClickTime < DIFF;
        sLastButtonId = buttonId;
        sLastClickTime = now;
        return fast;
    }
}
