/*
 * Reacts to a broadcast chat message by posting it on EventBus and, while the app runs in the
 * background, showing a system notification. The OIMMsg comes from the "message" extra, and the
 * sender is looked up through OIMSDK. A PushNotificationMessage is filled with name, ID, avatar,
 * preview text and notification ID, and NotificationUtils then shows it. With an avatar URL the
 * notification waits for Glide to load the picture; without one it uses the app icon straight
 * away.
 */
package com.pelvavex.live.imkit.receiver;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgTypeEnum;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.im.receiver.OIMNewMsgReceiver;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.imkit.bean.PushNotificationMessage;
import com.pelvavex.live.imkit.util.NotificationUtils;

import java.util.Random;

/**
 * 子类实现 OIMNewMsgReceiver
 *
 */
public class OIMNewMsgReceiverImpl extends OIMNewMsgReceiver {

    private static final String TAG = OIMNewMsgReceiverImpl.class.getSimpleName();

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        ZGLLogUtils.e(TAG, "onReceive " + intent.toString());
        final OIMMsg oimMsg = (OIMMsg) intent.getSerializableExtra("message");
        if (oimMsg != null && oimMsg.getBody() != null) {
            // Event 1800 goes out for every message with a body, before the foreground check, so
            // it is posted whatever the app state.
            EventBusUtil.sendEvent(new EventBusCenter<OIMMsg>(1800, oimMsg));
            //若程序正在前台展示则直接返回
            if(!CommonUtils.isBackgroundRunning(context)){
                return;
            }
            ZGLLogUtils.e(TAG, "isBackgroundRunning");
            // A sender unknown to OIMSDK, or the current user as sender, produces no notification.
            OIMUserInfo fromUser = OIMSDK.getInstance().getUserInfo(oimMsg.getBody().getMsg_from());
            if (fromUser != null) {
                if(fromUser.getUser_id().equals(ZGLIMConstants.USER_ID)){
                    return;
                }
                final PushNotificationMessage pushNotificationMessage = new PushNotificationMessage();
                if(!ValidateUtils.isEmpty(fromUser.getRemark())){
                    pushNotificationMessage.setSenderName(fromUser.getRemark());
                }else {
                    pushNotificationMessage.setSenderName(fromUser.getName());
                }
                pushNotificationMessage.setSenderId(fromUser.getUser_id());
                pushNotificationMessage.setSenderPortrait(fromUser.getAvatar());
                pushNotificationMessage.setPushTitle("聊天消息");
                // The mobile's hashCode gives the same notification ID for every message from one
                // sender. Without a mobile the ID is random in 0 to 999 and can differ each time.
                if(!ValidateUtils.isEmpty(fromUser.getMobile())){
                    pushNotificationMessage.setPushId(fromUser.getMobile().hashCode());
                }else {
                    pushNotificationMessage.setPushId(new Random().nextInt(1000));
                }
                pushNotificationMessage.setPushData(oimMsg.getBody().getSend_time());
                String content = null;
                // The preview is the message text for text messages, a fixed label for images and
                // files, and null for any other type.
                if(oimMsg.getBody().getMsg_type() == OIMMsgTypeEnum.TEXT.getType()){
                    if(oimMsg.getBody() != null && oimMsg.getBody().msg != null){
                        content = oimMsg.getBody().msg.getMsg();
                    }
                }else if(oimMsg.getBody().getMsg_type() == OIMMsgTypeEnum.IMAGE.getType()){
                    content = "[图片]";
                }else if(oimMsg.getBody().getMsg_type() == OIMMsgTypeEnum.FILE.getType()){
                    content = "[文件]";
                }
                pushNotificationMessage.setPushContent(content);
                if(!ValidateUtils.isEmpty(pushNotificationMessage.getSenderPortrait())){
                    // Only onResourceReady sends the notification, so it appears after the 50 by
                    // 50 bitmap loads, and not at all if no bitmap is delivered.
                    Glide.with(context).asBitmap().override(50,50).load(pushNotificationMessage.getSenderPortrait()).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            pushNotificationMessage.setUserImg(resource);
                            NotificationUtils.sendNotification(context, pushNotificationMessage);
                        }
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

                }else {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),context.getApplicationInfo().icon);
                    pushNotificationMessage.setUserImg(bitmap);
                    NotificationUtils.sendNotification(context, pushNotificationMessage);

                }
            }
        }

    }


}
