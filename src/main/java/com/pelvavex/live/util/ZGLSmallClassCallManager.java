package com.pelvavex.live.util;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pelvavex.live.bean.ZGLUserBean;

import org.webrtc.SurfaceViewRenderer;

/**
 * 小班音视频：本人的麦克风、摄像头开关与老师画面的渲染。媒体为 WebRTC（画面渲染到
 * SurfaceViewRenderer），信令同 ZGLCallManager，经房间的 MQTT 发到呼叫主题（get_config 的
 * call_server_topic，默认 rtc_server）。
 */
public class ZGLSmallClassCallManager {
    private static volatile ZGLSmallClassCallManager sInstance;

    private final Context mContext;
    private String mCallTopic = "rtc_server";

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

    public void setCallTopic(String callTopic) {
        mCallTopic = callTopic;
    }

    /** 打开 / 关闭本人的麦克风 */
    public void enabledAudio(boolean enabled) {
        JsonObject object = signal("audio");
        object.addProperty("enabled", enabled);
        publish(object);
    }

    /** 打开 / 关闭本人的摄像头 */
    public void enabledVideo(boolean enabled) {
        JsonObject object = signal("video");
        object.addProperty("enabled", enabled);
        publish(object);
    }

    /** 订阅 uuid 的画面，渲染到 renderer */
    public void subscribe(String uuid, SurfaceViewRenderer renderer) {
        renderer.init();
        JsonObject object = signal("subscribe");
        object.addProperty("stream", uuid);
        publish(object);
    }

    private JsonObject signal(String action) {
        ZGLUserBean user = ZGLUserInfoHelper.getInstance().getUserInfo(mContext);
        JsonObject object = new JsonObject();
        object.addProperty("action", action);
        object.addProperty("room_num", ZGLConstants.sCurRoomNum);
        object.addProperty("uuid", user == null ? "" : user.uuid);
        return object;
    }

    private void publish(JsonObject object) {
        ZGLMqttManager.getInstance(mContext).publish(mCallTopic, object.toString());
    }
}
