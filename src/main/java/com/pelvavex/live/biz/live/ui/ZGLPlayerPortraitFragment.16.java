package com.pelvavex.live.biz.live.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.bean.ZGLRoomStateBean;
import com.pelvavex.live.bean.ZGLWbPlaybackResBean;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.util.ZGLCallAudioManager;
import com.pelvavex.live.util.ZGLCallbackWithRetry;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {

    private static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();
    private ZGLPlaybackBean mPlayBackBean;
    private List<String> mWbPlaybackFileBeanList = new ArrayList<>();
    private List<String> mWbPlaybackResBeanList = new ArrayList<>();
    /**
     * These collections are appended to here and never cleared, so running a loader a second time
     * adds its entries again.
     */
    private TreeMap<Integer, String> mWbPlaybackFileMap = new TreeMap<>();

    private boolean mCallStatusIsSelf;

    /**
     * 视频类型 回放或者点播
     */
    private ZGLEnumVideoType mLiveType;

    public String mIntentPwd;

    AudioManager mAudioManager;

    final Object focusLock = new Object();

    boolean playbackDelayed = false;
    boolean playbackNowAuthorized = false;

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
        // This return is the only exit that skips processCountDownLatchPlayback. Every other path
        // in this method and its callbacks calls it exactly once, so any new branch must also end
        // in a single call.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        //2、图文回放
        //后台可能没有上传回放文件返回的也是null
        if (null == mPlayBackBean) {
            processCountDownLatchPlayback();
            return;
        }
        // wbx
        final String wbPlay_url = mPlayBackBean.getWbPlay_url();

        if (ValidateUtils.isEmpty(wbPlay_url)) {
            processCountDownLatchPlayback();
            return;
        }
        //已存在本地
        final File wbFile = ZGLUtils.wbPlaybackGetWbxWbrUrlFile(getActivity(), mIntentPwd, wbPlay_url);
        // A zero-length file counts as missing and is fetched again, so an earlier download that
        // wrote nothing does not block later runs.
        if (wbFile != null && wbFile.exists() && wbFile.length() > 0) {
            ZGLLogUtils.eas(TAG, "wbx文件已存在，直接使用");

            try {
                BufferedReader reader = new BufferedReader(new FileReader(wbFile));
                String tempString;
                // 一次读入一行，直到读入null为文件结束
                while ((tempString = reader.readLine()) != null) {
                    ZGLWbPlaybackResBean wbPlaybackResBean = ZGLParseUtils.parseObjectByGson(tempString, ZGLWbPlaybackResBean.class);
                    // Lines that do not parse are skipped. An exception ends the read but keeps
                    // the entries already added.
                    if (null == wbPlaybackResBean) {
                        continue;
                    }
                    //白板回放文件map
                    mWbPlaybackFileMap.put(wbPlaybackResBean.getIdx(), wbPlaybackResBean.getUrl());
                    // The list keeps every parsed line in file order, duplicates included, so it
                    // can hold more entries than the map.
                    mWbPlaybackFileBeanList.add(wbPlaybackResBean.getUrl());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This call comes after parsing, so the map and the list are already filled when it is
            // made.
            processCountDownLatchPlayback();
        } else {
            //处理仅仅网络连接才能执行的指令
            Call<ResponseBody> remote = ZGLRetrofitManager.getInstance(getActivity())
                    .getPlaybackInfoFile(wbPlay_url);
            remote.enqueue(new ZGLCallbackWithRetry<ResponseBody>(remote, 1) {
                @Override
                public void onSuccess(Response<ResponseBody> response) {
                    ZGLLogUtils.eas(TAG, "wbPlaybackDownloadWbx getPlaybackInfoFile onSuccess");
                    // If the body cannot be written, the map and list stay as they were, but
                    // processCountDownLatchPlayback below still runs.
                    if (ZGLUtils.writeResponseBodyToDisk(wbFile, response.body())) {
                        ZGLLogUtils.eas(TAG, "wbPlaybackDownloadWbx write success");

                        try {
                            BufferedReader reader = new BufferedReader(new FileReader(wbFile));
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

        if (ValidateUtils.isEmpty(wbResource_url)) {
            processCountDownLatchPlayback();
            return;
        }

        //已存在本地
        final File resFile = ZGLUtils.wbPlaybackGetWbxWbrUrlFile(getActivity(), mIntentPwd, wbResource_url);
        if (resFile != null && resFile.exists() && resFile.length() > 0) {
            ZGLLogUtils.eas(TAG, "wbr文件已存在，直接使用");
            processCountDownLatchPlayback();
            try {
                BufferedReader reader = new BufferedReader(new FileReader(resFile));
                String tempString;
                // 一次读入一行，直到读入null为文件结束
                while ((tempString = reader.readLine()) != null) {
                    ZGLWbPlaybackResBean wbPlaybackResBean = ZGLParseUtils.parseObjectByGson(tempString, ZGLWbPlaybackResBean.class);
                    if (null == wbPlaybackResBean) {
                        continue;
                    }
                    // Only entries whose canDownload is true are kept. The others are read and
                    // dropped.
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
            remote.enqueue(new ZGLCallbackWithRetry<ResponseBody>(remote, 1) {
                @Override
                public void onSuccess(Response<ResponseBody> response) {
                    ZGLLogUtils.eas(TAG, "wbPlaybackDownloadWbr getPlaybackInfoFile onSuccess");
                    if (ZGLUtils.writeResponseBodyToDisk(resFile, response.body())) {
                        ZGLLogUtils.eas(TAG, "wbPlaybackDownloadWbr write success");

                        try {
                            BufferedReader reader = new BufferedReader(new FileReader(resFile));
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

        if (ValidateUtils.isEmpty(boardFontUrl)) {
            processCountDownLatchPlayback();
            return;
        }
        //已存在本地
        final File fontFile = ZGLUtils.wbGetFontUrlFile(getActivity(), boardFontUrl);
        if (fontFile != null && fontFile.exists() && fontFile.length() > 0) {
            ZGLLogUtils.eas(TAG, "wbGetFontUrlFile " + boardFontUrl + " 本地存在 " + fontFile.getAbsolutePath());
            // The event carries the font's absolute path. It is posted both on a cache hit and
            // after a successful download, each time before the count-down call.
            EventBusCenter<String> eventBusCenter = new EventBusCenter<>(129, fontFile.getAbsolutePath());
            EventBusUtil.sendEvent(eventBusCenter);
            processCountDownLatchPlayback();
        } else {
            // When offline with no cached font, nothing is requested and only the count-down call
            // is made. The wbx and wbr loaders enqueue without this check.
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

    AudioFocusRequest focusRequest;

    AudioAttributes playbackAttributes;

    /**
     * This uses the stream-based requestAudioFocus, the only form available before API 26. It does
     * not set playbackNowAuthorized or playbackDelayed, and it starts playback only on an
     * immediate grant.
     */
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

    /**
     * AudioFocusRequest exists only from API 26, so this path must not run on older devices.
     */
    private void audioListener() {
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        playbackAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build();
        // setAcceptsDelayedFocusGain(true) is what lets the request return
        // AUDIOFOCUS_REQUEST_DELAYED. With setWillPauseWhenDucked(true), the system does not lower
        // the volume itself; the listener receives the duck event instead.
        focusRequest =
                new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(playbackAttributes)
                        .setWillPauseWhenDucked(true)
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(mOnAudioFocusChangeListener)
                        .build();
        request();


    }

    /**
     * This needs mAudioManager and focusRequest, so it may only run after audioListener has built
     * them.
     */
    private void request() {
        int res = mAudioManager.requestAudioFocus(focusRequest);
        ZGLLogUtils.e(TAG, "request res " + res);
        // The focus flags are written under focusLock, and playbackNow is called while the lock is
        // held. Readers of the flags should take the same lock.
        synchronized (focusLock) {
            if (res == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                playbackNowAuthorized = false;
            } else if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                playbackNowAuthorized = true;
                playbackNow();
            } else if (res == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                // Focus is granted later through mOnAudioFocusChangeListener, so playback is not
                // started here.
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

        @Override
        public void onReceive(Context context, Intent intent) {
            // Audio route changes apply only outside playback. In PLAYBACK mode the broadcast is
            // ignored.
            if (mLiveType == ZGLEnumVideoType.PLAYBACK) return;
            if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
                // Intermediate states such as connecting or disconnecting, and a missing extra
                // read as -1, leave the route unchanged.
                if (state == BluetoothAdapter.STATE_CONNECTED) {
                    //蓝牙连接
                    ZGLCallAudioManager.getInstance().changeToBluetooth(getActivity(), mCallStatusIsSelf);
                }
                if (state == BluetoothAdapter.STATE_DISCONNECTED) {
                    //未连接的情况回到扬声器状态
                    ZGLCallAudioManager.getInstance().changeToSpeakerMode(getActivity(), mCallStatusIsSelf);
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                // Acting on STATE_TURNING_OFF as well switches to the speaker before the adapter
                // is fully off.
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

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mLiveType == ZGLEnumVideoType.PLAYBACK) return;
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_HEADSET_PLUG:
                    // The extra is 1 when a headset is plugged in and 0 when it is removed. A
                    // missing extra defaults to 0 and so selects the speaker.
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

    /**
     * The thread holds the fragment only through a weak reference, so a running thread does not
     * keep it from being collected. Once the fragment is gone, run does nothing.
     */
    private static class SaleThread extends Thread {
        WeakReference<ZGLPlayerPortraitFragment> mThreadActivityRef;

        /**
         * 拿到售卖数据
         *
         * @param activity activity
         */
        public SaleThread(ZGLPlayerPortraitFragment activity) {
            mThreadActivityRef = new WeakReference<>((ZGLPlayerPortraitFragment) activity);
        }

        @Override
        public void run() {
            super.run();
            if (mThreadActivityRef == null) {
                return;
            }
            if (mThreadActivityRef.get() != null) {
                mThreadActivityRef.get().getSaleData();
            }
        }
    }

    /**
     * Same weak-reference rule as SaleThread: if the fragment has been collected, toPlayLive is
     * not called.
     */
    private static class ToPlayThread extends Thread {
        WeakReference<ZGLPlayerPortraitFragment> mThreadActivityRef;

        /**
         * 启动播放器
         *
         * @param activity activity
         */
        public ToPlayThread(ZGLPlayerPortraitFragment activity) {
            mThreadActivityRef = new WeakReference<>((ZGLPlayerPortraitFragment) activity);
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
     * Same weak-reference rule as SaleThread: if the fragment has been collected,
     * getPlaybackDataCountDown is not called.
     */
    private static class PlaybackThread extends Thread {
        WeakReference<ZGLPlayerPortraitFragment> mThreadActivityRef;

        public PlaybackThread(ZGLPlayerPortraitFragment activity) {
            mThreadActivityRef = new WeakReference<ZGLPlayerPortraitFragment>(
                    (ZGLPlayerPortraitFragment) activity);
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

}
