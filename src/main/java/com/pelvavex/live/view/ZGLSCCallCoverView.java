/*
 * Draws the overlay on one small-class video tile: a state icon with a caption, or a loading
 * indicator alone. The views come from an inflated layout. Showing a state always hides the
 * loading indicator, and showing the loading indicator hides the state cover. showStateCover
 * resolves the caption from the state and then delegates to showScLeadlessStateCover, which also
 * accepts a caption supplied by the caller.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumCoverState;

/**
 * 小班视频窗口的遮罩：状态（未开始、老师暂时离开、已结束、离线）的图标与文字，或只有加载图标。
 * tile 为哪个窗口：1 讲师，2 课件，3 上台学员，6 无主讲模式的座位。
 */
public class ZGLSCCallCoverView extends FrameLayout {
    private View mContainerStateCover;
    private ImageView mIvState;
    private TextView mTvStateDesc;
    private View mLoading;

    public ZGLSCCallCoverView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.zgl_view_sc_call_cover, this, true);
        mContainerStateCover = findViewById(R.id.container_state_cover);
        mIvState = findViewById(R.id.iv_state);
        mTvStateDesc = findViewById(R.id.tv_state_desc);
        mLoading = findViewById(R.id.pb_loading);
    }

    public View getContainerStateCover() {
        return mContainerStateCover;
    }

    public void showStateCover(boolean isShow, ZGLEnumCoverState state, int tile) {
        // The string resource is looked up only when the cover is being shown; hiding passes an
        // empty caption.
        showScLeadlessStateCover(isShow, state, isShow ? getResources().getString(text(state)) : "", tile);
    }

    public void showScLeadlessStateCover(boolean isShow, ZGLEnumCoverState state, String text, int tile) {
        // Any state update, shown or hidden, first clears the loading indicator.
        mLoading.setVisibility(GONE);
        mContainerStateCover.setVisibility(isShow ? VISIBLE : GONE);
        // The caption is cleared on hide, so stale text is not left behind when the cover
        // reappears.
        mTvStateDesc.setText(isShow ? text : "");
        if (isShow) {
            // BEFORE and NOSTREAM get the not-started icon; every other state, including OVER_LIVE
            // and PLAYBACK_NONE, gets the finished icon.
            mIvState.setImageResource(state == ZGLEnumCoverState.BEFORE || state == ZGLEnumCoverState.NOSTREAM
                    ? R.mipmap.zgl_ic_video_state_before : R.mipmap.zgl_ic_video_state_over);
        }
    }

    /** 只显示加载图标（隐藏状态） */
    public void showLoadingIconOnly(boolean isShow) {
        mLoading.setVisibility(isShow ? VISIBLE : GONE);
        // Passing false only hides the indicator and leaves the state cover as it was.
        if (isShow) mContainerStateCover.setVisibility(GONE);
    }

    private static int text(ZGLEnumCoverState state) {
        switch (state) {
            case BEFORE:
                return R.string.zgl_player_state_before_brief;
            case OVER_LIVE:
                return R.string.zgl_player_state_over_live;
            case OVER_PLAYBACK:
                return R.string.zgl_player_state_over_playback;
            case PLAYBACK_NONE:
                return R.string.zgl_player_state_playback_none;
            // NOSTREAM and any state not listed above share the no-stream caption.
            default:
                return R.string.zgl_player_state_nostream;
        }
    }
}
