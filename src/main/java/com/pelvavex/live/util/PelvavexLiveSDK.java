/*
 * Builds and launches a live room, small class or playback screen. with() takes the required
 * identity, credential and video type, and the chained setters add optional values. start() then
 * copies the quit callback and phone into ZGLConstants statics, records the application and
 * calling activity here, and packs everything into an Intent for ZGLLiveActivity. Each start()
 * overwrites that shared static state, so the most recent launch wins.
 */
package com.pelvavex.live.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.biz.ZGLLiveActivity;

import java.util.Map;

/**
 * 直播 SDK 入口：PelvavexLiveSDK.with(...).hook(..).extensions(..).quitCallback(..).start()
 * 进入直播间 / 小班课 / 回放（ZGLLiveActivity）。
 */
public class PelvavexLiveSDK {
    /**
     * Filled from the calling activity on every start(), so it is null until the first launch.
     */
    public static Application mApplication;
    /** 发起进入的页面，悬浮窗回到房间时用它重新进入 */
    public static Activity mIntentActivity;
    public static OnJumpMiniProgramListener sOnJumpMiniProgramListener;

    private final Activity mActivity;
    private final String mNickname;
    private final String mUid;
    private final String mPwd;
    private final ZGLEnumVideoType mType;
    private String mHook;
    private String mPhone;
    private Map<String, String> mExtensions;
    private OnQuitCallback mQuitCallback;
    /**
     * Stays 0 unless lastPlaybackTimeSeconds is called, and 0 is still written to the intent.
     */
    private long mLastPlaybackTimeSeconds;

    private PelvavexLiveSDK(Activity activity, String nickname, String uid, String pwd, ZGLEnumVideoType type) {
        mActivity = activity;
        mNickname = nickname;
        mUid = uid;
        mPwd = pwd;
        mType = type;
    }

    /**
     * @param pwd 房间口令、房间 token 或回放 token
     */
    public static PelvavexLiveSDK with(Activity activity, String nickname, String uid, String pwd, ZGLEnumVideoType type) {
        return new PelvavexLiveSDK(activity, nickname, uid, pwd, type);
    }

    public PelvavexLiveSDK hook(String hook) {
        mHook = hook;
        return this;
    }

    public PelvavexLiveSDK phone(String phone) {
        mPhone = phone;
        return this;
    }

    public PelvavexLiveSDK extensions(Map<String, String> extensions) {
        mExtensions = extensions;
        return this;
    }

    public PelvavexLiveSDK quitCallback(OnQuitCallback quitCallback) {
        mQuitCallback = quitCallback;
        return this;
    }

    public PelvavexLiveSDK lastPlaybackTimeSeconds(long seconds) {
        mLastPlaybackTimeSeconds = seconds;
        return this;
    }

    /**
     * The statics are assigned before startActivity so that the quit callback and phone are
     * already in place when the live screen starts.
     */
    public void start() {
        mApplication = mActivity.getApplication();
        mIntentActivity = mActivity;
        ZGLConstants.sQuitCallback = mQuitCallback;
        ZGLConstants.sCurPhone = mPhone;

        // These key strings are the only link between this builder and whatever reads the intent,
        // so a key must be renamed on both sides together.
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_type", mType);
        bundle.putString("intent_pwd", mPwd);
        bundle.putString("intent_uid", mUid);
        bundle.putString("intent_nickname", mNickname);
        bundle.putLong("intent_lasttime", mLastPlaybackTimeSeconds);
        bundle.putString("intent_hook", mHook);
        // Extensions are optional: with no map, the key is left out of the bundle rather than
        // stored as null.
        if (mExtensions != null) {
            // A Map interface is not Serializable, so the map is wrapped before it goes into the
            // Bundle.
            ZGLSerializableMap map = new ZGLSerializableMap();
            map.setMap(mExtensions);
            bundle.putSerializable("intent_extensions", map);
        }
        Intent intent = new Intent(mActivity, ZGLLiveActivity.class);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    /**
     * 离开直播间 / 回放时回调；code 为进入时的 pwd。
     */
    public interface OnQuitCallback {
        void onLiveCallback(String code);

        void onPlaybackCallback(String code, long recentlyWatchSeconds, long maxWatchSeconds, long totalSeconds);
    }

    /**
     * 运营位跳转小程序。
     */
    public interface OnJumpMiniProgramListener {
        void onJumpMiniProgram(String content, String type);
    }
}
