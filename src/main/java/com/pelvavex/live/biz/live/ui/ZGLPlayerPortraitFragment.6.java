package com.pelvavex.live.biz.live.ui;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.ValidateUtils;
import com.jyall.base.util.WeakHandler;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLWatchRecordBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.announce.ZGLAnnouncePresenterImpl;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.answer.ZGLAnswerPresenterImpl;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.file.ZGLFilePresenterImpl;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.util.ZGLCallAudioManager;
import com.pelvavex.live.util.ZGLCallManager;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLNetworkChangeReceiver;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLScreenOrientationSwitcher;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.util.ZGLWatchRecordManager;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLPlayerCoverMiniView;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLWbTitleView;
import com.pelvavex.offcnwhiteboard.WhiteBoardView;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import org.webrtc.SurfaceViewRenderer;

/**
 * Portrait player screen serving as the view for the live, answer, announcement and file
 * presenters, and driving both live streams and playback.
 */
public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View,
        ZGLAnnounceContract.View, ZGLFileContract.View {
    /**
     * These statics outlive the fragment and are reset in onDestroyed so a later instance does not
     * see stale playback progress.
     */
    public static String PLAYBACK_UPDATE_CODE;
    public static long PLAYBACK_UPDATE_CUR_SECOND;
    public static long PLAYBACK_UPDATE_TOTAL_SECOND;
    private static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();
    private boolean isPlaying;
    private ZGLAnnouncePresenterImpl mAnnouncePresenter;
    private ZGLAnswerPresenterImpl mAnswerPresenter;
    private BluetoothConnectionReceiver mBluetoothReceiver;
    private boolean mCallStatusIsOn;
    private boolean mCallStatusIsSelf;
    private SurfaceViewRenderer mCallView;
    private ZGLPlayerCoverMiniView mCoverMiniView;
    ZGLPlayerCoverView mCoverView;
    private ZGLFilePresenterImpl mFilePresenter;
    private ZGLFloatView mFloatView;
    private boolean mHasStream;
    private HeadsetReceiver mHeadsetReceiver;
    public String mIntentNickname;
    public String mIntentPwd;
    public String mIntentUid;
    private boolean mIsCallInited;
    private boolean mIsFloating;
    private boolean mIsFullScreen;
    private boolean mIsPlayBackLocal;
    private boolean mIsPlayerPausedInvalid;
    private ZGLLivePresenterImpl mLivePresenter;
    private ZGLEnumVideoType mLiveType;
    private ZGLNetworkChangeReceiver mNetWorkChangeReceiver;
    private long mPlayBackWatchRecordLongest;
    ZGLPlayerLandView mPlayerLandView;
    private ZGLScreenOrientationSwitcher mScreenOrientationSwitcher;
    private String mUrlCloud;
    private long mVideoPlayingTime;
    private long mVideoTotalTime;
    private String mVideoUrl;
    private ZGLWbTitleView mWbTitleRightView;
    private WhiteBoardView mWbView;
    private ZGLPlayerManager mZGLPlayerManager;
    WeakHandler.HandlerHolder mHandler = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mUrlIsException = 0;
    private boolean isInPictureInPictureMode = false;

    @Override
    public void onResume() {
        super.onResume();
        ZGLLogUtils.eas(TAG, "onResume------------");
        if (mIsFullScreen) {
            ZGLUtils.immerse(getActivity());
        }
        // The flag skips exactly one resume and is cleared here, so the resume after it runs the
        // full restart logic again.
        if (mIsPlayerPausedInvalid) {
            mIsPlayerPausedInvalid = false;
            return;
        }

        // While the user's own call is on, resume only re-initialises call audio after a 2 s delay
        // and leaves the stream alone.
        if (mCallStatusIsOn && mCallStatusIsSelf) {
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ZGLCallAudioManager.getInstance().init(getActivity(), mCallStatusIsSelf);
                }
            }, 2000);
            return;
        }

        // 网络判断
        if (!mIsPlayBackLocal && !CommonUtils.isNetConnected(getActivity())) {
            return;
        }
        // 直播和回放处理
        if (mHasStream) {
            // 隐藏封面
            mCoverView.hideAll();
            mPlayerLandView.getCoverView().hideAll();

            // Live does not resume the old player; it fetches the stream URL again, passing
            // mUrlIsException along with the cloud URL.
            if (mLiveType == ZGLEnumVideoType.LIVE) {
                if (!ValidateUtils.isEmpty(mVideoUrl)) {
                    // 播放直播
                    mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
                    ZGLLogUtils.eas(TAG, "991-mZGLPlayerManager.onRestart();");

                    postEventPullStart();
                }
            } else if (!ValidateUtils.isEmpty(mVideoUrl)) {
                // 继续播放回放
                if (mCoverView.isPlaying() && mPlayerLandView.getCoverView().isPlaying()) {
                    // A mini cover that is present but not playing also blocks auto-resume.
                    if (mCoverMiniView != null && !mCoverMiniView.isPlaying()) {
                        mCoverView.showInfoCover(true);
                        mPlayerLandView.getCoverView().showInfoCover(true);
                        if (mFloatView != null) {
                            mFloatView.getCoverView().showInfoCover(true);
                        }
                    } else {
                        mCoverView.setPlayEnabled(true);
                        mPlayerLandView.getCoverView().setPlayEnabled(true);
                        if (mCoverMiniView != null) {
                            mCoverMiniView.setPlayEnabled(true);
                        }
                        // Local playback never calls the player manager's resume here.
                        if (!mIsPlayBackLocal) {
                            mZGLPlayerManager.onResume();
                            ZGLLogUtils.eas(TAG, "1004-mZGLPlayerManager.onResume();");
                        }
                        stopFloat();
                    }
                } else {
                    mCoverView.showInfoCover(true);
                    mPlayerLandView.getCoverView().showInfoCover(true);
                    if (mFloatView != null) {
                        mFloatView.getCoverView().showInfoCover(true);
                    }
                }
                // This return skips the trailing stopFloat, so for playback the floating window is
                // stopped only on the auto-resume path.
                return;
            }
        }
        stopFloat();
    }

    @Override
    public void onStop() {
        super.onStop();
        ZGLLogUtils.eas(TAG, "onStop------------");

        if (mLiveType == ZGLEnumVideoType.LIVE) {
            postEventPullStop();
        } else if (mLiveType == ZGLEnumVideoType.PLAYBACK || mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
            postWatchRecord();
            // 播放页面回调
            if (ZGLConstants.sQuitCallback != null) {
                // 转为秒
                long playingTime = mVideoPlayingTime / 1000L;
                long longestTime = mPlayBackWatchRecordLongest / 1000;
                long totalTime = mVideoTotalTime / 1000;

                ZGLLogUtils.eas(TAG,
                        "回放回调口令：" + mIntentPwd + "，最近时长秒：" + playingTime + "，最大时长秒：" + longestTime + "，总时长秒：" + totalTime);

                // Reports the last position, the furthest position reached and the total length,
                // all in seconds.
                ZGLConstants.sQuitCallback.onPlaybackCallback(mIntentPwd, playingTime, longestTime, totalTime);
            }
        }
        // Stopping while floating in picture-in-picture tears everything down and leaves the
        // activity, since the window can no longer be returned to.
        if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && isInPictureInPictureMode && mIsFloating
        ) {
            // 画中画模式下停止时完全退出
            onDestroyed();
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((ZGLLiveActivity) getActivity()).onBackAction();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        onDestroyed();
    }


    /**
     * Shared teardown; it can run from onStop and again from onDestroy, so each resource is
     * null-checked.
     */
    private void onDestroyed() {
        ZGLLogUtils.eas(TAG, "onDestroyed");
        if (mPlayerLandView != null) {
            mPlayerLandView.onDestroy();
        }
        if (mCoverView != null) {
            mCoverView.onDestroy();
        }
        if (mPlayerLandView != null && mPlayerLandView.getCoverView() != null) {
            mPlayerLandView.getCoverView().onDestroy();
        }
        if (mScreenOrientationSwitcher != null) {
            mScreenOrientationSwitcher.disable();
            mScreenOrientationSwitcher.onDestroy();
        }
        if (mLivePresenter != null) {
            mLivePresenter.detachView();
        }
        if (mAnswerPresenter != null) {
            mAnswerPresenter.detachView();
        }
        if (mAnnouncePresenter != null) {
            mAnnouncePresenter.detachView();
        }
        if (mFilePresenter != null) {
            mFilePresenter.detachView();
        }
        if (mWbTitleRightView != null) {
            mWbTitleRightView.onDestroy();
        }
        if (mPlayerLandView != null && mPlayerLandView.getWbTitleRightView() != null) {
            mPlayerLandView.getWbTitleRightView().onDestroy();
        }
        // Unregistering a receiver that is not registered throws, so these calls are wrapped and
        // only logged.
        try {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getActivity().unregisterReceiver(mNetWorkChangeReceiver);
            getActivity().unregisterReceiver(mHeadsetReceiver);
            getActivity().unregisterReceiver(mBluetoothReceiver);
        } catch (Exception e) {
            ZGLLogUtils.eas(TAG, e.toString());
        }
        if (mZGLPlayerManager != null) {
            mZGLPlayerManager.onDestroy();
        }
        if (mCallStatusIsOn) {
            ZGLCallManager.getInstance(getActivity()).executeOff();
        }
        // The renderers are released only if the call views were initialised.
        if (mIsCallInited) {
            mCallView.release();
            mPlayerLandView.getCallView().release();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mLiveType == ZGLEnumVideoType.LIVE) {
            postEventPullStop();
        }
        // Clear the static progress so it does not leak into the next player instance.
        PLAYBACK_UPDATE_CODE = null;
        PLAYBACK_UPDATE_CUR_SECOND = 0;
        PLAYBACK_UPDATE_TOTAL_SECOND = 0;


        if (mWbView != null) {
            mWbView.destroy_whiteboard();
        }
    }


    /**
     * Sends or stores one watch record; nothing is recorded unless both the current position and
     * the total length are positive.
     */
    private void postWatchRecord() {
        // 发送观看记录
        long playingTime = mVideoPlayingTime;
        long totalTime = mVideoTotalTime;
        if (playingTime > 0 && totalTime > 0) {
            // Keeps the furthest position reached, so seeking back never lowers the watched ratio.
            if (playingTime > mPlayBackWatchRecordLongest) {
                mPlayBackWatchRecordLongest = playingTime;
            }
            // Ratio of furthest position to total, one decimal, e.g. 60000 / 120000 gives "0.5";
            // it can exceed 1 if the longest exceeds the total.
            float ratio = mPlayBackWatchRecordLongest * 1.0f / totalTime;
            String retio = new DecimalFormat("0.0").format(ratio);
            // The duration sent is the current position in seconds, not the longest one, e.g.
            // 75500 ms gives "75".
            String watchDuration = String.valueOf(playingTime / 1000);
            if (CommonUtils.isNetConnected(getActivity())) {
                // With a network, online playback posts directly while local playback uploads
                // through the offline path as a one-item list.
                if (!mIsPlayBackLocal) {
                    // 有网在线
                    ZGLWatchRecordManager.getInstance(getActivity()).postWatchRecordOnline(mIntentPwd, retio, watchDuration, mIntentUid, mIntentNickname,
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
                } else {
                    // 本地回放
                    List<ZGLWatchRecordBean> list = new ArrayList<>();
                    list.add(new ZGLWatchRecordBean(mIntentPwd, mIntentUid, mIntentNickname, retio, watchDuration, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()), "2"));
                    ZGLWatchRecordManager.getInstance(getActivity()).postWatchRecordOffline(list);
                }
            } else {
                // 无网，保存本地
                ZGLWatchRecordBean bean = new ZGLWatchRecordBean(mIntentPwd, mIntentUid, mIntentNickname, retio, watchDuration, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()), mIsPlayBackLocal ? "2" : "1");
                ZGLWatchRecordManager.getInstance(getActivity()).insert(bean);
            }
        }
    }
}
