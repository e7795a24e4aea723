/*
 * Overlay drawn over a video player. It switches among a loading spinner, an error panel, a state
 * panel and an auto-hiding control layer, which holds the title bar, seek bar, play/pause button,
 * full-screen, mini-window and capture buttons, and a slide-in playback speed list. Callers push
 * state in through setters such as setTypeLive, setIsFull, setSeekBarTime, showLoading and
 * showErrorCover, and user actions go back out through the click, playback and toggle listener
 * interfaces. One WeakHandler holder carries both the auto-hide message and the network-speed
 * updates, so any call that clears its messages drops both kinds. Showing a panel through
 * showErrorCover, showStateCover or the text form of showLoading hides the other two panels.
 */
package com.pelvavex.live.view;

import android.animation.Animator;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.ValidateUtils;
import com.jyall.base.util.WeakHandler;
import com.pelvavex.base.aop.aspect.ViewOnClickAspect;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLSpeedRateAdapter;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLSpeedRateBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLNetSpeed;
import com.pelvavex.live.util.ZGLNetSpeedTimer;
import com.pelvavex.live.util.ZGLUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 播放器封面覆盖UI
 */
public class ZGLPlayerCoverView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = ZGLPlayerCoverView.class.getSimpleName();
    /**
     * Message posted to mHandlerHolder to auto-hide the control layer. When it arrives, the
     * handler still ignores it in full screen, and also when delayed hiding has been switched off
     * through setHideInfoCoverDelayed(true).
     */
    private static final int MSG_WHAT_HIDE = 1;
    /**
     * Delay in milliseconds passed to sendEmptyMessageDelayed, so the control layer hides five
     * seconds after the timer was last restarted.
     */
    public static final int DELAY = 5000;//progress 消失的时间

    //切面通知用的连接点
    private static final JoinPoint.StaticPart CLICK_JOIN_POINT;
    private static final JoinPoint.StaticPart STOP_TRACKING_JOIN_POINT;
    private static final JoinPoint.StaticPart ITEM_CLICK_JOIN_POINT;

    static {
        // Static join-point parts describing onClick, the seek bar's onStopTrackingTouch and the
        // speed list's onItemClick. Each handler builds a JoinPoint from its part on entry and
        // hands it to ViewOnClickAspect in a finally block, so the aspect runs even when the
        // handler body returns early.
        Factory factory = new Factory("ZGLPlayerCoverView.java", ZGLPlayerCoverView.class);
        CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvavex.live.view.ZGLPlayerCoverView", "android.view.View",
                        "view", "", "void"), 207);
        STOP_TRACKING_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStopTrackingTouch", "com.pelvavex.live.view.ZGLPlayerCoverView$5",
                        "android.widget.SeekBar", "seekBar", "", "void"), 528);
        ITEM_CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.pelvavex.live.view.ZGLPlayerCoverView$6",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"),
                558);
    }

    RelativeLayout mContainerLoading, mContainerInfoCover, mContainerCapture;
    LinearLayout mContainerStateCover, mContainerErrorCover, mContainerProgress, mContainerSb;
    TextView mTvStateDesc, mTvErrorDesc, mTvErrorPlay, mTvCaptureOk, mTvLoading, mTvLoadingDesc;
    FrameLayout mContainerErrorPlay;
    ImageView mIvLoading, mIvState, mIvMini, mIvInfoFull, mIvPlayPause, mIvPlayPauseAnim;
    RelativeLayout mCaptureWrap;
    View mErrorLineWeight;
    ZGLWbTitleView mTitleView;
    SeekBar mSeekBar;
    TextView mTvTimeBegin, mTvTimeEnd, mTvReplay, mTvTrans,mTvCallTip;
    private ZGLPlayerCoverMiniView mMiniView;
    LinearLayout mContainerRate;
    RecyclerView mRvRate;
    View mViewRateEmpty;

    ZGLScrollUIView mScrollUIView;

    Animation mLoadingAnimator;
    /**
     * mIsShowLoading is set by showLoading(boolean), and while it is true it blocks the mini
     * button and pip progress updates. mIsPlayerRendered decides which buttons and seek bar
     * showInfoCover reveals. mIsSeekBarChanging is true only between the start and the stop of a
     * user drag on the seek bar.
     */
    boolean mIsShowLoading, mIsPlayerRender, mIsPlayerRendered, mIsSeekBarChanging;
    private ZGLNetSpeedTimer mNetSpeedTimer;
    /**
     * mIsPlaying is flipped by the play/pause click before the listener is called, and
     * setPlayEnabled overwrites it, so it holds the latest value either of them set.
     */
    private boolean mIsFull, mIsFinished, mIsPlaying = true;//初始 小屏
    /**
     * mIsInfoShowing holds the last value passed to showInfoCover and decides which way
     * toggleInfoCover goes. When mIsHideInfoCoverDelayed is true, setHideInfoCoverDelayed does not
     * reschedule the hide timer and the handler ignores any hide message.
     */
    private boolean mIsInfoShowing = true, mIsHideInfoCoverDelayed;//初始都显示 进度
    private OnToggleInfoCoverListener mOnToggleInfoCoverListener, mOnToggleInfoCoverListener2;//监听 隐藏 进度信息
    private IPlayerCoverViewClickListener mClickListener;//刷新 全屏按钮 监听
    private IPlayerCoverViewPlaybackListener mPlaybackListener;//回放 播放 监听
    ZGLSpeedRateAdapter mSpeedRateAdapter;
    private ZGLEnumVideoType mTypeLive;//视频类型
    private boolean isMini;//是否小屏
    /**
     * Updated only for the playback types, in setSeekBarTime and setPipSeekBarTime.
     * mSeekBarTotalTime is the base the seek bar callbacks use to turn percent progress back into
     * milliseconds.
     */
    private long mSeekBarTotalTime, mSeekBarCurTime;//播放 总时长， 当前位置
    /**
     * Makes only the first showLoading(true) paint the cover background; later shows clear it.
     */
    private boolean mIsFirstShowLoading = true;
    private boolean mIsScrollUIShowing;

    /**
     * 设置当前 是否是 本地播放
     *
     * @param mIsPlaybackLocal
     */
    public void setPlaybackLocal(boolean mIsPlaybackLocal) {
        this.mIsPlaybackLocal = mIsPlaybackLocal;
    }

    /**
     * When true, the error button works without a network connection and the loading panel hides
     * both of its text lines.
     */
    boolean mIsPlaybackLocal = false;

    public ZGLPlayerCoverView(Context context) {
        super(context);
        init(context);
    }

    public ZGLPlayerCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLPlayerCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLPlayerCoverView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public ZGLScrollUIView getScrollUIView() {
        return mScrollUIView;
    }

    public ZGLWbTitleView getTitleView() {
        return mTitleView;
    }

    public LinearLayout getContainerProgress() {
        return mContainerProgress;
    }

    public long getSeekBarTotalTime() {
        return mSeekBarTotalTime;
    }

    public long getSeekBarCurTime() {
        return mSeekBarCurTime;
    }

    /**
     * 设置延时隐藏UI
     *
     * @param isHideInfoCoverDelayed
     */
    public void setHideInfoCoverDelayed(boolean isHideInfoCoverDelayed) {
        mIsHideInfoCoverDelayed = isHideInfoCoverDelayed;
        // Clearing every message also drops any pending network-speed text update. With true
        // nothing is rescheduled, so the layer stays as it is until another call restarts the
        // timer.
        mHandlerHolder.removeCallbacksAndMessages(null);
        if (!mIsHideInfoCoverDelayed && !mIsFull) {
            mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_HIDE, DELAY);
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(CLICK_JOIN_POINT, this, this, view);
        try {
            // Posts an EventBusCenter with code 41 on every click before the id is checked. This
            // includes clicks on ids that have no branch below, such as tv_time_end.
            EventBusUtil.sendEvent(new EventBusCenter<>(41));
            // Outside full screen, any click restarts the five-second hide countdown, so the
            // controls stay up while the user keeps interacting.
            if (!mIsFull) {
                mHandlerHolder.removeCallbacksAndMessages(null);
                mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_HIDE, DELAY);
            }
            int id = view.getId();
            if (id == R.id.iv_full) {//全屏 半屏 点击
                if (mClickListener != null) {
                    // Passes the current mode, not the requested one. This view changes its own
                    // layout only when setIsFull is called.
                    mClickListener.onFull(mIsFull);
                }
            } else if (id == R.id.wrap_capture) {//截屏
                if (CommonUtils.isFastDoubleClick()) return;
                if (mClickListener != null) {
                    mClickListener.onCapture();
                }
            } else if (id == R.id.tv_error_play) {//忽略异常
                // Local playback skips the connectivity check. Otherwise, with no connection, a
                // toast is shown and no listener is called.
                if (CommonUtils.isNetConnected(getContext()) || mIsPlaybackLocal) {
                    if (mClickListener != null) {
                        // The tag is the string resource id stored by showErrorCover, so the
                        // button's action follows whichever error set it. It reloads for pull or
                        // network errors and resumes for the mobile-data case. Anything else,
                        // including a missing tag read as 0, also reloads. Every path then shows
                        // the loading panel.
                        Object tag = mTvErrorPlay.getTag();
                        int resId = tag instanceof Integer ? (Integer) tag : 0;
                        if (resId == R.string.zgl_player_cover_reload) {//如果是 拉不到流 就重连
                            mClickListener.onReload();
                            showLoading(true);
                        } else if (resId == R.string.zgl_player_cover_resume) {//如果是 流量 就忽略
                            mClickListener.onResume();
                            showLoading(true);
                        } else {//出现错误
                            mClickListener.onReload();
                            showLoading(true);
                        }
                    }
                } else {
                    CommonUtils.showToast(getContext(), R.string.net_off);
                }
            } else if (id == R.id.container_state//状态覆盖
                    || id == R.id.container_error//错误覆盖
                    || id == R.id.container_loading) {//加载覆盖
                toggleInfoCover();
            } else if (id == R.id.iv_play_pause) { //starting pause
                // The flag is flipped first, so when mIsPlaying was true a tap sends onPause. Once
                // finished, a tap always sends onRePlay whatever the flag becomes.
                mIsPlaying = !mIsPlaying;
                if (mPlaybackListener != null) {
                    if (mIsFinished) {//结束后重新播放
                        mPlaybackListener.onRePlay();
                    } else if (mIsPlaying) {//没结束 点击播放
                        mPlaybackListener.onPlay();
                    } else {//没结束 点击暂停
                        mPlaybackListener.onPause();
                    }
                }
            } else if (id == R.id.tv_replay) { //replay
                if (mPlaybackListener != null) {
                    mPlaybackListener.onRePlay();
                }
            } else if (id == R.id.view_rate_empty) {
                hideSpeedRateCover();
            } else if (id == R.id.iv_mini) {
                // The mini switch is ignored while loading is shown and on a fast repeated tap.
                if (mIsShowLoading) return;
                if (CommonUtils.isFastDoubleClick()) return;
                if (mClickListener != null) {
                    mClickListener.onMini();
                }
            }
        } finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    public void setIsFull(boolean isFull) {
        mIsFull = isFull;
        // In full screen the full-screen button is hidden, and the mini button shows only for
        // PLAYBACK (not SC_PLAYBACK). Outside full screen the mini button always shows.
        mIvInfoFull.setVisibility(mIsFull ? GONE : VISIBLE);
        if (mIsFull) {//如果全屏
            if (mTypeLive == ZGLEnumVideoType.PLAYBACK)
                mIvMini.setVisibility(View.VISIBLE);//回放的情况下，才显示小窗按钮
            else mIvMini.setVisibility(View.GONE);//否则隐藏
        } else {
            mIvMini.setVisibility(View.VISIBLE);
        }
    }

    public void setIsFinished(boolean isFinished) {
        this.mIsFinished = isFinished;
        // Finishing clears mIsPlaying through setPlayEnabled(false), so the next play/pause tap
        // sets it back to true before sending onRePlay.
        setPlayEnabled(!isFinished);
        mTvReplay.setVisibility(isFinished ? VISIBLE : GONE);
        if (isFinished) {
            // Passing the total as all three values pins thumb and buffer at the end: a total of
            // 120000 gives 120000*100/120000 = 100. setSeekBarTime still returns early during a
            // drag or for non-playback types.
            setSeekBarTime(mSeekBarTotalTime, mSeekBarTotalTime, mSeekBarTotalTime);
        }
        // Runs after the visibility line above, so mini mode always overrides it.
        if (isMini)//小窗口模式不显示 重播
            mTvReplay.setVisibility(GONE);

    }

    public void setPlayEnabled(boolean isPlaying) {
        this.mIsPlaying = isPlaying;
        // The icon follows the flag passed in; true picks zgl_ic_video_play.
        int res = isPlaying ? R.mipmap.zgl_ic_video_play : R.mipmap.zgl_ic_video_pause;
        mIvPlayPause.setImageResource(res);
    }

    public void setPlayEnabled(boolean isPlaying, boolean isAnim) {
        setPlayEnabled(isPlaying);
        if (isAnim)
            setPlayAnim(isPlaying);
    }

    private void setPlayAnim(boolean isPlaying) {
        int res = isPlaying ? R.mipmap.zgl_ic_video_play : R.mipmap.zgl_ic_video_pause;
        mIvPlayPauseAnim.setImageResource(res);
        // The overlay icon grows from half size to double size over 200 ms and is visible only
        // from the start to the end of that animation.
        mIvPlayPauseAnim.setScaleX(.5f);
        mIvPlayPauseAnim.setScaleY(.5f);
        mIvPlayPauseAnim.animate().scaleX(2f).scaleY(2f).setDuration(200)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mIvPlayPauseAnim.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mIvPlayPauseAnim.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).start();

    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    /**
     * 提供 给 界面的生命周期结束的方法,清除handler消息并停止网速定时器
     */
    public void onDestroy() {
        if (mHandlerHolder != null) {
            mHandlerHolder.removeCallbacksAndMessages(null);
        }
        stopNetSpeed();
    }

    private void init(Context context) {
        // Inflating with a null parent and adding the result with -1,-1 (MATCH_PARENT) makes the
        // layout fill this view. The findViewById calls below then search the added tree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.zgl_view_player_cover, null);
        addView(rootView, new RelativeLayout.LayoutParams(-1, -1));

        mContainerLoading = findViewById(R.id.container_loading);
        mContainerProgress = findViewById(R.id.container_info);
        mContainerCapture = findViewById(R.id.container_capture);
        mCaptureWrap = findViewById(R.id.wrap_capture);
        mTvCaptureOk = findViewById(R.id.tv_capture_ok);
        mContainerInfoCover = findViewById(R.id.container_info_cover);
        mContainerStateCover = findViewById(R.id.container_state);
        mContainerErrorCover = findViewById(R.id.container_error);
        mTvStateDesc = findViewById(R.id.tv_state_desc);
        mIvState = findViewById(R.id.iv_state);
        mTvErrorDesc = findViewById(R.id.tv_error_desc);
        mErrorLineWeight = findViewById(R.id.line_error);
        mContainerErrorPlay = findViewById(R.id.container_error_play);
        mTvErrorPlay = findViewById(R.id.tv_error_play);
        mIvInfoFull = findViewById(R.id.iv_full);
        mTitleView = findViewById(R.id.title_view);
        mIvLoading = findViewById(R.id.iv_loading);
        mTvLoading = findViewById(R.id.tv_loading);
        mTvLoadingDesc = findViewById(R.id.tv_loading_desc);
        mIvMini = findViewById(R.id.iv_mini);
        mMiniView = findViewById(R.id.view_mini);
        mTvTrans = findViewById(R.id.tv_trans);
        mTvCallTip = findViewById(R.id.tv_call);
        mIvPlayPauseAnim = findViewById(R.id.iv_play_pause_anim);

        mCaptureWrap.setOnClickListener(this);
        mIvInfoFull.setOnClickListener(this);
        mTvErrorPlay.setOnClickListener(this);
        mContainerLoading.setOnClickListener(this);
        mIvMini.setOnClickListener(this);

        // Toggles the control layer on finger up. Returning !isMini consumes the touch in normal
        // mode; in mini mode it leaves the touch unconsumed so other handlers can take it.
        mContainerStateCover.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        toggleInfoCover();
                        break;
                }
                return !isMini;
            }
        });
        mContainerErrorCover.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        toggleInfoCover();
                        break;
                }
                return !isMini;
            }
        });
        // Lazily builds the rotate animation; every showLoading path repeats this check and reuses
        // the same instance. Starting it here makes the loading icon spin from creation.
        if (mLoadingAnimator == null) {
            mLoadingAnimator = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
            mLoadingAnimator.setInterpolator(new LinearInterpolator());
        }
        mIvLoading.startAnimation(mLoadingAnimator);

        mContainerSb = findViewById(R.id.container_seekbar);
        mSeekBar = findViewById(R.id.seek_bar);
        mTvTimeBegin = findViewById(R.id.tv_time_begin);
        mTvTimeEnd = findViewById(R.id.tv_time_end);
        mTvTimeEnd.setOnClickListener(this);
        mIvPlayPause = findViewById(R.id.iv_play_pause);
        mTvReplay = findViewById(R.id.tv_replay);
        mScrollUIView = findViewById(R.id.view_scrollui);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Treats progress as a percent of mSeekBarTotalTime: progress 25 with a total of
                // 120000 ms gives 25*120000/100 = 30000 ms. Only user drags update the start text
                // and report onProgress with isAuto false. Progress set by setSeekBarTime arrives
                // while the flag is false and is not reported.
                long posTime = (long) (i * mSeekBarTotalTime / 100.0f);// 拖动进度条百分比
                if (mIsSeekBarChanging) {//用户拖动时，才会去重新设置；不主动设置
                    mTvTimeBegin.setText(ZGLUtils.formatFromMills(posTime));
                    if (mPlaybackListener != null)
                        mPlaybackListener.onProgress(false, i, posTime);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ZGLLogUtils.eas(TAG, "onStartTrackingTouch");
                // Raising the flag makes setSeekBarTime skip updates, and clearing messages keeps
                // the controls from hiding mid-drag.
                mIsSeekBarChanging = true;
                mHandlerHolder.removeCallbacksAndMessages(null);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                JoinPoint joinPoint = Factory.makeJP(STOP_TRACKING_JOIN_POINT, this, this, seekBar);
                try {
                    ZGLLogUtils.eas(TAG, "onStopTrackingTouch" + seekBar.getProgress());
                    // Clears the flag, restarts the five-second hide timer and reports the final
                    // position with isAuto true, using the same percent conversion. The timer
                    // restarts even in full screen, where the handler then ignores the hide
                    // message.
                    mIsSeekBarChanging = false;//拖动结束
                    mHandlerHolder.removeCallbacksAndMessages(null);
                    mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_HIDE, DELAY);
                    if (mPlaybackListener != null) {
                        long progress = (long) (seekBar.getProgress() * mSeekBarTotalTime / 100.0f);// 拖动进度条百分比
                        mPlaybackListener.onProgress(true, seekBar.getProgress(), progress);
                    }
                } finally {
                    ViewOnClickAspect.aspectOf().onStopTrackingTouchMethod(joinPoint);
                }
            }
        });

        mIvPlayPause.setOnClickListener(this);
        mTvReplay.setOnClickListener(this);

        mContainerRate = rootView.findViewById(R.id.container_rate);
        mViewRateEmpty = rootView.findViewById(R.id.view_rate_empty);
        mRvRate = rootView.findViewById(R.id.rv_rate);
        // Parks the speed panel one screen width to the right. Show and hide then only animate
        // translationX between 0 and that width.
        mContainerRate.setX(CommonUtils.getScreenWidth(getContext()));
        mViewRateEmpty.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvRate.setLayoutManager(linearLayoutManager);

        // The same list backs the adapter and is read by position again in onItemClick for the
        // description.
        List<ZGLSpeedRateBean> list = ZGLUtils.getSpeedRateList();
        mSpeedRateAdapter = new ZGLSpeedRateAdapter(getContext(), list);
        mRvRate.setAdapter(mSpeedRateAdapter);
        // Position 1 is selected before any choice is made; showSpeedRateCover later resyncs it
        // from ZGLLiveActivity.sCurSpeedRatePos.
        mSpeedRateAdapter.setCurPosition(1);
        mSpeedRateAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JoinPoint joinPoint = Factory.makeJP(ITEM_CLICK_JOIN_POINT, this, this,
                        new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
                try {
                    // The chosen index is stored in a static field on ZGLLiveActivity, so it
                    // outlives this view and is restored each time the panel opens.
                    ZGLLiveActivity.sCurSpeedRatePos = position;
                    mSpeedRateAdapter.setCurPosition(position);

                    hideSpeedRateCover();
                    if (mPlaybackListener != null) {
                        // The rate number comes from the adapter item and the description from the
                        // list, both read at the same position.
                        mPlaybackListener.onSpeedRate(((ZGLSpeedRateBean) mSpeedRateAdapter.getItem(position)).speedRateNo, list.get(position).speedRateDesc);
                    }
                } finally {
                    ViewOnClickAspect.aspectOf().onAdapterViewItemClickAOP(joinPoint);
                }
            }
        });
    }


    public void showCallTip(boolean show){
        mTvCallTip.setVisibility(show ? VISIBLE : GONE);
    }


    private void hideSpeedRateCover() {
        // 300 ms slide out, with GONE set only after the slide ends. Each setListener call
        // replaces the listener kept by the view's ViewPropertyAnimator, so hide and show do not
        // fire each other's callbacks.
        mContainerRate.animate().translationX(CommonUtils.getScreenWidth(getContext())).setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mContainerRate.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).start();
    }

    public void showSpeedRateCover() {

        // Visibility and the selected position are set at animation start, so the panel is already
        // visible and correct while it slides in.
        mContainerRate.animate().translationX(0).setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mSpeedRateAdapter.setCurPosition(ZGLLiveActivity.sCurSpeedRatePos);
                        mContainerRate.setVisibility(VISIBLE);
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

    public void setTypeLive(ZGLEnumVideoType typeLive) {
        mTypeLive = typeLive;
        // INVISIBLE keeps the seek bar's space in the layout for live streams.
        mContainerSb.setVisibility(mTypeLive == ZGLEnumVideoType.LIVE ? INVISIBLE : VISIBLE);
        if (!mIsFull) {
            // Schedules a hide without clearing earlier messages, so a hide message queued before
            // this call still fires.
            mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_HIDE, DELAY);
        }
        // The more button is hidden for every type other than LIVE.
        if (ZGLEnumVideoType.LIVE != typeLive)
            mTitleView.hideMoreButton();

    }

    public void setPlayerRendered() {
        mIsPlayerRendered = true;
    }


    public void setSeekBarTime(long millis, long bufferTimestamp, long totalTimestamp) {
        // Skips updates while the user drags, so the thumb is not moved under the finger. Types
        // other than the two playback ones leave the bar and times untouched.
        if (mIsSeekBarChanging)
            return;
        if (mTypeLive == ZGLEnumVideoType.PLAYBACK
                || mTypeLive == ZGLEnumVideoType.SC_PLAYBACK) {
            mSeekBarTotalTime = totalTimestamp;
            mSeekBarCurTime = millis;
            String curTime = ZGLUtils.formatFromMills(millis);
            String totalTime = ZGLUtils.formatFromMills(totalTimestamp);
            // Compares the formatted texts lexicographically, not the millisecond values. When the
            // current text sorts after the total text, the total text is shown instead.
            if (curTime.compareTo(totalTime) > 0) {//当前时间 跟 总时间比较 如果大于 就直接设置为总时间
                curTime = totalTime;
            }
            mTvTimeBegin.setText(curTime);
            mTvTimeEnd.setText(totalTime);
            // Float math avoids integer truncation to 0: millis 30000 with a total of 120000 gives
            // 25, and a buffer of 60000 gives 50.
            mSeekBar.setProgress((int) ((float) millis * 100 / totalTimestamp));
            mSeekBar.setSecondaryProgress((int) ((float) bufferTimestamp * 100 / totalTimestamp));
        }

    }

    /**
     * 小窗口 在播放的时候 进度跳转
     *
     * @param millis
     * @param bufferTimestamp
     * @param totalTimestamp
     */
    public void setPipSeekBarTime(long millis, long bufferTimestamp, long totalTimestamp) {
        // Skipped while loading is shown. A negative position is replaced by the fixed value 900
        // before formatting.
        if (mIsShowLoading)
            return;
        if (millis < 0)
            millis = 900;//为负时使用默认值
        if (mTypeLive == ZGLEnumVideoType.PLAYBACK
                || mTypeLive == ZGLEnumVideoType.SC_PLAYBACK) {
            mSeekBarTotalTime = totalTimestamp;
            mSeekBarCurTime = millis;
            String curTime = ZGLUtils.formatFromMills(millis);
            String totalTime = ZGLUtils.formatFromMills(totalTimestamp);
            if (curTime.compareTo(totalTime) > 0) {//当前时间 跟 总时间比较 如果大于 就直接设置为总时间
                curTime = totalTime;
            }
            mTvTimeBegin.setText(curTime);
            mTvTimeEnd.setText(totalTime);
            int progress = (int) ((float) millis * 100 / totalTimestamp);
            mSeekBar.setProgress(progress);
            mSeekBar.setSecondaryProgress((int) ((float) bufferTimestamp * 100 / totalTimestamp));
            // Unlike setSeekBarTime, every update is reported with isAuto true. onProgressChanged
            // stays silent here because the drag flag is false.
            if (mPlaybackListener != null)
                mPlaybackListener.onProgress(true, progress, mSeekBarCurTime);
        }
    }

    public void hideAll() {
        // Hides the control layer, the error panel and the state panel, but leaves the loading
        // panel and the speed panel as they are.
        hideInfoCover();
        hideErrorCover();
        hideStateCover();
    }

   /**
     * 切换info信息是否显示
     */
    public void toggleInfoCover() {
         //发通知
         if(mOnToggleInfoCoverListener != null){
             // The first listener receives the state before the toggle, while the second receives
             // the new state from showInfoCover. With the layer showing, the first is told true
             // and the second false.
             mOnToggleInfoCoverListener.onToggle(mIsInfoShowing);
         }
        showInfoCover(!mIsInfoShowing);

    }


    private final WeakHandler.OnReceiveMessageListener mOnReceiveMessageListener = new WeakHandler.OnReceiveMessageListener() {
        @Override
        public void handlerMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_HIDE:
                    // Rechecks the state when the message is delivered, since full screen or the
                    // delayed flag may have changed after it was posted.
                    if (!mIsFull && !mIsHideInfoCoverDelayed)
                        hideInfoCover();
                    break;
                case ZGLNetSpeedTimer.NET_SPEED_WHAT://网速
                    String speed = (String) msg.obj;
                    // obj is cast to String and shown in the loading text with a KB/s suffix.
                    mTvLoading.setText(speed + "KB/s");
                    break;

            }

        }
    };
    /**
     * Declared after the listener, so the listener field is already assigned when this initializer
     * runs. Both are set before the constructor body calls init, which uses this holder.
     */
    private final WeakHandler.HandlerHolder mHandlerHolder = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);

    public void setOnToggleInfoCoverListener(OnToggleInfoCoverListener listener) {
        mOnToggleInfoCoverListener = listener;
    }

    public void setOnToggleInfoCoverListener2(OnToggleInfoCoverListener listener) {
        mOnToggleInfoCoverListener2 = listener;
    }

    /**
     * 隐藏info信息
     */
    public void hideInfoCover() {
        showInfoCover(false);
    }

    /**
     * 显示info信息
     *
     * @param isShow
     */
    public void showInfoCover(boolean isShow) {
        // Records the state and notifies the second listener before any visibility changes.
        this.mIsInfoShowing = isShow;
        if (mOnToggleInfoCoverListener2 != null) {
            mOnToggleInfoCoverListener2.onToggle(isShow);
        }
        if (isShow) {
            // Showing restarts the five-second countdown outside full screen.
            mHandlerHolder.removeCallbacksAndMessages(null);
            if (!mIsFull)
                mHandlerHolder.sendEmptyMessageDelayed(MSG_WHAT_HIDE, DELAY);
            mContainerInfoCover.setVisibility(VISIBLE);
            // Mini mode only shows the mini view and hides capture; the title and progress
            // translations are not reset here.
            if (isMini) {
                mMiniView.setVisibility(View.VISIBLE);
                mContainerCapture.setVisibility(GONE);
            } else {
                mContainerInfoCover.setVisibility(VISIBLE);
                mContainerCapture.setVisibility(View.VISIBLE);
                // Before the player renders, the full-screen button, mini button and seek bar are
                // hidden whatever the type. After rendering, setIsFull(mIsFull) reapplies the
                // button rules for the current mode.
                if (mIsPlayerRendered) {
                    if ((mTypeLive == ZGLEnumVideoType.PLAYBACK || mTypeLive == ZGLEnumVideoType.SC_PLAYBACK)
                            && mContainerErrorCover.getVisibility() == GONE)
                        mContainerSb.setVisibility(VISIBLE);
                    else
                        mContainerSb.setVisibility(INVISIBLE);
                    setIsFull(mIsFull);
                } else {
                    mIvInfoFull.setVisibility(GONE);
                    mIvMini.setVisibility(View.GONE);
                    mContainerSb.setVisibility(INVISIBLE);
                }
                // 150 ms slide back and fade in. The end callback shows the seek bar again for
                // playback types while no error panel is up.
                mTitleView.animate().translationY(0).setDuration(150).start();
                mContainerProgress.animate().translationY(0).setDuration(150).start();
                mContainerCapture.setVisibility(VISIBLE);
                mContainerInfoCover.animate().alpha(1).setDuration(150).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if ((mTypeLive == ZGLEnumVideoType.PLAYBACK || mTypeLive == ZGLEnumVideoType.SC_PLAYBACK)
                                && mContainerErrorCover.getVisibility() == GONE) {
                            mContainerSb.setVisibility(VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).start();
            }
        } else {
            // Hiding slides the title up by its own height and the progress bar down by its own
            // height, then fades to alpha 0; mContainerInfoCover itself stays VISIBLE. The no-op
            // listener below replaces the show path's listener on the same animator, so that end
            // callback cannot re-show the seek bar after a hide.
            mMiniView.setVisibility(View.GONE);
            mTitleView.animate().translationY(-mTitleView.getHeight()).setDuration(150).start();
            mContainerProgress.animate().translationY(mContainerProgress.getHeight()).setDuration(150).start();
            mContainerCapture.setVisibility(GONE);
            mContainerInfoCover.animate().alpha(0).setDuration(150).setListener(new Animator.AnimatorListener() {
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
    }

    public void showLoading(boolean isShowLoading) {
        showLoading(isShowLoading, false);
    }

    public void showLoading(boolean isShowLoading, boolean isCall) {
        // The flag is recorded before the early return, so a repeated show keeps it true.
        this.mIsShowLoading = isShowLoading;
        if (isShowLoading) {
            // When the panel is already visible nothing else runs, and the error and state panels
            // are not hidden again.
            if (mContainerLoading.getVisibility() == VISIBLE)
                return;
            if (mIsFirstShowLoading) {
                mIsFirstShowLoading = false;
                mContainerLoading.setBackgroundResource(R.mipmap.zgl_ic_bg_cover);
            } else {
                mContainerLoading.setBackground(null);
            }


            mContainerLoading.setVisibility(VISIBLE);
            // Local playback hides both text lines; other sources show them, and the first line
            // receives the network-speed text from the handler.
            if (mIsPlaybackLocal) {
                mTvLoading.setVisibility(GONE);
                mTvLoadingDesc.setVisibility(GONE);
            } else {
                mTvLoading.setVisibility(VISIBLE);
                mTvLoadingDesc.setVisibility(VISIBLE);
            }
            if (mLoadingAnimator == null) {
                mLoadingAnimator = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
                mLoadingAnimator.setInterpolator(new LinearInterpolator());
            }
            mIvLoading.startAnimation(mLoadingAnimator);
            hideErrorCover();
            hideStateCover();
        } else {
            // Hiding stops the spin and restores the default description, which
            // showLoading(String) may have replaced.
            mIvLoading.clearAnimation();
            mTvLoadingDesc.setText(R.string.zgl_player_cover_loading);
            mContainerLoading.setVisibility(GONE);
        }
    }

    /**
     * Does not touch mIsShowLoading, so the mini button and pip updates stay unblocked. The cover
     * background is set only when the text equals the zgl_player_cover_call string; otherwise the
     * background from earlier calls stays. Unlike the boolean form, this also hides the control
     * layer.
     */
    public void showLoading(String text) {
        mContainerLoading.setVisibility(VISIBLE);
        if(!ValidateUtils.isEmpty(text) && text.equals(getResources().getString(R.string.zgl_player_cover_call))){
            mContainerLoading.setBackgroundResource(R.mipmap.zgl_ic_bg_cover);
        }
        mTvLoading.setVisibility(GONE);
        mTvLoadingDesc.setText(text);

        if (mLoadingAnimator == null) {
            mLoadingAnimator = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
            mLoadingAnimator.setInterpolator(new LinearInterpolator());
        }
        mIvLoading.startAnimation(mLoadingAnimator);
        hideErrorCover();
        hideStateCover();
        hideInfoCover();
    }

    public void hideErrorCover() {
        // Passing null is fine here because the switch runs only in the show branch.
        showErrorCover(false, null);
    }

    public void showErrorCover(boolean isShow, ZGLEnumCoverError error) {
        // error must be non-null when showing, since a switch on a null enum throws
        // NullPointerException.
        if (isShow) {
            mContainerErrorCover.setVisibility(VISIBLE);
            mTvErrorPlay.setVisibility(VISIBLE);
            showLoading(false);
            hideStateCover();
            hideInfoCover();
            // Outside mini mode, PULL and NET set the same description and store the reload id as
            // the tag that onClick reads, while MOBILE stores the resume id. In mini mode the
            // message is centered and the divider and button row are hidden, with no tag change.
            // KICKED changes the text only in mini mode.
            switch (error) {
                case PULL:
                    if (!isMini) {
                        mTvErrorDesc.setText(getResources().getString(R.string.zgl_player_error_pull));
                        mTvErrorPlay.setText(R.string.zgl_player_cover_reload);
                        mTvErrorPlay.setTag(R.string.zgl_player_cover_reload);
                    } else {
                        mTvErrorDesc.setText("连接失败\n请返回播放页面重试");
                        mTvErrorDesc.setGravity(Gravity.CENTER);
                        mErrorLineWeight.setVisibility(GONE);
                        mContainerErrorPlay.setVisibility(GONE);
                    }
                    break;
                case MOBILE:
                    if (!isMini) {
                        mTvErrorDesc.setText(R.string.zgl_player_error_mobile);
                        mTvErrorPlay.setText(R.string.zgl_player_cover_resume);
                        mTvErrorPlay.setTag(R.string.zgl_player_cover_resume);
                    } else {
                        mTvErrorDesc.setText("运营商网络环境\n请返回播放页面确认播放");
                        mTvErrorDesc.setGravity(Gravity.CENTER);
                        mErrorLineWeight.setVisibility(GONE);
                        mContainerErrorPlay.setVisibility(GONE);
                    }
                    break;
                case NET:
                    if (!isMini) {
                        mTvErrorDesc.setText(R.string.zgl_player_error_pull);
                        mTvErrorPlay.setText(R.string.zgl_player_cover_reload);
                        mTvErrorPlay.setTag(R.string.zgl_player_cover_reload);
                    } else {
                        mTvErrorDesc.setText("连接失败\n请返回播放页面重试");
                        mTvErrorDesc.setGravity(Gravity.CENTER);
                        mErrorLineWeight.setVisibility(GONE);
                        mContainerErrorPlay.setVisibility(GONE);
                    }
                    break;
                case KICKED:
                    if (isMini) {
                        mTvErrorDesc.setText(R.string.zgl_player_state_out);
                        mTvErrorDesc.setGravity(Gravity.CENTER);
                        mErrorLineWeight.setVisibility(GONE);
                        mContainerErrorPlay.setVisibility(GONE);
                    }
                    break;

            }
        } else {
            // Hiding empties the description, so a later show starts from an empty text unless its
            // case sets one.
            mTvErrorDesc.setText("");
            mContainerErrorCover.setVisibility(GONE);
        }
    }

    public void hideStateCover() {
        showStateCover(false, null);
    }

    /**
     * coverState must be non-null when showing, for the same reason as in showErrorCover.
     */
    public void showStateCover(boolean isShow, ZGLEnumCoverState coverState) {
        if (isShow) {
            mContainerStateCover.setVisibility(VISIBLE);
            hideErrorCover();
            hideInfoCover();
            showLoading(false);
            switch (coverState) {
                case BEFORE:
                    mTvStateDesc.setText(R.string.zgl_player_state_before_brief);
                    mIvState.setImageResource(R.mipmap.zgl_ic_video_state_before);
                    break;
                case OVER_LIVE:
                    mTvStateDesc.setText(R.string.zgl_player_state_over_live);
                    mIvState.setImageResource(R.mipmap.zgl_ic_video_state_over);
                    break;
                case NOSTREAM:
                    // NOSTREAM keeps the current text when it contains the label that
                    // setStateBeforeTime's fallback writes; otherwise it replaces it. Text
                    // survives only if hideStateCover has not emptied it since.
                    String text = mTvStateDesc.getText().toString().trim();
                    if (TextUtils.isEmpty(text) || !text.contains("直播时间")) {
                        mTvStateDesc.setText(R.string.zgl_player_state_nostream);
                    }
                    mIvState.setImageResource(R.mipmap.zgl_ic_video_state_before);
                    break;
                case OVER_PLAYBACK:
                    mTvStateDesc.setText(R.string.zgl_player_state_over_playback);
                    mIvState.setImageResource(R.mipmap.zgl_ic_video_state_over);
                    // OVER_PLAYBACK also switches the play/pause icon to the replay icon; a later
                    // setPlayEnabled call sets the play or pause icon again.
                    mIvPlayPause.setImageResource(R.mipmap.zgl_ic_replay);
                    break;
                case PLAYBACK_NONE:
                    mTvStateDesc.setText(R.string.zgl_player_state_playback_none);
                    mIvState.setImageResource(R.mipmap.zgl_ic_video_state_playbacknone);
                    break;

            }
        } else {
            mTvStateDesc.setText("");
            mContainerStateCover.setVisibility(GONE);
        }
    }

    public void setStateBeforeTime(String beginTime, String endTime) {
        String msg = mTvStateDesc.getText().toString().trim();
        // Acts only while the description still holds the brief text set by the BEFORE state;
        // otherwise the call is ignored.
        if (!TextUtils.isEmpty(msg) && msg.contains(getResources().getString(R.string.zgl_player_state_before_brief))) {
            String beforeMsg = getResources().getString(R.string.zgl_player_state_before);
            // Parses a full timestamp and keeps only hour and minute: a time part of 19:30:00
            // becomes 19:30. The two results fill the placeholders of zgl_player_state_before.
            DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            DateFormat format2 = new SimpleDateFormat("HH:mm", Locale.CHINA);
            try {
                String startTime = format2.format(format1.parse(beginTime));
                String finishTime = format2.format(format1.parse(endTime));
                mTvStateDesc.setText(String.format(beforeMsg, startTime, finishTime));
            } catch (Exception e) {
                mTvStateDesc.setText("直播时间：");
            }
        }
    }

    /**
     * 显示 截屏 是否成功
     *
     * @param isOK
     */
    public void showCaptureOk(boolean isOK) {
        mTvCaptureOk.setText(isOK ? "截屏已保存相册" : "截屏失败");
        mTvCaptureOk.setVisibility(VISIBLE);
        // The message is hidden again 800 ms later, through a runnable posted on the text view.
        mTvCaptureOk.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTvCaptureOk != null)
                    mTvCaptureOk.setVisibility(GONE);
            }
        }, 800);
    }

    public void setClickListener(IPlayerCoverViewClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setOnPlaybackListener(IPlayerCoverViewPlaybackListener playbackListener) {
        mPlaybackListener = playbackListener;
    }

    /**
     * 初始化网速
     */
    public void initNetSpeed() {
        // The timer receives this view's handler holder, so its NET_SPEED_WHAT messages arrive in
        // mOnReceiveMessageListener. The values 1000 and 2000 are passed to the timer as they are.
        mNetSpeedTimer = new ZGLNetSpeedTimer(getContext(), new ZGLNetSpeed(), mHandlerHolder)
                .setDelayTime(1000)
                .setPeriodTime(2000);
        mNetSpeedTimer.startSpeedTimer();
    }

    /**
     * 停止网速定时器
     */
    public void stopNetSpeed() {
        // The timer is null until initNetSpeed runs, so stopping before that does nothing.
        if (mNetSpeedTimer != null)
            mNetSpeedTimer.stopSpeedTimer();
    }

    public void setMini(boolean isMini) {
        // Only records the flag and hides two buttons. The mini-mode behavior of touches, the
        // control layer, error texts and replay comes from later calls that read this flag.
        this.isMini = isMini;
        mIvMini.setVisibility(GONE);
        mIvInfoFull.setVisibility(View.GONE);
    }

    /**
     * 隐藏 小窗按钮
     */
    public void hideMini() {
        mIvMini.setVisibility(View.GONE);
    }

    public ZGLPlayerCoverMiniView getMiniView() {
        return mMiniView;
    }

    public void showScrollUI(boolean isShow) {
        mIsScrollUIShowing = isShow;
        mScrollUIView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void showTrans(boolean isShow) {
        mTvTrans.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 刷新 全屏/半屏按钮点击监听
     */
    public interface IPlayerCoverViewClickListener {
        /**
         * Receives the mode at the time of the click; the implementation is expected to call
         * setIsFull with the new mode.
         */
        void onFull(boolean isFull);

        void onReload();

        void onResume();

        void onMini();

        void onCapture();
    }

    /**
     * 回放 播放 监听
     */
    public interface IPlayerCoverViewPlaybackListener {
        void onPlay();

        void onPause();

        void onRePlay();

        /**
         * isAuto is false while the user drags, and true on release and on pip updates. progress
         * is a percent and posTime is in milliseconds.
         */
        void onProgress(boolean isAuto, int progress, long posTime);

        /**
         * speedNo is the chosen item's speedRateNo and speedDesc its speedRateDesc.
         */
        void onSpeedRate(float speedNo, String speedDesc);
    }

    /**
     * 隐藏 info信息层 监听
     */
    public interface OnToggleInfoCoverListener {
        /**
         * For the first listener isShowing is the state before a toggle; for the second it is the
         * state just applied.
         */
        void onToggle(boolean isShowing);
    }
}
