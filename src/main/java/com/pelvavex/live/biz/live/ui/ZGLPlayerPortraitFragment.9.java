package com.pelvavex.live.biz.live.ui;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.bean.ZGLEnumScrollType;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLScreenOrientationSwitcher;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLPlayerBackChatView;
import com.pelvavex.live.view.ZGLPlayerCoverMiniView;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLScrollUIView;
import com.pelvavex.live.view.ZGLVideoContainer;
import com.pelvavex.offcnwhiteboard.WhiteBoardCommon;
import com.pelvavex.offcnwhiteboard.WhiteBoardView;

import tv.brisazo.ZGMediaPlayer;
import tv.brisazo.ZGUtil;
import tv.brisazo.ZGVideoView;

/**
 * Portrait player screen that also serves as view for the live, answer, announce and file
 * contracts. It drives the same cover state on the portrait, landscape and floating views.
 */
public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View,
        ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {
    private static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();
    private ZGLPlayerManager mZGLPlayerManager;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mGestureDetectorWb;
    private boolean mGestureFirstScroll;
    private long mDownLastTime;
    private int GESTURE_FLAG;
    private float mBrightness;
    private int mScreenWidth, mScreenHeight;
    private long mVideoTotalTime, mVideoPlayingTime;
    private ZGLEnumVideoType mLiveType;
    private boolean mIsFullScreen;
    private long mPlayBackWatchRecordLongest;
    private long mBlockStart, mBlockEnd;
    private float mPlayerWidth;
    private float mPlayerHeight;
    private ZGLFloatView mFloatView;
    public long mIntentLastTime;
    private long mLastPlayTime = 0l;
    private boolean mIsSeek = false;
    private ZGLPlayerCoverMiniView mCoverMiniView;

    private int mCurRetryCount = 0;

    /**
     * Bound to the main looper so player callbacks can reach views.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so these values are shared across all instances of this fragment.
     */
    public static long PLAYBACK_UPDATE_TOTAL_SECOND;
    public static long PLAYBACK_UPDATE_CUR_SECOND;

    private int mUrlIsException = 0;

    private boolean mIsPlayerPrepared;

    private boolean mIsPlayerRender;

    private boolean isPlaying;
    private boolean mCallStatusIsOn;
    private boolean mCallStatusIsSelf;
    RelativeLayout mContainerPlayer;
    ZGLPlayerCoverView mCoverView;
    private boolean mHasMobilePrompted;
    private boolean mIsPlayBackLocal;
    private ImageView mIvDrag;
    ZGLPlayerBackChatView mPlayerBackChatView;
    ZGLPlayerLandView mPlayerLandView;
    private int mPlayerState;
    private ZGLScreenOrientationSwitcher mScreenOrientationSwitcher;
    private ZGLVideoContainer mVideoViewContainer;
    private WhiteBoardView mWbView;
    private ZGVideoView mZgVideoView;

    private boolean mCurRoomModeWb = false;
    /**
     * -1 means no whiteboard operation index has been applied yet.
     */
    private int mWbPlaybackCurIndex = -1;
    private int mWbScreenState = 0;
    /**
     * Starts at -1 so the first camera state reported in whiteboard mode is always applied.
     */
    private int mWbCameraState = -1;

    /**
     * Sets up the player and its gestures. The video view is initialised before the player manager
     * takes it, and the media player listener is attached only after the manager's init.
     */
    private void initVideoView() {
        if (mScreenOrientationSwitcher != null)
            mScreenOrientationSwitcher.enable();

        mZgVideoView.init();
        mZgVideoView.setAspectRatio(0);

        mZGLPlayerManager = new ZGLPlayerManager();
        mZGLPlayerManager.init(mZgVideoView);
        mZGLPlayerManager.init();
        // A tap on the video toggles the info cover on every player view together, including the
        // floating one if present.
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
                mGestureFirstScroll = true;
                return true;
            }

            @Override public void onShowPress(MotionEvent e) {
            }

            @Override public boolean onSingleTapUp(MotionEvent e) {
                long currentTimeMillis = System.currentTimeMillis();
                long durTime = currentTimeMillis - mDownLastTime;
                // mDownLastTime is set at the end of every single tap, so play/pause toggles only
                // when two taps land within 200 ms, in playback modes after rendering has started.
                // The first tap ever compares against 0 and never toggles.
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
                // A tap can bring back system bars, so full screen re-applies immersive mode.
                if (mIsFullScreen) ZGLUtils.immerse(getActivity());

                mDownLastTime = currentTimeMillis;
                return true;
            }

            @Override public boolean onScroll(MotionEvent downEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
                float downX = downEvent.getX();

                // The gesture mode is chosen once, on the first scroll after touch-down, and the
                // rest of that gesture keeps it. Whiteboard scrolling (4) takes priority over
                // seek, volume and brightness.
                if (mGestureFirstScroll) {// 以触摸屏幕后第一次滑动为标准
                    if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                        if (wbCanScrollHorizontally()) {
                            GESTURE_FLAG = 4;
                        } else if (ZGLEnumVideoType.PLAYBACK == mLiveType || ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                            GESTURE_FLAG = 1;
                            // Horizontal seek in playback pauses the player for the length of the
                            // drag.
                            mZGLPlayerManager.onPause();
                        }
                    } else {
                        if (wbCanScrollVertically()) {
                            GESTURE_FLAG = 4;
                        } else if (downX > (mPlayerWidth * 2.5 / 5.0)) {
                            GESTURE_FLAG = 2;
                        } else if (downX < (mPlayerWidth * 2.5 / 5.0)) {
                            GESTURE_FLAG = 3;
                        }
                    }
                }

                if (GESTURE_FLAG == 1) {// 左右滑动 Seek
                    if (getActivity() != null && Math.abs(distanceX) > Math.abs(distanceY)) {
                        // GestureDetector distance is previous minus current position, so a
                        // positive distanceX means the finger moved left, which rewinds. Each
                        // scroll event of at least 1dp moves a fixed 5000 ms, whatever the
                        // distance.
                        if (distanceX >= CommonUtils.dp2px(getActivity(), 1)) {// 快退
                            if (mVideoPlayingTime > 5000) {
                                mVideoPlayingTime = mVideoPlayingTime - 5000;
                            } else {
                                mVideoPlayingTime = 0;
                            }
                        } else if (distanceX <= -CommonUtils.dp2px(getActivity(), 1)) {// 快进
                            // Forward steps of 5000 ms apply only while the position is below
                            // total minus 10 ms. Otherwise the position is set to total minus 10
                            // ms.
                            if (mVideoPlayingTime < mVideoTotalTime - 10) {
                                mVideoPlayingTime = mVideoPlayingTime + 5000;
                            } else {
                                mVideoPlayingTime = mVideoTotalTime - 10;
                            }
                        }

                        // Keeps the seek position from going below 0 in any case.
                        if (mVideoPlayingTime < 0) {
                            mVideoPlayingTime = 0;
                        }

                        mCoverView.showInfoCover(true);
                        mPlayerLandView.getCoverView().showInfoCover(true);
                        mCoverView.setHideInfoCoverDelayed(true);
                        mPlayerLandView.getCoverView().setHideInfoCoverDelayed(true);
                        // Percentage of the total, e.g. 30000 of 120000 ms gives 25. With a total
                        // of 0, the float division gives NaN or infinity, and the int cast turns
                        // these into 0 or Integer.MAX_VALUE.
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
                } else if (GESTURE_FLAG == 2) {// 右侧快捷视频调音
                    if (getActivity() != null) {
                        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                        // While mCallStatusIsSelf is set, the voice-call stream is adjusted
                        // instead of the music stream.
                        int audioStream = mCallStatusIsSelf ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
                        int streamVolume = audioManager.getStreamVolume(audioStream);
                        int streamMaxVolume = audioManager.getStreamMaxVolume(audioStream);
                        if (Math.abs(distanceY) > Math.abs(distanceX)) {// 音量
                            // A positive distanceY means the finger moved up, which raises volume.
                            // Each event of at least 1dp moves exactly one step within 0 to the
                            // stream maximum.
                            if (distanceY >= CommonUtils.dp2px(getActivity(), 1)) {// 音量增大
                                if (streamVolume < streamMaxVolume) {
                                    streamVolume = streamVolume + 1;
                                }
                            } else if (distanceY <= -CommonUtils.dp2px(getActivity(), 1)) {// 音量减小
                                if (streamVolume > 0) {
                                    streamVolume = streamVolume - 1;
                                }
                            }
                            // Flags 0 changes the volume without showing the system volume UI.
                            audioManager.setStreamVolume(audioStream, streamVolume, 0);
                            // E.g. volume 7 of a maximum of 15 shows 46.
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
                } else if (GESTURE_FLAG == 3) {// 左侧快捷屏幕调亮度
                    if (getActivity() != null) {
                        // A screenBrightness of 0 or below, which includes the negative value
                        // meaning the system setting applies, starts from 0.5. The next check
                        // therefore only catches values between 0 and 0.01.
                        mBrightness = getActivity().getWindow().getAttributes().screenBrightness;
                        if (mBrightness <= 0.00f) {
                            mBrightness = 0.50f;
                        }
                        if (mBrightness < 0.01f) {
                            mBrightness = 0.01f;
                        }
                        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                        // Dragging up half the player height raises brightness by 1.0. On a 607.5
                        // px high player, 30 px adds about 0.099. The result is clamped to 0.01 to
                        // 1.0.
                        layoutParams.screenBrightness = mBrightness + ((2 * distanceY) / mPlayerHeight);
                        if (layoutParams.screenBrightness > 1.0f) {
                            layoutParams.screenBrightness = 1.0f;
                        } else if (layoutParams.screenBrightness < 0.01f) {
                            layoutParams.screenBrightness = 0.01f;
                        }
                        getActivity().getWindow().setAttributes(layoutParams);
                        // The shown percentage uses the brightness read before this event's
                        // change.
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
                } else if (GESTURE_FLAG == 4 && getActivity() != null) {
                    if (mWbView != null) {
                        WhiteBoardCommon.WBPoint scrollPoint = mWbView.getViewScrollPoint();
                        if (scrollPoint != null) {
                            // Subtracting the distance makes the whiteboard content follow the
                            // finger.
                            int nextX = (int) (scrollPoint.x - distanceX);
                            int nextY = (int) (scrollPoint.y - distanceY);
                            mWbView.setViewScrollPoint(new WhiteBoardCommon.WBPoint(nextX, nextY), true);
                        }
                    }
                }

                mGestureFirstScroll = false;
                // Returning false leaves scroll events unconsumed, and the flag is cleared so
                // later events reuse the chosen mode.
                return false;
            }

            @Override public void onLongPress(MotionEvent e) {
            }

            @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        mGestureDetectorWb = new ScaleGestureDetector(getActivity(), new ScaleGestureDetector.OnScaleGestureListener() {
            @Override public boolean onScale(ScaleGestureDetector detector) {
                ZGLLogUtils.e(TAG, "onScale: " + detector.getScaleFactor() + "," + detector.getFocusX() + "," + detector.getFocusY());
                // getScaleFactor()获取缩放标记, 上一次两指距离和本次两指距离的比率, 这个比率我们用作缩放的其中一个变量
                float currentScale = mWbView.getViewScale();
                // Zoom-in is damped harder than zoom-out. A factor of 1.1 adds 0.004 to the scale,
                // while a factor of 0.9 subtracts 0.02.
                float changeValue = (detector.getScaleFactor() - 1.0f);
                if (changeValue > 0) {
                    changeValue *= 0.04;
                } else {
                    changeValue *= 0.2;
                }
                float nextScale = (float) (currentScale + changeValue);
                mWbView.setViewScaleCenterPoint(new WhiteBoardCommon.WBPoint((int) detector.getFocusX(), (int) detector.getFocusY()));
                mWbView.setViewScale(nextScale, true);
                // Returning false leaves the event unhandled, so the detector keeps accumulating
                // and getScaleFactor() stays relative to the span at onScaleBegin rather than the
                // previous event. Each event adds that whole offset to the current scale again.
                return false;
            }

            @Override public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override public void onScaleEnd(ScaleGestureDetector detector) {
                if (mWbView != null) {
                    mWbView.draw();
                }
            }
        });
        mGestureDetector.setIsLongpressEnabled(true);

        mZgVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                // In whiteboard mode with screen state 0, the video is the small corner window.
                // Touches then go to its container, sized to the player, instead of the player
                // gestures.
                if (mCurRoomModeWb && mWbScreenState == 0) {
                    mVideoViewContainer.setContainerHeight((int) mPlayerHeight);
                    mVideoViewContainer.setContainerWidth((int) mPlayerWidth);
                    return mVideoViewContainer.onTouchEvent(event);
                } else {
                    return processOnTouch(event, false);
                }
            }
        });
        mWbView.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                return processOnTouch(event, true);
            }
        });

        mZGLPlayerManager.getMediaPlayer().setBufferTimeOut(30);
        mZGLPlayerManager.getMediaPlayer().setPlayerStateListener(new ZGMediaPlayer.PlayerStateListener() {
            @Override public void onPrepared() {
                ZGLLogUtils.eas("PlayerState", "onPrepared === ");
                mIsPlayerPrepared = true;
                mCurRetryCount = 0;

                // While both call flags are set, prepare skips the resume seek and the loading or
                // mobile-data prompt.
                if (mCallStatusIsOn && mCallStatusIsSelf) {
                    return;
                }

                if ((mLiveType == ZGLEnumVideoType.PLAYBACK || mLiveType == ZGLEnumVideoType.SC_PLAYBACK) && mIntentLastTime > 0) {
                    // mIntentLastTime is kept in seconds (current / 1000 below), but seekTo takes
                    // milliseconds, e.g. 125 becomes 125000.
                    mZGLPlayerManager.getMediaPlayer().seekTo(mIntentLastTime * 1000);
                }

                // On mobile data, a non-local stream that has not been prompted yet is paused
                // behind the MOBILE error cover instead of loading.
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

            @Override public void onRenderStart() {
                ZGLLogUtils.eas("PlayerState", "onRenderStart === ");

                mIsPlayerRender = true;

                mCoverView.setPlayerRendered();
                mPlayerLandView.getCoverView().setPlayerRendered();

                // Only PLAYBACK restores ZGLConstants.sCurProgressTime. It is cleared before
                // seeking so the saved position is applied once.
                if (mLiveType == ZGLEnumVideoType.PLAYBACK) {
                    mCoverView.setPlayEnabled(true);
                    mPlayerLandView.getCoverView().setPlayEnabled(true);
                    if (mCoverMiniView != null) mCoverMiniView.setPlayEnabled(true);
                    long savedProgressTime = ZGLConstants.sCurProgressTime;
                    if (savedProgressTime > 0 && mZGLPlayerManager.getMediaPlayer() != null) {
                        ZGLConstants.sCurProgressTime = 0;
                        mZGLPlayerManager.getMediaPlayer().seekTo(savedProgressTime);
                    }
                    if (mZGLPlayerManager.getVideoView() != null) mZGLPlayerManager.getVideoView().enterNormalScreen();
                }

                // SC_PLAYBACK always switches content as full screen. The other types follow the
                // current full-screen flag.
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
                if (mZGLPlayerManager.getVideoView() != null) mZGLPlayerManager.getVideoView().showMediaPlayer();
                mCoverView.showInfoCover(true);
                mPlayerLandView.getCoverView().showInfoCover(true);
                if (mFloatView != null) {
                    mFloatView.getCoverView().showInfoCover(true);
                }
            }

            @Override public void onBlockStart() {
                ZGLLogUtils.eas("PlayerState", "onBlockStart === ");
                mBlockStart = System.currentTimeMillis();

                if (mCallStatusIsOn && mCallStatusIsSelf) {
                    return;
                }

                if (!CommonUtils.isNetMobile(getActivity()) || mHasMobilePrompted) {
                    mCoverView.showLoading(true, mIsPlayBackLocal);
                    mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
                    if (mFloatView != null) {
                        mFloatView.getCoverView().showLoading(true, mIsPlayBackLocal);
                    }
                }
            }

            @Override public void onBlockEnd() {
                ZGLLogUtils.eas("PlayerState", "onBlockEnd === ");
                mBlockEnd = System.currentTimeMillis();

                postEventPullBlock();

                mCoverView.showLoading(false);
                mPlayerLandView.getCoverView().showLoading(false);
                if (mFloatView != null) {
                    mFloatView.getCoverView().showLoading(false);
                }
            }

            @Override public void onTimeout() {
                ZGLLogUtils.eas("PlayerState", "onTimeout === ");
                // Live timeouts retry without touching mCurRetryCount, so only onError bounds the
                // number of retries.
                if (mLiveType == ZGLEnumVideoType.LIVE) {
                    mUrlIsException = 1;

                    retryPull();

                    mCoverView.showLoading(true, mIsPlayBackLocal);
                    mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
                    if (mFloatView != null) {
                        mFloatView.getCoverView().showLoading(true, mIsPlayBackLocal);
                    }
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

            @Override public void onComplete() {
                ZGLLogUtils.eas("PlayerState", "onComplete === ");
                mVideoPlayingTime = mVideoTotalTime;
                mPlayBackWatchRecordLongest = mVideoTotalTime;

                mCoverView.setIsFinished(true);
                mPlayerLandView.getCoverView().setIsFinished(true);
                if (mFloatView != null) mFloatView.getCoverView().setIsFinished(true);
                if (mCoverMiniView != null) mCoverMiniView.setIsFinished(true);
            }

            @Override public void onTimeUpdate(final long current, long buffer, final long total) {
                // A jump of more than 5000 ms between two updates is treated as a seek and passed
                // to the chat fragments. The first update compares against 0, so a start past 5 s
                // counts as a seek.
                if (Math.abs(mLastPlayTime - current) > 5 * 1000) {
                    mIsSeek = true;
                } else {
                    mIsSeek = false;
                }
                mLastPlayTime = current;

                // For non-live types, the first time update after onPrepared is skipped for the
                // seek bars and mIntentLastTime. The position stored for the seek in onPrepared is
                // therefore not overwritten by that update.
                if (mIsPlayerPrepared && mLiveType != ZGLEnumVideoType.LIVE) {
                    mIsPlayerPrepared = false;
                } else {
                    mCoverView.setSeekBarTime(current, buffer, total);
                    mPlayerLandView.getCoverView().setSeekBarTime(current, buffer, total);
                    if (mFloatView != null) {
                        mFloatView.getCoverView().getMiniView().setProgressTime(current, total);
                    }
                    // Stored in seconds, to be multiplied by 1000 when used for seeking in
                    // onPrepared.
                    mIntentLastTime = current / 1000;
                }

                if (ZGLEnumVideoType.PLAYBACK == mLiveType) {
                    if (mPlayerBackChatView != null) {
                        mPlayerBackChatView.getPlayBackChatFragment().setTime(current, mIsSeek);
                        // The public chat fragment is the only one whose setTime failure is
                        // caught, so the announce update still runs.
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

                mVideoPlayingTime = current;
                mVideoTotalTime = total;

                // Holds the furthest position reached, so seeking back never lowers it. onComplete
                // sets it to the total.
                if (mVideoPlayingTime > mPlayBackWatchRecordLongest) {
                    mPlayBackWatchRecordLongest = mVideoPlayingTime;
                }

                // Static and shared by every instance, in whole seconds.
                PLAYBACK_UPDATE_CUR_SECOND = current / 1000;
                PLAYBACK_UPDATE_TOTAL_SECOND = total / 1000;
            }

            @Override public void onError(int error, final int value) {
                ZGLLogUtils.eas("PlayerState", "onError === " + error + "," + value);
                // Only live streams retry. mCurRetryCount is cleared in onPrepared, so errors 1 to
                // 3 retry and the 4th consecutive error shows the pull error cover and stops.
                mUrlIsException = 1;
                if (mLiveType == ZGLEnumVideoType.LIVE) {
                    mUrlIsException = 1;
                    mCurRetryCount++;
                    if (mCurRetryCount <= 3) {
                        retryPull();

                        mCoverView.showLoading(true, mIsPlayBackLocal);
                        mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
                        if (mFloatView != null) {
                            mFloatView.getCoverView().showLoading(true, mIsPlayBackLocal);
                        }
                    } else {
                        mCoverView.showErrorCover(true, ZGLEnumCoverError.PULL);
                        mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                        if (null != mFloatView) {
                            mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                        }
                        mZGLPlayerManager.onStop();
                    }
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

            @Override public void onPlayStateChanged(final int state) {
                mPlayerState = state;
                mZGLPlayerManager.setPlayerState(state);
            }

            @Override public void onNetBandWidth(long speed) {
                ZGLLogUtils.e(TAG, "onNetBandWidth " + speed);
            }

            @Override public void onKeyFrame() {
            }

            @Override public void onWhiteboardData(final byte[] data, final int operationType) {
                ZGLLogUtils.e(TAG, "onWhiteboardData " + operationType);
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;
                // Posted to the main looper so the whiteboard view is only touched on the UI
                // thread. Nothing is posted once the activity is gone or finishing.
                mMainHandler.post(new Runnable() {
                    @Override public void run() {
                        mWbView.insertWhiteboardDataFromPlayer(data, operationType);
                    }
                });
            }

            @Override public void onNotifyCurrentPlayerMode(final ZGUtil.CurPlayerMode playerMode) {
                toggleRoomMode(playerMode == ZGUtil.CurPlayerMode.CURRENT_PLAYER_MODE_WHITEBOARD ? 1 : 0);
            }

            @Override public void onWhiteboardOperationIndex(int operationIndex) {
                ZGLLogUtils.eas(TAG, "onWhiteboardOperationIndex: " + operationIndex + ", curIndex: " + mWbPlaybackCurIndex);
                // Negative indexes and a repeat of the current index are ignored. A new index
                // clears the whiteboard before inserting from that index.
                if (operationIndex >= 0 && mWbPlaybackCurIndex != operationIndex) {
                    mWbPlaybackCurIndex = operationIndex;
                    if (mWbView != null) mWbView.clearWhiteboardData();
                    wbInsertFileByIndex(0, operationIndex);
                }
            }

            @Override public void onNotifyPlayerCurrentOpenType(ZGUtil.CurPlayerOpenType curPlayerOpenType) {
                wbOpen(curPlayerOpenType != ZGUtil.CurPlayerOpenType.CURRENT_PLAYER_OPEN_NONE);
            }

            @Override public void onWhiteboardCameraState(int state) {
                ZGLLogUtils.e(TAG, "onWhiteboardCameraState " + state);
                // Camera and screen states are tracked only in whiteboard mode. Camera state 0
                // hides the video container.
                if (mCurRoomModeWb) {
                    if (mWbCameraState != state) {
                        mWbCameraState = state;
                        if (mWbCameraState == 0) mVideoViewContainer.setVisibility(View.GONE);
                    }
                }
            }

            @Override public void onNotifyScreenState(int state) {
                ZGLLogUtils.e(TAG, "onNotifyScreenState " + state);
                if (mCurRoomModeWb) {
                    if (mWbScreenState != state) {
                        mWbScreenState = state;

                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVideoViewContainer.getLayoutParams();
                        // Screen state 0 shrinks the video to a 119x67dp corner window with a drag
                        // handle. Any other state fills the parent.
                        if (mWbScreenState == 0) {
                            params.width = CommonUtils.dp2px(getActivity(), 119);
                            params.height = CommonUtils.dp2px(getActivity(), 67);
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
                        // The position is reset because the dragged offset of the small window
                        // does not fit the new size.
                        mVideoViewContainer.resetXY();
                        mPlayerLandView.toggleRoomMode(mCurRoomModeWb);
                    }
                }
            }
        });

        mScreenWidth = CommonUtils.getScreenWidth(getActivity());
        mScreenHeight = CommonUtils.getScreenHeight(getActivity());
        // The player is 16:9 on the screen width. For 1080 px the layout gets 607 px after int
        // truncation, while mPlayerHeight keeps 607.5.
        mContainerPlayer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mScreenWidth * 9d / 16d)));
        mPlayerWidth = mScreenWidth;
        mPlayerHeight = (float) (mScreenWidth * 9d / 16d);
    }

}
