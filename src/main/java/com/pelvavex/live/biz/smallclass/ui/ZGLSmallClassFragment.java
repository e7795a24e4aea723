package com.pelvavex.live.biz.smallclass.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.pelvavex.live.R;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriberCoupon;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.bean.ZGLRoomStreamBean;
import com.pelvavex.live.bean.ZGLTeacherBean;
import com.pelvavex.live.bean.ZGLTeacherListBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.util.ZGLSmallClassCallManager;
import com.pelvavex.live.view.ZGLSCActionView;
import com.pelvavex.live.view.ZGLSCInputView;
import com.pelvavex.live.view.ZGLSCPPTView;
import com.pelvavex.live.view.ZGLSCTeacherView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 小班课教室（ZGLEnumVideoType.SMALLCLASS）：讲师与课件两个视频窗口，本人的麦克风、摄像头开关，
 * 公聊与私聊（底部 ZGLSCInputView 的菜单：EventBus 100 显示 / 收起聊天，101 输入，116 私聊）。
 * 房间信息由 ZGLLiveActivity 经 EventBus 29 交来；讲师窗口有流（room_stream）时显示老师画面，
 * 否则与课件窗口一样显示房间的状态（未开始、老师暂时离开、已结束）。
 */
public class ZGLSmallClassFragment extends BaseFragment {
    private TextView mTvTitle;
    private ZGLSCTeacherView mTeacherView;
    private ZGLSCPPTView mPptView;
    private ZGLSCActionView mActionView;
    private ZGLSCInputView mScInputView;
    private View mContainerChat;
    private View mContainerPm;
    private View mContainerPmDetail;
    private ZGLSmallClassChatFragment mChatFragment;
    private ZGLSmallClassChatPmFragment mChatPmFragment;

    public static ZGLSmallClassFragment newInstance(Bundle args) {
        ZGLSmallClassFragment fragment = new ZGLSmallClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.zgl_fragment_smallclass;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void init(View view) {
        // 没有 token（登录失败）：提示后退出
        if (getArguments() == null || TextUtils.isEmpty(getArguments().getString("intent_token"))) {
            CommonUtils.showToast(getActivity(), "操作异常，请重试");
            ((ZGLLiveActivity) getActivity()).onBackAction();
            return;
        }
        mTvTitle = view.findViewById(R.id.tv_title);
        mTeacherView = view.findViewById(R.id.view_teacher);
        mPptView = view.findViewById(R.id.view_ppt);
        mActionView = view.findViewById(R.id.view_action);
        mScInputView = view.findViewById(R.id.view_sc_input);
        mContainerChat = view.findViewById(R.id.fl_chat);
        mContainerPm = view.findViewById(R.id.fl_pm);
        mContainerPmDetail = view.findViewById(R.id.fl_pm_detail);

        // 上台与切换摄像头未接入（见 README）
        mActionView.setOnTeacherClickListener(new ZGLSCActionView.OnSmallClassActionClickListener() {
            @Override
            public void onStage(boolean on) {
            }

            @Override
            public void onAudio(boolean isAudioEnable) {
                mActionView.setAudioState(!isAudioEnable);
            }

            @Override
            public void onCamera(boolean isCameraEnable) {
                mActionView.setCameraState(!isCameraEnable);
            }

            @Override
            public void onConvert() {
            }
        });

        mChatFragment = ZGLSmallClassChatFragment.newInstance();
        mChatFragment.setOnChatImplClickListener(() -> {
            showChat(false);
            mScInputView.setMenuChatShow(false);
        });
        mChatPmFragment = ZGLSmallClassChatPmFragment.newInstance();
        mChatPmFragment.setOnChatImplClickListener(() -> {
            mContainerPmDetail.setVisibility(View.GONE);
            mContainerPm.setVisibility(View.VISIBLE);
        });
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_chat, mChatFragment)
                .add(R.id.fl_pm, ZGLChatPmFragment.newInstance())
                .add(R.id.fl_pm_detail, mChatPmFragment)
                .commit();
        mScInputView.setMenuChatShow(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter center) {
        switch (center.getEvenCode()) {
            case 29:
                showRoom((ZGLRoomInfoBean) center.getData());
                break;
            case 100:
                showChat((Boolean) center.getData());
                break;
            case 101:
                showChat(true);
                mScInputView.setMenuChatShow(true);
                mChatFragment.getInputView().getEditText().requestFocus();
                break;
            case 116:
                showChat(false);
                mScInputView.setMenuChatShow(false);
                mContainerPm.setVisibility(View.VISIBLE);
                break;
            case 114:
                mChatPmFragment.setPmBean((ZGLTeacherListBean) center.getData());
                mContainerPm.setVisibility(View.GONE);
                mContainerPmDetail.setVisibility(View.VISIBLE);
                break;
        }
    }

    /** 显示聊天时收起私聊 */
    private void showChat(boolean show) {
        mContainerChat.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            mContainerPm.setVisibility(View.GONE);
            mContainerPmDetail.setVisibility(View.GONE);
        }
    }

    private void showRoom(final ZGLRoomInfoBean info) {
        if (info == null) return;
        mTvTitle.setText(info.room_name);
        // 上报本人设备状态（有权限即为打开）
        mActionView.checkPermission(null);
        ZGLRetrofitManager.getInstance(getActivity()).getTeacherInfo(info.room_num)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLTeacherBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLTeacherBean data) {
                        if (data == null || getView() == null) return;
                        mTeacherView.setName(data.nickname);
                        getStream(info, data.uuid);
                    }
                });
    }

    /** 讲师有流时订阅其画面，否则两个窗口都显示房间的状态 */
    private void getStream(final ZGLRoomInfoBean info, final String teacherUuid) {
        ZGLRetrofitManager.getInstance(getActivity()).getRoomStream(info.room_num)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLRoomStreamBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLRoomStreamBean data) {
                        if (getView() == null) return;
                        ZGLEnumCoverState state = roomState(info);
                        if (data != null && data.hasStream()) {
                            mTeacherView.getCallView().getCoverView().showStateCover(false, null, 1);
                            ZGLSmallClassCallManager.getInstance(getActivity())
                                    .subscribe(teacherUuid, mTeacherView.getCallView().addSurfaceRenderView());
                        } else {
                            mTeacherView.getCallView().getCoverView().showStateCover(true, state, 1);
                        }
                        mPptView.getCallView().getCoverView().showStateCover(true, state, 2);
                    }
                });
    }

    /** 开课前为未开始，下课后为已结束，其间为老师暂时离开 */
    private static ZGLEnumCoverState roomState(ZGLRoomInfoBean info) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date now = new Date();
        try {
            if (now.before(format.parse(info.start_time))) return ZGLEnumCoverState.BEFORE;
            if (now.after(format.parse(info.end_time))) return ZGLEnumCoverState.OVER_LIVE;
        } catch (Exception e) {
            // 时间不全时按老师暂时离开
        }
        return ZGLEnumCoverState.NOSTREAM;
    }

    @Override
    public boolean onBackPressed() {
        return mChatFragment != null && mChatFragment.getChatImplFragment() != null && mChatFragment.onBackPressed();
    }
}
