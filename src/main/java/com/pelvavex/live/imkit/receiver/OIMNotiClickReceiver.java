/*
 * Handles a tap on a chat notification. It brings the app's task to the front, then opens a
 * private chat with the sender of the PushNotificationMessage in the "message" extra. Finally it
 * removes that notification by its push ID. setTopApp asks isRunningForeground first and skips the
 * move when the app is already in front.
 */
package com.pelvavex.live.imkit.receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.bean.OIMSendTypeEnum;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.im.receiver.OIMNewMsgReceiver;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.imkit.bean.PushNotificationMessage;
import com.pelvavex.live.imkit.util.NotificationUtils;

import java.util.List;

/**
 * 子类实现 OIMNewMsgReceiver
 *
 */
public class OIMNotiClickReceiver extends OIMNewMsgReceiver {

    private static final String TAG = OIMNotiClickReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        ZGLLogUtils.e(TAG, "onReceive");
        if (intent == null) {
            return;
        }
        // Runs before the message checks, so the app comes forward even when the extra is missing
        // or the sender is unknown.
        setTopApp(context);
        PushNotificationMessage message = intent.getParcelableExtra("message");//点击推送，获得推送消息
        if (message != null) {
            OIMUserInfo userInfo = OIMSDK.getInstance().getUserInfo(message.getSenderId());
            if (userInfo != null) {
                String userName;
                if(!ValidateUtils.isEmpty(userInfo.getRemark())){
                    userName = userInfo.getRemark();
                }else {
                    userName = userInfo.getName();
                }
                // The chat title prefers the remark over the name, the same order used when the
                // notification was built.
                OIMSDK.getInstance().startChat(context, OIMSendTypeEnum.PRIVATE, userInfo.getUser_id(), userName, 0L);
                // The notification is removed only after a chat opens; an unknown sender leaves it
                // in place.
                NotificationUtils.removeNotification(context,message.getPushId());
            }
        }


    }
    //把应用程序调到前面
    public static void setTopApp(Context context) {
        if (isRunningForeground(context)) {
            return;
        }
        //获取ActivityManager
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        //获得当前运行的task
        List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(100);
        // Walks up to 100 running tasks and moves the first one whose top activity belongs to this
        // package; if none matches, nothing changes.
        for (ActivityManager.RunningTaskInfo rti : taskList) {
            //找到当前应用的task，并启动task的栈顶activity，达到程序切换到前台
            if (rti.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(rti.id, 0);
                return;
            }
        }
    }
    public static boolean isRunningForeground(Context mContext) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();//获取所有运行的App进程
        // True only when a process named like the app's process has foreground importance; any
        // lower importance counts as not in front.
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            //找到当前App的进程并判断是否处于前台
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcessInfo.processName.equals(mContext.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

}
