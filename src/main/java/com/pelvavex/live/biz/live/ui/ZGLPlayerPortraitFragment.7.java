package com.pelvavex.live.biz.live.ui;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jyall.base.base.BaseFragment;
import com.jyall.base.permission.PermissionManager;
import com.jyall.base.permission.PermissionProhibitedListener;
import com.jyall.base.permission.RequestPermissionCallback;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.KeyboardUtils;
import com.jyall.base.util.ValidateUtils;
import com.jyall.base.util.WeakHandler;
import com.jyall.dialog.DialogUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriber;
import com.pelvavex.live.bean.ZGLAnnounceBean;
import com.pelvavex.live.bean.ZGLChatTypeLotteryBean;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLEvaluateOrNot;
import com.pelvavex.live.bean.ZGLLikeBean;
import com.pelvavex.live.bean.ZGLLiveFileBean;
import com.pelvavex.live.bean.ZGLLotteryUserBean;
import com.pelvavex.live.bean.ZGLMqttAnnounceBean;
import com.pelvavex.live.bean.ZGLMqttAnswerBean;
import com.pelvavex.live.bean.ZGLMqttCallInfoBean;
import com.pelvavex.live.bean.ZGLMqttChatMulTypeBean;
import com.pelvavex.live.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.bean.ZGLMqttLotteryBean;
import com.pelvavex.live.bean.ZGLMqttOnlineNumBean;
import com.pelvavex.live.bean.ZGLMqttOperationBean;
import com.pelvavex.live.bean.ZGLMqttOutBean;
import com.pelvavex.live.bean.ZGLMqttPusher;
import com.pelvavex.live.bean.ZGLMqttQAddBean;
import com.pelvavex.live.bean.ZGLMqttQOverBean;
import com.pelvavex.live.bean.ZGLMqttSaleSortBean;
import com.pelvavex.live.bean.ZGLMqttSignStartBean;
import com.pelvavex.live.bean.ZGLMqttTransMainBean;
import com.pelvavex.live.bean.ZGLMqttTransSubBean;
import com.pelvavex.live.bean.ZGLOperationBean;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.bean.ZGLSCCallStateBean;
import com.pelvavex.live.bean.ZGLSaleCouponInfoBean;
import com.pelvavex.live.bean.ZGLSaleCouponRecvListIndexBean;
import com.pelvavex.live.bean.ZGLSaleGoodsInfoBean;
import com.pelvavex.live.bean.ZGLSaleGoodsListIndexBean;
import com.pelvavex.live.bean.ZGLSaleOnCouponBean;
import com.pelvavex.live.bean.ZGLSignInBean;
import com.pelvavex.live.bean.ZGLTeacherListBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.answer.ZGLAnswerPresenterImpl;
import com.pelvavex.live.biz.chat.ui.ZGLLiveChatFragment;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.util.ZGLCallManager;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLParseUtils;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLAnnounceNewView;
import com.pelvavex.live.view.ZGLBCInputBar;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLLotteryDialog;
import com.pelvavex.live.view.ZGLNoScrollViewPager;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLPromoteView;
import com.pelvavex.live.view.ZGLQADialogView;
import com.pelvavex.live.view.ZGLSaleAllView;
import com.pelvavex.live.view.ZGLSignInDialog;
import com.pelvavex.live.view.ZGLWbTitleView;
import com.pelvavex.offcnwhiteboard.WhiteBoardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View,
        ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {

    /**
     * Static, so the list is shared by all instances of this fragment and outlives any one of
     * them. Every change below re-sorts it and rebuilds the goods index map.
     */
    public static List<ZGLSaleGoodsListIndexBean> mSaleGoodsLiveList = new ArrayList<>();


    private static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();

    private String mRoomStartTime;
    private ZGLLivePresenterImpl mLivePresenter;
    private ZGLPlayerManager mZGLPlayerManager;
    private ZGLEnumVideoType mLiveType;
    private ZGLLiveChatFragment mLiveChatFragment;
    private Dialog mCallConfirmDialog;

    private boolean mIsPlayerPausedInvalid;
    ZGLSaleAllView mSaleAllView;

    private ZGLAnswerPresenterImpl mAnswerPresenter;
    public ZGLNoScrollViewPager mViewPager;

    /**
     * Messages, including what=2001 from the call flow, are delivered to
     * mOnReceiveMessageListener.
     */
    WeakHandler.HandlerHolder mHandler = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);
    private boolean mHasMobilePrompted;
    private boolean mOnErrorNoOpe;
    public String mRoomTitle;

    private boolean mCallStatusIsOn;
    private boolean mCallStatusIsSelf;
    ZGLPlayerLandView mPlayerLandView;

    private ZGLPlayerCoverView mCallViewCover;
    private boolean mIsHandsUpEnabled;
    private long mFirstInTime;
    private boolean mIsLiveOver;

    private ZGLSignInDialog mSignInDialog;

    private ZGLLotteryDialog mLotteryDialog;

    private ZGLPromoteView mPromoteView;

    private boolean mIsFloating;

    private boolean mHasStream;
    ZGLPlayerCoverView mCoverView;

    private String mCurQNo;
    private ZGLQADialogView mQADialogView;
    private WhiteBoardView mWbView;
    private ZGLWbTitleView mWbTitleRightView;
    boolean isHasNewAnnounce;
    private ZGLAnnounceNewView mAnnounceNewView;
    private ZGLFloatView mFloatView;
    boolean isShouldShow = true;
    private ZGLBCInputBar mInputBar;
    private String mVideoUrl;
    private String mUrlCloud;
    private boolean mIsPlayBackLocal;
    private boolean mIsFullScreen;
    /**
     * Passed with mUrlCloud on every stream-address request.
     */
    private int mUrlIsException = 0;

    /*
     * 供课消息
     * */
    List<ZGLSaleCouponInfoBean> mSaleCouponRemindList = new ArrayList<>();

    // Dispatches event bus messages by event code
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter center) {
        // Runs on the main thread because of ThreadMode.MAIN, so every branch may touch views
        // directly. Some branches return instead of break; nothing follows the switch, so both end
        // handling the same way.
        int eventCode = center.getEvenCode();
        switch (eventCode) {
            case 12:
                // Local playback ignores the network-state events 12, 13 and 14.
                if (mIsPlayBackLocal) {
                    return;
                }
                // A live stream is stopped and its pull ended, while playback types are only
                // paused.
                if (mLiveType == ZGLEnumVideoType.LIVE) {
                    mZGLPlayerManager.onStop();
                    ZGLLogUtils.eas(TAG, "1135-mZGLPlayerManager.onStop();");
                    if (mLiveType == ZGLEnumVideoType.LIVE) {
                        postEventPullStop();
                    }
                } else if (mLiveType == ZGLEnumVideoType.PLAYBACK) {
                    mZGLPlayerManager.onPause();
                } else if (mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
                    mZGLPlayerManager.onPause();
                }

                mCoverView.showErrorCover(true, ZGLEnumCoverError.NET);
                mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.NET);
                if (mFloatView != null) mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.NET);
                // An active call is reset through exeCallStatus with state 0.
                if (mCallStatusIsOn) {
                    exeCallStatus(new ZGLMqttCallInfoBean(0));
                }
                break;
            case 13:
                if (mIsPlayBackLocal) {
                    return;
                }
                // Events 13 and 14 are ignored for the first 5000 ms after mFirstInTime. For
                // example, an event 3000 ms after entry does nothing, and one at 6000 ms is
                // handled.
                if (System.currentTimeMillis() - mFirstInTime > 5000) {
                    // While this user is the one in the call, the player and covers are left
                    // untouched.
                    if (mCallStatusIsOn && mCallStatusIsSelf) {
                        return;
                    }
                    if (mHasStream) {
                        wbCurDetail();
                        // Until mHasMobilePrompted is set, playback stays paused behind the MOBILE
                        // error cover on all player views.
                        if (mHasMobilePrompted) {
                            // Playback is not resumed while the app runs in the background.
                            if (!CommonUtils.isBackgroundRunning(getActivity())) {
                                if (mLiveType == ZGLEnumVideoType.LIVE) {
                                    // Live asks the presenter for a fresh stream address using
                                    // mUrlCloud and mUrlIsException before the pull-start event is
                                    // posted. Other types simply resume.
                                    mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
                                    //拿到地址进行拉流
                                    postEventPullStart();
                                } else {
                                    mZGLPlayerManager.onResume();
                                }
                            }
                        } else {
                            mZGLPlayerManager.onPause();
                            ZGLLogUtils.eas(TAG, "1174-mZGLPlayerManager.onPause();");
                            if (mLiveType == ZGLEnumVideoType.LIVE) {
                                postEventPullStop();
                            }
                            mCoverView.showErrorCover(true, ZGLEnumCoverError.MOBILE);
                            mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
                            if (mFloatView != null) mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.MOBILE);
                        }
                    }

                    // For live rooms, the call state is fetched again from the server and applied
                    // through exeCallStatus, to match the server after reconnecting.
                    if (ZGLEnumVideoType.LIVE == mLiveType) {
                        ZGLRetrofitManager.getInstance(getActivity()).getHandsGoing()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new ZGLProgressSubscriber<ZGLSCCallStateBean>(getActivity()) {
                                    @Override
                                    public void onResponse(ZGLSCCallStateBean scHandsBean) {
                                        if (scHandsBean == null) return;
                                        // The inner "active ? 1 : 0" is fixed by the outer test:
                                        // the first branch always passes 1 with the student's uuid
                                        // and nickname, and the second always passes 0. handing is
                                        // only read when active is true.
                                        ZGLMqttCallInfoBean callInfoBean = scHandsBean.active
                                                ? new ZGLMqttCallInfoBean(scHandsBean.active ? 1 : 0, scHandsBean.handing.student_uuid, scHandsBean.handing.student_nickname)
                                                : new ZGLMqttCallInfoBean(scHandsBean.active ? 1 : 0);
                                        exeCallStatus(callInfoBean);
                                    }

                                    @Override
                                    public boolean onError(int code, String message) {
                                        // Errors return true and nothing else is done; the call
                                        // state is left as it was.
                                        return true;
                                    }
                                });
                    }
                }
                break;
            case 14:
                if (mIsPlayBackLocal) {
                    return;
                }
                if (System.currentTimeMillis() - mFirstInTime > 5000) {
                    if (mCallStatusIsOn && mCallStatusIsSelf) {
                        return;
                    }
                    if (mHasStream) {
                        wbCurDetail();
                        mCoverView.hideErrorCover();
                        mCoverView.hideStateCover();
                        mPlayerLandView.getCoverView().hideErrorCover();
                        mPlayerLandView.getCoverView().hideStateCover();
                        if (mFloatView != null) {
                            mFloatView.getCoverView().hideErrorCover();
                            mFloatView.getCoverView().hideStateCover();
                        }

                        // The player is resumed only when a video URL is already known and the app
                        // is in the foreground.
                        if (!ValidateUtils.isEmpty(mVideoUrl) && !CommonUtils.isBackgroundRunning(getActivity())) {
                            if (mLiveType == ZGLEnumVideoType.LIVE) {
                                mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
                                //拿到地址进行拉流
                                postEventPullStart();
                            } else {
                                mZGLPlayerManager.onResume();
                            }
                        }
                    } else if (mLiveType == ZGLEnumVideoType.LIVE) {
                        // Both branches show the same NOSTREAM cover.
                        if (mIsLiveOver) {
                            mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                            mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                            if (mFloatView != null) mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                        } else {
                            mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                            mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                            if (mFloatView != null) mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                        }
                    }

                    if (ZGLEnumVideoType.LIVE == mLiveType) {
                        ZGLRetrofitManager.getInstance(getActivity()).getHandsGoing()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new ZGLProgressSubscriber<ZGLSCCallStateBean>(getActivity()) {

                                    @Override
                                    public void onResponse(ZGLSCCallStateBean scHandsBean) {
                                        if (scHandsBean == null) return;
                                        ZGLMqttCallInfoBean callInfoBean = scHandsBean.active
                                                ? new ZGLMqttCallInfoBean(scHandsBean.active ? 1 : 0, scHandsBean.handing.student_uuid, scHandsBean.handing.student_nickname)
                                                : new ZGLMqttCallInfoBean(scHandsBean.active ? 1 : 0);
                                        exeCallStatus(callInfoBean);
                                    }

                                    @Override
                                    public boolean onError(int code, String message) {
                                        return true;
                                    }
                                });
                    }
                }
                break;

            case 21: {
                // The unread flag is raised only while isShouldShow holds. The announcement view
                // is made visible even if parsing fails below.
                if (isShouldShow) {
                    isHasNewAnnounce = true;
                }
                mAnnounceNewView.setGone(false);
                ZGLMqttAnnounceBean announceBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttAnnounceBean.class);
                if (announceBean == null) break;
                List<List<ZGLMqttContentDataBean>> contentList = ZGLUtils.convertChatBean2MultiContentDataList(announceBean.content);
                // Returns when the content converts to no groups, so neither the announcement list
                // nor the landscape view is updated.
                if (contentList == null || contentList.size() == 0) return;
                List<ZGLAnnounceBean> announceList = new ArrayList<>();
                List<ZGLMqttContentDataBean> landContentList = new ArrayList<>();
                // One ZGLAnnounceBean is built per content group, all sharing the id, time and
                // author. The landscape view gets every item flattened into one list. For example,
                // groups of 3 and 1 items give 2 beans and 4 landscape items.
                for (int i = 0; i < contentList.size(); i++) {
                    ZGLAnnounceBean itemBean = new ZGLAnnounceBean(announceBean.id, contentList.get(i), announceBean.create_time,
                            announceBean.uuid, announceBean.nickname);
                    landContentList.addAll(contentList.get(i));
                    announceList.add(itemBean);
                }
                mAnnounceNewView.setData(announceList);
                mPlayerLandView.setAnnounceContent(landContentList);
                showNewAnnounce();
                break;
            }

            case 23:
            case 25:
                // The file tab is opened only for a file that is public.
                if (ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLLiveFileBean.class).isPublic()) {
                    showFileTab(null);
                }
                break;

            case 41:
            case 108:
                hidePanelAndKeyboard();
                break;

            case 42:
                processExpand(false);
                break;
            case 43:
                // Full screen is left first, and the feedback fragment opens 500 ms later.
                toggleFullScreen(false, 1); //如果是全屏，跳出到竖屏
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFeedbackFragment();
                    }
                }, 500);

                break;
            case 44:
                mOnErrorNoOpe = true;
                break;
            case 45:
                boolean disableSpeak = (Boolean) center.getData();
                // The data must be a Boolean. true enables paging and false disables it.
                mViewPager.setNoScroll(!disableSpeak);
                break;

            case 46:
                ZGLMqttQAddBean zStartBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttQAddBean.class);
                if (zStartBean != null) {
                    // The question id is kept for the answer query in event 47. The dialog opens
                    // only for a non-empty id, but the action type is reset to 0 either way.
                    mCurQNo = zStartBean.topic.topic_id;
                    if (!TextUtils.isEmpty(mCurQNo)) {
                        showQADialog(true);
                    }
                    mQADialogView.setActionType(0);
                }
                break;
            case 47:
                ZGLMqttQOverBean zMqttQOverBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttQOverBean.class);
                // If the mini question entry is showing, it is only hidden. Otherwise a parsed end
                // message requests the answer state for mCurQNo with 2, and an unparsable one
                // closes the dialog.
                if (mInputBar.mItemQ.getVisibility() == View.VISIBLE || mPlayerLandView.isMiniQVisible()) {
                    showMiniQ(false);
                } else {
                    if (zMqttQOverBean != null) {
                        mAnswerPresenter.getAnswerYesOrNo(mCurQNo, 2);
                        mQADialogView.setActionType(1);
                    } else {
                        dismissQADialog(false);
                    }
                }


                break;
            case 48:
                ZGLMqttAnswerBean zAnswerBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttAnswerBean.class);
                // Only an answer carrying this user's own token moves the dialog to action type 1.
                if (zAnswerBean != null)
                    if (!TextUtils.isEmpty(zAnswerBean.token) && zAnswerBean.token.equals(ZGLUserInfoHelper.getInstance().getToken()))
                        mQADialogView.setActionType(1);
                break;

            case 49:
                ZGLMqttSignStartBean zMqttSignStartBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttSignStartBean.class);
                if (zMqttSignStartBean != null) {
                    // Round one shows the sign-in dialog directly. Later rounds first ask the
                    // server, and a user who already signed only gets a toast, and none while
                    // floating.
                    if (zMqttSignStartBean.isRoundOne()) {
                        showSignDialog();
                    } else {
                        ZGLRetrofitManager.getInstance(getActivity()).getSignInOrNot()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new ZGLProgressSubscriber<ZGLSignInBean>(getActivity()) {

                                    @Override
                                    public void onResponse(ZGLSignInBean signInBean) {
                                        if (signInBean == null) return;
                                        if (signInBean.active) {
                                            if (!mIsFloating)
                                                CommonUtils.showToast(getActivity(), getString(R.string.zgl_sign_already));
                                        } else {
                                            showSignDialog();
                                        }
                                    }
                                });
                    }
                }
                break;

            case 50:
                if (mSignInDialog != null && mSignInDialog.isShowing()) {
                    // The dialog is closed only while it is showing and the activity is still
                    // alive.
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    if (!mIsFloating) CommonUtils.showToast(getActivity(), getString(R.string.zgl_sign_over));
                    mSignInDialog.dismiss();
                }
                break;

            case 31:
                ZGLOperationBean zOperationBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLOperationBean.class);
                break;

            case 33: {
                ZGLMqttOnlineNumBean onlineNumBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttOnlineNumBean.class);
                mPlayerLandView.setRoomWatchNum(onlineNumBean.online_num);
                break;
            }

            case 35:
                mCoverView.showStateCover(true, ZGLEnumCoverState.BEFORE);
                mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.BEFORE);
                if (mFloatView != null) mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.BEFORE);
                break;

            case 51:
                ZGLMqttLotteryBean zMqttLotteryBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttLotteryBean.class);
                if (zMqttLotteryBean != null) {
                    showLotteryDialog(zMqttLotteryBean.people);
                }
                break;
            case 52:
                ZGLMqttLotteryBean lotteryBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttLotteryBean.class);
                if (lotteryBean != null) {
                    // The lottery dialog is created on first use and reused for states 2 and 3.
                    if (mLotteryDialog == null) mLotteryDialog = new ZGLLotteryDialog(getActivity());
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    mLotteryDialog.show();
                    mLotteryDialog.setState(2);
                    mLotteryDialog.setWinners(lotteryBean.winners);

                    // Winners are joined with a trailing "、", and the substring below drops the
                    // last character. For example, winners A and B build "A、B、" and then "A、B".
                    // This expects at least one winner, because an empty list leaves "" and
                    // substring(0, -1) throws.
                    String userNames = "";
                    for (ZGLLotteryUserBean bean : lotteryBean.winners) {
                        userNames = userNames + bean.nickname + "、";
                    }

                    ZGLMqttChatMulTypeBean typeBean;
                    int type = 4;

                    ZGLChatTypeLotteryBean zChatTypeLotteryBean = new ZGLChatTypeLotteryBean(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()), userNames.substring(0, userNames.length() - 1));
                    typeBean = new ZGLMqttChatMulTypeBean(type, zChatTypeLotteryBean);
                    // The winner list is also posted to the chat topic as chat type 4 through
                    // event 16.
                    EventBusCenter eventBusCenter = new EventBusCenter<>(16, typeBean, ZGLMqttManager.getInstance(getActivity()).getTopicChat());
                    EventBusUtil.sendEvent(eventBusCenter);
                }
                break;
            case 53:
                if (mLotteryDialog == null) mLotteryDialog = new ZGLLotteryDialog(getActivity());
                if (getActivity() == null || getActivity().isFinishing()) return;
                mLotteryDialog.show();
                mLotteryDialog.setState(3);
                break;

            case 54:
                // The cached flag avoids a request once an evaluation has been recorded.
                if (ZGLConstants.sEvaluatedDone) {
                    Toast.makeText(getActivity(), "已评价", Toast.LENGTH_SHORT).show();
                    setEvaluateState(false, "已评价");
                } else {
                    ZGLRetrofitManager.getInstance(getActivity()).getEvaluateOrNot()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ZGLProgressSubscriber<ZGLEvaluateOrNot>(getActivity()) {
                                @Override
                                public void onResponse(ZGLEvaluateOrNot orNot) {
                                    if (orNot == null) return;
                                    // The server result refreshes both cached flags before
                                    // deciding between the toast and the evaluation dialog.
                                    ZGLConstants.sEvaluatedDone = orNot.isDone();
                                    ZGLConstants.sEvaluatedPop = orNot.isPop();
                                    if (orNot.isDone()) {
                                        if (!mIsFloating) CommonUtils.showToast(getActivity(), "已评价");
                                        setEvaluateState(false, "已评价");
                                    } else {
                                        showEvaluateDialog();
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                }

                                @Override
                                public boolean onError(int code, String message) {
                                    return true;
                                }
                            });
                }
                break;

            case 55:
                JsonObject jsonObject = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), JsonObject.class);
                final JsonElement elementHands = jsonObject.get("handsup_status");
                // Only a handsup_status of 1 enables raising hands; any other integer disables it.
                mIsHandsUpEnabled = 1 == elementHands.getAsInt();
                showMiniHands(mIsHandsUpEnabled);
                break;
            case 56:

                // The confirm dialog is built once and kept. Later events only re-show it, so the
                // listeners below serve every call request.
                if (mCallConfirmDialog == null) {
                    mCallConfirmDialog = DialogUtils.showTwoChoicesDialog(getActivity(), "是否接受老师的连麦申请？",
                            "接受后，可以和老师交流发表自己意见", "接受", "拒绝", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Immersive mode is re-applied in full screen because the
                                    // dialog can bring the system bars back.
                                    if (mIsFullScreen) ZGLUtils.immerse(getActivity());
                                    if (!CommonUtils.isNetConnected(getActivity())) {
                                        CommonUtils.showToast(getActivity(), R.string.net_off);
                                        return;
                                    }
                                    // Accepting requires RECORD_AUDIO. When it is prohibited or
                                    // denied, the call is refused instead.
                                    PermissionManager.with(android.Manifest.permission.RECORD_AUDIO)
                                            .doOnProhibited(new PermissionProhibitedListener() {
                                                @Override
                                                public void onProhibited(final String permission) {
                                                    ZGLCallManager.getInstance(getActivity()).callRefuse();
                                                    showPermissionDeniedDialog();
                                                }
                                            })
                                            .perform(getActivity(), new RequestPermissionCallback() {
                                                @Override
                                                public void onGranted() {
                                                    // Connectivity is checked again because the
                                                    // permission prompt can sit open for a while after
                                                    // the first check.
                                                    if (!CommonUtils.isNetConnected(getActivity())) {
                                                        CommonUtils.showToast(getActivity(), R.string.net_off);
                                                        return;
                                                    }
                                                    initCall();
                                                    // After a 500 ms delay, the call is accepted and the
                                                    // player is stopped. A what=2001 message is queued
                                                    // to reach mOnReceiveMessageListener 30 * 1000 ms
                                                    // later.
                                                    mHandler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Message message2001 = Message.obtain();
                                                            message2001.what = 2001;
                                                            mHandler.sendMessageDelayed(message2001, 30 * 1000);
                                                            ZGLCallManager.getInstance(getActivity()).callAccept();
                                                            showMiniHands(false);
                                                            mZGLPlayerManager.onStop();
                                                            postEventPullStop();
                                                            mCallViewCover.showLoading(getString(R.string.zgl_player_cover_call));
                                                            mPlayerLandView.getCallViewCover().showLoading(getString(R.string.zgl_player_cover_call));
                                                            mCallViewCover.setVisibility(View.VISIBLE);
                                                            mPlayerLandView.getCallViewCover().setVisibility(View.VISIBLE);
                                                        }
                                                    }, 500);
                                                }
                                                @Override
                                                public void onDenied() {
                                                    ZGLCallManager.getInstance(getActivity()).callRefuse();
                                                }
                                            });


                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ZGLCallManager.getInstance(getActivity()).callRefuse();
                                    if (mIsFullScreen) ZGLUtils.immerse(getActivity());
                                }
                            }, true);
                } else {
                    mCallConfirmDialog.show();
                }

                // While floating, the request is shown as a tip on the floating cover.
                if (mIsFloating) {
                    if (mFloatView != null) {
                        mFloatView.getCoverView().showCallTip(true);
                    }
                }
                break;

            case 57:
                // The dialog is dismissed only when it is showing and the activity is alive, so an
                // ended call can still reach a dialog that is no longer shown.
                if (mCallConfirmDialog != null && mCallConfirmDialog.isShowing()
                        && getActivity() != null && !getActivity().isFinishing()) {
                    mCallConfirmDialog.dismiss();
                }
                CommonUtils.showToast(getActivity(), "老师已下麦");
                // The call state is reset to 0, and the floating call tip is cleared.
                exeCallStatus(new ZGLMqttCallInfoBean(0));
                if (mIsFloating) {
                    if (mFloatView != null) {
                        mFloatView.getCoverView().showCallTip(false);
                    }
                }
                break;

            case 58:
                ZGLMqttCallInfoBean zCallInfoBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttCallInfoBean.class);
                // The parsed bean is applied as is, including when parsing returns null.
                exeCallStatus(zCallInfoBean);
                break;

            case 61:
                CommonUtils.showToast(getActivity(), "连接中断");
                exeCallStatus(new ZGLMqttCallInfoBean(0));
                break;

            case 62:
                mInputBar.mHandsActionView.startCountDown();//开始倒计时
                break;

            case 63:
                mIsPlayerPausedInvalid = true;
                break;

            case 64:
                dismissNewAnnounce(true);
                break;

            case 110:
                showSaleCart();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSale();
                    }
                }, 200);
                break;

            // 提醒上课
            case 111:
                JsonObject remindJsonObject = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), JsonObject.class);
                if (remindJsonObject != null) {
                    // Any missing key or non-object "dataInfo" throws from get or from the cast
                    // here. The whole reminder is then skipped and only logged.
                    try {
                        String type = remindJsonObject.get("type").getAsString();
                        if (!ValidateUtils.isEmpty(type)) {
                            JsonObject remindDataInfoJsonObject = (JsonObject) remindJsonObject.get("dataInfo");
                            JsonObject remindDataInfoCouponJsonObject = (JsonObject) remindDataInfoJsonObject.get("coupon");
                            // A goods reminder adds the item to the shared list only if an equal
                            // entry is absent, then re-sorts and rebuilds the index map. The
                            // reminder is shown either way.
                            if (type.contains("goods")) {
                                ZGLSaleGoodsInfoBean saleGoodsInfoBean = ZGLParseUtils.parseObjectByGson(ZGLParseUtils.parseToJson(remindDataInfoJsonObject), ZGLSaleGoodsInfoBean.class);
                                if (saleGoodsInfoBean != null) {
                                    ZGLSaleGoodsListIndexBean tempGoods = new ZGLSaleGoodsListIndexBean(saleGoodsInfoBean.goods_id, saleGoodsInfoBean.rank);
                                    if (!mSaleGoodsLiveList.contains(tempGoods)) {
                                        mSaleGoodsLiveList.add(tempGoods);
                                        Collections.sort(mSaleGoodsLiveList);
                                        exeGoodsIndexMap();
                                    }
                                    mSaleAllView.exeRemindGoods(true, saleGoodsInfoBean);
                                }
                            } else if (type.contains("coupon")) {
                                ZGLSaleOnCouponBean couponBean = ZGLParseUtils.parseObjectByGson(ZGLParseUtils.parseToJson(remindDataInfoJsonObject), ZGLSaleOnCouponBean.class);
                                if (couponBean != null) {
                                    ZGLSaleCouponInfoBean curCoupon = couponBean.coupon;
                                    if (curCoupon != null) {
                                        if (!ValidateUtils.isEmpty(mSaleCouponRemindList) && mSaleCouponRemindList != null) {
                                            if (!mSaleCouponRemindList.contains(curCoupon)) {
                                                mSaleCouponRemindList.add(curCoupon);
                                            }
                                        }
                                        // The stock is cached per coupon id when the stock map
                                        // exists.
                                        if (ZGLConstants.sCurCouponStock != null) {
                                            ZGLConstants.sCurCouponStock.put(curCoupon.getId(), couponBean.stock);
                                        }
                                        List<ZGLSaleCouponRecvListIndexBean> couponReceivedList = ZGLConstants.sSaleCouponReceiveList;
                                        if (!ValidateUtils.isEmpty(couponReceivedList)) {
                                            for (ZGLSaleCouponRecvListIndexBean couponIndexReceivedBean : couponReceivedList) {
                                                // The first received entry with the same coupon id
                                                // copies its status onto the coupon. For status 0 or
                                                // 1, an expired coupon is dropped and no reminder is
                                                // shown.
                                                if (curCoupon.getId().equals(couponIndexReceivedBean.couponId)) {
                                                    curCoupon.coupon_status = couponIndexReceivedBean.status;
                                                    if (couponIndexReceivedBean.status == 0 || couponIndexReceivedBean.status == 1) {
                                                        if (curCoupon.isHasExpired()) {
                                                            curCoupon = null;
                                                        }
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                        // curCoupon is null here only when the received-list check
                                        // dropped it as expired.
                                        if (curCoupon != null)
                                            mSaleAllView.exeRemindCoupon(true, curCoupon);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        ZGLLogUtils.e(TAG, "ZGLConstants.EventCode.Event_Sale_Remind: exception " + e.toString());
                    }
                }
                break;

            case 112:
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSale();
                    }
                }, 200);
                break;

            case 113:
                onFullImpl();
                break;

            // 取消提醒上课
            case 125:
                JsonObject remindCCJsonObject = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), JsonObject.class);
                if (remindCCJsonObject != null) {
                    try {
                        // String.valueOf on a Gson JsonElement gives its JSON text, so a string
                        // value keeps its quotes, for example "\"coupon\"". That is why the type
                        // is matched with contains rather than equals. A missing "type" key yields
                        // the text "null", which passes the isEmpty check and matches neither
                        // branch.
                        String type = String.valueOf(remindCCJsonObject.get("type"));
                        if (!ValidateUtils.isEmpty(type)) {
                            JsonObject remindDataInfoJsonObject = (JsonObject) remindCCJsonObject.get("dataInfo");
                            if (type.contains("goods")) {
                                ZGLSaleGoodsInfoBean saleGoodsInfoBean = ZGLParseUtils.parseObjectByGson(ZGLParseUtils.parseToJson(remindDataInfoJsonObject), ZGLSaleGoodsInfoBean.class);
                                if (saleGoodsInfoBean != null) {
                                    mSaleAllView.exeRemindGoods(false, saleGoodsInfoBean);
                                }
                            } else if (type.contains("coupon")) {
                                ZGLSaleOnCouponBean couponBean = ZGLParseUtils.parseObjectByGson(ZGLParseUtils.parseToJson(remindDataInfoJsonObject), ZGLSaleOnCouponBean.class);
                                if (couponBean != null) {
                                    if (couponBean.coupon != null) {
                                        mSaleAllView.exeRemindCoupon(false, couponBean.coupon);
                                        // Cancelling clears the reminder view and removes the
                                        // coupon from the reminder list.
                                        mSaleCouponRemindList.remove(couponBean.coupon);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        ZGLLogUtils.e(TAG, "ZGLConstants.EventCode.Event_Sale_Remind_Cancel: exception " + e.toString());
                    }
                }
                break;
            // 提醒排序
            case 127:
                ZGLMqttSaleSortBean saleSortBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttSaleSortBean.class);
                if (saleSortBean != null) {
                    Map<String, Integer> saleSortMap = saleSortBean.dataInfo;
                    if (saleSortMap != null && saleSortMap.size() > 0) {
                        Set<String> keys = saleSortMap.keySet();
                        for (String curKey : keys) {
                            // Each key is a goods id mapped to its new rank. The entry equal to
                            // the new bean is removed and then re-added, so the list carries the
                            // updated rank. Sorting happens once, after all keys.
                            int rank = saleSortMap.get(curKey);
                            ZGLSaleGoodsListIndexBean tempGoods = new ZGLSaleGoodsListIndexBean(curKey, rank);
                            mSaleGoodsLiveList.remove(tempGoods);
                            mSaleGoodsLiveList.add(tempGoods);
                        }
                        // The list is sorted once after all ranks are applied, then the index map
                        // and view are refreshed.
                        Collections.sort(mSaleGoodsLiveList);
                        exeGoodsIndexMap();
                        mSaleAllView.notifyDataSetChanged();
                    }
                }
                break;

            // 点赞
            case 122:
                ZGLLikeBean saleLikeBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLLikeBean.class);
                if (saleLikeBean != null) {
                    int curLikeCount = saleLikeBean.getPraised();
                    // Only a rise in the count is animated, and only by the difference. For
                    // example, a stored 10 and a received 13 animate 3 and store 13. An equal or
                    // lower count neither animates nor lowers the stored value.
                    if (curLikeCount > ZGLConstants.sCurLikeCount) {
                        int diffLikeCount = curLikeCount - ZGLConstants.sCurLikeCount;
                        if (mIsFullScreen) {
                            mPlayerLandView.mInputBar.showLike(false, 0, diffLikeCount);
                        } else {
                            mInputBar.showLike(false, 0, diffLikeCount);
                        }
                        ZGLConstants.sCurLikeCount = curLikeCount;
                    }
                    // Both input bars refresh their count, even when no animation ran.
                    mInputBar.mLikeActionView.refreshCount();
                    mPlayerLandView.mInputBar.mLikeActionView.refreshCount();
                }
                break;

            case 123:
                getSaleData();
                break;

            case 126:
                getSaleCouponRecvList();
                break;

            case 104:
                hideTipViewChat();
                mViewPager.setCurrentItem(0);
                break;

            case 129:
                String fontName = String.valueOf(center.getData());
                ZGLLogUtils.eas(TAG, "Event_Wb_Font_Path " + fontName);
                mWbView.setFont(fontName, "https://vod-live.example/base/fzltthjw.ttf");
                break;
            case 130:
                wbCurDetail();
                break;
            case 131:
                // The data must be a Boolean.
                boolean switchOn = (Boolean) center.getData();
                mLiveChatFragment.setTeacherOnly(switchOn);
                break;
            case 132:
                mPromoteView.addData(ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttOperationBean.class));
                break;
            case 133:
                mPromoteView.deleteData(ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttOperationBean.class));
                break;
            case 134:
                mPromoteView.updateData(ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttOperationBean.class));
                break;
            // The data is a ZGLRoomInfoBean object cast directly, not JSON. The time window,
            // title, watch count and start time go to both the portrait and landscape views.
            case 29:
                // 房间信息
                ZGLRoomInfoBean mRoomInfoBean = (ZGLRoomInfoBean) center.getData();
                //设置状态监测の开始和结束时间
                mCoverView.setStateBeforeTime(mRoomInfoBean.start_time, mRoomInfoBean.end_time);
                mPlayerLandView.getCoverView().setStateBeforeTime(mRoomInfoBean.start_time, mRoomInfoBean.end_time);
                mWbTitleRightView.setRoomName(mRoomInfoBean.room_name);
                mPlayerLandView.setRoomTitle(mRoomInfoBean.room_name);
                mPlayerLandView.setRoomWatchNum(mRoomInfoBean.online_num);
                mRoomTitle = mRoomInfoBean.room_name;
                mRoomStartTime = mRoomInfoBean.start_time;
                ZGLCallManager.getInstance(getActivity()).setRoomNum(ZGLConstants.sCurRoomNum);
                mWbTitleRightView.getTvEvaluate().setLiveStartTime(mRoomStartTime);
                mPlayerLandView.getWbTitleRightView().getTvEvaluate().setLiveStartTime(mRoomStartTime);
                // The stream is requested only for live rooms.
                if (mLiveType == ZGLEnumVideoType.LIVE) {
                    mLivePresenter.getRoomStream(mRoomInfoBean.room_num);
                }

                // A main room joins the relay chat room while the relay runs. A sub room also
                // shows the relay cover on both covers.
                if (mRoomInfoBean.isTransMain()) {
                    if (mRoomInfoBean.isTransGoing()) {
                        showPublicChat(true, mRoomInfoBean.turn.turn_push_data);
                        ZGLMqttManager.getInstance(getActivity()).subPublicChat(mRoomInfoBean.turn.turn_push_data.room_numX);// 转播聊天室
                    }
                } else {
                    if (mRoomInfoBean.isTransGoing()) {
                        mCoverView.showTrans(true);
                        mPlayerLandView.getCoverView().showTrans(true);
                        showPublicChat(true, mRoomInfoBean.turn.turn_push_data);
                        ZGLMqttManager.getInstance(getActivity()).subPublicChat(mRoomInfoBean.turn.turn_push_data.room_numX);// 转播聊天室
                    }
                }

                initSale();
                toggleRoomMode(mRoomInfoBean.teaching_model);
                wbInit();
                break;

            case 114:
                ZGLTeacherListBean mTeacherListBean = (ZGLTeacherListBean) center.getData();
                if (mTeacherListBean != null)  showPmView(true, mTeacherListBean);
                break;

            case 120:
                // The private-chat tip is shown only when page 1 is not current.
                if (mViewPager.getCurrentItem() != 1) {
                    showTipViewChatPm();
                }
                break;
            case 96:
                if (getActivity() == null || getActivity().isFinishing()) return;
                ZGLMqttTransMainBean transMainBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttTransMainBean.class);
                // When the relay push stops, the public chat and relay cover are cleared, the chat
                // room is unsubscribed, and the pull is retried.
                if (transMainBean.isPushStopped()) {

                    showPublicChat(false, null);
                    mCoverView.showTrans(false);
                    mPlayerLandView.getCoverView().showTrans(false);

                    ZGLMqttManager.getInstance(getActivity()).unsubPublicChat();
                    retryPull();
                } else {
                    boolean isPublicChatEnable = transMainBean.isPush();
                    showPublicChat(isPublicChatEnable, null);
                    if (isPublicChatEnable) {
                        ZGLMqttManager.getInstance(getActivity()).subPublicChat(transMainBean.main_room_num);
                    } else {
                        ZGLMqttManager.getInstance(getActivity()).unsubPublicChat();
                    }
                }

                break;
            case 97:
                if (getActivity() == null || getActivity().isFinishing()) return;
                ZGLMqttTransSubBean transSubBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttTransSubBean.class);
                boolean isPublicChatEnableSub = transSubBean.isPush();
                showPublicChat(isPublicChatEnableSub, null);
                mCoverView.showTrans(isPublicChatEnableSub);
                mPlayerLandView.getCoverView().showTrans(isPublicChatEnableSub);
                // The sub room retries the pull in both branches, after changing its subscription.
                if (isPublicChatEnableSub) {
                    ZGLMqttManager.getInstance(getActivity()).subPublicChat(transSubBean.main_room_num);
                    retryPull();
                } else {
                    ZGLMqttManager.getInstance(getActivity()).unsubPublicChat();
                    retryPull();
                }

                break;
            case 40:
                // Only live rooms react to pusher changes.
                if (mLiveType != ZGLEnumVideoType.LIVE) return;
                ZGLMqttPusher mZGLMqttPusher = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttPusher.class);
                if (mZGLMqttPusher != null) {
                    if (mZGLMqttPusher.hasPusher()) {
                        mHasStream = true;
                        mCoverView.hideStateCover();
                        mCoverView.hideErrorCover();
                        mPlayerLandView.getCoverView().hideErrorCover();
                        mPlayerLandView.getCoverView().hideStateCover();
                        if (mFloatView != null) {
                            mFloatView.getCoverView().hideErrorCover();
                            mFloatView.getCoverView().hideStateCover();
                        }

                        // In the foreground, the player is stopped before a new stream address is
                        // requested.
                        if (!CommonUtils.isBackgroundRunning(getActivity())) {
                            mZGLPlayerManager.onStop();
                            if (mLiveType == ZGLEnumVideoType.LIVE) {
                                mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException); //拿到地址进行拉流
                            } else {
                                mZGLPlayerManager.onResume();
                            }
                        }
                        wbCurDetail();
                    } else {
                        mHasStream = false;
                        mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                        mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                        if (mFloatView != null) mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                        mZGLPlayerManager.onStop();
                        postEventPullStop();
                    }
                    // The teacher id is updated from the pusher whether or not a stream exists.
                    ZGLMqttManager.getInstance(getActivity()).setTeacherId(mZGLMqttPusher.pusher);
                }
                break;
            case 36:
                // mIsLiveOver stays set for the rest of this fragment's life.
                mIsLiveOver = true;
                mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                if (mFloatView != null) mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                mZGLPlayerManager.onStop();
                postEventPullStop();
                break;

            case 28:
                ZGLMqttOutBean outBean = ZGLParseUtils.parseObjectByGson(String.valueOf(center.getData()), ZGLMqttOutBean.class);

                // Only a removal aimed at this user ends the session. This path casts the host to
                // ZGLLiveActivity.
                if (outBean != null && outBean.isSelf(getActivity()) && getActivity() != null) {
                    ((ZGLLiveActivity) getActivity()).processStateOut();
                    onDestroyed();
                    KeyboardUtils.hideSoftInput(getActivity());
                }


                // While floating, the KICKED cover is shown for every event 28, whether or not it
                // targets this user.
                if(mIsFloating){
                    if(mFloatView!= null){
                        mFloatView.getCoverView().showErrorCover(true,ZGLEnumCoverError.KICKED);
                    }
                }
                break;
            default:
                break;
        }
    }

}
