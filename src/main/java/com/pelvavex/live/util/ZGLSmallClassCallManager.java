/*
 * Keeps the student's small-class media flags and sends each action as a signal through
 * ZGLCallManager.signal, using the room in ZGLConstants.sCurRoomNum. The microphone and camera
 * flags start false and are sent again with publish. publish takes the local renderer, and
 * unpublish and switchCamera act only while it is held. Remote renderers passed to subscribe are
 * initialised but not kept, so their release is up to the caller.
 */
package com.pelvavex.live.util;

import android.content.Context;

import com.google.gson.JsonObject;

import org.webrtc.SurfaceViewRenderer;

/**
 * 小班音视频：本人的麦克风、摄像头开关，上台申请与下台，台上时发布本人的画面与声音（前后摄像头可切换），
 * 老师与其他学员画面的渲染。媒体为 WebRTC（画面渲染到 SurfaceViewRenderer），信令经 ZGLCallManager
 * 发到它的呼叫主题（房间的 MQTT）。
 */
public class ZGLSmallClassCallManager {
    private static volatile ZGLSmallClassCallManager sInstance;

    private final Context mContext;
    /**
     * Both flags start false, so a publish before any enabledAudio or enabledVideo call announces
     * audio and video as off.
     */
    private boolean mAudioEnabled;
    private boolean mVideoEnabled;
    private boolean mFrontCamera = true;
    private SurfaceViewRenderer mLocalRenderer;

    private ZGLSmallClassCallManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static ZGLSmallClassCallManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ZGLSmallClassCallManager.class) {
                if (sInstance == null) sInstance = new ZGLSmallClassCallManager(context);
            }
        }
        return sInstance;
    }

    /** 打开 / 关闭本人的麦克风 */
    public void enabledAudio(boolean enabled) {
        mAudioEnabled = enabled;
        JsonObject object = new JsonObject();
        object.addProperty("enabled", enabled);
        // The flag is stored and sent whether or not this user is publishing, so the choice also
        // applies to the next publish.
        signal("audio", object);
    }

    /** 打开 / 关闭本人的摄像头 */
    public void enabledVideo(boolean enabled) {
        mVideoEnabled = enabled;
        JsonObject object = new JsonObject();
        object.addProperty("enabled", enabled);
        signal("video", object);
    }

    /** 订阅 uuid 的画面，渲染到 renderer */
    public void subscribe(String uuid, SurfaceViewRenderer renderer) {
        // Initialised before the signal goes out, but not stored; releasing it is up to the
        // caller.
        renderer.init();
        JsonObject object = new JsonObject();
        object.addProperty("stream", uuid);
        signal("subscribe", object);
    }

    /** 申请上台（等老师同意） */
    public void stageApply() {
        signal("stage_apply", new JsonObject());
    }

    /** 自己下台 */
    public void stageOff() {
        signal("stage_off", new JsonObject());
    }

    /** 上台：本人的摄像头（前置，镜像）与麦克风发布到 renderer */
    public void publish(SurfaceViewRenderer renderer) {
        mLocalRenderer = renderer;
        // Every publish starts on the front camera with a mirrored preview, whatever the last
        // switchCamera left.
        mFrontCamera = true;
        renderer.init();
        renderer.setMirror(true);
        JsonObject object = new JsonObject();
        object.addProperty("audio", mAudioEnabled);
        object.addProperty("video", mVideoEnabled);
        signal("publish", object);
    }

    /** 下台：停止发布 */
    public void unpublish() {
        // Without a publish there is nothing to release, so no unpublish signal is sent either.
        if (mLocalRenderer == null) return;
        mLocalRenderer.release();
        mLocalRenderer = null;
        signal("unpublish", new JsonObject());
    }

    /** 摄像头打开并在发布时，前后摄像头互换（前置画面镜像） */
    public void switchCamera() {
        // Ignored unless publishing with the camera on. Each call flips the camera and sets
        // mirroring on for front and off for back.
        if (mLocalRenderer == null || !mVideoEnabled) return;
        mFrontCamera = !mFrontCamera;
        mLocalRenderer.setMirror(mFrontCamera);
        JsonObject object = new JsonObject();
        object.addProperty("front", mFrontCamera);
        signal("camera", object);
    }

    private void signal(String action, JsonObject object) {
        // The room comes from the shared ZGLConstants.sCurRoomNum, not from ZGLCallManager's own
        // room number.
        ZGLCallManager.getInstance(mContext).signal(action, ZGLConstants.sCurRoomNum, object);
    }
}
