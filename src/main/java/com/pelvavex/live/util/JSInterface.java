/*
 * Lets a web page close the activity that hosts it: close() is called from JavaScript on a WebView
 * thread, so finish is posted to the activity's UI thread.
 */
package com.pelvavex.live.util;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * 售卖 H5 页的 JS 接口（androidJS）：页面要求关闭时结束本页。
 */
public class JSInterface {
    private final Activity mActivity;

    public JSInterface(Activity activity) {
        mActivity = activity;
    }

    @JavascriptInterface
    public void close() {
        mActivity.runOnUiThread(mActivity::finish);
    }
}
