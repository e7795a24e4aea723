/*
 * Compact player overlay that shows title, type badge and elapsed/total time, and forwards its
 * buttons to one listener. A play flag, toggled on each play tap and overwritten by
 * setPlayEnabled, decides whether a tap means play or pause, and a finished flag turns any play
 * tap into replay. The close button also shuts down the live activity and the shared player held
 * in ZGLConstants before telling the listener. setPipModeVisible hides the overlay controls in
 * picture-in-picture mode.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jyall.base.util.AppManager;
import com.pelvavex.live.R;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLUtils;

/**
 * 播放器封面小屏View
 */
public class ZGLPlayerCoverMiniView extends LinearLayout implements View.OnClickListener {
    /**
     * Callbacks for the overlay buttons; each is skipped when no listener is set.
     */
    public interface OnPlayerCoverMiniViewClickListener {
        void onFull();

        void onClose();

        void onPlay();

        void onPause();

        void onRePlay();

        void onRewind();

        void onForward();
    }

    TextView mTvTitle;
    TextView mTvTime;
    ImageView mIvFull;
    ImageView mIvClose;
    ImageView mIvType;
    ImageView mIvPipRewind;
    ImageView mIvPipPlay;
    ImageView mIvPipFastForward;
    ImageView mIvPlay;

    /**
     * Starts true, so the first play tap before any setPlayEnabled call is treated as a pause.
     */
    private boolean mIsPlaying = true;
    private OnPlayerCoverMiniViewClickListener mClickListener;
    /**
     * When true, the play buttons request a replay instead of play or pause.
     */
    private boolean mIsFinished;
    private long mCurProgressTime;
    LinearLayout mContainerSeekbar;

    public ZGLPlayerCoverMiniView(Context context) {
        super(context);
        init(context);
    }

    public ZGLPlayerCoverMiniView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLPlayerCoverMiniView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLPlayerCoverMiniView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_player_cover_mini, null);
        // The inflated layout is added full width with wrapped height inside this LinearLayout.
        this.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mTvTitle = view.findViewById(R.id.tv_title);
        mTvTime = view.findViewById(R.id.tv_time);
        mIvClose = view.findViewById(R.id.iv_close);
        mIvType = view.findViewById(R.id.iv_type);
        mIvFull = view.findViewById(R.id.iv_full);
        mIvPipRewind = view.findViewById(R.id.iv_pip_rewind);
        mIvPipPlay = view.findViewById(R.id.iv_pip_play);
        mIvPipFastForward = view.findViewById(R.id.iv_pip_fast_forward);
        mIvPlay = view.findViewById(R.id.iv_play_pause);
        mContainerSeekbar = view.findViewById(R.id.container_seekbar);

        mIvClose.setOnClickListener(this);
        mIvFull.setOnClickListener(this);
        mIvPipRewind.setOnClickListener(this);
        mIvPipPlay.setOnClickListener(this);
        mIvPipFastForward.setOnClickListener(this);
        mIvPlay.setOnClickListener(this);
    }

    /**
     * These getters expose the picture-in-picture buttons to callers.
     */
    public ImageView getIvPipRewind() {
        return mIvPipRewind;
    }

    public ImageView getIvPipFastForward() {
        return mIvPipFastForward;
    }

    public ImageView getIvPipPlay() {
        return mIvPipPlay;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_full) {
            if (mClickListener != null) {
                mClickListener.onFull();
            }
        } else if (id == R.id.iv_close) {
            // 返回并关闭直播
            AppManager.getAppManager().finishActivity(ZGLLiveActivity.class);
            if (ZGLConstants.sPlayerManager != null) {
                ZGLConstants.sPlayerManager.onDestroy();
            }
            ZGLConstants.sCurProgressTime = 0L;
            if (mClickListener != null) {
                mClickListener.onClose();
            }
        } else if (id == R.id.iv_play_pause) {
            // The flag is flipped before dispatch, so it holds the requested state. When finished
            // it still flips, but onRePlay is called.
            mIsPlaying = !mIsPlaying;
            if (mClickListener != null) {
                if (mIsFinished) {
                    mClickListener.onRePlay();
                } else if (mIsPlaying) {
                    mClickListener.onPlay();
                } else {
                    mClickListener.onPause();
                }
            }
        } else if (id == R.id.iv_pip_rewind) {
            if (mClickListener != null) {
                mClickListener.onRewind();
            }
        } else if (id == R.id.iv_pip_play) {
            // Same toggle-and-dispatch logic as the main play button.
            mIsPlaying = !mIsPlaying;
            if (mClickListener != null) {
                if (mIsFinished) {
                    mClickListener.onRePlay();
                } else if (mIsPlaying) {
                    mClickListener.onPlay();
                } else {
                    mClickListener.onPause();
                }
            }
        } else if (id == R.id.iv_pip_fast_forward) {
            if (mClickListener != null) {
                mClickListener.onForward();
            }
        }
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    /**
     * 设置类型
     */
    public void setTypeLive(boolean isLive) {
        // Only reveals the seek bar; passing true afterwards does not hide it again.
        if (!isLive) {
            mContainerSeekbar.setVisibility(View.VISIBLE);
        }

        mIvType.setImageResource(isLive ? R.mipmap.zgl_ic_videotype_live : R.mipmap.zgl_ic_videotype_playback);
    }

    /**
     * 是否是pip模式
     */
    public void setPipModeVisible(boolean isPipMode) {
        // The main play/pause button stays visible in every mode; only close, full-screen and the
        // three picture-in-picture buttons are hidden.
        mIvClose.setVisibility(isPipMode ? GONE : VISIBLE);
        mIvFull.setVisibility(isPipMode ? GONE : VISIBLE);
        mIvPipPlay.setVisibility(isPipMode ? GONE : VISIBLE);
        mIvPipFastForward.setVisibility(isPipMode ? GONE : VISIBLE);
        mIvPipRewind.setVisibility(isPipMode ? GONE : VISIBLE);
    }

    /**
     * 设置房间标题
     */
    public void setRoomTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * 设置时间进度
     *
     * @param progressTime 播放时间
     * @param mediaTime    媒体时间
     */
    public void setProgressTime(long progressTime, long mediaTime) {
        mCurProgressTime = progressTime;
        String currentTime = ZGLUtils.formatFromMills(progressTime);
        String totalTime = ZGLUtils.formatFromMills(mediaTime);
        // The cap compares the two formatted strings as text rather than as numbers.
        if (currentTime.compareTo(totalTime) > 0) {
            currentTime = totalTime;
        }
        mTvTime.setText(currentTime + "/" + totalTime);
    }

    /**
     * A true value shows zgl_ic_video_play on both play buttons and syncs the flag that the next
     * tap toggles.
     */
    public void setPlayEnabled(boolean isPlaying) {
        int imgRes = isPlaying ? R.mipmap.zgl_ic_video_play : R.mipmap.zgl_ic_video_pause;
        mIvPlay.setImageResource(imgRes);
        mIvPipPlay.setImageResource(imgRes);
        mIsPlaying = isPlaying;
    }

    /**
     * Marking finished sets the playing flag to false, so the next play tap flips it to true and
     * calls onRePlay.
     */
    public void setIsFinished(boolean isFinish) {
        mIsFinished = isFinish;
        setPlayEnabled(!isFinish);
    }

    public void setClickListener(OnPlayerCoverMiniViewClickListener clickListener) {
        mClickListener = clickListener;
    }
}
