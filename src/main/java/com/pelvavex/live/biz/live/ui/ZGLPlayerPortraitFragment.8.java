package com.pelvavex.live.biz.live.ui;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import com.jyall.base.adapter.BaseVPAdapter;
import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.AppManager;
import com.jyall.base.util.KeyboardUtils;
import com.jyall.base.util.WeakHandler;
import com.jyall.dialog.DialogUtils;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLLotteryUserBean;
import com.pelvavex.live.bean.ZGLTeacherListBean;
import com.pelvavex.live.bean.ZGLTurnBean;
import com.pelvavex.live.biz.ZGLH5Activity;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.util.PelvavexLiveSDK;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLSerializableMap;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLAnnounceNewView;
import com.pelvavex.live.view.ZGLBCInputBar;
import com.pelvavex.live.view.ZGLChatPmDetailView;
import com.pelvavex.live.view.ZGLLotteryDialog;
import com.pelvavex.live.view.ZGLSignInDialog;
import java.util.List;

/**
 * 视频-竖屏
 *
 */

public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {

    public ZGLChatPmDetailView mPmView;
    public RelativeLayout mContainerSale;
    View mPmEmptyView1;

    WeakHandler.HandlerHolder mHandler = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);
    public BaseVPAdapter mVpAdapter;
    private ZGLSerializableMap mIntentExtensions;

    public String mIntentUid;
    public String mIntentNickname;
    public String mIntentPwd;
    public String mIntentHook;
    private ZGLBCInputBar mInputBar;


    private ZGLSignInDialog mSignInDialog;
    private ZGLLotteryDialog mLotteryDialog;

    /**
     * Playing position in milliseconds, reported in seconds on restart.
     */
    private long mVideoPlayingTime;

    private ZGLEnumVideoType mLiveType;
    private boolean mIsPublicOn;

    /**
     * Publishes panel state and the chatting teacher's uuid through ZGLConstants statics before
     * animating. When show is true, bean must be non-null because its uuid is read; when hiding,
     * bean is not read.
     */
    public void showPmView(boolean show, ZGLTeacherListBean bean) {
        ZGLConstants.PM_VIEW_VISIBLE = show;
        if (show) {
            ZGLConstants.PM_VIEW_ID = bean.uuid;
            processExpand(false);
            mPmView.setData(bean);
            mPmEmptyView1.setVisibility(View.VISIBLE);
            // Slides the panel up to its resting position. It becomes VISIBLE only once the
            // animation starts, so it never flashes in place first.
            mPmView.animate().translationY(0f).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mPmView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
        } else {
            KeyboardUtils.hideSoftInput(ZGLUtils.getActivity(getContext()));
            // 等软键盘收起后再隐藏私聊面板
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPmEmptyView1.setVisibility(View.GONE);
                    // Moves the panel down by its own height, so it ends just below its resting
                    // place. Visibility stays VISIBLE, so a later show only has to animate back to
                    // 0.
                    mPmView.animate().translationY(mPmView.getHeight()).setDuration(300).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    }).start();
                }
            }, 200);
        }
        // The input bar and the private-chat panel are never shown together.
        mInputBar.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            // The sale container only switches between VISIBLE and INVISIBLE, so one that was GONE
            // stays GONE. INVISIBLE keeps its layout space while the panel is open.
            if (mContainerSale.getVisibility() == View.VISIBLE) {
                mContainerSale.setVisibility(View.INVISIBLE);
            }
        } else if (mContainerSale.getVisibility() == View.INVISIBLE) {
            mContainerSale.setVisibility(View.VISIBLE);
        }
    }

    private void showPermissionDeniedDialog() {
        DialogUtils.showTwoChoicesDialog(getActivity(),
                "权限提示",
                "示例应用 需要获取语音权限，才能正常使用此功能，请在设置中开启。",
                "去设置",
                "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZGLUtils.jump2AppPermissionPage(getActivity());
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIsFullScreen) {
                            ZGLUtils.immerse(getActivity());
                        }
                    }
                }, false);
    }

    private void showLotteryDialog(List<ZGLLotteryUserBean> list) {
        if (null == mLotteryDialog) {
            // Created once and reused on later calls, so the dismiss listener is attached only
            // once.
            mLotteryDialog = new ZGLLotteryDialog(getActivity());
            mLotteryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mIsFullScreen) {
                        ZGLUtils.immerse(getActivity());
                    }
                }
            });
        }
        // Showing a dialog on a missing or finishing activity would fail, so it is skipped. The
        // dialog object is still kept for next time.
        if (null != getActivity() && !getActivity().isFinishing()) {
            // State and persons are applied after show().
            mLotteryDialog.show();
            mLotteryDialog.setState(1);
            mLotteryDialog.setPersons(list);
        }
    }

    /**
     * Read by the dialog dismiss and cancel handlers to restore immersive mode after a dialog
     * closes.
     */
    private boolean mIsFullScreen;

    public void onFullImpl() {
        ZGLUtils.moveToFront(PelvavexLiveSDK.mApplication);
        AppManager.getAppManager().finishActivity(ZGLH5Activity.class);
        if (null != getActivity()) {
            // Delayed message 2002 goes to mOnReceiveMessageListener through the weak handler.
            mHandler.sendEmptyMessageDelayed(2002, 500L);
        } else if (null != PelvavexLiveSDK.mIntentActivity) {
            PelvavexLiveSDK sdk = PelvavexLiveSDK.with(PelvavexLiveSDK.mIntentActivity, mIntentNickname, mIntentUid
                    , mIntentPwd, mLiveType).hook(mIntentHook).phone(ZGLConstants.sCurPhone).quitCallback(ZGLConstants.sQuitCallback);
            // Extensions are passed on only when the map exists and is non-empty.
            if (null != mIntentExtensions && null != mIntentExtensions.getMap() && mIntentExtensions.getMap().size() > 0) {
                sdk.extensions(mIntentExtensions.getMap());
            }
            if (mLiveType == ZGLEnumVideoType.PLAYBACK || mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
                // Integer division truncates, so 125500 ms resumes at 125 s.
                sdk.lastPlaybackTimeSeconds(mVideoPlayingTime / 1000);
            }
            sdk.start();
        } else {
            AppManager.getAppManager().finishActivity(ZGLLiveActivity.class);

            stopFloat();
        }
    }


    private void showSignDialog() {
        if (null == mSignInDialog) {
            mSignInDialog = new ZGLSignInDialog(getActivity());
            mSignInDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mIsFullScreen) {
                        ZGLUtils.immerse(getActivity());
                    }
                }
            });
        }
        // The isShowing check keeps repeated sign-in pushes from stacking a second show.
        if (!mSignInDialog.isShowing() && null != getActivity() && !getActivity().isFinishing()) {
            mSignInDialog.show();
        }
    }

    private ZGLAnnounceNewView mAnnounceNewView;

    public void showPublicChat(boolean show, ZGLTurnBean.TurnPushDataBean mTurnPushDataBean) {
        // The flag is kept for every video type, but only LIVE refreshes the input bar.
        this.mIsPublicOn = show;
        if (mLiveType == ZGLEnumVideoType.LIVE) {
            mInputBar.refreshInputViewState(0, mVpAdapter.getCount(), mIsPublicOn);
        }

    }

    public void dismissNewAnnounce(boolean isAbsolute) {
        if (null != mAnnounceNewView) {
            // The view is always hidden. setGone is only called while isGone() reports false.
            mAnnounceNewView.setVisibility(View.GONE);
            if (!mAnnounceNewView.isGone()) {
                mAnnounceNewView.setGone(isAbsolute);
            }
        }
    }


    private void showEnterPictureDeniedDialog() {
        DialogUtils.showTwoChoicesDialog(getActivity(),
                "权限提示",
                "示例应用 需要获取画中画权限，才能正常使用此功能，请在设置中开启。",
                "去设置",
                "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 打开画中画设置页，打不开时改用悬浮窗
                            startActivity(new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS"));
                        } catch (Exception ex) {
                            // Any failure to open the settings page falls back to the floating
                            // window.
                            startFloat();
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIsFullScreen) {
                            ZGLUtils.immerse(getActivity());
                        }
                    }
                }, false);
    }

}
