package com.pelvavex.live.biz.live.ui;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jyall.base.adapter.BaseVPAdapter;
import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.dialog.DialogUtils;
import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLMqttCallInfoBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.feedback.ui.ZGLFeedbackFragment;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLUserInfoHelper;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLBCInputBar;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLNoScrollViewPager;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLQADialogView;
import com.pelvavex.live.view.ZGLSaleAllView;

import tv.brisazo.ZGVideoView;

/**
 * 竖版直播页面
 */

public class ZGLPlayerPortraitFragment extends BaseFragment
        implements ZGLLiveContract.View, ZGLAnswerContract.View,
        ZGLAnnounceContract.View, ZGLFileContract.View {

    private static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();
    SlidingTabLayout mTabLayout;
    public ZGLNoScrollViewPager mViewPager;
    public BaseVPAdapter mVpAdapter;

    public String mRoomTitle;

    private ZGLBCInputBar mInputBar;

    private ZGVideoView mZgVideoView;
    private boolean mIsFloating;
    private ZGLEnumVideoType mLiveType;
    ZGLPlayerCoverView mCoverView;
    public RelativeLayout mContainerSale;
    ZGLSaleAllView mSaleAllView;
    RelativeLayout mContainerPlayer;
    private boolean mIsFullScreen;
    private boolean mIsFullScreenEntered;
    private boolean mIsPlayerRender;
    private Dialog mQADialog;

    private ZGLQADialogView mQADialogView;
    private ZGLFloatView mFloatView;
    private BottomSheetDialog mBottomSheetDialog;
    private float mPlayerWidth;
    private float mPlayerHeight;
    private ZGLFeedbackFragment mFeedbackFragment;
    /**
     * Starts as portrait, and toggleFullScreen always overwrites it with the last requested
     * orientation.
     */
    private int mRequestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private int mTipCountChat = 0;
    private int mTipCountChatPm = 0;
    private int mScreenWidth;
    private int mScreenHeight;

    private RelativeLayout mRoot;
    ZGLPlayerLandView mPlayerLandView;

    //给wb云桌面穿件的容器
    private RelativeLayout mWbViewContainer;
    private ZGLPlayerManager mZGLPlayerManager;

    private void toggleFullScreen(boolean toFull, int requestedOrientation) {
        ZGLLogUtils.eas(TAG, "旋转为横屏：" + toFull);
        // Saved before the early returns, so the requested orientation is recorded even when the
        // activity is finishing or playback refuses portrait.
        mRequestedOrientation = requestedOrientation;//先保存状态
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Playback never returns to portrait, so the window, layout and views stay in full screen.
        if (!toFull && mLiveType == ZGLEnumVideoType.SC_PLAYBACK) return;//回放，不允许转为竖屏
        getActivity().setRequestedOrientation(requestedOrientation);

        mIsFullScreen = toFull;
        switchContent(mIsFullScreen);
        mCoverView.setIsFull(mIsFullScreen);
        mPlayerLandView.getCoverView().setIsFull(mIsFullScreen);

        if (mIsFullScreen) {
            mPlayerLandView.exeSale(true, mSaleAllView);
            mPlayerLandView.addWbView(mWbViewContainer);
        } else {
            // A view can have only one parent, so the sale view is detached from the landscape
            // view before being added back here.
            if (mSaleAllView.getParent() != null) {
                ((ViewGroup) mSaleAllView.getParent()).removeView(mSaleAllView);
            }
            mContainerSale.addView(mSaleAllView);
            mPlayerLandView.removeWbView(mWbViewContainer);
            // Index 0 puts the whiteboard container beneath the other children of the player
            // container.
            mContainerPlayer.addView(mWbViewContainer, 0);
        }
    }

    private void switchContent(boolean toFull) {
        EventBusUtil.sendEvent(new EventBusCenter<>(41));
        hidePanelAndKeyboard();
        dismissFeedbackFragment();
        dismissRateSpeedBottomSheetDialog();

        // While floating, the video belongs to the float window, so only the panels are closed.
        // The player size and the secure flag below are left unchanged.
        if (mIsFloating) {
            return;
        }
        if (mZgVideoView == null) {
            mZgVideoView = mZGLPlayerManager.getVideoView();
        }
        ZGLLogUtils.eas(TAG, "switchContent " + mIsFullScreen);
        if (toFull) {
            mIsFullScreenEntered = true;
            mZgVideoView.setMediaScreen(mPlayerLandView.getFlContainer());
            // enterNewScreen/enterNormalScreen run only once the player has rendered. Before that,
            // only the target container is set.
            if (mIsPlayerRender) {
                mZgVideoView.enterNewScreen();
            }
            mPlayerLandView.setVisibility(View.VISIBLE);
        } else {
            // Switching back is needed only if the video was moved to full screen or a float view
            // exists. mIsFullScreenEntered is never reset here, so it stays true once set.
            if (mIsFullScreenEntered || mFloatView != null) {
                if (mIsPlayerRender) {
                    mZgVideoView.enterNormalScreen();
                }
            }
            mPlayerLandView.setVisibility(View.GONE);
            if (mInputBar != null && mInputBar.mLikeActionView != null) {
                mInputBar.mLikeActionView.refreshCount();
            }
        }
        updateCallViewUI();

        // Full screen swaps the screen sides; portrait uses a 16:9 box. For a 1080x1920 screen:
        // full is 1920x1080, and portrait is 1080x607, with 607.5 cut to 607.
        if (toFull) {
            mPlayerWidth = mScreenHeight;
            mPlayerHeight = mScreenWidth;
        } else {
            mPlayerWidth = mScreenWidth;
            mPlayerHeight = (int) (mScreenWidth * 9.0 / 16.0);
        }
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays, and it is set
        // only in full screen.
        if (mIsFullScreen) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    private void processExpand(boolean expand) {
        // Only expanding does anything; collapsing is ignored.
        if (expand) {
            EventBusUtil.sendEvent(new EventBusCenter<>(41));
            hidePanelAndKeyboard();
        }
    }

    public void showTipViewChat(boolean increment) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (increment) {
            mTipCountChat++;
        }
        // With increment false, this only redraws the current count. A count of 0 shows nothing.
        if (mTipCountChat > 0) {
            mTabLayout.showMsg(0, mTipCountChat);
            mTabLayout.setMsgMargin(0, getLeftPadding(), 3);
        }
    }

    private int getLeftPadding() {
        mVpAdapter.getCount();
        getResources().getStringArray(R.array.ZGLLiveTabLayoutPublicTitle);
        return 0;
    }

    public void minusTipViewChat() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Pre-decrement: when the count reaches 0 or below, hideTipViewChat resets it to 0 and
        // removes the badge.
        if (--mTipCountChat > 0) {
            mTabLayout.showMsg(0, mTipCountChat);
            mTabLayout.setMsgMargin(0, getLeftPadding(), 3);
        } else {
            hideTipViewChat();
        }
    }

    public void hideTipViewChat() {
        mTipCountChat = 0;
        mTabLayout.hideMsg(0);
    }

    public void showTipViewChatPm() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        // The count is replaced by the shared unread value, not incremented. A value of 0 or less
        // returns early and leaves any existing badge in place.
        mTipCountChatPm = ZGLConstants.PM_UNREAD_COUNT;
        if (mTipCountChatPm <= 0) return;
        mTabLayout.showMsg(1, mTipCountChatPm);
        mTabLayout.setMsgMargin(1, getLeftPadding(), 3);
    }

    public void hideTipViewChatPm() {
        mTabLayout.hideMsg(1);
    }

    public int getCurrentTabPosition() {
        return mViewPager.getCurrentItem();
    }

    /**
     * Returns true when the call consumed the dismiss. In input mode the first call only goes back
     * to the list, so closing takes two calls.
     */
    private boolean dismissFeedbackFragment() {
        if (mFeedbackFragment != null && mFeedbackFragment.isVisible()) {
            if (mFeedbackFragment.isInputMode()) {
                mFeedbackFragment.toListMode();
            } else {
                hideFeedbackFragment();
            }
            return true;
        }
        return false;
    }

    private boolean dismissRateSpeedBottomSheetDialog() {
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
            return true;
        }
        return false;
    }

    private void showFeedbackFragment() {
        mFeedbackFragment = new ZGLFeedbackFragment();
        mFeedbackFragment.setOnCloseClickListener(new ZGLFeedbackFragment.OnCloseClickListener() {
            @Override
            public void onClose() {
                hideFeedbackFragment();
            }
        });
        if (mFeedbackFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out)
                    .show(mFeedbackFragment)
                    .commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out)
                    .add(R.id.root_portrait, mFeedbackFragment)
                    .commitAllowingStateLoss();
        }
    }

    private void hideFeedbackFragment() {
        mFeedbackFragment.dismissViewOutside();
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_bottom_in, R.anim.push_bottom_out)
                .hide(mFeedbackFragment)
                .commitAllowingStateLoss();
    }

    private void showQADialog() {
        // Hides the mini entry before reopening the kept dialog. If it was cleared, only the mini
        // entry is hidden.
        showMiniQ(false);
        if (mQADialog != null) {
            mQADialog.show();
        }
    }

    private void onCallOver() {
        DialogUtils.showTwoChoicesDialog(getActivity(), "确定下麦吗？", "下麦后，将不能与老师进行对话", "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both choices re-run ZGLUtils.immerse in full screen after the dialog closes.
                if (mIsFullScreen)
                    ZGLUtils.immerse(getActivity());
                ZGLMqttCallInfoBean infoBean = new ZGLMqttCallInfoBean(0, ZGLUserInfoHelper.getInstance().getUserInfo(getActivity()).uuid, "");
                exeCallStatus(infoBean);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsFullScreen)
                    ZGLUtils.immerse(getActivity());
            }
        }, true);
    }

    private void showQADialog(boolean success) {
        showQADialog(success, false);
    }

    private void showQADialog(boolean success, boolean sended) {
        // The dialog is reused until dismissQADialog(false) clears it. Outside taps and back do
        // not close it, so only the view's close and mini actions do.
        if (mQADialog == null) {
            mQADialog = new AlertDialog.Builder(getActivity()).create();
            mQADialog.setCanceledOnTouchOutside(false);
            mQADialog.setCancelable(false);
        }

        // A new content view is built on every call, even when the dialog is reused.
        mQADialogView = new ZGLQADialogView(getActivity());
        mQADialogView.setOnQADialogActionListener(new ZGLQADialogView.IQADialogActionListener() {
            @Override
            public void onClose() {
                dismissQADialog(false);
                if (mIsFullScreen)
                    ZGLUtils.immerse(getActivity());
            }

            @Override
            public void onMini() {
                dismissQADialog(true);
            }
        });

        // Action type 1 applies only when a question was sent and failed.
        if (sended && !success) {
            mQADialogView.setActionType(1);
        }

        if (getActivity() == null || getActivity().isFinishing()) return;

        mQADialog.show();

        // setContentView must come after show(): the AlertDialog builds its own layout the first
        // time it is shown, which would replace a view set earlier.
        mQADialog.setContentView(mQADialogView);
        mQADialogView.setUrl(success);
    }

    private void dismissQADialog(boolean toMini) {
        if (mQADialog != null && mQADialog.isShowing()) {
            mQADialog.dismiss();
            // Minimising keeps mQADialog so showQADialog() can show the same dialog again. Closing
            // drops it so the next call builds a new one.
            if (toMini) {
                showMiniQ(true);
            } else {
                mQADialog = null;
            }
        }
    }

    private void showMiniHands(boolean show) {
        if (mInputBar != null && mInputBar.mHandsActionView != null) {
            mInputBar.mHandsActionView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        mPlayerLandView.showMiniHands(show);
    }

    private void showMiniQ(boolean show) {
        // Unlike showMiniHands, this does not check for null, so mInputBar and mItemQ must already
        // exist.
        mInputBar.mItemQ.setVisibility(show ? View.VISIBLE : View.GONE);
        mPlayerLandView.showMiniQ(show);
    }

    private void startFloat() {
        // The float window starts only with overlay permission. Cancelling just restores immersion
        // in full screen.
        if (PermissionUtils.checkPermission(getActivity())) {
            startFloatImpl();
        } else {
            DialogUtils.showTwoChoicesDialog(getActivity(), null, "小窗口功能需要悬浮窗权限", "去设置", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionUtils.requestPermission(getActivity(), new OnPermissionResult() {
                        @Override
                        public void permissionResult(boolean isOpen) {
                            if (isOpen) {
                                startFloatImpl();
                            }
                        }
                    });
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIsFullScreen)
                        ZGLUtils.immerse(getActivity());
                }
            }, false);
        }
    }

    private void startFloatAndH5(final int type) {
        // Both actions run only with overlay permission. Without it, they run after the user
        // grants it in settings.
        if (PermissionUtils.checkPermission(getActivity())) {
            toH5(type);
            startFloatImpl();
        } else {
            DialogUtils.showTwoChoicesDialog(getActivity(), null, "该功能需要打开悬浮窗权限", "去设置", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionUtils.requestPermission(getActivity(), new OnPermissionResult() {
                        @Override
                        public void permissionResult(boolean isOpen) {
                            if (isOpen) {
                                startFloatImpl();
                                toH5(type);
                            }
                        }
                    });
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIsFullScreen)
                        ZGLUtils.immerse(getActivity());
                }
            }, false);
        }
    }

    public void startFloatImpl() {
        // mIsFloating makes switchContent leave the video where it is. The static references keep
        // the float view and player manager reachable after the task moves to the back.
        mIsFloating = true;
        ZGLConstants.sFloatView = mFloatView;
        ZGLConstants.sPlayerManager = mZGLPlayerManager;
        mFloatView.startFloat();
        mFloatView.getCoverView().setMini(true);
        mFloatView.getCoverView().getMiniView().setRoomTitle(mRoomTitle);
        mFloatView.getCoverView().showInfoCover(true);
        if (mZgVideoView == null) {
            mZgVideoView = mZGLPlayerManager.getVideoView();
        }
        mZgVideoView.setMediaScreen(mFloatView.getContainer());
        mZgVideoView.enterNewScreen();
        ((ZGLLiveActivity) getActivity()).moveTaskToBack(true);
    }

    public void startPipModeView() {
        mIsFloating = true;
        ZGLConstants.sFloatView = mFloatView;
        ZGLConstants.sPlayerManager = mZGLPlayerManager;

        mFloatView.getRootContainer().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Here the float view fills mRoot instead of a system window. mFloatView must not already
        // have a parent, or addView throws.
        mRoot.addView(mFloatView);
        mFloatView.getCoverView().setMini(true);
        mFloatView.getCoverView().getMiniView().setRoomTitle(mRoomTitle);
        mFloatView.getCoverView().showInfoCover(true);
        if (mZgVideoView == null) {
            mZgVideoView = mZGLPlayerManager.getVideoView();
        }
        mZgVideoView.setMediaScreen(mFloatView.getContainer());
        if (mIsPlayerRender) {
            mZgVideoView.enterNewScreen();
        }
    }


}
