package com.pelvavex.live.biz.live.ui;
import android.content.pm.ActivityInfo;
import android.widget.Toast;
import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.ValidateUtils;
import com.jyall.base.util.WeakHandler;
import com.pelvavex.live.R;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLPlayerBackChatView;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLWbTitleView;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Portrait player page. It loads playback sync data (chat, lobby chat, announcements) into local
 * database files before starting playback, and handles live, answer, announcement and file
 * callbacks.
 */
public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View,
        ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {
    private static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();

    private ZGLEnumVideoType mLiveType;                      //当前转播的类型
    private ZGLPlaybackBean mPlayBackBean;                   //回放列表数据
    private String mVideoUrl;                                //视频地址
    private String mVideoKey;                                //自定义key
    private boolean mIsPlayBackLocal;                        //是否需要本地回放（通过回放下载下来的，需要本地播放）
    private String mUnencryptedM3u8Path;                     //未加密的m3u8文件地址
    private CountDownLatch mCountDownLatchPlayback;          //回放下载数据
    private boolean mIsPlayerRender;                         //是否已渲染
    private boolean mOrientationLandForced = false;          //是否竖屏强制横屏
    private boolean mHasStream;                              //是否有直播或录播流
    private ZGLFloatView mFloatView;                         //悬浮窗口
    private boolean mHasMobilePrompted;                      //是否已经提示过4G网络
    private String mCurQNo;                                  //随堂测序号
    public String mIntentPwd;
    public String mRoomTitle;
    private ZGLPlayerManager mZGLPlayerManager;
    WeakHandler.HandlerHolder mHandler = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);

    ZGLPlayerCoverView mCoverView;
    ZGLPlayerLandView mPlayerLandView;
    ZGLPlayerBackChatView mPlayerBackChatView;

    private ZGLWbTitleView mWbTitleRightView;

    /**
     * Holds the fragment only weakly, so a thread still waiting on the latch does not keep a
     * closed fragment alive. If the fragment is gone when the thread starts, nothing runs.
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
     * In PLAYBACK mode nothing is downloaded while mPlayerBackChatView is null. SC_PLAYBACK forces
     * landscape and fetches only class chat, starting the player when that finishes.
     */
    public void exePlayback() {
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
            mPlayerLandView.getmScChatFragment().setRoomCode(mIntentPwd);
            getChatData(true);
        }
    }

    /**
     * 下载回放数据
     */
    private void getPlaybackData() {
        // Six counts must be released before the waiting thread calls toPlaybackFinally. The chat,
        // lobby chat and announcement downloads below each count down once, whether they succeed
        // or fail. The remaining three must come from the whiteboard and font downloads, or the
        // waiting thread blocks forever.
        mCountDownLatchPlayback = new CountDownLatch(6);
        getChatData(false);
        getChatPublicData();
        getAnnounceData();

        wbPlaybackDownloadWbx();
        wbPlaybackDownloadWbr();
        wbPlaybackDownloadFont();
        // The wait runs on its own thread so the UI thread never blocks on the latch.
        // toPlaybackFinally therefore runs off the UI thread.
        new PlaybackThread(ZGLPlayerPortraitFragment.this).start();
    }

    private void getPlaybackDataCountDown() {
        // If the wait is interrupted, the error is only logged and playback still finishes as if
        // every download had completed.
        try {
            mCountDownLatchPlayback.await();
        } catch (Exception e) {
            e.printStackTrace();
        }

        toPlaybackFinally();
    }

    /**
     * 下载聊天同步数据
     */
    public void getChatData(boolean startPlayer) {
        ZGLLogUtils.eas(TAG, "下载聊天同步数据");
        if (mPlayBackBean == null) {
            return;
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        //保存课程聊天的数据
        final File sqliteFile = ZGLUtils.playbackResFile(getActivity(), mIntentPwd, "chat_sync.db");
        // A non-empty file from an earlier run is reused without downloading again, and it still
        // counts down the latch.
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
                            try {
                                // The file is created before the status is checked, so a failed
                                // request leaves an empty file behind. The length() > 0 test above
                                // treats that empty file as not downloaded, and the next call
                                // retries.
                                sqliteFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Only status 200 counts as success; any other status, including other
                            // 2xx codes, takes the failure path.
                            if (response != null && response.code() == 200) {
                                if (ZGLUtils.writeResponseBodyToDisk(sqliteFile, response.body())) {
                                    //下载成功
                                    ZGLLogUtils.eas(TAG, "聊天同步数据--成功");
                                    actionAfterChatDataSuc(startPlayer, sqliteFile.getAbsolutePath());
                                } else {
                                    //下载失败
                                    ZGLLogUtils.eas(TAG, "聊天同步数据--失败");
                                    // A failed disk write passes the path of the partly written
                                    // file, while an HTTP failure passes null.
                                    actionAfterChatDataFail(sqliteFile.getAbsolutePath(), startPlayer);
                                }
                            } else {
                                //下载失败
                                ZGLLogUtils.eas(TAG, "聊天同步数据--失败");
                                actionAfterChatDataFail(null, startPlayer);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            ZGLLogUtils.eas(TAG, "聊天同步数据--失败");
                            actionAfterChatDataFail(null, startPlayer);
                        }

                        private void actionAfterChatDataFail(String savePath, boolean startPlayer) {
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
                            // Even when chat data fails, playback still starts, so the video plays
                            // without chat sync.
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
        ZGLLogUtils.e(TAG, "processCountDownLatchPlayback ");
        // Null when the single-screen playback path runs before any playback download has created
        // a latch.
        if (mCountDownLatchPlayback != null) {
            mCountDownLatchPlayback.countDown();
        }
    }

    public void getChatPublicData() {
        ZGLLogUtils.eas(TAG, "下载大厅聊天同步数据");
        if (mPlayBackBean == null) {
            return;
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        //保存大厅聊天的数据
        final File sqliteFile = ZGLUtils.playbackResFile(getActivity(), mIntentPwd, "lobby_chat_sync.db");
        // Same caching rule as class chat: only a non-empty file counts as already downloaded.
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

    private void actionAfterChatDataSuc(boolean startPlayer, String savePath) {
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
        if (startPlayer) {
            showPlaybackInfo(mPlayBackBean, true);
        }
    }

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
        ZGLLogUtils.eas(TAG, "下载公告同步数据");
        if (mPlayBackBean == null) {
            return;
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        //保存公告的数据
        final File sqliteFile = ZGLUtils.playbackResFile(getActivity(), mIntentPwd, "announce_sync.db");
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
     * Counts down even without a chat view, so the latch is released on every path.
     */
    private void actionAfterAnnounceDataSuc(String savePath) {
        if (mPlayerBackChatView != null) {
            mPlayerBackChatView.setIsAnnounceLocal(true, savePath);
        }
        processCountDownLatchPlayback();//下载成功
    }

    private void showPlaybackInfo(ZGLPlaybackBean playBackBean, boolean isLocal) {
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
        // mVideoUrl is assigned above before the player is set up; keep that order.
        toInitPlayer(mVideoKey);

        //设置相关模式
        toggleRoomMode(playBackBean.teaching_model);
    }

    private void toInitPlayer(String customKey) {
        if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
            //横屏播放
            toFullScreenByClick();
        }
        // Marks that a stream exists before the player is created.
        mHasStream = true;
        initPlayer(customKey);
    }

    @Override
    public void onRequestError(int errorCode, String msg) {
        // Error 4001 only shows a toast and keeps the user in the room. Every other error ends
        // with leaving the room below.
        if (errorCode == 4001) {
            Toast.makeText(getActivity(), String.format("公告列表接口异常(%s)", msg), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!ValidateUtils.isEmpty(msg)) {
            // Timeout and connection messages are replaced by the generic server error text.
            // "ailed to connect" matches both "Failed" and "failed".
            if (msg.contains("timeout") || msg.contains("ailed to connect")) {
                CommonUtils.showToast(getActivity(), R.string.server_error);
            } else {
                CommonUtils.showToast(getActivity(), msg);
            }
        }
        // Assumes the host activity is a ZGLLiveActivity.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((ZGLLiveActivity) getActivity()).onBackAction();
        }
    }


    @Override
    public void showVideoUrlError() {
        // The error is shown on every cover; the floating window's cover only if that window
        // exists.
        mCoverView.showErrorCover(true, ZGLEnumCoverError.PULL);
        mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
        if (mFloatView != null) {
            mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
        }
    }

    @Override
    public void answerYes(int tag) {
        if (tag == 1) {
            dismissQADialog(false);
        }
    }

    @Override
    public void answerNo(int tag) {
        if (tag == 1) {
            dismissQADialog(true);
        } else if (tag == 2) {
            showQADialog(false, true);
        }
    }

    @Override
    public void answerCurNo(int data) {
        // Stores the question number as text, then shows the dialog after 2000 ms. The handler
        // holds its listener weakly.
        mCurQNo = String.valueOf(data);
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
            // Pauses first, so nothing streams while the mobile-data prompt is shown on the
            // portrait, landscape and floating covers.
            mZGLPlayerManager.onPause();
            ZGLLogUtils.eas(TAG, "2440-mZGLPlayerManager.onPause();");
            mCoverView.showErrorCover(true, ZGLEnumCoverError.MOBILE);
            mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
            if (mFloatView != null) {
                mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
            }
            return;
        }
        mCoverView.showLoading(true, mIsPlayBackLocal);
        mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);

        if (mFloatView != null) {
            mFloatView.getCoverView().showLoading(true, mIsPlayBackLocal);
        }
        mZGLPlayerManager.onResume();

        // Resets the render flag so first-frame detection starts over for this play attempt.
        mIsPlayerRender = false;
        mCoverView.initNetSpeed();
        //直播发送start命令
        if (mLiveType == ZGLEnumVideoType.LIVE) {
            postEventPullStart();
        }
    }

    private void toFullScreenByClick() {
        // The flag is set before toggling, to record that landscape was forced rather than chosen
        // by rotation. SENSOR_LANDSCAPE lets the sensor pick either landscape direction.
        mOrientationLandForced = true;
        toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }
}
