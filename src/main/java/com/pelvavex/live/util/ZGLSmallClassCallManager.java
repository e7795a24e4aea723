package com.pelvavex.live.util;

import android.content.Context;

import com.google.gson.JsonObject;

import org.webrtc.SurfaceViewRenderer;

/**
 * 小班音视频：本人的麦克风、摄像头开关与老师画面的渲染。媒体为 WebRTC（画面渲染到
 * SurfaceViewRenderer），信令经 ZGLCallManager 发到它的呼叫主题（房间的 MQTT）。
 */
public class ZGLSmallClassCallManager {
    private static volatile ZGLSmallClassCallManager sInstance;

    private final Context mContext;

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
        JsonObject object = new JsonObject();
        object.addProperty("enabled", enabled);
        signal("audio", object);
    }

    /** 打开 / 关闭本人的摄像头 */
    public void enabledVideo(boolean enabled) {
        JsonObject object = new JsonObject();
        object.addProperty("enabled", enabled);
        signal("video", object);
    }

    /** 订阅 uuid 的画面，渲染到 renderer */
    public void subscribe(String uuid, SurfaceViewRenderer renderer) {
        renderer.init();
        JsonObject object = new JsonObject();
        object.addProperty("stream", uuid);
        signal("subscribe", object);
    }

    private void signal(String action, JsonObject object) {
        ZGLCallManager.getInstance(mContext).signal(action, ZGLConstants.sCurRoomNum, object);
    }
}
