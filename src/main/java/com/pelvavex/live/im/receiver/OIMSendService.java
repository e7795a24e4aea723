/*
 * Started service that reads a local path from the "local_path" extra of its start intent and
 * stops itself when the path is missing or empty. Binding is not supported, since onBind returns
 * null.
 */
package com.pelvavex.live.im.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.pelvavex.live.im.util.ZGLLogUtils;

public class OIMSendService extends Service {

    private static final String TAG = OIMSendService.class.getSimpleName();

    public static final String INTENT_LOCAL_PATH = "local_path";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ZGLLogUtils.e(TAG, "onStartCommand()---------");
        // 服务被系统重启时 intent 可能为 null
        String localPath = intent == null ? null : intent.getStringExtra(INTENT_LOCAL_PATH);
        if (TextUtils.isEmpty(localPath)) {
            ZGLLogUtils.e(TAG, "onStartCommand() localPath empty");
            stopSelf();
        }
        // The base class result is sticky on current targets, which is why a restart can deliver
        // the null intent handled above.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ZGLLogUtils.e(TAG, "onCreate()---------");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZGLLogUtils.e(TAG, "onDestroy()---------");
    }
}
