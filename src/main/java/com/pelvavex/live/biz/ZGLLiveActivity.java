/*
 * Hosts a room screen and runs its startup. Live and small-class rooms first post a login with the
 * room code, user id, nickname, an optional hook and any extension map. They then store the
 * returned user and token, put the room fragment in place, fetch room info, send it as event 29,
 * and fetch config to open the MQTT connection for that room. Every other type skips login and
 * shows the fragment from a later main-thread task queued on the decor view. For live types,
 * leaving fires the shared quit callback at most once, and destroying the activity disconnects
 * MQTT on an IO thread.
 */
package com.pelvavex.live.biz;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.pelvavex.live.R;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriberCoupon;
import com.pelvavex.live.bean.ZGLConfigBean;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.bean.ZGLUserBean;
import com.pelvavex.live.biz.live.ui.ZGLPlayerPortraitFragment;
import com.pelvavex.live.biz.smallclass.ui.ZGLSmallClassFragment;
import com.pelvavex.live.util.ZGLCallManager;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLSerializableMap;
import com.pelvavex.live.util.ZGLUserInfoHelper;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 直播间 / 小班课 / 回放页面：直播先登录（api/v1/users）拿到 token，再放入 ZGLPlayerPortraitFragment
 * （小班课放入 ZGLSmallClassFragment），取房间信息（api/v1/room_info）后发 EventBus 29 开始拉流。
 */
public class ZGLLiveActivity extends AppCompatActivity {
    /** 当前倍速下标，默认 1 = 1.0x */
    public static int sCurSpeedRatePos = 1;

    /**
     * The current room fragment, which gets the first chance to handle each back press.
     */
    private BaseFragment mFragment;
    private ZGLEnumVideoType mType;
    private String mPwd;
    /**
     * Guards the quit callback so that a second back or kick action does not report leaving twice.
     */
    private boolean mQuitCalled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.zgl_activity_live);
        // Missing extras become an empty bundle, so every later lookup returns null instead of
        // failing; a null type then takes the playback branch.
        final Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        mType = (ZGLEnumVideoType) bundle.getSerializable("intent_type");
        mPwd = bundle.getString("intent_pwd");
        // Only these two types need a token; every other type, null included, takes the posted
        // path.
        if (mType == ZGLEnumVideoType.LIVE || mType == ZGLEnumVideoType.SMALLCLASS) {
            login(bundle);
        } else {
            // 回放页在 onStart 里建视图会再加入本页的碎片（横屏聊天），放到页面启动之后
            getWindow().getDecorView().post(() -> showFragment(bundle));
        }
    }

    /**
     * 以房间口令登录直播；成功后把 access_token 作为 intent_token 交给直播页。
     */
    private void login(final Bundle bundle) {
        Map<String, String> params = new HashMap<>();
        // Empty strings replace missing values, so the account, uuid and nickname parameters are
        // never null, while hook is added only when it is present.
        params.put("account", TextUtils.isEmpty(mPwd) ? "" : mPwd);
        params.put("uuid", TextUtils.isEmpty(bundle.getString("intent_uid")) ? "" : bundle.getString("intent_uid"));
        params.put("nickname", TextUtils.isEmpty(bundle.getString("intent_nickname")) ? "" : bundle.getString("intent_nickname"));
        if (!TextUtils.isEmpty(bundle.getString("intent_hook"))) params.put("hook", bundle.getString("intent_hook"));
        ZGLSerializableMap extensions = (ZGLSerializableMap) bundle.getSerializable("intent_extensions");
        // Extension entries are added last, so a key with the same name overrides account, uuid,
        // nickname or hook.
        if (extensions != null && extensions.getMap() != null) params.putAll(extensions.getMap());
        ZGLRetrofitManager.getInstance(this).postLogin(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLUserBean>(this) {
                    @Override
                    public void onResponse(ZGLUserBean data) {
                        // A reply without a token still shows the fragment, but no intent_token
                        // reaches it.
                        if (data != null && !TextUtils.isEmpty(data.access_token)) {
                            ZGLUserInfoHelper.getInstance().setUserInfo(ZGLLiveActivity.this, data);
                            bundle.putString("intent_token", data.access_token);
                        }
                        // Room info is fetched only after the fragment has been committed, so the
                        // fragment is already attached when event 29 is sent; a finishing activity
                        // stops here.
                        if (showFragment(bundle)) getRoomInfo();
                    }

                    @Override
                    public boolean onError(int returnCode, String errMsg) {
                        // 没有 token：直播页提示后退出
                        showFragment(bundle);
                        return true;
                    }
                });
    }

    private boolean showFragment(Bundle bundle) {
        // Once the activity is finishing or its fragment manager is destroyed, no transaction
        // runs, and false tells login to skip fetching room info.
        if (isFinishing() || getSupportFragmentManager().isDestroyed()) return false;
        mFragment = mType == ZGLEnumVideoType.SMALLCLASS ? ZGLSmallClassFragment.newInstance(bundle) : ZGLPlayerPortraitFragment.newInstance(bundle);
        // commitNow attaches the fragment synchronously, and allowing state loss lets a late
        // network reply commit after the state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_live_container, mFragment).commitNowAllowingStateLoss();
        return true;
    }

    /**
     * 房间信息交给直播页（EventBus 29），由它开始拉流。
     */
    private void getRoomInfo() {
        ZGLRetrofitManager.getInstance(this).getRoomInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLRoomInfoBean>(this) {
                    @Override
                    public void onResponse(ZGLRoomInfoBean data) {
                        if (data == null || isFinishing()) return;
                        // The room number is stored globally before the event is sent, so
                        // receivers can already read it.
                        ZGLConstants.sCurRoomNum = data.room_num;
                        EventBusUtil.sendEvent(new EventBusCenter<>(29, data));
                        // MQTT setup follows room info because it needs the room number to
                        // subscribe.
                        connectMqtt(data.room_num);
                    }
                });
    }

    /**
     * 长连接：get_config 给出的 MQTT 服务，订阅本房间。
     */
    private void connectMqtt(final String roomNum) {
        ZGLRetrofitManager.getInstance(this).getConfig()
                .observeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLConfigBean>(this) {
                    @Override
                    public void onResponse(ZGLConfigBean data) {
                        // Missing MQTT config or a closing activity ends setup without connecting.
                        if (data == null || data.mqtt == null || isFinishing() || isDestroyed()) return;
                        ZGLCallManager.getInstance(ZGLLiveActivity.this).setCallTopic(data.getCallServerTopic());
                        ZGLUserBean user = ZGLUserInfoHelper.getInstance().getUserInfo(ZGLLiveActivity.this);
                        // When no user is stored, the connection is made with an empty uuid.
                        ZGLMqttManager.getInstance(ZGLLiveActivity.this).connect(data.getServerUrl(), roomNum, user == null ? "" : user.uuid);
                    }

                    @Override
                    public boolean onError(int returnCode, String errMsg) {
                        // Config errors end setup without a connection.
                        return true;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mType == ZGLEnumVideoType.LIVE || mType == ZGLEnumVideoType.SMALLCLASS) {
            // The disconnect is queued on an IO thread during teardown; only live and small-class
            // types can have connected.
            Schedulers.io().scheduleDirect(() -> ZGLMqttManager.getInstance(this).disconnect());
        }
    }

    /**
     * 离开房间。
     */
    public void onBackAction() {
        // mQuitCalled makes the callback fire at most once even when both back and kick arrive;
        // playback types never fire it.
        if (!mQuitCalled && (mType == ZGLEnumVideoType.LIVE || mType == ZGLEnumVideoType.SMALLCLASS)) {
            mQuitCalled = true;
            // The callback receives the room code that was used to log in.
            if (ZGLConstants.sQuitCallback != null) ZGLConstants.sQuitCallback.onLiveCallback(mPwd);
        }
        finish();
    }

    /**
     * 被踢出房间。
     */
    public void processStateOut() {
        CommonUtils.showToast(this, getString(R.string.zgl_state_out));
        // A kick-out leaves by the same path as back, so the quit callback still fires.
        onBackAction();
    }

    @Override
    public void onBackPressed() {
        // A true result from the fragment keeps the user in the room.
        if (mFragment != null && mFragment.onBackPressed()) return;
        onBackAction();
    }
}
