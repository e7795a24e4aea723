/*
 * Keeps the process in the foreground while playback downloads run. Starting the service posts an
 * ongoing low-importance notification and promotes the service with startForeground, and it offers
 * no binding.
 */
package com.pelvavex.live.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * 回放下载时的前台服务（常驻通知）。
 */
public class ZGLDownloadNotiService extends Service {
    private static final String CHANNEL_ID = "zgl_download";
    /**
     * A fixed notification id, so each start replaces the same notification instead of adding
     * another.
     */
    private static final int NOTIFICATION_ID = 0x2701;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. Creating one that already exists is a
        // no-op, so doing this on every start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "回放下载", NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("回放下载中")
                .setOngoing(true)
                .build();
        // Must run soon after the service is started in the foreground on newer platforms, which
        // is why it happens directly in onStartCommand.
        startForeground(NOTIFICATION_ID, notification);
        // If the system kills the process, the service is not recreated on its own.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start the service, not bind to it.
        return null;
    }
}
