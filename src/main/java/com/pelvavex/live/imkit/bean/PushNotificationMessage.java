/*
 * Carries the data for one local notification about a new message and can pass it through a
 * Parcel, for example as a click intent's extra. The strings and the id are written and read in
 * one fixed order, while the avatar bitmap is kept only in memory.
 */
package com.pelvavex.live.imkit.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 本地通知的新消息：发送者、标题、内容、附加数据（发送时间）、通知 id。The avatar bitmap is only
 * used to build the notification and is not written to the parcel of the click intent.
 */
public class PushNotificationMessage implements Parcelable {
    private String senderId;
    private String senderName;
    private String senderPortrait;
    private String pushTitle;
    private String pushContent;
    private String pushData;
    private int pushId;
    /**
     * Not parcelled, so a copy rebuilt from a parcel has a null userImg.
     */
    private Bitmap userImg;

    /**
     * For building a message with setters before it is shown.
     */
    public PushNotificationMessage() {
    }

    /**
     * Reads six strings and then the int in exactly the order writeToParcel writes them; changing
     * one side without the other puts values into the wrong fields.
     */
    protected PushNotificationMessage(Parcel in) {
        senderId = in.readString();
        senderName = in.readString();
        senderPortrait = in.readString();
        pushTitle = in.readString();
        pushContent = in.readString();
        pushData = in.readString();
        pushId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(senderId);
        dest.writeString(senderName);
        dest.writeString(senderPortrait);
        dest.writeString(pushTitle);
        dest.writeString(pushContent);
        dest.writeString(pushData);
        // pushId is written last, matching the read order.
        dest.writeInt(pushId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild objects and arrays from a parcel.
     */
    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel in) {
            return new PushNotificationMessage(in);
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderPortrait() {
        return senderPortrait;
    }

    public void setSenderPortrait(String senderPortrait) {
        this.senderPortrait = senderPortrait;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }

    public int getPushId() {
        return pushId;
    }

    public void setPushId(int pushId) {
        this.pushId = pushId;
    }

    public Bitmap getUserImg() {
        return userImg;
    }

    public void setUserImg(Bitmap userImg) {
        this.userImg = userImg;
    }
}
