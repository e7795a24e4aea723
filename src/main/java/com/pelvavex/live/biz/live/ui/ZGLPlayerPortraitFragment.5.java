package com.pelvavex.live.biz.live.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.ValidateUtils;
import com.jyall.base.util.WeakHandler;
import com.pelvavex.live.R;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriber;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLMqttCallInfoBean;
import com.pelvavex.live.bean.ZGLSignInBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.util.ZGLCallAudioManager;
import com.pelvavex.live.util.ZGLCallManager;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLNetworkChangeReceiver;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLScreenOrientationSwitcher;
import com.pelvavex.live.util.ZGLSerializableMap;
import com.pelvavex.live.util.ZGLSoftKeyBoardListener;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLHandsInfoView;
import com.pelvavex.live.view.ZGLPlayerBackChatView;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.offcnwhiteboard.WhiteBoardCommon;
import com.pelvavex.offcnwhiteboard.WhiteBoardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.webrtc.SurfaceViewRenderer;

public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {

    private static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();
    public static boolean PLAYBACK_UPDATE_ONLINE = false;

    ZGLPlayerCoverView mCoverView;
    private ZGLPlayerCoverView mCallViewCover;
    private SurfaceViewRenderer mCallView;
    ZGLHandsInfoView mHandsInfoView;
    ZGLPlayerBackChatView mPlayerBackChatView;
    ZGLPlayerLandView mPlayerLandView;
    public RelativeLayout mContainerSale;


    private ZGLFloatView mFloatView;
    private WhiteBoardView mWbView;
    private ZGLLivePresenterImpl mLivePresenter;
    private ZGLPlayerManager mZGLPlayerManager;
    private ZGLScreenOrientationSwitcher mScreenOrientationSwitcher;

    private ZGLSerializableMap mIntentExtensions;

    public String mIntentPwd;
    public String mIntentUid;
    public String mIntentNickname;
    public String mIntentHook;

    private ZGLEnumVideoType mLiveType;                         //视频类型，直播，点播
    private String mUrlCloud;
    private boolean mHasMobilePrompted;
    private boolean mPlaybackNotExist;
    private String mVideoUrl;
    private String mRandomKey;

    WeakHandler.HandlerHolder mHandler = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);

    private boolean mCallStatusIsOn;
    private boolean mCallStatusIsSelf;
    private boolean mIsHandsUpEnabled;
    private String mCallUserId;
    private String mCallUserName;
    private int mUrlIsException = 0;
    private boolean mIsFullScreen;
    private boolean mIsFloating;
    private boolean mIsPlayerPausedInvalid;
    /**
     * 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, so the fragment starts out expecting
     * portrait.
     */
    private int mRequestedOrientation = 1;
    private boolean mOrientationLandForced = false;
    private int mCurMusicVolume = -1;

    private void exeCallStatus(ZGLMqttCallInfoBean info) {

        // Call state only matters for live video with a logged-in user. This guard also keeps the
        // getUserInfo(...).uuid dereference below from hitting null.
        if (getActivity() == null || getActivity().isFinishing() || mLiveType != ZGLEnumVideoType.LIVE || ZGLUserInfoHelper.getInstance().getUserInfo(getActivity()) == null) return;

        final AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        // Captured before the fields are overwritten. The hang-up branch uses it to refresh the
        // whiteboard only when this user was the one on the call before this message.
        boolean oldState = mCallStatusIsSelf;

        mCallStatusIsOn = info.isStatusOn();
        mCallUserName = info.nickname;
        mCallUserId = info.uuid;
        // Compared against the local user's uuid, so a call by another participant leaves
        // mCallStatusIsSelf false. A null info.uuid also yields false.
        mCallStatusIsSelf = ZGLUserInfoHelper.getInstance().getUserInfo(getActivity()).uuid.equals(info.uuid) ? true : false;

        if (mCallStatusIsOn) {
            //用户通话
            if (mCallStatusIsSelf) {
                //暂停播放
                mZGLPlayerManager.onStop();
                postEventPullStop();
                getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
                // Read after stopping playback and before ZGLCallAudioManager.init, so it holds
                // the music volume from before the call audio setup. It stays -1 until this user's
                // own call starts.
                mCurMusicVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            }

            // self & other
            ZGLCallAudioManager.getInstance().init(getActivity(), mCallStatusIsSelf);

            updateCallViewUI();

            // A null token removes every pending message and callback on this handler while a call
            // is on.
            if (mHandler != null) mHandler.removeCallbacksAndMessages(null);

        } else {

            // 有视频地址才恢复播放，否则等待mqtt消息
            if (!ValidateUtils.isEmpty(mVideoUrl)) {
                // On mobile data before the user has accepted it, all three covers show the MOBILE
                // prompt. Returning here also skips callOver, the audio switch and
                // updateCallViewUI below.
                if (CommonUtils.isNetMobile(getActivity()) && !mHasMobilePrompted) {
                    mCoverView.showErrorCover(true, ZGLEnumCoverError.MOBILE);
                    mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
                    if (mFloatView != null) mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
                    return;
                } else {
                    // The URL is fetched again with mUrlCloud and mUrlIsException rather than
                    // replaying mVideoUrl.
                    mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
                    ZGLLogUtils.eas(TAG, "770-mZGLPlayerManager.onRestart();");
                    postEventPullStart();
                }
            }

            //用户挂断了
            ZGLCallManager.getInstance(getActivity()).callOver(mCallStatusIsSelf);
            if (mLiveType == ZGLEnumVideoType.LIVE)
                ZGLCallAudioManager.getInstance().changeToMusicType(getActivity());

            updateCallViewUI();

            // 按更新前的状态判断
            if (oldState) {
                wbCurDetail();
            }
        }
    }

    //更新摄像头画面
    private void updateCallViewUI() {

        // Each call widget exists twice, in portrait and in mPlayerLandView. Both are updated
        // together so rotating mid-call shows the same state.
        if (mCallStatusIsOn) {
            mHandsInfoView.setVisibility(View.VISIBLE);
            mPlayerLandView.showHandsInfo(true);
            mHandsInfoView.setHandsInfo(mCallUserId, mCallUserName);
            mCallViewCover.showLoading(false);
            mPlayerLandView.getCallViewCover().showLoading(false);
            mCallViewCover.setVisibility(View.GONE);
            mPlayerLandView.getCallViewCover().setVisibility(View.GONE);
            if (mCallStatusIsSelf) {
                // The local camera renders in only one SurfaceViewRenderer at a time. switchView
                // moves it to the one matching the current screen mode.
                if (mIsFullScreen) {
                    mPlayerLandView.getCallView().setVisibility(View.VISIBLE);
                    mCallView.setVisibility(View.GONE);
                    ZGLCallManager.getInstance(getActivity()).switchView(mPlayerLandView.getCallView());
                } else {
                    mPlayerLandView.getCallView().setVisibility(View.GONE);
                    mCallView.setVisibility(View.VISIBLE);
                    ZGLCallManager.getInstance(getActivity()).switchView(mCallView);
                }
                showMiniHands(false);
            }
        } else {
            mHandsInfoView.setVisibility(View.GONE);
            mPlayerLandView.showHandsInfo(false);
            // After a call ends, the mini hands-up entry returns to whatever mIsHandsUpEnabled
            // allows.
            showMiniHands(mIsHandsUpEnabled);
            mPlayerLandView.getCallView().setVisibility(View.GONE);
            mCallView.setVisibility(View.GONE);
            mCallViewCover.showLoading(false);
            mPlayerLandView.getCallViewCover().showLoading(false);
            mCallViewCover.setVisibility(View.GONE);
            mPlayerLandView.getCallViewCover().setVisibility(View.GONE);
            if (mFloatView != null) mFloatView.getCoverView().showLoading(false);
        }

    }

    private void toPlayByLive() {
        ZGLLogUtils.eas(TAG, "在线播放==========" + mIntentPwd);
        // Static, so the flag is shared by every instance and outlives this fragment.
        PLAYBACK_UPDATE_ONLINE = true;

        // With no connection the user is sent back. Leaving is skipped when the activity is
        // already gone or finishing.
        if (!CommonUtils.isNetConnected(getActivity())) {
            CommonUtils.showToast(getActivity(), R.string.net_off);
            if (getActivity() == null || getActivity().isFinishing()) {
            } else {
                ((ZGLLiveActivity) getActivity()).onBackAction();
            }
            return;
        }
        showLoading();
        //数据解析，根据id去服务器拿
        ZGLRetrofitManager.getInstance(getActivity()).getPlaybackExist(getArguments().getString("intent_pwd"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLSignInBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLSignInBean bean) {
                        // A null response and an inactive one are handled the same way. Only the
                        // playback types get the PLAYBACK_NONE cover; other types just lose the
                        // loading indicator.
                        if (bean == null) {
                            ZGLPlayerPortraitFragment.this.dismissLoading();
                            if (ZGLEnumVideoType.PLAYBACK == mLiveType
                                    || ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                                mPlaybackNotExist = true;
                                mCoverView.showStateCover(true, ZGLEnumCoverState.PLAYBACK_NONE);
                                mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.PLAYBACK_NONE);
                                if (mFloatView != null) mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.PLAYBACK_NONE);
                                // SC_PLAYBACK always runs full screen; the orientation listener
                                // also refuses portrait for it.
                                if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) toFullScreenByClick();// 强制全屏
                            }
                        } else {
                            if (!bean.active) {
                                ZGLPlayerPortraitFragment.this.dismissLoading();
                                if (ZGLEnumVideoType.PLAYBACK == mLiveType
                                        || ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                                    mPlaybackNotExist = true;
                                    mCoverView.showStateCover(true, ZGLEnumCoverState.PLAYBACK_NONE);
                                    mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.PLAYBACK_NONE);
                                    if (mFloatView != null) mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.PLAYBACK_NONE);
                                    if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) toFullScreenByClick();// 强制全屏
                                }
                            } else {
                                if (mPlayerBackChatView != null) mPlayerBackChatView.showChatPublic(mIntentPwd, false);
                                // The public key is requested only after the playback is confirmed
                                // active.
                                ZGLRetrofitManager.getInstance(getActivity())
                                        .getVideoPublicKey()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ZGLProgressSubscriber<String>(getActivity()) {
                                            @Override
                                            public void onResponse(String key) {
                                                // An empty key ends the session with error code
                                                // 1101.
                                                if (ValidateUtils.isEmpty(key)) {
                                                    if (getActivity() == null || getActivity().isFinishing()) {
                                                    } else {
                                                        CommonUtils.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1101)");
                                                        ((ZGLLiveActivity) getActivity()).onBackAction();
                                                    }
                                                    return;
                                                }
                                                // randomUUID gives 36 characters. Dropping the four
                                                // dashes leaves 32 hex digits, and the first 16 are
                                                // kept. The value is stored because getPlaybackInfo
                                                // needs it again later.
                                                mRandomKey = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                                                final String encryKey = ZGLUtils.encrypt("pelvavex|||" + mRandomKey, key);
                                                // An empty encryption result ends the session with
                                                // code 1108, distinct from 1101 above.
                                                if (ValidateUtils.isEmpty(encryKey)) {
                                                    if (getActivity() == null || getActivity().isFinishing()) {
                                                    } else {
                                                        CommonUtils.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1108)");
                                                        ((ZGLLiveActivity) getActivity()).onBackAction();
                                                    }
                                                    return;
                                                }
                                                exeGetPlaybackInfo(encryKey);
                                            }

                                            @Override
                                            public boolean onError(int code, String msg) {
                                                CommonUtils.showToast(getActivity(), msg);
                                                if (getActivity() == null || getActivity().isFinishing()) {
                                                } else {
                                                    ((ZGLLiveActivity) getActivity()).onBackAction();
                                                }
                                                return true;
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                        } else {
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            ((ZGLLiveActivity) getActivity()).onBackAction();
                        }

                        return true;
                    }

                });
    }

    /**
     * Builds the playback info request. nickname and hook are sent only when non-empty.
     */
    public void exeGetPlaybackInfo(String key) {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("account", mIntentPwd);
        mapParams.put("uuid", mIntentUid);
        mapParams.put("encry_key", key);
        mapParams.put("time", ZGLUtils.curDate());
        if (!ValidateUtils.isEmpty(mIntentNickname)) mapParams.put("nickname", mIntentNickname);
        if (!ValidateUtils.isEmpty(mIntentHook)) mapParams.put("hook", mIntentHook);
        // Extensions are added last, so an extension entry named account, uuid, encry_key, time,
        // nickname or hook replaces the value set above.
        if (mIntentExtensions != null && mIntentExtensions.getMap() != null && mIntentExtensions.getMap().size() > 0)
            mapParams.putAll(mIntentExtensions.getMap());
        mLivePresenter.getPlaybackInfo(mapParams, mRandomKey);
    }

    private void initSettings() {

        // The window resizes to make room for the soft keyboard instead of being covered by it.
        if (getActivity() != null) getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mScreenOrientationSwitcher = new ZGLScreenOrientationSwitcher(getActivity());
        mScreenOrientationSwitcher.setChangeListener(new ZGLScreenOrientationSwitcher.OnChangeListener() {
            @Override
            public void onChanged(int screenOrientation) {
                ZGLLogUtils.e(TAG, "ZGLScreenOrientationSwitcher onChanged " + screenOrientation + "," + mRequestedOrientation);
                // Callbacks for the orientation already requested are ignored.
                if (mRequestedOrientation == screenOrientation) return;
                // After a forced switch to landscape, exactly one sensor change is swallowed and
                // the flag is cleared.
                if (mOrientationLandForced) {
                    mOrientationLandForced = false;
                    return;
                }
                // Orientation values other than these four are ignored.
                switch (screenOrientation) {
                    case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                        if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) return; // 压缩点播禁止半屏
                        toggleFullScreen(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        break;
                    case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                        toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        break;
                    case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                        toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        break;
                    case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                        toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        break;
                }
            }
        });

        // All three receivers are registered on the Activity and must be unregistered from the
        // same Activity. Each call to this method registers a new instance.
        mNetWorkChangeReceiver = new ZGLNetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(mNetWorkChangeReceiver, filter);

        mHeadsetReceiver = new HeadsetReceiver();
        IntentFilter headsetFilter = new IntentFilter();
        headsetFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        getActivity().registerReceiver(mHeadsetReceiver, headsetFilter);

        mBluetoothReceiver = new BluetoothConnectionReceiver();
        IntentFilter bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        // Covers both device connection changes and the adapter being turned on or off.
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        getActivity().registerReceiver(mBluetoothReceiver, bluetoothFilter);

        // The keyboard listener is installed only for live video.
        if (mLiveType == ZGLEnumVideoType.LIVE) {
            ZGLSoftKeyBoardListener.setListener(getActivity(), new ZGLSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    ZGLLogUtils.e(TAG, "ZGLSoftKeyBoardListener keyBoardShow------------");
                    processExpand(false);
                    long currentTimeMillis = System.currentTimeMillis();
                    // The sale container is hidden only once more than 2000 ms have passed since
                    // VISIBLE_TIME. For example, shown at 10000 and keyboard at 11500 leaves it
                    // visible; keyboard at 12500 hides it.
                    if (currentTimeMillis - ZGLPlayerLandView.VISIBLE_TIME > 2000 && mContainerSale.getVisibility() == View.VISIBLE)
                        mContainerSale.setVisibility(View.INVISIBLE);
                }

                @Override
                public void keyBoardHide(int height) {
                    ZGLLogUtils.e(TAG, "ZGLSoftKeyBoardListener keyBoardHide------------");
                    // Restored only from INVISIBLE, the state the keyboard path sets. A GONE
                    // container stays hidden, and so does one behind a visible PM view.
                    if (!ZGLConstants.PM_VIEW_VISIBLE && mContainerSale.getVisibility() == View.INVISIBLE)
                        mContainerSale.setVisibility(View.VISIBLE);
                }
            });
        }

        // Only LIVE uses the living mode; every other video type, including SC_PLAYBACK, uses VOD.
        mWbView.setPlayerMode(mLiveType == ZGLEnumVideoType.LIVE ? WhiteBoardCommon.WBPlayerMode.WB_PLAYER_LIVING : WhiteBoardCommon.WBPlayerMode.WB_PLAYER_VOD);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mCallStatusIsOn && mCallStatusIsSelf) {
            return;
        }

        if (mIsFloating) {
            return;
        }
    }


    private ZGLNetworkChangeReceiver mNetWorkChangeReceiver;

    //-------------------- 耳机 --------------------
    private HeadsetReceiver mHeadsetReceiver;
    private BluetoothConnectionReceiver mBluetoothReceiver;
}
