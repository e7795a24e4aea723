/*
 * Runs the in-room player screen for live rooms and for online, downloaded and landscape-only
 * playbacks, moving one video view between the portrait container, a landscape overlay, a floating
 * window and picture-in-picture. init reads the arguments, wires views, presenters and receivers,
 * then either fires the live-room requests or resolves playback files before initPlayer runs. Room
 * and network events arrive in onEventBus by integer code and change shared flags such as
 * mHasStream, mCallStatusIsOn, mIsFullScreen and mIsFloating that later branches read. Worker
 * threads wait on CountDownLatch gates and post follow-up work to the main handler, and
 * onDestroyed releases everything and resets the static progress fields.
 */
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
import com.pelvavex.live.adapter.ZGLMqttChatTypeAdapter;
import com.pelvavex.live.adapter.ZGLSaleTypeAdapter;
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
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import com.pelvavex.live.R;
import android.Manifest;
import android.text.TextUtils;
import android.view.ViewStub;
import com.jyall.base.permission.PermissionManager;
import com.jyall.base.permission.RequestPermissionCallback;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriberCoupon;
import com.pelvavex.live.bean.ZGLDownLoaderBean;
import com.pelvavex.live.bean.ZGLLikeBean;
import com.pelvavex.live.bean.ZGLLotteryBean;
import com.pelvavex.live.bean.ZGLSignInBean;
import com.pelvavex.live.biz.chat.ui.ZGLPlayBackChatFragment;
import com.pelvavex.live.util.ZGLCallAudioManager;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLDownLoaderManager;
import com.pelvavex.live.util.ZGLSaleUrl;
import com.pelvavex.live.util.ZGLWatchRecordManager;
import com.pelvavex.offcnwhiteboard.WhiteBoardCommon;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.UUID;
import com.pelvavex.live.bean.ZGLAnnounceBean;
import com.pelvavex.live.bean.ZGLLiveFileBean;
import com.pelvavex.live.bean.ZGLSaleCouponHttpBean;
import com.pelvavex.live.bean.ZGLSaleCouponRecvListIndexBean;
import com.pelvavex.live.bean.ZGLSaleGoodsListHttpInfo;
import com.pelvavex.live.bean.ZGLSaleMulTypeBean;
import com.pelvavex.live.biz.file.ui.ZGLLiveFileFragment;
import com.pelvavex.live.util.ZGLCallManager;
import com.pelvavex.live.util.ZGLSPUtils;
import com.pelvavex.live.view.ZGLAnnounceDialog;
import java.lang.ref.WeakReference;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.WindowManager;
import android.widget.Toast;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.util.ZGLSoftKeyBoardListener;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import android.content.pm.PackageManager;
import android.os.Build;
import com.pelvavex.live.bean.ZGLWatchRecordBean;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jyall.base.permission.PermissionProhibitedListener;
import com.jyall.base.util.KeyboardUtils;
import com.jyall.dialog.DialogUtils;
import com.pelvavex.live.bean.ZGLChatTypeLotteryBean;
import com.pelvavex.live.bean.ZGLEvaluateOrNot;
import com.pelvavex.live.bean.ZGLLotteryUserBean;
import com.pelvavex.live.bean.ZGLMqttAnnounceBean;
import com.pelvavex.live.bean.ZGLMqttAnswerBean;
import com.pelvavex.live.bean.ZGLMqttChatMulTypeBean;
import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.bean.ZGLMqttLotteryBean;
import com.pelvavex.live.bean.ZGLMqttOnlineNumBean;
import com.pelvavex.live.bean.ZGLMqttOperationBean;
import com.pelvavex.live.bean.ZGLMqttOutBean;
import com.pelvavex.live.bean.ZGLMqttPusher;
import com.pelvavex.live.bean.ZGLMqttQAddBean;
import com.pelvavex.live.bean.ZGLMqttQOverBean;
import com.pelvavex.live.bean.ZGLMqttSaleSortBean;
import com.pelvavex.live.bean.ZGLMqttSignStartBean;
import com.pelvavex.live.bean.ZGLMqttTransMainBean;
import com.pelvavex.live.bean.ZGLMqttTransSubBean;
import com.pelvavex.live.bean.ZGLOperationBean;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.bean.ZGLSCCallStateBean;
import com.pelvavex.live.bean.ZGLSaleOnCouponBean;
import com.pelvavex.live.bean.ZGLTeacherListBean;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLParseUtils;
import java.util.Collections;
import java.util.Set;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.animation.Animator;
import android.content.DialogInterface;
import com.jyall.base.util.AppManager;
import com.pelvavex.live.bean.ZGLTurnBean;
import com.pelvavex.live.biz.ZGLH5Activity;
import com.pelvavex.live.util.PelvavexLiveSDK;
import android.view.MotionEvent;
import tv.brisazo.ZGMediaPlayer;
import tv.brisazo.ZGUtil;
import android.graphics.Bitmap;
import com.pelvavex.live.bean.ZGLRoomStreamBean;
import com.pelvavex.live.view.ZGLEvaluateDialog;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;
import android.util.TypedValue;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.pelvavex.live.bean.ZGLTeacherBean;
import com.pelvavex.live.bean.ZGLUserBean;
import com.pelvavex.live.biz.smallclass.ui.ZGLChatPmFragment;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.app.AlertDialog;
import android.view.ViewGroup;
import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.lzf.easyfloat.permission.PermissionUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import com.pelvavex.live.bean.ZGLWbCurBean;
import com.pelvavex.live.bean.ZGLWbCurListData;
import com.pelvavex.live.bean.ZGLWbListDetailBean;
import com.pelvavex.live.util.ZGLCallbackWithRetry;
import com.pelvavex.live.util.ZGLPriorityThreadPoolUtils;
import com.pelvavex.live.util.ZGLRxRetryWithDelay;
import com.pelvavex.live.bean.ZGLRoomStateBean;
import com.pelvavex.live.bean.ZGLWbPlaybackResBean;

/**
 * The portrait player screen of the live room.
 */
public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {

    /**
     * Log tag
     */
    private static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();

    /**
     * Process-wide playback progress kept in statics so it can be read without a reference to this
     * fragment. init sets the code to the room password for both playback types, onTimeUpdate
     * writes current and total as whole seconds (83,500 ms becomes 83), toPlayByLocal and
     * toPlayByLive set the online flag to false and true, and onDestroyed clears the code and both
     * second counters while leaving the online flag as it was.
     */
    public static String PLAYBACK_UPDATE_CODE;
    public static long PLAYBACK_UPDATE_CUR_SECOND;
    public static long PLAYBACK_UPDATE_TOTAL_SECOND;
    public static boolean PLAYBACK_UPDATE_ONLINE;

    /**
     * Intent extra keys
     */
    public static final String INTENT_TYPE = "intent_type";
    /**
     * init reads the bundle with literal strings equal to these constant values rather than
     * through the constants, so a caller building the bundle with these constants and init must
     * keep the same text; changing a value here alone would make init read nothing for that key.
     */
    public static final String INTENT_UID = "intent_uid";
    public static final String INTENT_PWD = "intent_pwd";
    public static final String INTENT_NICKNAME = "intent_nickname";
    public static final String INTENT_TOKEN = "intent_token";
    public static final String INTENT_LASTTIME = "intent_lasttime";
    public static final String INTENT_EXTENSIONS = "intent_extensions";
    public static final String INTENT_HOOK = "intent_hook";


    /**
     * Two detectors share the touch stream: processOnTouch hands two-finger events that come from
     * the whiteboard to the scale detector for pinch zoom, and every other event to this one,
     * which turns scrolls into seeking, volume, brightness or whiteboard panning.
     */
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mGestureDetectorWb;
    /**
     * Values stored in GESTURE_FLAG. The flag is chosen on the first scroll after a touch-down and
     * reset to 0 on ACTION_UP in processOnTouch; 0 matches none of these, so scroll events while
     * it is 0 change nothing and only the first-scroll test can set it.
     */
    private static final int GESTURE_MODIFY_PROGRESS = 1;
    private static final int GESTURE_MODIFY_VOLUME = 2;
    private static final int GESTURE_MODIFY_BRIGHT = 3;
    private static final int GESTURE_MODIFY_WB_SCALE = 4;
    private static final float STEP_PROGRESS = 1f;// 设定进度滑动时的步长，避免每次滑动都改变，导致改变过快
    private static final int STEP_VOLUME = 1;// 协调音量滑动时的步长，避免每次滑动都改变，导致改变过快
    private int GESTURE_FLAG;
    /**
     * Set in onDown and cleared at the end of every onScroll, so the direction test that picks
     * GESTURE_FLAG runs once per touch; after that the chosen mode sticks even if the finger
     * turns, e.g. a drag that starts sideways keeps seeking when it later moves up.
     */
    private boolean mGestureFirstScroll;
    /**
     * Brightness read from the window at each brightness scroll step. A value of zero or below,
     * which the window uses for the system default, is replaced by 0.5 before the drag delta is
     * added, so the first drag starts from the middle of the range.
     */
    private float mBrightness;

    /**
     * Whiteboard video view sizes, portrait (p) and landscape (l)
     */
    public static final int wb_videoview_width_p = 119;
    /**
     * Size in dp of the small video window shown over the whiteboard; toggleRoomMode and
     * onNotifyScreenState convert this portrait pair with dp2px. 119 by 67 is a ratio of about
     * 1.776, close to the 16:9 (1.778) used for the main player, so the small window keeps the
     * video shape.
     */
    public static final int wb_videoview_height_p = 67;
    public static final int wb_videoview_width_l = 190;
    public static final int wb_videoview_height_l = 107;

    /**
     * Milliseconds between accepting a call and the MSG_WHAT_CALL_TIME_OUT message; if
     * mCallStatusIsOn is still false when it arrives, the handler forces the call state off.
     * exeCallStatus clears all handler messages when a call turns on, which also cancels this
     * pending timeout.
     */
    private static final int TIME_OUT_CALL = 30000;
    /**
     * Live onError retries retryPull while the incremented mCurRetryCount is at or below this
     * value, so errors one to three retry and the fourth in a row shows the pull error cover and
     * stops the player; onPrepared resets the count to 0 after any successful prepare.
     */
    private static final int sTotalRetryCount = 3;

    /* 白板 */
    /**
     * 白板View
     */
    //所在的白板
    private WhiteBoardView mWbView;
    // 直播还是回放
    /**
     * 当前直播模式(直播，回放)
     */
    /**
     * 视频类型 回放或者点播
     */
    //视频类型，直播，点播
    //当前转播的类型
    private ZGLEnumVideoType mLiveType;
    /**
     * Extra key-value pairs taken from the arguments. exeGetPlaybackInfo copies them into the
     * playback request after the fixed fields, and onFullImpl hands them to the SDK builder when
     * it restarts the screen, so they survive a restart from the floating window.
     */
    private ZGLSerializableMap mIntentExtensions;
    /**
     * Only tested for emptiness in init: a live room whose token is empty shows a toast and leaves
     * before any setup, while playback types do not need it.
     */
    private String mIntentToken;
    /**
     * User id used in the first-visit announce key, as uuid in playback requests, in watch records
     * and when the SDK is restarted from the floating window.
     */
    public String mIntentUid;
    //当前直播课口令
    public String mIntentPwd;
    /**
     * Optional hook value, added to the playback request only when non-empty and passed again to
     * the SDK on restart.
     */
    public String mIntentHook;
    /**
     * Resume position in seconds. onPrepared seeks playbacks to it times 1000 when it is positive,
     * and onTimeUpdate overwrites it with current/1000 after the first update, e.g. a position of
     * 125,400 ms stores 125, so a later prepare seeks to 125,000 ms.
     */
    public long mIntentLastTime;
    public String mIntentNickname;

    public String mRoomTitle;
    private String mRoomStartTime;

    /**
     * Created lazily by enterPipModeWithActions and reused, so each later call only replaces the
     * action list before building new params from it.
     */
    private PictureInPictureParams.Builder inPictureParams;
    private ZGLAnswerPresenterImpl mAnswerPresenter;
    private ZGLAnnouncePresenterImpl mAnnouncePresenter;
    private ZGLFilePresenterImpl mFilePresenter;

    /**
     * Exists only after initTab, which runs only on the live-room branch of init; the page-change
     * listener, showFileTab and showPublicChat read its page count.
     */
    public BaseVPAdapter mVpAdapter;
    public ZGLNoScrollViewPager mViewPager;
    private int mCurViewPagerItem = 0;

    /* 直播、回放布局 */
    LinearLayout mContainerTypeLive;
    /* 直播公告 */
    private ImageView mIvDrag;
    /**
     * Gate for the two sale requests: initSale creates it with a count of 2, SaleThread waits on
     * it and then posts processSaleData. Each callback path counts it down, and a CountDownLatch
     * stops at zero, so any countDown after it opens has no effect and the waiting thread runs
     * once per latch.
     */
    CountDownLatch mCountDownLatch;
    //回放下载数据
    private CountDownLatch mCountDownLatchPlayback;
    /**
     * Id and name of the user currently on a call, copied from the last bean in exeCallStatus and
     * shown by the hands info view while the call is on.
     */
    private String mCallUserId;
    private String mCallUserName;
    /**
     * Call state from the last exeCallStatus. With mCallStatusIsSelf also true the local user is
     * on the call, and onResume, onPrepared, onBlockStart and the mobile and wifi events then skip
     * their normal player handling so the call audio is left alone.
     */
    private boolean mCallStatusIsOn;
    private boolean mCallStatusIsSelf;
    /**
     * Set when RECORD_AUDIO is granted in initCall so the call manager is set up at most once per
     * screen; onDestroyed releases both call renderers only when it is true, since they are
     * initialized only on that path.
     */
    private boolean mIsCallInited;
    /**
     * Built on the first invite event and reshown on later ones, so its accept and refuse
     * listeners are created once and read the current fields when clicked.
     */
    private Dialog mCallConfirmDialog;
    private SurfaceViewRenderer mCallView;
    private ZGLPlayerCoverView mCallViewCover;
    LinearLayout mContainerVertical;
    /* 竖屏部分 */
    private RelativeLayout mRoot;

    //白板下载的优先级
    private int mWbDownloadPriority;
    /**
     * Owns the media player and its video view; every play, pause, stop, seek and replay in this
     * class goes through it or its getMediaPlayer(), and it is also published in
     * ZGLConstants.sPlayerManager while the video floats.
     */
    private ZGLPlayerManager mZGLPlayerManager;
    /**
     * Registered in initSettings with the headset and network receivers and unregistered with them
     * in onDestroyed.
     */
    private BluetoothConnectionReceiver mBluetoothReceiver;
    RelativeLayout mContainerPlayer;
    /* 视频播放器 */
    private ZGVideoView mZgVideoView;
    /* 播放器部分 */
    ZGLPlayerCoverView mCoverView;

    /**
     * Position of the previous onTimeUpdate. A jump of more than 5,000 ms from it marks the update
     * as a seek for the playback chat fragments, e.g. 10,000 then 20,000 ms sets mIsSeek while
     * 10,000 then 10,250 ms clears it.
     */
    private long mLastPlayTime = 0L;
    private boolean mIsSeek = false;
    /**
     * Consecutive live player errors since the last successful prepare, compared with
     * sTotalRetryCount in onError.
     */
    private int mCurRetryCount = 0;
    /**
     * Last orientation asked for, stored by toggleFullScreen before any guard returns; 1 equals
     * SCREEN_ORIENTATION_PORTRAIT. The orientation listener ignores sensor readings equal to it,
     * and stopFloat and stopPipModeView rebuild the layout from it when the video comes back.
     */
    private int mRequestedOrientation = 1;
    //是否竖屏强制横屏
    private boolean mOrientationLandForced = false;

    /**
     * Runs on the handler's looper. MSG_WHAT_FOREGROUND, queued 500 ms after onFullImpl, calls
     * onFullImpl again while the app still runs in the background, which queues another check, so
     * it repeats every 500 ms until the app is in front and then ends floating.
     * MSG_WHAT_CALL_TIME_OUT ends an accepted call that never turned on; other messages do nothing
     * here.
     */
    WeakHandler.OnReceiveMessageListener mOnReceiveMessageListener = new WeakHandler.OnReceiveMessageListener() {
        @Override
        public void handlerMessage(Message message) {
            if (message != null) {
                ZGLLogUtils.e(TAG, "handlerMessage " + message.toString());
            }
            int what = message.what;
            // Any code other than the call timeout takes this branch, and only the foreground code
            // is acted on in it.
            if (what != MSG_WHAT_CALL_TIME_OUT) {
                if (what == MSG_WHAT_FOREGROUND) {
                    if (CommonUtils.isBackgroundRunning(getActivity())) {
                        onFullImpl();
                    } else {
                        stopFloat();
                    }
                }
            } else {// call timed out
                // A call that turned on within the wait needs no timeout handling.
                if (mCallStatusIsOn) {
                    return;
                }
                // A bean with state 0 and no uuid is an off state, so exeCallStatus takes its
                // hang-up path, resumes the live pull if a URL is known and releases the call.
                ZGLMqttCallInfoBean bean = new ZGLMqttCallInfoBean(0);
                exeCallStatus(bean);
            }
        }
    };
    /**
     * Messages, including what=2001 from the call flow, are delivered to
     * mOnReceiveMessageListener.
     */
    //弱引用handler
    WeakHandler.HandlerHolder mHandler = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);
    /**
     * Bound to the main looper so player callbacks can reach views.
     */
    //MainHandler
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Cleared by onPageSelected when the selected page index equals the page count minus 3, and
     * read by the new-announce event before it sets isHasNewAnnounce. With two pages that index is
     * -1 and never matches; after showFileTab adds a third page it is page 0.
     */
    boolean isShouldShow = true;
    /**
     * Flag sent with every getVideoUrl request. onTimeout and onError set it to 1, and toPlayLive
     * sets it back to 0 after it has started the player with the fetched URL.
     */
    private int mUrlIsException = 0;

    /**
     * One listener shared by the portrait, landscape and floating cover views, so a play, pause or
     * replay pressed in any of them updates the play buttons in all the others and the mini view.
     */
    private ZGLPlayerCoverView.IPlayerCoverViewPlaybackListener mPlaybackListener = new ZGLPlayerCoverView.IPlayerCoverViewPlaybackListener() {
        @Override
        public void onProgress(boolean fromUser, int progress, long progressTimeMills) {
            LogUtils.e(TAG, "onProgress: " + fromUser + "," + progress + "," + progressTimeMills);
            // A drag from the user seeks the player at once and hides the scroll overlays;
            // progress that is not from the user only shows the seek overlay in both covers with
            // the percent and the formatted time, without seeking.
            if (fromUser) {// drag progressbar
                if (mZGLPlayerManager.getMediaPlayer() != null) {
                    mZGLPlayerManager.getMediaPlayer().seekTo(progressTimeMills);
                }
                mCoverView.showScrollUI(false);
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
            // The longest position reached feeds the watch ratio in postWatchRecord and the
            // longest time in the quit callback, so seeking back does not lower it.
            if (progressTimeMills > mPlayBackWatchRecordLongest) {// record longest play
                mPlayBackWatchRecordLongest = progressTimeMills;
            }
        }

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
            // Reset to -1 so the next onWhiteboardOperationIndex, even for index 0, differs from
            // it and reloads the whiteboard from the start; clearing the board first keeps strokes
            // from the end of the video from staying on screen.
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
            // Event 64 also reaches this fragment's own onEventBus, which calls dismissNewAnnounce
            // again, and any other subscriber that handles that code.
            EventBusUtil.sendEvent(new EventBusCenter<>(64));
        }

        @Override
        public void onSpeedRate(float speedRate, String desc) {
            // Rate and label change together only when a media player exists, so the labels never
            // show a rate the player did not take.
            if (mZGLPlayerManager.getMediaPlayer() != null) {
                mZGLPlayerManager.getMediaPlayer().setPlayRate(speedRate);
                mPlayerLandView.setSpeedRateDesc(desc);
                mWbTitleRightView.setSpeedRateDesc(desc);
            }
        }
    };

    /**
     * Guard for showFileTab, together with its synchronized modifier, so the file page is added to
     * the adapter once even when several file events arrive.
     */
    private boolean mIsFileTabShowing = false;
    /**
     * 白板右侧View
     */
    private ZGLWbTitleView mWbTitleRightView;
    /**
     * Shared by the portrait and landscape title views. The speed and more buttons open the
     * landscape overlay when mIsFullScreen is true and a bottom sheet otherwise, so the same
     * button works in both layouts.
     */
    private ZGLWbTitleView.OnWbTitleRightViewClickListener mWbTitleRightViewClickListener = new ZGLWbTitleView.OnWbTitleRightViewClickListener() {
        @Override
        public void onWbOnly(boolean wbOnly) {
            ZGLLogUtils.e(TAG, "ZGLWbTitleRightView onWbOnly " + wbOnly);
            toggleWbOnly(wbOnly);
        }

        @Override
        public void onEvaluateDone() {
            ZGLLogUtils.e(TAG, "ZGLWbTitleRightView onEvaluateDone");
            // Disables evaluation in both title views with the same label, so rotating does not
            // show an evaluate button that was already used.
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
            // Landscape shows the speed choices inside its cover; portrait opens the bottom sheet
            // built by showSpeedRateView.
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

    /* 录播，互动回放 */
    ZGLPlayerBackChatView mPlayerBackChatView;
    /* 学员留言 */
    public ZGLChatPmDetailView mPmView;
    /**
     * Dimmed area behind the private-message panel, made visible while the panel is open; tapping
     * it closes the panel through showPmView.
     */
    View mPmEmptyView1;
    /**
     * Speed-rate bottom sheet, created once by showSpeedRateView; onBackPressed and switchContent
     * close it when it is showing.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * 视频容器
     */
    private ZGLVideoContainer mVideoViewContainer;
    private boolean mOnErrorNoOpe;
    /**
     * 横屏播放视图
     */
    ZGLPlayerLandView mPlayerLandView;
    /**
     * Changed only by toggleFullScreen. It decides which of each paired view, portrait or
     * landscape, receives call video, like animations, captures and menus, and switchContent sets
     * or clears FLAG_SECURE on the window from it.
     */
    private boolean mIsFullScreen;
    /**
     * Becomes true the first time the video enters the landscape container and is not cleared;
     * switchContent calls enterNormalScreen when leaving landscape only if it is set or a float
     * view exists, and only after the player has rendered.
     */
    private boolean mIsFullScreenEntered;
    /**
     * True while the video is shown in the floating window or in picture-in-picture. switchContent
     * returns early while it is set so rotations do not take the video away from the float view,
     * and onStop tears the screen down when it is set in picture-in-picture mode.
     */
    private boolean mIsFloating;
    //悬浮窗口
    private ZGLFloatView mFloatView;
    private BottomSheetDialog mBottomSheetDialogBarMore;
    private BottomSheetDialog mBottomSheetDialogAnnounce;
    private ZGLBottomDialogView mBottomAnnounceView;
    private ZGLFeedbackFragment mFeedbackFragment;
    private ZGLLiveChatFragment mPublicFragment;
    private ZGLLiveChatFragment mLiveChatFragment;
    //是否有直播或录播流
    private boolean mHasStream;
    private boolean mPlaybackNotExist;
    //聊天室消息
    private MsgView mTipViewChat;
    /**
     * Unread counts shown on the group chat badge (page 0) and the private chat badge (page 1).
     */
    private int mTipCountChat, mTipCountChatPm;
    SlidingTabLayout mTabLayout;
    /* tab */
    String[] mTabTitles;
    /**
     * Sensor-based orientation watcher created in initSettings, enabled in initVideoView, and
     * disabled and destroyed in onDestroyed.
     */
    private ZGLScreenOrientationSwitcher mScreenOrientationSwitcher;
    private int mScreenWidth;
    private int mScreenHeight;
    //是否已经提示过4G网络
    private boolean mHasMobilePrompted;
    /**
     * Size of the area that receives gestures. Portrait uses the screen width and 9/16 of it,
     * landscape swaps the screen size; e.g. a 1080 px wide screen gives 1080 by 607.5 in
     * initVideoView and 1080 by 607 after the int cast in switchContent. The volume and brightness
     * split and the brightness step both read these values.
     */
    private float mPlayerWidth;
    private float mPlayerHeight;
    //给wb云桌面穿件的容器
    private RelativeLayout mWbViewContainer;
    private TextView mTvAnnounce;
    /**
     * 白板为空时展示此空白页
     */
    private LinearLayout mWbViewNone;
    private ZGLBarMorePortView barMorePortView;
    private ZGLSpeedRatePortView mSpeedRatePortView;
    /**
     * Time of the previous single tap. onSingleTapUp toggles play and pause on playbacks only when
     * a tap comes within 200 ms of the one before, so two quick taps act as a double tap while a
     * single tap toggles the info cover.
     */
    private long mDownLastTime;
    /**
     * Time init ran; mobile and wifi events that arrive within 5,000 ms of it are ignored, so
     * playback is not restarted by network events during start-up.
     */
    private long mFirstInTime;
    private ZGLLivePresenterImpl mLivePresenter;
    /**
     * Play state captured by showVideoMini before entering picture-in-picture and flipped on each
     * pip button broadcast; enterPipModeWithActions uses it to pick the pause or play icon.
     */
    private boolean isPlaying;
    /* 机位切换 */
    private View mIvCameraDisabled;
    public RelativeLayout mContainerSale;
    /**
     * Static, so the ranked live goods list outlives this fragment and is visible to other code.
     * Remind and sort events add or replace entries and re-sort it with Collections.sort, after
     * which exeGoodsIndexMap rebuilds positions from it.
     */
    public static List<ZGLSaleGoodsListIndexBean> mSaleGoodsLiveList = new ArrayList<>();
    /**
     * goods_id to 1-based position in mSaleGoodsLiveList, rebuilt by exeGoodsIndexMap; it is also
     * static and cleared when the goods request returns nothing.
     */
    public static Map<String, Integer> mSaleGoodsIndexMap = new HashMap<>();
    ZGLInputView mFloatInputView;
    /* 聊天、录播输入框 */
    private ZGLBCInputBar mInputBar;
    /* 互动连麦 */
    ZGLHandsInfoView mHandsInfoView;
    /**
     * Longest position reached in milliseconds, raised by progress callbacks, onTimeUpdate and
     * postWatchRecord, and set to the total by onComplete.
     */
    private long mPlayBackWatchRecordLongest;
    //保存回放数据
    //回放列表数据
    private ZGLPlaybackBean mPlayBackBean;


    private ZGLPlayerCoverMiniView mCoverMiniView;//小屏播放控制view
    /**
     * Set in onPrepared and cleared by the first onTimeUpdate on playbacks, so that first update
     * after a prepare does not write the seek bars or mIntentLastTime; live rooms never clear it
     * here and always update the bars.
     */
    private boolean mIsPlayerPrepared;//播放器是否已经开始播放
    private Dialog mQADialog;
    private ZGLQADialogView mQADialogView;
    /**
     * Id made once in the live branch of init and sent with every stream report, so the start,
     * stop and block reports of one screen share it.
     */
    private String mRandomUUID;
    /**
     * Random 16-character key made in toPlayByLive. It is encrypted with the server public key for
     * the playback request, and showPlaybackInfo later decrypts vod_key with the same key, so both
     * steps must see the same value.
     */
    private String mRandomKey;
    /* 抢课促销 */
    private ZGLPromoteView mPromoteView;
    //随堂测序号
    private String mCurQNo;
    // 房间权限
    private boolean mIsPublicOn;
    /**
     * Created on first use by the lottery paths and reused for start, end and cancel states.
     */
    private ZGLLotteryDialog mLotteryDialog;
    private ZGLSignInDialog mSignInDialog;
    /**
     * Connectivity receiver registered in initSettings; its changes reach onEventBus as the net
     * lost, mobile and wifi codes.
     */
    private ZGLNetworkChangeReceiver mNetWorkChangeReceiver;
    /**
     * Picture-in-picture action receiver, created and registered when pip mode starts and
     * unregistered and cleared when it ends.
     */
    private BroadcastReceiver mReceiver;

    /**
     * Handler message codes. exeCallStatus calls removeCallbacksAndMessages(null) when a call
     * turns on, which cancels a pending call timeout and also any queued foreground check or
     * posted runnables on this handler.
     */
    private static final int MSG_WHAT_CALL_TIME_OUT = 2001;
    private static final int MSG_WHAT_FOREGROUND = 2002;

    /**
     * Key built from today's year, month and day for processBody, which decrypts a downloaded
     * index.m3u8 into local.m3u8. Once local.m3u8 exists and is non-empty it is reused without
     * decrypting again.
     */
    private String mUnencryptKey;//密钥
    //未加密的m3u8文件地址
    private String mUnencryptedM3u8Path;//m3u8
    // 视频key
    //自定义key
    private String mVideoKey;//密钥
    /* 是否本地播放(回放) */
    //是否需要本地回放（通过回放下载下来的，需要本地播放）
    private boolean mIsPlayBackLocal;//是否本地回放
    /**
     * Cloud address returned by the presenter and sent back with every getVideoUrl request.
     */
    private String mUrlCloud;
    /**
     * Original stream address from the presenter; stream start, stop and block reports use it, and
     * they are skipped while it is empty.
     */
    private String mVideoOriUrl;
    // 获取的播放地址
    //视频地址
    private String mVideoUrl;
    /**
     * Current playback position in ms from onTimeUpdate. The progress gesture also moves it in
     * 5,000 ms steps before the seek on finger-up, and onStop and postWatchRecord report it in
     * seconds.
     */
    private long mVideoPlayingTime;
    private long mVideoTotalTime;
    /**
     * Wall-clock times of the last buffering stall. postEventPullBlock reports their difference in
     * whole seconds, skips while either is 0 and resets both to 0 after reporting.
     */
    private long mBlockStart;
    private long mBlockEnd;

    /**
     * Set by the new-announce event when isShouldShow allows it.
     */
    boolean isHasNewAnnounce;

    /**
     * Set by the live-over event; the wifi event and showStreamNo read it when choosing the cover.
     */
    private boolean mIsLiveOver;// 标识当前直播是否结束

    /* 连麦是否开放 单点读取 */
    private boolean mIsHandsUpEnabled;
    private ZGLAnnounceNewView mAnnounceNewView;

    /**
     * Set by event 63; the next onResume clears it and returns before any playback handling, so
     * that one resume leaves the player as it is.
     */
    private boolean mIsPlayerPausedInvalid;//播放器不可用时，自动进行了暂停
    //是否已渲染
    private boolean mIsPlayerRender;

    private int mPlayerState;
    //-------------------- 耳机 --------------------
    private HeadsetReceiver mHeadsetReceiver;

    /**
     * Music volume saved when the local user joins a call; -1 means no value has been saved.
     */
    private int mCurMusicVolume = -1;//最初的音量值
    ZGLSaleAllView mSaleAllView;
    //sale
    String mSaleGoodsId;
    /**
     * 优惠券领取成功后点击 "去使用" 对应跳转的链接
     */
    private String mSaleCouponUrl;
    // 销售数据
    List<ZGLSaleGoodsInfoBean> mSaleGoodsRemindList = new ArrayList<>();
    /**
     * Full goods list from the last sale request; processSaleData shows the cart when this or the
     * full coupon list has items.
     */
    List<ZGLSaleGoodsInfoBean> mSaleGoodsAllList = new ArrayList<>();
    /*
     * 供课消息
     * */
    List<ZGLSaleCouponInfoBean> mSaleCouponRemindList = new ArrayList<>();
    /**
     * Full coupon list from the last sale request, replaced by each response and cleared when a
     * response is null.
     */
    List<ZGLSaleCouponInfoBean> mSaleCouponAllList = new ArrayList<>();

    private boolean isInPictureInPictureMode = false;
    /**
     * One-count gate between whiteboard set-up and player start: toPlayLive waits on it in
     * ToPlayThread, and wbInit or wbCurDetail count it down on success, on error and for non-live
     * types. A latch stays open after reaching zero, so later video URLs start the player without
     * waiting.
     */
    private CountDownLatch mCountDownLatchLiveWb = new CountDownLatch(1);
    /**
     * -1 means no mode applied yet, so the first toggleRoomMode call always applies its layout
     * even for mode 0; mode 1 is the whiteboard mode.
     */
    private int mCurRoomMode = -1;
    /**
     * True while in whiteboard mode; decides where touches on the video go and whether camera and
     * screen state callbacks are applied.
     */
    private boolean mCurRoomModeWb = false;
    /**
     * Starts true, so the first toggleWbOnly(true) from toggleRoomMode returns early and only a
     * false value changes it.
     */
    private boolean mCurWbOnly = true;
    /**
     * 白板列表数据(包含多页数据和当前展示的位置等信息)
     */
    private ZGLWbBean mWbBean;
    /**
     * Whiteboard data URLs in file order for online playbacks; wbDownloadFileCache looks up a URL
     * here to prefetch the entries before and after it.
     */
    private List<String> mWbPlaybackFileBeanList = new ArrayList<>();
    /**
     * Resource URLs in file order for online playbacks, filled only with entries marked
     * downloadable; wbDownloadBgCache prefetches neighbours from it.
     */
    private List<String> mWbPlaybackResBeanList = new ArrayList<>();
    /**
     * Operation index to whiteboard data URL. wbInsertFileByIndex takes the floor entry, e.g. keys
     * 0, 120 and 300 with index 250 pick the file at 120, the last one that starts at or before
     * the index.
     */
    private TreeMap<Integer, String> mWbPlaybackFileMap = new TreeMap<>();
    /**
     * 回放模式下记录的当前时间所在的bid index
     */
    private int mWbPlaybackCurIndex = -1;
    /**
     * 0 is the small video window over the whiteboard, any other value makes the video fill the
     * player; touches on the video drag the small window only in whiteboard mode with state 0.
     */
    private int mWbScreenState = 0;
    /**
     * Last camera state from the player, -1 before any report; only a change is applied.
     */
    private int mWbCameraState = -1;

    AudioManager mAudioManager;
    AudioAttributes playbackAttributes;
    AudioFocusRequest focusRequest;
    final Object focusLock = new Object();
    boolean playbackDelayed = false;
    boolean playbackNowAuthorized = false;
    boolean resumeOnFocusGain = false;

    @Override
    protected int getContentViewId() {
        return R.layout.zgl_fragment_player_portrait;
    }


    /**
     * The bundle must carry the intent_* keys read in init; a null bundle there makes the screen
     * show a toast and leave.
     */
    public static ZGLPlayerPortraitFragment newInstance(Bundle args) {
        ZGLPlayerPortraitFragment fragment = new ZGLPlayerPortraitFragment();
        fragment.setArguments(args);
        return fragment;
    }
    AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            ZGLLogUtils.eas(TAG, "onAudioFocusChange:" + focusChange);
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    // resume playback
                    if (playbackDelayed || resumeOnFocusGain) {
                        synchronized (focusLock) {
                            playbackDelayed = false;
                            resumeOnFocusGain = false;
                        }
                        playbackNow();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    // Lost focus for an unbounded amount of time: stop playback
                    synchronized (focusLock) {
                        resumeOnFocusGain = false;
                        playbackDelayed = false;
                    }
                    pausePlayback();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // Lost focus for a short time, but we have to stop
                    // playback. We don't release the media player because playback
                    // is likely to resume
                    synchronized (focusLock) {
                        resumeOnFocusGain = true;
                        playbackDelayed = false;
                    }
                    // playback will actually stop
                    pausePlayback();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    playDependsYourDear();
                    break;
            }
        }
    };


    /**
     * Back is consumed by the first layer that applies: the feedback page, the speed sheet,
     * landscape mode except for the landscape-only playback (closing its panels first), an open
     * private-message panel in a live room, the floating input, then the base class. After that a
     * self call asks to hang up; otherwise the player is destroyed before the base handles back.
     */
    @Override
    public boolean onBackPressed() {
        if (dismissFeedbackFragment()) {
            return true;
        }

        if (dismissRateSpeedBottomSheetDialog()) {
            return true;
        }
        // Landscape-only playback skips this step, so back there goes on to the later layers
        // instead of rotating to portrait.
        if (mIsFullScreen && ZGLEnumVideoType.SC_PLAYBACK != mLiveType) {
            if (mPlayerLandView.hidePanelAndKeyboard()) {
                return true;
            }
            toggleFullScreen(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        // The panel at Y 0 means it is fully slid in; init parks it at the screen height and
        // showPmView animates it between the two.
        if (mLiveType == ZGLEnumVideoType.LIVE && mPmView != null && mPmView.getY() == 0) {
            showPmView(false, null);
            return true;
        }
        if (hidePanelAndKeyboard()) {
            return true;
        }
        if (super.onBackPressed()) {
            return true;
        }
        // A self call is never ended silently by back: the user confirms in onCallOver and back is
        // consumed either way.
        if (mCallStatusIsOn && mCallStatusIsSelf) {
            onCallOver();
            return true;
        }
        // The player is released before leaving so audio stops even if the screen finishes later.
        if (mZGLPlayerManager != null) {
            mZGLPlayerManager.onDestroy();
        }
        return super.onBackPressed();
    }

    @Override
    protected void init(View mView) {
        mRoot = mView.findViewById(R.id.root_portrait);

        mContainerVertical = mView.findViewById(R.id.container_vertical);

        mTabLayout = mView.findViewById(R.id.tab_layout);

        mViewPager = mView.findViewById(R.id.view_pager_portrait);

        mCoverView = mView.findViewById(R.id.cover_view);

        mContainerPlayer = mView.findViewById(R.id.container_player);

        mPlayerLandView = mView.findViewById(R.id.player_land_view);

        mHandsInfoView = mView.findViewById(R.id.hands_view);

        mContainerSale = mView.findViewById(R.id.container_sale);
        mSaleAllView = mView.findViewById(R.id.view_sale);

        mZgVideoView = mView.findViewById(R.id.video_view);
        mVideoViewContainer = mView.findViewById(R.id.video_container);

        mCallView = mView.findViewById(R.id.call_view);
        mCallViewCover = mView.findViewById(R.id.call_view_cover);

        mInputBar = mView.findViewById(R.id.input_bar);

        mPmView = mView.findViewById(R.id.view_pm);
        mPmEmptyView1 = mView.findViewById(R.id.bg_pm_1);

        mWbView = mView.findViewById(R.id.wb_view);
        mWbViewContainer = mView.findViewById(R.id.wb_container);
        mWbViewNone = mView.findViewById(R.id.wb_none);

        mIvDrag = mView.findViewById(R.id.iv_drag);
        mTvAnnounce = mView.findViewById(R.id.tv_announce);

        mPromoteView = mView.findViewById(R.id.view_promote);

        mIvCameraDisabled = mView.findViewById(R.id.iv_camera_disabled);

        // Whiteboard callbacks asking for missing content: an image request downloads and inserts
        // the background for that handle, a lost index asks for the board at that sequence, and a
        // lost page fetches the page's data file with the page index as version; each returns 0 to
        // the whiteboard.
        mWbView.setWhiteBoardListener(new WhiteBoardView.WhiteBoardListener() {
            @Override
            public void wbLogOutput(String s) {
                ZGLLogUtils.eas("wbLog", s);
            }

            @Override
            public int wbEventTypeCallback(WhiteBoardCommon.EventType eventType, long l1, long l2, long l3) {
                return 0;
            }

            @Override
            public int wbOnError(int i) {
                ZGLLogUtils.eas(TAG, "WhiteBoardListener wbOnError " + i);
                return 0;
            }

            @Override
            public int wbInsertImage(long index, String pageid) {
                ZGLLogUtils.eas(TAG, "WhiteBoardListener wbInsertImage " + index + "," + pageid);
                wbDownloadBg(index, pageid, true);
                return 0;
            }

            @Override
            public int wbLostIndex(long index, int pageIndex) {
                ZGLLogUtils.eas(TAG, "WhiteBoardListener wbLostIndex " + index + "," + pageIndex);
                wbCur(index, pageIndex);
                return 0;
            }

            @Override
            public int wbLostPage(long index, int pageIndex, String pdfId) {
                ZGLLogUtils.eas(TAG, "WhiteBoardListener wbLostPage " + pdfId + ", " + pageIndex);
                wbDownloadFileByPageId(index, pdfId, pageIndex);
                return 0;
            }

        });

        // Goods and coupon taps store their target before startFloatAndH5 runs, because toH5 reads
        // mSaleGoodsId for type 1 and mSaleCouponUrl for type 3.
        mSaleAllView.setListener(new ZGLSaleAllView.OnSaleAllViewClickListener() {

            @Override
            public void onClose() {
                hideSaleInfo();
                ZGLLogUtils.e(TAG, "mSaleView onClose");
            }

            // Goods taps open the goods detail page with the video shrunk into the floating
            // window.
            @Override
            public void onGoods(String id) {
                ZGLLogUtils.e(TAG, "mSaleView onGoods " + id);
                mSaleGoodsId = id;
                startFloatAndH5(1);
            }

            @Override
            public void onCouponToUse(ZGLSaleCouponInfoBean bean) {
                ZGLLogUtils.e(TAG, "mSaleView onCoupon " + bean);
                if (bean != null) {
                    mSaleCouponUrl = ZGLSaleUrl.getGoodsListUrl(ZGLConstants.sCurRoomNum, bean.token);
                    startFloatAndH5(3);
                }
            }

        });

        mTabTitles = getResources().getStringArray(R.array.ZGLLiveTabLayoutTitleNew);

        mAnnounceNewView = (ZGLAnnounceNewView) mView.findViewById(R.id.view_new_announce_live);
        // Closing the announce hides both the portrait and landscape announce views and sends
        // event 64, which this fragment also handles by dismissing the announce again.
        mAnnounceNewView.setOnNewAnnounceCloseListener(new ZGLAnnounceNewView.OnNewAnnounceCloseListener() {
            @Override
            public void onClose() {
                dismissNewAnnounce(true);

                mPlayerLandView.dismissAnnounceNewView();

                EventBusUtil.sendEvent(new EventBusCenter<>(64));
            }
        });


        // Start time for the 5,000 ms window in which mobile and wifi events are ignored.
        mFirstInTime = System.currentTimeMillis();

        mContainerTypeLive = mView.findViewById(R.id.container_type_live);

        // Both cover views share one playback listener, so their buttons drive the same player.
        mCoverView.setOnPlaybackListener(mPlaybackListener);
        mPlayerLandView.getCoverView().setOnPlaybackListener(mPlaybackListener);
        mPlayerLandView.setOnPlayerLandViewClickListener(new ZGLPlayerLandView.OnPlayerLandViewClickListener() {
            @Override
            public void onHandsOffClick() {
                onCallOver();
            }

            @Override
            public void onQClick() {
                showQADialog();
            }

            @Override
            public void onShowSpeedRateView() {
                mPlayerLandView.getCoverView().showSpeedRateCover();
            }

            // Leaves landscape first, and the feedback page opens 500 ms later, after
            // toggleFullScreen has already moved the layout back to portrait.
            @Override
            public void onFeedback() {
                toggleFullScreen(false, 1);

                new Handler().postDelayed(() -> showFeedbackFragment(), 500);
            }

            @Override
            public void onMini() {
                showVideoMini();
            }

            @Override
            public void onCart() {
                startFloatAndH5(2);
            }

            @Override
            public void openAnnounce() {
                showBottomAnnounceView();
            }
        });

        // Missing arguments, or a live room without a token below, end the screen before any
        // receiver, player or presenter is set up, so onDestroyed has little to release in that
        // case.
        Bundle bundle = getArguments();
        if (bundle == null) {
            CommonUtils.showToast(getActivity(), "操作异常，请重试");
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((ZGLLiveActivity) getActivity()).onBackAction();
            }
            return;
        }
        // Literal keys that must match the INTENT_* values a caller uses.
        mIntentToken = bundle.getString("intent_token");
        mIntentPwd = bundle.getString("intent_pwd");
        mIntentUid = bundle.getString("intent_uid");
        mIntentNickname = bundle.getString("intent_nickname");
        mIntentLastTime = bundle.getLong("intent_lasttime");
        mIntentHook = bundle.getString("intent_hook");
        mIntentExtensions = (ZGLSerializableMap) bundle.getSerializable("intent_extensions");
        mLiveType = (ZGLEnumVideoType) bundle.getSerializable("intent_type");
        if (mLiveType == ZGLEnumVideoType.LIVE && TextUtils.isEmpty(mIntentToken)) {
            CommonUtils.showToast(getActivity(), "操作异常，请重试");
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((ZGLLiveActivity) getActivity()).onBackAction();
            }
            return;
        }

        // Order matters: initSettings creates the orientation switcher that initVideoView enables
        // and registers the receivers, initVideoView creates mZGLPlayerManager, and the cover and
        // mini views set up after it reach the player through the shared playback listener.
        initSettings();

        initVideoView();
        initCoverView();
        initLandCoverView();
        initVideoMiniView();

        mCoverView.setTypeLive(mLiveType);
        mPlayerLandView.getCoverView().setTypeLive(mLiveType);
        mPlayerLandView.setTypeLive(mLiveType);

        // The input bar exists only for LIVE; playback types chat through their own views.
        mInputBar.setVisibility(mLiveType == ZGLEnumVideoType.LIVE ? View.VISIBLE : View.GONE);

        mPlayerLandView.getCoverView().setIsFull(true);

        // Only the online and downloaded playback type inflates the chat stub, so
        // mPlayerBackChatView stays null for live rooms and the landscape-only playback and every
        // playback callback checks it for null.
        if (mLiveType == ZGLEnumVideoType.PLAYBACK) {
            ViewStub stub = mView.findViewById(R.id.viewstub_playback);
            View world = stub.inflate();
            mPlayerBackChatView = world.findViewById(R.id.player_back_chat_view);

            // Each failed page retries its own download: private chat, lobby chat and announces.
            mPlayerBackChatView.getPlayBackChatFragment().setOnChatLoadFailedListener(new ZGLPlayBackChatFragment.OnChatLoadFailedListener() {
                @Override
                public void onFailed() {
                    getChatData(false);
                }
            });
            mPlayerBackChatView.getPlayBackChatPublicFragment().setOnChatLoadFailedListener(new ZGLPlayBackChatFragment.OnChatLoadFailedListener() {
                @Override
                public void onFailed() {
                    getChatPublicData();
                }
            });
            mPlayerBackChatView.getPlayBackAnnounceFragment().setOnChatLoadFailedListener(new ZGLPlayBackChatFragment.OnChatLoadFailedListener() {
                @Override
                public void onFailed() {
                    getAnnounceData();
                }
            });

        }

        // The landscape-only playback hides the vertical area completely and retries its landscape
        // chat on failure.
        if (mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
            mContainerVertical.setVisibility(View.GONE);
            mPlayerLandView.getmScChatFragment().setOnChatLoadFailedListener(new ZGLPlayBackChatFragment.OnChatLoadFailedListener() {
                @Override
                public void onFailed() {
                    getChatData(false);
                }
            });
        } else {
            mContainerVertical.setVisibility(View.VISIBLE);
        }

        // All four presenters attach this fragment as their view and are detached in onDestroyed.
        mLivePresenter = new ZGLLivePresenterImpl(getActivity());
        mLivePresenter.attachView(this);

        mAnnouncePresenter = new ZGLAnnouncePresenterImpl(getActivity());
        mAnnouncePresenter.attachView(this);

        mAnswerPresenter = new ZGLAnswerPresenterImpl(getActivity());
        mAnswerPresenter.attachView(this);

        mFilePresenter = new ZGLFilePresenterImpl(getActivity());
        mFilePresenter.attachView(this);

        // Watch records saved while offline are uploaded 3,000 ms after start, and only when the
        // network is up at init.
        if (CommonUtils.isNetConnected(getActivity())) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ZGLWatchRecordManager.getInstance(getActivity()).postWatchRecordOffline();
                }
            }, 3000);
        }

        // Both playback types first try a finished download: local.m3u8 in its folder is played
        // directly when present. When the download record exists but the file is missing, deletion
        // is scheduled and online playback starts instead.
        if (mLiveType == ZGLEnumVideoType.PLAYBACK || mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
            PLAYBACK_UPDATE_CODE = mIntentPwd;
            ZGLDownLoaderBean downLoaderBean = ZGLDownLoaderManager.getInstance(getActivity()).getBean(mIntentPwd);
            boolean isDownloaded = ZGLDownLoaderManager.getInstance(getActivity()).isDownloaded(mIntentPwd);
            // The download record must exist and be marked complete to be played locally.
            if (isDownloaded && downLoaderBean != null) {
                ZGLLogUtils.eas(TAG, String.format("DB中存在当前房间口令 %s 的下载目录 ：%s", mIntentPwd, downLoaderBean.getDownloadPath()));
                String playPath = downLoaderBean.getDownloadPath() + "local.m3u8";
                File file = new File(playPath);
                if (file.isFile() && file.exists()) {
                    ZGLLogUtils.eas(TAG, "本地播放==========" + mIntentPwd
                            + "， " + playPath);
                    mIsPlayBackLocal = true;

                    mCoverView.setPlaybackLocal(mIsPlayBackLocal);
                    mPlayerLandView.getCoverView().setPlaybackLocal(mIsPlayBackLocal);

                    final ZGLPlaybackBean bean = new ZGLPlaybackBean();
                    bean.room_name = downLoaderBean.getRoomName();
                    bean.vodName = playPath;
                    String extensionStr1 = downLoaderBean.getExtensionStr1();
                    if (!ValidateUtils.isEmpty(extensionStr1)) {
                        // The stored extension holds two comma-separated parts that are decrypted
                        // into the video key; any other count of parts leaves bean.videoKey null.
                        String[] encyptArray = extensionStr1.split(",");
                        if (encyptArray != null && encyptArray.length == 2) {
                            bean.videoKey = ZGLUtils.unencrypt(encyptArray[0], encyptArray[1]);
                        }
                    }
                    // Storage permission is requested only when the download lies outside this
                    // app's external files and cache folders; inside them playback starts at once,
                    // and a denial leaves the screen.
                    if (!playPath.startsWith(getActivity().getExternalFilesDir("").getAbsolutePath())
                            && !playPath.startsWith(getActivity().getExternalCacheDir().getAbsolutePath())) {
                        PermissionManager.with(Manifest.permission.WRITE_EXTERNAL_STORAGE).perform(getActivity(), new RequestPermissionCallback() {
                            @Override
                            public void onGranted() {
                                toPlayByLocal(bean, downLoaderBean);
                            }

                            @Override
                            public void onDenied() {
                                CommonUtils.showToast(getActivity(), "读写SD卡权限被拒绝，请到设置中开启");
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    ((ZGLLiveActivity) getActivity()).onBackAction();
                                }
                            }
                        });
                    } else {
                        toPlayByLocal(bean, downLoaderBean);
                    }
                } else {
                    ZGLLogUtils.eas(TAG, "本地文件被损坏，更改为在线播放==========" + mIntentPwd);

                    // Deletion of the broken download runs 500 ms later on the handler while
                    // online playback starts right away.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ZGLDownLoaderManager.getInstance(getActivity()).delete(mIntentPwd, null);
                        }
                    }, 500);

                    toPlayByLive();
                }

            } else {
                toPlayByLive();
            }
        } else {
            // Live rooms build the chat tabs and then fire independent requests for the current
            // quiz, announces, files, promotions, sign-in, lottery and call availability; each
            // answer is handled on the main thread.
            initTab();
            mContainerTypeLive.setVisibility(View.VISIBLE);

            mAnswerPresenter.getAnswerCur();
            /* 获取公告 */
            mAnnouncePresenter.getRefreshData();

            /* 获取授课文件 */
            mFilePresenter.getData();

            /* 获取抢课促销 */
            mPromoteView.getData();

            /* 获取当前签到活动 */
            ZGLRetrofitManager.getInstance(getActivity()).getSignInOrNot()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ZGLProgressSubscriberCoupon<ZGLSignInBean>(getActivity()) {
                        @Override
                        public void onResponse(ZGLSignInBean response) {
                            if (response == null) {
                                return;
                            }
                            // An inactive first sign-in check leads to a second request for a
                            // running sign-in, and the dialog opens only if that one is active;
                            // errors of the second request are absorbed by returning true.
                            if (!response.active) {
                                ZGLRetrofitManager.getInstance(getActivity()).getSignInNow()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new ZGLProgressSubscriberCoupon<ZGLSignInBean>(getActivity()) {
                                            @Override
                                            public void onResponse(ZGLSignInBean response) {
                                                if (response == null) {
                                                    return;
                                                }
                                                if (response.active) {
                                                    showSignDialog();
                                                }
                                            }

                                            @Override
                                            public boolean onError(int code, String message) {
                                                return true;
                                            }
                                        });
                            }
                        }

                    });

            /* 获取当前抽奖活动 */
            ZGLRetrofitManager.getInstance(getActivity()).getLotteryNow()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ZGLProgressSubscriberCoupon<ZGLLotteryBean>(getActivity()) {
                        @Override
                        public void onResponse(ZGLLotteryBean response) {
                            if (response == null) {
                                return;
                            }
                            // A running lottery opens the dialog with its participant list.
                            if (response.active) {
                                showLotteryDialog(response.lottery.people);
                            }
                        }

                        @Override
                        public boolean onError(int code, String message) {
                            return true;
                        }
                    });

            /* 获取连麦开放状态，影响 收起状态下 连麦Icon是否显示 */
            ZGLRetrofitManager.getInstance(getActivity()).getHandsEnabled()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ZGLProgressSubscriberCoupon<ZGLSignInBean>(getActivity()) {
                        @Override
                        public void onResponse(ZGLSignInBean response) {
                            // Stores whether calls are open, so updateCallViewUI can restore the
                            // mini hands icon after a call ends.
                            mIsHandsUpEnabled = response.active;
                            showMiniHands(mIsHandsUpEnabled);
                        }

                        @Override
                        public boolean onError(int code, String message) {
                            return true;
                        }
                    });

            mHandsInfoView.setOnHandsOffClickListener(new ZGLHandsInfoView.OnHandsOffClickListener() {
                @Override
                public void onHandsOff() {
                    onCallOver();
                }
            });


            // Call audio routing is prepared only for LIVE, starting with the user not on a call.
            if (mLiveType == ZGLEnumVideoType.LIVE) {
                ZGLCallAudioManager.getInstance().init(getActivity(), false);
            }

            // One id per screen for all stream reports.
            mRandomUUID = UUID.randomUUID().toString();

            // The private-message panel starts below the visible screen, and showPmView slides it
            // between there and 0.
            mPmView.setY(CommonUtils.getScreenHeight(getActivity()));
            mPmView.setOnDetailViewClickListener(new ZGLChatPmDetailView.OnDetailViewClickListener() {
                @Override
                public void onBack() {
                    showPmView(false, null);
                }
            });
            mPmEmptyView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPmView(false, null);
                }
            });


            // Tapping the input area floats the input above the keyboard with focus (mode 1)
            // through switchInputLayout.
            mInputBar.setListener(new ZGLBCInputBar.OnBCInputBarClickListener() {
                @Override
                public void onInputViewClick(int type) {
                    switchInputLayout(true, 1);
                }

                @Override
                public void onQ() {
                    showQADialog();
                }

                @Override
                public void onCart() {
                    startFloatAndH5(2);
                }

                @Override
                public void onShowMore() {
                    showBottomBarMoreView();
                }

                @Override
                public void onLikeClick() {

                }

                @Override
                public void onHands() {

                }
            });

            ZGLRetrofitManager.getInstance(getActivity()).getLikeCount()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ZGLProgressSubscriberCoupon<ZGLLikeBean>(getActivity()) {
                        @Override
                        public void onResponse(ZGLLikeBean response) {
                            if (response != null) {
                                // The server like count becomes the baseline that like events
                                // compare against before animating the difference.
                                ZGLConstants.sCurLikeCount = response.getPraised();
                                mInputBar.mLikeActionView.refreshCount();
                            }
                        }

                        @Override
                        public boolean onError(int code, String message) {
                            return true;
                        }
                    });

            mTvAnnounce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBottomAnnounceView();
                }
            });
            // Live rooms return here, so only the playback types reach the code below, which shows
            // the playback chat view.
            return;
        }

        ZGLPlayerBackChatView playerBackChatView = mPlayerBackChatView;
        if (playerBackChatView != null) {
            playerBackChatView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showAnnounceList(List<ZGLAnnounceBean> data) {
        // 是否显示公告弹窗
        if (!ValidateUtils.isEmpty(data) && !ZGLSPUtils.getFirst_In_Room(getActivity(), mIntentUid + "_" + mIntentPwd)) {
            // The dialog is shown once per user and room: the stored key joins uid and password
            // with an underscore, e.g. u1_p1, and it is marked before the dialog opens, so a later
            // list for the same pair shows nothing.
            ZGLSPUtils.setFirst_In_Room(getActivity(), mIntentUid + "_" + mIntentPwd);
            ZGLAnnounceDialog dialog = new ZGLAnnounceDialog(getActivity());
            dialog.setData(data);
            dialog.show();
        }
    }

    @Override
    public void showData(final List<ZGLLiveFileBean> fileList) {
        // An empty file list leaves the file tab hidden.
        if (!ValidateUtils.isEmpty(fileList)) {
            showFileTab(fileList);
        }
    }

    private synchronized void showFileTab(final List<ZGLLiveFileBean> fileList) {
        // Once shown, later calls do nothing, so a repeated file event cannot add a second page.
        if (mIsFileTabShowing) {
            return;
        }
        mIsFileTabShowing = true;
        // 显示资料Tab
        ZGLLiveFileFragment fragment = new ZGLLiveFileFragment();
        // The page goes in at index 2, after the two chat pages, and the tab titles are rebound
        // 100 ms later with the title array that includes the file tab, so titles and pages line
        // up.
        mVpAdapter.addPage(2, fragment);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTabTitles = getResources().getStringArray(R.array.ZGLLiveTabLayoutTitleNewFile);
                mTabLayout.setViewPager(mViewPager, mTabTitles);
            }
        }, 100);
    }

    /**
     * Waits on the sale latch off the main thread so the UI never blocks; the weak reference lets
     * the fragment be collected while waiting, in which case the run ends without work.
     */
    private static class SaleThread extends Thread {
        WeakReference<ZGLPlayerPortraitFragment> mThreadActivityRef;

        public SaleThread(ZGLPlayerPortraitFragment activity) {
            mThreadActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            super.run();
            // Guards below make a collected fragment end the thread quietly.
            if (mThreadActivityRef == null) {
                return;
            }
            if (mThreadActivityRef.get() != null) {
                mThreadActivityRef.get().getSaleData();
            }
        }
    }

    /**
     * Loads sale goods and coupons only for LIVE and only with a network; otherwise the cart keeps
     * its current state.
     */
    private void initSale() {
        // 不是直播不加载销售数据
        if (mLiveType != ZGLEnumVideoType.LIVE) {
            return;
        }
        // 判断网络
        if (!CommonUtils.isNetConnected(getActivity())) {
            return;
        }
        // 这里有多次网络请求任务，利用countdownlatch存储请求结束状态
        mCountDownLatch = new CountDownLatch(2);
        // Both requests start before the waiting thread so the latch count matches the two
        // callbacks.
        getSaleGoodsList();
        getSaleCouponList();
        // 等待请求结束后，处理数据
        new SaleThread(this).start();
    }

    // 阻塞等待，发起了n次请求后进行业务处理
    private void getSaleData() {
        // Runs on SaleThread. An interrupt is printed and processing goes on with whatever the
        // lists hold.
        try {
            mCountDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // processSaleData touches views, so it is posted to the handler instead of running on this
        // thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                processSaleData();
            }
        });
    }

    private void getSaleGoodsList() {
        // Fetches the room's goods on the main thread; a null body clears all four goods
        // collections, including the static ranked list and index map, before counting the latch
        // down.
        String url = ZGLSaleUrl.getSaleGoodsListUrl();
        ZGLRetrofitManager.getInstance(getActivity())
                .getSaleGoodsList(url, ZGLConstants.sCurRoomNum, ZGLConstants.sCurSSOID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLSaleGoodsListHttpInfo>(getActivity()) {
                    @Override
                    public void onResponse(ZGLSaleGoodsListHttpInfo httpInfo) {
                        // A null body means no goods, so earlier data is dropped rather than kept.
                        if (httpInfo == null) {
                            mSaleGoodsAllList.clear();
                            mSaleGoodsLiveList.clear();
                            mSaleGoodsIndexMap.clear();
                            mSaleGoodsRemindList.clear();// 清空
                            if (mCountDownLatch != null) {
                                mCountDownLatch.countDown();
                            }
                            return;
                        }
                        // 所有商品
                        mSaleGoodsAllList = httpInfo.getGoodsList();
                        // 直播商品
                        mSaleGoodsLiveList = httpInfo.liveGoodsList;
                        // Positions are rebuilt right after the ranked list is replaced.
                        exeGoodsIndexMap();
                        // 抢购提醒商品
                        mSaleGoodsRemindList = httpInfo.getRemindedGoodsList();
                        // A sale in progress shows the cart at once, before the coupon request
                        // finishes.
                        if (httpInfo != null && httpInfo.isSaleGoing()) {
                            showSaleCart();
                        }
                    }

                    @Override
                    public boolean onError(int errorCode, String errorMsg) {
                        if (mCountDownLatch != null) {
                            mCountDownLatch.countDown();
                        }
                        // Only an error whose message names data.goodsList clears the lists; other
                        // errors keep the goods from earlier requests.
                        if (!ValidateUtils.isEmpty(errorMsg) && errorMsg.contains("data.goodsList")) {
                            mSaleGoodsAllList.clear();
                            mSaleGoodsLiveList.clear();
                            mSaleGoodsIndexMap.clear();
                            mSaleGoodsRemindList.clear();// 清空
                        }
                        return true;
                    }

                    // Completion also counts down, so the waiting thread is released when the
                    // stream completes.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mCountDownLatch != null) {
                            mCountDownLatch.countDown();
                        }
                    }
                });
    }

    /**
     * Maps each goods_id to its 1-based rank, e.g. a list of g7 then g3 gives g7 to 1 and g3 to 2.
     * Entries are overwritten in place and the map is not cleared first.
     */
    private void exeGoodsIndexMap() {
        if (!ValidateUtils.isEmpty(mSaleGoodsLiveList)) {
            for (int j = 0; j < mSaleGoodsLiveList.size(); j++) {
                ZGLSaleGoodsListIndexBean goodsListIndexBean = mSaleGoodsLiveList.get(j);
                mSaleGoodsIndexMap.put(goodsListIndexBean.goods_id, j + 1);
            }
        }
    }

    private void getSaleCouponList() {
        // Same pattern as the goods request: a null body clears the coupon lists and counts down,
        // errors count down.
        String url = ZGLSaleUrl.getSaleCouponListUrl();
        ZGLRetrofitManager.getInstance(getActivity())
                .getSaleCouponList(url, ZGLConstants.sCurRoomNum, ZGLConstants.sCurSSOID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLSaleCouponHttpBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLSaleCouponHttpBean httpInfo) {
                        // A null body empties both coupon lists.
                        if (httpInfo == null) {
                            mSaleCouponAllList.clear();
                            mSaleCouponRemindList.clear();// 清空
                            if (mCountDownLatch != null) {
                                mCountDownLatch.countDown();
                            }
                            return;
                        }
                        // 所有优惠券
                        mSaleCouponAllList = httpInfo.getCouponList();
                        // 当前用户已领取优惠券
                        ZGLConstants.sSaleCouponReceiveList = httpInfo.getReceiveList();
                        // 抢购提醒优惠券
                        mSaleCouponRemindList = httpInfo.getRemindedCouponList();
                        // Reminder coupons alone are enough to show the cart.
                        if (!ValidateUtils.isEmpty(mSaleCouponRemindList)) {
                            showSaleCart();
                        }
                    }

                    @Override
                    public boolean onError(int errorCode, String errorMsg) {
                        if (mCountDownLatch != null) {
                            mCountDownLatch.countDown();
                        }
                        return true;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mCountDownLatch != null) {
                            mCountDownLatch.countDown();
                        }
                    }
                });
    }

    // 优惠券领取状态信息
    private void getSaleCouponRecvList() {
        // Returns when there are no reminder coupons, which also keeps the trailing-comma removal
        // below from running on an empty string.
        if (ValidateUtils.isEmpty(mSaleCouponRemindList)) {
            return;
        }
        StringBuilder builderCouponIds = new StringBuilder();
        for (ZGLSaleCouponInfoBean couponInfoBean : mSaleCouponRemindList) {
            builderCouponIds.append(couponInfoBean.id);
            builderCouponIds.append(",");
        }
        String couponIds = builderCouponIds.toString();
        // Drops the final comma, e.g. ids 5 and 9 build 5,9, then 5,9 after the cut.
        couponIds = couponIds.substring(0, couponIds.length() - 1);
        String url = ZGLSaleUrl.getSaleCouponRecvListUrl();
        ZGLRetrofitManager.getInstance(getActivity())
                .getSaleCouponRecvList(url, ZGLConstants.sCurRoomNum, ZGLConstants.sCurSSOID, couponIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLSaleCouponHttpBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLSaleCouponHttpBean httpInfo) {
                        if (httpInfo == null) {
                            return;
                        }
                        // 抢购优惠券被领信息
                        List<ZGLSaleCouponRecvListIndexBean> listIndexBeans = httpInfo.getReceiveList();
                        if (ValidateUtils.isEmpty(listIndexBeans) || ValidateUtils.isEmpty(mSaleCouponRemindList)) {
                            return;
                        }
                        // Each reminder coupon takes the status of the first received entry with
                        // the same id and its row is refreshed; coupons with no match keep their
                        // status.
                        for (ZGLSaleCouponInfoBean couponInfoBean : mSaleCouponRemindList) {
                            for (ZGLSaleCouponRecvListIndexBean couponRecvListIndexBean : listIndexBeans) {
                                if (couponInfoBean.id.equals(couponRecvListIndexBean.couponId)) {
                                    // 更新领取状态
                                    couponInfoBean.coupon_status = couponRecvListIndexBean.status;
                                    mSaleAllView.updateCoupon(couponInfoBean);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public boolean onError(int errorCode, String errorMsg) {
                        return true;
                    }
                });
    }

    private void processSaleData() {
        // Runs on the handler after both sale requests have released the latch.
        ZGLLogUtils.e(TAG, String.format("sale processSaleData goodsRemindList %d, couponRemindList %d, goodsAllList %d, couponAllList %d", ValidateUtils.isEmpty(mSaleGoodsRemindList) ? 0 : mSaleGoodsRemindList.size(),
                ValidateUtils.isEmpty(mSaleCouponRemindList) ? 0 : mSaleCouponRemindList.size(), ValidateUtils.isEmpty(mSaleGoodsAllList) ? 0 : mSaleGoodsAllList.size(),
                ValidateUtils.isEmpty(mSaleCouponAllList) ? 0 : mSaleCouponAllList.size()));
        // The cart hides only when both full lists are empty.
        if (ValidateUtils.isEmpty(mSaleGoodsAllList) && ValidateUtils.isEmpty(mSaleCouponAllList)) {
            hideSaleCart();
        } else {
            showSaleCart();
        }
        // Coupon reminders go before goods reminders in the panel.
        List<ZGLSaleMulTypeBean> data = new ArrayList<>();
        if (!ValidateUtils.isEmpty(mSaleCouponRemindList)) {
            for (ZGLSaleCouponInfoBean couponInfoBean : mSaleCouponRemindList) {
                data.add(new ZGLSaleMulTypeBean(ZGLSaleTypeAdapter.TYPE_SALE_COUPON, couponInfoBean));
            }
        }
        if (!ValidateUtils.isEmpty(mSaleGoodsRemindList)) {
            for (ZGLSaleGoodsInfoBean goodsInfoBean : mSaleGoodsRemindList) {
                data.add(new ZGLSaleMulTypeBean(ZGLSaleTypeAdapter.TYPE_SALE_GOODS, goodsInfoBean));
            }
        }
        if (!ValidateUtils.isEmpty(data)) {
            mSaleAllView.setData(data);
            // Visibility is posted so it applies after setData has been handled by the view.
            mSaleAllView.post(new Runnable() {
                @Override
                public void run() {
                    mSaleAllView.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    /**
     * 切换到本地路径播放
     *
     * @param bean         回放信息
     * @param downloadBean 本地下载信息
     */
    private void toPlayByLocal(ZGLPlaybackBean bean, ZGLDownLoaderBean downloadBean) {
        // Local playback does not ask the server for playback info: the video key comes from the
        // download record, and private chat, lobby chat and announces read databases stored in the
        // download folder.
        PLAYBACK_UPDATE_ONLINE = false;
        mVideoKey = bean.videoKey;
        showPlaybackInfo(bean, false);
        // The lobby chat is shown from the local database, and the isTurned extension id tells it
        // whether the room was relayed.
        if (ZGLEnumVideoType.PLAYBACK == mLiveType && mPlayerBackChatView != null) {
            mPlayerBackChatView.setIsChatLocal(true, downloadBean.getDownloadPath() + "chat_sync.db");
            mPlayerBackChatView.setIsChatPublicLocal(true, downloadBean.getDownloadPath() + "lobby_chat_sync.db");
            mPlayerBackChatView.setIsAnnounceLocal(true, downloadBean.getDownloadPath() + "announce_sync.db");
            mPlayerBackChatView.showChatPublic(mIntentPwd, "isTurned".equals(downloadBean.getExtensionId()));
        } else if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
            // 横屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            // The landscape-only type is locked to sensor landscape and reads its chat from the
            // local database.
            mPlayerLandView.setIsChatLocal(true, downloadBean.getDownloadPath() + "chat_sync.db");

        }
    }

    public void initCall() {
        // Returns at once after the first grant, so repeated invites reuse the existing call
        // setup.
        if (mIsCallInited) return;
        PermissionManager.with(Manifest.permission.RECORD_AUDIO).perform(getActivity(), new RequestPermissionCallback() {
            @Override
            public void onGranted() {
                // Marked before the manager is set up so onDestroyed knows the renderers need
                // releasing.
                mIsCallInited = true;
                ZGLCallManager callManager = ZGLCallManager.getInstance(getActivity());
                callManager.init(mCallView);
                callManager.setOnCallConnectionListener(new ZGLCallManager.OnCallConnectionListener() {
                    @Override
                    public void onFailed() {
                        CommonUtils.showToast(getActivity(), "连接中断");
                        // 连接中断后，更新连麦状态并通知服务端
                        ZGLMqttCallInfoBean infoBean = new ZGLMqttCallInfoBean(0);
                        if (mMainHandler != null) {
                            mMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    exeCallStatus(infoBean);
                                }
                            });
                        }
                        // The failure report ignores its own result and errors.
                        ZGLRetrofitManager.getInstance(getActivity()).postHandsFailed()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ZGLProgressSubscriberCoupon<Object>(getActivity()) {
                                    @Override
                                    public boolean onError(int errorCode, String errorMsg) {
                                        return true;
                                    }

                                    @Override
                                    public void onResponse(Object data) {
                                    }
                                });
                    }
                });
            }

            @Override
            public void onDenied() {
            }
        });
    }

    private void exeCallStatus(ZGLMqttCallInfoBean info) {

        // Leaves when the screen is gone, the type is not LIVE, or no user is known, since self
        // detection below needs the user's uuid.
        if (getActivity() == null || getActivity().isFinishing() || mLiveType != ZGLEnumVideoType.LIVE || ZGLUserInfoHelper.getInstance().getUserInfo(getActivity()) == null) return;

        final AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        // Captured before the fields change so the hang-up branch can tell whether the local user
        // was on the call.
        boolean oldState = mCallStatusIsSelf;

        mCallStatusIsOn = info.isStatusOn();
        mCallUserName = info.nickname;
        mCallUserId = info.uuid;
        // Self means the bean's uuid equals the current user's uuid.
        mCallStatusIsSelf = ZGLUserInfoHelper.getInstance().getUserInfo(getActivity()).uuid.equals(info.uuid) ? true : false;

        // Turning on as self stops the live player, reports pull stop, routes volume keys to the
        // call stream and saves the music volume; other users' calls only update audio and views.
        if (mCallStatusIsOn) {
            //用户通话
            if (mCallStatusIsSelf) {
                //暂停播放
                mZGLPlayerManager.onStop();
                postEventPullStop();
                getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
                mCurMusicVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            }

            // self & other
            ZGLCallAudioManager.getInstance().init(getActivity(), mCallStatusIsSelf);

            updateCallViewUI();

            // Clears the call timeout and every other pending message and runnable on this
            // handler.
            if (mHandler != null) mHandler.removeCallbacksAndMessages(null);

        } else {

            // 有视频地址才恢复播放，否则等待mqtt消息
            if (!ValidateUtils.isEmpty(mVideoUrl)) {
                // On mobile data without earlier consent the mobile cover is shown and the method
                // returns before releasing the call and updating the call views.
                if (CommonUtils.isNetMobile(getActivity()) && !mHasMobilePrompted) {
                    mCoverView.showErrorCover(true, ZGLEnumCoverError.MOBILE);
                    mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
                    if (mFloatView != null) mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
                    return;
                } else {
                    // With a URL known, hanging up refetches the stream URL and reports pull
                    // start.
                    mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
                    ZGLLogUtils.eas(TAG, "770-mZGLPlayerManager.onRestart();");
                    postEventPullStart();
                }
            }

            //用户挂断了
            ZGLCallManager.getInstance(getActivity()).callOver(mCallStatusIsSelf);
            // Audio goes back to media routing after the call.
            if (mLiveType == ZGLEnumVideoType.LIVE)
                ZGLCallAudioManager.getInstance().changeToMusicType(getActivity());

            updateCallViewUI();

            // 按更新前的状态判断
            if (oldState) {
                // After a self hang-up the current whiteboard page is fetched again.
                wbCurDetail();
            }
        }
    }

    //更新摄像头画面
    private void updateCallViewUI() {

        // Portrait and landscape views are both updated each time; the local camera renderer goes
        // to whichever matches mIsFullScreen, and after a call the mini hands icon returns only
        // when calls are enabled.
        if (mCallStatusIsOn) {
            mHandsInfoView.setVisibility(View.VISIBLE);
            mPlayerLandView.showHandsInfo(true);
            mHandsInfoView.setHandsInfo(mCallUserId, mCallUserName);
            mCallViewCover.showLoading(false);
            mPlayerLandView.getCallViewCover().showLoading(false);
            mCallViewCover.setVisibility(View.GONE);
            mPlayerLandView.getCallViewCover().setVisibility(View.GONE);
            // Only the local user's camera is shown; another user's call shows just the hands
            // info.
            if (mCallStatusIsSelf) {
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
        // Online playback chain: check that the playback exists, fetch the server public key,
        // encrypt a fresh random key with it, then request playback info with that ciphertext.
        // Each failure shows a toast with its code and leaves.
        ZGLLogUtils.eas(TAG, "在线播放==========" + mIntentPwd);
        PLAYBACK_UPDATE_ONLINE = true;

        // Without a network the screen leaves before any request.
        if (!CommonUtils.isNetConnected(getActivity())) {
            CommonUtils.showToast(getActivity(), R.string.net_off);
            if (getActivity() == null || getActivity().isFinishing()) {
            } else {
                ((ZGLLiveActivity) getActivity()).onBackAction();
            }
            return;
        }
        // Loading stays up until showPlaybackInfo or a failure path dismisses it.
        showLoading();
        //数据解析，根据id去服务器拿
        ZGLRetrofitManager.getInstance(getActivity()).getPlaybackExist(getArguments().getString("intent_pwd"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLSignInBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLSignInBean bean) {
                        // A null or inactive answer means no playback: the empty cover shows in
                        // every view and the landscape-only type still goes full screen so it
                        // appears in landscape.
                        if (bean == null) {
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
                                // Lobby chat is loaded online for the playback chat view.
                                if (mPlayerBackChatView != null) mPlayerBackChatView.showChatPublic(mIntentPwd, false);
                                ZGLRetrofitManager.getInstance(getActivity())
                                        .getVideoPublicKey()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ZGLProgressSubscriberCoupon<String>(getActivity()) {
                                            @Override
                                            public void onResponse(String key) {
                                                // An empty server key cannot encrypt the random key,
                                                // so the screen leaves with code 1101.
                                                if (ValidateUtils.isEmpty(key)) {
                                                    if (getActivity() == null || getActivity().isFinishing()) {
                                                    } else {
                                                        CommonUtils.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1101)");
                                                        ((ZGLLiveActivity) getActivity()).onBackAction();
                                                    }
                                                    return;
                                                }
                                                // A UUID string has 32 hex characters and four
                                                // dashes; removing the dashes and taking the first
                                                // 16 gives the random key.
                                                mRandomKey = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                                                // A fixed prefix is joined to the random key before
                                                // encrypting it with the server key; an empty result
                                                // leaves with code 1108.
                                                final String encryKey = ZGLUtils.encrypt("pelvavex|||" + mRandomKey, key);
                                                if (ValidateUtils.isEmpty(encryKey)) {
                                                    if (getActivity() == null || getActivity().isFinishing()) {
                                                    } else {
                                                        CommonUtils.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1108)");
                                                        ((ZGLLiveActivity) getActivity()).onBackAction();
                                                    }
                                                    return;
                                                }
                                                // The ciphertext is the encry_key of the playback
                                                // request.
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
                        // A failed existence check shows the message and leaves.
                        if (getActivity() == null || getActivity().isFinishing()) {
                        } else {
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            ((ZGLLiveActivity) getActivity()).onBackAction();
                        }

                        return true;
                    }

                });
    }

    public void exeGetPlaybackInfo(String key) {
        // Fixed request fields: room password, user id, encrypted key and current date.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("account", mIntentPwd);
        mapParams.put("uuid", mIntentUid);
        mapParams.put("encry_key", key);
        mapParams.put("time", ZGLUtils.curDate());
        if (!ValidateUtils.isEmpty(mIntentNickname)) mapParams.put("nickname", mIntentNickname);
        if (!ValidateUtils.isEmpty(mIntentHook)) mapParams.put("hook", mIntentHook);
        // Extensions are added last with putAll, so an extension named account, uuid, encry_key,
        // time, nickname or hook replaces the value set above.
        if (mIntentExtensions != null && mIntentExtensions.getMap() != null && mIntentExtensions.getMap().size() > 0)
            mapParams.putAll(mIntentExtensions.getMap());
        mLivePresenter.getPlaybackInfo(mapParams, mRandomKey);
    }

    private void initSettings() {

        // Resize mode lets the layout shrink above the keyboard.
        if (getActivity() != null) getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mScreenOrientationSwitcher = new ZGLScreenOrientationSwitcher(getActivity());
        // Sensor orientation drives full screen: a reading equal to the last request is ignored,
        // the first reading after a forced landscape is swallowed once, and the landscape-only
        // playback never turns back to portrait.
        mScreenOrientationSwitcher.setChangeListener(new ZGLScreenOrientationSwitcher.OnChangeListener() {
            @Override
            public void onChanged(int screenOrientation) {
                ZGLLogUtils.e(TAG, "ZGLScreenOrientationSwitcher onChanged " + screenOrientation + "," + mRequestedOrientation);
                // Equal readings would otherwise re-run the same layout switch.
                if (mRequestedOrientation == screenOrientation) return;
                // toFullScreenByClick sets this flag, so the next sensor reading cannot undo the
                // forced landscape.
                if (mOrientationLandForced) {
                    mOrientationLandForced = false;
                    return;
                }
                switch (screenOrientation) {
                    case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                        // Portrait is refused for the landscape-only playback.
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

        // The network, headset and Bluetooth receivers are unregistered together in onDestroyed.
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
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        getActivity().registerReceiver(mBluetoothReceiver, bluetoothFilter);

        // Only live rooms react to the keyboard, because only they have the input bar.
        if (mLiveType == ZGLEnumVideoType.LIVE) {
            ZGLSoftKeyBoardListener.setListener(getActivity(), new ZGLSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    ZGLLogUtils.e(TAG, "ZGLSoftKeyBoardListener keyBoardShow------------");
                    processExpand(false);
                    long currentTimeMillis = System.currentTimeMillis();
                    // The sale container hides when the keyboard opens, unless the landscape view
                    // became visible within the last 2,000 ms; INVISIBLE marks it as hidden by
                    // this code.
                    if (currentTimeMillis - ZGLPlayerLandView.VISIBLE_TIME > 2000 && mContainerSale.getVisibility() == View.VISIBLE)
                        mContainerSale.setVisibility(View.INVISIBLE);
                }

                @Override
                public void keyBoardHide(int height) {
                    ZGLLogUtils.e(TAG, "ZGLSoftKeyBoardListener keyBoardHide------------");
                    // Only a container hidden with INVISIBLE is restored, and not while the
                    // private-message panel is open, so a container closed with GONE stays closed.
                    if (!ZGLConstants.PM_VIEW_VISIBLE && mContainerSale.getVisibility() == View.INVISIBLE)
                        mContainerSale.setVisibility(View.VISIBLE);
                }
            });
        }

        // Live rooms use the whiteboard's live mode, both playback types its on-demand mode.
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

    @Override
    public void onResume() {
        // Order of the resume path: re-immerse in full screen, skip once after event 63, re-init
        // call audio 2 s later during a self call, stop when an online type has no network, then
        // restart live pulls or resume playbacks when a stream exists.
        super.onResume();
        ZGLLogUtils.eas(TAG, "onResume------------");
        // Full screen loses its immersive flags when the screen is left, so they are set again.
        if (mIsFullScreen) {
            ZGLUtils.immerse(getActivity());
        }
        // One resume is skipped after event 63 and the flag is cleared.
        if (mIsPlayerPausedInvalid) {
            mIsPlayerPausedInvalid = false;
            return;
        }

        // During a self call only the audio routing is restored, after 2,000 ms.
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
            // Local playbacks resume without a network; online ones wait for a network event.
            return;
        }
        // 直播和回放处理
        if (mHasStream) {
            // 隐藏封面
            mCoverView.hideAll();
            // Covers are cleared before playback restarts.
            mPlayerLandView.getCoverView().hideAll();

            if (mLiveType == ZGLEnumVideoType.LIVE) {
                // Live rooms restart the pull only when a URL is already known.
                if (!ValidateUtils.isEmpty(mVideoUrl)) {
                    // 播放直播
                    mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
                    ZGLLogUtils.eas(TAG, "991-mZGLPlayerManager.onRestart();");

                    postEventPullStart();
                }
            } else if (!ValidateUtils.isEmpty(mVideoUrl)) {
                // 继续播放回放
                if (mCoverView.isPlaying() && mPlayerLandView.getCoverView().isPlaying()) {
                    // Both covers playing but the mini view paused means playback was paused from
                    // the floating window, so the info cover is shown instead of resuming.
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
                        // Downloaded playbacks are not resumed here; online ones are.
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
                return;
            }
        }
        // Any resume that reaches the end ends floating and restores the orientation layout.
        stopFloat();
    }

    @Override
    public void onStop() {
        super.onStop();
        ZGLLogUtils.eas(TAG, "onStop------------");

        // Leaving the screen reports pull stop for live rooms; playbacks post their watch record.
        if (mLiveType == ZGLEnumVideoType.LIVE) {
            postEventPullStop();
        } else if (mLiveType == ZGLEnumVideoType.PLAYBACK || mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
            // The record is posted on every stop, so pausing in the background also records
            // progress.
            postWatchRecord();
            // 播放页面回调
            if (ZGLConstants.sQuitCallback != null) {
                // 转为秒
                long playingTime = mVideoPlayingTime / 1000L;
                // Values go to the quit callback in seconds, e.g. 754,300 ms playing gives 754,
                // with the longest and total times converted the same way.
                long longestTime = mPlayBackWatchRecordLongest / 1000;
                long totalTime = mVideoTotalTime / 1000;

                ZGLLogUtils.eas(TAG,
                        "回放回调口令：" + mIntentPwd + "，最近时长秒：" + playingTime + "，最大时长秒：" + longestTime + "，总时长秒：" + totalTime);

                ZGLConstants.sQuitCallback.onPlaybackCallback(mIntentPwd, playingTime, longestTime, totalTime);
            }
        }
        // Stopping while in picture-in-picture and floating tears the screen down and leaves.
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
        // onDestroyed can also run earlier from onStop in picture-in-picture and from a kick-out
        // event, so it may run more than once; its null checks and the catch around unregistering
        // absorb repeats.
        onDestroyed();
    }


    private void onDestroyed() {
        // Tears down views, presenters, receivers, player, call and whiteboard, then resets the
        // static progress fields.
        ZGLLogUtils.eas(TAG, "onDestroyed");
        if (mPlayerLandView != null) {
            mPlayerLandView.onDestroy();
        }
        if (mInputBar != null) {
            mInputBar.onDestroy();
        }
        if (mPmView != null) {
            mPmView.onDestroy();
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
        // unregisterReceiver throws for a receiver that is not registered, so a second run or an
        // early exit from init is logged instead of crashing.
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
        // An active call is ended on the server side through the call manager.
        if (mCallStatusIsOn) {
            ZGLCallManager.getInstance(getActivity()).executeOff();
        }
        // Renderers are released only if initCall set them up.
        if (mIsCallInited) {
            mCallView.release();
            mPlayerLandView.getCallView().release();
        }
        // Pending runnables and messages would otherwise run against a destroyed screen.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        // Live rooms report pull stop as the last stream event.
        if (mLiveType == ZGLEnumVideoType.LIVE) {
            postEventPullStop();
        }
        // Static progress is cleared for the next screen; the online flag is left as it was.
        PLAYBACK_UPDATE_CODE = null;
        PLAYBACK_UPDATE_CUR_SECOND = 0;
        PLAYBACK_UPDATE_TOTAL_SECOND = 0;


        // The whiteboard is released last, after everything that could insert into it.
        if (mWbView != null) {
            mWbView.destroy_whiteboard();
        }
    }


    private void postWatchRecord() {
        // 发送观看记录
        long playingTime = mVideoPlayingTime;
        // Needs both a position and a total; before the first time update nothing is sent.
        long totalTime = mVideoTotalTime;
        // Zero position or total posts nothing.
        if (playingTime > 0 && totalTime > 0) {
            if (playingTime > mPlayBackWatchRecordLongest) {
                mPlayBackWatchRecordLongest = playingTime;
            }
            // Ratio is the longest position over the total, e.g. longest 600,000 of 1,800,000 ms
            // gives 0.333 and the one-decimal format gives 0.3.
            float ratio = mPlayBackWatchRecordLongest * 1.0f / totalTime;
            // DecimalFormat with one decimal place gives a string such as 0.3.
            String retio = new DecimalFormat("0.0").format(ratio);
            // Duration is the current position in whole seconds, e.g. 540,000 ms gives 540, not
            // the longest.
            String watchDuration = String.valueOf(playingTime / 1000);
            // Online playbacks post at once; downloaded playbacks go through the offline upload
            // with source 2.
            if (CommonUtils.isNetConnected(getActivity())) {
                // Source of the record: online playbacks post directly, local ones use the offline
                // path.
                if (!mIsPlayBackLocal) {
                    // 有网在线
                    ZGLWatchRecordManager.getInstance(getActivity()).postWatchRecordOnline(mIntentPwd, retio, watchDuration, mIntentUid, mIntentNickname,
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
                } else {
                    // 本地回放
                    List<ZGLWatchRecordBean> list = new ArrayList<>();
                    // Source 2 marks a downloaded playback.
                    list.add(new ZGLWatchRecordBean(mIntentPwd, mIntentUid, mIntentNickname, retio, watchDuration, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()), "2"));
                    ZGLWatchRecordManager.getInstance(getActivity()).postWatchRecordOffline(list);
                }
            } else {
                // 无网，保存本地
                ZGLWatchRecordBean bean = new ZGLWatchRecordBean(mIntentPwd, mIntentUid, mIntentNickname, retio, watchDuration, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()), mIsPlayBackLocal ? "2" : "1");
                // Without a network the record is stored with source 2 for downloaded and 1 for
                // online playbacks, for the offline upload done 3,000 ms after a later init.
                ZGLWatchRecordManager.getInstance(getActivity()).insert(bean);
            }
        }
    }

    // Dispatches event bus messages by event code
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter center) {
        // Main-thread dispatch of network, room, quiz, sale and call events by integer code. Many
        // cases parse String.valueOf(center.getData()) as JSON text into a bean, so the senders
        // must pass JSON strings for those codes.
        int eventCode = center.getEvenCode();
        switch (eventCode) {
            // Network loss: local playback ignores it; live rooms stop and report pull stop,
            // playbacks pause; every view then shows the network error and an active call is
            // forced off.
            case ZGLNetworkChangeReceiver.EVENT_NET_LOST:
                // Downloaded playback does not need the network.
                if (mIsPlayBackLocal) {
                    return;
                }
                // Live audio and video stop completely; playbacks only pause so they can resume
                // from the same point.
                if (mLiveType == ZGLEnumVideoType.LIVE) {
                    mZGLPlayerManager.onStop();
                    ZGLLogUtils.eas(TAG, "1135-mZGLPlayerManager.onStop();");
                    if (mLiveType == ZGLEnumVideoType.LIVE) {
                        postEventPullStop();
                    }
                } else if (mLiveType == ZGLEnumVideoType.PLAYBACK) {
                    mZGLPlayerManager.onPause();
                } else if (mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
                    mZGLPlayerManager.onPause();
                }

                // The error cover shows in every view, including the floating one.
                mCoverView.showErrorCover(true, ZGLEnumCoverError.NET);
                mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.NET);
                if (mFloatView != null) mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.NET);
                // A call cannot continue without a network.
                if (mCallStatusIsOn) {
                    exeCallStatus(new ZGLMqttCallInfoBean(0));
                }
                break;
            // Mobile data: ignored for local playback, in the first 5,000 ms and during a self
            // call. With a stream the whiteboard refreshes, then playback resumes in the
            // foreground if mobile use was accepted, or pauses behind the mobile cover; live rooms
            // then re-read the call state.
            case ZGLNetworkChangeReceiver.EVENT_NET_MOBILE:
                if (mIsPlayBackLocal) {
                    return;
                }
                // The start-up window keeps network events from restarting playback during init.
                if (System.currentTimeMillis() - mFirstInTime > 5000) {
                    if (mCallStatusIsOn && mCallStatusIsSelf) {
                        return;
                    }
                    // Without a stream there is nothing to pause or resume.
                    if (mHasStream) {
                        wbCurDetail();
                        // Consent was given on the mobile cover earlier, so playback restarts in
                        // the foreground only.
                        if (mHasMobilePrompted) {
                            if (!CommonUtils.isBackgroundRunning(getActivity())) {
                                if (mLiveType == ZGLEnumVideoType.LIVE) {
                                    mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
                                    //拿到地址进行拉流
                                    postEventPullStart();
                                } else {
                                    mZGLPlayerManager.onResume();
                                }
                            }
                        } else {
                            // Without consent playback pauses and the mobile cover asks before
                            // using data.
                            mZGLPlayerManager.onPause();
                            ZGLLogUtils.eas(TAG, "1174-mZGLPlayerManager.onPause();");
                            if (mLiveType == ZGLEnumVideoType.LIVE) {
                                postEventPullStop();
                            }
                            mCoverView.showErrorCover(true, ZGLEnumCoverError.MOBILE);
                            mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
                            if (mFloatView != null) mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
                        }
                    }

                    // Live rooms re-read the call state after the network changes.
                    if (ZGLEnumVideoType.LIVE == mLiveType) {
                        ZGLRetrofitManager.getInstance(getActivity()).getHandsGoing()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new ZGLProgressSubscriberCoupon<ZGLSCCallStateBean>(getActivity()) {
                                    @Override
                                    public void onResponse(ZGLSCCallStateBean scHandsBean) {
                                        if (scHandsBean == null) return;
                                        // Only an active state carries the student uuid and
                                        // nickname; an inactive one builds a plain off bean.
                                        ZGLMqttCallInfoBean callInfoBean = scHandsBean.active
                                                ? new ZGLMqttCallInfoBean(scHandsBean.active ? 1 : 0, scHandsBean.handing.student_uuid, scHandsBean.handing.student_nickname)
                                                : new ZGLMqttCallInfoBean(scHandsBean.active ? 1 : 0);
                                        exeCallStatus(callInfoBean);
                                    }

                                    @Override
                                    public boolean onError(int code, String message) {
                                        return true;
                                    }
                                });
                    }
                }
                break;
            // Wifi: same filters as mobile data; with a stream the covers clear and playback
            // restarts in the foreground, without one a live room shows the no-stream cover; live
            // rooms then re-read the call state.
            case ZGLNetworkChangeReceiver.EVENT_NET_WIFI:
                if (mIsPlayBackLocal) {
                    return;
                }
                // Ignored within 5,000 ms of init.
                if (System.currentTimeMillis() - mFirstInTime > 5000) {
                    if (mCallStatusIsOn && mCallStatusIsSelf) {
                        return;
                    }
                    // A stream lets the covers clear and playback restart.
                    if (mHasStream) {
                        wbCurDetail();
                        mCoverView.hideErrorCover();
                        mCoverView.hideStateCover();
                        mPlayerLandView.getCoverView().hideErrorCover();
                        mPlayerLandView.getCoverView().hideStateCover();
                        if (mFloatView != null) {
                            mFloatView.getCoverView().hideErrorCover();
                            mFloatView.getCoverView().hideStateCover();
                        }

                        // Restarts only with a known URL and while the app is in the foreground.
                        if (!ValidateUtils.isEmpty(mVideoUrl) && !CommonUtils.isBackgroundRunning(getActivity())) {
                            if (mLiveType == ZGLEnumVideoType.LIVE) {
                                mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
                                //拿到地址进行拉流
                                postEventPullStart();
                            } else {
                                mZGLPlayerManager.onResume();
                            }
                        }
                    } else if (mLiveType == ZGLEnumVideoType.LIVE) {
                        // Both the ended and not-ended cases show the no-stream cover.
                        if (mIsLiveOver) {
                            mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                            mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                            if (mFloatView != null) mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                        } else {
                            mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                            mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                            if (mFloatView != null) mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                        }
                    }

                    // Call state is synced from the server after reconnecting.
                    if (ZGLEnumVideoType.LIVE == mLiveType) {
                        ZGLRetrofitManager.getInstance(getActivity()).getHandsGoing()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new ZGLProgressSubscriberCoupon<ZGLSCCallStateBean>(getActivity()) {

                                    @Override
                                    public void onResponse(ZGLSCCallStateBean scHandsBean) {
                                        if (scHandsBean == null) return;
                                        ZGLMqttCallInfoBean callInfoBean = scHandsBean.active
                                                ? new ZGLMqttCallInfoBean(scHandsBean.active ? 1 : 0, scHandsBean.handing.student_uuid, scHandsBean.handing.student_nickname)
                                                : new ZGLMqttCallInfoBean(scHandsBean.active ? 1 : 0);
                                        exeCallStatus(callInfoBean);
                                    }

                                    @Override
                                    public boolean onError(int code, String message) {
                                        return true;
                                    }
                                });
                    }
                }
                break;

            // New announce: parsed content is split into pages, one announce bean per page for the
            // portrait view and all pages flattened into one list for the landscape view; a bean
            // that fails to parse breaks out, while empty content returns.
            case 21: {
                // The new-announce flag is set only while the current page allows it.
                if (isShouldShow) {
                    isHasNewAnnounce = true;
                }
                mAnnounceNewView.setGone(false);
                // Parsed from JSON text in the event data.
                ZGLMqttAnnounceBean announceBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttAnnounceBean.class);
                if (announceBean == null) break;
                // Turns the bean's content into a list of content lists, one inner list per page.
                List<List<ZGLMqttContentDataBean>> contentList = ZGLUtils.convertChatBean2MultiContentDataList(announceBean.content);
                // Nothing to show for empty content.
                if (contentList == null || contentList.size() == 0) return;
                List<ZGLAnnounceBean> announceList = new ArrayList<>();
                List<ZGLMqttContentDataBean> landContentList = new ArrayList<>();
                // Each page keeps the announce id, time and author, and the landscape list gets
                // every page's content in order.
                for (int i = 0; i < contentList.size(); i++) {
                    ZGLAnnounceBean itemBean = new ZGLAnnounceBean(announceBean.id, contentList.get(i), announceBean.create_time,
                            announceBean.uuid, announceBean.nickname);
                    landContentList.addAll(contentList.get(i));
                    announceList.add(itemBean);
                }
                mAnnounceNewView.setData(announceList);
                mPlayerLandView.setAnnounceContent(landContentList);
                showNewAnnounce();
                break;
            }

            // A public file added or changed shows the file tab; the list argument is not read by
            // showFileTab.
            case 23:
            case 25:
                // Only public files add the tab.
                ZGLLiveFileBean file = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLLiveFileBean.class);
                if (file != null && file.isPublic()) {
                    showFileTab(null);
                }
                break;

            // Closes panels and the keyboard.
            case 41:
            case 108:
                hidePanelAndKeyboard();
                break;

            case 42:
                processExpand(false);
                break;
            // Leaves landscape and opens feedback 500 ms later, after the layout is portrait.
            case 43:
                toggleFullScreen(false, 1); //如果是全屏，跳出到竖屏
                // A new Handler on the main looper runs the delayed open.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFeedbackFragment();
                    }
                }, 500);

                break;
            case 44:
                mOnErrorNoOpe = true;
                break;
            // The Boolean payload is inverted: true allows swiping between pages, false blocks it.
            case 45:
                boolean disableSpeak = (Boolean) center.getData();
                mViewPager.setNoScroll(!disableSpeak);
                break;

            case 46:
                // Quiz start: stores the topic id, shows the quiz dialog for a non-empty id and
                // resets the dialog's action type to 0.
                ZGLMqttQAddBean zStartBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttQAddBean.class);
                if (zStartBean != null) {
                    mCurQNo = zStartBean.topic.topic_id;
                    if (!TextUtils.isEmpty(mCurQNo)) {
                        showQADialog(true);
                    }
                    mQADialogView.setActionType(0);
                }
                break;
            case 47:
                ZGLMqttQOverBean zMqttQOverBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttQOverBean.class);
                // Quiz over: a minimized quiz only hides its mini entry; otherwise a parsed bean
                // asks the server whether the user answered with tag 2, and an unparsable one
                // closes the dialog.
                if (mInputBar.mItemQ.getVisibility() == View.VISIBLE || mPlayerLandView.isMiniQVisible()) {
                    showMiniQ(false);
                } else {
                    if (zMqttQOverBean != null) {
                        mAnswerPresenter.getAnswerYesOrNo(mCurQNo, 2);
                        mQADialogView.setActionType(1);
                    } else {
                        dismissQADialog(false);
                    }
                }


                break;
            case 48:
                // Marks the dialog as answered only when the answer's token equals the current
                // user's token.
                ZGLMqttAnswerBean zAnswerBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttAnswerBean.class);
                if (zAnswerBean != null)
                    if (!TextUtils.isEmpty(zAnswerBean.token) && zAnswerBean.token.equals(ZGLUserInfoHelper.getInstance().getToken()))
                        mQADialogView.setActionType(1);
                break;

            case 49:
                ZGLMqttSignStartBean zMqttSignStartBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttSignStartBean.class);
                if (zMqttSignStartBean != null) {
                    // First round of sign-in shows the dialog at once; later rounds ask the server
                    // and toast that the user already signed in, or show the dialog.
                    if (zMqttSignStartBean.isRoundOne()) {
                        showSignDialog();
                    } else {
                        ZGLRetrofitManager.getInstance(getActivity()).getSignInOrNot()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new ZGLProgressSubscriberCoupon<ZGLSignInBean>(getActivity()) {

                                    @Override
                                    public void onResponse(ZGLSignInBean signInBean) {
                                        if (signInBean == null) return;
                                        if (signInBean.active) {
                                            if (!mIsFloating)
                                                CommonUtils.showToast(getActivity(), getString(R.string.zgl_sign_already));
                                        } else {
                                            showSignDialog();
                                        }
                                    }
                                });
                    }
                }
                break;

            // Sign-in over closes an open sign-in dialog with a toast, unless the video floats.
            case 50:
                if (mSignInDialog != null && mSignInDialog.isShowing()) {
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    if (!mIsFloating) CommonUtils.showToast(getActivity(), getString(R.string.zgl_sign_over));
                    mSignInDialog.dismiss();
                }
                break;

            case 31:
                ZGLOperationBean zOperationBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLOperationBean.class);
                break;

            // Online count goes to the landscape header.
            case 33: {
                ZGLMqttOnlineNumBean onlineNumBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttOnlineNumBean.class);
                mPlayerLandView.setRoomWatchNum(onlineNumBean.online_num);
                break;
            }

            // Shows the not-started cover in every view.
            case 35:
                mCoverView.showStateCover(true, ZGLEnumCoverState.BEFORE);
                mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.BEFORE);
                if (mFloatView != null) mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.BEFORE);
                break;

            // Lottery start with the participant list.
            case 51:
                ZGLMqttLotteryBean zMqttLotteryBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttLotteryBean.class);
                if (zMqttLotteryBean != null) {
                    showLotteryDialog(zMqttLotteryBean.people);
                }
                break;
            // Lottery end: shows winners and posts a lottery chat item on the chat topic through
            // event 16.
            case 52:
                ZGLMqttLotteryBean lotteryBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttLotteryBean.class);
                if (lotteryBean != null) {
                    // The dialog is created on first use; it is shown only while the activity is
                    // alive.
                    if (mLotteryDialog == null) mLotteryDialog = new ZGLLotteryDialog(getActivity());
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    mLotteryDialog.show();
                    mLotteryDialog.setState(ZGLLotteryDialog.STATE_END);
                    mLotteryDialog.setWinners(lotteryBean.winners);

                    // Winners are joined with a trailing "、", and the substring below drops the
                    // last character. For example, winners A and B build "A、B、" and then "A、B".
                    // No winner leaves "" as it is.
                    String userNames = "";
                    for (ZGLLotteryUserBean bean : lotteryBean.winners) {
                        userNames = userNames + bean.nickname + "、";
                    }

                    ZGLMqttChatMulTypeBean typeBean;
                    ZGLChatTypeLotteryBean zChatTypeLotteryBean = new ZGLChatTypeLotteryBean(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()), userNames.substring(0, Math.max(0, userNames.length() - 1)));
                    typeBean = new ZGLMqttChatMulTypeBean(ZGLMqttChatTypeAdapter.TYPE_LOTTERY, zChatTypeLotteryBean);
                    // Event 16 carries the chat item and the chat topic so the chat list can add
                    // it.
                    EventBusCenter eventBusCenter = new EventBusCenter<>(16, typeBean, ZGLMqttManager.getInstance(getActivity()).getTopicChat());
                    EventBusUtil.sendEvent(eventBusCenter);
                }
                break;
            // Lottery cancel shows the cancelled state.
            case 53:
                if (mLotteryDialog == null) mLotteryDialog = new ZGLLotteryDialog(getActivity());
                if (getActivity() == null || getActivity().isFinishing()) return;
                mLotteryDialog.show();
                mLotteryDialog.setState(ZGLLotteryDialog.STATE_CANCEL);
                break;

            // Evaluation: a cached done flag disables the button at once; otherwise the server
            // answer caches the done and pop flags and either disables the button or opens the
            // dialog.
            case 54:
                // A cached result avoids a request for a user who already evaluated.
                if (ZGLConstants.sEvaluatedDone) {
                    Toast.makeText(getActivity(), "已评价", Toast.LENGTH_SHORT).show();
                    setEvaluateState(false, "已评价");
                } else {
                    ZGLRetrofitManager.getInstance(getActivity()).getEvaluateOrNot()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ZGLProgressSubscriberCoupon<ZGLEvaluateOrNot>(getActivity()) {
                                @Override
                                public void onResponse(ZGLEvaluateOrNot orNot) {
                                    if (orNot == null) return;
                                    // Both flags are stored in ZGLConstants for later events.
                                    ZGLConstants.sEvaluatedDone = orNot.isDone();
                                    ZGLConstants.sEvaluatedPop = orNot.isPop();
                                    if (orNot.isDone()) {
                                        if (!mIsFloating) CommonUtils.showToast(getActivity(), "已评价");
                                        setEvaluateState(false, "已评价");
                                    } else {
                                        showEvaluateDialog();
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                }

                                @Override
                                public boolean onError(int code, String message) {
                                    return true;
                                }
                            });
                }
                break;

            // Reads handsup_status from the payload; 1 enables calls and shows the mini hands
            // icon, any other number hides it.
            case 55:
                JsonObject jsonObject = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), JsonObject.class);
                final JsonElement elementHands = jsonObject.get("handsup_status");
                // The call availability flag is kept for updateCallViewUI.
                mIsHandsUpEnabled = 1 == elementHands.getAsInt();
                showMiniHands(mIsHandsUpEnabled);
                break;
            // Call invite: accepting needs a network and the microphone permission; refusing or a
            // prohibited permission tells the call manager to refuse. While floating, the float
            // view shows a call tip.
            case 56:

                // The dialog is built on the first invite and reshown on later ones.
                if (mCallConfirmDialog == null) {
                    mCallConfirmDialog = DialogUtils.showTwoChoicesDialog(getActivity(), "是否接受老师的连麦申请？",
                            "接受后，可以和老师交流发表自己意见", "接受", "拒绝", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mIsFullScreen) ZGLUtils.immerse(getActivity());
                                    // Without a network the invite stays unanswered and a toast
                                    // shows.
                                    if (!CommonUtils.isNetConnected(getActivity())) {
                                        CommonUtils.showToast(getActivity(), R.string.net_off);
                                        return;
                                    }
                                    // A permanently prohibited permission refuses the call and
                                    // explains how to enable it.
                                    PermissionManager.with(android.Manifest.permission.RECORD_AUDIO)
                                            .doOnProhibited(new PermissionProhibitedListener() {
                                                @Override
                                                public void onProhibited(final String permission) {
                                                    ZGLCallManager.getInstance(getActivity()).callRefuse();
                                                    showPermissionDeniedDialog();
                                                }
                                            })
                                            .perform(getActivity(), new RequestPermissionCallback() {
                                                @Override
                                                public void onGranted() {
                                                    // The network is checked again after the permission
                                                    // prompt, which may take time.
                                                    if (!CommonUtils.isNetConnected(getActivity())) {
                                                        CommonUtils.showToast(getActivity(), R.string.net_off);
                                                        return;
                                                    }
                                                    initCall();
                                                    // After 500 ms the timeout is armed, the call is
                                                    // accepted, the live player stops and both call
                                                    // covers show loading until the call state event
                                                    // arrives.
                                                    mHandler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Arms the 30,000 ms timeout that ends the call if
                                                            // it never turns on.
                                                            mHandler.sendEmptyMessageDelayed(MSG_WHAT_CALL_TIME_OUT, TIME_OUT_CALL);
                                                            ZGLCallManager.getInstance(getActivity()).callAccept();
                                                            showMiniHands(false);
                                                            mZGLPlayerManager.onStop();
                                                            postEventPullStop();
                                                            mCallViewCover.showLoading(getString(R.string.zgl_player_cover_call));
                                                            mPlayerLandView.getCallViewCover().showLoading(getString(R.string.zgl_player_cover_call));
                                                            mCallViewCover.setVisibility(View.VISIBLE);
                                                            mPlayerLandView.getCallViewCover().setVisibility(View.VISIBLE);
                                                        }
                                                    }, 500);
                                                }
                                                @Override
                                                public void onDenied() {
                                                    ZGLCallManager.getInstance(getActivity()).callRefuse();
                                                }
                                            });


                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Refusing also restores immersive mode when in landscape.
                                    ZGLCallManager.getInstance(getActivity()).callRefuse();
                                    if (mIsFullScreen) ZGLUtils.immerse(getActivity());
                                }
                            }, true);
                } else {
                    // Later invites reuse the first dialog and its listeners.
                    mCallConfirmDialog.show();
                }

                // The floating window shows the invite since the dialog is behind the task.
                if (mIsFloating) {
                    if (mFloatView != null) {
                        mFloatView.getCoverView().showCallTip(true);
                    }
                }
                break;

            // Teacher ended the call: an open invite dialog closes, a toast shows and the state is
            // forced off.
            case 57:
                if (mCallConfirmDialog != null && mCallConfirmDialog.isShowing()
                        && getActivity() != null && !getActivity().isFinishing()) {
                    mCallConfirmDialog.dismiss();
                }
                CommonUtils.showToast(getActivity(), "老师已下麦");
                exeCallStatus(new ZGLMqttCallInfoBean(0));
                if (mIsFloating) {
                    if (mFloatView != null) {
                        mFloatView.getCoverView().showCallTip(false);
                    }
                }
                break;

            // Call state from the server message goes through exeCallStatus.
            case 58:
                ZGLMqttCallInfoBean zCallInfoBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttCallInfoBean.class);
                exeCallStatus(zCallInfoBean);
                break;

            // A dropped call shows a toast and forces the state off.
            case 61:
                CommonUtils.showToast(getActivity(), "连接中断");
                exeCallStatus(new ZGLMqttCallInfoBean(0));
                break;

            // Starts the countdown on the hands button.
            case 62:
                mInputBar.mHandsActionView.startCountDown();//开始倒计时
                break;

            // The next onResume is skipped.
            case 63:
                mIsPlayerPausedInvalid = true;
                break;

            // Hides the new announce and marks it gone.
            case 64:
                dismissNewAnnounce(true);
                break;

            // Sale start: shows the cart and reloads sale data 200 ms later.
            case 110:
                showSaleCart();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSale();
                    }
                }, 200);
                break;

            // 提醒上课
            case 111:
                // Remind event. Goods: added to the ranked list when it is not there yet by the
                // bean's equals, then sorted, reindexed and shown. Coupon: added to a non-empty
                // reminder list when new, its stock recorded, its received status copied, and
                // dropped when status is 0 or 1 and expired. Parse or cast failures are logged.
                JsonObject remindJsonObject = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), JsonObject.class);
                if (remindJsonObject != null) {
                    try {
                        // The type text decides whether the data is goods or a coupon.
                        String type = remindJsonObject.get("type").getAsString();
                        if (!ValidateUtils.isEmpty(type)) {
                            JsonObject remindDataInfoJsonObject = (JsonObject) remindJsonObject.get("dataInfo");
                            JsonObject remindDataInfoCouponJsonObject = (JsonObject) remindDataInfoJsonObject.get("coupon");
                            // Goods are matched by a contains test on the type text.
                            if (type.contains("goods")) {
                                ZGLSaleGoodsInfoBean saleGoodsInfoBean = ZGLParseUtils.parseObjectByGson(ZGLParseUtils.parseToJson(remindDataInfoJsonObject), ZGLSaleGoodsInfoBean.class);
                                if (saleGoodsInfoBean != null) {
                                    // The ranked entry uses the goods id and its rank.
                                    ZGLSaleGoodsListIndexBean tempGoods = new ZGLSaleGoodsListIndexBean(saleGoodsInfoBean.goods_id, saleGoodsInfoBean.rank);
                                    if (!mSaleGoodsLiveList.contains(tempGoods)) {
                                        mSaleGoodsLiveList.add(tempGoods);
                                        Collections.sort(mSaleGoodsLiveList);
                                        exeGoodsIndexMap();
                                    }
                                    mSaleAllView.exeRemindGoods(true, saleGoodsInfoBean);
                                }
                            } else if (type.contains("coupon")) {
                                // The coupon and its stock are parsed from the same data.
                                ZGLSaleOnCouponBean couponBean = ZGLParseUtils.parseObjectByGson(ZGLParseUtils.parseToJson(remindDataInfoJsonObject), ZGLSaleOnCouponBean.class);
                                if (couponBean != null) {
                                    ZGLSaleCouponInfoBean curCoupon = couponBean.coupon;
                                    if (curCoupon != null) {
                                        // Only a list that already has items receives the new
                                        // coupon.
                                        if (!ValidateUtils.isEmpty(mSaleCouponRemindList) && mSaleCouponRemindList != null) {
                                            if (!mSaleCouponRemindList.contains(curCoupon)) {
                                                mSaleCouponRemindList.add(curCoupon);
                                            }
                                        }
                                        // Stock is stored per coupon id when the stock map exists.
                                        if (ZGLConstants.sCurCouponStock != null) {
                                            ZGLConstants.sCurCouponStock.put(curCoupon.getId(), couponBean.stock);
                                        }
                                        // Received status from the last coupon request is copied
                                        // to the new coupon.
                                        List<ZGLSaleCouponRecvListIndexBean> couponReceivedList = ZGLConstants.sSaleCouponReceiveList;
                                        if (!ValidateUtils.isEmpty(couponReceivedList)) {
                                            for (ZGLSaleCouponRecvListIndexBean couponIndexReceivedBean : couponReceivedList) {
                                                if (curCoupon.getId().equals(couponIndexReceivedBean.couponId)) {
                                                    curCoupon.coupon_status = couponIndexReceivedBean.status;
                                                    // A coupon with status 0 or 1 that has expired is
                                                    // not shown.
                                                    if (couponIndexReceivedBean.status == 0 || couponIndexReceivedBean.status == 1) {
                                                        if (curCoupon.isHasExpired()) {
                                                            curCoupon = null;
                                                        }
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                        // The coupon is shown only if it survived the checks
                                        // above.
                                        if (curCoupon != null)
                                            mSaleAllView.exeRemindCoupon(true, curCoupon);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A missing field or a wrong JSON type in the payload is logged and the
                        // event is dropped.
                        ZGLLogUtils.e(TAG, "ZGLConstants.EventCode.Event_Sale_Remind: exception " + e.toString());
                    }
                }
                break;

            // Reloads sale data 200 ms later.
            case 112:
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSale();
                    }
                }, 200);
                break;

            // Returns from the floating window to the full screen.
            case 113:
                onFullImpl();
                break;

            // 取消提醒上课
            case 125:
                // Cancel remind. The type here is String.valueOf of the JSON element, which keeps
                // its quotes, and the contains tests still match; goods and coupons are taken off
                // the panel, and coupons also leave the reminder list.
                JsonObject remindCCJsonObject = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), JsonObject.class);
                if (remindCCJsonObject != null) {
                    try {
                        String type = String.valueOf(remindCCJsonObject.get("type"));
                        if (!ValidateUtils.isEmpty(type)) {
                            JsonObject remindDataInfoJsonObject = (JsonObject) remindCCJsonObject.get("dataInfo");
                            if (type.contains("goods")) {
                                ZGLSaleGoodsInfoBean saleGoodsInfoBean = ZGLParseUtils.parseObjectByGson(ZGLParseUtils.parseToJson(remindDataInfoJsonObject), ZGLSaleGoodsInfoBean.class);
                                if (saleGoodsInfoBean != null) {
                                    mSaleAllView.exeRemindGoods(false, saleGoodsInfoBean);
                                }
                            } else if (type.contains("coupon")) {
                                ZGLSaleOnCouponBean couponBean = ZGLParseUtils.parseObjectByGson(ZGLParseUtils.parseToJson(remindDataInfoJsonObject), ZGLSaleOnCouponBean.class);
                                if (couponBean != null) {
                                    if (couponBean.coupon != null) {
                                        mSaleAllView.exeRemindCoupon(false, couponBean.coupon);
                                        // remove relies on the coupon bean's equals to find the
                                        // stored entry.
                                        mSaleCouponRemindList.remove(couponBean.coupon);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        ZGLLogUtils.e(TAG, "ZGLConstants.EventCode.Event_Sale_Remind_Cancel: exception " + e.toString());
                    }
                }
                break;
            // 提醒排序
            case 127:
                // Sort event: each id and rank pair replaces the goods with that id by remove then
                // add, relying on the bean's equals; the list is then sorted and reindexed once
                // and the panel refreshes.
                ZGLMqttSaleSortBean saleSortBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttSaleSortBean.class);
                if (saleSortBean != null) {
                    Map<String, Integer> saleSortMap = saleSortBean.dataInfo;
                    if (saleSortMap != null && saleSortMap.size() > 0) {
                        Set<String> keys = saleSortMap.keySet();
                        for (String curKey : keys) {
                            // Unboxing the rank needs a value for every key.
                            int rank = saleSortMap.get(curKey);
                            ZGLSaleGoodsListIndexBean tempGoods = new ZGLSaleGoodsListIndexBean(curKey, rank);
                            mSaleGoodsLiveList.remove(tempGoods);
                            mSaleGoodsLiveList.add(tempGoods);
                        }
                        // Sorting once after all updates keeps the ranks consistent.
                        Collections.sort(mSaleGoodsLiveList);
                        exeGoodsIndexMap();
                        mSaleAllView.notifyDataSetChanged();
                    }
                }
                break;

            // 点赞
            case 122:
                // Like count: only an increase animates, e.g. a stored 40 and a received 46 shows
                // 6 likes on the visible bar; the stored count then becomes 46 and both bars
                // refresh.
                ZGLLikeBean saleLikeBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLLikeBean.class);
                if (saleLikeBean != null) {
                    int curLikeCount = saleLikeBean.getPraised();
                    if (curLikeCount > ZGLConstants.sCurLikeCount) {
                        // The difference is the number of likes to animate.
                        int diffLikeCount = curLikeCount - ZGLConstants.sCurLikeCount;
                        if (mIsFullScreen) {
                            mPlayerLandView.mInputBar.showLike(false, 0, diffLikeCount);
                        } else {
                            mInputBar.showLike(false, 0, diffLikeCount);
                        }
                        // The stored baseline moves to the server count.
                        ZGLConstants.sCurLikeCount = curLikeCount;
                    }
                    mInputBar.mLikeActionView.refreshCount();
                    mPlayerLandView.mInputBar.mLikeActionView.refreshCount();
                }
                break;

            case 123:
                // getSaleData blocks on the latch, so it waits on SaleThread, and only once initSale made one.
                if (mCountDownLatch != null) new SaleThread(this).start();
                break;

            // Refreshes received status for the reminder coupons.
            case 126:
                getSaleCouponRecvList();
                break;

            // Clears the group chat badge and shows page 0.
            case 104:
                hideTipViewChat();
                mViewPager.setCurrentItem(0);
                break;

            // Font path from the playback font download, applied to the whiteboard with a fallback
            // font address.
            case 129:
                String fontName = String.valueOf(center.getData());
                ZGLLogUtils.eas(TAG, "Event_Wb_Font_Path " + fontName);
                mWbView.setFont(fontName, "https://vod-live.example/base/fzltthjw.ttf");
                break;
            // Fetches the current whiteboard page again.
            case 130:
                wbCurDetail();
                break;
            // Teacher-only filter for live chat; mLiveChatFragment exists only after initTab.
            case 131:
                boolean switchOn = (Boolean) center.getData();
                mLiveChatFragment.setTeacherOnly(switchOn);
                break;
            // Promotions: add, delete and update each parse an operation bean.
            case 132:
                mPromoteView.addData(ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttOperationBean.class));
                break;
            case 133:
                mPromoteView.deleteData(ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttOperationBean.class));
                break;
            case 134:
                mPromoteView.updateData(ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttOperationBean.class));
                break;
            // Room info: sets cover times, titles, watch count and call room number, then live
            // rooms check the stream. A running relay subscribes to the relay room's public chat,
            // and a relayed room also shows the relay mark. Then sales load, the room mode applies
            // and the whiteboard loads, opening the latch that toPlayLive waits on.
            case 29:
                // 房间信息
                ZGLRoomInfoBean mRoomInfoBean = (ZGLRoomInfoBean) center.getData();
                //设置状态监测の开始和结束时间
                mCoverView.setStateBeforeTime(mRoomInfoBean.start_time, mRoomInfoBean.end_time);
                mPlayerLandView.getCoverView().setStateBeforeTime(mRoomInfoBean.start_time, mRoomInfoBean.end_time);
                mWbTitleRightView.setRoomName(mRoomInfoBean.room_name);
                mPlayerLandView.setRoomTitle(mRoomInfoBean.room_name);
                mPlayerLandView.setRoomWatchNum(mRoomInfoBean.online_num);
                mRoomTitle = mRoomInfoBean.room_name;
                mRoomStartTime = mRoomInfoBean.start_time;
                // The call manager needs the room number before any call.
                ZGLCallManager.getInstance(getActivity()).setRoomNum(ZGLConstants.sCurRoomNum);
                mWbTitleRightView.getTvEvaluate().setLiveStartTime(mRoomStartTime);
                mPlayerLandView.getWbTitleRightView().getTvEvaluate().setLiveStartTime(mRoomStartTime);
                // Stream state leads to showStreamYes or showStreamNo.
                if (mLiveType == ZGLEnumVideoType.LIVE) {
                    mLivePresenter.getRoomStream(mRoomInfoBean.room_num);
                }

                // The main room of a relay only opens public chat; a relayed room also shows the
                // relay mark on both covers.
                if (mRoomInfoBean.isTransMain()) {
                    if (mRoomInfoBean.isTransGoing()) {
                        showPublicChat(true, mRoomInfoBean.turn.turn_push_data);
                        ZGLMqttManager.getInstance(getActivity()).subPublicChat(mRoomInfoBean.turn.turn_push_data.room_numX);// 转播聊天室
                    }
                } else {
                    if (mRoomInfoBean.isTransGoing()) {
                        mCoverView.showTrans(true);
                        mPlayerLandView.getCoverView().showTrans(true);
                        showPublicChat(true, mRoomInfoBean.turn.turn_push_data);
                        ZGLMqttManager.getInstance(getActivity()).subPublicChat(mRoomInfoBean.turn.turn_push_data.room_numX);// 转播聊天室
                    }
                }

                // Sale data, room mode and whiteboard run after the room number is known.
                initSale();
                toggleRoomMode(mRoomInfoBean.teaching_model);
                wbInit();
                break;

            // Opens the private-message panel for the teacher list in the payload.
            case 114:
                ZGLTeacherListBean mTeacherListBean = (ZGLTeacherListBean) center.getData();
                if (mTeacherListBean != null)  showPmView(true, mTeacherListBean);
                break;

            // Shows the private badge only when that page is not already selected.
            case 120:
                if (mViewPager.getCurrentItem() != 1) {
                    showTipViewChatPm();
                }
                break;
            // Main-room relay state: a stopped push closes public chat, hides the relay mark,
            // unsubscribes and re-checks the stream; otherwise public chat follows isPush.
            case 96:
                if (getActivity() == null || getActivity().isFinishing()) return;
                ZGLMqttTransMainBean transMainBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttTransMainBean.class);
                // A stopped push returns the room to its own stream.
                if (transMainBean.isPushStopped()) {

                    showPublicChat(false, null);
                    mCoverView.showTrans(false);
                    mPlayerLandView.getCoverView().showTrans(false);

                    ZGLMqttManager.getInstance(getActivity()).unsubPublicChat();
                    retryPull();
                } else {
                    // Public chat follows the push state.
                    boolean isPublicChatEnable = transMainBean.isPush();
                    showPublicChat(isPublicChatEnable, null);
                    if (isPublicChatEnable) {
                        ZGLMqttManager.getInstance(getActivity()).subPublicChat(transMainBean.main_room_num);
                    } else {
                        ZGLMqttManager.getInstance(getActivity()).unsubPublicChat();
                    }
                }

                break;
            // Relayed-room state: public chat and the relay mark follow isPush, and the stream is
            // re-checked either way.
            case 97:
                if (getActivity() == null || getActivity().isFinishing()) return;
                ZGLMqttTransSubBean transSubBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttTransSubBean.class);
                boolean isPublicChatEnableSub = transSubBean.isPush();
                showPublicChat(isPublicChatEnableSub, null);
                mCoverView.showTrans(isPublicChatEnableSub);
                mPlayerLandView.getCoverView().showTrans(isPublicChatEnableSub);
                if (isPublicChatEnableSub) {
                    ZGLMqttManager.getInstance(getActivity()).subPublicChat(transSubBean.main_room_num);
                    retryPull();
                } else {
                    ZGLMqttManager.getInstance(getActivity()).unsubPublicChat();
                    retryPull();
                }

                break;
            // Pusher state, live only. A pusher marks the stream, clears covers and, in the
            // foreground, stops and refetches the URL so playback restarts with the new stream; no
            // pusher shows no-stream, stops and reports pull stop. The pusher id becomes the
            // teacher id in both cases.
            case 40:
                if (mLiveType != ZGLEnumVideoType.LIVE) return;
                ZGLMqttPusher mZGLMqttPusher = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttPusher.class);
                if (mZGLMqttPusher != null) {
                    // A pusher means there is a stream to play.
                    if (mZGLMqttPusher.hasPusher()) {
                        mHasStream = true;
                        mCoverView.hideStateCover();
                        mCoverView.hideErrorCover();
                        mPlayerLandView.getCoverView().hideErrorCover();
                        mPlayerLandView.getCoverView().hideStateCover();
                        if (mFloatView != null) {
                            mFloatView.getCoverView().hideErrorCover();
                            mFloatView.getCoverView().hideStateCover();
                        }

                        // Background screens wait for onResume to restart.
                        if (!CommonUtils.isBackgroundRunning(getActivity())) {
                            mZGLPlayerManager.onStop();
                            if (mLiveType == ZGLEnumVideoType.LIVE) {
                                mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException); //拿到地址进行拉流
                            } else {
                                mZGLPlayerManager.onResume();
                            }
                        }
                        wbCurDetail();
                    } else {
                        // Without a pusher the stream is gone.
                        mHasStream = false;
                        mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                        mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                        if (mFloatView != null) mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                        mZGLPlayerManager.onStop();
                        postEventPullStop();
                    }
                    // The teacher id is set from the pusher field even when it means no pusher.
                    ZGLMqttManager.getInstance(getActivity()).setTeacherId(mZGLMqttPusher.pusher);
                }
                break;
            // Live over: sets the flag, shows no-stream everywhere, stops and reports pull stop.
            case 36:
                mIsLiveOver = true;
                mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                if (mFloatView != null) mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                mZGLPlayerManager.onStop();
                postEventPullStop();
                break;

            // Kick-out: when the bean names this user, the activity handles it, the screen tears
            // down and the keyboard hides; a floating window shows the kicked cover whenever this
            // event arrives.
            case 28:
                ZGLMqttOutBean outBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttOutBean.class);

                // The kick applies only to the named user.
                if (outBean != null && outBean.isSelf(getActivity()) && getActivity() != null) {
                    ((ZGLLiveActivity) getActivity()).processStateOut();
                    onDestroyed();
                    KeyboardUtils.hideSoftInput(getActivity());
                }


                // The floating window shows the kicked cover because the main screen is behind the
                // task.
                if(mIsFloating){
                    if(mFloatView!= null){
                        mFloatView.getCoverView().showErrorCover(true,ZGLEnumCoverError.KICKED);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opening stores the visibility and peer uuid in ZGLConstants, fills the panel and slides it
     * to 0 in 300 ms; closing hides the keyboard and slides it down 200 ms later. The input bar
     * hides while open, and the sale container uses INVISIBLE so only a container hidden here is
     * restored.
     */
    public void showPmView(boolean show, ZGLTeacherListBean bean) {
        // The static flag is read by the keyboard listener to keep the sale container hidden.
        ZGLConstants.PM_VIEW_VISIBLE = show;
        if (show) {
            ZGLConstants.PM_VIEW_ID = bean.uuid;
            processExpand(false);
            mPmView.setData(bean);
            mPmEmptyView1.setVisibility(View.VISIBLE);
            // The panel becomes visible when its slide starts.
            mPmView.animate().translationY(0f).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mPmView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
        } else {
            // The keyboard is hidden first and the slide runs after 200 ms, once it has started
            // closing.
            KeyboardUtils.hideSoftInput(ZGLUtils.getActivity(getContext()));
            // 等软键盘收起后再隐藏私聊面板
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPmEmptyView1.setVisibility(View.GONE);
                    mPmView.animate().translationY(mPmView.getHeight()).setDuration(300).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    }).start();
                }
            }, 200);
        }
        // The input bar hides while the panel is open.
        mInputBar.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            if (mContainerSale.getVisibility() == View.VISIBLE) {
                mContainerSale.setVisibility(View.INVISIBLE);
            }
        } else if (mContainerSale.getVisibility() == View.INVISIBLE) {
            mContainerSale.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Permission dialog whose settings button opens the app permission page; cancel restores
     * immersive mode in landscape.
     */
    private void showPermissionDeniedDialog() {
        DialogUtils.showTwoChoicesDialog(getActivity(),
                "权限提示",
                "示例应用 需要获取语音权限，才能正常使用此功能，请在设置中开启。",
                "去设置",
                "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZGLUtils.jump2AppPermissionPage(getActivity());
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIsFullScreen) {
                            ZGLUtils.immerse(getActivity());
                        }
                    }
                }, false);
    }

    /**
     * Created once with a dismiss listener that restores immersive mode in landscape; shown in the
     * start state with the participants only while the activity is alive.
     */
    private void showLotteryDialog(List<ZGLLotteryUserBean> list) {
        if (null == mLotteryDialog) {
            mLotteryDialog = new ZGLLotteryDialog(getActivity());
            mLotteryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mIsFullScreen) {
                        ZGLUtils.immerse(getActivity());
                    }
                }
            });
        }
        // Shown only while the activity exists and is not finishing.
        if (null != getActivity() && !getActivity().isFinishing()) {
            mLotteryDialog.show();
            mLotteryDialog.setState(ZGLLotteryDialog.STATE_START);
            mLotteryDialog.setPersons(list);
        }
    }

    /**
     * Brings the app forward and closes any web page. With an activity it queues
     * MSG_WHAT_FOREGROUND after 500 ms, which keeps checking until the app is in front and then
     * stops floating. Without one but with a saved launching activity, the SDK restarts with the
     * same parameters; otherwise the live activity finishes and floating stops.
     */
    public void onFullImpl() {
        ZGLUtils.moveToFront(PelvavexLiveSDK.mApplication);
        AppManager.getAppManager().finishActivity(ZGLH5Activity.class);
        // The foreground check repeats through the handler every 500 ms.
        if (null != getActivity()) {
            mHandler.sendEmptyMessageDelayed(MSG_WHAT_FOREGROUND, 500L);
        } else if (null != PelvavexLiveSDK.mIntentActivity) {
            // A restart carries nickname, uid, password, type, hook, phone and quit callback.
            PelvavexLiveSDK sdk = PelvavexLiveSDK.with(PelvavexLiveSDK.mIntentActivity, mIntentNickname, mIntentUid
                    , mIntentPwd, mLiveType).hook(mIntentHook).phone(ZGLConstants.sCurPhone).quitCallback(ZGLConstants.sQuitCallback);
            if (null != mIntentExtensions && null != mIntentExtensions.getMap() && mIntentExtensions.getMap().size() > 0) {
                sdk.extensions(mIntentExtensions.getMap());
            }
            // Playbacks also pass the current position in seconds, so the restarted screen resumes
            // there.
            if (mLiveType == ZGLEnumVideoType.PLAYBACK || mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
                sdk.lastPlaybackTimeSeconds(mVideoPlayingTime / 1000);
            }
            sdk.start();
        } else {
            // Nothing to return to, so the screen closes.
            AppManager.getAppManager().finishActivity(ZGLLiveActivity.class);

            stopFloat();
        }
    }


    /**
     * Created once with an immersive-restoring dismiss listener; shown only when not already
     * showing and the activity is alive.
     */
    private void showSignDialog() {
        if (null == mSignInDialog) {
            mSignInDialog = new ZGLSignInDialog(getActivity());
            mSignInDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mIsFullScreen) {
                        ZGLUtils.immerse(getActivity());
                    }
                }
            });
        }
        // A sign-in already on screen is not shown again.
        if (!mSignInDialog.isShowing() && null != getActivity() && !getActivity().isFinishing()) {
            mSignInDialog.show();
        }
    }

    /**
     * Stores whether public chat is on, and in live rooms refreshes the input for page 0 with the
     * current page count.
     */
    public void showPublicChat(boolean show, ZGLTurnBean.TurnPushDataBean mTurnPushDataBean) {
        this.mIsPublicOn = show;
        if (mLiveType == ZGLEnumVideoType.LIVE) {
            mInputBar.refreshInputViewState(0, mVpAdapter.getCount(), mIsPublicOn);
        }

    }

    /**
     * Always hides the view; the gone flag is set only when it is not set already, so once true it
     * is not overwritten by a later false.
     */
    public void dismissNewAnnounce(boolean isAbsolute) {
        if (null != mAnnounceNewView) {
            mAnnounceNewView.setVisibility(View.GONE);
            // isAbsolute decides whether the announce is marked gone.
            if (!mAnnounceNewView.isGone()) {
                mAnnounceNewView.setGone(isAbsolute);
            }
        }
    }


    /**
     * Dialog for a refused picture-in-picture; its settings button opens the pip settings and
     * falls back to the floating window when that page cannot start.
     */
    private void showEnterPictureDeniedDialog() {
        DialogUtils.showTwoChoicesDialog(getActivity(),
                "权限提示",
                "示例应用 需要获取画中画权限，才能正常使用此功能，请在设置中开启。",
                "去设置",
                "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // startActivity throws when no activity handles the action, and the catch
                        // starts the floating window.
                        try {
                            // 打开画中画设置页，打不开时改用悬浮窗
                            startActivity(new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS"));
                        } catch (Exception ex) {
                            startFloat();
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIsFullScreen) {
                            ZGLUtils.immerse(getActivity());
                        }
                    }
                }, false);
    }

    /**
     * Creates the player, the gesture detectors and the player callbacks, then sizes the portrait
     * player to 16:9 of the screen width.
     */
    private void initVideoView() {
        if (mScreenOrientationSwitcher != null)
            mScreenOrientationSwitcher.enable();

        // The video view is initialized before the manager takes it.
        mZgVideoView.init();
        mZgVideoView.setAspectRatio(0);

        // The manager wraps the view here and is used by everything after.
        mZGLPlayerManager = new ZGLPlayerManager();
        mZGLPlayerManager.init(mZgVideoView);
        mZGLPlayerManager.init();
        // A tap on the video closes panels through event 41 and locally, and toggles the info
        // cover in every cover view.
        mZGLPlayerManager.getVideoView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.sendEvent(new EventBusCenter(41));
                hidePanelAndKeyboard();
                mCoverView.toggleInfoCover();
                mPlayerLandView.getCoverView().toggleInfoCover();
                if (null != mFloatView) {
                    mFloatView.getCoverView().toggleInfoCover();
                }
            }
        });

        mGestureDetector = new GestureDetector(getActivity(), new GestureDetector.OnGestureListener() {
            @Override public boolean onDown(MotionEvent e) {
                // Marks the start of a touch so the next scroll picks a gesture mode.
                mGestureFirstScroll = true;
                return true;
            }

            @Override public void onShowPress(MotionEvent e) {
            }

            // Two taps within 200 ms on a rendered playback toggle play and pause; any other tap
            // toggles the info cover. mDownLastTime updates on every tap, so a third quick tap
            // toggles again.
            @Override public boolean onSingleTapUp(MotionEvent e) {
                long currentTimeMillis = System.currentTimeMillis();
                long durTime = currentTimeMillis - mDownLastTime;
                // Live rooms and unrendered players only toggle the cover.
                if ((mLiveType == ZGLEnumVideoType.PLAYBACK || mLiveType == ZGLEnumVideoType.SC_PLAYBACK) && mIsPlayerRender && durTime < 200) {
                    if (mZGLPlayerManager.getMediaPlayer() != null) {
                        boolean isPlaying = mZGLPlayerManager.getMediaPlayer().isPlaying();
                        if (isPlaying) {
                            mZGLPlayerManager.onPause();
                            if (mCoverMiniView != null) mCoverMiniView.setPlayEnabled(false);
                            mCoverView.setPlayEnabled(false, true);
                            mPlayerLandView.getCoverView().setPlayEnabled(false, true);
                        } else {
                            mZGLPlayerManager.onResume();
                            if (mCoverMiniView != null) mCoverMiniView.setPlayEnabled(true);
                            mCoverView.setPlayEnabled(true, true);
                            mPlayerLandView.getCoverView().setPlayEnabled(true, true);
                        }
                    }
                    mCoverView.setHideInfoCoverDelayed(false);
                    mPlayerLandView.getCoverView().setHideInfoCoverDelayed(false);
                    mCoverView.showScrollUI(false);
                    mPlayerLandView.getCoverView().showScrollUI(false);
                } else {
                    mCoverView.setHideInfoCoverDelayed(false);
                    mPlayerLandView.getCoverView().setHideInfoCoverDelayed(false);
                    mCoverView.showScrollUI(false);
                    mPlayerLandView.getCoverView().showScrollUI(false);
                    mCoverView.toggleInfoCover();
                    mPlayerLandView.getCoverView().toggleInfoCover();
                }
                // The tap can bring back system bars in landscape, so immersive mode is restored.
                if (mIsFullScreen) ZGLUtils.immerse(getActivity());

                // Stores this tap's time for the next comparison.
                mDownLastTime = currentTimeMillis;
                return true;
            }

            @Override public boolean onScroll(MotionEvent downEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
                // GestureDetector reports distances as previous minus current, so they are
                // positive when the finger moves left or up.
                float downX = downEvent.getX();

                // Only the first scroll of a touch chooses the mode.
                if (mGestureFirstScroll) {// 以触摸屏幕后第一次滑动为标准
                    // Horizontal: a board wider than the view is panned, else playbacks seek and
                    // pause while dragging; live rooms get no horizontal gesture.
                    if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                        if (wbCanScrollHorizontally()) {
                            GESTURE_FLAG = GESTURE_MODIFY_WB_SCALE;
                        } else if (ZGLEnumVideoType.PLAYBACK == mLiveType || ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                            GESTURE_FLAG = GESTURE_MODIFY_PROGRESS;
                            mZGLPlayerManager.onPause();
                        }
                    } else {
                        // Vertical: a board taller than the view is panned, otherwise the touch x
                        // decides, split at 2.5/5 of mPlayerWidth, e.g. x 700 on a 1080 px player
                        // is past 540 and changes volume, while x 300 changes brightness.
                        if (wbCanScrollVertically()) {
                            GESTURE_FLAG = GESTURE_MODIFY_WB_SCALE;
                        } else if (downX > (mPlayerWidth * 2.5 / 5.0)) {
                            GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
                        } else if (downX < (mPlayerWidth * 2.5 / 5.0)) {
                            GESTURE_FLAG = GESTURE_MODIFY_BRIGHT;
                        }
                    }
                }

                // Seeking moves mVideoPlayingTime only; the real seek waits for finger-up in
                // processOnTouch.
                if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) {// 左右滑动 Seek
                    if (getActivity() != null && Math.abs(distanceX) > Math.abs(distanceY)) {
                        // Each scroll event of at least 1 dp moves 5,000 ms: a leftward move
                        // rewinds down to 0, a rightward move advances up to the total minus 10
                        // ms.
                        if (distanceX >= CommonUtils.dp2px(getActivity(), 1)) {// 快退
                            if (mVideoPlayingTime > 5000) {
                                mVideoPlayingTime = mVideoPlayingTime - 5000;
                            } else {
                                mVideoPlayingTime = 0;
                            }
                        } else if (distanceX <= -CommonUtils.dp2px(getActivity(), 1)) {// 快进
                            // Near the end the position is pinned to 10 ms before the total.
                            if (mVideoPlayingTime < mVideoTotalTime - 10) {
                                mVideoPlayingTime = mVideoPlayingTime + 5000;
                            } else {
                                mVideoPlayingTime = mVideoTotalTime - 10;
                            }
                        }

                        // Keeps the position from going below zero.
                        if (mVideoPlayingTime < 0) {
                            mVideoPlayingTime = 0;
                        }

                        mCoverView.showInfoCover(true);
                        mPlayerLandView.getCoverView().showInfoCover(true);
                        mCoverView.setHideInfoCoverDelayed(true);
                        mPlayerLandView.getCoverView().setHideInfoCoverDelayed(true);
                        // Percent of the total, e.g. 90,000 of 1,800,000 ms gives 5.
                        int fProgress = (int) (mVideoPlayingTime * 100f / mVideoTotalTime);

                        ZGLScrollUIView scrollUI = mCoverView.getScrollUIView();
                        ZGLScrollUIView playerLandScrollUI = mPlayerLandView.getCoverView().getScrollUIView();
                        mCoverView.showScrollUI(true);
                        mCoverView.setSeekBarTime(mVideoPlayingTime, mVideoPlayingTime, mVideoTotalTime);
                        scrollUI.setType(ZGLEnumScrollType.SEEKBAR);
                        scrollUI.setProgress(fProgress, ZGLUtils.formatFromMills(mVideoPlayingTime));
                        mPlayerLandView.getCoverView().showScrollUI(true);
                        mPlayerLandView.getCoverView().setSeekBarTime(mVideoPlayingTime, mVideoPlayingTime, mVideoTotalTime);
                        playerLandScrollUI.setType(ZGLEnumScrollType.SEEKBAR);
                        playerLandScrollUI.setProgress(fProgress, ZGLUtils.formatFromMills(mVideoPlayingTime));
                    }
                } else if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME) {// 右侧快捷视频调音
                    if (getActivity() != null) {
                        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                        // During a self call the call stream is adjusted, otherwise music; each
                        // step of at least 1 dp changes it by one unit within 0 to the maximum.
                        int audioStream = mCallStatusIsSelf ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
                        int streamVolume = audioManager.getStreamVolume(audioStream);
                        int streamMaxVolume = audioManager.getStreamMaxVolume(audioStream);
                        // Only a mostly vertical move changes the volume.
                        if (Math.abs(distanceY) > Math.abs(distanceX)) {// 音量
                            if (distanceY >= CommonUtils.dp2px(getActivity(), 1)) {// 音量增大
                                if (streamVolume < streamMaxVolume) {
                                    streamVolume = streamVolume + 1;
                                }
                            } else if (distanceY <= -CommonUtils.dp2px(getActivity(), 1)) {// 音量减小
                                if (streamVolume > 0) {
                                    streamVolume = streamVolume - 1;
                                }
                            }
                            // The new level is applied without the system volume UI (flags 0).
                            audioManager.setStreamVolume(audioStream, streamVolume, 0);
                            // Shown as a percent of the maximum, e.g. 7 of 15 gives 46.
                            int fProgress = (int) (streamVolume * 100f / streamMaxVolume);
                            ZGLScrollUIView scrollUI = mCoverView.getScrollUIView();
                            ZGLScrollUIView playerLandScrollUI = mPlayerLandView.getCoverView().getScrollUIView();
                            mCoverView.showScrollUI(true);
                            scrollUI.setType(ZGLEnumScrollType.VOLUME);
                            scrollUI.setProgress(fProgress, "");
                            mPlayerLandView.getCoverView().showScrollUI(true);
                            playerLandScrollUI.setType(ZGLEnumScrollType.VOLUME);
                            playerLandScrollUI.setProgress(fProgress, "");
                        }
                    }
                } else if (GESTURE_FLAG == GESTURE_MODIFY_BRIGHT) {// 左侧快捷屏幕调亮度
                    if (getActivity() != null) {
                        // A system-default value is read as 0.5 before the drag is added.
                        mBrightness = getActivity().getWindow().getAttributes().screenBrightness;
                        // Zero or below means the window follows the system brightness.
                        if (mBrightness <= 0.00f) {
                            mBrightness = 0.50f;
                        }
                        if (mBrightness < 0.01f) {
                            mBrightness = 0.01f;
                        }
                        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                        // An upward move of 60 px on a 607 px player adds 2*60/607, about 0.2; the
                        // result is clamped to 0.01 through 1.
                        layoutParams.screenBrightness = mBrightness + ((2 * distanceY) / mPlayerHeight);
                        if (layoutParams.screenBrightness > 1.0f) {
                            layoutParams.screenBrightness = 1.0f;
                        } else if (layoutParams.screenBrightness < 0.01f) {
                            layoutParams.screenBrightness = 0.01f;
                        }
                        getActivity().getWindow().setAttributes(layoutParams);
                        // The overlay shows the value read before this step, as a percent.
                        int fProgress = ((int) (mBrightness * 100f));
                        ZGLScrollUIView scrollUI = mCoverView.getScrollUIView();
                        ZGLScrollUIView playerLandScrollUI = mPlayerLandView.getCoverView().getScrollUIView();
                        mCoverView.showScrollUI(true);
                        scrollUI.setType(ZGLEnumScrollType.BRIGHT);
                        scrollUI.setProgress(fProgress, "");
                        mPlayerLandView.getCoverView().showScrollUI(true);
                        playerLandScrollUI.setType(ZGLEnumScrollType.BRIGHT);
                        playerLandScrollUI.setProgress(fProgress, "");
                    }
                } else if (GESTURE_FLAG == GESTURE_MODIFY_WB_SCALE && getActivity() != null) {
                    // Panning moves the whiteboard opposite to the scroll distance, e.g. a scroll
                    // point of (100, 40) with distances (20, -10) goes to (80, 50).
                    if (mWbView != null) {
                        WhiteBoardCommon.WBPoint scrollPoint = mWbView.getViewScrollPoint();
                        if (scrollPoint != null) {
                            // Int casts drop fractions of a pixel.
                            int nextX = (int) (scrollPoint.x - distanceX);
                            int nextY = (int) (scrollPoint.y - distanceY);
                            mWbView.setViewScrollPoint(new WhiteBoardCommon.WBPoint(nextX, nextY), true);
                        }
                    }
                }

                // Later scrolls of the same touch keep the chosen mode.
                mGestureFirstScroll = false;
                return false;
            }

            @Override public void onLongPress(MotionEvent e) {
            }

            @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        // Pinch zoom is damped: growth uses 4% of the change in scale factor and shrinking 20%,
        // e.g. a factor of 1.05 adds 0.002 and 0.95 subtracts 0.01, centred on the pinch focus.
        mGestureDetectorWb = new ScaleGestureDetector(getActivity(), new ScaleGestureDetector.OnScaleGestureListener() {
            @Override public boolean onScale(ScaleGestureDetector detector) {
                ZGLLogUtils.e(TAG, "onScale: " + detector.getScaleFactor() + "," + detector.getFocusX() + "," + detector.getFocusY());
                // getScaleFactor()获取缩放标记, 上一次两指距离和本次两指距离的比率, 这个比率我们用作缩放的其中一个变量
                float currentScale = mWbView.getViewScale();
                // The factor is the ratio of current to previous finger span, so 1 means no
                // change.
                float changeValue = (detector.getScaleFactor() - 1.0f);
                // Zooming in is slowed more than zooming out.
                if (changeValue > 0) {
                    changeValue *= 0.04;
                } else {
                    changeValue *= 0.2;
                }
                float nextScale = currentScale + changeValue;
                // The focus point becomes the scale centre before the scale is set.
                mWbView.setViewScaleCenterPoint(new WhiteBoardCommon.WBPoint((int) detector.getFocusX(), (int) detector.getFocusY()));
                mWbView.setViewScale(nextScale, true);
                return false;
            }

            @Override public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            // The board redraws once the pinch ends.
            @Override public void onScaleEnd(ScaleGestureDetector detector) {
                if (mWbView != null) {
                    mWbView.draw();
                }
            }
        });
        mGestureDetector.setIsLongpressEnabled(true);

        // In whiteboard mode with the small window, touches drag the video container sized to the
        // player; otherwise they go to the gesture handling.
        mZgVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                // The container needs the player size to keep the drag inside it.
                if (mCurRoomModeWb && mWbScreenState == 0) {
                    mVideoViewContainer.setContainerHeight((int) mPlayerHeight);
                    mVideoViewContainer.setContainerWidth((int) mPlayerWidth);
                    return mVideoViewContainer.onTouchEvent(event);
                } else {
                    return processOnTouch(event, false);
                }
            }
        });
        // Whiteboard touches are marked so two fingers pinch the board.
        mWbView.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                return processOnTouch(event, true);
            }
        });

        mZGLPlayerManager.getMediaPlayer().setBufferTimeOut(30);
        // Player callbacks drive covers, seeking, whiteboard data and stream reports.
        mZGLPlayerManager.getMediaPlayer().setPlayerStateListener(new ZGMediaPlayer.PlayerStateListener() {
            // After a prepare: retries reset, self calls return, playbacks seek to the saved
            // second, and playback shows loading unless unaccepted mobile data pauses it behind
            // the mobile cover.
            @Override public void onPrepared() {
                ZGLLogUtils.eas("PlayerState", "onPrepared === ");
                mIsPlayerPrepared = true;
                // A successful prepare resets the live retry budget.
                mCurRetryCount = 0;

                if (mCallStatusIsOn && mCallStatusIsSelf) {
                    return;
                }

                // Playbacks resume from the saved second, converted to ms.
                if ((mLiveType == ZGLEnumVideoType.PLAYBACK || mLiveType == ZGLEnumVideoType.SC_PLAYBACK) && mIntentLastTime > 0) {
                    mZGLPlayerManager.getMediaPlayer().seekTo(mIntentLastTime * 1000);
                }

                // Local playback, non-mobile networks and earlier consent all allow playing on.
                if (mIsPlayBackLocal || !CommonUtils.isNetMobile(getActivity()) || mHasMobilePrompted) {
                    mCoverView.showLoading(true, mIsPlayBackLocal);
                    mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
                } else {
                    mZGLPlayerManager.onPause();
                    ZGLLogUtils.eas(TAG, "2440-mZGLPlayerManager.onPause();");
                    mCoverView.showErrorCover(true, ZGLEnumCoverError.MOBILE);
                    mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
                    if (null != mFloatView) {
                        mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
                    }
                }
            }

            // First frame: playbacks enable play, apply a pending progress seek once and reset the
            // video view; then the video moves to the container for the current mode, covers stop
            // loading and the info cover shows.
            @Override public void onRenderStart() {
                ZGLLogUtils.eas("PlayerState", "onRenderStart === ");

                // Render state lets later layout switches move the video.
                mIsPlayerRender = true;

                mCoverView.setPlayerRendered();
                mPlayerLandView.getCoverView().setPlayerRendered();

                // Only the online and downloaded playback type restores saved progress here.
                if (mLiveType == ZGLEnumVideoType.PLAYBACK) {
                    mCoverView.setPlayEnabled(true);
                    mPlayerLandView.getCoverView().setPlayEnabled(true);
                    if (mCoverMiniView != null) mCoverMiniView.setPlayEnabled(true);
                    // The saved value is cleared before seeking, so it is applied at most once.
                    long savedProgressTime = ZGLConstants.sCurProgressTime;
                    if (savedProgressTime > 0 && mZGLPlayerManager.getMediaPlayer() != null) {
                        ZGLConstants.sCurProgressTime = 0;
                        mZGLPlayerManager.getMediaPlayer().seekTo(savedProgressTime);
                    }
                    if (mZGLPlayerManager.getVideoView() != null) mZGLPlayerManager.getVideoView().enterNormalScreen();
                }

                // The landscape-only playback always renders in landscape; other types follow
                // mIsFullScreen.
                if (mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
                    switchContent(true);
                } else {
                    switchContent(mIsFullScreen);
                }

                mCoverView.showLoading(false);
                mPlayerLandView.getCoverView().showLoading(false);
                if (mFloatView != null) {
                    mFloatView.getCoverView().showLoading(false);
                }
                // The player view is made visible once frames exist.
                if (mZGLPlayerManager.getVideoView() != null) mZGLPlayerManager.getVideoView().showMediaPlayer();
                mCoverView.showInfoCover(true);
                mPlayerLandView.getCoverView().showInfoCover(true);
                if (mFloatView != null) {
                    mFloatView.getCoverView().showInfoCover(true);
                }
            }

            // Buffering start: the time is kept for the block report, and loading shows unless a
            // self call is on or unaccepted mobile data applies.
            @Override public void onBlockStart() {
                ZGLLogUtils.eas("PlayerState", "onBlockStart === ");
                // Start of the stall for postEventPullBlock.
                mBlockStart = System.currentTimeMillis();

                if (mCallStatusIsOn && mCallStatusIsSelf) {
                    return;
                }

                // Loading is not shown over the mobile cover.
                if (!CommonUtils.isNetMobile(getActivity()) || mHasMobilePrompted) {
                    mCoverView.showLoading(true, mIsPlayBackLocal);
                    mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
                    if (mFloatView != null) {
                        mFloatView.getCoverView().showLoading(true, mIsPlayBackLocal);
                    }
                }
            }

            // Buffering end: reports the stall and hides loading.
            @Override public void onBlockEnd() {
                ZGLLogUtils.eas("PlayerState", "onBlockEnd === ");
                mBlockEnd = System.currentTimeMillis();

                // The block report needs both times set.
                postEventPullBlock();

                mCoverView.showLoading(false);
                mPlayerLandView.getCoverView().showLoading(false);
                if (mFloatView != null) {
                    mFloatView.getCoverView().showLoading(false);
                }
            }

            // Live timeouts flag the URL as faulty, re-check the stream with loading shown and
            // report pull start; playbacks show the pull error and stop.
            @Override public void onTimeout() {
                ZGLLogUtils.eas("PlayerState", "onTimeout === ");
                if (mLiveType == ZGLEnumVideoType.LIVE) {
                    // The flag goes to the next URL request.
                    mUrlIsException = 1;

                    retryPull();

                    mCoverView.showLoading(true, mIsPlayBackLocal);
                    mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
                    if (mFloatView != null) {
                        mFloatView.getCoverView().showLoading(true, mIsPlayBackLocal);
                    }
                    postEventPullStart();
                } else {
                    // Playbacks cannot refetch, so they stop on the error cover.
                    mCoverView.showErrorCover(true, ZGLEnumCoverError.PULL);
                    mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                    if (null != mFloatView) {
                        mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                    }
                    mZGLPlayerManager.onStop();
                }
            }

            // Completion sets position and longest to the total, so records show the whole video,
            // and marks every cover finished.
            @Override public void onComplete() {
                ZGLLogUtils.eas("PlayerState", "onComplete === ");
                // The whole video counts as watched.
                mVideoPlayingTime = mVideoTotalTime;
                mPlayBackWatchRecordLongest = mVideoTotalTime;

                mCoverView.setIsFinished(true);
                mPlayerLandView.getCoverView().setIsFinished(true);
                if (mFloatView != null) mFloatView.getCoverView().setIsFinished(true);
                if (mCoverMiniView != null) mCoverMiniView.setIsFinished(true);
            }

            @Override public void onTimeUpdate(final long current, long buffer, final long total) {
                if (Math.abs(mLastPlayTime - current) > 5 * 1000) {
                    mIsSeek = true;
                } else {
                    mIsSeek = false;
                }
                mLastPlayTime = current;

                // The first update after a playback prepare is skipped for the seek bars and
                // resume second; others write them.
                if (mIsPlayerPrepared && mLiveType != ZGLEnumVideoType.LIVE) {
                    mIsPlayerPrepared = false;
                } else {
                    mCoverView.setSeekBarTime(current, buffer, total);
                    mPlayerLandView.getCoverView().setSeekBarTime(current, buffer, total);
                    if (mFloatView != null) {
                        mFloatView.getCoverView().getMiniView().setProgressTime(current, total);
                    }
                    // The resume second follows the played position.
                    mIntentLastTime = current / 1000;
                }

                // Playback chat pages scroll to the current time, and the seek flag tells them to
                // reload rather than append.
                if (ZGLEnumVideoType.PLAYBACK == mLiveType) {
                    if (mPlayerBackChatView != null) {
                        mPlayerBackChatView.getPlayBackChatFragment().setTime(current, mIsSeek);
                        try {
                            mPlayerBackChatView.getPlayBackChatPublicFragment().setTime(current, mIsSeek);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mPlayerBackChatView.getPlayBackAnnounceFragment().setTime(current);
                    }
                } else if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                    mPlayerLandView.getmScChatFragment().setTime(current, mIsSeek);
                }

                // Position and total are kept in ms for gestures, records and the quit callback.
                mVideoPlayingTime = current;
                mVideoTotalTime = total;

                // The longest position only grows.
                if (mVideoPlayingTime > mPlayBackWatchRecordLongest) {
                    mPlayBackWatchRecordLongest = mVideoPlayingTime;
                }

                // Static progress in whole seconds for outside readers.
                PLAYBACK_UPDATE_CUR_SECOND = current / 1000;
                PLAYBACK_UPDATE_TOTAL_SECOND = total / 1000;
            }

            // Errors flag the URL. Live rooms retry up to three times with loading, then show the
            // pull error and stop, and report pull start in both cases; playbacks show the pull
            // error and stop.
            @Override public void onError(int error, final int value) {
                ZGLLogUtils.eas("PlayerState", "onError === " + error + "," + value);
                // Every error marks the URL for the next request.
                mUrlIsException = 1;
                if (mLiveType == ZGLEnumVideoType.LIVE) {
                    mUrlIsException = 1;
                    // Counts consecutive errors until the next prepare.
                    mCurRetryCount++;
                    // Errors one to three retry; the fourth gives up.
                    if (mCurRetryCount <= sTotalRetryCount) {
                        retryPull();

                        mCoverView.showLoading(true, mIsPlayBackLocal);
                        mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
                        if (mFloatView != null) {
                            mFloatView.getCoverView().showLoading(true, mIsPlayBackLocal);
                        }
                    } else {
                        // Past the retry budget the error cover replaces loading.
                        mCoverView.showErrorCover(true, ZGLEnumCoverError.PULL);
                        mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                        if (null != mFloatView) {
                            mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                        }
                        mZGLPlayerManager.onStop();
                    }
                    // Pull start is reported after each live error.
                    postEventPullStart();
                } else {
                    mCoverView.showErrorCover(true, ZGLEnumCoverError.PULL);
                    mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                    if (null != mFloatView) {
                        mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                    }
                    mZGLPlayerManager.onStop();
                }
            }

            @Override
            public void onVideoSizeChange(int width, int height, int sar_num, int sar_den) {
                ZGLLogUtils.eas(TAG, "onVideoSizeChange:" + width + "," + height + "," + sar_num + "," + sar_den);
                if (mZgVideoView != null) {
                    mZgVideoView.onVideoSizeChange(width, height, sar_num, sar_den);
                }
            }

            // The state is stored here and passed to the manager.
            @Override public void onPlayStateChanged(final int state) {
                mPlayerState = state;
                mZGLPlayerManager.setPlayerState(state);
            }

            @Override public void onNetBandWidth(long speed) {
                ZGLLogUtils.e(TAG, "onNetBandWidth " + speed);
            }

            @Override public void onKeyFrame() {
            }

            // Whiteboard data from the player is inserted on the main thread, and dropped once the
            // activity is gone.
            @Override public void onWhiteboardData(final byte[] data, final int operationType) {
                ZGLLogUtils.e(TAG, "onWhiteboardData " + operationType);
                // No insert after the screen has gone.
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;
                // The data is posted to the main handler before it reaches the whiteboard.
                mMainHandler.post(new Runnable() {
                    @Override public void run() {
                        mWbView.insertWhiteboardDataFromPlayer(data, operationType);
                    }
                });
            }

            // The player's whiteboard mode becomes room mode 1, anything else 0.
            @Override public void onNotifyCurrentPlayerMode(final ZGUtil.CurPlayerMode playerMode) {
                toggleRoomMode(playerMode == ZGUtil.CurPlayerMode.CURRENT_PLAYER_MODE_WHITEBOARD ? 1 : 0);
            }

            // Each new non-negative operation index clears the board and inserts the file that
            // covers it; a repeated index does nothing.
            @Override public void onWhiteboardOperationIndex(int operationIndex) {
                ZGLLogUtils.eas(TAG, "onWhiteboardOperationIndex: " + operationIndex + ", curIndex: " + mWbPlaybackCurIndex);
                // -1 from onRePlay makes index 0 count as new.
                if (operationIndex >= 0 && mWbPlaybackCurIndex != operationIndex) {
                    mWbPlaybackCurIndex = operationIndex;
                    if (mWbView != null) mWbView.clearWhiteboardData();
                    wbInsertFileByIndex(0, operationIndex);
                }
            }

            // With no opened content the empty whiteboard page shows.
            @Override public void onNotifyPlayerCurrentOpenType(ZGUtil.CurPlayerOpenType curPlayerOpenType) {
                wbOpen(curPlayerOpenType != ZGUtil.CurPlayerOpenType.CURRENT_PLAYER_OPEN_NONE);
            }

            // Camera state applies only in whiteboard mode and only on change; state 0 hides the
            // small video window, and other states do not show it here.
            @Override public void onWhiteboardCameraState(int state) {
                ZGLLogUtils.e(TAG, "onWhiteboardCameraState " + state);
                // Outside whiteboard mode the video fills the player anyway.
                if (mCurRoomModeWb) {
                    if (mWbCameraState != state) {
                        mWbCameraState = state;
                        // Camera off hides the small window.
                        if (mWbCameraState == 0) mVideoViewContainer.setVisibility(View.GONE);
                    }
                }
            }

            // Screen state applies only in whiteboard mode and only on change: 0 shrinks the video
            // to the small draggable window, others fill the player; both reset the window
            // position and update landscape.
            @Override public void onNotifyScreenState(int state) {
                ZGLLogUtils.e(TAG, "onNotifyScreenState " + state);
                if (mCurRoomModeWb) {
                    // Repeated states change nothing.
                    if (mWbScreenState != state) {
                        mWbScreenState = state;

                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVideoViewContainer.getLayoutParams();
                        // The small-window values match toggleRoomMode.
                        if (mWbScreenState == 0) {
                            params.width = CommonUtils.dp2px(getActivity(), wb_videoview_width_p);
                            params.height = CommonUtils.dp2px(getActivity(), wb_videoview_height_p);
                            params.bottomMargin = CommonUtils.dp2px(getActivity(), 5);
                            params.rightMargin = CommonUtils.dp2px(getActivity(), 5);
                            mIvDrag.setVisibility(View.VISIBLE);
                        } else {
                            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                            params.bottomMargin = 0;
                            params.rightMargin = 0;
                            mIvDrag.setVisibility(View.GONE);
                        }
                        mVideoViewContainer.setLayoutParams(params);
                        // The drag position resets so the window starts at the bottom right.
                        mVideoViewContainer.resetXY();
                        mPlayerLandView.toggleRoomMode(mCurRoomModeWb);
                    }
                }
            }
        });

        // Screen size in pixels, used for the portrait player and for landscape swapping.
        mScreenWidth = CommonUtils.getScreenWidth(getActivity());
        mScreenHeight = CommonUtils.getScreenHeight(getActivity());
        // Portrait player height is 9/16 of the width, e.g. 1080 px gives 607.
        mContainerPlayer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mScreenWidth * 9d / 16d)));
        mPlayerWidth = mScreenWidth;
        mPlayerHeight = (float) (mScreenWidth * 9d / 16d);
    }

    /**
     * Local playbacks look up the downloaded data file for the index; online ones take the floor
     * entry of mWbPlaybackFileMap and download and insert it. Below the lowest key floorKey gives
     * null, unboxing throws and the empty catch leaves the board as it is, e.g. keys from 10 and
     * index 3 insert nothing.
     */
    public void wbInsertFileByIndex(long wbid, int index) {
        ZGLLogUtils.e(TAG, "wbInsertFileByIndex " + wbid + "," + index);
        // Downloaded playbacks read whiteboard files from the download folder.
        if (mIsPlayBackLocal) {
            String localWbPath = ZGLDownLoaderManager.getInstance(getActivity()).getWbPathByIndex(mIntentPwd, index);
            ZGLLogUtils.e(TAG, "wbInsertFileByIndex: localWbPath " + localWbPath);
            if (!ValidateUtils.isEmpty(localWbPath)) {
                mWbView.insertWhiteboardDataFromFileWithHandle(localWbPath, index, wbid);
            }
        } else {
            try {
                // The file starting at or before the index covers it.
                int key = mWbPlaybackFileMap.floorKey(index);
                ZGLLogUtils.e(TAG, "wbInsertFileByIndex floorKey " + key + ", wbPath:" + mWbPlaybackFileMap.get(key));
                wbDownloadFile(wbid, mWbPlaybackFileMap.get(key), true, index);
            } catch (Exception e) {
            }
        }
        
    }

    /**
     * Asks the server for the room stream: a stream refetches the URL, shows loading and refreshes
     * the whiteboard; none shows no-stream; a null answer or error shows the pull error.
     */
    private void retryPull() {
        ZGLRetrofitManager.getInstance(getActivity())
                .getRoomStream(ZGLConstants.sCurRoomNum)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ZGLProgressSubscriberCoupon<ZGLRoomStreamBean>(getActivity()) {
            @Override
            public void onResponse(ZGLRoomStreamBean streamBean) {
                // A null answer is treated as a pull failure.
                if (streamBean == null) {
                    mCoverView.showErrorCover(true, ZGLEnumCoverError.PULL);
                    mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                    if (mFloatView != null) mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                    return;
                }
                // Stream state is updated from the answer before acting on it.
                mHasStream = streamBean.hasStream();
                if (streamBean.hasStream()) {
                    mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
                    mCoverView.showLoading(true, mIsPlayBackLocal);
                    mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
                    if (mFloatView != null) mFloatView.getCoverView().showLoading(true, mIsPlayBackLocal);
                    wbCurDetail();
                } else {
                    mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                    mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                    if (mFloatView != null) mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                }
            }

            // Errors end in the pull error cover.
            @Override
            public boolean onError(int code, String msg) {
                mCoverView.showErrorCover(true, ZGLEnumCoverError.PULL);
                mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                if (mFloatView != null) mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                return true;
            }
        });
    }


    /**
     * Two-finger whiteboard touches go only to the scale detector. On finger-up the overlays hide
     * and a progress gesture seeks to mVideoPlayingTime and plays, or a whiteboard pan redraws;
     * GESTURE_FLAG then resets. The event also goes to the gesture detector.
     */
    public boolean processOnTouch(MotionEvent event, boolean fromWb) {
        ZGLLogUtils.e(TAG, "processOnTouch " + fromWb + "," + event.getPointerCount() + "," + event.getAction());
        // Pinch events skip the scroll detector.
        if (fromWb && event.getPointerCount() == 2) {
            return mGestureDetectorWb.onTouchEvent(event);
        }
        // Finger-up ends whatever gesture ran.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mCoverView.setHideInfoCoverDelayed(false);
            mPlayerLandView.getCoverView().setHideInfoCoverDelayed(false);
            mCoverView.showScrollUI(false);
            mPlayerLandView.getCoverView().showScrollUI(false);
            // The progress gesture seeks once here instead of on every scroll.
            switch (GESTURE_FLAG) {
                case GESTURE_MODIFY_PROGRESS:
                    if (mZGLPlayerManager.getMediaPlayer() != null) {
                        mZGLPlayerManager.getMediaPlayer().seekTo(mVideoPlayingTime);
                        mZGLPlayerManager.getMediaPlayer().play();
                        mCoverView.showInfoCover(true);
                        mPlayerLandView.getCoverView().showInfoCover(true);
                    }
                    break;
                case GESTURE_MODIFY_WB_SCALE:
                    if (mWbView != null) mWbView.draw();
                    break;
            }
            // The next touch picks its mode anew.
            GESTURE_FLAG = 0;
        }
        // The detector still sees the up event so taps are detected.
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * Without a URL, live rooms request one and the answer returns through showVideoUrl; with a
     * URL the player gets it and the key, and starts only when mHasStream is true.
     */
    private void initPlayer(String wbPwd) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Playbacks need a URL here; they set mVideoUrl before calling.
        if (TextUtils.isEmpty(mVideoUrl)) {
            if (mLiveType == ZGLEnumVideoType.LIVE) mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
        } else {
            // The key goes with the URL for decryption of playback segments.
            mZGLPlayerManager.setUrl(getActivity(), mVideoUrl, wbPwd);
            ZGLLogUtils.e(TAG, "mHasStream: " + mHasStream);
            // Start is moved to the UI thread because this can run from a handler post or thread
            // callback.
            if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mHasStream) {
                        startPlayer();
                    }
                }
            });
        }
    }

    private void initCoverView() {
        // The portrait title view shares the title listener with landscape.
        mWbTitleRightView = mCoverView.getTitleView();
        mWbTitleRightView.setVideoType(mLiveType);
        mWbTitleRightView.setListener(mWbTitleRightViewClickListener);
        mCoverView.setClickListener(new ZGLPlayerCoverView.IPlayerCoverViewClickListener() {
            @Override
            public void onReload() {
                actionCoverReload();
            }

            @Override
            public void onResume() {
                actionCoverResume();
            }

            @Override
            public void onFull(boolean isFull) {
                toFullScreenByClick();
            }

            @Override
            public void onMini() {
                showVideoMini();
            }

            @Override
            public void onCapture() {
                doCapture();
            }
        });
    }

    /**
     * A successful evaluation disables the button in both title views.
     */
    private void showEvaluateDialog() {
        ZGLEvaluateDialog.showDialog(getActivity(), new ZGLEvaluateDialog.OnEvaluatePostListener() {
            @Override
            public void onPostS() {
                setEvaluateState(false, "已评价");
            }

            @Override
            public void onPostF() {

            }
        });
    }

    public void setEvaluateState(boolean canEvaluate, String desc) {
        mWbTitleRightView.setEvaluateState(false, "已评价");
        mPlayerLandView.getWbTitleRightView().setEvaluateState(false, "已评价");
    }

    /**
     * Resume on the mobile cover stores consent in mHasMobilePrompted, so later prepares and
     * network changes play on mobile data; then live rooms refetch, playbacks resume, or no-stream
     * shows.
     */
    private void actionCoverResume() {
        // Consent stays for the life of this screen.
        mHasMobilePrompted = true;
        // Without a stream the no-stream cover replaces the mobile cover.
        if (mHasStream) {
            if (mLiveType == ZGLEnumVideoType.LIVE) {
                mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
                postEventPullStart();
            } else {
                mCoverView.showLoading(true, mIsPlayBackLocal);
                mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
                mZGLPlayerManager.onResume();
            }
        } else {
            mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            if (mFloatView != null) mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
        }
    }

    /**
     * Reload: live rooms re-check the stream, playbacks restart the player with loading shown.
     */
    private void actionCoverReload() {
        if (mLiveType == ZGLEnumVideoType.LIVE) {
            retryPull();
        } else {
            // Playbacks restart from the manager's saved URL.
            mZGLPlayerManager.onRestart();
            if (mPlayerLandView.getCoverView() != null) mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
        }
    }
    private void showSpeedRateView() {
        // Sheet and view are built once and reused.
        if (mBottomSheetDialog == null) {
            mBottomSheetDialog = new BottomSheetDialog(getActivity());
            mSpeedRatePortView = new ZGLSpeedRatePortView(getActivity());
            mSpeedRatePortView.setListener(new ZGLSpeedRatePortView.OnSpeedRatePortViewClickListener() {
                @Override
                public void onCancel() {
                    if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
                }

                @Override
                public void onSpeedRate(int pos, float rate, String desc) {
                    if (mZGLPlayerManager.getMediaPlayer() != null) {
                        // The chosen position is kept in a static so portrait and landscape agree.
                        ZGLLiveActivity.sCurSpeedRatePos = pos;
                        mZGLPlayerManager.getMediaPlayer().setPlayRate(rate);
                        mWbTitleRightView.setSpeedRateDesc(desc);
                        mPlayerLandView.setSpeedRateDesc(desc);
                    }
                }
            });
            mBottomSheetDialog.setContentView(mSpeedRatePortView);
            mBottomSheetDialog.getWindow()
                    .findViewById(R.id.design_bottom_sheet)
                    .setBackgroundResource(android.R.color.transparent);
        }
        // Each show selects the stored rate.
        mSpeedRatePortView.setCurPos(ZGLLiveActivity.sCurSpeedRatePos);
        mBottomSheetDialog.show();
    }

    private void initLandCoverView() {
        // In whiteboard mode landscape touches drag the landscape video container, sized to the
        // landscape screen width and mPlayerHeight; otherwise they go to the gesture handling.
        mPlayerLandView.getFlContainer().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Whiteboard mode lets the small window be moved in landscape.
                if (mCurRoomModeWb) {
                    mPlayerLandView.getVideoContainer().setContainerWidth(mPlayerLandView.mScreenWidth);
                    mPlayerLandView.getVideoContainer().setContainerHeight((int) mPlayerHeight);
                    return mPlayerLandView.getVideoContainer().onTouchEvent(event);
                } else {
                    return processOnTouch(event, false);
                }
            }
        });

        mPlayerLandView.getCoverView().setClickListener(new ZGLPlayerCoverView.IPlayerCoverViewClickListener() {
            @Override
            public void onReload() {
                actionCoverReload();
            }

            @Override
            public void onResume() {
                actionCoverResume();
            }

            @Override
            public void onFull(boolean isFull) {
            }

            @Override
            public void onMini() {
                showVideoMini();
            }

            @Override
            public void onCapture() {
                doCapture();
            }
        });

        // The landscape cart opens the goods list with the video floating.
        mPlayerLandView.mInputBar.mItemCart.setOnClickListener(new View.OnClickListener() {

            /** 悬浮，H5 */
            @Override
            public void onClick(View v) {
                startFloatAndH5(2);
            }
        });

        // The landscape title view gets the same type and listener as portrait.
        mPlayerLandView.getWbTitleRightView().setVideoType(mLiveType);
        mPlayerLandView.getWbTitleRightView().setListener(mWbTitleRightViewClickListener);
    }

    /**
     * Needs storage permission; captures the whiteboard in whiteboard mode or the video frame
     * otherwise, and shows the result on the visible cover.
     */
    private void doCapture() {
        PermissionManager.with("android.permission.WRITE_EXTERNAL_STORAGE").perform(getActivity(), new RequestPermissionCallback() {
            @Override
            public void onGranted() {
                Bitmap bitmap;
                // Whiteboard mode captures the board, since the video is only a small window.
                if (mCurRoomModeWb) {
                    bitmap = mWbView.getWhiteboardSnapshot();
                } else {
                    bitmap = mZgVideoView.getScreenShot();
                }
                if (bitmap != null) {
                    ZGLUtils.saveBitmap(getActivity(), bitmap, new ZGLUtils.OnSaveBitmapCallback() {
                        @Override
                        public void onSuccess(String path) {
                            if (mIsFullScreen) mPlayerLandView.getCoverView().showCaptureOk(true);
                            else mCoverView.showCaptureOk(true);
                            try {
                                // The toast shows the folder by cutting at the last slash, e.g.
                                // /a/b/c.png gives /a/b, and the full path when that cut fails.
                                CommonUtils.showToast(getActivity(), String.format("截屏已保存至：%s 文件夹",
                                        path.substring(0, path.lastIndexOf("/"))));
                            } catch (Exception e) {
                                CommonUtils.showToast(getActivity(), "截屏已保存至：" + path);
                            }
                        }
                        @Override
                        public void onFailure() {
                            CommonUtils.showToast(getActivity(), "截屏失败");
                            if (mIsFullScreen) mPlayerLandView.getCoverView().showCaptureOk(false);
                            else mCoverView.showCaptureOk(false);
                        }
                    });
                } else {
                    if (mIsFullScreen) mPlayerLandView.getCoverView().showCaptureOk(false);
                    else mCoverView.showCaptureOk(false);
                }
            }

            @Override
            public void onDenied() {
                if (mIsFullScreen) mPlayerLandView.getCoverView().showCaptureOk(false);
                else mCoverView.showCaptureOk(false);
            }
        });
    }

    private void showVideoMini() {
        // The current play state picks the first pip action icon.
        if (mZGLPlayerManager != null && mZGLPlayerManager.getMediaPlayer() != null) isPlaying = mZGLPlayerManager.getMediaPlayer().isPlaying();
        // Android O and up with the pip feature use picture-in-picture; other devices use the
        // floating window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getActivity()
                .getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {//画中画模式
            enterPipModeWithActions(isPlaying);
        } else {
            startFloat();
        }
    }
    
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        this.isInPictureInPictureMode = isInPictureInPictureMode;
        // The pip action receiver lives exactly as long as pip mode.
        configPipReceiver(isInPictureInPictureMode);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getActivity()
                .getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {//画中画模式
            mFloatView.getCoverView().getMiniView().setPipModeVisible(isInPictureInPictureMode);
            // The whiteboard hides in pip, where only the video shows.
            mWbView.setVisibility(isInPictureInPictureMode ? View.GONE : View.VISIBLE);
            if (isInPictureInPictureMode) startPipModeView();
            else stopPipModeView();
        }
    }


    /**
     * Keeps toPlayLive's latch wait off the main thread; the weak reference lets the fragment be
     * collected while it waits.
     */
    private static class ToPlayThread extends Thread {
        WeakReference<ZGLPlayerPortraitFragment> mThreadActivityRef;

        public ToPlayThread(ZGLPlayerPortraitFragment livePlayerActivity) {
            mThreadActivityRef = new WeakReference<>(livePlayerActivity);
        }

        @Override
        public void run() {
            super.run();
            if (mThreadActivityRef == null) {
                return;
            }

            if (mThreadActivityRef.get() != null) {
                mThreadActivityRef.get().toPlayLive();
            }
        }
    }

    /**
     * Registering creates a receiver for the pip button broadcast; unregistering drops it, so
     * calls must alternate true then false.
     */
    private void configPipReceiver(boolean isRegister) {
        if (isRegister) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null) {
                        return;
                    }

                    final String action = intent.getAction();
                    // The pip button clicks the mini view's play button, flips the stored play
                    // state and re-enters pip so the icon matches.
                    switch (action) {
                        case "pip_stop_control":
                            mCoverMiniView.getIvPipPlay().callOnClick();
                            // The flip keeps the icon in step with the click.
                            isPlaying = !isPlaying;
                            break;
                    }

                    // 系统版本>=8.0 && 支持pip模式
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                            getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                        // Re-entering updates the pip actions with the new icon.
                        mFloatView.getCoverView().showInfoCover(true);
                        enterPipModeWithActions(isPlaying);
                    }
                }
            };
            // Registered with the same action string the pending intent sends.
            getActivity().registerReceiver(mReceiver, new IntentFilter("pip_stop_control"));
        } else {
            // The receiver is cleared after unregistering.
            getActivity().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }


    // 传递播放状态过来 更新播放icon
    private void enterPipModeWithActions(boolean isPlaying) {
        // Params are built once and reused.
        if (inPictureParams == null) {
            inPictureParams = new PictureInPictureParams.Builder();
        }

        // Live rooms get no actions; playbacks get one play or pause action.
        final List<RemoteAction> pipActions = new ArrayList<>();

        // 直播时不需要pip按钮
        if (mLiveType == ZGLEnumVideoType.PLAYBACK || mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
            // The broadcast action must match the receiver's filter.
            final Intent intent = new Intent("pip_stop_control");
            // Request code 0 and flags 0, so the same intent is reused for every entry.
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, 0);

            Icon icon = isPlaying ? Icon.createWithResource(getActivity(), R.mipmap.zgl_ic_video_pip_stop) :
                    Icon.createWithResource(getActivity(), R.mipmap.zgl_ic_video_pip_play);
            final RemoteAction action = new RemoteAction(icon, "画中画", "暂停/播放", pendingIntent);
            pipActions.add(action);
        }

        // Actions are set on the activity before entering, so the pip window shows them at once.
        inPictureParams.setActions(pipActions);
        getActivity().setPictureInPictureParams(inPictureParams.build());

        // A false return means pip was refused, and the settings dialog opens.
        if (!getActivity().enterPictureInPictureMode(inPictureParams.build())) {
            showEnterPictureDeniedDialog();
        }
    }


    /**
     * Two pages, group chat then private chat; the offscreen limit equals the page count so both
     * stay alive, and badges 0 to 2 are themed so the file tab added later by showFileTab has one
     * ready.
     */
    private void initTab() {


        // viewpager
        List<Fragment> mFragList = new ArrayList<>();
        // The group chat page is told it has an input bar.
        Bundle bundle = new Bundle();
        bundle.putBoolean("input_bar", true);
        // The live chat page is kept for the teacher-only switch.
        mFragList.add(mLiveChatFragment = ZGLLiveChatFragment.newInstance(bundle));
        mFragList.add(ZGLChatPmFragment.newInstance());
        mVpAdapter = new BaseVPAdapter(getChildFragmentManager(), mFragList);

        // Every page stays in memory while switching tabs.
        mViewPager.setOffscreenPageLimit(mFragList.size());
        mViewPager.setAdapter(mVpAdapter);

        mTabLayout.setTabPadding(15);
        mTabLayout.setIndicatorCornerRadius(3);
        mTabLayout.setIndicatorWidth(15);

        mTabLayout.setTextUnselectColor(getResources().getColor(R.color.color_666666));
        mTabLayout.setUnderlineColor(ZGLConstants.THEME.tabSelectedColor);
        mTabLayout.setTextSelectColor(ZGLConstants.THEME.tabSelectedColor);
        mTabLayout.setIndicatorColor(ZGLConstants.THEME.tabSelectedColor);
        mTabLayout.setTextsize(16);
        mTabLayout.setViewPager(mViewPager, mTabTitles);

        // Badge 0 shows group chat unread counts.
        mTipViewChat = mTabLayout.getMsgView(0);
        mTipViewChat.setBackgroundColor(ZGLConstants.THEME.tabSelectedColor);
        mTipViewChat.setStrokeWidth(0);
        mTipViewChat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        // Badge 1 shows private chat unread counts.
        MsgView tipViewChatPm = mTabLayout.getMsgView(1);
        tipViewChatPm.setBackgroundColor(ZGLConstants.THEME.tabSelectedColor);
        tipViewChatPm.setStrokeWidth(0);
        tipViewChatPm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        // Badge 2 is styled for the file tab position.
        MsgView tipViewCall = mTabLayout.getMsgView(2);
        tipViewCall.setBackgroundColor(ZGLConstants.THEME.tabSelectedColor);
        tipViewCall.setStrokeWidth(0);
        tipViewCall.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Tracks the page, clears its badge, closes the input panel and, in live rooms,
                // refreshes the input for that page.
                mCurViewPagerItem = i;
                try {
                    // Page count minus 3 gates new announce flags; with two pages no page matches.
                    isShouldShow = !(i == mVpAdapter.getCount() - 3);
                    if (i == 0) {
                        //群聊tab
                        hideTipViewChat();

                    } else if (i == 1) {
                        //私聊tab
                        hideTipViewChatPm();
                    }

                    // 切换时关闭表情栏
                    hidePanelAndKeyboard();
                    // The input changes with the page and public chat state.
                    if (mLiveType == ZGLEnumVideoType.LIVE) {
                        mInputBar.refreshInputViewState(i, mVpAdapter.getCount(), mIsPublicOn);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 等待白板就绪后初始化播放器
     */
    private void toPlayLive() {
        // Runs on ToPlayThread: waits for the whiteboard latch, then starts the player on the
        // handler and resets the URL error flag to 0.
        ZGLLogUtils.e(TAG, "toPlayLive");
        try {
            // Blocks until wbInit or wbCurDetail opens the latch.
            mCountDownLatchLiveWb.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Player start and loading changes go back to the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                initPlayer(null);
                dismissLoading();
                // The next URL request is sent as not faulty.
                mUrlIsException = 0;
            }
        });
    }

    // 收到mUrlCloud, 启动播放
    @Override
    public void showVideoUrl(String videoOriUrl, String videoUrl, String urlCloud) {
        //一些地址
        mVideoOriUrl = videoOriUrl;
        // Stores the three URLs; the original one is used for stream reports and the cloud one is
        // sent back on refetch.
        mVideoUrl = videoUrl;
        mUrlCloud = urlCloud;
        // Loading stays up until toPlayLive dismisses it.
        showLoading();


        // A new thread per URL, each waiting on the same latch.
        ToPlayThread toPlayThread = new ToPlayThread(this);
        toPlayThread.start();
    }

    @Override
    public void showStreamYes() {
        // Stream present: refetch the URL, store the teacher id and, in live rooms, sync the call
        // state from the server.
        mHasStream = true;
        // A fresh URL starts playback through showVideoUrl.
        mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
        ZGLRetrofitManager.getInstance(getActivity())
                .getTeacherInfo(ZGLConstants.sCurRoomNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLTeacherBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLTeacherBean data) {
                        if (data == null) {
                            return;
                        }
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        // The teacher id is stored only while the screen is alive.
                        ZGLMqttManager.getInstance(getActivity()).setTeacherId(data.uuid);
                    }
                });

        // A call already running when the stream appears is picked up here.
        if (ZGLEnumVideoType.LIVE == mLiveType) {
            ZGLRetrofitManager.getInstance(getActivity()).getHandsGoing()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ZGLProgressSubscriberCoupon<ZGLSCCallStateBean>(getActivity()) {
                        @Override
                        public boolean onError(int code, String msg) {
                            return true;
                        }

                        @Override
                        public void onResponse(ZGLSCCallStateBean data) {
                            if (data == null) {
                                return;
                            }
                            // Active becomes state 1 with the student uuid and nickname; otherwise
                            // 0.
                            int state = data.active ? 1 : 0;
                            ZGLMqttCallInfoBean mqttCallInfoBean;
                            if (data.active) {
                                mqttCallInfoBean = new ZGLMqttCallInfoBean(state, data.handing.student_uuid, data.handing.student_nickname);
                            } else {
                                mqttCallInfoBean = new ZGLMqttCallInfoBean(state);
                            }
                            exeCallStatus(mqttCallInfoBean);
                        }
                    });
        }
    }

    // 无流处理
    @Override
    public void showStreamNo() {
        // No stream: still requests the URL, shows the no-stream cover and marks the player
        // rendered.
        mHasStream = false;

        // The URL is fetched so the original address is known for reports.
        mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
        // 显示无流封面
        if (!mIsLiveOver) {

            mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            if (mFloatView != null) {
                mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            }

        } else {
            mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            if (mFloatView != null) {
                mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            }

        }

        // Marking rendered lets switchContent call enterNewScreen and enterNormalScreen without a
        // first frame.
        mIsPlayerRender = true;
        mCoverView.setPlayerRendered();
        mPlayerLandView.getCoverView().setPlayerRendered();
    }

    /**
     * 获取到回放视频信息回调, 加密的还是没加密的
     */
    @Override
    public void showPlaybackInfo(ZGLPlaybackBean playbackBean) {
        // Online playback info: stores the user, room number and title. A vod_key is decrypted
        // with mRandomKey into the video key and the server URL is played; without one, index.m3u8
        // is downloaded, decrypted with today's key into local.m3u8, or an existing local.m3u8 is
        // reused. Both lead to exePlayback; each failure toasts its own code.
        if (null == playbackBean) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                CommonUtils.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1114)");
                ((ZGLLiveActivity) getActivity()).onBackAction();
            }
            return;
        }

        // The user is stored from the playback token, uid and password so later requests can use
        // it.
        ZGLUserInfoHelper.getInstance().setUserInfo(getActivity(), new ZGLUserBean(playbackBean.token, mIntentUid, mIntentPwd));

        // 房间号
        ZGLConstants.sCurRoomNum = playbackBean.room_num;
        //顶部标题布局
        mRoomTitle = playbackBean.room_name;
        mWbTitleRightView.setRoomName(mRoomTitle);
        mPlayerLandView.setRoomTitle(mRoomTitle);

        // Kept for the download and chat steps that follow.
        this.mPlayBackBean = playbackBean;

        // An encrypted key means segments are decrypted by the player with mVideoKey.
        String strEncryptedKey = playbackBean.vod_key;
        if (!ValidateUtils.isEmpty(strEncryptedKey)) {
            // Decrypts with the same random key sent in the request; an empty result leaves with
            // code 1109.
            mVideoKey = ZGLUtils.unencrypt(strEncryptedKey, mRandomKey);
            if (ValidateUtils.isEmpty(mVideoKey)) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    CommonUtils.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1109)");
                    ((ZGLLiveActivity) getActivity()).onBackAction();
                }
                return;
            }

            // The server URL is played directly when a key exists.
            mUnencryptedM3u8Path = mPlayBackBean.getServerUrl();
            exePlayback();
        } else {
            //如果key为空处理加密outputstream

            File dir = ZGLUtils.getPlaybackOnlineDirFile(getActivity());
            // No online folder means no place to store the list, and nothing happens.
            if (dir == null) {
                return;
            }
            // Files go under the online folder in a subfolder named after the room password.
            String zoeDir = dir + "/" + mIntentPwd + "/";
            File dirDir = new File(zoeDir);
            if (!dirDir.exists()) {
                dirDir.mkdirs();
            }
            // Downloaded encrypted list.
            String filePath = zoeDir + "index.m3u8";
            File indexM3u8File = new File(filePath);

            // Decrypted list that the player reads.
            mUnencryptedM3u8Path = zoeDir + "local.m3u8";
            File unencryptedM3u8File = new File(mUnencryptedM3u8Path);

            // Key made from today's year, month and day.
            mUnencryptKey = String.format("%s.~%s,.%s,().", ZGLUtils.curYear(), ZGLUtils.curMonth(), ZGLUtils.curDay());

            // An existing non-empty decrypted list is reused without downloading.
            if (unencryptedM3u8File.exists() && unencryptedM3u8File.length() > 0) {
                ZGLLogUtils.eas(TAG, "local.m3u8已存在，直接使用");
                exePlayback();
            } else {

                // Retrofit's enqueue runs the download and delivers the result through these
                // callbacks.
                ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(playbackBean.getServerUrl())
                        .enqueue(new Callback<okhttp3.ResponseBody>() {
                            @Override
                            public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                                // Only status 200 is accepted.
                                if (response != null && response.code() == 200) {
                                    // The encrypted list is written to disk before decrypting.
                                    boolean writtenToDisk = ZGLUtils.writeResponseBodyToDisk(indexM3u8File, response.body());
                                    if (writtenToDisk) {
                                        ZGLLogUtils.eas(TAG, "index.m3u8 保存成功");

                                        //开始 解密
                                        boolean processRet = processBody(indexM3u8File);
                                        ZGLLogUtils.eas(TAG, "processBody " + (processRet ? "成功" : "失败"));
                                        // Playback goes on only after a good decryption.
                                        if (processRet) {
                                            exePlayback();
                                        } else {
                                            if (getActivity() != null && !getActivity().isFinishing()) {
                                                CommonUtils.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1110)");
                                                ((ZGLLiveActivity) getActivity()).onBackAction();
                                            }
                                        }

                                    } else {
                                        ZGLLogUtils.eas(TAG, "index.m3u8 保存失败");
                                        if (getActivity() != null && !getActivity().isFinishing()) {
                                            CommonUtils.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1111)");
                                            ((ZGLLiveActivity) getActivity()).onBackAction();
                                        }
                                    }
                                } else {
                                    //请求视频信息失败
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        CommonUtils.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1113)");
                                        ((ZGLLiveActivity) getActivity()).onBackAction();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    CommonUtils.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1112)");
                                    ((ZGLLiveActivity) getActivity()).onBackAction();
                                }
                            }
                        });
            }

        }

    }

    /**
     * Reads index.m3u8 line by line and joins the lines without separators, decrypts the text and
     * writes it as UTF-8 to local.m3u8 next to it. An empty result or any throwable returns false;
     * the writer, stream and reader are closed in finally.
     */
    private boolean processBody(File srcFile) {
        File destFile = null;
        FileOutputStream outputStream = null;
        OutputStreamWriter writer = null;
        BufferedReader br = null;
        try {
            // The output always sits next to the source.
            destFile = new File(srcFile.getParentFile(), "local.m3u8");
            if (destFile.exists()) {
                destFile.delete();
            }
            // Any old output is deleted and recreated empty.
            destFile.createNewFile(); //创建文件完成

            outputStream = new FileOutputStream(destFile);
            writer = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);


            // FileReader uses the platform default charset.
            br = new BufferedReader(new FileReader(srcFile));//构造一个BufferedReader类来读取文件
            String temp = "";
            String srcContent = "";
            // Line breaks are dropped while joining.
            while ((temp = br.readLine()) != null) {
                srcContent += temp;
            }

            // Decrypts with today's key.
            String destContent = ZGLUtils.unencrypt(srcContent, mUnencryptKey);
            // Empty output means decryption failed.
            if (ValidateUtils.isEmpty(destContent)) {
                ZGLLogUtils.eas(TAG, "processBody destContent null");
                return false;
            }

            writer.write(destContent);
            writer.flush();
        } catch (Throwable e) {
            ZGLLogUtils.eas(TAG, "Exception " + e.toString());
            return false;
        } finally {
            // Each stream is closed on its own so one failure does not skip the others.
            try {
                if (writer != null)
                    writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (br != null)
                    br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Waits on the playback latch off the main thread; the weak reference lets the fragment be
     * collected while waiting.
     */
    private static class PlaybackThread extends Thread {
        WeakReference<ZGLPlayerPortraitFragment> mThreadActivityRef;

        public PlaybackThread(ZGLPlayerPortraitFragment activity) {
            mThreadActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            super.run();
            if (mThreadActivityRef == null) {
                return;
            }

            if (mThreadActivityRef.get() != null) {
                mThreadActivityRef.get().getPlaybackDataCountDown();
            }
        }
    }

    /**
     * Online and downloaded playback type: sets titles and room codes, then runs the six
     * downloads; landscape-only type: goes full screen and downloads chat with startPlayer true,
     * so the player starts right after the chat step.
     */
    public void exePlayback() {
        // This type waits for all six downloads before the player starts.
        if (ZGLEnumVideoType.PLAYBACK == mLiveType) {
            if (mPlayerBackChatView != null) {
                mPlayerBackChatView.setRoomTitle(mPlayBackBean.room_name);
                mPlayerBackChatView.getPlayBackChatFragment().setRoomCode(mIntentPwd);
                mPlayerBackChatView.getPlayBackChatPublicFragment().setRoomCode(mIntentPwd);
                getPlaybackData();
            }
        } else if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
            //强制全屏
            toFullScreenByClick();
            // The landscape chat gets the room code before its download.
            mPlayerLandView.getmScChatFragment().setRoomCode(mIntentPwd);
            // The landscape-only type does not wait for the six-step latch.
            getChatData(true);
        }
    }

    /**
     * 下载回放数据
     */
    private void getPlaybackData() {
        // Six tasks share the latch: private chat, lobby chat, announces, whiteboard data index,
        // resource index and font. The player starts only after six countdowns, so each task
        // counts down on each of its outcomes.
        mCountDownLatchPlayback = new CountDownLatch(6);
        getChatData(false);
        getChatPublicData();
        getAnnounceData();

        // Whiteboard indexes and font download in parallel with the chat files.
        wbPlaybackDownloadWbx();
        wbPlaybackDownloadWbr();
        wbPlaybackDownloadFont();
        // The waiting thread starts after all six tasks are launched.
        new PlaybackThread(ZGLPlayerPortraitFragment.this).start();
    }

    private void getPlaybackDataCountDown() {
        try {
            // Blocks until all six tasks count down; an interrupt goes on anyway.
            mCountDownLatchPlayback.await();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posts the player start to the handler.
        toPlaybackFinally();
    }

    /**
     * 下载聊天同步数据
     */
    public void getChatData(boolean startPlayer) {
        // Uses an existing non-empty chat_sync.db or downloads it; success and failure both count
        // the latch down, and with startPlayer true both then call showPlaybackInfo to start the
        // player.
        ZGLLogUtils.eas(TAG, "下载聊天同步数据");
        // Without playback info there is no URL to download.
        if (mPlayBackBean == null) {
            return;
        }

        // No work once the screen is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        //保存课程聊天的数据
        final File sqliteFile = ZGLUtils.playbackResFile(getActivity(), mIntentPwd, "chat_sync.db");
        // A non-empty file is reused without downloading.
        if (sqliteFile != null && sqliteFile.exists() && sqliteFile.length() > 0) {
            //说明文件已经下载好了，走中间逻辑
            ZGLLogUtils.eas(TAG, "聊天文件已存在，直接使用");
            actionAfterChatDataSuc(startPlayer, sqliteFile.getAbsolutePath());
        } else {
            //开始下载
            ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(mPlayBackBean.getChatSyncDBUrl()).
                    enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // The file is created before the status check, so a failed response
                            // can leave an empty file, which the length check above treats as
                            // missing next time.
                            try {
                                sqliteFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Only status 200 is written.
                            if (response != null && response.code() == 200) {
                                if (ZGLUtils.writeResponseBodyToDisk(sqliteFile, response.body())) {
                                    //下载成功
                                    ZGLLogUtils.eas(TAG, "聊天同步数据--成功");
                                    actionAfterChatDataSuc(startPlayer, sqliteFile.getAbsolutePath());
                                } else {
                                    //下载失败
                                    ZGLLogUtils.eas(TAG, "聊天同步数据--失败");
                                    actionAfterChatDataFail(sqliteFile.getAbsolutePath(), startPlayer);
                                }
                            } else {
                                //下载失败
                                ZGLLogUtils.eas(TAG, "聊天同步数据--失败");
                                // A failed response passes no path.
                                actionAfterChatDataFail(null, startPlayer);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            ZGLLogUtils.eas(TAG, "聊天同步数据--失败");
                            actionAfterChatDataFail(null, startPlayer);
                        }

                        private void actionAfterChatDataFail(String savePath, boolean startPlayer) {
                            // Counts down before showing errors so the latch is released.
                            processCountDownLatchPlayback();//下载链接为空，或者下载失败
                            //聊天数据加载失败，直接提示错误
                            if (ZGLEnumVideoType.PLAYBACK == mLiveType) {
                                //非横屏状态
                                if (mPlayerBackChatView != null) {
                                    mPlayerBackChatView.setIsChatLocal(true, savePath);
                                    mPlayerBackChatView.getPlayBackChatFragment().showErrorView();
                                }
                            } else if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                                //横屏做提示
                                mPlayerLandView.setIsChatLocal(true, savePath);
                                mPlayerLandView.getmScChatFragment().showErrorView();
                            }
                            // The landscape-only type starts playing even without chat.
                            if (startPlayer) {
                                showPlaybackInfo(mPlayBackBean, true);
                            }
                        }
                    });
        }
    }

    /**
     * 计算回调结束阻塞
     */
    private void processCountDownLatchPlayback() {
        // Null-safe countdown shared by every playback download path.
        ZGLLogUtils.e(TAG, "processCountDownLatchPlayback ");
        if (mCountDownLatchPlayback != null) {
            mCountDownLatchPlayback.countDown();
        }
    }

    public void getChatPublicData() {
        // Same pattern as getChatData for lobby_chat_sync.db, without the player start.
        ZGLLogUtils.eas(TAG, "下载大厅聊天同步数据");
        if (mPlayBackBean == null) {
            return;
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        //保存大厅聊天的数据
        final File sqliteFile = ZGLUtils.playbackResFile(getActivity(), mIntentPwd, "lobby_chat_sync.db");
        // A non-empty file is reused.
        if (sqliteFile.exists() && sqliteFile.length() > 0) {
            //说明文件已经下载好了，走中间逻辑
            ZGLLogUtils.eas(TAG, "大厅聊天文件已存在，直接使用");
            actionAfterChatPublicDataSuc(sqliteFile.getAbsolutePath());
        } else {
            //开始下载
            ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(mPlayBackBean.getChatPublicSyncDBUrl()).
                    enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Created before the status check, like the private chat file.
                            try {
                                sqliteFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (response != null && response.code() == 200) {
                                if (ZGLUtils.writeResponseBodyToDisk(sqliteFile, response.body())) {
                                    //下载成功
                                    ZGLLogUtils.eas(TAG, "大厅聊天同步数据--成功");
                                    actionAfterChatPublicDataSuc(sqliteFile.getAbsolutePath());
                                } else {
                                    //下载失败
                                    ZGLLogUtils.eas(TAG, "大厅聊天同步数据--失败");
                                    actionAfterChatPublicDataFail(sqliteFile.getAbsolutePath());
                                }
                            } else {
                                //下载失败
                                ZGLLogUtils.eas(TAG, "大厅聊天同步数据--失败");
                                actionAfterChatPublicDataFail(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            ZGLLogUtils.eas(TAG, "大厅聊天同步数据--失败");
                            actionAfterChatPublicDataFail(null);
                        }

                        // Counts down and shows an error page for lobby chat.
                        private void actionAfterChatPublicDataFail(String savePath) {
                            processCountDownLatchPlayback();//下载链接为空，或者下载失败
                            //聊天数据加载失败，直接提示错误
                            if (ZGLEnumVideoType.PLAYBACK == mLiveType) {
                                //非横屏状态
                                if (mPlayerBackChatView != null) {
                                    mPlayerBackChatView.setIsChatPublicLocal(true, savePath);
                                    mPlayerBackChatView.getPlayBackChatPublicFragment().showErrorView();
                                }
                            } else if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                                //横屏做提示
                                mPlayerLandView.setIsChatLocal(true, savePath);
                                mPlayerLandView.getmScChatFragment().showErrorView();
                            }
                        }
                    });
        }
    }

    /**
     * Success counts down and points the chat view at the database.
     */
    private void actionAfterChatDataSuc(boolean startPlayer, String savePath) {
        // The countdown comes first so the latch opens even if the views are missing.
        processCountDownLatchPlayback();//下载成功
        if (ZGLEnumVideoType.PLAYBACK == mLiveType) {
            //非横屏状态
            if (mPlayerBackChatView != null) {
                mPlayerBackChatView.setIsChatLocal(true, savePath);
            }
        } else if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
            //横屏做提示
            mPlayerLandView.setIsChatLocal(true, savePath);
        }
        // The landscape-only type starts the player after chat.
        if (startPlayer) {
            showPlaybackInfo(mPlayBackBean, true);
        }
    }

    /**
     * Success for lobby chat; the landscape-only type stores it as its chat source.
     */
    private void actionAfterChatPublicDataSuc(String savePath) {
        processCountDownLatchPlayback();//下载成功
        if (ZGLEnumVideoType.PLAYBACK == mLiveType) {
            //非横屏状态
            if (mPlayerBackChatView != null) {
                mPlayerBackChatView.setIsChatPublicLocal(true, savePath);
            }
        } else if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
            //横屏做提示
            mPlayerLandView.setIsChatLocal(true, savePath);
        }
    }

    /**
     * 下载回放公告数据
     */
    public void getAnnounceData() {
        // Same pattern for announce_sync.db; failure still counts down and shows an error on the
        // announce page.
        ZGLLogUtils.eas(TAG, "下载公告同步数据");
        if (mPlayBackBean == null) {
            return;
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        //保存公告的数据
        final File sqliteFile = ZGLUtils.playbackResFile(getActivity(), mIntentPwd, "announce_sync.db");
        // A non-empty file is reused.
        if (sqliteFile.exists() && sqliteFile.length() > 0) {
            //说明文件已经下载好了，走中间逻辑
            ZGLLogUtils.eas(TAG, "公告文件已存在，直接使用");
            actionAfterAnnounceDataSuc(sqliteFile.getAbsolutePath());
        } else {
            //开始下载
            ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(mPlayBackBean.getAnnounceSyncDBUrl()).
                    enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                sqliteFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (response != null && response.code() == 200) {
                                if (ZGLUtils.writeResponseBodyToDisk(sqliteFile, response.body())) {
                                    //下载成功
                                    ZGLLogUtils.eas(TAG, "公告同步数据--成功");
                                    actionAfterAnnounceDataSuc(sqliteFile.getAbsolutePath());
                                } else {
                                    //下载失败
                                    ZGLLogUtils.eas(TAG, "公告同步数据--失败");
                                    actionAfterAnnounceDataFail();
                                }
                            } else {
                                //下载失败
                                ZGLLogUtils.eas(TAG, "公告同步数据--失败");
                                actionAfterAnnounceDataFail();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            //下载失败
                            ZGLLogUtils.eas(TAG, "公告同步数据--失败");
                            actionAfterAnnounceDataFail();
                        }

                        // The error view needs the playback chat view, which only one playback
                        // type has.
                        private void actionAfterAnnounceDataFail() {
                            if (mPlayerBackChatView != null) {
                                mPlayerBackChatView.setIsAnnounceLocal(true, null);
                                mPlayerBackChatView.getPlayBackAnnounceFragment().showErrorView();
                            }
                            processCountDownLatchPlayback();//下载链接为空，或者下载失败
                        }
                    });
        }

    }

    /**
     * Points the announce page at the database, then counts down.
     */
    private void actionAfterAnnounceDataSuc(String savePath) {
        if (mPlayerBackChatView != null) {
            mPlayerBackChatView.setIsAnnounceLocal(true, savePath);
        }
        processCountDownLatchPlayback();//下载成功
    }

    private void showPlaybackInfo(ZGLPlaybackBean playBackBean, boolean isLocal) {
        // Ends the loading started in toPlayByLive.
        dismissLoading();
        mRoomTitle = playBackBean.room_name;
        if (mPlayerBackChatView != null) {
            mPlayerBackChatView.setRoomTitle(playBackBean.room_name);
            mPlayerBackChatView.getPlayBackChatFragment().setRoomCode(mIntentPwd);
            mPlayerBackChatView.getPlayBackChatPublicFragment().setRoomCode(mIntentPwd);
        }
        mWbTitleRightView.setRoomName(playBackBean.room_name);
        mPlayerLandView.setRoomTitle(playBackBean.room_name);

        //优先播放本地数据
        mVideoUrl = isLocal ? mUnencryptedM3u8Path : playBackBean.getLocalUrl();
        // The player gets the URL and the decrypted video key.
        toInitPlayer(mVideoKey);

        //设置相关模式
        toggleRoomMode(playBackBean.teaching_model);
    }

    /**
     * The landscape-only type goes full screen before the player starts.
     */
    private void toInitPlayer(String customKey) {
        if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
            //横屏播放
            toFullScreenByClick();
        }
        // Playbacks always count as having a stream.
        mHasStream = true;
        initPlayer(customKey);
    }

    /**
     * Code 4001 only toasts; other errors toast a server-error text for timeout or connection
     * failures, or the message itself, and then leave the screen.
     */
    @Override
    public void onRequestError(int errorCode, String msg) {
        // Announce list errors do not close the screen.
        if (errorCode == 4001) {
            Toast.makeText(getActivity(), String.format("公告列表接口异常(%s)", msg), Toast.LENGTH_SHORT).show();
            return;
        }

        // An empty message leaves without a toast.
        if (!ValidateUtils.isEmpty(msg)) {
            // Timeout and connect failures share one toast.
            if (msg.contains("timeout") || msg.contains("ailed to connect")) {
                CommonUtils.showToast(getActivity(), R.string.server_error);
            } else {
                CommonUtils.showToast(getActivity(), msg);
            }
        }
        // Any other request error closes the screen.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((ZGLLiveActivity) getActivity()).onBackAction();
        }
    }


    /**
     * Pull error on every cover, including floating.
     */
    @Override
    public void showVideoUrlError() {
        mCoverView.showErrorCover(true, ZGLEnumCoverError.PULL);
        mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
        if (mFloatView != null) {
            mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
        }
    }

    /**
     * Tag 1 answered yes closes the quiz dialog.
     */
    @Override
    public void answerYes(int tag) {
        if (tag == 1) {
            dismissQADialog(false);
        }
    }

    /**
     * Tag 1 minimizes the dialog; tag 2 reopens it as sent and not successful, which sets action
     * type 1.
     */
    @Override
    public void answerNo(int tag) {
        if (tag == 1) {
            dismissQADialog(true);
        } else if (tag == 2) {
            showQADialog(false, true);
        }
    }

    /**
     * Stores the current quiz number and shows the dialog 2,000 ms later.
     */
    @Override
    public void answerCurNo(int data) {
        mCurQNo = String.valueOf(data);
        // The delay lets the screen finish setting up first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showQADialog(true);
            }
        }, 2000);
    }

    private void startPlayer() {
        //移动网络
        if (!mIsPlayBackLocal && CommonUtils.isNetMobile(getActivity()) && !mHasMobilePrompted) {
            // Mobile data without consent pauses behind the mobile cover and returns.
            mZGLPlayerManager.onPause();
            ZGLLogUtils.eas(TAG, "2440-mZGLPlayerManager.onPause();");
            mCoverView.showErrorCover(true, ZGLEnumCoverError.MOBILE);
            mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
            if (mFloatView != null) {
                mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
            }
            return;
        }
        // Otherwise loading shows in both covers and the float view.
        mCoverView.showLoading(true, mIsPlayBackLocal);
        mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);

        if (mFloatView != null) {
            mFloatView.getCoverView().showLoading(true, mIsPlayBackLocal);
        }
        // Starts or resumes playback of the URL set in initPlayer.
        mZGLPlayerManager.onResume();

        // Cleared so onRenderStart moves the video once the first frame comes.
        mIsPlayerRender = false;
        // Speed display restarts for the new play.
        mCoverView.initNetSpeed();
        //直播发送start命令
        if (mLiveType == ZGLEnumVideoType.LIVE) {
            // Live rooms report pull start.
            postEventPullStart();
        }
    }

    private void toFullScreenByClick() {
        // Sets the flag so the next sensor reading does not undo the forced landscape.
        mOrientationLandForced = true;
        toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    private void toggleFullScreen(boolean toFull, int requestedOrientation) {
        ZGLLogUtils.eas(TAG, "旋转为横屏：" + toFull);
        // Saved first, so stopFloat can rebuild the layout even if a guard below returns.
        mRequestedOrientation = requestedOrientation;//先保存状态
        if (getActivity() == null || getActivity().isFinishing()) return;
        // The landscape-only playback refuses portrait.
        if (!toFull && mLiveType == ZGLEnumVideoType.SC_PLAYBACK) return;//回放，不允许转为竖屏
        // The activity rotates before the views switch.
        getActivity().setRequestedOrientation(requestedOrientation);

        // mIsFullScreen changes only here.
        mIsFullScreen = toFull;
        switchContent(mIsFullScreen);
        mCoverView.setIsFull(mIsFullScreen);
        mPlayerLandView.getCoverView().setIsFull(mIsFullScreen);

        // Landscape moves the sale view and whiteboard container into the landscape view.
        if (mIsFullScreen) {
            mPlayerLandView.exeSale(true, mSaleAllView);
            mPlayerLandView.addWbView(mWbViewContainer);
        } else {
            // The sale view leaves its current parent before being added back, since a view can
            // have one parent.
            if (mSaleAllView.getParent() != null) {
                ((ViewGroup) mSaleAllView.getParent()).removeView(mSaleAllView);
            }
            mContainerSale.addView(mSaleAllView);
            mPlayerLandView.removeWbView(mWbViewContainer);
            // The whiteboard goes back at index 0, below the other children of the player
            // container.
            mContainerPlayer.addView(mWbViewContainer, 0);
        }
    }

    private void switchContent(boolean toFull) {
        // Closes panels, feedback and the speed sheet before switching.
        EventBusUtil.sendEvent(new EventBusCenter<>(41));
        hidePanelAndKeyboard();
        dismissFeedbackFragment();
        dismissRateSpeedBottomSheetDialog();

        // While floating, the video stays in the float view.
        if (mIsFloating) {
            return;
        }
        // Falls back to the manager's view when the field is empty.
        if (mZgVideoView == null) {
            mZgVideoView = mZGLPlayerManager.getVideoView();
        }
        ZGLLogUtils.eas(TAG, "switchContent " + mIsFullScreen);
        // Landscape moves the video into the landscape container and shows that view.
        if (toFull) {
            mIsFullScreenEntered = true;
            mZgVideoView.setMediaScreen(mPlayerLandView.getFlContainer());
            // Only a rendered player is moved.
            if (mIsPlayerRender) {
                mZgVideoView.enterNewScreen();
            }
            mPlayerLandView.setVisibility(View.VISIBLE);
        } else {
            // Returns to portrait only after a landscape entry or with a float view, and only once
            // rendered.
            if (mIsFullScreenEntered || mFloatView != null) {
                if (mIsPlayerRender) {
                    mZgVideoView.enterNormalScreen();
                }
            }
            mPlayerLandView.setVisibility(View.GONE);
            if (mInputBar != null && mInputBar.mLikeActionView != null) {
                mInputBar.mLikeActionView.refreshCount();
            }
        }
        // Call video follows the new layout.
        updateCallViewUI();

        // Gesture area follows the layout: swapped screen size in landscape, 16:9 of the width in
        // portrait.
        if (toFull) {
            mPlayerWidth = mScreenHeight;
            mPlayerHeight = mScreenWidth;
        } else {
            mPlayerWidth = mScreenWidth;
            mPlayerHeight = (int) (mScreenWidth * 9.0 / 16.0);
        }
        // FLAG_SECURE follows mIsFullScreen rather than toFull; while set, the window's content is
        // excluded from screenshots and non-secure displays.
        if (mIsFullScreen) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Only true closes panels; false does nothing.
     */
    private void processExpand(boolean expand) {
        if (expand) {
            EventBusUtil.sendEvent(new EventBusCenter<>(41));
            hidePanelAndKeyboard();
        }
    }

    /**
     * Increments when asked and shows badge 0 while the count is positive.
     */
    public void showTipViewChat(boolean increment) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (increment) {
            mTipCountChat++;
        }
        // A count of zero leaves the badge as it is.
        if (mTipCountChat > 0) {
            mTabLayout.showMsg(0, mTipCountChat);
            mTabLayout.setMsgMargin(0, getLeftPadding(), 3);
        }
    }

    private int getLeftPadding() {
        mVpAdapter.getCount();
        getResources().getStringArray(R.array.ZGLLiveTabLayoutPublicTitle);
        return 0;
    }

    /**
     * Decrements; 1 becomes 0 and the badge hides.
     */
    public void minusTipViewChat() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Pre-decrement, so the check uses the new count.
        if (--mTipCountChat > 0) {
            mTabLayout.showMsg(0, mTipCountChat);
            mTabLayout.setMsgMargin(0, getLeftPadding(), 3);
        } else {
            hideTipViewChat();
        }
    }

    public void hideTipViewChat() {
        mTipCountChat = 0;
        mTabLayout.hideMsg(0);
    }

    /**
     * Reads the unread private count from ZGLConstants and shows badge 1 when positive.
     */
    public void showTipViewChatPm() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        // The stored count comes from the private chat code.
        mTipCountChatPm = ZGLConstants.PM_UNREAD_COUNT;
        if (mTipCountChatPm <= 0) return;
        mTabLayout.showMsg(1, mTipCountChatPm);
        mTabLayout.setMsgMargin(1, getLeftPadding(), 3);
    }

    public void hideTipViewChatPm() {
        mTabLayout.hideMsg(1);
    }

    /**
     * Current page of the chat pager.
     */
    public int getCurrentTabPosition() {
        return mViewPager.getCurrentItem();
    }

    /**
     * Back in input mode goes to the list first; another back hides the page. Returns whether it
     * handled back.
     */
    private boolean dismissFeedbackFragment() {
        if (mFeedbackFragment != null && mFeedbackFragment.isVisible()) {
            // Input mode returns to the list instead of closing.
            if (mFeedbackFragment.isInputMode()) {
                mFeedbackFragment.toListMode();
            } else {
                hideFeedbackFragment();
            }
            return true;
        }
        return false;
    }

    /**
     * Closes the speed sheet when it is showing and reports it.
     */
    private boolean dismissRateSpeedBottomSheetDialog() {
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * A new feedback fragment is made each time and added over root_portrait with slide
     * animations.
     */
    private void showFeedbackFragment() {
        // The fresh instance gets its own close listener.
        mFeedbackFragment = new ZGLFeedbackFragment();
        mFeedbackFragment.setOnCloseClickListener(new ZGLFeedbackFragment.OnCloseClickListener() {
            @Override
            public void onClose() {
                hideFeedbackFragment();
            }
        });
        // commitAllowingStateLoss lets the transaction run even after the state has been saved.
        if (mFeedbackFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out)
                    .show(mFeedbackFragment)
                    .commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out)
                    .add(R.id.root_portrait, mFeedbackFragment)
                    .commitAllowingStateLoss();
        }
    }

    private void hideFeedbackFragment() {
        // Views outside the fragment are closed before hiding.
        mFeedbackFragment.dismissViewOutside();
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out)
                .hide(mFeedbackFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Reopens a minimized quiz dialog and hides the mini entry.
     */
    private void showQADialog() {
        showMiniQ(false);
        if (mQADialog != null) {
            mQADialog.show();
        }
    }

    /**
     * Confirming sends an off bean with the user's own uuid, so exeCallStatus sees a self hang-up
     * and refreshes the whiteboard; both buttons restore immersive mode in landscape.
     */
    private void onCallOver() {
        DialogUtils.showTwoChoicesDialog(getActivity(), "确定下麦吗？", "下麦后，将不能与老师进行对话", "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsFullScreen)
                    ZGLUtils.immerse(getActivity());
                // The own uuid makes this a self hang-up.
                ZGLMqttCallInfoBean infoBean = new ZGLMqttCallInfoBean(0, ZGLUserInfoHelper.getInstance().getUserInfo(getActivity()).uuid, "");
                exeCallStatus(infoBean);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsFullScreen)
                    ZGLUtils.immerse(getActivity());
            }
        }, true);
    }

    /**
     * Opens the quiz without the sent flag.
     */
    private void showQADialog(boolean success) {
        showQADialog(success, false);
    }

    private void showQADialog(boolean success, boolean sended) {
        // One non-cancellable dialog; the user closes it through its own buttons.
        if (mQADialog == null) {
            mQADialog = new AlertDialog.Builder(getActivity()).create();
            mQADialog.setCanceledOnTouchOutside(false);
            mQADialog.setCancelable(false);
        }

        // A new content view each time, listening for close and minimize.
        mQADialogView = new ZGLQADialogView(getActivity());
        mQADialogView.setOnQADialogActionListener(new ZGLQADialogView.IQADialogActionListener() {
            @Override
            public void onClose() {
                dismissQADialog(false);
                if (mIsFullScreen)
                    ZGLUtils.immerse(getActivity());
            }

            @Override
            public void onMini() {
                dismissQADialog(true);
            }
        });

        // Sent but not successful shows action type 1.
        if (sended && !success) {
            mQADialogView.setActionType(1);
        }

        // Nothing is shown once the screen is finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;

        mQADialog.show();

        // Content is set after show(), once the dialog window exists.
        mQADialog.setContentView(mQADialogView);
        mQADialogView.setUrl(success);
    }

    /**
     * Minimizing keeps the dialog for showQADialog(); closing drops it so the next quiz builds a
     * new one.
     */
    private void dismissQADialog(boolean toMini) {
        if (mQADialog != null && mQADialog.isShowing()) {
            mQADialog.dismiss();
            // Minimize shows the mini entry in both bars.
            if (toMini) {
                showMiniQ(true);
            } else {
                mQADialog = null;
            }
        }
    }

    /**
     * The mini hands icon in both bars; the portrait bar is checked for null first.
     */
    private void showMiniHands(boolean show) {
        if (mInputBar != null && mInputBar.mHandsActionView != null) {
            mInputBar.mHandsActionView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        mPlayerLandView.showMiniHands(show);
    }

    /**
     * Mini quiz entry in both bars.
     */
    private void showMiniQ(boolean show) {
        mInputBar.mItemQ.setVisibility(show ? View.VISIBLE : View.GONE);
        mPlayerLandView.showMiniQ(show);
    }

    /**
     * Floating needs the overlay permission; without it a dialog asks for it and floats on a
     * grant.
     */
    private void startFloat() {
        if (PermissionUtils.checkPermission(getActivity())) {
            startFloatImpl();
        } else {
            DialogUtils.showTwoChoicesDialog(getActivity(), null, "小窗口功能需要悬浮窗权限", "去设置", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionUtils.requestPermission(getActivity(), new OnPermissionResult() {
                        @Override
                        public void permissionResult(boolean isOpen) {
                            if (isOpen) {
                                startFloatImpl();
                            }
                        }
                    });
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIsFullScreen)
                        ZGLUtils.immerse(getActivity());
                }
            }, false);
        }
    }

    /**
     * Opens a web page of the given type with the video floating. With permission the page opens
     * before floating; after a grant, floating starts first.
     */
    private void startFloatAndH5(final int type) {
        // Overlay permission is needed for the floating window.
        if (PermissionUtils.checkPermission(getActivity())) {
            toH5(type);
            startFloatImpl();
        } else {
            DialogUtils.showTwoChoicesDialog(getActivity(), null, "该功能需要打开悬浮窗权限", "去设置", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionUtils.requestPermission(getActivity(), new OnPermissionResult() {
                        @Override
                        public void permissionResult(boolean isOpen) {
                            // Both run only if the permission was granted.
                            if (isOpen) {
                                startFloatImpl();
                                toH5(type);
                            }
                        }
                    });
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIsFullScreen)
                        ZGLUtils.immerse(getActivity());
                }
            }, false);
        }
    }

    /**
     * Floating publishes the window and manager in ZGLConstants, moves the video into the float
     * container and sends the task to the back. A refused start shows a toast and changes nothing.
     */
    public void startFloatImpl() {
        // startFloat reports whether the window could be shown.
        if (!mFloatView.startFloat()) {
            CommonUtils.showToast(getActivity(), "小窗口功能需要悬浮窗权限");
            return;
        }
        // Marked floating before the video moves, so switchContent leaves it alone.
        mIsFloating = true;
        ZGLConstants.sFloatView = mFloatView;
        ZGLConstants.sPlayerManager = mZGLPlayerManager;
        mFloatView.getCoverView().setMini(true);
        mFloatView.getCoverView().getMiniView().setRoomTitle(mRoomTitle);
        mFloatView.getCoverView().showInfoCover(true);
        if (mZgVideoView == null) {
            mZgVideoView = mZGLPlayerManager.getVideoView();
        }
        // The video moves into the float window.
        mZgVideoView.setMediaScreen(mFloatView.getContainer());
        // The task goes to the back so the floating window stays over other apps.
        mZgVideoView.enterNewScreen();
        ((ZGLLiveActivity) getActivity()).moveTaskToBack(true);
    }

    /**
     * In picture-in-picture the float view is added inside mRoot at full size, rather than as a
     * separate window; the video moves only if it has rendered.
     */
    public void startPipModeView() {
        mIsFloating = true;
        ZGLConstants.sFloatView = mFloatView;
        ZGLConstants.sPlayerManager = mZGLPlayerManager;

        // The float view fills the pip window.
        mFloatView.getRootContainer().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added to mRoot, and stopPipModeView removes it again.
        mRoot.addView(mFloatView);
        mFloatView.getCoverView().setMini(true);
        mFloatView.getCoverView().getMiniView().setRoomTitle(mRoomTitle);
        mFloatView.getCoverView().showInfoCover(true);
        if (mZgVideoView == null) {
            mZgVideoView = mZGLPlayerManager.getVideoView();
        }
        mZgVideoView.setMediaScreen(mFloatView.getContainer());
        // An unrendered player moves at its first frame instead.
        if (mIsPlayerRender) {
            mZgVideoView.enterNewScreen();
        }
    }


    /**
     * Ends pip view: clears the statics, removes the float view and rebuilds the layout from
     * mRequestedOrientation, mapping any landscape to sensor landscape.
     */
    private void stopPipModeView() {
        if (!mIsFloating) {
            return;
        }
        mIsFloating = false;
        ZGLConstants.sFloatView = null;
        ZGLConstants.sPlayerManager = null;
        if (mFloatView != null) {
            mRoot.removeView(mFloatView);
            mFloatView.getCoverView().setMini(false);
            mFloatView.getCoverView().showCallTip(false);
        }

        // The last requested orientation decides the layout; the landscape-only type stays in
        // landscape.
        switch (mRequestedOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;

            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                    return;
                }
                toggleFullScreen(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
        }
    }

    /**
     * Ends floating: clears the statics, stops the window and rebuilds the layout from
     * mRequestedOrientation, as in stopPipModeView.
     */
    private void stopFloat() {
        if (!mIsFloating) {
            return;
        }
        mIsFloating = false;
        ZGLConstants.sFloatView = null;
        ZGLConstants.sPlayerManager = null;
        if (mFloatView != null) {
            // The float window is closed before the video returns.
            mFloatView.stopFloat();
            mFloatView.getCoverView().setMini(false);
            mFloatView.getCoverView().showCallTip(false);
        }

        // Any landscape request comes back as sensor landscape.
        switch (mRequestedOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;

            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                    return;
                }
                toggleFullScreen(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
        }
    }


    /**
     * 初始化浮窗
     */
    public void initVideoMiniView() {
        // Built once on the application context; its mini controls mirror play state into both
        // covers, and its close button ends floating.
        if (mFloatView == null || mCoverMiniView == null) {
            // Uses the application context rather than the activity.
            mFloatView = new ZGLFloatView(PelvavexLiveSDK.mApplication);
            mFloatView.getCoverView().setOnPlaybackListener(mPlaybackListener);
            mFloatView.getCoverView().showLoading(false);
            // The mini view is reused by pip and the floating window.
            mCoverMiniView = mFloatView.getCoverView().getMiniView();
            // Live rooms hide playback controls in the mini view.
            mCoverMiniView.setTypeLive(mLiveType == ZGLEnumVideoType.LIVE);
            mCoverMiniView.setClickListener(new ZGLPlayerCoverMiniView.OnPlayerCoverMiniViewClickListener() {
                @Override
                public void onClose() {
                    stopFloat();
                }

                @Override
                public void onPlay() {
                    mZGLPlayerManager.onResume();
                    if (mCoverMiniView != null) {
                        mCoverMiniView.setPlayEnabled(true);
                    }
                    mCoverView.setPlayEnabled(true);
                    mPlayerLandView.getCoverView().setPlayEnabled(true);
                }

                @Override
                public void onPause() {
                    mZGLPlayerManager.onPause();
                    if (mCoverMiniView != null) {
                        mCoverMiniView.setPlayEnabled(false);
                    }
                    mCoverView.setPlayEnabled(false);
                    mPlayerLandView.getCoverView().setPlayEnabled(false);
                }

                // Replay from the mini view resets the whiteboard index and board, like the cover
                // listener.
                @Override
                public void onRePlay() {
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
                    EventBusUtil.sendEvent(new EventBusCenter(64));
                }

                @Override
                public void onFull() {
                    onFullImpl();
                }

                // Moves the pip seek bar 15 s ahead with the buffer 30 s ahead, e.g. at 60,000 ms
                // it sets 75,000 and 90,000; double clicks are ignored, and only the type with a
                // playback chat view reacts.
                @Override
                public void onForward() {
                    if (mPlayerBackChatView != null) {
                        // Rapid second clicks are ignored.
                        if (!ZGLUtils.isForwardDoubleClick()) {
                            mCoverView.setPipSeekBarTime(mCoverView.getSeekBarCurTime() + 15000, mCoverView.getSeekBarCurTime() + 30000, mCoverView.getSeekBarTotalTime());
                        }
                    }
                }

                @Override
                public void onRewind() {
                    if (mPlayerBackChatView != null) {
                        if (!ZGLUtils.isForwardDoubleClick()) {
                            // Rewind moves 15 s back with the buffer at the current time.
                            mCoverView.setPipSeekBarTime(mCoverView.getSeekBarCurTime() - 15000, mCoverView.getSeekBarCurTime(), mCoverView.getSeekBarTotalTime());
                        }
                    }
                }
            });
        }
    }


    /**
     * Live only and only with an original URL; the report goes out 500 ms later with type 0, the
     * session id and 0 blocked seconds.
     */
    private void postEventPullStart() {
        if (mLiveType != ZGLEnumVideoType.LIVE) {
            return;
        }
        // No original URL means nothing to report.
        if (ValidateUtils.isEmpty(mVideoOriUrl)) {
            return;
        }
        // The delay runs on mHandler, so exeCallStatus's clear can cancel it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ZGLMqttManager.getInstance(getActivity()).postStreamEvent(0,
                    mVideoOriUrl, mRandomUUID, 0);
            }
        }, 500);
    }

    /**
     * Stop report with type 1, sent at once while the activity exists.
     */
    public void postEventPullStop() {
        if (mLiveType != ZGLEnumVideoType.LIVE) {
            return;
        }
        if (ValidateUtils.isEmpty(mVideoOriUrl)) {
            return;
        }
        if (getActivity() != null) {
            // Sent synchronously so it goes out before the screen is torn down.
            ZGLMqttManager.getInstance(getActivity()).postStreamEvent(1, mVideoOriUrl, mRandomUUID, 0);
        }
    }

    /**
     * Block report with type 2 and the stall in whole seconds, e.g. 10,200 to 13,900 ms reports 3.
     */
    private void postEventPullBlock() {
        if (mLiveType != ZGLEnumVideoType.LIVE) {
            return;
        }
        if (ValidateUtils.isEmpty(mVideoOriUrl)) {
            return;
        }
        // Both times must be set, so a stall without an end is not reported.
        if (mBlockStart == 0 || mBlockEnd == 0) {
            return;
        }
        // Negative durations become 0.
        long blockTime = (mBlockEnd - mBlockStart) / 1000;
        if (blockTime < 0) {
            blockTime = 0;
        }
        // Reset after reporting so each stall is sent once.
        ZGLMqttManager.getInstance(getActivity()).postStreamEvent(2, mVideoOriUrl, mRandomUUID, (int) blockTime);
        mBlockStart = 0;
        mBlockEnd = 0;
    }


    /**
     * Shows the cart in both bars through the handler; any exception from a missing bar is
     * ignored.
     */
    private void showSaleCart() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mInputBar.mItemCart.setVisibility(View.VISIBLE);
                    mPlayerLandView.mInputBar.mItemCart.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Hides the cart in both bars the same way.
     */
    private void hideSaleCart() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mInputBar.mItemCart.setVisibility(View.GONE);
                    mPlayerLandView.mInputBar.mItemCart.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * GONE keeps the keyboard listeners from bringing it back, since they only restore INVISIBLE.
     */
    private void hideSaleInfo() {
        mContainerSale.setVisibility(View.GONE);
    }

    /**
     * Type 1 and 4 open goods detail, 2 the goods list, 3 the stored coupon link; other types pass
     * a null title and URL.
     */
    private void toH5(int strType) {
        String strUrl = null;
        String strTitle = "商品列表";
        if (strType == 1) {
            strUrl = ZGLSaleUrl.getGoodsDetailUrl(ZGLConstants.sCurRoomNum, mSaleGoodsId);
            strTitle = "商品详情";
        } else if (strType == 2) {
            strUrl = ZGLSaleUrl.getGoodsListUrl(ZGLConstants.sCurRoomNum);
        } else if (strType == 3) {
            strUrl = mSaleCouponUrl;
        } else if (strType == 4) {
            strUrl = ZGLSaleUrl.getGoodsDetailUrl(ZGLConstants.sCurRoomNum, mSaleGoodsId);
            strTitle = "商品详情";
        } else {
            strTitle = null;
        }
        // Opens the web page with the chosen title and URL.
        ZGLH5Activity.open(getActivity(), ZGLH5Activity.class, strTitle, strUrl);
    }


    /**
     * 切换输入布局
     *
     * @param show               显示浮动输入框并弹出键盘
     * @param isOnlyOpenKeyBoard 为 1 时输入框先获取焦点
     * @return 收起时输入框放回底部输入栏返回 true，否则返回 false
     */
    public boolean switchInputLayout(boolean show, int isOnlyOpenKeyBoard) {
        // Showing detaches the input view from the bar and adds it at the bottom of mRoot,
        // returning false when it is there already; hiding puts it back in the bar when the bar
        // has fewer than 3 children and returns true only then.
        mInputBar.mLikeActionView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        if (show) {
            mViewPager.getCurrentItem();
            // Input view for page 0 and the public chat state.
            mFloatInputView = mInputBar.getInputView(0, mIsPublicOn);
            // Already floating means nothing to do.
            if (mFloatInputView.getParent() == mRoot) {
                return false;
            }
            // A view needs removing from its old parent before it can be added.
            if (mFloatInputView.getParent() != null) {
                ((ViewGroup) mFloatInputView.getParent()).removeView(mFloatInputView);
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mFloatInputView.setLayoutParams(params);
            mFloatInputView.setBackgroundColor(getResources().getColor(android.R.color.white));
            // Clears the previous state before showing.
            mFloatInputView.reset();
            mRoot.addView(mFloatInputView);
            // Mode 1 focuses the text first; both modes open the keyboard.
            if (isOnlyOpenKeyBoard == 1) {
                mFloatInputView.getEditText().requestFocus();
                KeyboardUtils.showSoftInput(getContext(), mFloatInputView.getEditText());
            } else {
                KeyboardUtils.showSoftInput(getContext(), mFloatInputView.getEditText());
            }

            // Live rooms replace the keyboard listener while the input floats.
            if (ZGLEnumVideoType.LIVE == mLiveType) {
                ZGLSoftKeyBoardListener.setListener(ZGLUtils.getActivity(getContext()), new ZGLSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardHide(int height) {
                        int inputY = (int) mFloatInputView.getY();
                        // A keyboard close with the input in the lower third hides it, e.g. on a
                        // 2,400 px screen any y over 1,600.
                        if (inputY > CommonUtils.getScreenHeight(getContext()) * 2 / 3) {
                            hidePanelAndKeyboard();
                        }
                    }

                    @Override
                    public void keyBoardShow(int height) {
                    }
                });
            }
            return false;
        } else {
            if (mFloatInputView != null && mFloatInputView.getParent() == mRoot) {
                mRoot.removeView(mFloatInputView);
                mFloatInputView.setBCInputBar(true);
                // The bar takes the input back only when it has fewer than 3 children.
                if (mInputBar.mContainerInputView.getChildCount() < 3) {
                    mInputBar.addInputView(mFloatInputView);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * True only when the input was floating, so callers know back or a tap was used.
     */
    public boolean hidePanelAndKeyboard() {
        if (switchInputLayout(false, 0)) {
            KeyboardUtils.hideSoftInput(getActivity());
            return true;
        }
        return false;
    }

    /**
     * Teacher-only chat sends event 131 and applies to playback chat too; both switches read
     * ZGLConstants on each show.
     */
    private void showBottomBarMoreView() {
        if (mBottomSheetDialogBarMore == null) {
            mBottomSheetDialogBarMore = new BottomSheetDialog(getActivity());
            barMorePortView = new ZGLBarMorePortView(getActivity());
            barMorePortView.setListener(new ZGLBarMorePortView.OnSwitchClickListener() {
                @Override
                public void onSwitchTeacherOnly(boolean chat) {
                    // Event 131 reaches this fragment's live chat filter.
                    EventBusUtil.sendEvent(new EventBusCenter(131, chat));
                    if (mLiveType == ZGLEnumVideoType.PLAYBACK) {
                        if (mPlayerBackChatView.getPlayBackChatFragment() != null) {
                            mPlayerBackChatView.getPlayBackChatFragment().setTeacherOnly(chat);
                        }

                    }
                }

                @Override
                public void onSwitchOther(boolean zan) {
                }

                @Override
                public void onFeedback() {
                    if (mBottomSheetDialogBarMore != null) {
                        mBottomSheetDialogBarMore.dismiss();
                    }
                    showFeedbackFragment();
                }
            });
            mBottomSheetDialogBarMore.setContentView(barMorePortView);
            View view = mBottomSheetDialogBarMore.getWindow().findViewById(R.id.design_bottom_sheet);
            view.setBackgroundResource(android.R.color.transparent);
        }
        // The like switch is shown inverted from the stored flag.
        barMorePortView.setSwitchButtonOther(!ZGLConstants.sSwitchLikeFromOthers, ZGLConstants.sSwitchChatTOnly);
        mBottomSheetDialogBarMore.show();
    }

    /**
     * Announce sheet built once; its height fills the space below the portrait player, e.g. 2,400
     * px real height minus a 607 px player gives 1,793, and three quarters of the real height in
     * landscape.
     */
    private void showBottomAnnounceView() {
        if (mBottomSheetDialogAnnounce == null) {
            mBottomSheetDialogAnnounce = new BottomSheetDialog(getActivity());
            View announceView = LayoutInflater.from(getActivity()).inflate(R.layout.zgl_view_announce_bottom, null);
            ImageView mCVClose = announceView.findViewById(R.id.iv_close);
            mCVClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialogAnnounce.dismiss();
                }
            });
            mBottomSheetDialogAnnounce.setContentView(announceView);
        }
        // The sheet's background is made transparent on every show.
        View view = mBottomSheetDialogAnnounce.getWindow().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        // Portrait leaves the player visible above the sheet.
        if (!mIsFullScreen) {
            //设置view高度
            view.getLayoutParams().height = (int) (dm.heightPixels - mPlayerHeight);
        } else {
            //设置view高度
            view.getLayoutParams().height = dm.heightPixels * 3 / 4;
        }
        // Shown after its height is set.
        mBottomSheetDialogAnnounce.show();
    }

    /**
     * Applies a room mode once per change. Mode 1 shrinks the video to the small draggable window
     * at the bottom right with 5 dp margins; other modes fill the player and turn video on. Both
     * update the landscape and title views.
     */
    private void toggleRoomMode(int roomMode) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Repeated modes change nothing.
        if (mCurRoomMode == roomMode) {
            return;
        }
        ZGLLogUtils.eas(TAG, "toggleRoomMode roomMode " + roomMode);
        mCurRoomMode = roomMode;
        // Only mode 1 counts as whiteboard mode.
        mCurRoomModeWb = roomMode == 1;
        // The container's layout params are changed in place and set back below.
        RelativeLayout.LayoutParams videoContainerLP = (RelativeLayout.LayoutParams) mVideoViewContainer.getLayoutParams();
        if (mCurRoomModeWb) {//白板模式
            videoContainerLP.width = CommonUtils.dp2px(getActivity(), wb_videoview_width_p);
            videoContainerLP.height = CommonUtils.dp2px(getActivity(), wb_videoview_height_p);
            videoContainerLP.bottomMargin = CommonUtils.dp2px(getActivity(), 5);
            videoContainerLP.rightMargin = CommonUtils.dp2px(getActivity(), 5);
            mIvDrag.setVisibility(View.VISIBLE);
        } else {
            videoContainerLP.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoContainerLP.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoContainerLP.bottomMargin = 0;
            videoContainerLP.rightMargin = 0;
            // Leaving whiteboard mode brings the video back if it was hidden.
            toggleWbOnly(true);
            mIvDrag.setVisibility(View.GONE);
        }

        mVideoViewContainer.setLayoutParams(videoContainerLP);
        // The drag position resets to the corner.
        mVideoViewContainer.resetXY();
        mPlayerLandView.toggleRoomMode(mCurRoomModeWb);
        mWbTitleRightView.setRoomMode(mCurRoomModeWb);
        mPlayerLandView.getWbTitleRightView().setRoomMode(mCurRoomModeWb);
    }

    /**
     * 切换白板与视频主窗口
     *
     * @param curWbOnly
     */
    private void toggleWbOnly(boolean curWbOnly) {
        // True shows both video containers and re-runs switchContent; false hides them and leaves
        // the whiteboard alone on screen.
        ZGLLogUtils.eas(TAG, "toggleWbOnly param " + curWbOnly + ", mCurWbOnly: " + mCurWbOnly);
        // Same value changes nothing.
        if (mCurWbOnly == curWbOnly) return;
        mCurWbOnly = curWbOnly;
        // False hides the portrait and landscape video.
        if (!mCurWbOnly) {
            mVideoViewContainer.setVisibility(View.GONE);
            mPlayerLandView.getVideoContainer().setVisibility(View.GONE);
        } else {
            mVideoViewContainer.setVisibility(View.VISIBLE);
            mPlayerLandView.getVideoContainer().setVisibility(View.VISIBLE);
            // Showing re-runs switchContent so the video returns to its container.
            switchContent(mIsFullScreen);
        }
        mWbTitleRightView.setWbOnlyChecked(mCurWbOnly);
        mPlayerLandView.getWbTitleRightView().setWbOnlyChecked(mCurWbOnly);
    }

    /***
     * 实时直播时的获取白板数据
     *
     */
    private void wbInit() {

        // Non-live types just open the latch; live rooms fetch the board list, apply it and open
        // the latch on success or error, leaving the screen on error.
        ZGLLogUtils.eas(TAG, "wbInit");

        // Only live rooms load boards here.
        if (mLiveType != ZGLEnumVideoType.LIVE) {
            if (mCountDownLatchLiveWb != null) {
                mCountDownLatchLiveWb.countDown();
            }
            return;
        }

        //获取白板数据
        ZGLRetrofitManager.getInstance(getActivity())
                .getWbList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLWbBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLWbBean response) {
                        ZGLLogUtils.eas(TAG, "wbInit success");
                        // Applies the list and inserts the current page.
                        wbProcessListResult(response);
                        if (mCountDownLatchLiveWb != null) {
                            mCountDownLatchLiveWb.countDown();
                        }
                    }

                    @Override
                    public boolean onError(int code, String errorMsg) {
                        ZGLLogUtils.eas(TAG, "白板数据请求异常 " + errorMsg);

                        // A failed board list closes the screen.
                        if (ZGLPlayerPortraitFragment.this.getActivity() != null && !ZGLPlayerPortraitFragment.this.getActivity().isFinishing()) {
                            CommonUtils.showToast(ZGLPlayerPortraitFragment.this.getActivity(), "白板数据请求异常 " + errorMsg);
                            ((ZGLLiveActivity) ZGLPlayerPortraitFragment.this.getActivity()).onBackAction();
                        }
                        // The latch opens on error too, so the waiting thread ends.
                        if (mCountDownLatchLiveWb != null) {
                            mCountDownLatchLiveWb.countDown();
                        }
                        return true;
                    }
                });
    }

    /**
     * 当前信息
     */
    private void wbCurDetail() {

        // Live only: fetches the current page's file and inserts it; non-live types open the
        // latch, and without a network it returns without a request.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Other types release the waiting thread at once.
        if (mLiveType != ZGLEnumVideoType.LIVE) {
            if (mCountDownLatchLiveWb != null) {
                mCountDownLatchLiveWb.countDown();
            }
            return;
        }

        // No request without a network.
        if (!CommonUtils.isNetConnected(getActivity())) {
            return;
        }

        ZGLLogUtils.eas(TAG, "wbCurDetail()");
        // Handle 0 and forced insert mean the current page replaces what is shown.
        final long handle = 0;
        final boolean forceInsert = true;
        ZGLRetrofitManager.getInstance(getActivity())
                .getWbDetailByCur()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLWbListDetailBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLWbListDetailBean response) {
                        if (response != null) {
                            // The live version is the index for the insert.
                            wbDownloadFile(handle, response.getFile_url(), forceInsert, response.getLiveVersion());
                        }
                        if (mCountDownLatchLiveWb != null) {
                            mCountDownLatchLiveWb.countDown();
                        }
                    }

                    @Override
                    public boolean onError(int code, String errorMsg) {
                        if (mCountDownLatchLiveWb != null) {
                            mCountDownLatchLiveWb.countDown();
                        }
                        return true;
                    }
                });
    }

    /***
     * 白板数据为列表数据时的处理
     * @param wbListData
     */
    public void wbProcessListResult(ZGLWbBean wbListData) {
        // Stores the board list and inserts the current page through the handler, so it runs after
        // the view is attached; an empty list or missing current page stops early.
        if (wbListData == null || ValidateUtils.isEmpty(wbListData.getBoard_list())) {
            ZGLLogUtils.eas(TAG, "白板数据为空");
            return;
        }
        ZGLLogUtils.eas(TAG, "白板个数：" + wbListData.toString());
        // Kept for neighbour prefetch in wbDownloadBgCache.
        mWbBean = wbListData;
        //当前页数据
        ZGLWbCurListData wbCurDetailData = wbListData.getCurrentBoardData();
        // Without current data nothing is inserted.
        if (wbCurDetailData == null || wbCurDetailData.getDetailBean() == null) {
            ZGLLogUtils.eas(TAG, "getCurrentBoard null");
            return;
        }

        //等view绑定后插入初始图
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The list's sequence is used as the index.
                wbDownloadFile(0, wbCurDetailData.getDetailBean().getFile_url(), true, wbListData.getSequence());
            }
        });

    }

    /**
     * 下载白板文件
     *
     * @param file_url
     */
    public void wbDownloadFile(long handle, final String file_url, final boolean forceInsert, final int index) {
        // Online playbacks reuse a cached file at once. Otherwise the download goes to a priority
        // pool: forced inserts take a fresh higher priority and prefetches one below the counter,
        // e.g. with the counter at 5 a forced download gets 6 and a prefetch 4. Writing and
        // inserting run on the main thread, then neighbours are prefetched.
        ZGLLogUtils.eas(TAG, "wbDownloadFile file_url " + file_url);
        // Empty URLs are ignored.
        if (ValidateUtils.isEmpty(file_url)) return;
        // The file path is derived from the room, type and URL.
        final File serverFile = ZGLUtils.wbGetFileUrlFile(getActivity(), mIntentPwd, mLiveType, file_url);
        // Only online playbacks reuse a cached file here; live rooms download each time.
        if (mLiveType == ZGLEnumVideoType.PLAYBACK && !mIsPlayBackLocal &&
                null != serverFile && serverFile.exists() && serverFile.length() > 0) {
            ZGLLogUtils.eas(TAG, "wbDownloadFile " + file_url + " 本地存在 " + serverFile.getAbsolutePath());
            if (forceInsert) {
                ZGLLogUtils.e(TAG, "insertWhiteboardDataFromFile PLAYBACK " + serverFile.getAbsolutePath() + "," + handle + "," + index);
                mWbView.insertWhiteboardDataFromFileWithHandle(serverFile.getAbsolutePath(), index, handle);
                wbDownloadFileCache(file_url);
            }
            return;
        }

        // No download without a network.
        if (!CommonUtils.isNetConnected(getActivity())) {
            return;
        }

        // Newer forced inserts outrank older requests.
        int priority;
        if (forceInsert) {
            priority = ++mWbDownloadPriority;
        } else {
            priority = mWbDownloadPriority - 1;
        }

        // Runs in the priority pool, and the call retries through the retry callback.
        ZGLPriorityThreadPoolUtils.execute(priority, new Runnable() {
            @Override
            public void run() {
                Call<ResponseBody> response = ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(file_url);
                // Failures end with a log.
                response.enqueue(new ZGLCallbackWithRetry<ResponseBody>(response) {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        // The body is written and inserted on the main thread.
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (ZGLUtils.writeResponseBodyToDisk(serverFile, response.body())) {
                                    ZGLLogUtils.eas(TAG, "wbDownloadFile " + file_url + " 保存成功 " + serverFile.getAbsolutePath());
                                    if (forceInsert) {
                                        ZGLLogUtils.e(TAG, "insertWhiteboardDataFromFile " + serverFile.getAbsolutePath() + "," + index);
                                        mWbView.insertWhiteboardDataFromFileWithHandle(serverFile.getAbsolutePath(), index, handle);
                                        wbDownloadFileCache(file_url);
                                    }
                                } else {
                                    ZGLLogUtils.eas(TAG, "wbDownloadFile " + file_url + " 保存失败");
                                }
                            }
                        });

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ZGLLogUtils.eas(TAG, "wbDownloadFile " + file_url + " 接口失败");
                    }
                });
            }
        });
    }

    /**
     * 执行缓存
     *
     * @param file_url
     */
    public void wbDownloadFileCache(String file_url) {
        // Online playback only: prefetches the entries just before and after this URL in file
        // order, without inserting.
        if (mLiveType == ZGLEnumVideoType.PLAYBACK && !mIsPlayBackLocal) {
            // A URL not in the list prefetches nothing.
            int curPos = mWbPlaybackFileBeanList.indexOf(file_url);
            if (curPos == -1) return;
            int lastPos = curPos - 1;
            int nextPos = curPos + 1;
            if (lastPos >= 0) {
                ZGLLogUtils.eas(TAG, "wbDownloadFile 下载前一个 " + lastPos);
                wbDownloadFile(0, mWbPlaybackFileBeanList.get(lastPos), false, 0);
            }
            if (nextPos < mWbPlaybackFileBeanList.size()) {
                ZGLLogUtils.eas(TAG, "wbDownloadFile 下载后一个 " + nextPos);
                wbDownloadFile(0, mWbPlaybackFileBeanList.get(nextPos), false, 0);
            }
        }
    }

    /***
     * 下载背景图
     * @param bg_url
     */
    public void wbDownloadBg(final long handle, final String bg_url, final boolean forceInsert) {
        // Downloaded local playbacks insert the stored resource path; otherwise cached files are
        // reused, and downloads follow the same priority rule as wbDownloadFile.
        ZGLLogUtils.eas(TAG, "wbDownloadBg bg_url " + bg_url);
        if (ValidateUtils.isEmpty(bg_url)) return;
        // The local path comes from the download record.
        if (mLiveType == ZGLEnumVideoType.PLAYBACK && mIsPlayBackLocal && forceInsert) {
            String localPath = ZGLDownLoaderManager.getInstance(getActivity()).getResPathByUrl(mIntentPwd, bg_url);
            ZGLLogUtils.eas(TAG, "wbDownloadBg localPath " + localPath);
            mWbView.insertImage(handle, localPath);
            return;
        }
        // Cached backgrounds are reused for every type.
        final File serverFile = ZGLUtils.wbGetBgUrlFile(getActivity(), mIntentPwd, bg_url);
        if (null != serverFile && serverFile.exists() && serverFile.length() > 0) {
            ZGLLogUtils.eas(TAG, "wbDownloadBg " + bg_url + " 本地存在 " + serverFile.getAbsolutePath());
            if (forceInsert) {
                mWbView.insertImage(handle, serverFile.getAbsolutePath());
                wbDownloadBgCache(bg_url);
            }
            return;
        }

        // No download without a network.
        if (!CommonUtils.isNetConnected(getActivity())) {
            return;
        }

        int priority;
        if (forceInsert) {
            priority = ++mWbDownloadPriority;
        } else {
            priority = mWbDownloadPriority - 1;
        }

        ZGLPriorityThreadPoolUtils.execute(priority, new Runnable() {
            @Override
            public void run() {
                Call<ResponseBody> response = ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(bg_url);
                response.enqueue(new ZGLCallbackWithRetry<ResponseBody>(response) {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (ZGLUtils.writeResponseBodyToDisk(serverFile, response.body())) {
                                    ZGLLogUtils.eas(TAG, "wbDownloadBg " + bg_url + " 保存成功 " + serverFile.getAbsolutePath());
                                    if (forceInsert) {
                                        mWbView.insertImage(handle, serverFile.getAbsolutePath());
                                        wbDownloadBgCache(bg_url);
                                    }
                                } else {
                                    ZGLLogUtils.eas(TAG, "wbDownloadBg " + bg_url + " 保存失败");
                                }
                            }
                        });

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ZGLLogUtils.eas(TAG, "wbDownloadBg " + bg_url + " 接口失败");
                    }
                });
            }
        });
    }

    /**
     * 执行缓存
     *
     * @param bg_url
     */
    public void wbDownloadBgCache(String bg_url) {
        // Live: neighbours of the current page in the board's page list; online playback:
        // neighbours in resource list order. Neither inserts.
        if (mLiveType == ZGLEnumVideoType.LIVE) {

            if (mWbBean == null) return;

            //根据url拿对应数据
            ZGLWbCurListData wbCurDetailData = mWbBean.getCurrentBoardDataByBgUrl(bg_url);
            if (wbCurDetailData == null) return;

            //对应数据-多页集合
            List<ZGLWbListDetailBean> pageList = wbCurDetailData.getListBean().getPage_list();
            //对应数据-当前pos
            int curPos = wbCurDetailData.getCurPos();

            // No position means no neighbours.
            if (curPos == -1) return;
            int lastPos = curPos - 1;
            int nextPos = curPos + 1;
            if (lastPos >= 0) {
                ZGLLogUtils.eas(TAG, "wbDownloadBg 继续前一个 " + lastPos);
                wbDownloadBg(0, pageList.get(lastPos).getUrl_background(), false);
            }
            if (nextPos < pageList.size()) {
                ZGLLogUtils.eas(TAG, "wbDownloadBg 继续后一个 " + nextPos);
                wbDownloadBg(0, pageList.get(nextPos).getUrl_background(), false);
            }
        } else if (mLiveType == ZGLEnumVideoType.PLAYBACK && !mIsPlayBackLocal) {
            // The playback list is looked up by URL.
            int curPos = mWbPlaybackResBeanList.indexOf(bg_url);
            if (curPos == -1) return;
            int lastPos = curPos - 1;
            int nextPos = curPos + 1;
            if (lastPos >= 0) {
                ZGLLogUtils.eas(TAG, "wbDownloadBg 下载前一个 " + lastPos);
                wbDownloadBg(0, mWbPlaybackResBeanList.get(lastPos), false);
            }
            if (nextPos < mWbPlaybackResBeanList.size()) {
                ZGLLogUtils.eas(TAG, "wbDownloadBg 下载后一个 " + nextPos);
                wbDownloadBg(0, mWbPlaybackResBeanList.get(nextPos), false);
            }
        }
    }


    /***
     * 根据页id获取白板文件
     * @param handle
     */
    private void wbDownloadFileByPageId(final long handle, String page_id, final int version) {
        // Fetches the page detail with retries and downloads and inserts its file, using the page
        // index as version.
        ZGLLogUtils.eas(TAG, "wbDownloadFileByPageId page_id " + page_id);
        if (ValidateUtils.isEmpty(page_id)) return;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Retries with delay before giving up.
        ZGLRetrofitManager.getInstance(getActivity())
                .getWbDetailByPageId(page_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .retryWhen(new ZGLRxRetryWithDelay())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLWbListDetailBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLWbListDetailBean response) {
                        if (response == null) return;
                        wbDownloadFile(handle, response.getFile_url(), true, version);
                    }

                    @Override
                    public boolean onError(int code, String errorMsg) {
                        return true;
                    }
                });
    }

    /***
     * 切换当前白板内容
     * @param handle
     * @param seqid
     */
    private void wbCur(final long handle, final int seqid) {
        // Live: fetches the board at seqid and inserts it with seqid as index; playback: inserts
        // by index.
        ZGLLogUtils.eas(TAG, "wbCur " + handle + "," + seqid);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Live rooms need the server for board data.
        if (mLiveType == ZGLEnumVideoType.LIVE) {
            ZGLLogUtils.eas(TAG, "wbCur mLiveType == ZGLEnumVideoType.LIVE");
            ZGLRetrofitManager.getInstance(getActivity())
                    .getWbCur(String.valueOf(seqid))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new ZGLRxRetryWithDelay())
                    .subscribe(new ZGLProgressSubscriberCoupon<ZGLWbCurBean>(getActivity()) {
                        @Override
                        public void onResponse(ZGLWbCurBean response) {
                            if (response == null) {
                                ZGLLogUtils.eas(TAG, "wbCur 当前白板数据为空");
                            } else {
                                ZGLLogUtils.eas(TAG, "wbCur 白板数据:" + response.toString());
                                // The answer's sequence value is passed as the file address.
                                wbDownloadFile(handle, response.getSequence(), true, seqid);
                            }
                        }

                        @Override
                        public boolean onError(int code, String errorMsg) {
                            ZGLLogUtils.eas(TAG, "wbCur 当前白板数据请求异常 " + code + ":" + errorMsg);
                            return true;
                        }
                    });
        } else if (mLiveType == ZGLEnumVideoType.PLAYBACK) {
            // Playbacks use the index map.
            ZGLLogUtils.eas(TAG, "wbCur mLiveType == ZGLEnumVideoType.PLAYBACK");
            wbInsertFileByIndex(handle, seqid);
        }
    }

    /**
     * 是否能够左右滑动
     */
    private boolean wbCanScrollHorizontally() {
        // A positive x range means the board is wider than the view.
        boolean canScroll = false;
        if (mWbView != null) {
            WhiteBoardCommon.WBPoint wbPoint = mWbView.getViewScrollRange();
            if (wbPoint != null) {
                canScroll = wbPoint.x > 0;
            }
        }
        return canScroll;
    }

    /**
     * 是否能够上下滑动
     *
     * @return
     */
    private boolean wbCanScrollVertically() {
        // A positive y range means the board is taller than the view.
        boolean canScroll = false;
        if (mWbView != null) {
            WhiteBoardCommon.WBPoint wbPoint = mWbView.getViewScrollRange();
            if (wbPoint != null) {
                canScroll = wbPoint.y > 0;
            }
        }
        return canScroll;
    }

    /**
     * 白板是否打开，未打开时展示空白页
     *
     * @param open
     */
    private void wbOpen(boolean open) {
        // With nothing open the empty page shows.
        mWbViewNone.setVisibility(open ? View.GONE : View.VISIBLE);
    }



    /**
     * 展示回放信息
     */
    private void toPlaybackFinally() {
        // Called on PlaybackThread after the latch; posts the start to the handler with isLocal
        // true, so the decrypted list plays.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showPlaybackInfo(mPlayBackBean, true);
            }
        });
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestComplete() {
    }

    @Override
    public void onRequestNetOff() {
    }

    @Override
    public void showNoMore() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    protected boolean setLoadAlways() {
        return false;
    }

    @Override
    public void answerCurYes() {
    }

    public void showNewAnnounce() {
    }

    @Override
    public void showRoomInfo(ZGLRoomInfoBean roomInfoBean) {
    }

    @Override
    public void showRoomStatus(ZGLRoomStateBean roomStateBean) {
    }

    /**
     * 回放 下载contentWbx
     */
    private void wbPlaybackDownloadWbx() {
        // Reads the whiteboard data index line by line; each line is JSON, bad lines are skipped,
        // and good ones add an index-to-URL entry and keep file order for prefetching.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        //2、图文回放
        //后台可能没有上传回放文件返回的也是null
        if (null == mPlayBackBean) {
            // Missing info still counts down so the latch can open.
            processCountDownLatchPlayback();
            return;
        }
        // wbx
        final String wbPlay_url = mPlayBackBean.getWbPlay_url();

        // No URL counts down at once.
        if (ValidateUtils.isEmpty(wbPlay_url)) {
            processCountDownLatchPlayback();
            return;
        }
        //已存在本地
        final File wbFile = ZGLUtils.wbPlaybackGetWbxWbrUrlFile(getActivity(), mIntentPwd, wbPlay_url);
        // A non-empty file is read without downloading.
        if (wbFile != null && wbFile.exists() && wbFile.length() > 0) {
            ZGLLogUtils.eas(TAG, "wbx文件已存在，直接使用");

            // try-with-resources closes the reader.
            try (BufferedReader reader = new BufferedReader(new FileReader(wbFile))) {
                String tempString;
                // 一次读入一行，直到读入null为文件结束
                while ((tempString = reader.readLine()) != null) {
                    // Each line is parsed as its own JSON object.
                    ZGLWbPlaybackResBean wbPlaybackResBean = ZGLParseUtils.parseObjectByGson(tempString, ZGLWbPlaybackResBean.class);
                    if (null == wbPlaybackResBean) {
                        continue;
                    }
                    //白板回放文件map
                    mWbPlaybackFileMap.put(wbPlaybackResBean.getIdx(), wbPlaybackResBean.getUrl());
                    mWbPlaybackFileBeanList.add(wbPlaybackResBean.getUrl());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // One countdown after reading.
            processCountDownLatchPlayback();
        } else {
            //处理仅仅网络连接才能执行的指令
            Call<ResponseBody> remote = ZGLRetrofitManager.getInstance(getActivity())
                    .getPlaybackInfoFile(wbPlay_url);
            // One retry; success and failure both count down.
            remote.enqueue(new ZGLCallbackWithRetry<ResponseBody>(remote, 1) {
                @Override
                public void onSuccess(Response<ResponseBody> response) {
                    ZGLLogUtils.eas(TAG, "wbPlaybackDownloadWbx getPlaybackInfoFile onSuccess");
                    // Written before reading.
                    if (ZGLUtils.writeResponseBodyToDisk(wbFile, response.body())) {
                        ZGLLogUtils.eas(TAG, "wbPlaybackDownloadWbx write success");

                        try (BufferedReader reader = new BufferedReader(new FileReader(wbFile))) {
                            String tempString;
                            // 一次读入一行，直到读入null为文件结束
                            while ((tempString = reader.readLine()) != null) {
                                ZGLWbPlaybackResBean wbPlaybackResBean = ZGLParseUtils.parseObjectByGson(tempString, ZGLWbPlaybackResBean.class);
                                if (null == wbPlaybackResBean) {
                                    continue;
                                }
                                //白板回放文件map
                                mWbPlaybackFileMap.put(wbPlaybackResBean.getIdx(), wbPlaybackResBean.getUrl());
                                mWbPlaybackFileBeanList.add(wbPlaybackResBean.getUrl());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ZGLLogUtils.eas(TAG, "wbPlaybackDownloadWbx write fail");
                    }
                    // Counts down whether or not the write succeeded.
                    processCountDownLatchPlayback();
                }

                @Override
                public void onFailure(int code, String msg) {
                    ZGLLogUtils.eas(TAG, "wbPlaybackDownloadWbx getPlaybackInfoFile onFailure " + msg);
                    processCountDownLatchPlayback();
                }
            });
        }
    }

    /**
     * 回放 下载contentWbr
     */
    private void wbPlaybackDownloadWbr() {
        // Reads the resource index; only downloadable entries are kept for background prefetch.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        //2、图文回放
        //后台可能没有上传回放文件返回的也是null
        if (null == mPlayBackBean) {
            processCountDownLatchPlayback();
            return;
        }
        // wbr
        final String wbResource_url = mPlayBackBean.getWbResource_url();

        // No URL counts down at once.
        if (ValidateUtils.isEmpty(wbResource_url)) {
            processCountDownLatchPlayback();
            return;
        }

        //已存在本地
        final File resFile = ZGLUtils.wbPlaybackGetWbxWbrUrlFile(getActivity(), mIntentPwd, wbResource_url);
        // A non-empty file is reused.
        if (resFile != null && resFile.exists() && resFile.length() > 0) {
            ZGLLogUtils.eas(TAG, "wbr文件已存在，直接使用");
            // The countdown happens before reading here, so the player may start before the list
            // is filled.
            processCountDownLatchPlayback();
            try (BufferedReader reader = new BufferedReader(new FileReader(resFile))) {
                String tempString;
                // 一次读入一行，直到读入null为文件结束
                while ((tempString = reader.readLine()) != null) {
                    ZGLWbPlaybackResBean wbPlaybackResBean = ZGLParseUtils.parseObjectByGson(tempString, ZGLWbPlaybackResBean.class);
                    if (null == wbPlaybackResBean) {
                        continue;
                    }
                    // Only entries marked downloadable join the list.
                    if (wbPlaybackResBean.canDownload()) {
                        mWbPlaybackResBeanList.add(wbPlaybackResBean.getUrl());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //处理仅仅网络连接才能执行的指令
            Call<ResponseBody> remote = ZGLRetrofitManager.getInstance(getActivity())
                    .getPlaybackInfoFile(wbResource_url);
            // One retry; both outcomes count down.
            remote.enqueue(new ZGLCallbackWithRetry<ResponseBody>(remote, 1) {
                @Override
                public void onSuccess(Response<ResponseBody> response) {
                    ZGLLogUtils.eas(TAG, "wbPlaybackDownloadWbr getPlaybackInfoFile onSuccess");
                    if (ZGLUtils.writeResponseBodyToDisk(resFile, response.body())) {
                        ZGLLogUtils.eas(TAG, "wbPlaybackDownloadWbr write success");

                        try (BufferedReader reader = new BufferedReader(new FileReader(resFile))) {
                            String tempString;
                            // 一次读入一行，直到读入null为文件结束
                            while ((tempString = reader.readLine()) != null) {
                                ZGLWbPlaybackResBean wbPlaybackResBean = ZGLParseUtils.parseObjectByGson(tempString, ZGLWbPlaybackResBean.class);
                                if (null == wbPlaybackResBean) {
                                    continue;
                                }
                                if (wbPlaybackResBean.canDownload()) {
                                    mWbPlaybackResBeanList.add(wbPlaybackResBean.getUrl());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ZGLLogUtils.eas(TAG, "wbPlaybackDownloadWbr write fail");
                    }
                    processCountDownLatchPlayback();
                }

                @Override
                public void onFailure(int code, String msg) {
                    ZGLLogUtils.eas(TAG, "wbPlaybackDownloadWbr getPlaybackInfoFile onFailure " + msg);
                    processCountDownLatchPlayback();
                }
            });
        }
    }

    /**
     * 回放 下载Font
     */
    private void wbPlaybackDownloadFont() {
        // Font download: the local or downloaded path goes out as event 129, which sets the
        // whiteboard font.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        //2、图文回放
        //后台可能没有上传回放文件返回的也是null
        if (null == mPlayBackBean) {
            processCountDownLatchPlayback();
            return;
        }
        // font
        final String boardFontUrl = mPlayBackBean.getBoard_font();

        // No font URL counts down at once.
        if (ValidateUtils.isEmpty(boardFontUrl)) {
            processCountDownLatchPlayback();
            return;
        }
        //已存在本地
        final File fontFile = ZGLUtils.wbGetFontUrlFile(getActivity(), boardFontUrl);
        // A non-empty file is reused.
        if (fontFile != null && fontFile.exists() && fontFile.length() > 0) {
            ZGLLogUtils.eas(TAG, "wbGetFontUrlFile " + boardFontUrl + " 本地存在 " + fontFile.getAbsolutePath());
            // Event 129 applies the font.
            EventBusCenter<String> eventBusCenter = new EventBusCenter<>(129, fontFile.getAbsolutePath());
            EventBusUtil.sendEvent(eventBusCenter);
            processCountDownLatchPlayback();
        } else {
            // Without a network the font is skipped.
            if (!CommonUtils.isNetConnected(getActivity())) {
                processCountDownLatchPlayback();
                return;
            }
            //处理仅仅网络连接才能执行的指令
            Call<ResponseBody> remote = ZGLRetrofitManager.getInstance(getActivity())
                    .getPlaybackInfoFile(boardFontUrl);
            remote.enqueue(new ZGLCallbackWithRetry<ResponseBody>(remote, 1) {
                @Override
                public void onSuccess(Response<ResponseBody> response) {
                    if (ZGLUtils.writeResponseBodyToDisk(fontFile, response.body())) {
                        ZGLLogUtils.eas(TAG, "wbDownloadFont " + boardFontUrl + " 保存成功 " + fontFile.getAbsolutePath());
                        EventBusCenter<String> eventBusCenter = new EventBusCenter<>(129, fontFile.getAbsolutePath());
                        EventBusUtil.sendEvent(eventBusCenter);
                    } else {
                        ZGLLogUtils.eas(TAG, "wbDownloadFont " + boardFontUrl + " 保存失败");
                    }
                    processCountDownLatchPlayback();
                }

                @Override
                public void onFailure(int code, String msg) {
                    ZGLLogUtils.eas(TAG, "wbDownloadFont " + boardFontUrl + " 接口失败");
                    processCountDownLatchPlayback();
                }
            });
        }
    }

    private void audioListenerD26() {
        mAudioManager = (AudioManager) getActivity()
                .getSystemService(Context.AUDIO_SERVICE);
        // Request audio focus for playback
        int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            playbackNow();
        }
    }

    private void audioListener() {
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        playbackAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build();
        focusRequest =
                new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(playbackAttributes)
                        .setWillPauseWhenDucked(true)
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(mOnAudioFocusChangeListener)
                        .build();
        request();


    }

    private void request() {
        int res = mAudioManager.requestAudioFocus(focusRequest);
        ZGLLogUtils.e(TAG, "request res " + res);
        synchronized (focusLock) {
            if (res == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                playbackNowAuthorized = false;
            } else if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                playbackNowAuthorized = true;
                playbackNow();
            } else if (res == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                playbackDelayed = true;
                playbackNowAuthorized = false;
            }
        }
    }

    private void playDependsYourDear() {
        ZGLLogUtils.eas(TAG, "playDependsYourDear");
    }

    private void playbackNow() {
        ZGLLogUtils.eas(TAG, "playbackNow");
    }

    private void pausePlayback() {
        ZGLLogUtils.eas(TAG, "pausePlayback");
    }

    private void playComplete() {
        ZGLLogUtils.eas(TAG, "playComplete");
    }


    /**
     * 监听蓝牙耳机插拔广播
     */
    class BluetoothConnectionReceiver extends BroadcastReceiver {

        /**
         * Ignored for the online and downloaded playback type. A connected device moves audio to
         * Bluetooth, and a disconnect or the adapter turning off goes back to the speaker; each
         * passes whether the user is on the call.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mLiveType == ZGLEnumVideoType.PLAYBACK) return;
            // Connection state changes and adapter state changes are handled apart.
            if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
                if (state == BluetoothAdapter.STATE_CONNECTED) {
                    //蓝牙连接
                    ZGLCallAudioManager.getInstance().changeToBluetooth(getActivity(), mCallStatusIsSelf);
                }
                if (state == BluetoothAdapter.STATE_DISCONNECTED) {
                    //未连接的情况回到扬声器状态
                    ZGLCallAudioManager.getInstance().changeToSpeakerMode(getActivity(), mCallStatusIsSelf);
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // Off or turning off returns audio to the speaker.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_TURNING_OFF) {
                    //未连接的情况回到扬声器状态
                    ZGLCallAudioManager.getInstance().changeToSpeakerMode(getActivity(), mCallStatusIsSelf);
                }
            }
        }

    }

    /**
     * 监听有线耳机插拔广播
     */
    class HeadsetReceiver extends BroadcastReceiver {

        /**
         * Ignored for the online and downloaded playback type; the plug state picks headset or
         * speaker mode for the call audio.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mLiveType == ZGLEnumVideoType.PLAYBACK) return;
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_HEADSET_PLUG:
                    // Plug state 1 means plugged in, 0 unplugged.
                    int state = intent.getIntExtra("state", 0);
                    if (state == 1) {
                        ZGLCallAudioManager.getInstance().changeToHeadsetMode(getActivity(), mCallStatusIsSelf);
                    } else if (state == 0) {
                        ZGLCallAudioManager.getInstance().changeToSpeakerMode(getActivity(), mCallStatusIsSelf);
                    }
                    break;
            }
        }
    }
}
