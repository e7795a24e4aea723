package com.pelvavex.live.util;

import android.app.Activity;
import android.content.Intent;

import com.pelvavex.live.bean.ZGLEnumVideoType;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry of the live module: opens the live room host for one room (a live class, a small class or
 * a playback) as the given viewer. Built as
 * {@code with(activity, nickname, uid, pwd, type).hook(..).extensions(..).quitCallback(..).lastPlaybackTimeSeconds(..).start()}.
 * The host screen reads the room from the intent extras below.
 */
public class PelvavexLiveSDK {
    /** The live room's host activity. */
    static final String HOST = "com.pelvavex.live.biz.ZGLLiveActivity";

    private final Activity activity;
    private final String nickname;
    private final String uid;
    private final String pwd;
    private final ZGLEnumVideoType type;
    private String hook = "";
    private Map<String, String> extensions;
    private OnQuitCallback quitCallback;
    private long lastPlaybackTimeSeconds;

    private PelvavexLiveSDK(Activity activity, String nickname, String uid, String pwd, ZGLEnumVideoType type) {
        this.activity = activity;
        this.nickname = nickname;
        this.uid = uid;
        this.pwd = pwd;
        this.type = type;
    }

    /**
     * @param pwd the room's code or sign (live) or the recording's token (playback)
     */
    public static PelvavexLiveSDK with(Activity activity, String nickname, String uid, String pwd, ZGLEnumVideoType type) {
        return new PelvavexLiveSDK(activity, nickname, uid, pwd, type);
    }

    public PelvavexLiveSDK hook(String hook) {
        this.hook = hook;
        return this;
    }

    /** Extra form fields sent with the room's requests; null for none. */
    public PelvavexLiveSDK extensions(Map<String, String> extensions) {
        this.extensions = extensions;
        return this;
    }

    public PelvavexLiveSDK quitCallback(OnQuitCallback quitCallback) {
        this.quitCallback = quitCallback;
        return this;
    }

    /** Where a playback starts, in seconds. */
    public PelvavexLiveSDK lastPlaybackTimeSeconds(long seconds) {
        this.lastPlaybackTimeSeconds = seconds;
        return this;
    }


    /** Opens the room. */
    public void start() {
        Intent intent = new Intent().setClassName(activity, HOST)
                .putExtra("intent_type", type)
                .putExtra("intent_pwd", pwd)
                .putExtra("intent_uid", uid)
                .putExtra("intent_nickname", nickname)
                .putExtra("intent_lasttime", lastPlaybackTimeSeconds)
                .putExtra("intent_hook", hook);
        if (extensions != null) {
            ZGLSerializableMap map = new ZGLSerializableMap();
            map.setMap(new HashMap<>(extensions));
            intent.putExtra("intent_extensions", map);
        }
        activity.startActivity(intent);
    }

    /** Told when the viewer leaves the room. */
    public interface OnQuitCallback {
        void onLiveCallback(String code);

        void onPlaybackCallback(String code, long recentlyWatchSeconds, long maxWatchSeconds, long totalSeconds);
    }
}
