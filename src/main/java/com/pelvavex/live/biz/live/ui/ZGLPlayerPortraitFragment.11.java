package com.pelvavex.live.biz.live.ui;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.jyall.base.adapter.BaseVPAdapter;
import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.ValidateUtils;
import com.jyall.base.util.WeakHandler;
import com.pelvavex.live.R;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriber;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLMqttCallInfoBean;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLSCCallStateBean;
import com.pelvavex.live.bean.ZGLTeacherBean;
import com.pelvavex.live.bean.ZGLUserBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.chat.ui.ZGLLiveChatFragment;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.biz.smallclass.ui.ZGLChatPmFragment;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLBCInputBar;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLNoScrollViewPager;
import com.pelvavex.live.view.ZGLPlayerCoverMiniView;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLWbTitleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {

    private static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();

    WeakHandler.HandlerHolder mHandler = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);

    private PictureInPictureParams.Builder inPictureParams;
    private boolean isPlaying;

    private ZGLPlayerCoverMiniView mCoverMiniView;
    ZGLPlayerCoverView mCoverView;
    ZGLPlayerLandView mPlayerLandView;

    private boolean mHasStream;
    private boolean mIsPlayerRender;

    public String mIntentPwd;
    public String mIntentUid;
    public String mRoomTitle;

    //聊天室消息
    private MsgView mTipViewChat;

    private ZGLBCInputBar mInputBar;

    private ZGLLiveChatFragment mLiveChatFragment;

    private ZGLLivePresenterImpl mLivePresenter;

    // 房间权限
    private boolean mIsPublicOn;

    // 直播还是回放
    private ZGLEnumVideoType mLiveType;

    // 获取的播放地址
    private String mVideoUrl;
    private int mUrlIsException = 0;

    private String mVideoOriUrl;
    private String mUrlCloud;

    // 视频key
    private String mVideoKey;
    private String mUnencryptKey;

    private String mUnencryptedM3u8Path;
    private String mRandomKey;

    private ZGLFloatView mFloatView;

    private ZGLPlaybackBean mPlayBackBean;

    private boolean mIsLiveOver;

    SlidingTabLayout mTabLayout;
    String[] mTabTitles ;

    public ZGLNoScrollViewPager mViewPager;
    public BaseVPAdapter mVpAdapter;
    private int mCurViewPagerItem = 0;
    boolean isShouldShow = true;

    private BroadcastReceiver mReceiver;
    private ZGLWbTitleView mWbTitleRightView;

    private CountDownLatch mCountDownLatchLiveWb = new CountDownLatch(1);


    private static class ToPlayThread extends Thread {
        WeakReference<ZGLPlayerPortraitFragment> mThreadActivityRef;

        public ToPlayThread(ZGLPlayerPortraitFragment livePlayerActivity) {
            mThreadActivityRef = new WeakReference<>(livePlayerActivity);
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

    private void configPipReceiver(boolean isRegister) {
        if (isRegister) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null) {
                        return;
                    }

                    final String action = intent.getAction();
                    switch (action) {
                        case "pip_stop_control":
                            mCoverMiniView.getIvPipPlay().callOnClick();
                            isPlaying = !isPlaying;
                            break;
                    }

                    // 系统版本>=8.0 && 支持pip模式
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                            getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                        mFloatView.getCoverView().showInfoCover(true);
                        enterPipModeWithActions(isPlaying);
                    }
                }
            };
            getActivity().registerReceiver(mReceiver, new IntentFilter("pip_stop_control"));
        } else {
            getActivity().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }


    // 传递播放状态过来 更新播放icon
    private void enterPipModeWithActions(boolean isPlaying) {
        if (inPictureParams == null) {
            inPictureParams = new PictureInPictureParams.Builder();
        }

        final List<RemoteAction> pipActions = new ArrayList<>();

        // 直播时不需要pip按钮
        if (mLiveType == ZGLEnumVideoType.PLAYBACK || mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
            final Intent intent = new Intent("pip_stop_control");
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, 0);

            Icon icon = isPlaying ? Icon.createWithResource(getActivity(), R.mipmap.zgl_ic_video_pip_stop) :
                    Icon.createWithResource(getActivity(), R.mipmap.zgl_ic_video_pip_play);
            final RemoteAction action = new RemoteAction(icon, "画中画", "暂停/播放", pendingIntent);
            pipActions.add(action);
        }

        inPictureParams.setActions(pipActions);
        getActivity().setPictureInPictureParams(inPictureParams.build());

        if (!getActivity().enterPictureInPictureMode(inPictureParams.build())) {
            showEnterPictureDeniedDialog();
        }
    }


    private void initTab() {


        // viewpager
        List<Fragment> mFragList = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putBoolean("input_bar", true);
        mFragList.add(mLiveChatFragment = ZGLLiveChatFragment.newInstance(bundle));
        mFragList.add(ZGLChatPmFragment.newInstance());
        mVpAdapter = new BaseVPAdapter(getChildFragmentManager(), mFragList);

        mViewPager.setOffscreenPageLimit(mFragList.size());
        mViewPager.setAdapter(mVpAdapter);

        mTabLayout.setTabPadding(15);
        mTabLayout.setIndicatorCornerRadius(3);
        mTabLayout.setIndicatorWidth(15);

        mTabLayout.setTextUnselectColor(getResources().getColor(R.color.color_666666));
        mTabLayout.setUnderlineColor(ZGLConstants.THEME.tabSelectedColor);
        mTabLayout.setTextSelectColor(ZGLConstants.THEME.tabSelectedColor);
        mTabLayout.setIndicatorColor(ZGLConstants.THEME.tabSelectedColor);
        mTabLayout.setTextsize(16);
        mTabLayout.setViewPager(mViewPager, mTabTitles);

        mTipViewChat = mTabLayout.getMsgView(0);
        mTipViewChat.setBackgroundColor(ZGLConstants.THEME.tabSelectedColor);
        mTipViewChat.setStrokeWidth(0);
        mTipViewChat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        MsgView tipViewChatPm = mTabLayout.getMsgView(1);
        tipViewChatPm.setBackgroundColor(ZGLConstants.THEME.tabSelectedColor);
        tipViewChatPm.setStrokeWidth(0);
        tipViewChatPm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        MsgView tipViewCall = mTabLayout.getMsgView(2);
        tipViewCall.setBackgroundColor(ZGLConstants.THEME.tabSelectedColor);
        tipViewCall.setStrokeWidth(0);
        tipViewCall.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                mCurViewPagerItem = i;
                try {
                    isShouldShow = !(i == mVpAdapter.getCount() - 3);
                    if (i == 0) {
                        //群聊tab
                        hideTipViewChat();

                    } else if (i == 1) {
                        //私聊tab
                        hideTipViewChatPm();
                    }

                    // 切换时关闭表情栏
                    hidePanelAndKeyboard();
                    if (mLiveType == ZGLEnumVideoType.LIVE) {
                        mInputBar.refreshInputViewState(i, mVpAdapter.getCount(), mIsPublicOn);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 等待白板就绪后初始化播放器
     */
    private void toPlayLive() {
        ZGLLogUtils.e(TAG, "toPlayLive");
        try {
            mCountDownLatchLiveWb.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                initPlayer(null);
                dismissLoading();
                mUrlIsException = 0;
            }
        });
    }

    // 收到mUrlCloud, 启动播放
    @Override
    public void showVideoUrl(String videoOriUrl, String videoUrl, String urlCloud) {
        //一些地址
        mVideoOriUrl = videoOriUrl;
        mVideoUrl = videoUrl;
        mUrlCloud = urlCloud;
        showLoading();


        ToPlayThread toPlayThread = new ToPlayThread(this);
        toPlayThread.start();
    }

    @Override
    public void showStreamYes() {
        mHasStream = true;
        mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
        ZGLRetrofitManager.getInstance(getActivity())
                .getTeacherInfo(ZGLConstants.sCurRoomNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLTeacherBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLTeacherBean data) {
                        if (data == null) {
                            return;
                        }
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        ZGLMqttManager.getInstance(getActivity()).setTeacherId(data.uuid);
                    }
                });

        if (ZGLEnumVideoType.LIVE == mLiveType) {
            ZGLRetrofitManager.getInstance(getActivity()).getHandsGoing()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ZGLProgressSubscriber<ZGLSCCallStateBean>(getActivity()) {
                        @Override
                        public boolean onError(int code, String msg) {
                            return true;
                        }

                        @Override
                        public void onResponse(ZGLSCCallStateBean data) {
                            if (data == null) {
                                return;
                            }
                            int state = data.active ? 1 : 0;
                            ZGLMqttCallInfoBean mqttCallInfoBean;
                            if (data.active) {
                                mqttCallInfoBean = new ZGLMqttCallInfoBean(state, data.handing.student_uuid, data.handing.student_nickname);
                            } else {
                                mqttCallInfoBean = new ZGLMqttCallInfoBean(state);
                            }
                            exeCallStatus(mqttCallInfoBean);
                        }
                    });
        }
    }

    // 无流处理
    @Override
    public void showStreamNo() {
        mHasStream = false;

        mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
        // 显示无流封面
        if (!mIsLiveOver) {

            mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            if (mFloatView != null) {
                mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            }

        } else {
            mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            if (mFloatView != null) {
                mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            }

        }

        mIsPlayerRender = true;
        mCoverView.setPlayerRendered();
        mPlayerLandView.getCoverView().setPlayerRendered();
    }

    /**
     * 获取到回放视频信息回调, 加密的还是没加密的
     */
    @Override
    public void showPlaybackInfo(ZGLPlaybackBean playbackBean) {
        if (null == playbackBean) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                CommonUtils.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1114)");
                ((ZGLLiveActivity) getActivity()).onBackAction();
            }
            return;
        }

        ZGLUserInfoHelper.getInstance().setUserInfo(getActivity(), new ZGLUserBean(playbackBean.token, mIntentUid, mIntentPwd));

        // 房间号
        ZGLConstants.sCurRoomNum = playbackBean.room_num;
        //顶部标题布局
        mRoomTitle = playbackBean.room_name;
        mWbTitleRightView.setRoomName(mRoomTitle);
        mPlayerLandView.setRoomTitle(mRoomTitle);

        this.mPlayBackBean = playbackBean;

        String strEncryptedKey = playbackBean.vod_key;
        if (!ValidateUtils.isEmpty(strEncryptedKey)) {
            mVideoKey = ZGLUtils.unencrypt(strEncryptedKey, mRandomKey);
            if (ValidateUtils.isEmpty(mVideoKey)) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    CommonUtils.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1109)");
                    ((ZGLLiveActivity) getActivity()).onBackAction();
                }
                return;
            }

            mUnencryptedM3u8Path = mPlayBackBean.getServerUrl();
            exePlayback();
        } else {
            //如果key为空处理加密outputstream

            File dir = ZGLUtils.getPlaybackOnlineDirFile(getActivity());
            if (dir == null) {
                return;
            }
            String zoeDir = dir + "/" + mIntentPwd + "/";
            File dirDir = new File(zoeDir);
            if (!dirDir.exists()) {
                dirDir.mkdirs();
            }
            String filePath = zoeDir + "index.m3u8";
            File indexM3u8File = new File(filePath);

            mUnencryptedM3u8Path = zoeDir + "local.m3u8";
            File unencryptedM3u8File = new File(mUnencryptedM3u8Path);

            mUnencryptKey = String.format("%s.~%s,.%s,().", ZGLUtils.curYear(), ZGLUtils.curMonth(), ZGLUtils.curDay());

            if (unencryptedM3u8File.exists() && unencryptedM3u8File.length() > 0) {
                ZGLLogUtils.eas(TAG, "local.m3u8已存在，直接使用");
                exePlayback();
            } else {

                ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(playbackBean.getServerUrl())
                        .enqueue(new Callback<okhttp3.ResponseBody>() {
                            @Override
                            public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                                if (response != null && response.code() == 200) {
                                    boolean writtenToDisk = ZGLUtils.writeResponseBodyToDisk(indexM3u8File, response.body());
                                    if (writtenToDisk) {
                                        ZGLLogUtils.eas(TAG, "index.m3u8 保存成功");

                                        //开始 解密
                                        boolean processRet = processBody(indexM3u8File);
                                        ZGLLogUtils.eas(TAG, "processBody " + (processRet ? "成功" : "失败"));
                                        if (processRet) {
                                            exePlayback();
                                        } else {
                                            if (getActivity() != null && !getActivity().isFinishing()) {
                                                CommonUtils.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1110)");
                                                ((ZGLLiveActivity) getActivity()).onBackAction();
                                            }
                                        }

                                    } else {
                                        ZGLLogUtils.eas(TAG, "index.m3u8 保存失败");
                                        if (getActivity() != null && !getActivity().isFinishing()) {
                                            CommonUtils.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1111)");
                                            ((ZGLLiveActivity) getActivity()).onBackAction();
                                        }
                                    }
                                } else {
                                    //请求视频信息失败
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        CommonUtils.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1113)");
                                        ((ZGLLiveActivity) getActivity()).onBackAction();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    CommonUtils.showToast(getActivity(), getActivity().getString(R.string.zgl_videokey_error) + "(1112)");
                                    ((ZGLLiveActivity) getActivity()).onBackAction();
                                }
                            }
                        });
            }

        }

    }

    private boolean processBody(File srcFile) {
        File destFile = null;
        FileOutputStream outputStream = null;
        OutputStreamWriter writer = null;
        BufferedReader br = null;
        try {
            destFile = new File(srcFile.getParentFile(), "local.m3u8");
            if (destFile.exists()) {
                destFile.delete();
            }
            destFile.createNewFile(); //创建文件完成

            outputStream = new FileOutputStream(destFile);
            writer = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);


            br = new BufferedReader(new FileReader(srcFile));//构造一个BufferedReader类来读取文件
            String temp = "";
            String srcContent = "";
            while ((temp = br.readLine()) != null) {
                srcContent += temp;
            }

            String destContent = ZGLUtils.unencrypt(srcContent, mUnencryptKey);
            if (ValidateUtils.isEmpty(destContent)) {
                ZGLLogUtils.eas(TAG, "processBody destContent null");
                return false;
            }

            writer.write(destContent);
            writer.flush();
        } catch (Throwable e) {
            ZGLLogUtils.eas(TAG, "Exception " + e.toString());
            return false;
        } finally {
            try {
                if (writer != null)
                    writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (br != null)
                    br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
