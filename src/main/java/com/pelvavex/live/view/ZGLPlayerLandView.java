/*
 * Hosts the landscape player screen: it inflates one layout holding the video container, cover
 * views, whiteboard slot, chat fragment, input bar, announcement banner, sale area and a slide-in
 * "more" panel, and wires their clicks to an OnPlayerLandViewClickListener or to EventBus events.
 * The setter for the playback type decides which chat area shows, and the other public methods
 * move externally owned views (whiteboard, sale panel) into or out of fixed containers. The input
 * box is borrowed from the input bar and moved into the root layout while typing, then moved back
 * when the keyboard closes. Delayed work runs through a weak handler, and onDestroy must be called
 * to clear it and unregister from EventBus.
 */
package com.pelvavex.live.view;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.KeyboardUtils;
import com.jyall.base.util.ValidateUtils;
import com.jyall.base.util.WeakHandler;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumMqttType;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLHandsInfoBean;
import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.bean.ZGLTurnBean;
import com.pelvavex.live.biz.chat.ui.ZGLLiveChatFragment;
import com.pelvavex.live.biz.chat.ui.ZGLPlayBackChatFragment;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLMqttMsgProcessor;
import com.pelvavex.live.util.ZGLSoftKeyBoardListener;
import com.pelvavex.live.util.ZGLUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.SurfaceViewRenderer;

public class ZGLPlayerLandView extends FrameLayout {
    private static final String TAG = ZGLPlayerLandView.class.getSimpleName();
    private static final int MSG_WHAT_IMMERSE = 0;
    /**
     * Five seconds, in milliseconds; the handler message below that pairs with it takes no action
     * on arrival.
     */
    private static final long DELAY_IMMERSE = 5000;   //长时间全屏，隐藏覆盖层
    private WeakReference<Context> mWeakReference;
    /**
     * Toggled only by toggleCoverInfo, where true means the info cover is hidden.
     */
    private boolean mIsImmerse; //横屏是否全屏
    private OnPlayerLandViewClickListener mOnPlayerLandViewClickListener;
    /**
     * Set to the current time in milliseconds whenever this view becomes VISIBLE and reset to 0
     * when it is hidden; it is static, so every instance shares it.
     */
    public static long VISIBLE_TIME;
    private ZGLEnumVideoType mLiveType = ZGLEnumVideoType.LIVE;

    public ZGLPlayerCoverView getCallViewCover() {
        return mCallViewCover;
    }

    private ZGLSaleAllView mSaleAllViewLand;
    private ZGLWbTitleView mWbTitleRightView;

    /**
     * Must be declared above mWeakHandler, because field initializers run in order and the holder
     * needs this listener to be non-null when it is built.
     */
    private final WeakHandler.OnReceiveMessageListener mOnReceiveMessageListener = new WeakHandler.OnReceiveMessageListener() {
        @Override
        public void handlerMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_IMMERSE:
                    break;

                default:
            }
        }
    };

    /**
     * Runs the delayed Runnables posted by switchInputLayout, setVisibility and addWbView;
     * onDestroy clears its queue.
     */
    private final WeakHandler.HandlerHolder mWeakHandler = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);
    public FrameLayout getFlContainer() {
        return mFlContainer;
    }

    public RelativeLayout getFlContainerWb() {
        return mFlContainerWb;
    }

    RelativeLayout mContainerSaleLand;
    ImageView mIvDrag;

    public ZGLPlayerLandView(Context context) {
        super(context);
        init(context);
    }

    public ZGLPlayerLandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLPlayerLandView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLPlayerLandView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    ZGLVideoContainer mVideoContainer;
    SurfaceViewRenderer mCallView;
    public SurfaceViewRenderer getCallView() {
        return mCallView;
    }

    public ZGLPlayerCoverView getCoverView() {
        return mCoverView;
    }

    public ZGLWbTitleView getWbTitleRightView() {
        return mWbTitleRightView;
    }

    public ZGLVideoContainer getVideoContainer() {
        return mVideoContainer;
    }

    private ZGLVolumeChartView mVolumeChartView;

    ViewStub mScChatContainerViewStub;
    RelativeLayout mScChatContainer;
    ZGLPlayBackChatFragment mScChatFragment;

    /**
     * Stays null until setTypeLive has been called with SC_PLAYBACK.
     */
    public ZGLPlayBackChatFragment getmScChatFragment() {
        return mScChatFragment;
    }

    /**
     * 设置播放类型，并据此显示或隐藏聊天区域
     * @param mLiveType
     */
    public void setTypeLive(ZGLEnumVideoType mLiveType) {
        // Later reads of mLiveType gate the announcement click, the keyboard handling and the
        // floating bottom bar, so they all follow whatever type was set last.
        this.mLiveType = mLiveType;
        if (ZGLEnumVideoType.SC_PLAYBACK == this.mLiveType) {//SC回放模式
            // A ViewStub can be inflated only once, so the inflated container is kept and reused
            // on later calls instead of inflating again.
            if (mScChatContainer == null) {
                mScChatContainer = (RelativeLayout) mScChatContainerViewStub.inflate().findViewById(R.id.container_sc_chat);
            }
            mScChatContainer.setVisibility(View.VISIBLE);
            // The fragment is expected inside the stub's layout; the next call uses the result
            // directly, so this lookup has to succeed.
            mScChatFragment = (ZGLPlayBackChatFragment) ((AppCompatActivity)getContext()).getSupportFragmentManager().findFragmentById(R.id.sc_chat_view);
            mScChatFragment.setPaddingTopNo();
            // The labelled block only scopes the temporary metrics variables.
            key:{
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                display.getRealMetrics(dm);
                int widthPixels = CommonUtils.getScreenWidth(getContext());
                float roomWidth = 1280f;
                // Sizes are given on a 720-wide design grid and scaled by the real screen width;
                // for a width of 1080, scale is 1.5, so the box is 384 by 792 at topMargin 288.
                float scale = (widthPixels * 1.0f)/720f;
                RelativeLayout.LayoutParams mScChatContainerLayoutParams = (RelativeLayout.LayoutParams)mScChatContainer.getLayoutParams();
                // Centres a 1280-unit-wide room by the real display height: with scale 1.5 and
                // heightPixels 2160, rightMargin is (2160 - 1920) / 2 = 120; a display narrower
                // than the scaled room gives a negative margin.
                mScChatContainerLayoutParams.rightMargin = (int) ((dm.heightPixels - roomWidth * scale)/2f);
                mScChatContainerLayoutParams.topMargin = (int) (192* scale);
                mScChatContainerLayoutParams.width = (int) (256 * scale);
                mScChatContainerLayoutParams.height = (int) (528 * scale);
            }
        }
        if (this.mLiveType == ZGLEnumVideoType.LIVE) {
            mContainerChat.setVisibility(View.VISIBLE);
            mInputBar.setVisibility(View.VISIBLE);
        } else {
            // Any mode other than LIVE marks chat as hidden, so later cover toggles and keyboard
            // closes do not bring the chat list back.
            mIsChatShow = false;
            mContainerChat.setVisibility(View.GONE);
            mInputBar.setVisibility(View.GONE);
        }
    }

    /**
     * 设置是本地数据库还是接口拉取
     * @param isLocal
     * @param tableName
     */
    public void setIsChatLocal(final boolean isLocal, final String tableName) {
        if (mScChatFragment != null) {
            mScChatFragment.setChatDBPath(isLocal, tableName);
        }
    }

    ZGLPlayerCoverView mCallViewCover;
    FrameLayout mFlContainer;
    RelativeLayout mFlContainerWb;

    LinearLayout mContainerHandsInfo;
    TextView mTvHandsDesc, mTvHandsTime;
    ImageView mIvHandsClose;

    /**
     * Every constructor calls this, so inflation, EventBus registration, view lookups and listener
     * wiring all happen before any public method runs. The chat fragment lookup casts the context
     * to AppCompatActivity, so this view must be created with that kind of activity.
     */
    private void init(final Context context) {
        mWeakReference = new WeakReference<>(context);
        View root = LayoutInflater.from(context).inflate(R.layout.zgl_view_player_land, null);
        addView(root);
        // Registration here is paired with the unregister in onDestroy.
        EventBusUtil.register(this);
        mVideoContainer = (ZGLVideoContainer) findViewById(R.id.video_container);
        mCallView = (SurfaceViewRenderer) findViewById(R.id.call_view);
        mCallViewCover = (ZGLPlayerCoverView) findViewById(R.id.call_view_cover);
        mFlContainer = (FrameLayout) findViewById(R.id.video_view_container);
        mFlContainerWb = (RelativeLayout) findViewById(R.id.fl_container_wb);
        mCoverView = (ZGLPlayerCoverView) findViewById(R.id.cover_view);
        mContainerHandsInfo = (LinearLayout) findViewById(R.id.container_hands_info);
        mTvHandsDesc = (TextView) findViewById(R.id.tv_hands_desc);
        mTvHandsTime = (TextView) findViewById(R.id.tv_hands_time);
        mIvHandsClose = (ImageView) findViewById(R.id.iv_hands_close);

        mVolumeChartView = (ZGLVolumeChartView) findViewById(R.id.volume_char_view_land);
        mContainerSaleLand = (RelativeLayout) findViewById(R.id.container_sale_land);

        mIvDrag = (ImageView) findViewById(R.id.iv_drag);

        mIvHandsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnPlayerLandViewClickListener) {
                    mOnPlayerLandViewClickListener.onHandsOffClick();
                }
            }
        });

        // Must run after mCoverView is assigned above, because it reads the cover's title view and
        // progress container.
        initCoverView();

        mContainerAnnounce = (RelativeLayout) findViewById(R.id.container_announce);
        mTvAnnounceContent = (ZGLMarqueeView) findViewById(R.id.tv_content_announce);
        mIvAnnounceClose = (ImageView) findViewById(R.id.iv_close_newannounce);

        mIvAnnounceClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAnnounceNewView();
                // Posts event code 64 after hiding the banner so that other subscribers can react
                // to the close.
                EventBusUtil.sendEvent(new EventBusCenter(64));
            }
        });

        mContainerAnnounce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the banner opens the announcement only in LIVE mode and only when a
                // listener has been set.
                if (ZGLEnumVideoType.LIVE == mLiveType && null != mOnPlayerLandViewClickListener) {
                    mOnPlayerLandViewClickListener.openAnnounce();
                }
            }
        });
        mRoot = (RelativeLayout) findViewById(R.id.root_land);
        mContainerChat = (LinearLayout) findViewById(R.id.container_chat);
        mContainerChatUI = (LinearLayout) findViewById(R.id.container_chat_ui);
        mRootFloatBottom = (RelativeLayout) findViewById(R.id.root_float_bottom);
        mScChatContainerViewStub = (ViewStub) findViewById(R.id.viewstub_sc_chat);
        //chat
        mLiveChatFragment = (ZGLLiveChatFragment) ((AppCompatActivity) getContext()).getSupportFragmentManager().findFragmentById(R.id.fragment_chat_land);
        mLiveChatFragment.setLand();

        LinearLayoutManager layoutManager = (LinearLayoutManager) mLiveChatFragment.getRecyclerView().getLayoutManager();
        // Chat items are laid out from the top of the list instead of being anchored to the
        // bottom.
        layoutManager.setStackFromEnd(false);

        mInputBar = (ZGLBCInputBar) findViewById(R.id.input_bar);
        mInputBar.setOrientation(false);
        mInputBar.setListener(new ZGLBCInputBar.OnBCInputBarClickListener() {
            @Override
            public void onQ() {
                if (null != mOnPlayerLandViewClickListener) {
                    mOnPlayerLandViewClickListener.onQClick();
                }
            }

            @Override
            public void onCart() {
                if (null != mOnPlayerLandViewClickListener) {
                    mOnPlayerLandViewClickListener.onCart();
                }
            }

            @Override
            public void onInputViewClick(int orientation) {
                // Type 1 makes switchInputLayout request focus for the edit text before it shows
                // the keyboard.
                switchInputLayout(true, 1);
            }

            @Override
            public void onShowMore() {
                showBarMoreView();
            }

            @Override
            public void onHands() {

            }

            @Override
            public void onLikeClick() {
                // Liking hands false to the cover's delayed-hide setter.
                mCoverView.setHideInfoCoverDelayed(false);
            }
        });

        root.findViewById(R.id.view_empty_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideBarMoreView();
            }
        });
        mContainerBarMore = (LinearLayout) root.findViewById(R.id.container_bar_more);
        mBarMoreLandView = (ZGLBarMoreLandView) root.findViewById(R.id.view_bar_more);
        // Starts the more panel one screen width to the right, off screen, so that showBarMoreView
        // can slide it in to translation 0.
        mContainerBarMore.setX(CommonUtils.getScreenWidth(getContext()));
        mBarMoreLandView.setListener(new ZGLBarMoreLandView.OnSwitchClickListener() {

            @Override
            public void onSwitchChat(boolean checked) {
                // The switch is checked when chat should be hidden, so the stored flag is its
                // inverse.
                mIsChatShow = !checked;
                mContainerChat.setVisibility(checked ? INVISIBLE : VISIBLE);
            }

            @Override
            public void onSwitchTeacherOnly(boolean checked) {
                // Event 131 comes back to this view's onEventBus on the main thread, which
                // forwards the flag to the live chat fragment.
                EventBusUtil.sendEvent(new EventBusCenter(131, checked));
            }

            @Override
            public void onSwitch(boolean checked) {

            }

            @Override
            public void onFeedback() {
                if (null != mOnPlayerLandViewClickListener) {
                    mOnPlayerLandViewClickListener.onFeedback();
                }
            }
        });
    }

    /**
     * Clearing the handler queue matters because the pending Runnables from setVisibility
     * dereference mWeakReference, which is set to null just above.
     */
    public void onDestroy() {
        if (null != mCoverView) {
            mCoverView.onDestroy();
        }
        if (null != mVolumeChartView) {
            mVolumeChartView.stop();
        }
        if (null != mWeakReference) {
            mWeakReference.clear();
            mWeakReference = null;
        }
        if (null != mWeakHandler) {
            mWeakHandler.removeCallbacksAndMessages(null);
        }
        if (null != mInputBar) {
            mInputBar.onDestroy();
        }
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter eventBusCenter) {
        // Dispatches by event code; each cast below assumes the payload type that the sender used
        // for that code.
        final String data = String.valueOf(eventBusCenter.getData());
        switch (eventBusCenter.getEvenCode()) {
            case 60:
                // Code 60 must carry a boxed Integer volume sample, which is unboxed here and
                // appended to the volume chart.
                final int vol = (int) eventBusCenter.getData();
                mVolumeChartView.addVolumeData(vol);
                break;
            case 62:
                mInputBar.mHandsActionView.startCountDown();
                break;
            case 59:
                // Code 59 carries a ZGLHandsInfoBean, which fills the hands-info banner without
                // changing whether it is visible.
                setHandsInfo((ZGLHandsInfoBean) eventBusCenter.getData());
                break;

            case 124:
                hidePanelAndKeyboard();
                break;
            case 131:
                //是否过滤无用消息
                mLiveChatFragment.setTeacherOnly((Boolean)eventBusCenter.getData());
                break;
            default:
                break;
        }
    }

    /**
     * Acts only in LIVE mode. Returns true only when the floating input box was actually moved
     * from the root back into the input bar, and only then hides the soft keyboard; in every other
     * case it returns false and leaves the keyboard alone.
     */
    public boolean hidePanelAndKeyboard() {
        if(mLiveType == ZGLEnumVideoType.LIVE){
            if (switchInputLayout(false, 0)) {
                KeyboardUtils.hideSoftInput(ZGLUtils.getActivity(getContext()));
                return true;
            }
        }
        return false;
    }

    RelativeLayout mRoot;
    LinearLayout mContainerChat;
    LinearLayout mContainerChatUI;
    public ZGLBCInputBar mInputBar;
    RelativeLayout mRootFloatBottom;
    ZGLPlayerCoverView mCoverView;
    ZGLInputView mFloatInputView;
    ZGLMarqueeView mTvAnnounceContent;
    ImageView mIvAnnounceClose;
    RelativeLayout mContainerAnnounce;
    ZGLLiveChatFragment mLiveChatFragment;
    LinearLayout mContainerBarMore;
    ZGLBarMoreLandView mBarMoreLandView;
    /**
     * Real display width in pixels, recorded 200 ms after the view becomes VISIBLE; it stays 0
     * until then.
     */
    public int mScreenWidth;

    /**
     * Whether the user wants chat shown; showFloatBottom and the hide path of switchInputLayout
     * check it before making chat visible again.
     */
    boolean mIsChatShow = true;
    /**
     * Set only by showPublicChat and passed to the input bar whenever the input view is fetched or
     * refreshed.
     */
    private boolean mIsPublicOn;


    /**
     * Closes any floating input first so the input bar refreshes with its own input view back in
     * place.
     */
    public void refreshInputView(final int orientation) {
        hidePanelAndKeyboard();
        mInputBar.refreshInputViewState(orientation, 0, mIsPublicOn);
    }

    /**
     * Only the flag is stored; dataBean is not read here.
     */
    public void showPublicChat(boolean isPublicOn, final ZGLTurnBean.TurnPushDataBean dataBean) {
        ZGLLogUtils.eas(TAG, "showPublicChat " + isPublicOn);
        mIsPublicOn = isPublicOn;
    }


    /**
     * With isShow true, the method moves the input bar's input view to the bottom of mRoot, opens
     * the keyboard and returns false, or returns false straight away if the view is already there.
     * With isShow false, it returns true only when it moved the view back into the input bar.
     */
    public boolean switchInputLayout(boolean isShow, int type) {
        mInputBar.mLikeActionView.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
        boolean result = true;
        if (isShow) {
            mFloatInputView = mInputBar.getInputView(0, mIsPublicOn);
            if (mFloatInputView.getParent() == mRoot) {
                return false;
            }
            // A view can have only one parent, so it is detached from its current parent before
            // being added to mRoot.
            if (mFloatInputView.getParent() != null) {
                ((ViewGroup)mFloatInputView.getParent()).removeView(mFloatInputView);
            }
            ZGLUtils.immerseWithKeyboard(ZGLUtils.getActivity(this.getContext()).getWindow().getDecorView());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mFloatInputView.setLayoutParams(lp);
            mFloatInputView.setBackgroundColor(getResources().getColor(android.R.color.white));
            mFloatInputView.reset();
            mRoot.addView(mFloatInputView);
            // Type 1 also gives the edit text focus before the keyboard opens; any other type
            // opens the keyboard without requesting focus.
            if (type == 1) {
                mFloatInputView.getEditText().requestFocus();
                KeyboardUtils.showSoftInput(getContext(), mFloatInputView.getEditText());
            } else {
                KeyboardUtils.showSoftInput(getContext(), mFloatInputView.getEditText());
            }

            if (ZGLEnumVideoType.LIVE == mLiveType) {
                ZGLSoftKeyBoardListener.setListener(ZGLUtils.getActivity(this.getContext()), new ZGLSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {

                    }

                    @Override
                    public void keyBoardHide(int height) {
                        int y = (int) mFloatInputView.getY();
                        // Treats the keyboard as closed for good only when the input box has
                        // dropped into the bottom third; on a 1080-pixel-tall screen, a Y above
                        // 720 closes the panel.
                        if (y > (CommonUtils.getScreenHeight(getContext()) * 2 / 3)) {
                            hidePanelAndKeyboard();
                        }
                    }
                });
            }

            // Hides the chat list and info cover 100 ms after the input box appears, rather than
            // straight away.
            mWeakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mContainerChatUI.setVisibility(View.GONE);
                    mCoverView.showInfoCover(false);
                }
            }, 100);
            result = false;
        } else {
            if (null != mFloatInputView && mFloatInputView.getParent() == mRoot) {
                // Reads mWeakReference without a null check, so this path expects onDestroy not to
                // have run yet.
                ZGLUtils.immerse((Activity) mWeakReference.get());
                mRoot.removeView(mFloatInputView);
                mFloatInputView.setBCInputBar(false);
                // Puts the input view back only while the input bar's container holds fewer than 3
                // children; otherwise the view is left detached and the method returns false.
                if (mInputBar.mContainerInputView.getChildCount() < 3) {
                    mInputBar.addInputView(mFloatInputView);
                } else {
                    result = false;
                }

            } else {
                result = false;
            }
            if (mIsChatShow) {
                mContainerChatUI.setVisibility(View.VISIBLE);
            }
        }
        return result;
    }

    /**
     * Both cover listeners are set once here: the first re-immerses the window and closes any open
     * input, and the second shows or hides the bottom bar and re-anchors the sale panel.
     */
    private void initCoverView() {
        mCoverView.hideMini();
        mWbTitleRightView = mCoverView.getTitleView();
        mCoverView.setOnToggleInfoCoverListener(new ZGLPlayerCoverView.OnToggleInfoCoverListener() {
            @Override
            public void onToggle(boolean isCoverShow) {
                if (getVisibility() == View.VISIBLE) {
                    // Re-immerses only while the floating input is not in the root, which leaves
                    // the keyboard-friendly window mode from switchInputLayout in place during
                    // typing.
                    if(null != mFloatInputView && mFloatInputView.getParent() != mRoot){
                        ZGLUtils.immerse((Activity)mWeakReference.get());
                    }
                }
                hidePanelAndKeyboard();
            }
        });
        mCoverView.setOnToggleInfoCoverListener2(new ZGLPlayerCoverView.OnToggleInfoCoverListener() {
            @Override
            public void onToggle(boolean isCoverShow) {
                if (ZGLEnumVideoType.LIVE == mLiveType) {
                    showFloatBottom(isCoverShow);
                }
                // While the cover is shown the sale panel loses its bottom alignment, and once the
                // cover hides it is pinned to the bottom again.
                if (getVisibility() == View.VISIBLE && mSaleAllViewLand != null && getContext() != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSaleAllViewLand.getLayoutParams();
                    if (isCoverShow) {
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    } else {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }
                }
            }
        });
        LinearLayout containerProgress = mCoverView.getContainerProgress();
        // Keeps the existing left, top and right padding and sets the bottom padding to 25 pixels.
        containerProgress.setPadding(containerProgress.getPaddingLeft(), containerProgress.getPaddingTop(), containerProgress.getPaddingRight(), 25);
    }

    public void setSpeedRateDesc(final String desc) {
        mWbTitleRightView.setSpeedRateDesc(desc);
    }

    public void setRoomTitle(final String name) {
        mWbTitleRightView.setRoomName(name);
    }

    @Override
    public void setVisibility(int visibility) {
        // The work below is skipped while there is no live context reference, that is before init
        // runs or after onDestroy; it also casts the context to Activity.
        super.setVisibility(visibility);
        if (mWeakReference != null && mWeakReference.get() != null) {
            View decorView = ((Activity) mWeakReference.get()).getWindow().getDecorView();
            if (visibility == View.VISIBLE) {
                VISIBLE_TIME = System.currentTimeMillis();
                mCoverView.showInfoCover(true);
                mRootFloatBottom.setVisibility(View.VISIBLE);
                hidePanelAndKeyboard();
                // Waits 200 ms before immersing and reading the real display width.
                mWeakHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ZGLUtils.immerse((Activity)mWeakReference.get());
                        DisplayMetrics dm = new DisplayMetrics();
                        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                        Display display = Objects.requireNonNull(windowManager).getDefaultDisplay();
                        display.getRealMetrics(dm);
                        mScreenWidth = dm.widthPixels;
                    }
                }, 200);
            } else {
                VISIBLE_TIME = 0;
                // View.VISIBLE is 0, the same value as SYSTEM_UI_FLAG_VISIBLE, so this clears
                // every system UI flag and brings the status and navigation bars back.
                decorView.setSystemUiVisibility(View.VISIBLE);
            }
            // Syncs the more panel's switches with the static flags on each visibility change; the
            // like switch shows the inverse of sSwitchLikeFromOthers.
            mBarMoreLandView.setSwitchButton(!ZGLConstants.sSwitchLikeFromOthers, ZGLConstants.sSwitchChatTOnly);
            mInputBar.mLikeActionView.refreshCount();
        }
    }

    /**
     * Does nothing for a null view or a missing container. Enabling detaches the view from any
     * parent and inserts it at index 0, beneath the container's other children, aligned to the
     * bottom. Disabling only detaches it.
     */
    public void exeSale(boolean enable, ZGLSaleAllView view) {
        if (view == null) {
            return;
        }
        if (mContainerSaleLand != null) {
            if (enable) {
                // Kept so that the second cover listener can switch this view's bottom alignment
                // as the cover shows and hides.
                mSaleAllViewLand = view;
                if(view.getParent() != null){
                    ((ViewGroup)view.getParent()).removeView(view);
                }
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                view.setLayoutParams(lp);
                mContainerSaleLand.addView(view, 0);
            } else {
                mSaleAllViewLand = null;
                if(view.getParent() != null){
                    ((ViewGroup)view.getParent()).removeView(view);
                }
            }
        }
    }

    public void addWbView(final View view) {
        if (view == null) {
            return;
        }
        // The view is added 300 ms later and only if this view is not GONE at that time; until
        // then it stays in its old parent.
        mWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getVisibility() == View.GONE) {
                    return;
                }
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                mFlContainerWb.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }, 300);

    }

    public void removeWbView(View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Flips mIsImmerse and shows the info cover only while it is false, and only while a context
     * reference is held.
     */
    private void toggleCoverInfo() {
        if (mWeakReference != null && mWeakReference.get() != null) {
            mIsImmerse = !mIsImmerse;
            if (null != mCoverView) {
                mCoverView.showInfoCover(!mIsImmerse);
            }
        }
    }

    private void showFloatBottom(final boolean isShow) {
        if (isShow) {
            if (mIsChatShow) {
                mContainerChat.setVisibility(VISIBLE);
            }
            mInputBar.setVisibleCustom(true);
        } else {
            // Hiding is skipped while the user is typing in the floating input box, so the chat
            // and input bar stay where they are.
            if (null != mFloatInputView && mFloatInputView.getParent() == mRoot) {
                return;
            }
            mContainerChat.setVisibility(INVISIBLE);
            mInputBar.setVisibleCustom(false);
        }

    }

    public void showMiniHands(boolean isShow) {
        mInputBar.mHandsActionView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showMiniQ(boolean isShow) {
        mInputBar.mItemQ.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void setHandsInfo(final ZGLHandsInfoBean bean) {
        // The caller is marked as connected; the close icon shows only when the bean says the
        // connection is the user's own, and tapping it calls onHandsOffClick.
        mTvHandsDesc.setText(bean.who + " 已连麦");
        mTvHandsTime.setText(bean.curTime);
        mIvHandsClose.setVisibility(bean.isSelf ? View.VISIBLE : View.GONE);
    }

    public void showHandsInfo(boolean isShow) {
        mContainerHandsInfo.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public boolean isMiniQVisible() {
        return mInputBar.mItemQ.getVisibility() == View.VISIBLE;
    }

    public void setOnPlayerLandViewClickListener(final OnPlayerLandViewClickListener listener) {
        mOnPlayerLandViewClickListener = listener;
    }

    public void setAnnounceContent(final List<ZGLMqttContentDataBean> list) {
        // A null or empty list returns early, leaving the banner as it was.
        if (ValidateUtils.isEmpty(list)) {
            return;
        }
        mContainerAnnounce.setVisibility(VISIBLE);

        // Builds the banner text from the message list with white content colour, using the
        // NEWAnnounce message type.
        mTvAnnounceContent.setText(ZGLMqttMsgProcessor.getInstance(getContext()).contentColor(getResources().getColor(android.R.color.white)).content(list).mqttType(ZGLEnumMqttType.NEWAnnounce).build());

        Pattern pattern = Pattern.compile(ZGLConstants.URL_REGEX);
        Linkify.TransformFilter matchFilter = new Linkify.TransformFilter() {
            @Override
            public String transformUrl(Matcher match, String url) {
                return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ftp://") ? url : "http://" + url;
            }
        };
        Linkify.addLinks(mTvAnnounceContent, pattern, "", null, matchFilter);
    }

    public void dismissAnnounceNewView() {
        mContainerAnnounce.setVisibility(GONE);
    }

    private void hideBarMoreView() {
        // Slides the panel one screen width to the right over 300 ms and sets it to GONE only once
        // the animation ends.
        mContainerBarMore.animate().translationX(CommonUtils.getScreenWidth(getContext())).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mContainerBarMore.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }

    public void showBarMoreView() {
        // Makes the panel visible as the animation starts so the slide to translation 0 can be
        // seen.
        mContainerBarMore.animate().translationX(0).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mContainerBarMore.setVisibility(View.VISIBLE);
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

    /**
     * Whiteboard mode shrinks the video to a 190 by 107 dp box with 5 dp bottom and right margins
     * and shows the drag handle; otherwise the video fills its parent with no margins. resetXY
     * follows the new params.
     */
    public void toggleRoomMode(boolean isWhiteboardMode) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoContainer.getLayoutParams();
        if (isWhiteboardMode) {
            layoutParams.width = CommonUtils.dp2px(getContext(), 190);
            layoutParams.height = CommonUtils.dp2px(getContext(), 107);
            layoutParams.bottomMargin = CommonUtils.dp2px(mWeakReference.get(), 5);
            layoutParams.rightMargin = CommonUtils.dp2px(mWeakReference.get(), 5);
            mIvDrag.setVisibility(VISIBLE);
        } else {
            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.height = LayoutParams.MATCH_PARENT;
            layoutParams.bottomMargin = 0;
            layoutParams.rightMargin = 0;
            mIvDrag.setVisibility(GONE);
        }
        mVideoContainer.setLayoutParams(layoutParams);
        mVideoContainer.resetXY();
    }

    public void setRoomWatchNum(int num) {

    }

    /**
     * Click callbacks that this view forwards from its own controls; each one is called only when
     * a listener has been set.
     */
    public interface OnPlayerLandViewClickListener {
        void onQClick();

        void onShowSpeedRateView();

        void onCart();

        void onHandsOffClick();

        void onMini();

        void onFeedback();

        void openAnnounce();
    }
}
