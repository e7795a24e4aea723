/*
 * Posts a heads-up notification for an incoming chat push and clears this app's notifications.
 * sendNotification reads the message, builds a broadcast PendingIntent carrying it, has
 * createNotification assemble the Notification, registers the channel on API 26 and above, and
 * posts under the message's push id, so a later push with the same id replaces the earlier one.
 * The shared static timestamp mutes notifications that arrive in quick bursts.
 */
package com.pelvavex.live.imkit.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.pelvavex.live.imkit.bean.PushNotificationMessage;

public class NotificationUtils {
	private static final String TAG = "RongNotificationInterface";
	/**
	 * Updated only when a notification plays sound, so silenced ones don't extend the quiet
	 * window: pushes at 0 ms and 2000 ms give sound then silence, and one at 3500 ms sounds again.
	 */
	private static long lastNotificationTimestamp;// 上一条提示消息发出的时间
	private static int NOTIFICATION_ID = 1000;

	/**
	 * 声音类型
	 * 
	 */
	public static enum SoundType {
		DEFAULT(0), SILENT(1), VOIP(2);

		int value;

		SoundType(int value) {
			this.value = value;
		}
	}

	public static void sendNotification(Context context, PushNotificationMessage message) {
		sendNotification(context, message, 0);
	}

	/**
	 * Only a notiType of zero or less posts anything; positive values return without effect.
	 */
	public static void sendNotification(Context context, PushNotificationMessage message, int notiType) {

		SoundType soundType = NotificationUtils.SoundType.DEFAULT;

		long now = System.currentTimeMillis();
		if (now - lastNotificationTimestamp < 3000) {
			soundType = NotificationUtils.SoundType.SILENT;
		} else {
			lastNotificationTimestamp = now;
		}


		// 发送者名字为空时显示App名字
		String title = message.getSenderName();

		if (TextUtils.isEmpty(title)) {
			title = (String) context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
		}
		String content = message.getPushContent(); // 推送消息显示消息的内容

		int notificationId = message.getPushId();

		// 获取 NotificationManager
		NotificationManager notificationManager;

		if (notiType <= 0) {
			PendingIntent pendingIntent;

			// The push id is the request code, so FLAG_UPDATE_CURRENT only replaces the extras
			// of the PendingIntent belonging to that same id.
			pendingIntent = createPendingIntent(context, message, notificationId);


			Notification notification = createNotification(context, title, message.getUserImg(), pendingIntent, content, soundType);
			notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// The channel id must match the one createNotification sets on the builder. Recreating
			// an existing channel does not change its sound or importance, so the sound the
			// channel got on its first creation stays.
			if (android.os.Build.VERSION.SDK_INT >= 26) {
				NotificationChannel channel = new NotificationChannel("rc_notification_id", "聊天消息", NotificationManager.IMPORTANCE_HIGH);
				channel.enableLights(true);
				channel.setLightColor(Color.GREEN);
				if (notification.sound != null) {
					channel.setSound(notification.sound, null);
				}

				notificationManager.createNotificationChannel(channel);
			}
			notificationManager.notify(notificationId, notification);
		}
	}

	/**
	 * Cancels every notification this app has posted, not only push ones, and swallows any
	 * exception; removeAllPushNotification does the same without the catch.
	 */
	public static void removeAllNotification(Context context) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		try {
			notificationManager.cancelAll();
		} catch (Exception e) {

		}

	}

	/**
	 * 删除所有推送的通知
	 */
	public static void removeAllPushNotification(Context context) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		manager.cancelAll();
	}

	public static void removeNotification(Context context, int notificationId) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		manager.cancel(notificationId);
	}

	private static PendingIntent createPendingIntent(Context context, PushNotificationMessage message, int request_code) {
		Intent intent;
		PendingIntent pendingIntent;

		// The message travels as an extra, and setPackage limits delivery to receivers inside this
		// app.
		intent = new Intent();
		intent.setAction("com.pelvavex.im.INTERNAL_NOTI_CLICK");
		intent.putExtra("message", message);

			intent.setPackage(context.getPackageName());

		pendingIntent = PendingIntent.getBroadcast(context, request_code, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		return pendingIntent;
	}

	public static Notification createNotification(Context context, String title, Bitmap largeIcon, PendingIntent pendingIntent, String content,
			SoundType soundType) {

		if (TextUtils.isEmpty(content)) {
			content = "新的未读消息";
		}

		boolean isNewStyle = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

		// -1 equals DEFAULT_ALL, turning on default sound, vibration and lights; the SILENT case
		// replaces it with 0 further down.
		int defaults = -1;
		Uri soundUri = null;
		// getIdentifier returns 0 when the mipmap is absent, so the app icon is used then, and
		// also below Lollipop.
		int mipmapId = context.getResources().getIdentifier("message_icon", "mipmap", context.getPackageName());
		int smallIcon = mipmapId > 0 && isNewStyle ? mipmapId : context.getApplicationInfo().icon;
		// VOIP uses the ringtone, DEFAULT the notification sound, and SILENT leaves the URI null.
		if (soundType.equals(SoundType.VOIP)) {
			// Set Notification Local Sound Path.
			soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
		} else if (!soundType.equals(SoundType.SILENT)) {
			// Set Notification Local Sound Path.
			soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		}

		Notification notification = null;
		Notification.Builder mBuilder;

		mBuilder = new Notification.Builder(context);
		mBuilder.setLargeIcon(largeIcon);
		if (!soundType.equals(SoundType.SILENT)) {
			// Timings are in milliseconds, alternating off and on: wait 0, buzz 200, pause 250,
			// buzz 200.
			mBuilder.setVibrate(new long[] { 0, 200, 250, 200 });
		}
		mBuilder.setSmallIcon(smallIcon);
		mBuilder.setTicker("");
		mBuilder.setWhen(System.currentTimeMillis());
		mBuilder.setContentTitle(title);
		mBuilder.setContentText(content);
		mBuilder.setContentIntent(pendingIntent);
		mBuilder.setLights(Color.GREEN, 3000, 3000);
		mBuilder.setAutoCancel(true);
		if (android.os.Build.VERSION.SDK_INT >= 26) {
			mBuilder.setChannelId("rc_notification_id");
		}
		mBuilder.setSound(soundUri);
		mBuilder.setPriority(Notification.PRIORITY_MAX);
		mBuilder.setDefaults(soundType.equals(SoundType.SILENT) ? 0 : defaults);
		notification = mBuilder.build();

		// FLAG_SHOW_LIGHTS is added to the flags the builder set.
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;

		return notification;
	}
}
