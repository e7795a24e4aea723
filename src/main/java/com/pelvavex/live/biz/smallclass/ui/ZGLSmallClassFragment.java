/*
 * Drives the small-class classroom. init checks the token, binds views, wires the full-screen and
 * action callbacks and adds the four child panels; everything after that starts from EventBus
 * events. Room info (event 29) starts two chains: teacher info, then the stream check and covers;
 * and mic permission, then room mode, then the stage and waiting lists. Student tiles are kept in
 * a map keyed by uuid and are created, updated or removed by showMember, which also publishes the
 * user's own camera or subscribes to other members. Only one window can be full screen at a time;
 * its original parent, index and layout params are kept so it can return to the same place.
 */
package com.pelvavex.live.biz.smallclass.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.pelvavex.live.R;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriberCoupon;
import com.pelvavex.live.bean.ZGLAllowMicBean;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLPageBean;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.bean.ZGLRoomStreamBean;
import com.pelvavex.live.bean.ZGLScModeHttpBean;
import com.pelvavex.live.bean.ZGLScStateHttpBean;
import com.pelvavex.live.bean.ZGLSmallClassMemberBean;
import com.pelvavex.live.bean.ZGLTeacherBean;
import com.pelvavex.live.bean.ZGLTeacherListBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.file.ui.ZGLLiveFileFragment;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLSmallClassCallManager;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.live.view.ZGLSCActionView;
import com.pelvavex.live.view.ZGLSCCallView;
import com.pelvavex.live.view.ZGLSCInputView;
import com.pelvavex.live.view.ZGLSCPPTView;
import com.pelvavex.live.view.ZGLSCTeacherView;
import com.pelvavex.live.view.ZGLScModeLeadCallView;
import com.pelvavex.live.view.ZGLScModeLeadlessCallView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 小班课教室（ZGLEnumVideoType.SMALLCLASS）：讲师与课件两个视频窗口，本人的麦克风、摄像头开关，
 * 公聊与私聊（底部 ZGLSCInputView 的菜单：EventBus 100 显示 / 收起聊天，101 输入，116 私聊，
 * 103 讲义，102 成员）。房间信息由 ZGLLiveActivity 经 EventBus 29 交来；讲师窗口有流（room_stream）时
 * 显示老师画面，否则与课件窗口一样显示房间的状态（未开始、老师暂时离开、已结束）。
 * 台上学员的窗口按房间模式（get_room_mode）：有主讲为 ZGLScModeLeadCallView，无主讲为编号座位
 * ZGLScModeLeadlessCallView（等待中的也占座）。上台经 check_stu 申请，老师的答复经房间 MQTT（EventBus 117）。
 * 双击窗口或全屏按钮把该窗口铺满教室，再来一次复原。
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
    private LinearLayout mContainerStudents;
    private FrameLayout mContainerFull;
    private View mContainerFile;
    private ListView mLvMember;
    /**
     * True unless getScMode answers mode 2; decides which tile type new students get and whether
     * waiting members get a seat.
     */
    private boolean mIsLead = true;
    /**
     * At most one tile per member uuid: a tile is added only when none exists, reused on later
     * updates and removed when the member goes down.
     */
    private final Map<String, View> mStudentTiles = new HashMap<>();
    /**
     * State of the single full-screen window: the view, where it came from (parent, child index,
     * layout params) and the reset to run; mFullTile is null when nothing is full screen.
     */
    private View mFullTile;
    private ViewGroup mFullParent;
    private int mFullIndex;
    private ViewGroup.LayoutParams mFullParams;
    private Runnable mFullReset;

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
            // Stops before any view is bound or child fragment added.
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
        mContainerStudents = view.findViewById(R.id.ll_students);
        mContainerFull = view.findViewById(R.id.fl_full);
        mContainerFile = view.findViewById(R.id.fl_file);
        mLvMember = view.findViewById(R.id.lv_member);
        // The teacher and courseware windows share the full-screen logic; each passes its own
        // resetState, which full runs after every move.
        mTeacherView.setListener(fullListener(mTeacherView, mTeacherView::resetState));
        mPptView.setListener(fullListener(mPptView, mPptView::resetState));

        mActionView.setOnTeacherClickListener(new ZGLSCActionView.OnSmallClassActionClickListener() {
            @Override
            public void onStage(boolean on) {
                // When on is true the user leaves the stage at once with stageOff and state 2
                // applied locally; otherwise a stage request is sent and the teacher decides.
                if (on) {
                    ZGLSmallClassCallManager.getInstance(getActivity()).stageOff();
                    showMember(self(), 2);
                } else {
                    askStage();
                }
            }

            @Override
            public void onAudio(boolean isAudioEnable) {
                // Only the button is flipped to the opposite of the reported value; no device call
                // is made here.
                mActionView.setAudioState(!isAudioEnable);
            }

            @Override
            public void onCamera(boolean isCameraEnable) {
                // Same as onAudio, for the camera button.
                mActionView.setCameraState(!isCameraEnable);
            }

            @Override
            public void onConvert() {
                ZGLSmallClassCallManager.getInstance(getActivity()).switchCamera();
            }
        });

        mChatFragment = ZGLSmallClassChatFragment.newInstance();
        // Closing the public chat hides its panel and resets the menu's chat state.
        mChatFragment.setOnChatImplClickListener(() -> {
            showChat(false);
            mScInputView.setMenuChatShow(false);
        });
        mChatPmFragment = ZGLSmallClassChatPmFragment.newInstance();
        // Back from a private conversation returns to the teacher list panel.
        mChatPmFragment.setOnChatImplClickListener(() -> {
            mContainerPmDetail.setVisibility(View.GONE);
            mContainerPm.setVisibility(View.VISIBLE);
        });
        // Public chat, teacher list, private conversation and handouts are added in one
        // transaction, each to its own container.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_chat, mChatFragment)
                .add(R.id.fl_pm, ZGLChatPmFragment.newInstance())
                .add(R.id.fl_pm_detail, mChatPmFragment)
                .add(R.id.fl_file, ZGLLiveFileFragment.newInstance())
                .commit();
        // The chat panel starts marked as shown in the menu.
        mScInputView.setMenuChatShow(true);
    }

    /**
     * Every UI command arrives here on the main thread, keyed by event code; unknown codes are
     * ignored. Cases cast getData directly, so each code must carry the type its case expects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter center) {
        switch (center.getEvenCode()) {
            case 29:
                showRoom((ZGLRoomInfoBean) center.getData());
                break;
            case 100:
                // Boolean payload: true shows the chat, false hides it.
                showChat((Boolean) center.getData());
                break;
            case 101:
                showChat(true);
                mScInputView.setMenuChatShow(true);
                // Focus goes to the public chat's own edit text so typing starts there.
                mChatFragment.getInputView().getEditText().requestFocus();
                break;
            case 116:
                showPanel(mContainerPm);
                break;
            case 103:
                showPanel(mContainerFile);
                break;
            case 102:
                showPanel(mLvMember);
                // A fresh empty adapter on each open, so the member list is rebuilt from page 1
                // every time.
                mLvMember.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.zgl_item_sc_member));
                getMembers(1);
                break;
            case 117:
                // The payload is turned into a string and parsed; a null parse result is ignored
                // by the one-argument showMember.
                showMember(ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLSmallClassMemberBean.class));
                break;
            case 114:
                // A null teacher leaves the conversation's title and target unchanged, but the
                // detail panel is still shown.
                mChatPmFragment.setPmBean((ZGLTeacherListBean) center.getData());
                mContainerPm.setVisibility(View.GONE);
                mContainerPmDetail.setVisibility(View.VISIBLE);
                break;
        }
    }

    /** 显示聊天时收起私聊 */
    private void showChat(boolean show) {
        // Hiding the chat leaves the other panels as they are; only showing it closes them.
        mContainerChat.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            mContainerPm.setVisibility(View.GONE);
            mContainerPmDetail.setVisibility(View.GONE);
            mContainerFile.setVisibility(View.GONE);
            mLvMember.setVisibility(View.GONE);
        }
    }

    /** 私聊、讲义、成员：收起聊天与其他面板，显示 panel */
    private void showPanel(View panel) {
        showChat(false);
        mScInputView.setMenuChatShow(false);
        // Exactly one of the four panels ends up visible; a view not in this array would leave all
        // four hidden.
        for (View v : new View[]{mContainerPm, mContainerPmDetail, mContainerFile, mLvMember}) {
            v.setVisibility(v == panel ? View.VISIBLE : View.GONE);
        }
    }

    private void showRoom(final ZGLRoomInfoBean info) {
        // Null room info is ignored.
        if (info == null) return;
        mTvTitle.setText(info.room_name);
        // 上报本人设备状态（有权限即为打开）
        mActionView.checkPermission(null);
        // Teacher info and mic permission are requested independently, so their answers may arrive
        // in either order.
        ZGLRetrofitManager.getInstance(getActivity()).getTeacherInfo(info.room_num)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLTeacherBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLTeacherBean data) {
                        if (data == null || getView() == null) return;
                        mTeacherView.setName(data.nickname);
                        // The stream check needs both the room number and the teacher's uuid, so
                        // it waits for this answer.
                        getStream(info, data.uuid);
                    }
                });
        ZGLRetrofitManager.getInstance(getActivity()).getIsAllowMic()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLAllowMicBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLAllowMicBean data) {
                        if (getView() == null) return;
                        // A null body counts as mic allowed; otherwise only allow_mic 1 allows it.
                        mActionView.setAllowMic(data == null || data.allow_mic == 1);
                        // The user's stage button starts at state 2 (off stage) before the stage
                        // lists can set it otherwise.
                        mActionView.setStageState(2);
                        getStage();
                    }
                });
    }

    /** 模式决定学员窗口，再显示台上的（与无主讲模式下等待中的）学员 */
    private void getStage() {
        ZGLRetrofitManager.getInstance(getActivity()).getScMode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLScModeHttpBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLScModeHttpBean data) {
                        if (getView() == null) return;
                        // A null body or any mode other than 2 keeps the lead layout; mode 2 gives
                        // numbered seats.
                        mIsLead = data == null || data.mode != 2;
                        // mIsLead is set before these lists are requested, so showMember picks the
                        // right tile type for their members.
                        ZGLRetrofitManager.getInstance(getActivity()).getScDoingList()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new StageListSubscriber(1));
                        // Waiting members are fetched only without a lead; in lead mode showMember
                        // would drop state 3 anyway.
                        if (!mIsLead) {
                            ZGLRetrofitManager.getInstance(getActivity()).getScWaitingList()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new StageListSubscriber(3));
                        }
                    }
                });
    }

    /** mic_list（1 台上）/ get_waiting_examiner（3 等待） */
    private class StageListSubscriber extends ZGLProgressSubscriberCoupon<List<ZGLSmallClassMemberBean>> {
        /**
         * State applied to every member in the list, regardless of the state the member itself
         * carries.
         */
        private final int mState;

        StageListSubscriber(int state) {
            super(getActivity());
            mState = state;
        }

        @Override
        public void onResponse(List<ZGLSmallClassMemberBean> data) {
            if (data == null || getView() == null) return;
            for (ZGLSmallClassMemberBean member : data) {
                showMember(member, mState);
            }
        }
    }

    /** 申请上台：服务器记下申请（check_stu），再经呼叫主题告诉老师；老师决定前按钮为上台中 */
    private void askStage() {
        // The user's uuid is sent with the fixed role string; the body is not read, and only a
        // successful answer triggers the apply and the button change.
        ZGLRetrofitManager.getInstance(getActivity()).getScState(self().uuid, "ZgLiveStudent")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLScStateHttpBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLScStateHttpBean data) {
                        if (getView() == null) return;
                        ZGLSmallClassCallManager.getInstance(getActivity()).stageApply();
                        // The button stays at 3 (waiting) until the teacher's answer arrives
                        // through event 117.
                        mActionView.setStageState(3);
                    }
                });
    }

    /**
     * Built anew on each call: uuid from the stored user info, nickname from the intent arguments;
     * used for comparisons and for local state changes.
     */
    private ZGLSmallClassMemberBean self() {
        ZGLSmallClassMemberBean self = new ZGLSmallClassMemberBean();
        self.uuid = ZGLUserInfoHelper.getInstance().getUserInfo(getActivity()).uuid;
        self.nickname = getArguments().getString("intent_nickname");
        return self;
    }

    private void showMember(ZGLSmallClassMemberBean member) {
        // Uses the state the server sent with the member.
        if (member != null) showMember(member, member.state);
    }

    /**
     * 学员的上台状态：1 台上（窗口显示名字与画面，本人的发布出去），2 下台（窗口移除），
     * 3 等待（无主讲模式占一个加载中的座位）。本人的状态同时设置上台按钮。
     */
    private void showMember(ZGLSmallClassMemberBean member, int state) {
        // The user's own entry is recognised by uuid, and the own stage button mirrors every
        // state, even ones that create no tile.
        boolean self = TextUtils.equals(member.uuid, self().uuid);
        if (self) mActionView.setStageState(state);
        View tile = mStudentTiles.get(member.uuid);
        // Going down: the user's own stream is unpublished; a full-screen tile is first returned
        // to the students row so it can be removed there, then its map entry is dropped.
        if (state == 2) {
            if (self) ZGLSmallClassCallManager.getInstance(getActivity()).unpublish();
            if (tile != null) {
                if (tile == mFullTile) full(tile, true, mFullReset);
                mContainerStudents.removeView(tile);
                mStudentTiles.remove(member.uuid);
            }
            return;
        }
        // Only state 1 creates or updates a tile, and state 3 only in leadless mode; for example
        // state 3 with a lead, or any other number, changes nothing beyond the button.
        if (state != 1 && (state != 3 || mIsLead)) return;
        // The tile type is fixed at creation by the current mode; a tile created earlier keeps its
        // type.
        if (tile == null) {
            if (mIsLead) {
                ZGLScModeLeadCallView lead = new ZGLScModeLeadCallView(getActivity());
                lead.setListener(fullListener(lead, lead::resetState));
                tile = lead;
            } else {
                ZGLScModeLeadlessCallView seat = new ZGLScModeLeadlessCallView(getActivity());
                seat.setListener(fullListener(seat, seat::resetState));
                tile = seat;
            }
            // Each tile is 120 dp wide, as tall as the row, and appended at the end.
            mContainerStudents.addView(tile, new LinearLayout.LayoutParams(CommonUtils.dp2px(getActivity(), 120), ViewGroup.LayoutParams.MATCH_PARENT));
            mStudentTiles.put(member.uuid, tile);
        }
        ZGLSCCallView callView;
        if (tile instanceof ZGLScModeLeadCallView) {
            ((ZGLScModeLeadCallView) tile).setName(member.nickname);
            callView = ((ZGLScModeLeadCallView) tile).getCallView();
        } else {
            ZGLScModeLeadlessCallView seat = (ZGLScModeLeadlessCallView) tile;
            // A waiting seat shows the name in its loading state and stops here, with no cover
            // change and no stream.
            if (state == 3) {
                seat.setNameLoading(member.nickname, member.num);
                return;
            }
            // A seat number of 0 or less keeps whatever number the seat already shows.
            if (member.num > 0) seat.setNum(member.num);
            seat.setName(member.nickname);
            callView = seat.getCallView();
        }
        // The cover is hidden before the stream is attached.
        callView.getCoverView().showStateCover(false, null, 3);
        // The user's own tile publishes the local camera; any other tile subscribes to that
        // member's uuid.
        if (self) {
            ZGLSmallClassCallManager.getInstance(getActivity()).publish(callView.addSurfaceRenderView());
        } else {
            ZGLSmallClassCallManager.getInstance(getActivity()).subscribe(member.uuid, callView.addSurfaceRenderView());
        }
    }

    /**
     * Single clicks do nothing; full-screen toggles go to full with this window and its reset.
     */
    private ZGLSCPPTView.OnSmallClassTeacherClickListener fullListener(final View tile, final Runnable resetState) {
        return new ZGLSCPPTView.OnSmallClassTeacherClickListener() {
            @Override
            public void onSingleClick() {
            }

            @Override
            public void onFull(boolean isFullNow) {
                full(tile, isFullNow, resetState);
            }
        };
    }

    /** 全屏：窗口移到铺满教室的 fl_full；退出时回到原来的位置 */
    private void full(View tile, boolean isFullNow, Runnable resetState) {
        // isFullNow false means enter; it is ignored while another window is full, so only one
        // window is ever moved out.
        if (!isFullNow) {
            if (mFullTile != null) return;
            // Parent, index and params are saved before removal so leaving full screen puts the
            // window back in the same slot with the same size.
            mFullParent = (ViewGroup) tile.getParent();
            mFullIndex = mFullParent.indexOfChild(tile);
            mFullParams = tile.getLayoutParams();
            mFullParent.removeView(tile);
            mContainerFull.addView(tile, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mContainerFull.setVisibility(View.VISIBLE);
            mFullTile = tile;
            mFullReset = resetState;
        } else {
            mContainerFull.removeView(tile);
            mContainerFull.setVisibility(View.GONE);
            // The window returns to its saved index with its saved params.
            mFullParent.addView(tile, mFullIndex, mFullParams);
            mFullTile = null;
        }
        // The reset runs after both entering and leaving full screen.
        resetState.run();
    }

    /** 成员（small_users）一页页取，直到取完 */
    private void getMembers(final int page) {
        // Pages of 20; each page's nicknames are appended to the member list's adapter.
        ZGLRetrofitManager.getInstance(getActivity()).getMemberList(page, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLPageBean<ZGLSmallClassMemberBean>>(getActivity()) {
                    @Override
                    public void onResponse(ZGLPageBean<ZGLSmallClassMemberBean> data) {
                        if (data == null || data.list == null || getView() == null) return;
                        @SuppressWarnings("unchecked")
                        ArrayAdapter<String> adapter = (ArrayAdapter<String>) mLvMember.getAdapter();
                        for (ZGLSmallClassMemberBean member : data.list) {
                            adapter.add(member.nickname);
                        }
                        // Stops on an empty page or once the adapter holds total names; for
                        // example total 45 takes pages 1, 2 and 3, reaching counts of 20, 40 and
                        // 45.
                        if (!data.list.isEmpty() && adapter.getCount() < data.total) getMembers(page + 1);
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
                        // The room state is computed when the answer arrives, so it reflects the
                        // time of that answer.
                        ZGLEnumCoverState state = roomState(info);
                        if (data != null && data.hasStream()) {
                            // With a stream the teacher cover is hidden and the teacher's uuid
                            // subscribed; the courseware window shows the room-state cover in
                            // either case.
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
        // Times are read as yyyy-MM-dd HH:mm:ss in the device's time zone; for example, a time
        // before start_time gives BEFORE.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date now = new Date();
        try {
            if (now.before(format.parse(info.start_time))) return ZGLEnumCoverState.BEFORE;
            // Start is checked first, so a start time still in the future wins even if the end
            // time has also passed.
            if (now.after(format.parse(info.end_time))) return ZGLEnumCoverState.OVER_LIVE;
        } catch (Exception e) {
            // 时间不全时按老师暂时离开
        }
        return ZGLEnumCoverState.NOSTREAM;
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only when the chat fragment exists, has its inner chat fragment and
        // handles back itself; otherwise false is returned.
        return mChatFragment != null && mChatFragment.getChatImplFragment() != null && mChatFragment.onBackPressed();
    }
}
