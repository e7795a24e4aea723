/*
 * Runs the student's side of a one-to-one call with the teacher as a few flags plus JSON signals
 * over MQTT. Each user action updates mApplied or mCalling and publishes {action, room_num, uuid}
 * to the call topic through ZGLMqttManager. setRoomNum, and setCallTopic if the default topic is
 * not wanted, must be called before signalling. The video renderer is held here: init prepares it,
 * switchView swaps it and executeOff releases it. The package-private signal method is also the
 * path used by ZGLSmallClassCallManager.
 */
package com.pelvavex.live.util;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pelvavex.live.bean.ZGLUserBean;

import org.webrtc.SurfaceViewRenderer;

/**
 * 连麦：举手申请 / 取消、接受 / 拒绝老师邀请、挂断；信令经 MQTT 发到呼叫主题（get_config 的
 * call_server_topic，默认 rtc_server）。媒体由 WebRTC 渲染到 SurfaceViewRenderer。
 */
public class ZGLCallManager {
    /**
     * Process-wide singleton, created lazily with double-checked locking. The field is volatile,
     * so other threads see a fully built instance.
     */
    private static volatile ZGLCallManager sInstance;

    private final Context mContext;
    private SurfaceViewRenderer mRenderer;
    private OnCallConnectionListener mOnCallConnectionListener;
    private String mRoomNum;
    /**
     * Used until setCallTopic supplies the configured topic.
     */
    private String mCallTopic = "rtc_server";
    private boolean mApplied;
    private boolean mCalling;

    public interface OnCallConnectionListener {
        void onFailed();
    }

    private ZGLCallManager(Context context) {
        // Only the application context is kept, so the singleton does not hold on to the activity
        // that first asked for it.
        mContext = context.getApplicationContext();
    }

    public static ZGLCallManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ZGLCallManager.class) {
                if (sInstance == null) sInstance = new ZGLCallManager(context);
            }
        }
        return sInstance;
    }

    public void setCallTopic(String callTopic) {
        mCallTopic = callTopic;
    }

    public void setRoomNum(String roomNum) {
        mRoomNum = roomNum;
    }

    public void init(SurfaceViewRenderer renderer) {
        mRenderer = renderer;
        if (renderer != null) renderer.init();
    }

    public void setOnCallConnectionListener(OnCallConnectionListener listener) {
        mOnCallConnectionListener = listener;
    }

    /** 画面切到另一个渲染视图（横竖屏切换） */
    public void switchView(SurfaceViewRenderer renderer) {
        // Passing the renderer already in use returns early, so that renderer is not released and
        // then initialised again.
        if (renderer == mRenderer) return;
        if (mRenderer != null) mRenderer.release();
        init(renderer);
    }

    public boolean isCalling() {
        return mCalling;
    }

    public void callApply() {
        mApplied = true;
        signal("apply");
    }

    public void callHandsOff() {
        mApplied = false;
        signal("hands_off");
    }

    public void callAccept() {
        // When the MQTT link is down, no accept is sent and mCalling stays false. The listener, if
        // one is set, hears onFailed instead.
        if (!isConnectable()) {
            if (mOnCallConnectionListener != null) mOnCallConnectionListener.onFailed();
            return;
        }
        mCalling = true;
        signal("accept");
    }

    public void callRefuse() {
        mApplied = false;
        signal("refuse");
    }

    /**
     * 挂断；isSelf 为自己挂断时通知老师。
     */
    public void callOver(boolean isSelf) {
        // "over" goes out only when the user hangs up during an active call. A hang-up started by
        // the teacher, or one with no call running, just clears the flags.
        if (isSelf && mCalling) signal("over");
        mCalling = false;
        mApplied = false;
    }

    /** 离开房间：结束通话并释放渲染 */
    public void executeOff() {
        // Ends any active call with a self hang-up signal, then releases and drops the renderer,
        // so a later init can start fresh.
        callOver(true);
        if (mRenderer != null) {
            mRenderer.release();
            mRenderer = null;
        }
    }

    private boolean isConnectable() {
        return ZGLMqttManager.getInstance(mContext).isConnected();
    }

    private void signal(String action) {
        signal(action, mRoomNum, new JsonObject());
    }

    /** {action, room_num, uuid} and the fields of object, on the call topic (the small class's signals too). */
    void signal(String action, String roomNum, JsonObject object) {
        ZGLUserBean user = ZGLUserInfoHelper.getInstance().getUserInfo(mContext);
        object.addProperty("action", action);
        object.addProperty("room_num", roomNum);
        // With no stored user, an empty uuid is sent rather than skipping the signal.
        object.addProperty("uuid", user == null ? "" : user.uuid);
        // ZGLMqttManager.publish drops the message without error while disconnected.
        ZGLMqttManager.getInstance(mContext).publish(mCallTopic, object.toString());
    }
}
