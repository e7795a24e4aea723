package com.pelvavex.live.biz.live.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.KeyboardUtils;
import com.jyall.base.util.ValidateUtils;
import com.jyall.base.util.WeakHandler;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.biz.ZGLH5Activity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.util.PelvavexLiveSDK;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLSaleUrl;
import com.pelvavex.live.util.ZGLSoftKeyBoardListener;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLBCInputBar;
import com.pelvavex.live.view.ZGLBarMorePortView;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLInputView;
import com.pelvavex.live.view.ZGLNoScrollViewPager;
import com.pelvavex.live.view.ZGLPlayerBackChatView;
import com.pelvavex.live.view.ZGLPlayerCoverMiniView;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLVideoContainer;
import com.pelvavex.live.view.ZGLWbTitleView;
import com.pelvavex.offcnwhiteboard.WhiteBoardView;

/**
 * 竖屏直播/回放页面
 */
public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View
        , ZGLAnnounceContract.View, ZGLFileContract.View {
    private static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();

    private ZGLEnumVideoType mLiveType;

    private RelativeLayout mRoot;
    private ZGLPlayerManager mZGLPlayerManager;
    ZGLPlayerCoverView mCoverView;
    private ZGLPlayerCoverMiniView mCoverMiniView;

    ZGLPlayerBackChatView mPlayerBackChatView;
    ZGLPlayerLandView mPlayerLandView;

    private boolean mIsPublicOn;
    /**
     * Orientation to restore when floating ends; defaults to portrait.
     */
    private int mRequestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean mIsFullScreen;

    public ZGLNoScrollViewPager mViewPager;

    private boolean mIsFloating;
    private ZGLFloatView mFloatView;
    private float mPlayerHeight;

    //sale
    String mSaleGoodsId;
    private String mSaleCouponUrl;
    public RelativeLayout mContainerSale;

    private String mVideoOriUrl;
    private String mRandomUUID;
    /**
     * Stall timestamps in ms; 0 means unset.
     */
    private long mBlockStart;
    private long mBlockEnd;

    WeakHandler.HandlerHolder mHandler = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);

    private ZGLBCInputBar mInputBar;
    ZGLInputView mFloatInputView;
    private BottomSheetDialog mBottomSheetDialogBarMore;
    private ZGLBarMorePortView barMorePortView;
    private BottomSheetDialog mBottomSheetDialogAnnounce;
    private WhiteBoardView mWbView;//所在的白板

    private ZGLVideoContainer mVideoViewContainer;
    private ZGLWbTitleView mWbTitleRightView;
    private ImageView mIvDrag;
    /**
     * −1 means no room mode has been applied yet.
     */
    private int mCurRoomMode = -1;
    private boolean mCurRoomModeWb;
    /**
     * 回放模式下记录的当前时间所在的bid index
     */
    private int mWbPlaybackCurIndex = -1;


    /**
     * Ends picture-in-picture by removing the float view from the root. stopFloat below restores
     * the orientation the same way but calls stopFloat on the view instead.
     */
    private void stopPipModeView() {
        // Returns early when not floating, so repeated calls are no-ops.
        if (!mIsFloating) {
            return;
        }
        mIsFloating = false;
        // The shared float view and player manager are cleared before restoring the layout.
        ZGLConstants.sFloatView = null;
        ZGLConstants.sPlayerManager = null;
        if (mFloatView != null) {
            mRoot.removeView(mFloatView);
            mFloatView.getCoverView().setMini(false);
            mFloatView.getCoverView().showCallTip(false);
        }

        // Any landscape request, whether fixed, reverse or sensor, restores full screen with
        // sensor landscape.
        switch (mRequestedOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;

            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                // Portrait playback of type SC_PLAYBACK returns without touching the layout.
                if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                    return;
                }
                toggleFullScreen(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
        }
    }

    private void stopFloat() {
        if (!mIsFloating) {
            return;
        }
        mIsFloating = false;
        ZGLConstants.sFloatView = null;
        ZGLConstants.sPlayerManager = null;
        if (mFloatView != null) {
            mFloatView.stopFloat();
            mFloatView.getCoverView().setMini(false);
            mFloatView.getCoverView().showCallTip(false);
        }

        switch (mRequestedOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;

            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
                    return;
                }
                toggleFullScreen(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                toggleFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
        }
    }


    /**
     * 初始化浮窗
     */
    public void initVideoMiniView() {
        // The float view is built once and rebuilt only if it or its mini cover is null. It is
        // built on the SDK application context, not the activity.
        if (mFloatView == null || mCoverMiniView == null) {
            mFloatView = new ZGLFloatView(PelvavexLiveSDK.mApplication);
            mFloatView.getCoverView().setOnPlaybackListener(mPlaybackListener);
            mFloatView.getCoverView().showLoading(false);
            mCoverMiniView = mFloatView.getCoverView().getMiniView();
            mCoverMiniView.setTypeLive(mLiveType == ZGLEnumVideoType.LIVE);
            mCoverMiniView.setClickListener(new ZGLPlayerCoverMiniView.OnPlayerCoverMiniViewClickListener() {
                @Override
                public void onClose() {
                    stopFloat();
                }

                @Override
                public void onPlay() {
                    mZGLPlayerManager.onResume();
                    if (mCoverMiniView != null) {
                        mCoverMiniView.setPlayEnabled(true);
                    }
                    mCoverView.setPlayEnabled(true);
                    mPlayerLandView.getCoverView().setPlayEnabled(true);
                }

                @Override
                public void onPause() {
                    mZGLPlayerManager.onPause();
                    if (mCoverMiniView != null) {
                        mCoverMiniView.setPlayEnabled(false);
                    }
                    mCoverView.setPlayEnabled(false);
                    mPlayerLandView.getCoverView().setPlayEnabled(false);
                }

                @Override
                public void onRePlay() {
                    // The whiteboard index and data are reset before replay, so the board is
                    // rebuilt from the start.
                    mWbPlaybackCurIndex = -1;
                    mWbView.clearWhiteboardData();
                    mZGLPlayerManager.onRePlay();
                    mCoverView.setPlayEnabled(true);
                    mPlayerLandView.getCoverView().setPlayEnabled(true);
                    mCoverView.setIsFinished(false);
                    mPlayerLandView.getCoverView().setIsFinished(false);
                    if (mCoverMiniView != null) {
                        mCoverMiniView.setPlayEnabled(true);
                        mCoverMiniView.setIsFinished(false);
                    }
                    dismissNewAnnounce(true);
                    EventBusUtil.sendEvent(new EventBusCenter(64));
                }

                @Override
                public void onFull() {
                    onFullImpl();
                }

                @Override
                public void onForward() {
                    if (mPlayerBackChatView != null) {
                        // Taps that isForwardDoubleClick reports are ignored, and seeking needs
                        // the playback chat view to exist.
                        if (!ZGLUtils.isForwardDoubleClick()) {
                            // Seek step is 15000 ms. Example: at 60000 ms the call gets 75000 and
                            // 90000 with the total length.
                            mCoverView.setPipSeekBarTime(mCoverView.getSeekBarCurTime() + 15000, mCoverView.getSeekBarCurTime() + 30000, mCoverView.getSeekBarTotalTime());
                        }
                    }
                }

                @Override
                public void onRewind() {
                    if (mPlayerBackChatView != null) {
                        if (!ZGLUtils.isForwardDoubleClick()) {
                            // Example: at 60000 ms the call gets 45000 and 60000 with the total
                            // length.
                            mCoverView.setPipSeekBarTime(mCoverView.getSeekBarCurTime() - 15000, mCoverView.getSeekBarCurTime(), mCoverView.getSeekBarTotalTime());
                        }
                    }
                }
            });
        }
    }


    /**
     * Code 0 is posted 500 ms later, and only for live rooms with a stream URL.
     */
    private void postEventPullStart() {
        if (mLiveType != ZGLEnumVideoType.LIVE) {
            return;
        }
        if (ValidateUtils.isEmpty(mVideoOriUrl)) {
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ZGLMqttManager.getInstance(getActivity()).postStreamEvent(0,
                    mVideoOriUrl, mRandomUUID, 0);
            }
        }, 500);
    }

    /**
     * Sends code 1 immediately; skipped when the fragment has no activity.
     */
    public void postEventPullStop() {
        if (mLiveType != ZGLEnumVideoType.LIVE) {
            return;
        }
        if (ValidateUtils.isEmpty(mVideoOriUrl)) {
            return;
        }
        if (getActivity() != null) {
            ZGLMqttManager.getInstance(getActivity()).postStreamEvent(1, mVideoOriUrl, mRandomUUID, 0);
        }
    }

    private void postEventPullBlock() {
        if (mLiveType != ZGLEnumVideoType.LIVE) {
            return;
        }
        if (ValidateUtils.isEmpty(mVideoOriUrl)) {
            return;
        }
        // Zero means a mark is unset, so a report needs both a start and an end.
        if (mBlockStart == 0 || mBlockEnd == 0) {
            return;
        }
        // Duration is sent in whole seconds, truncated toward zero, and a negative span is
        // reported as 0. Example: start 1000 ms and end 3500 ms give 2.
        long blockTime = (mBlockEnd - mBlockStart) / 1000;
        if (blockTime < 0) {
            blockTime = 0;
        }
        ZGLMqttManager.getInstance(getActivity()).postStreamEvent(2, mVideoOriUrl, mRandomUUID, (int) blockTime);
        // Both marks are reset after sending so the same stall is never reported twice; the zero
        // check above then blocks a report until both are set again.
        mBlockStart = 0;
        mBlockEnd = 0;
    }


    private void showSaleCart() {
        // Runs through the handler. An exception is swallowed, so if the portrait cart update
        // throws, the landscape cart is not updated either.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mInputBar.mItemCart.setVisibility(View.VISIBLE);
                    mPlayerLandView.mInputBar.mItemCart.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        });
    }

    private void hideSaleCart() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mInputBar.mItemCart.setVisibility(View.GONE);
                    mPlayerLandView.mInputBar.mItemCart.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });
    }

    private void hideSaleInfo() {
        mContainerSale.setVisibility(View.GONE);
    }

    /**
     * Types 1 and 4 both open goods detail, 2 the goods list, and 3 the coupon URL titled as the
     * goods list. Any other type passes a null title and a null URL.
     */
    private void toH5(int strType) {
        String strUrl = null;
        String strTitle = "商品列表";
        if (strType == 1) {
            strUrl = ZGLSaleUrl.getGoodsDetailUrl(ZGLConstants.sCurRoomNum, mSaleGoodsId);
            strTitle = "商品详情";
        } else if (strType == 2) {
            strUrl = ZGLSaleUrl.getGoodsListUrl(ZGLConstants.sCurRoomNum);
        } else if (strType == 3) {
            strUrl = mSaleCouponUrl;
        } else if (strType == 4) {
            strUrl = ZGLSaleUrl.getGoodsDetailUrl(ZGLConstants.sCurRoomNum, mSaleGoodsId);
            strTitle = "商品详情";
        } else {
            strTitle = null;
        }
        ZGLH5Activity.open(getActivity(), ZGLH5Activity.class, strTitle, strUrl);
    }


    /**
     * 切换输入布局
     *
     * @param show               显示浮动输入框并弹出键盘
     * @param isOnlyOpenKeyBoard 为 1 时输入框先获取焦点
     * @return 收起时输入框放回底部输入栏返回 true，否则返回 false
     */
    public boolean switchInputLayout(boolean show, int isOnlyOpenKeyBoard) {
        // INVISIBLE keeps the like button's layout space, so the bar does not reflow while typing.
        mInputBar.mLikeActionView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        if (show) {
            mViewPager.getCurrentItem();
            mFloatInputView = mInputBar.getInputView(0, mIsPublicOn);
            // Already floating in the root, so nothing is re-added and false is returned.
            if (mFloatInputView.getParent() == mRoot) {
                return false;
            }
            // A view can have only one parent, so it is detached from the input bar before being
            // added to the root.
            if (mFloatInputView.getParent() != null) {
                ((ViewGroup) mFloatInputView.getParent()).removeView(mFloatInputView);
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mFloatInputView.setLayoutParams(params);
            mFloatInputView.setBackgroundColor(getResources().getColor(android.R.color.white));
            mFloatInputView.reset();
            mRoot.addView(mFloatInputView);
            // The edit text takes focus only for 1; the keyboard is requested in both branches.
            if (isOnlyOpenKeyBoard == 1) {
                mFloatInputView.getEditText().requestFocus();
                KeyboardUtils.showSoftInput(getContext(), mFloatInputView.getEditText());
            } else {
                KeyboardUtils.showSoftInput(getContext(), mFloatInputView.getEditText());
            }

            // The keyboard-hide listener is registered only for live rooms.
            if (ZGLEnumVideoType.LIVE == mLiveType) {
                ZGLSoftKeyBoardListener.setListener(ZGLUtils.getActivity(getContext()), new ZGLSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardHide(int height) {
                        int inputY = (int) mFloatInputView.getY();
                        // The keyboard counts as closed when the floating input sits in the lower
                        // third of the screen. Example: on a 1920 px screen the threshold is 1280
                        // px.
                        if (inputY > CommonUtils.getScreenHeight(getContext()) * 2 / 3) {
                            hidePanelAndKeyboard();
                        }
                    }

                    @Override
                    public void keyBoardShow(int height) {
                    }
                });
            }
            return false;
        } else {
            // The input goes back to the bar only if it was floating and the bar has fewer than 3
            // children; true only in that case.
            if (mFloatInputView != null && mFloatInputView.getParent() == mRoot) {
                mRoot.removeView(mFloatInputView);
                mFloatInputView.setBCInputBar(true);
                if (mInputBar.mContainerInputView.getChildCount() < 3) {
                    mInputBar.addInputView(mFloatInputView);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * The keyboard is hidden only when the input was actually moved back to the bar.
     */
    public boolean hidePanelAndKeyboard() {
        if (switchInputLayout(false, 0)) {
            KeyboardUtils.hideSoftInput(getActivity());
            return true;
        }
        return false;
    }

    private void showBottomBarMoreView() {
        // The dialog and its view are created once and reused.
        if (mBottomSheetDialogBarMore == null) {
            mBottomSheetDialogBarMore = new BottomSheetDialog(getActivity());
            barMorePortView = new ZGLBarMorePortView(getActivity());
            barMorePortView.setListener(new ZGLBarMorePortView.OnSwitchClickListener() {
                @Override
                public void onSwitchTeacherOnly(boolean chat) {
                    // Event 131 carries the teacher-only flag. In playback it is also applied to
                    // the playback chat fragment directly.
                    EventBusUtil.sendEvent(new EventBusCenter(131, chat));
                    if (mLiveType == ZGLEnumVideoType.PLAYBACK) {
                        if (mPlayerBackChatView.getPlayBackChatFragment() != null) {
                            mPlayerBackChatView.getPlayBackChatFragment().setTeacherOnly(chat);
                        }

                    }
                }

                @Override
                public void onSwitchOther(boolean zan) {
                }

                @Override
                public void onFeedback() {
                    if (mBottomSheetDialogBarMore != null) {
                        mBottomSheetDialogBarMore.dismiss();
                    }
                    showFeedbackFragment();
                }
            });
            mBottomSheetDialogBarMore.setContentView(barMorePortView);
            View view = mBottomSheetDialogBarMore.getWindow().findViewById(R.id.design_bottom_sheet);
            // The sheet container is made transparent so only the content's own background shows.
            view.setBackgroundResource(android.R.color.transparent);
        }
        // Switch state is refreshed from the shared flags on every show; the like flag is passed
        // inverted.
        barMorePortView.setSwitchButtonOther(!ZGLConstants.sSwitchLikeFromOthers, ZGLConstants.sSwitchChatTOnly);
        mBottomSheetDialogBarMore.show();
    }

    private void showBottomAnnounceView() {
        if (mBottomSheetDialogAnnounce == null) {
            mBottomSheetDialogAnnounce = new BottomSheetDialog(getActivity());
            View announceView = LayoutInflater.from(getActivity()).inflate(R.layout.zgl_view_announce_bottom, null);
            ImageView mCVClose = announceView.findViewById(R.id.iv_close);
            mCVClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialogAnnounce.dismiss();
                }
            });
            mBottomSheetDialogAnnounce.setContentView(announceView);
        }
        // Height is recomputed on every show because full-screen state and player height can
        // change.
        View view = mBottomSheetDialogAnnounce.getWindow().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Real metrics include the system bars.
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        // Not full screen: the sheet fills the space below the player. Example: 2340 − 660 = 1680
        // px. Full screen: three quarters of the height. Example: 1080 × 3 / 4 = 810 px.
        if (!mIsFullScreen) {
            //设置view高度
            view.getLayoutParams().height = (int) (dm.heightPixels - mPlayerHeight);
        } else {
            //设置view高度
            view.getLayoutParams().height = dm.heightPixels * 3 / 4;
        }
        mBottomSheetDialogAnnounce.show();
    }

    private void toggleRoomMode(int roomMode) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Unchanged modes are skipped. Because mCurRoomMode starts at −1, the first call always
        // applies.
        if (mCurRoomMode == roomMode) {
            return;
        }
        ZGLLogUtils.eas(TAG, "toggleRoomMode roomMode " + roomMode);
        mCurRoomMode = roomMode;
        // Only mode 1 is whiteboard mode; every other value fills the container with video.
        mCurRoomModeWb = roomMode == 1;
        RelativeLayout.LayoutParams videoContainerLP = (RelativeLayout.LayoutParams) mVideoViewContainer.getLayoutParams();
        if (mCurRoomModeWb) {//白板模式
            // In whiteboard mode the video shrinks to a draggable 119 × 67 dp corner window with 5
            // dp margins.
            videoContainerLP.width = CommonUtils.dp2px(getActivity(), 119);
            videoContainerLP.height = CommonUtils.dp2px(getActivity(), 67);
            videoContainerLP.bottomMargin = CommonUtils.dp2px(getActivity(), 5);
            videoContainerLP.rightMargin = CommonUtils.dp2px(getActivity(), 5);
            mIvDrag.setVisibility(View.VISIBLE);
        } else {
            videoContainerLP.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoContainerLP.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoContainerLP.bottomMargin = 0;
            videoContainerLP.rightMargin = 0;
            toggleWbOnly(true);
            mIvDrag.setVisibility(View.GONE);
        }

        mVideoViewContainer.setLayoutParams(videoContainerLP);
        // The position is reset after the size change.
        mVideoViewContainer.resetXY();
        // Landscape view and both title views are kept in the same mode.
        mPlayerLandView.toggleRoomMode(mCurRoomModeWb);
        mWbTitleRightView.setRoomMode(mCurRoomModeWb);
        mPlayerLandView.getWbTitleRightView().setRoomMode(mCurRoomModeWb);
    }

}
