package com.pelvavex.live.biz.live.ui;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jyall.base.adapter.BaseVPAdapter;
import com.jyall.base.base.BaseFragment;
import com.jyall.base.log.LogUtils;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.WeakHandler;
import com.pelvavex.live.bean.ZGLEnumScrollType;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLMqttCallInfoBean;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLSaleCouponInfoBean;
import com.pelvavex.live.bean.ZGLSaleGoodsInfoBean;
import com.pelvavex.live.bean.ZGLSaleGoodsListIndexBean;
import com.pelvavex.live.bean.ZGLWbBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.announce.ZGLAnnouncePresenterImpl;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.answer.ZGLAnswerPresenterImpl;
import com.pelvavex.live.biz.chat.ui.ZGLLiveChatFragment;
import com.pelvavex.live.biz.feedback.ui.ZGLFeedbackFragment;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.file.ZGLFilePresenterImpl;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLNetworkChangeReceiver;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLScreenOrientationSwitcher;
import com.pelvavex.live.util.ZGLSerializableMap;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLAnnounceNewView;
import com.pelvavex.live.view.ZGLBCInputBar;
import com.pelvavex.live.view.ZGLBarMorePortView;
import com.pelvavex.live.view.ZGLBottomDialogView;
import com.pelvavex.live.view.ZGLChatPmDetailView;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLHandsInfoView;
import com.pelvavex.live.view.ZGLInputView;
import com.pelvavex.live.view.ZGLLotteryDialog;
import com.pelvavex.live.view.ZGLNoScrollViewPager;
import com.pelvavex.live.view.ZGLPlayerBackChatView;
import com.pelvavex.live.view.ZGLPlayerCoverMiniView;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLPromoteView;
import com.pelvavex.live.view.ZGLQADialogView;
import com.pelvavex.live.view.ZGLSaleAllView;
import com.pelvavex.live.view.ZGLScrollUIView;
import com.pelvavex.live.view.ZGLSignInDialog;
import com.pelvavex.live.view.ZGLSpeedRatePortView;
import com.pelvavex.live.view.ZGLVideoContainer;
import com.pelvavex.live.view.ZGLWbTitleView;
import com.pelvavex.offcnwhiteboard.WhiteBoardView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import org.webrtc.SurfaceViewRenderer;
import tv.brisazo.ZGVideoView;

/**
 * The portrait player screen of the live room.
 */
public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {

    /**
     * Log tag
     */
    private static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();

    /**
     * Static fields, shared by every instance and kept after the fragment is destroyed.
     */
    public static String PLAYBACK_UPDATE_CODE;
    public static long PLAYBACK_UPDATE_CUR_SECOND;
    public static long PLAYBACK_UPDATE_TOTAL_SECOND;
    public static boolean PLAYBACK_UPDATE_ONLINE;

    /**
     * Intent extra keys
     */
    public static final String INTENT_TYPE = "intent_type";
    public static final String INTENT_UID = "intent_uid";
    public static final String INTENT_PWD = "intent_pwd";
    public static final String INTENT_NICKNAME = "intent_nickname";
    public static final String INTENT_TOKEN = "intent_token";
    public static final String INTENT_LASTTIME = "intent_lasttime";
    public static final String INTENT_EXTENSIONS = "intent_extensions";
    public static final String INTENT_HOOK = "intent_hook";


    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mGestureDetectorWb;
    /**
     * Possible values of GESTURE_FLAG.
     */
    private static final int GESTURE_MODIFY_PROGRESS = 1;
    private static final int GESTURE_MODIFY_VOLUME = 2;
    private static final int GESTURE_MODIFY_BRIGHT = 3;
    private static final int GESTURE_MODIFY_WB_SCALE = 4;
    private static final float STEP_PROGRESS = 1f;// 设定进度滑动时的步长，避免每次滑动都改变，导致改变过快
    private static final int STEP_VOLUME = 1;// 协调音量滑动时的步长，避免每次滑动都改变，导致改变过快
    private int GESTURE_FLAG;
    private boolean mGestureFirstScroll;
    private float mBrightness;

    /**
     * Whiteboard video view sizes, portrait (p) and landscape (l)
     */
    public static final int wb_videoview_width_p = 119;
    public static final int wb_videoview_height_p = 67;
    public static final int wb_videoview_width_l = 190;
    public static final int wb_videoview_height_l = 107;

    private static final int TIME_OUT_CALL = 30000;
    private static final int sTotalRetryCount = 3;

    private WhiteBoardView mWbView;
    private ZGLEnumVideoType mLiveType;
    private ZGLSerializableMap mIntentExtensions;
    private String mIntentToken;
    public String mIntentUid;
    public String mIntentPwd;
    public String mIntentHook;
    public long mIntentLastTime;
    public String mIntentNickname;

    public String mRoomTitle;
    private String mRoomStartTime;

    private PictureInPictureParams.Builder inPictureParams;
    private ZGLAnswerPresenterImpl mAnswerPresenter;
    private ZGLAnnouncePresenterImpl mAnnouncePresenter;
    private ZGLFilePresenterImpl mFilePresenter;

    public BaseVPAdapter mVpAdapter;
    public ZGLNoScrollViewPager mViewPager;
    private int mCurViewPagerItem = 0;

    LinearLayout mContainerTypeLive;
    private ImageView mIvDrag;
    CountDownLatch mCountDownLatch;
    private CountDownLatch mCountDownLatchPlayback;
    private String mCallUserId;
    private String mCallUserName;
    private boolean mCallStatusIsOn;
    private boolean mCallStatusIsSelf;
    private boolean mIsCallInited;
    private Dialog mCallConfirmDialog;
    private SurfaceViewRenderer mCallView;
    private ZGLPlayerCoverView mCallViewCover;
    LinearLayout mContainerVertical;
    private RelativeLayout mRoot;

    private int mWbDownloadPriority;
    private ZGLPlayerManager mZGLPlayerManager;
    private BluetoothConnectionReceiver mBluetoothReceiver;
    RelativeLayout mContainerPlayer;
    private ZGVideoView mZgVideoView;
    ZGLPlayerCoverView mCoverView;

    private long mLastPlayTime = 0L;
    private boolean mIsSeek = false;
    private int mCurRetryCount = 0;
    /**
     * 1 equals ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, matching this portrait screen.
     */
    private int mRequestedOrientation = 1;
    private boolean mOrientationLandForced = false;

    WeakHandler.OnReceiveMessageListener mOnReceiveMessageListener = new WeakHandler.OnReceiveMessageListener() {
        @Override
        public void handlerMessage(Message message) {
            if (message != null) {
                ZGLLogUtils.e(TAG, "handlerMessage " + message.toString());
            }
            int what = message.what;
            if (what != MSG_WHAT_CALL_TIME_OUT) {
                if (what == MSG_WHAT_FOREGROUND) {
                    // The same message does opposite things depending on app state: onFullImpl
                    // when running in the background, stopFloat when in the foreground.
                    if (CommonUtils.isBackgroundRunning(getActivity())) {
                        onFullImpl();
                    } else {
                        stopFloat();
                    }
                }
            } else {// call timed out
                // A timeout that arrives while a call is on is dropped. Otherwise the call status
                // is reset by running exeCallStatus with a bean built from 0.
                if (mCallStatusIsOn) {
                    return;
                }
                ZGLMqttCallInfoBean bean = new ZGLMqttCallInfoBean(0);
                exeCallStatus(bean);
            }
        }
    };
    /**
     * Field initializers run in the order they are written, so mOnReceiveMessageListener must stay
     * declared above this line. Moved below, the holder would be built with a null listener.
     */
    WeakHandler.HandlerHolder mHandler = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    boolean isShouldShow = true;
    private int mUrlIsException = 0;

    private ZGLPlayerCoverView.IPlayerCoverViewPlaybackListener mPlaybackListener = new ZGLPlayerCoverView.IPlayerCoverViewPlaybackListener() {
        @Override
        public void onProgress(boolean fromUser, int progress, long progressTimeMills) {
            LogUtils.e(TAG, "onProgress: " + fromUser + "," + progress + "," + progressTimeMills);
            // A user drag seeks the player, if one exists, and hides the scroll overlay. Progress
            // not from the user shows it as a seekbar instead.
            if (fromUser) {// drag progressbar
                if (mZGLPlayerManager.getMediaPlayer() != null) {
                    mZGLPlayerManager.getMediaPlayer().seekTo(progressTimeMills);
                }
                mCoverView.showScrollUI(false);
                // The portrait and landscape covers are always updated together, so rotating
                // mid-gesture shows the same state.
                mPlayerLandView.getCoverView().showScrollUI(false);
            } else {// playback
                ZGLScrollUIView scrollUIView = mCoverView.getScrollUIView();
                ZGLScrollUIView scrollUIViewLand = mPlayerLandView.getCoverView().getScrollUIView();
                mCoverView.showScrollUI(true);
                scrollUIView.setType(ZGLEnumScrollType.SEEKBAR);
                scrollUIView.setProgress(progress, ZGLUtils.formatFromMills(progressTimeMills));

                mPlayerLandView.getCoverView().showScrollUI(true);
                scrollUIViewLand.setType(ZGLEnumScrollType.SEEKBAR);
                scrollUIViewLand.setProgress(progress, ZGLUtils.formatFromMills(progressTimeMills));
            }
            // Keeps the furthest position ever reached, not the current one. Seeking back after
            // reaching 90000 ms leaves it at 90000.
            if (progressTimeMills > mPlayBackWatchRecordLongest) {// record longest play
                mPlayBackWatchRecordLongest = progressTimeMills;
            }
        }

        // The play state is mirrored on the portrait cover, the landscape cover and the mini
        // cover; the mini cover may be null.
        @Override
        public void onPlay() {
            mZGLPlayerManager.onResume();
            mCoverView.setPlayEnabled(true);
            mPlayerLandView.getCoverView().setPlayEnabled(true);
            if (mCoverMiniView != null) {
                mCoverMiniView.setPlayEnabled(true);
            }
        }

        @Override
        public void onPause() {
            mZGLPlayerManager.onPause();
            mCoverView.setPlayEnabled(false);
            mPlayerLandView.getCoverView().setPlayEnabled(false);
            if (mCoverMiniView != null) {
                mCoverMiniView.setPlayEnabled(false);
            }
        }

        @Override
        public void onRePlay() {
            // Replay starts whiteboard playback from the beginning. The index goes back to -1 and
            // the board is cleared before the player restarts, so old strokes are not redrawn over
            // the new run.
            mWbPlaybackCurIndex = -1;
            mWbView.clearWhiteboardData();
            mZGLPlayerManager.onRePlay();
            mCoverView.setPlayEnabled(true);
            mPlayerLandView.getCoverView().setPlayEnabled(true);
            mCoverView.setIsFinished(false);
            mPlayerLandView.getCoverView().setIsFinished(false);
            if (mCoverMiniView != null) {
                mCoverMiniView.setPlayEnabled(true);
                mCoverMiniView.setIsFinished(false);
            }
            dismissNewAnnounce(true);
            EventBusUtil.sendEvent(new EventBusCenter<>(64));
        }

        @Override
        public void onSpeedRate(float speedRate, String desc) {
            // The rate and both speed labels change only when a media player exists. Without one
            // the call is ignored and the labels keep their old text.
            if (mZGLPlayerManager.getMediaPlayer() != null) {
                mZGLPlayerManager.getMediaPlayer().setPlayRate(speedRate);
                mPlayerLandView.setSpeedRateDesc(desc);
                mWbTitleRightView.setSpeedRateDesc(desc);
            }
        }
    };

    private boolean mIsFileTabShowing = false;
    private ZGLWbTitleView mWbTitleRightView;
    private ZGLWbTitleView.OnWbTitleRightViewClickListener mWbTitleRightViewClickListener = new ZGLWbTitleView.OnWbTitleRightViewClickListener() {
        @Override
        public void onWbOnly(boolean wbOnly) {
            ZGLLogUtils.e(TAG, "ZGLWbTitleRightView onWbOnly " + wbOnly);
            toggleWbOnly(wbOnly);
        }

        @Override
        public void onEvaluateDone() {
            ZGLLogUtils.e(TAG, "ZGLWbTitleRightView onEvaluateDone");
            // Both title views get the same evaluate state and label, so the portrait and
            // landscape bars stay in step.
            mWbTitleRightView.setEvaluateState(false, "\u5df2\u8bc4\u4ef7");
            mPlayerLandView.getWbTitleRightView().setEvaluateState(false, "\u5df2\u8bc4\u4ef7");
        }

        @Override
        public void onActionBack() {
            ZGLLogUtils.e(TAG, "ZGLWbTitleRightView onActionBack");
            if (getActivity() != null) {
                ((ZGLLiveActivity) getActivity()).onBackPressed();
            }
        }

        @Override
        public void onShowSpeedRateView() {
            ZGLLogUtils.e(TAG, "ZGLWbTitleRightView onShowSpeedRateView");
            // In full screen the landscape cover handles the request. Otherwise the portrait view
            // is shown.
            if (mIsFullScreen) {
                mPlayerLandView.getCoverView().showSpeedRateCover();
            } else {
                showSpeedRateView();
            }
        }

        @Override
        public void onActionMore() {
            ZGLLogUtils.e(TAG, "ZGLWbTitleRightView onActionMore");
            if (mIsFullScreen) {
                mPlayerLandView.showBarMoreView();
            } else {
                showBottomBarMoreView();
            }
        }
    };

    ZGLPlayerBackChatView mPlayerBackChatView;
    public ZGLChatPmDetailView mPmView;
    View mPmEmptyView1;
    private BottomSheetDialog mBottomSheetDialog;
    private ZGLVideoContainer mVideoViewContainer;
    private boolean mOnErrorNoOpe;
    ZGLPlayerLandView mPlayerLandView;
    private boolean mIsFullScreen;
    private boolean mIsFullScreenEntered;
    private boolean mIsFloating;
    private ZGLFloatView mFloatView;
    private BottomSheetDialog mBottomSheetDialogBarMore;
    private BottomSheetDialog mBottomSheetDialogAnnounce;
    private ZGLBottomDialogView mBottomAnnounceView;
    private ZGLFeedbackFragment mFeedbackFragment;
    private ZGLLiveChatFragment mPublicFragment;
    private ZGLLiveChatFragment mLiveChatFragment;
    private boolean mHasStream;
    private boolean mPlaybackNotExist;
    private MsgView mTipViewChat;
    private int mTipCountChat, mTipCountChatPm;
    SlidingTabLayout mTabLayout;
    String[] mTabTitles;
    private ZGLScreenOrientationSwitcher mScreenOrientationSwitcher;
    private int mScreenWidth;
    private int mScreenHeight;
    private boolean mHasMobilePrompted;
    private float mPlayerWidth;
    private float mPlayerHeight;
    private RelativeLayout mWbViewContainer;
    private TextView mTvAnnounce;
    private LinearLayout mWbViewNone;
    private ZGLBarMorePortView barMorePortView;
    private ZGLSpeedRatePortView mSpeedRatePortView;
    private long mDownLastTime;
    private long mFirstInTime;
    private ZGLLivePresenterImpl mLivePresenter;
    private boolean isPlaying;
    private View mIvCameraDisabled;
    public RelativeLayout mContainerSale;
    /**
     * Static, so the list and map outlive any fragment instance and are shared by all of them.
     * ArrayList and HashMap are unsynchronized, so access them from one thread.
     */
    public static List<ZGLSaleGoodsListIndexBean> mSaleGoodsLiveList = new ArrayList<>();
    public static Map<String, Integer> mSaleGoodsIndexMap = new HashMap<>();
    ZGLInputView mFloatInputView;
    private ZGLBCInputBar mInputBar;
    ZGLHandsInfoView mHandsInfoView;
    private long mPlayBackWatchRecordLongest;
    private ZGLPlaybackBean mPlayBackBean;


    private ZGLPlayerCoverMiniView mCoverMiniView;//小屏播放控制view
    private boolean mIsPlayerPrepared;//播放器是否已经开始播放
    private Dialog mQADialog;
    private ZGLQADialogView mQADialogView;
    private String mRandomUUID;
    private String mRandomKey;
    private ZGLPromoteView mPromoteView;
    private String mCurQNo;
    private boolean mIsPublicOn;
    private ZGLLotteryDialog mLotteryDialog;
    private ZGLSignInDialog mSignInDialog;
    private ZGLNetworkChangeReceiver mNetWorkChangeReceiver;
    private BroadcastReceiver mReceiver;

    private static final int MSG_WHAT_CALL_TIME_OUT = 2001;
    private static final int MSG_WHAT_FOREGROUND = 2002;

    private String mUnencryptKey;//密钥
    private String mUnencryptedM3u8Path;//m3u8
    private String mVideoKey;//密钥
    private boolean mIsPlayBackLocal;//是否本地回放
    private String mUrlCloud;
    private String mVideoOriUrl;
    private String mVideoUrl;
    private long mVideoPlayingTime;
    private long mVideoTotalTime;
    private long mBlockStart;
    private long mBlockEnd;

    boolean isHasNewAnnounce;

    private boolean mIsLiveOver;// 标识当前直播是否结束

    private boolean mIsHandsUpEnabled;
    private ZGLAnnounceNewView mAnnounceNewView;

    private boolean mIsPlayerPausedInvalid;//播放器不可用时，自动进行了暂停
    private boolean mIsPlayerRender;

    private int mPlayerState;
    private HeadsetReceiver mHeadsetReceiver;

    /**
     * -1 until the original volume has been stored.
     */
    private int mCurMusicVolume = -1;//最初的音量值
    ZGLSaleAllView mSaleAllView;
    String mSaleGoodsId;
    private String mSaleCouponUrl;
    List<ZGLSaleGoodsInfoBean> mSaleGoodsRemindList = new ArrayList<>();
    List<ZGLSaleGoodsInfoBean> mSaleGoodsAllList = new ArrayList<>();
    List<ZGLSaleCouponInfoBean> mSaleCouponRemindList = new ArrayList<>();
    List<ZGLSaleCouponInfoBean> mSaleCouponAllList = new ArrayList<>();

    private boolean isInPictureInPictureMode = false;
    /**
     * Count of 1, so a single countDown releases every waiter. A CountDownLatch cannot be reset;
     * waiting again needs a new instance.
     */
    private CountDownLatch mCountDownLatchLiveWb = new CountDownLatch(1);
    /**
     * -1 until a room mode has been set.
     */
    private int mCurRoomMode = -1;
    private boolean mCurRoomModeWb = false;
    private boolean mCurWbOnly = true;
    private ZGLWbBean mWbBean;
    private List<String> mWbPlaybackFileBeanList = new ArrayList<>();
    private List<String> mWbPlaybackResBeanList = new ArrayList<>();
    /**
     * TreeMap keeps entries sorted by ascending integer key, whatever order they are inserted in.
     */
    private TreeMap<Integer, String> mWbPlaybackFileMap = new TreeMap<>();
    /**
     * -1 means no whiteboard playback entry has been applied yet. onRePlay restores this value.
     */
    private int mWbPlaybackCurIndex = -1;
    private int mWbScreenState = 0;
    private int mWbCameraState = -1;

    AudioManager mAudioManager;
    AudioAttributes playbackAttributes;
    AudioFocusRequest focusRequest;
    /**
     * Final, so every thread that synchronizes on it uses the same monitor.
     */
    final Object focusLock = new Object();
    boolean playbackDelayed = false;
    boolean playbackNowAuthorized = false;
    boolean resumeOnFocusGain = false;
}
