/*
 * Wraps one ijkplayer IMediaPlayer (an IjkMediaPlayer, or an AndroidMediaPlayer when
 * usingAndroidPlayer is set) in a state machine that reports every change to a single
 * PlayerStateListener. InitPlayer picks a mode from the URL, then openVideo builds the player,
 * applies options through setMediaOption and calls prepareAsync; onPrepared starts playback when
 * mTargetState asks for it. The player's callbacks move mCurrentState, and mHandler carries both
 * the connect and buffering timeouts and the progress checks that a Timer posts every 500 ms in
 * non-RTMP mode. Errors raised while suspendToggle(true) is in effect are held in mSuspendError
 * and reported on the next play(). An optional receiver switches the audio channel count between
 * one and two as headsets come and go.
 */
package tv.brisazo;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import tv.ijk.media.player.AndroidMediaPlayer;
import tv.ijk.media.player.IMediaPlayer;
import tv.ijk.media.player.IjkMediaPlayer;
import tv.ijk.media.player.TextureMediaPlayer;

public class ZGMediaPlayer {

    private String TAG = "IJKMEDIA";
    private final String mVersion = "0.2.6";

    /**
     * Modes chosen by InitPlayer from the URL: RTMP URLs get ZG_IJKDMEDIAPLAYER and all others get
     * ZG_ANDROIDMEDIAPLAYER. The mode only selects ijkplayer options, the progress timer and the
     * headset receiver. The usingAndroidPlayer flag, not the mode, decides which player class
     * openVideo builds.
     */
    public static final int ZG_IJKDMEDIAPLAYER     = 2;
    public static final int ZG_ANDROIDMEDIAPLAYER	 = 1;

    public static final int ZGMediaPLAYER_CODEC_SW = 0;
    public static final int ZGMediaPLAYER_CODEC_HW = 1;

    /**
     * Message codes for the two timeouts on mHandler. PULL_STREAM is armed when info 803 reports a
     * successful connect and is cleared when rendering starts. RECV_BUF is armed when buffering
     * starts and is cleared when buffering ends. If either fires, the awaited event never came,
     * and handleMessage calls playerTimeout.
     */
    public static final int ZGMediaPLAYER_MSG_PULL_STREAM = 1;
    public static final int ZGMediaPLAYER_MSG_RECV_BUF = 2;

    private PlayerStateListener playerStateListener;

    /**
     * Event codes, not states. They reach the listener through onLogPlayStateChanged without
     * changing mCurrentState. They share the onPlayStateChanged callback with the STATE_ values,
     * so the two ranges must stay apart for the listener to tell them apart.
     */
    public static final int AUDIO_RENDERED     = 20;
    public static final int VIDEO_RENDERED     = 21;
    public static final int VIDEO_DECODERED    = 22;
    public static final int PULL_STREAM_SUCCESS = 23;
    public static final int PULL_STREAM_FAILED = 24;

    /**
     * Margins in milliseconds. The timer treats a position within DURATIONOFFSET of the end as
     * finished, and it runs every TASKTIME. seekTo backs off by SEEKTIMEOFFSET from zero and from
     * the exact end. An HLS position jump larger than PLAYTIMEOFFSET is treated as an offset to
     * subtract.
     */
    public static final int DURATIONOFFSET     = 100;
    public static final int TASKTIME           = 500;
    public static final int SEEKTIMEOFFSET     = 100;
    public static final int PLAYTIMEOFFSET     = 1000;
    public static final int RESTARTSEEKOFFSET  = 500;

    public static final int STATE_ERROR              = -1;
    public static final int STATE_IDLE               = 0;
    public static final int STATE_PREPARING          = 1;
    public static final int STATE_PREPARED           = 2;
    public static final int STATE_PLAYING            = 3;
    public static final int STATE_PAUSED             = 4;
    public static final int STATE_BUFFERING_PLAYING  = 5;
    public static final int STATE_BUFFERING_PAUSED   = 6;
    public static final int STATE_COMPLETED          = 7;
    public static final int STATE_SUSPEND            = 8;

    public static final int MODE_NORMAL_SCREEN		 = 10;
    public static final int MODE_NEW_SCREEN		 = 11;

    public static final int ZG_WHITEBOARD_MODE       = 4096;
    public static final int ZG_VIDEO_MODE            = 4097;

    /**
     * mCurrentState is what the player is doing; callbacks, play() and pause() change it.
     * mTargetState records what the caller last asked for. openVideo and release reset both to
     * IDLE, and onPrepared starts playback only when mTargetState is PLAYING.
     */
    private int mCurrentState = STATE_IDLE;
    private int mTargetState  = STATE_IDLE;
    
    // settable by the client
    private Uri mMainUri;
    private Map<String, String> mHeaders;

    /**
     * Null until openVideo builds it, and null again after release or closeStream. Public methods
     * that use it first check for null or go through isInPlaybackState.
     */
    private IMediaPlayer mMediaPlayer = null;
    private Context mContext;
    private Activity mActivity;

    /**
     * The Timer is cancelled and replaced as a whole by startProgressTimer, because a cancelled
     * java.util.Timer cannot schedule new tasks.
     */
    private ProgressTimerTask mProgressTimerTask;
    private Timer mTimerUpdate;
    
    /**
     * Settings read by openVideo and setMediaOption when a player is built. Of these, only
     * usingMediaCodec has a setter in this class, through setMediaCodec.
     */
    private boolean usingAndroidPlayer = false;
    private boolean usingMediaCodec = false;
    private boolean usingMediaCodecAutoRotate = true;
    private boolean usingOpenSLES = false;
    private String  pixelFormat = "";
    private boolean enableBackgroundPlay = false;

    private int mPlayerMode = ZG_IJKDMEDIAPLAYER;
    private boolean mMute = false;
    /**
     * Last rate accepted by setPlayRate. It stays 0 until then, and the progress timer treats 0 or
     * 1.0 as no scaling.
     */
    private float   mfPlayRate;

    private int mBufferPercentage;
    private AudioManager mAudioManager;
    /**
     * Seek target in milliseconds stored by seekTo while the player is not yet in a playback
     * state, and applied by onPrepared; 0 means no pending seek.
     */
    private long     mSeekWhenPrepared;

    /**
     * Guards the creation and release of mMediaPlayer in openVideo, release and closeStream, so
     * that a release cannot interleave with a half-built player.
     */
    final private Object playerLock = new Object();

    /**
     * Set by InitPlayer when the lower-cased URL contains m3u8. With the ijk player, it turns on
     * the position offset correction in ProgressTimerTask.
     */
    private boolean mbHLS;
    /**
     * Amount that ProgressTimerTask subtracts from the raw player position for HLS;
     * getCurrentPosition subtracts it as well. clearOffset resets it at completion.
     */
    long            mTimeOffset;
    /**
     * Wall-clock times in milliseconds around a stall. mBufStartTime is set when buffering starts,
     * and the BUFFERING_START branch compares it with mBufEndTime.
     */
    private long    mBufEndTime;
    private long    mBufStartTime;
    /**
     * True once a stream has been opened or prepared. start() opens the stream only while this is
     * false, so repeated start() calls do not reopen it. stop, release, closeStream and openVideo
     * clear it.
     */
    private boolean mbOpenStream;
    /**
     * Set when the first audio or video frame renders. play() reports its direct state change to
     * the listener only after this is set.
     */
    private boolean mbRenderStart;

    // 判断用户是否已经给了蓝牙权限
    private boolean isBlueGrand=true;

    // 判断 是否HLS文件播放结束
    private boolean isHLSCompleted=false;

    // 判断是否有key 如果有表明是加密的视频
    private String hlsKey="";
    /**
     * Set with hlsKey by the three-argument InitPlayer when the key string is non-empty;
     * setMediaOption then passes the key as a format option in non-RTMP mode.
     */
    private boolean isEncryptionVideo =false;

    private HeadsetPlugReceiver mHeadsetPlugReceiver;

    public ZGMediaPlayer() {

    }

    /**
     * Forwards size and sample aspect ratio changes to the listener unchanged.
     */
    IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener =
            new IMediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
                    if(playerStateListener != null) {
                        playerStateListener.onVideoSizeChange(width, height, sar_num, sar_den);
                    }
                }
            };

    /**
     * Runs once prepareAsync completes. It reports PREPARED, applies any seek stored while
     * preparing, and then starts playback if the caller asked for it.
     */
    IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            if(playerStateListener != null) {
                playerStateListener.onPrepared();
            }
            // The state must become PREPARED before the stored seek is applied. That makes
            // isInPlaybackState true, so seekTo seeks right away and clears mSeekWhenPrepared
            // instead of storing it again.
            onPlayStateChanged(STATE_PREPARED);

            isHLSCompleted = false;
            long seekToPosition = mSeekWhenPrepared;  //mSeekWhenPrepared may be changed after seekTo() call
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
            }
            // mTargetState is PLAYING after start(), restart() or resetVideoUrl(), and is PAUSED
            // after pause(). This lets a pause issued during preparation keep the prepared stream
            // paused.
            if (mTargetState == STATE_PLAYING) {
                play();
            }
        }
    };


    /**
     * Measured in seconds and multiplied by 1000 when a timeout is armed. The default of 300 gives
     * a 300000 ms wait before playerTimeout runs.
     */
    private long mBufferTimeOut=300;
    /**
     * Created when the object is constructed, so it runs on that thread's Looper. Both the timeout
     * messages and the progress runnables execute there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZGMediaPLAYER_MSG_PULL_STREAM:
                    ZGUtil.Log(3, TAG,"connect timeout");
                    break;

                case ZGMediaPLAYER_MSG_RECV_BUF:
                    ZGUtil.Log(3, TAG,"recv buffer timeout");
                    break;

                default:
                    break;
            }

            // destroyPlayer sets mHandler to null, so a timeout delivered after destruction is
            // only logged. Removing both codes means one timeout cannot trigger a second
            // playerTimeout.
            if (mHandler != null) {
                playerTimeout();

                mHandler.removeMessages(ZGMediaPLAYER_MSG_RECV_BUF);
                mHandler.removeMessages(ZGMediaPLAYER_MSG_PULL_STREAM);
            }
        }
    };

    /**
     * Translates player info codes into state changes and listener calls. It always returns true,
     * marking each info as handled.
     */
    private IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int arg1, int arg2) {
            // Without a listener, everything below is skipped, including arming the timeouts. A
            // player used with no listener therefore never times out.
            if(playerStateListener == null) {
                return true;
            }
            switch(arg1) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START: {
                    // If BUFFERING_END does not arrive within mBufferTimeOut seconds, the RECV_BUF
                    // message fires and playerTimeout stops the player.
                    mHandler.sendEmptyMessageDelayed(ZGMediaPLAYER_MSG_RECV_BUF,mBufferTimeOut * 1000);
                    ZGUtil.Log(1, TAG,"Buffer Empty" );
                    // Buffering keeps the paused or playing intent of the state it interrupts. For
                    // example, PAUSED becomes BUFFERING_PAUSED and PLAYING becomes
                    // BUFFERING_PLAYING, and BUFFERING_END restores the matching state.
                    if ((mCurrentState != STATE_PAUSED) && (mCurrentState != STATE_BUFFERING_PAUSED)){
                        onPlayStateChanged(STATE_BUFFERING_PLAYING);
                    } else {
                        onPlayStateChanged(STATE_BUFFERING_PAUSED);
                    }
                    mBufStartTime = System.currentTimeMillis();

                    // Only with the Android player: if this stall starts within 500 ms of a
                    // recorded buffer end, it is reported as error 1 before onBlockStart.
                    if(usingAndroidPlayer && mBufEndTime > 0 && (mBufStartTime - mBufEndTime) < 500) {
                        playerStateListener.onError(1, 0);
                    }
                    playerStateListener.onBlockStart();
                    break;
                }
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END: {
                    ZGUtil.Log(1, TAG,"Buffer End" );
                    mHandler.removeMessages(ZGMediaPLAYER_MSG_RECV_BUF);

                    // The player is restarted only when playback was wanted before the stall. A
                    // stall that began while paused returns to PAUSED without calling start().
                    if(mCurrentState == STATE_BUFFERING_PLAYING) {
                        mMediaPlayer.start();
                        onPlayStateChanged(STATE_PLAYING);
                    }
                    if(mCurrentState == STATE_BUFFERING_PAUSED) {
                        onPlayStateChanged(STATE_PAUSED);
                    }
                    playerStateListener.onBlockEnd();
                    break;
                }
                // result of connecting to the stream server (0 means failure)
                case 803: {
                    // On a failed connect, the error is reported as -1004, or kept in
                    // mSuspendError while suspended. On success, the PULL_STREAM timeout waits for
                    // the first rendered frame.
                    if (arg2 == 0) {
                        if(!mSuspend){
                            playerStateListener.onError(-1004, 0);
                        } else {
                            mSuspendError = true;
                        }
                        // Blocks the thread delivering this callback for 100 ms before the failure
                        // is logged and reported as PULL_STREAM_FAILED.
                        SystemClock.sleep(100);
                        ZGUtil.Log(3,TAG,"connect to service failed");
                        onLogPlayStateChanged(PULL_STREAM_FAILED);
                    } else {
                        mHandler.sendEmptyMessageDelayed(ZGMediaPLAYER_MSG_PULL_STREAM,mBufferTimeOut * 1000);
                        onLogPlayStateChanged(PULL_STREAM_SUCCESS);
                    }
                    break;
                }
                // The first rendered frame cancels the connect timeout, marks rendering as started
                // and moves the state to PLAYING. The audio branch below does the same with a
                // different log event.
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: {
                    ZGUtil.Log(3, TAG,"recv buffer render");
                    mHandler.removeMessages(ZGMediaPLAYER_MSG_PULL_STREAM);
                    playerStateListener.onRenderStart();
                    mbRenderStart = true;
                    onPlayStateChanged(STATE_PLAYING);
                    onLogPlayStateChanged(VIDEO_RENDERED);
                    break;
                }
                case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START: {
                    ZGUtil.Log(3, TAG,"recv buffer render");
                    mHandler.removeMessages(ZGMediaPLAYER_MSG_PULL_STREAM);
                    playerStateListener.onRenderStart();
                    mbRenderStart = true;
                    onPlayStateChanged(STATE_PLAYING);
                    onLogPlayStateChanged(AUDIO_RENDERED);
                    break;
                }
                case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH: {
                    playerStateListener.onNetBandWidth(arg2);
                    break;
                }
                // key frame arrived
                case 704: {
                    playerStateListener.onKeyFrame();
                    break;
                }
                // current player mode: video or whiteboard
                case 950: {
                    // arg2 of 0 means video mode, and any other value means whiteboard mode.
                    playerStateListener.onNotifyCurrentPlayerMode(
                            arg2 == 0?ZGUtil.CurPlayerMode.CURRENT_PLAYER_MODE_VIDEO:ZGUtil.CurPlayerMode.CURRENT_PLAYER_MODE_WHITEBOARD);
                    break;
                }
                // whiteboard camera state
                case 953: {
                    if(playerStateListener != null) {
                        playerStateListener.onWhiteboardCameraState(arg2);
                    }
                    break;
                }
                // whiteboard open type
                case 952: {
                    if(playerStateListener != null) {
                        // The default stays WHITEBOARD, so arg2 values outside 0 to 3 are reported
                        // as whiteboard open.
                        ZGUtil.CurPlayerOpenType playerOpenType = ZGUtil.CurPlayerOpenType.CURRENT_PLAYER_OPEN_WHITEBOARD;
                        switch (arg2) {
                            case 0:
                                playerOpenType = ZGUtil.CurPlayerOpenType.CURRENT_PLAYER_OPEN_NONE;
                                break;
                            case 1:
                                playerOpenType = ZGUtil.CurPlayerOpenType.CURRENT_PLAYER_OPEN_WHITEBOARD;
                                break;
                            case 2:
                                playerOpenType = ZGUtil.CurPlayerOpenType.CURRENT_PLAYER_OPEN_COURSEWARE;
                                break;
                            case 3:
                                playerOpenType = ZGUtil.CurPlayerOpenType.CURRENT_PLAYER_OPEN_WHITEBOAR_AND_COURSEWARE;
                                break;
                        }
                        playerStateListener.onNotifyPlayerCurrentOpenType(playerOpenType);
                    }
                    break;
                }
                // whiteboard operation index
                case 951: {
                    if(playerStateListener != null) {
                        playerStateListener.onWhiteboardOperationIndex(arg2);
                    }
                    break;
                }
                // screen state change
                case 954:{
                    if(playerStateListener != null) {
                        playerStateListener.onNotifyScreenState(arg2);
                    }
                    break;
                }
                default:
                    break;
            }

            return true;
        }
    };

    private long mErrorTime = 0;

    /**
     * Reports player errors to the listener at most once per second and always moves the state to
     * ERROR. For example, two errors 400 ms apart produce one onError call but two ERROR state
     * notifications.
     */
    private IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int errno, int arg2) {
            ZGUtil.Log(1, TAG,"Error: " + errno + "," + arg2);
            // Error -38 is swallowed entirely, with no listener call and no state change.
            if(errno == -38){
                return true;
            }

            long currTime = System.currentTimeMillis();
            // mErrorTime is also set by playerTimeout, so an error that follows a timeout within a
            // second is not reported a second time. Nothing is reported while the state is
            // SUSPEND.
            if ((null != playerStateListener) && (mCurrentState != STATE_SUSPEND) &&
                    ((currTime - mErrorTime) > 1000)){
                mErrorTime = currTime;
                if(!mSuspend) {
                    playerStateListener.onError(errno, arg2);
                }
                else {
                    mSuspendError = true;
                }
            }
            onPlayStateChanged(STATE_ERROR);
            return true;
        }
    };

    /**
     * Decides whether the end of the stream is real by comparing whole seconds of position and
     * duration.
     */
    private IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
   	    @Override
        public void onCompletion(IMediaPlayer player) {
            if(playerStateListener != null) {
                long curPos = mMediaPlayer.getCurrentPosition();
                long maxDuration = mMediaPlayer.getDuration();

                // Ending more than 5 s early is treated as a lost connection. For example, a
                // position of 30000 against a duration of 60000 gives 30 < 55, so error -1004, -1
                // is reported. A position of 56000 gives 56 < 55 false, so only isHLSCompleted is
                // set, and ProgressTimerTask later declares COMPLETED.
                if(curPos / 1000 < (maxDuration / 1000) - 5) {
                    Log.e("ijkplayer", "network is not avilable \n");
                    playerStateListener.onError(-1004, -1);
                    onPlayStateChanged(STATE_ERROR);
                } else {
                    if (mCurrentState != STATE_COMPLETED){
                        isHLSCompleted = true;
                        Log.e(TAG, "MediaPlayer Completed isHLSCompleted true");
                    }
                    Log.e(TAG, "MediaPlayer Completed over");
                }
                ZGUtil.Log(1, TAG, "MediaPlayer Completed");

            }
   	    }
    };

    /**
     * mSeek is true from seekTo until onSeekComplete and stops the timer from reporting stale
     * positions. mPrePos is the last reported or seek-target position. mSuspend and mSuspendError
     * hold back errors while suspended.
     */
    boolean mSeek = false;
    boolean mSuspend = false;
    boolean mSuspendError = false;
    long    mPrePos = 0L;

    /**
     * seekTo pauses the player, so this callback resumes it when the state still counts as
     * playing. Clearing mSeek lets the progress timer report positions again.
     */
    private IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
   	    @Override
        public void onSeekComplete(IMediaPlayer player) {
            mSeek = false;

            getCurrentPosition();
            if(isPlaying())
                mMediaPlayer.start();

   	    }
    };

    /**
     * Stores the latest buffering percentage from the player for getBufferPercentage.
     */
    private IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            mBufferPercentage = percent;
        }
    };

    /**
     * Sets the decoder to two channels when a wired or Bluetooth headset connects. It sets one
     * channel when one disconnects, unless the other kind of headset is still attached.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        private String TAG = "HeadsetPlugReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("channel1",action);

            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // For Bluetooth, the adapter's current HEADSET profile state is read rather than the
            // intent's extras.
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                Log.e("channel1","run here");
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
                    int headsetState = mBluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET);    //获取BluetoothHeadset连接状态
                    if(BluetoothHeadset.STATE_CONNECTED == headsetState){
                        setChannels(2);
                        Log.e("channel1 bluetooth","is 2");
                    }
                    else if(headsetState == BluetoothHeadset.STATE_DISCONNECTED){

                        // A Bluetooth headset dropping while wired headphones remain keeps stereo
                        // output.
                        if(isLineHeadsetOn(mAudioManager)){
                            return;
                        }
                        setChannels(1);
                        Log.e("channel1 bluetooth","is 1");

                    }
                }
            }
            else if (Intent.ACTION_HEADSET_PLUG.equals(action)){
                if (intent.hasExtra("state")) {
                    // Android's headset plug broadcast uses state 0 for unplugged and 1 for
                    // plugged. Unplugging keeps stereo when a Bluetooth headset is still on.
                    if (intent.getIntExtra("state", 0) == 0) {
                        if(isBluetoothHeadsetOn(mAudioManager)){
                            return;
                        }
                        setChannels(1);
                        Log.e("channel1 line","is 1");
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        setChannels(2);
                        Log.e("channel1 line","is 2");
                    }

                }
            }
        }
    }

    public void closeStream() {
        // Like release(), this resets all flags under playerLock. It closes the stream before
        // releasing the player.
        synchronized (playerLock) {
            if (mMediaPlayer != null) {
                cancelProgressTimer();
                // Unlike stop(), this discards the player object itself. Playback needs a new
                // openVideo, through InitPlayer or setVideoPath, afterwards.
                mMediaPlayer.closeStream();
                mMediaPlayer.release();
                mbOpenStream = false;
                mbRenderStart = false;
                mCurrentState = STATE_IDLE;
                mTargetState = STATE_IDLE;
                mMediaPlayer = null;
            }
        }
    }
    
    /**
     * Full teardown. It stops and reports IDLE while the listener is still set, cancels the timer
     * and audio focus, releases the player and drops every callback reference. The object should
     * not be reused afterwards without InitPlayer.
     */
    public void destroyPlayer() {
        if(mMediaPlayer == null) return;
        mMediaPlayer.stop();
        onPlayStateChanged(STATE_IDLE);

        cancelProgressTimer();
        mTimerUpdate = null;
        mProgressTimerTask = null;
        // Clearing the handler makes pending progress posts and timeout messages do nothing after
        // teardown.
        mHandler = null;
        
        if (mAudioManager != null){
		    mAudioManager.abandonAudioFocus(null);
			mAudioManager = null;
		}

        release();

        mErrorListener  = null;
        mInfoListener  = null;
        mPreparedListener = null;
        mBufferingUpdateListener = null;
        mSizeChangedListener = null;
        playerStateListener = null;
    }

    public int getBufferPercentage() {
        return mBufferPercentage;
    }

    /**
     * Subtracts the HLS offset that ProgressTimerTask computed, so callers see the same time scale
     * as onTimeUpdate.
     */
    public long getCurrentPosition () {
        if (isInPlaybackState()) {
            return mMediaPlayer.getCurrentPosition() - mTimeOffset;
        }
        return 0;
    }
    
    public int getCurrentState() {
        return mCurrentState;
    }
    public long getDuration() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    public int getMaxVolume() {
        if( mAudioManager != null ) {
            return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }
    
    IMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public long getPlayableDuration() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getPlayableDuration();
        }
        return 0;
    }
    
    public int getVolume() {
       if( mAudioManager != null ) {
           return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
       }
       return 0;
    }

    public boolean isBufferingPaused() {
        return mCurrentState == STATE_BUFFERING_PAUSED;
    }

    public boolean isBufferingPlaying() {
        return mCurrentState == STATE_BUFFERING_PLAYING;
    }

    public boolean isCompleted() {
        return mCurrentState == STATE_COMPLETED;
    }

    public boolean isError() {
        return mCurrentState == STATE_ERROR;
    }
    
    public boolean isIdle() {
        return mCurrentState == STATE_IDLE;
    }

    /**
     * PREPARED, PLAYING, PAUSED, both buffering states and COMPLETED count as playback states, so
     * the player may be queried, seeked or paused in any of them.
     */
    public boolean isInPlaybackState() {
        return (mMediaPlayer != null &&
                mCurrentState != STATE_ERROR &&
                mCurrentState != STATE_IDLE &&
                mCurrentState != STATE_PREPARING && 
                mCurrentState != STATE_SUSPEND);
    }

    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }

    /**
     * Also true when the player itself reports playing even though mCurrentState says otherwise,
     * for example while PREPARED after start().
     */
    public boolean isPlaying() {
    	if (mMediaPlayer == null) {
    		return false;
		}

        return mCurrentState == STATE_PLAYING ||
               mCurrentState == STATE_BUFFERING_PLAYING ||
               mMediaPlayer.isPlaying();
    }

    public boolean isPrepared() {
        return mCurrentState == STATE_PREPARED;
    }

    public boolean isPreparing() {
        return mCurrentState == STATE_PREPARING;
    }

    /**
     * Muting sets the player volume to 0. Unmuting passes the music stream's current volume index
     * from AudioManager as the player volume. A repeated call with the same value, or a call
     * before openVideo, does nothing.
     */
    public void mute(boolean mute) {
        if( mMute == mute || mAudioManager == null) {
            return;
        }
        
		setVolume(mute ? 0 : mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		mMute = mute;
	}

    /**
     * The player is paused only in a playback state, but mTargetState becomes PAUSED in every
     * case. A pause during preparation therefore stops onPrepared from auto-starting.
     */
    public void pause() {
        if (mMediaPlayer == null) return;
        if (isInPlaybackState() ) {
            mMediaPlayer.pause();
        }
        if (mCurrentState == STATE_PLAYING) {
            onPlayStateChanged(STATE_PAUSED);
        }
        if (mCurrentState == STATE_BUFFERING_PLAYING){
            onPlayStateChanged(STATE_BUFFERING_PAUSED);
        }
        mTargetState = STATE_PAUSED;

    }
    
    /**
     * Resumes playback from any pausable state. PAUSED and PREPARED become PLAYING,
     * BUFFERING_PAUSED becomes BUFFERING_PLAYING, and COMPLETED replays from near the start. These
     * assignments bypass onPlayStateChanged, so the listener hears about them only through the
     * check after the switch.
     */
    public void play() {
        if (mMediaPlayer != null) {
            switch (mCurrentState) {
                case STATE_PLAYING:
                    return;
                case STATE_PAUSED:
                case STATE_PREPARED:
                    mCurrentState = STATE_PLAYING;
                    ZGUtil.Log(1, TAG,"STATE_PLAYING");
                    break;
                case STATE_BUFFERING_PAUSED:
                    mCurrentState = STATE_BUFFERING_PLAYING;
                    ZGUtil.Log(1, TAG,"STATE_BUFFERING_PLAYING");
                    break;
                
                // Replay after completion. Listeners see PREPARING then PREPARED, and seekTo(500)
                // moves just past the start. seekTo pauses the player, which is why start() is
                // called again after the switch.
                case STATE_COMPLETED:
                    onPlayStateChanged(STATE_PREPARING);
                    onPlayStateChanged(STATE_PREPARED);
                    mMediaPlayer.start();
                    seekTo(500);

                    mCurrentState = STATE_PLAYING;
                    break;

                default:
                    break;
            }
            
            ZGUtil.Log(1, TAG, "MediaPlayer play");
            // Called in every case, including IDLE or PREPARING, so the player is always told to
            // start even when the state is not changed here.
            mMediaPlayer.start();
            // The listener is told only once rendering has started. Before that, the render-start
            // info delivers PLAYING itself.
            if ((playerStateListener != null) && mbRenderStart){
                playerStateListener.onPlayStateChanged(mCurrentState);
            }
            checkErrorOnSuspend();
            mTargetState = STATE_PLAYING;
        }
    }

    /**
     * Registers the headset receiver only in ZG_ANDROIDMEDIAPLAYER mode, only when
     * checkBluetoothGrand has not cleared isBlueGrand, and only with a context. Call it after
     * InitPlayer, which sets the mode and context. unRegisterHeadsetReceive applies the same
     * checks.
     */
    public void registerHeadsetReceive(){
        if (mPlayerMode != ZG_ANDROIDMEDIAPLAYER) {
            return;
        }
        //如果没有蓝牙权限返回
        if(!isBlueGrand){
            return;
        }
        if(mContext==null){
            return ;
        }
        IntentFilter filter = new IntentFilter();
        // 自定义接收器注册
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        if(mContext==null){
            return ;
        }
        mHeadsetPlugReceiver = new HeadsetPlugReceiver();
        mContext.registerReceiver(mHeadsetPlugReceiver, filter);
        Log.e("channel1","start register");
    }
    /**
     * Releases the player under playerLock and resets the stream flags and both states to IDLE
     * without notifying the listener. Afterwards mMediaPlayer is null, and most calls become
     * no-ops until openVideo runs again.
     */
    public void release() {
        synchronized (playerLock) {
            if (mMediaPlayer != null) {
                cancelProgressTimer();
                mMediaPlayer.release();
                mbOpenStream = false;
                mbRenderStart = false;
                mCurrentState = STATE_IDLE;
                mTargetState = STATE_IDLE;
                mMediaPlayer = null;
            }
        }
    }

    void removeRenderView() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
        }
    }

    /**
     * For the ijk player, this swaps the data source in place. It stops, closes the stream,
     * reapplies options, sets the new URI with the stored headers and prepares again, and
     * onPrepared then starts playback because mTargetState is PLAYING.
     */
    public void resetVideoUrl( String url) {
        if(mMediaPlayer == null) return;
        if(usingAndroidPlayer){
            // restart
            if(mCurrentState != STATE_PREPARING) {
                openVideo();
                mTargetState = STATE_PLAYING;
                mMediaPlayer.openStream();
            }
        }
        else {
            mTargetState = STATE_PLAYING;

            Log.e("ijkplayer", "start resetVideoURL!!!!!!!!!");
            mMediaPlayer.stop();
            mMediaPlayer.closeStream();
            // Options are set again before the new data source and prepareAsync, after the
            // previous stream was closed. The cast assumes the ijk player is in use, which this
            // branch is for.
            setMediaOption((IjkMediaPlayer)mMediaPlayer);
            mMainUri = Uri.parse(url);
            try {
                if(Build.VERSION.SDK_INT > 14) {
                    if (mContext == null) {
                        onPlayStateChanged(STATE_ERROR);
                        return;
                    }
                    mMediaPlayer.setDataSource(mContext, mMainUri, mHeaders);
                }
                else {
                    mMediaPlayer.setDataSource(url);
                }
            } catch (IOException ex) {
                ZGUtil.Log(2, TAG, "Unable to open content: " + mMainUri);
                onPlayStateChanged(STATE_ERROR);
                if ((!mSuspend) && (playerStateListener != null)) {
                    playerStateListener.onError(1, 0);
                }
                return;
            }

            mMediaPlayer.prepareAsync();
        }
        mbOpenStream = true;
        mbRenderStart = false;
        onPlayStateChanged(STATE_PREPARING);
        // Runs for both branches after the state becomes PREPARING. If the context is missing or
        // the data source fails, the method returns earlier with the state at ERROR.
        mMediaPlayer.start();
    }


    /**
     * Reopens the current URI. The Android player path rebuilds the player through openVideo,
     * while the ijk path closes and re-prepares the same player object without a new data source.
     * isHLSCompleted is cleared so that a stale end flag cannot complete the new run.
     */
    public void restart() {
        if(mMediaPlayer == null) return;
        if(usingAndroidPlayer){
            // restart
            if(mCurrentState != STATE_PREPARING) {
                openVideo();
                mTargetState = STATE_PLAYING;
                mMediaPlayer.openStream();
            }
        }
        else {
            Log.e("ijkplayer", "start restart!!!!!!!!!");

            mTargetState = STATE_PLAYING;
            mMediaPlayer.stop();
            mMediaPlayer.closeStream();
            setMediaOption((IjkMediaPlayer)mMediaPlayer);
            mMediaPlayer.prepareAsync();
        }
        mbOpenStream = true;
        mbRenderStart = false;
        isHLSCompleted = false;
        onPlayStateChanged(STATE_PREPARING);
        mMediaPlayer.start();
        ZGUtil.Log(1, TAG, "resetPlayer");
    }

    /**
     * Clamps the target before seeking. With a duration of 60000: a target of 60000 becomes 59900,
     * 0 or less becomes 100, and 70000 becomes 55000.
     */
    public void seekTo(long msec) {
        if (mMediaPlayer == null) {
            return;
        }

        long duration = mMediaPlayer.getDuration();
        if (msec == duration) {
            msec -= SEEKTIMEOFFSET;
        }

        if (msec <= 0) {
            Log.e("ijkmedia", "seek src is 0 time");
            msec = SEEKTIMEOFFSET;
        }
        if (msec > duration) {
            Log.e("ijkmedia", "seek src msec > ldr " + msec + " " + duration);
            msec = duration - 5000;

        }

        Log.d("ijkmedia", "seek src is time "+msec);
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }

        // The pause and mSeek stop position reports until onSeekComplete, which resumes only if
        // the state still counts as playing. mPrePos becomes the base for the next HLS offset
        // check.
        mMediaPlayer.pause();
        mSeek = true;
        mPrePos = msec;

        if (null != playerStateListener){
            // Reports the target position at once, so a UI can jump there before the seek
            // completes.
            playerStateListener.onTimeUpdate(mPrePos,mMediaPlayer.getPlayableDuration(),duration);
        }

        isHLSCompleted = false;
    }

    public void setBufferTimeOut(long bufferTimeOut) {
        this.mBufferTimeOut = bufferTimeOut;
    }

    /**
     * Changes the ijk player's output channel option only while playing or paused, so a headset
     * event during preparation is ignored. setMediaOption sets the default of 1.
     */
    public void setChannels(int num){
        if (mMediaPlayer == null){
            return;
        }

        if(!isPlaying()&&!isPaused()){
            return;
        }
        IjkMediaPlayer mMedia = (IjkMediaPlayer) mMediaPlayer;
        mMedia.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "channel", num);

    }
    
    public void setMediaCodec(boolean enable) { usingMediaCodec = enable; }

    /**
     * Entry point for a new URL. It records the context, marks HLS when the URL contains m3u8,
     * loads the native libraries, chooses the mode and opens the video. The mode must be set
     * before setVideoPath, because openVideo and setMediaOption read it.
     */
    public void InitPlayer(Activity context, String url) {
        mContext = context;

        String urlbk = url.toLowerCase();
        if (urlbk.contains("m3u8")) {
            mbHLS = true;
        }

        loadIJKPlayer();
        if (urlbk.contains("rtmp://")) {
            mPlayerMode = ZG_IJKDMEDIAPLAYER;
        } else {
            mPlayerMode = ZG_ANDROIDMEDIAPLAYER;
        }
        setVideoPath(url);
    }

    /**
     * Same as the Activity overload, but it also clears the HLS end flag and accepts a decryption
     * key. The key must be stored before setVideoPath so that setMediaOption includes it when the
     * player is built.
     */
    public void InitPlayer(Context context, String url, String encipherStr) {
        mContext = context;

        String urlbk = url.toLowerCase();
        if (urlbk.contains("m3u8")) {
            mbHLS = true;
        }

        loadIJKPlayer();

        isHLSCompleted = false;

        if (urlbk.contains("rtmp://")) {
            mPlayerMode = ZG_IJKDMEDIAPLAYER;
        } else {
            mPlayerMode = ZG_ANDROIDMEDIAPLAYER;
        }

        if(encipherStr!= null && encipherStr.length()>0){
            isEncryptionVideo =true;
            hlsKey = encipherStr;
        }

        setVideoPath(url);
    }

    /**
     * Ignored outside a playback state. The stored rate also scales HLS positions in
     * ProgressTimerTask.
     */
    public void setPlayRate(float rate) {
        if((mMediaPlayer != null) && isInPlaybackState()) {
            mMediaPlayer.setPlayRate(rate);
            mfPlayRate = rate;
        }
    }
    
    public void setPlayerStateListener(PlayerStateListener listener) {
    	playerStateListener = listener;
    }
    
    public void setVideoPath(String url) {
        setVideoURI(Uri.parse(url));
    }

    private void setVideoURI(Uri uri) {
        setVideoURI(uri, null);
    }

    /**
     * Any pending seek from a previous source is cleared before the new player is opened.
     */
    private void setVideoURI(Uri uri, Map<String, String> headers) {
        mMainUri = uri;
        mHeaders = headers;
        mSeekWhenPrepared = 0;
        openVideo();
    }

    /**
     * The same value is used for both channels. openVideo passes the stream's maximum volume index
     * here.
     */
    public void setVolume(float volume) {
        setVolume(volume, volume);
    }
    
    public void setVolume(float leftVolume, float rightVolume) {
        if (mMediaPlayer == null) return;
        mMediaPlayer.setVolume(leftVolume,rightVolume);
    }

    /**
     * Asks for playback. It opens the stream once per player, using mbOpenStream, and starts the
     * player. A stream already prepared by openVideo is not reopened, and the actual PLAYING state
     * arrives later from the render-start info.
     */
    public void start() {
        if (mMediaPlayer == null || mCurrentState == STATE_PLAYING) {
            return;
        }

        mTargetState = STATE_PLAYING;
        if (!mbOpenStream) {
            onPlayStateChanged(STATE_PREPARING);
            mMediaPlayer.openStream();
            ZGUtil.Log(1, TAG,"openStream");
            mbOpenStream = true;
        }

        mMediaPlayer.start();
        isHLSCompleted = false;
    }
    
    /**
     * Stops and closes the stream but keeps the player object. A later start() reopens the stream
     * because mbOpenStream is cleared here.
     */
    public void stop() {
        if(mMediaPlayer == null) return;
        mMediaPlayer.stop();
        onPlayStateChanged(STATE_IDLE);
        mMediaPlayer.closeStream();
        mbOpenStream = false;
        mbRenderStart = false;
        ZGUtil.Log(1, TAG,"stop");
    }

    /**
     * While enabled, errors, timeouts and failed connects set mSuspendError instead of calling the
     * listener, and play() reports them afterwards as one -1004 error.
     */
    public void suspendToggle(boolean enable) {
        mSuspend = enable;
    }

    public void unRegisterHeadsetReceive(){
        if (mPlayerMode != ZG_ANDROIDMEDIAPLAYER) {
            return;
        }

        //如果没有蓝牙权限返回
        if(!isBlueGrand){
            return;
        }

        if(mContext==null){
            return ;
        }
        mContext.unregisterReceiver(mHeadsetPlugReceiver);
        Log.e("channel1","unregister register");
    }
    /**
     * Needs mContext, so call it after InitPlayer. It clears isBlueGrand only when both BLUETOOTH
     * and MODIFY_AUDIO_SETTINGS are denied; nothing here sets it back to true.
     */
    public void checkBluetoothGrand(){
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH)
                != PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.MODIFY_AUDIO_SETTINGS)
                        != PackageManager.PERMISSION_GRANTED) {

            Log.e("ijkmedia","no bluetooth grand");
            isBlueGrand = false;
        }
        else{
            Log.e("ijkmedia","has bluetooth grand");
        }
    }

    private boolean isHeadsetOn(AudioManager am){
        return isBluetoothHeadsetOn(am) ||
                isLineHeadsetOn(am);
    }

    /**
     * Before API 23, this relies on AudioManager.isWiredHeadsetOn. From API 23, it scans the
     * output devices for wired headphones or a wired headset.
     */
    private boolean isLineHeadsetOn(AudioManager am){
        if(am==null){
            return false ;
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            Log.e("channel1 line","line here");
            return am.isWiredHeadsetOn();
        }

        AudioDeviceInfo[] devices = am.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        for (int i = 0; i < devices.length; i++) {
            AudioDeviceInfo device = devices[i];
            if (device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                Log.e("channel1 line","line");
                return true;
            }
        }

        return false;
    }

    /**
     * Checks the adapter's HEADSET profile first. It then falls back to the SCO or A2DP flags
     * before API 23, or to an output-device scan from API 23.
     */
    private boolean isBluetoothHeadsetOn(AudioManager am) {
        if(am==null){
            return false ;
        }
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null && BluetoothProfile.STATE_CONNECTED == mBluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET)) {
            Log.e("channel1 bluetooth","blue");
            return true;
        }

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            Log.e("channel1 bluetooth","here blue");
            return am.isBluetoothScoOn() || am.isBluetoothA2dpOn();
        }

        AudioDeviceInfo[] devices = am.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        for (int i = 0; i < devices.length; i++) {
            AudioDeviceInfo device = devices[i];
            if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                    || device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                Log.e("channel1 bluetooth","blue");
                return true;
            }
        }

        return false;
    }


    /**
     * Cancels both the Timer and its task. A cancelled Timer cannot be reused, so
     * startProgressTimer always creates a new one.
     */
    private void cancelProgressTimer() {
        if (mTimerUpdate != null) {
            mTimerUpdate.cancel();
        }
        if (mProgressTimerTask != null) {
            mProgressTimerTask.cancel();
        }
    }

    /**
     * Delivers one deferred error per suspend period as -1004, 0, and then clears the flag so it
     * is not repeated.
     */
    private void checkErrorOnSuspend() {
        if(mSuspendError && (playerStateListener != null)) {
            playerStateListener.onError(-1004, 0);
            mSuspendError = false;
        }
    }

    /**
     * Resets the seek flag, the position base and the HLS offset, so a replay after completion
     * starts measuring from zero.
     */
    private void clearOffset() {
        mSeek = false;
        mPrePos = 0L;
        mTimeOffset = 0;
    }
    
    /**
     * Errors are caught as Throwable, so a library load failure is only logged and InitPlayer goes
     * on to openVideo.
     */
    private void loadIJKPlayer() {

        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer_zg.so");
        }
        catch (Throwable e) {
        	ZGUtil.Log(3, "ijkmedia","loadLibraries error");
        }
    }

    /**
     * Reports an event code without storing it in mCurrentState.
     */
    private void onLogPlayStateChanged(int state) {
        if (playerStateListener != null) {
            playerStateListener.onPlayStateChanged(state);
        }
    }

    /**
     * Each state change made through this method is stored first and then reported. Direct
     * assignments elsewhere skip the listener.
     */
    private void onPlayStateChanged(int state) {
        mCurrentState = state;
        
        if (playerStateListener != null) {
            playerStateListener.onPlayStateChanged(state);
        }
    }
    
    /**
     * open play
     */
    private void openVideo() {
        // Builds a new player for mMainUri. It releases any existing one, resets the flags,
        // requests audio focus the first time, attaches every listener, sets the data source and,
        // for the ijk player, starts preparation. Any failure leaves the state at ERROR and
        // reports error 1 unless suspended.
        if (mMainUri == null) {
            return;
        }
        
        release();

        mCurrentState = STATE_IDLE;
        mTargetState = STATE_IDLE;
        mSuspendError = false;
        mbOpenStream = false;
        mbRenderStart = false;

        // The AudioManager and audio focus are acquired once and kept until destroyPlayer. A
        // missing context ends the open in the ERROR state.
        if (mAudioManager == null) {
        	if (mContext == null) {
        		onPlayStateChanged(STATE_ERROR);
				return;
			}
        	
		    mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		    mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		}
        
        try {
            synchronized (playerLock) {
                boolean isNeedMediaPlayer = false;
                if (mMediaPlayer == null) {// just re-use mMediaPlayer
                    if (usingAndroidPlayer) {
                        mMediaPlayer = new AndroidMediaPlayer();
                    } else {
                        if (mMainUri != null) {
                            IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();
                            setMediaOption(ijkMediaPlayer);
                            mMediaPlayer = ijkMediaPlayer;
                            isNeedMediaPlayer = true;
                        }
                    }
                    if (enableBackgroundPlay) {
                        mMediaPlayer = new TextureMediaPlayer(mMediaPlayer);
                    }
                }

                mMediaPlayer.setOnPreparedListener(mPreparedListener);
                mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
                mMediaPlayer.setOnErrorListener(mErrorListener);
                mMediaPlayer.setOnInfoListener(mInfoListener);
                mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
                mMediaPlayer.setOnCompletionListener(mCompletionListener);
                mMediaPlayer.setOnSeekCompleteListener(mSeekCompleteListener);

                // Sets the data source only when a player was just created or already holds a
                // native instance. Otherwise error 1 is reported to the listener.
                if (usingAndroidPlayer || isNeedMediaPlayer || mMediaPlayer.getNativeMediaPlayer() != 0) {
                    if (Build.VERSION.SDK_INT > 14) {
                        if (mContext == null) {
                            onPlayStateChanged(STATE_ERROR);
                            return;
                        }
                        mMediaPlayer.setDataSource(mContext, mMainUri, mHeaders);
                    } else {
                        mMediaPlayer.setDataSource(mMainUri.toString());
                    }

                    // The progress timer starts before preparation completes, but it reports
                    // nothing until the state is PLAYING.
                    if ((mPlayerMode == ZGMediaPlayer.ZG_ANDROIDMEDIAPLAYER) ||
                            (mPlayerMode == 0)) {
                        startProgressTimer();
                    }

                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                    // Passes the music stream's maximum volume index as the player volume.
                    setVolume(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                    if (!usingAndroidPlayer) {
                        if (mMediaPlayer != null) {
                            mMediaPlayer.prepareAsync();
                            onPlayStateChanged(STATE_PREPARING);
                            mbOpenStream = true;

                        } else {
                            playerStateListener.onError(1, 0);
                        }
                    }
                } else {
                    playerStateListener.onError(1, 0);
                }
            }
        } catch (IOException ex) {
            ZGUtil.Log(2, TAG, "Unable to open content: " + mMainUri);
            onPlayStateChanged(STATE_ERROR);
            if ((!mSuspend) && (playerStateListener != null)) {
                playerStateListener.onError(1, 0);
            }
        } catch (Exception ex) {
            ZGUtil.Log(2, TAG, "Unable to open content: " + mMainUri);
            onPlayStateChanged(STATE_ERROR);
            if ((!mSuspend) && (playerStateListener != null)) {
                playerStateListener.onError(1, 0);
            }
        }
    }

    /**
     * Runs when a timeout message fires. It stops the player if it is playing, reports onTimeout,
     * or marks mSuspendError while suspended, and then moves to ERROR. Setting mErrorTime makes
     * the error listener ignore errors that follow within a second.
     */
    private void playerTimeout() {
        if (mCurrentState != STATE_ERROR) {
            if (isPlaying()) {
                stop();
            }

            if((!mSuspend) && (null != playerStateListener)) {
                playerStateListener.onTimeout();
                mErrorTime = System.currentTimeMillis();
            } else {
                mSuspendError = true;
            }
            onPlayStateChanged(STATE_ERROR);
        }
    }

    /**
     * Applies the ijk options for the current mode and flags. It must run before the data source
     * and prepareAsync, so openVideo, restart and resetVideoUrl call it on every (re)open.
     */
    private void setMediaOption(IjkMediaPlayer ijkp) {
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);

        // Whiteboard data arriving from the native player is forwarded to the listener; returning
        // false leaves other native invokes unhandled.
        ijkp.setOnNativeInvokeListener(new IjkMediaPlayer.OnNativeInvokeListener() {

            @Override
            public boolean onNativeInvoke(int what, Bundle args) {
                return false;
            }

            // native callback delivering whiteboard data
            @Override
            public boolean onInternalWhiteboardData(byte[] bytes, int offset) {
                if(playerStateListener != null) {
                    playerStateListener.onWhiteboardData(bytes, offset);
                }
                return false;
            }
        });

        if(usingMediaCodec){
            ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
            if(usingMediaCodecAutoRotate) {
                ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
            } else {
                ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 0);
            }
        } else {
            ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
        }
        
        if(usingOpenSLES){
            ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 1);
        } else {
            ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
        }
        
        if (TextUtils.isEmpty(pixelFormat)) {
            ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        } else {
            ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", pixelFormat);
        }

        // The player does not start itself after preparing. onPrepared decides through
        // mTargetState.
        ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        
        ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);
        if ((mPlayerMode == ZG_ANDROIDMEDIAPLAYER)) {
            ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 5000000);
        }

        ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
        ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 8);
        ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1);

        ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);

        ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);

        ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", "SamplePlayerAndroid.1.0");
        long max_cache_duration = 0;
        int infbuf = 0;
        // Non-RTMP modes get soundtouch, the optional decryption key and a protocol whitelist,
        // with no cache limit. RTMP gets larger probing, a longer timeout, a 5000 cache duration
        // and infbuf on. Mode 3 only changes the cache values, and any other mode keeps 0 and 0.
        switch (mPlayerMode) {
            case 0:
            case ZGMediaPlayer.ZG_ANDROIDMEDIAPLAYER: {
                ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1);
                ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
                if (isEncryptionVideo ){

                    ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "exist_outside_key",1);
                    ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "outside_key",hlsKey);

                }
                ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "protocol_whitelist", "file,http,https,tcp,tls,rtmp,crypto");
                ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "next-high-water-mark-ms", 3000);
                ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect_delay_max",5);

                max_cache_duration = 0;
                infbuf = 0;
                break;
            }
            case ZGMediaPlayer.ZG_IJKDMEDIAPLAYER: {
                ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 1024000);
                ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 1000000);
                ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 30000000);
                ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 0);
                max_cache_duration = 5000;
                infbuf = 1;
                break;
            }
            case 3: {
                max_cache_duration = 1000;
                infbuf = 1;
                break;
            }
        }
        ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "player_mode", mPlayerMode);
        ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", max_cache_duration);
        ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", infbuf);
        ijkp.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,"channel",1);
    }

    /**
     * Progress polling runs only in ZG_ANDROIDMEDIAPLAYER mode or mode 0. Any earlier timer is
     * cancelled first, so two timers never post updates at once.
     */
    private void startProgressTimer() {
        if ((mPlayerMode == ZGMediaPlayer.ZG_ANDROIDMEDIAPLAYER) ||
            (mPlayerMode == 0)) {
            cancelProgressTimer();
            mTimerUpdate = new Timer();
            mProgressTimerTask = new ProgressTimerTask();
            mTimerUpdate.schedule(mProgressTimerTask, 0, TASKTIME);
        }
    }
    
    /**
     * Runs on the Timer thread every 500 ms and posts the real work to mHandler, so listener
     * callbacks and state changes run on the handler's thread.
     */
    private class ProgressTimerTask extends TimerTask {
        public void run() {
			if (mHandler != null) {
				mHandler.post(new Runnable() {
		            public void run() {
		                // Reports only in the PLAYING state and never during a seek. Paused,
		                // buffering and completed states produce no updates.
		                if ((mMediaPlayer != null) && (playerStateListener != null)
		                        && (mCurrentState == STATE_PLAYING)
		                        && (!mSeek) ) {
		                    long position = mMediaPlayer.getCurrentPosition();
		                    long duration = mMediaPlayer.getDuration();

                            // For HLS on the ijk player, a jump of more than 1000 ms since the
                            // last report is mostly removed. For example, position 5000 with
                            // mPrePos 3000 gives a delta of 2000, so the offset is 1500 and the
                            // reported position is 3500.
                            if ((!usingAndroidPlayer) && mbHLS ) {
		                        long deltaTime = position - mPrePos;
		                        if (deltaTime > PLAYTIMEOFFSET) {
		                            mTimeOffset = deltaTime - (PLAYTIMEOFFSET / 2);
		                            position -= mTimeOffset;
		                        }

		                        // Scales the time elapsed since the last report by the play rate.
		                        // For example, mPrePos 3000, position 3500 and rate 2.0 give 3000
		                        // + 500 × 2 = 4000; the conversion to long truncates any fraction.
		                        if (mfPlayRate > 0.0f && mfPlayRate != 1.0f) {
                                    position = Float.valueOf(String.valueOf(
                                            ((position - mPrePos) * mfPlayRate))).longValue() + mPrePos;
                                }
		                    }

    						// The reported position becomes mPrePos, so each next HLS delta and
    						// rate scaling is measured from what the listener last saw.
    						playerStateListener.onTimeUpdate(position, mMediaPlayer.getPlayableDuration(), duration);
    						mPrePos = position;

    						// An unknown duration of 0 or less never triggers completion.
    						if (duration > 0 ) {
                                if (isHLSCompleted ){

                                    // After onCompletion confirmed a real end, one second of slack
                                    // is allowed. For example, with a duration of 60000, a
                                    // position of 59000 gives 59 >= 59 and completes.
                                    if(position / 1000 >=  (duration /1000 -1) || position+DURATIONOFFSET >= duration){
                                        if (mCurrentState != STATE_COMPLETED){
                                            clearOffset();
                                            Log.e(TAG, "TimerTask: Call COMPLETED" +" "+isHLSCompleted);

                                            onPlayStateChanged(STATE_COMPLETED);
                                            isHLSCompleted =false;
                                            playerStateListener.onComplete();
                                        }
                                    }

                                }else{
                                    // Without a completion callback, the position must reach the
                                    // end. For example, with a duration of 60000, a position of
                                    // 59950 passes because 59950 + 100 >= 60000, as does any
                                    // position whose whole seconds reach 60.
                                    if ((position+DURATIONOFFSET >= duration) || ((position/1000) >= (duration/1000))){
                                        if (mCurrentState != STATE_COMPLETED){
                                            clearOffset();
                                            Log.e(TAG, "TimerTask: Call COMPLETED" +" "+isHLSCompleted);
                                            onPlayStateChanged(STATE_COMPLETED);
                                            isHLSCompleted =false;
                                            playerStateListener.onComplete();
                                        }
                                    }
                                }

    						}
		                }
		            }
				});
			}
        }
    }

    /**
     * Receives every notification from this class on the thread that delivers it.
     * onPlayStateChanged carries both the STATE_ values and the event codes 20 to 24. onError
     * receives the player's own codes as well as 1 and -1004 from this class.
     */
    public static interface PlayerStateListener {
        void onPlayStateChanged(int playState);
    	void onPrepared();
    	void onRenderStart();
    	void onBlockStart();
    	void onBlockEnd();
    	void onError(int state, int error);
        void onTimeout();
    	void onComplete();
        void onKeyFrame();
        void onNetBandWidth(long bandwidth);
    	void onTimeUpdate(long timeMilli, long bufTimeMilli, long durationMilli);
    	void onVideoSizeChange(int width, int height, int sar_num, int sar_den);
        void onNotifyCurrentPlayerMode(ZGUtil.CurPlayerMode playerMode);
        void onWhiteboardCameraState(int state);
        void onNotifyPlayerCurrentOpenType(ZGUtil.CurPlayerOpenType openType);
        void onWhiteboardOperationIndex(int curPage);
        void onNotifyScreenState(int mode);
        void onWhiteboardData(byte[] data, int offset);
    }
}
