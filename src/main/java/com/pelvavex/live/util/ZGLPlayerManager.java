/*
 * Wraps one ZGMediaPlayer and a ZGVideoView for the live and playback screens. init(videoView)
 * stores the view; init() creates the player, which every other call needs, otherwise it does
 * nothing. setUrl loads a source, with a key for encrypted playback. The lifecycle methods forward
 * to the player, and onDestroy frees it, so init() must run again before reuse.
 */
package com.pelvavex.live.util;

import android.app.Activity;
import android.text.TextUtils;

import tv.brisazo.ZGMediaPlayer;
import tv.brisazo.ZGVideoView;

/**
 * 播放器管理：ZGVideoView + ZGMediaPlayer，播放 / 暂停 / 重播 / 停止 / 重连 / 销毁。
 */
public class ZGLPlayerManager {
    private static final String TAG = ZGLPlayerManager.class.getSimpleName();

    private ZGVideoView mVideoView;
    private ZGMediaPlayer mMediaPlayer;
    private String mUrl;
    /**
     * Only stored here: callers report state through setPlayerState, and onDestroy resets it to
     * idle.
     */
    private int mPlayerState = ZGMediaPlayer.STATE_IDLE;

    public void init(ZGVideoView videoView) {
        mVideoView = videoView;
    }

    public void init() {
        mMediaPlayer = new ZGMediaPlayer();
    }

    public ZGVideoView getVideoView() {
        return mVideoView;
    }

    public ZGMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * 设置播放地址；key 为加密回放的密钥（可为空）。
     */
    public void setUrl(Activity activity, String url, String key) {
        // An empty URL is ignored and mUrl keeps its old value, so onRestart still works on the
        // previous source.
        if (mMediaPlayer == null || TextUtils.isEmpty(url)) return;
        mUrl = url;
        ZGLLogUtils.e(TAG, "setUrl: " + url);
        if (TextUtils.isEmpty(key)) {
            mMediaPlayer.InitPlayer(activity, url);
        } else {
            mMediaPlayer.InitPlayer(activity, url, key);
        }
    }

    public void setPlayerState(int state) {
        mPlayerState = state;
    }

    public int getPlayerState() {
        return mPlayerState;
    }

    public void onResume() {
        if (mMediaPlayer == null) return;
        // A player already in a playback state continues with play; otherwise start begins loading
        // and playing.
        if (mMediaPlayer.isInPlaybackState()) {
            mMediaPlayer.play();
        } else {
            mMediaPlayer.start();
        }
    }

    public void onPause() {
        if (mMediaPlayer != null) mMediaPlayer.pause();
    }

    /** 播放结束后从头播放 */
    public void onRePlay() {
        if (mMediaPlayer == null) return;
        // Seeks to the beginning before playing, so a finished playback starts over from time 0.
        mMediaPlayer.seekTo(0);
        mMediaPlayer.play();
    }

    public void onStop() {
        if (mMediaPlayer != null) mMediaPlayer.stop();
    }

    /** 重新拉流 */
    public void onRestart() {
        // Skipped until setUrl has stored a non-empty URL, so there is never a restart with no
        // source.
        if (mMediaPlayer != null && !TextUtils.isEmpty(mUrl)) mMediaPlayer.restart();
    }

    public void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.destroyPlayer();
            // Nulled so every later call becomes a no-op until init() creates a new player. The
            // video view reference is kept.
            mMediaPlayer = null;
        }
        mPlayerState = ZGMediaPlayer.STATE_IDLE;
    }
}
