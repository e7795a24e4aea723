/*
 * A process-wide singleton that routes call and playback audio through Android's AudioManager.
 * init picks a route from the current device state and calls one of the changeTo methods, passing
 * isChatRoom through. Each changeTo method records its MODE_ constant in currentMode and then sets
 * the speakerphone, the audio mode and Bluetooth SCO. The AudioManager is fetched lazily from the
 * context that init stores. The volume methods use the stored AudioManager without fetching it, so
 * they rely on init or a changeTo call having run first.
 */
package com.pelvavex.live.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

public class ZGLCallAudioManager {
    /**
     * The shared instance, created on the first getInstance call.
     */
    private static ZGLCallAudioManager playerManager;

    private Context mContext;
    private AudioManager audioManager;

    public static final int MODE_SPEAKER = 0;
    public static final int MODE_HEADSET = 1;
    public static final int MODE_BT = 2;
    public static final int MODE_EARPIECE = 3;
    /**
     * The last route picked by a changeTo method, starting as MODE_SPEAKER (0); changeToMusicType
     * leaves it unchanged.
     */
    private int currentMode = 0;

    // 全局音量
    private int mCurVolume = 50;

    public static ZGLCallAudioManager getInstance() {
        if (playerManager == null) {
            synchronized (ZGLCallAudioManager.class) {
                playerManager = new ZGLCallAudioManager();
            }
        }

        return playerManager;
    }

    /**
     * A null activity returns at once, leaving the context, manager and route as they were.
     */
    public void init(Activity mActivity, boolean isChatRoom) {
        if (mActivity == null) {
            return;
        }
        // Keeps the application context rather than the Activity, so this long-lived singleton
        // does not hold the screen alive.
        mContext = mActivity.getApplicationContext();
        if (audioManager == null) {
            audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }
        // The check order sets priority: a wired headset wins over Bluetooth, and Bluetooth wins
        // over the speaker.
        if (audioManager.isWiredHeadsetOn()) {
            changeToHeadsetMode(mActivity,isChatRoom);
        } else if (audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn()) {
            changeToBluetooth(mActivity,isChatRoom);
        }else{
            changeToSpeakerMode(mActivity,isChatRoom);
        }
    }

    /**
     * Reports the last route recorded here, not one queried from the system.
     */
    public int getCurrentMode() {
        return currentMode;
    }

    /**
     * 切换到听筒模式
     */
    public void changeToEarpieceMode(){
        // Only turns the speakerphone off; the audio mode and SCO state stay as they were.
        // currentMode is set first, so it changes even if a later step throws.
        try{
            this.currentMode = MODE_EARPIECE;
            if (audioManager == null) {
                audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            }
            audioManager.setSpeakerphoneOn(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 切换到耳机模式
     */
    public void changeToHeadsetMode(Activity mActivity,boolean isChatRoom){
        try{
            this.currentMode = MODE_HEADSET;
            if (audioManager == null) {
                audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            }
            audioManager.setSpeakerphoneOn(false);// 不开启扬声器
            // For a chat room the communication mode is used for two-way voice; otherwise the
            // normal playback mode is used.
            if (isChatRoom){
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }else{
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 切换到蓝牙耳机模式
     */
    public void changeToBluetooth(Activity mActivity,boolean isChatRoom){
        try{
            this.currentMode = MODE_BT;
            if (audioManager == null) {
                audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            }
            audioManager.setSpeakerphoneOn(false);
            if (isChatRoom){
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }else{
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }

            // SCO is started before being flagged on, so voice travels over the Bluetooth headset
            // link.
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 将声音切换成扬声器模式
     */
    public void changeToSpeakerMode(Activity mActivity,boolean isChatRoom){
        try {
            this.currentMode = MODE_SPEAKER;
            if (audioManager == null) {
                audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            }

            if (audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn()) {
            }
            // Bluetooth SCO is stopped first so the output leaves the headset link before the
            // speaker is chosen.
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);

            // The speakerphone is switched on only in the chat-room case; otherwise only the mode
            // is reset to normal.
            if (isChatRoom){
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager.setSpeakerphoneOn(true);// 通话模式下开启扬声器
            }else{
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }

        }catch (Exception e){
            ZGLLogUtils.eas(ZGLCallAudioManager.class.getSimpleName(),e.toString());
        }
    }

    /**
     * 切换到多媒体模式
     */
    public void changeToMusicType(Activity mActivity){
        // Resets the mode to normal without touching the speakerphone, SCO or currentMode.
        try{
            if (audioManager == null) {
                audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            }
            audioManager.setMode(AudioManager.MODE_NORMAL);
            mActivity.setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);// 音量键控制的流交由系统决定

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Raises the music stream by one system step and shows the volume panel; nothing happens at
     * the maximum.
     */
    public void raiseVolume() {
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (volume < maxVolume) { // 不能超过最大音量
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI);
        }
    }
    public void lowerVolume() {
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (volume > 0) { // 不能低于最小音量
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI);
        }
    }

    // 自定义音量
    public void raiseVolume(Context mContext) {
        setVolume(mContext,true);
    }
    public void lowerVolume(Context mContext) {
        setVolume(mContext,false);
    }
    /**
     * Steps the music volume by one and applies it only inside 0..max. Example with a maximum of
     * 15: raising from 15 gives 16, which is rejected; lowering from 0 gives -1, which is also
     * ignored.
     */
    private void setVolume(Context mContext,boolean isRise){
        //获取音量管理器 AudioManager并设置流
        int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (isRise){
            curVolume++;
        }else{
            curVolume--;
        }
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if(curVolume >=0 && curVolume <= maxVolume){
            // 通过改变系统媒体音量
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume, AudioManager.FLAG_SHOW_UI);
        }
    }
}
