package com.pelvavex.live.biz.live.ui;

import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import com.jyall.base.base.BaseFragment;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.view.ZGLChatPmDetailView;
import com.pelvavex.live.view.ZGLPlayerLandView;

public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {


    private static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();
    private boolean mCallStatusIsOn;
    private boolean mCallStatusIsSelf;
    private boolean mIsFullScreen;
    private ZGLEnumVideoType mLiveType;
    ZGLPlayerLandView mPlayerLandView;
    public ZGLChatPmDetailView mPmView;
    private ZGLPlayerManager mZGLPlayerManager;

    @Override
    protected int getContentViewId() {
        return R.layout.zgl_fragment_player_portrait;
    }


    public static ZGLPlayerPortraitFragment newInstance(Bundle args) {
        ZGLPlayerPortraitFragment fragment = new ZGLPlayerPortraitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    final Object focusLock = new Object();

    boolean playbackDelayed = false;
    boolean resumeOnFocusGain = false;
    /**
     * Audio focus listener. The two flags decide whether a later AUDIOFOCUS_GAIN restarts
     * playback, and they are written under focusLock.
     */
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
                        // Clearing both flags keeps a later focus gain from restarting playback on
                        // its own.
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
                        // Set so that the next AUDIOFOCUS_GAIN calls playbackNow().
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


    @Override
    public boolean onBackPressed() {
        if (dismissFeedbackFragment()) {
            return true;
        }

        if (dismissRateSpeedBottomSheetDialog()) {
            return true;
        }
        // In SC_PLAYBACK mode back does not leave fullscreen; the press falls through to the later
        // steps.
        if (mIsFullScreen && ZGLEnumVideoType.SC_PLAYBACK != mLiveType) {
            // The first press hides the landscape panel and keyboard; a second press returns to
            // portrait.
            if (mPlayerLandView.hidePanelAndKeyboard()) {
                return true;
            }
            toggleFullScreen(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        // Only in LIVE mode, while the private-message view sits at y 0.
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
        // A call the user started is ended instead of leaving the screen.
        if (mCallStatusIsOn && mCallStatusIsSelf) {
            onCallOver();
            return true;
        }
        if (mZGLPlayerManager != null) {
            mZGLPlayerManager.onDestroy();
        }
        return super.onBackPressed();
    }
}
