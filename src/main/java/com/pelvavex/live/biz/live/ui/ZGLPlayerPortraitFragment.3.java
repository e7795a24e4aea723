package com.pelvavex.live.biz.live.ui;
import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jyall.base.base.BaseFragment;
import com.jyall.base.permission.PermissionManager;
import com.jyall.base.permission.RequestPermissionCallback;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.ValidateUtils;
import com.jyall.base.util.WeakHandler;
import com.pelvavex.live.R;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriber;
import com.pelvavex.live.bean.ZGLDownLoaderBean;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLLikeBean;
import com.pelvavex.live.bean.ZGLLotteryBean;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLSaleCouponInfoBean;
import com.pelvavex.live.bean.ZGLSignInBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.announce.ZGLAnnouncePresenterImpl;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.answer.ZGLAnswerPresenterImpl;
import com.pelvavex.live.biz.chat.ui.ZGLPlayBackChatFragment;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.file.ZGLFilePresenterImpl;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.util.ZGLCallAudioManager;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLDownLoaderManager;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLSaleUrl;
import com.pelvavex.live.util.ZGLSerializableMap;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.util.ZGLWatchRecordManager;
import com.pelvavex.live.view.ZGLAnnounceNewView;
import com.pelvavex.live.view.ZGLBCInputBar;
import com.pelvavex.live.view.ZGLChatPmDetailView;
import com.pelvavex.live.view.ZGLHandsInfoView;
import com.pelvavex.live.view.ZGLNoScrollViewPager;
import com.pelvavex.live.view.ZGLPlayerBackChatView;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLPromoteView;
import com.pelvavex.live.view.ZGLSaleAllView;
import com.pelvavex.live.view.ZGLVideoContainer;
import com.pelvavex.offcnwhiteboard.WhiteBoardCommon;
import com.pelvavex.offcnwhiteboard.WhiteBoardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.UUID;

import org.webrtc.SurfaceViewRenderer;
import tv.brisazo.ZGVideoView;

/**
 * Portrait screen for live, playback and SC playback rooms; it is the view for the live, answer,
 * announce and file presenters, and init() wires them all according to the video type.
 */
public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View,
        ZGLAnnounceContract.View, ZGLFileContract.View {

    private static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();

    RelativeLayout mContainerPlayer;
    ZGLPlayerLandView mPlayerLandView;

    /* 竖屏部分 */
    private RelativeLayout mRoot;
    LinearLayout mContainerVertical;
    SlidingTabLayout mTabLayout;
    public ZGLNoScrollViewPager mViewPager;

    /* 播放器部分 */
    ZGLPlayerCoverView mCoverView;

    /* 聊天、录播输入框 */
    private ZGLBCInputBar mInputBar;

    /* tab */
    String[] mTabTitles;

    /* 机位切换 */
    private View mIvCameraDisabled;

    /* 直播、回放布局 */
    LinearLayout mContainerTypeLive;

    /* 互动连麦 */
    ZGLHandsInfoView mHandsInfoView;
    private SurfaceViewRenderer mCallView;
    private ZGLPlayerCoverView mCallViewCover;

    /* 学员留言 */
    public ZGLChatPmDetailView mPmView;
    View mPmEmptyView1;

    /* 直播公告 */
    private ImageView mIvDrag;
    private TextView mTvAnnounce;

    /* 抢课促销 */
    private ZGLPromoteView mPromoteView;

    ZGLSaleAllView mSaleAllView;

    /* 视频播放器 */
    private ZGVideoView mZgVideoView;
    private ZGLVideoContainer mVideoViewContainer;

    /* 录播，互动回放 */
    ZGLPlayerBackChatView mPlayerBackChatView;

    /* 白板 */
    private WhiteBoardView mWbView;
    private RelativeLayout mWbViewContainer;
    private LinearLayout mWbViewNone;

    /**
     * 优惠券领取成功后点击 "去使用" 对应跳转的链接
     */
    private String mSaleCouponUrl;

    String mSaleGoodsId;

    public RelativeLayout mContainerSale;

    public String mIntentUid;
    public String mIntentNickname;
    public long mIntentLastTime;
    public String mIntentHook;
    private String mIntentToken;
    public String mIntentPwd;
    private ZGLEnumVideoType mLiveType;
    private ZGLSerializableMap mIntentExtensions;
    private boolean mIsHandsUpEnabled;    /* 连麦是否开放 单点读取 */
    private boolean mIsPlayBackLocal;    /* 是否本地播放(回放) */

    private ZGLLivePresenterImpl mLivePresenter;
    private ZGLAnswerPresenterImpl mAnswerPresenter;
    private ZGLAnnouncePresenterImpl mAnnouncePresenter;
    private ZGLFilePresenterImpl mFilePresenter;

    /**
     * Static, so the last playback room opened sets it for every instance.
     */
    public static String PLAYBACK_UPDATE_CODE;

    private ZGLAnnounceNewView mAnnounceNewView;

    private long mFirstInTime;

    /**
     * The holder is created at field initialisation, before init runs, so delayed tasks posted in
     * init go through it.
     */
    WeakHandler.HandlerHolder mHandler = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);

    private String mRandomUUID;

    @Override
    protected void init(View mView) {
        mRoot = mView.findViewById(R.id.root_portrait);

        mContainerVertical = mView.findViewById(R.id.container_vertical);

        mTabLayout = mView.findViewById(R.id.tab_layout);

        mViewPager = mView.findViewById(R.id.view_pager_portrait);

        mCoverView = mView.findViewById(R.id.cover_view);

        mContainerPlayer = mView.findViewById(R.id.container_player);

        mPlayerLandView = mView.findViewById(R.id.player_land_view);

        mHandsInfoView = mView.findViewById(R.id.hands_view);

        mContainerSale = mView.findViewById(R.id.container_sale);
        mSaleAllView = mView.findViewById(R.id.view_sale);

        mZgVideoView = mView.findViewById(R.id.video_view);
        mVideoViewContainer = mView.findViewById(R.id.video_container);

        mCallView = mView.findViewById(R.id.call_view);
        mCallViewCover = mView.findViewById(R.id.call_view_cover);

        mInputBar = mView.findViewById(R.id.input_bar);

        mPmView = mView.findViewById(R.id.view_pm);
        mPmEmptyView1 = mView.findViewById(R.id.bg_pm_1);

        mWbView = mView.findViewById(R.id.wb_view);
        mWbViewContainer = mView.findViewById(R.id.wb_container);
        mWbViewNone = mView.findViewById(R.id.wb_none);

        mIvDrag = mView.findViewById(R.id.iv_drag);
        mTvAnnounce = mView.findViewById(R.id.tv_announce);

        mPromoteView = mView.findViewById(R.id.view_promote);

        mIvCameraDisabled = mView.findViewById(R.id.iv_camera_disabled);

        mWbView.setWhiteBoardListener(new WhiteBoardView.WhiteBoardListener() {
            @Override
            public void wbLogOutput(String s) {
                ZGLLogUtils.eas("wbLog", s);
            }

            @Override
            public int wbEventTypeCallback(WhiteBoardCommon.EventType eventType, long l1, long l2, long l3) {
                // Whiteboard event types are ignored. Every listener method returns 0.
                return 0;
            }

            @Override
            public int wbOnError(int i) {
                ZGLLogUtils.eas(TAG, "WhiteBoardListener wbOnError " + i);
                return 0;
            }

            @Override
            public int wbInsertImage(long index, String pageid) {
                ZGLLogUtils.eas(TAG, "WhiteBoardListener wbInsertImage " + index + "," + pageid);
                // An image insert triggers a download of the page background for that index and
                // page id.
                wbDownloadBg(index, pageid, true);
                return 0;
            }

            @Override
            public int wbLostIndex(long index, int pageIndex) {
                ZGLLogUtils.eas(TAG, "WhiteBoardListener wbLostIndex " + index + "," + pageIndex);
                // A lost index is handed to wbCur with the same index and page.
                wbCur(index, pageIndex);
                return 0;
            }

            @Override
            public int wbLostPage(long index, int pageIndex, String pdfId) {
                ZGLLogUtils.eas(TAG, "WhiteBoardListener wbLostPage " + pdfId + ", " + pageIndex);
                // A lost page downloads its file by pdf id and page index.
                wbDownloadFileByPageId(index, pdfId, pageIndex);
                return 0;
            }

        });

        mSaleAllView.setListener(new ZGLSaleAllView.OnSaleAllViewClickListener() {

            @Override
            public void onClose() {
                hideSaleInfo();
                ZGLLogUtils.e(TAG, "mSaleView onClose");
            }

            @Override
            public void onGoods(String id) {
                ZGLLogUtils.e(TAG, "mSaleView onGoods " + id);
                // The goods id is stored before startFloatAndH5(1) runs. Code 1 is used only for
                // goods, 2 for the cart buttons and 3 for coupons.
                mSaleGoodsId = id;
                startFloatAndH5(1);
            }

            @Override
            public void onCouponToUse(ZGLSaleCouponInfoBean bean) {
                ZGLLogUtils.e(TAG, "mSaleView onCoupon " + bean);
                if (bean != null) {
                    // The coupon URL is built from the current room number and the coupon token. A
                    // null bean opens nothing.
                    mSaleCouponUrl = ZGLSaleUrl.getGoodsListUrl(ZGLConstants.sCurRoomNum, bean.token);
                    startFloatAndH5(3);
                }
            }

        });

        mTabTitles = getResources().getStringArray(R.array.ZGLLiveTabLayoutTitleNew);

        mAnnounceNewView = (ZGLAnnounceNewView) mView.findViewById(R.id.view_new_announce_live);
        mAnnounceNewView.setOnNewAnnounceCloseListener(new ZGLAnnounceNewView.OnNewAnnounceCloseListener() {
            @Override
            public void onClose() {
                dismissNewAnnounce(true);

                mPlayerLandView.dismissAnnounceNewView();

                // Closing the announcement dismisses it in both orientations and then posts event
                // code 64.
                EventBusUtil.sendEvent(new EventBusCenter<>(64));
            }
        });


        // The entry time is taken during init, before the arguments are checked.
        mFirstInTime = System.currentTimeMillis();

        mContainerTypeLive = mView.findViewById(R.id.container_type_live);

        mCoverView.setOnPlaybackListener(mPlaybackListener);
        // Portrait and landscape covers share one playback listener, so controls act the same in
        // both orientations.
        mPlayerLandView.getCoverView().setOnPlaybackListener(mPlaybackListener);
        mPlayerLandView.setOnPlayerLandViewClickListener(new ZGLPlayerLandView.OnPlayerLandViewClickListener() {
            @Override
            public void onHandsOffClick() {
                onCallOver();
            }

            @Override
            public void onQClick() {
                showQADialog();
            }

            @Override
            public void onShowSpeedRateView() {
                mPlayerLandView.getCoverView().showSpeedRateCover();
            }

            @Override
            public void onFeedback() {
                // Full screen is left first, and the feedback page opens 500 ms later on a new
                // main-thread Handler.
                toggleFullScreen(false, 1);

                new Handler().postDelayed(() -> showFeedbackFragment(), 500);
            }

            @Override
            public void onMini() {
                showVideoMini();
            }

            @Override
            public void onCart() {
                startFloatAndH5(2);
            }

            @Override
            public void openAnnounce() {
                showBottomAnnounceView();
            }
        });

        // Missing arguments end setup here: a toast, then the host activity is told to go back.
        // Nothing below runs, so the presenters stay null and no data is requested.
        Bundle bundle = getArguments();
        if (bundle == null) {
            CommonUtils.showToast(getActivity(), "操作异常，请重试");
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((ZGLLiveActivity) getActivity()).onBackAction();
            }
            return;
        }
        mIntentToken = bundle.getString("intent_token");
        mIntentPwd = bundle.getString("intent_pwd");
        mIntentUid = bundle.getString("intent_uid");
        mIntentNickname = bundle.getString("intent_nickname");
        // Bundle.getLong gives 0 when the key is absent.
        mIntentLastTime = bundle.getLong("intent_lasttime");
        mIntentHook = bundle.getString("intent_hook");
        mIntentExtensions = (ZGLSerializableMap) bundle.getSerializable("intent_extensions");
        // If the type is absent, mLiveType is null. It then matches neither playback branch below
        // and takes the live branch, while the input bar stays hidden.
        mLiveType = (ZGLEnumVideoType) bundle.getSerializable("intent_type");
        // Only LIVE rooms need a token. Playback types pass with an empty one. A missing type also
        // passes, because null equals no enum constant.
        if (mLiveType == ZGLEnumVideoType.LIVE && TextUtils.isEmpty(mIntentToken)) {
            CommonUtils.showToast(getActivity(), "操作异常，请重试");
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((ZGLLiveActivity) getActivity()).onBackAction();
            }
            return;
        }

        initSettings();

        initVideoView();
        initCoverView();
        initLandCoverView();
        initVideoMiniView();

        mCoverView.setTypeLive(mLiveType);
        mPlayerLandView.getCoverView().setTypeLive(mLiveType);
        mPlayerLandView.setTypeLive(mLiveType);

        mInputBar.setVisibility(mLiveType == ZGLEnumVideoType.LIVE ? View.VISIBLE : View.GONE);

        mPlayerLandView.getCoverView().setIsFull(true);

        // Only PLAYBACK inflates the chat stub, so mPlayerBackChatView stays null for every other
        // type. A ViewStub inflates only once, so init must not run twice on the same view.
        if (mLiveType == ZGLEnumVideoType.PLAYBACK) {
            ViewStub stub = mView.findViewById(R.id.viewstub_playback);
            View world = stub.inflate();
            mPlayerBackChatView = world.findViewById(R.id.player_back_chat_view);

            // Each load-failure callback re-requests its own list, so a failed load retries
            // through the same request.
            mPlayerBackChatView.getPlayBackChatFragment().setOnChatLoadFailedListener(new ZGLPlayBackChatFragment.OnChatLoadFailedListener() {
                @Override
                public void onFailed() {
                    getChatData(false);
                }
            });
            mPlayerBackChatView.getPlayBackChatPublicFragment().setOnChatLoadFailedListener(new ZGLPlayBackChatFragment.OnChatLoadFailedListener() {
                @Override
                public void onFailed() {
                    getChatPublicData();
                }
            });
            mPlayerBackChatView.getPlayBackAnnounceFragment().setOnChatLoadFailedListener(new ZGLPlayBackChatFragment.OnChatLoadFailedListener() {
                @Override
                public void onFailed() {
                    getAnnounceData();
                }
            });

        }

        // SC playback hides the portrait tabs entirely and shows chat in the landscape view's
        // fragment instead.
        if (mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
            mContainerVertical.setVisibility(View.GONE);
            mPlayerLandView.getmScChatFragment().setOnChatLoadFailedListener(new ZGLPlayBackChatFragment.OnChatLoadFailedListener() {
                @Override
                public void onFailed() {
                    getChatData(false);
                }
            });
        } else {
            mContainerVertical.setVisibility(View.VISIBLE);
        }

        // Presenters are attached only after both early returns. Any code reached after an early
        // exit must not assume they exist.
        mLivePresenter = new ZGLLivePresenterImpl(getActivity());
        mLivePresenter.attachView(this);

        mAnnouncePresenter = new ZGLAnnouncePresenterImpl(getActivity());
        mAnnouncePresenter.attachView(this);

        mAnswerPresenter = new ZGLAnswerPresenterImpl(getActivity());
        mAnswerPresenter.attachView(this);

        mFilePresenter = new ZGLFilePresenterImpl(getActivity());
        mFilePresenter.attachView(this);

        // The offline watch records are posted 3 s later, and only if a network is present when
        // init runs.
        if (CommonUtils.isNetConnected(getActivity())) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ZGLWatchRecordManager.getInstance(getActivity()).postWatchRecordOffline();
                }
            }, 3000);
        }

        // Both playback types share this path. The room password becomes the static
        // PLAYBACK_UPDATE_CODE, which is shared by every instance of this class.
        if (mLiveType == ZGLEnumVideoType.PLAYBACK || mLiveType == ZGLEnumVideoType.SC_PLAYBACK) {
            PLAYBACK_UPDATE_CODE = mIntentPwd;
            ZGLDownLoaderBean downLoaderBean = ZGLDownLoaderManager.getInstance(getActivity()).getBean(mIntentPwd);
            boolean isDownloaded = ZGLDownLoaderManager.getInstance(getActivity()).isDownloaded(mIntentPwd);
            if (isDownloaded && downLoaderBean != null) {
                ZGLLogUtils.eas(TAG, String.format("DB中存在当前房间口令 %s 的下载目录 ：%s", mIntentPwd, downLoaderBean.getDownloadPath()));
                // The stored download path is joined without a separator. It must end with one,
                // e.g. "/a/room/" + "local.m3u8" gives "/a/room/local.m3u8".
                String playPath = downLoaderBean.getDownloadPath() + "local.m3u8";
                File file = new File(playPath);
                // isFile() is already false for a missing path, so this test alone decides between
                // local and online play.
                if (file.isFile() && file.exists()) {
                    ZGLLogUtils.eas(TAG, "本地播放==========" + mIntentPwd
                            + "， " + playPath);
                    mIsPlayBackLocal = true;

                    mCoverView.setPlaybackLocal(mIsPlayBackLocal);
                    mPlayerLandView.getCoverView().setPlaybackLocal(mIsPlayBackLocal);

                    final ZGLPlaybackBean bean = new ZGLPlaybackBean();
                    bean.room_name = downLoaderBean.getRoomName();
                    bean.vodName = playPath;
                    String extensionStr1 = downLoaderBean.getExtensionStr1();
                    if (!ValidateUtils.isEmpty(extensionStr1)) {
                        // The key is decrypted only when the string has exactly two
                        // comma-separated parts. Otherwise videoKey stays unset.
                        String[] encyptArray = extensionStr1.split(",");
                        if (encyptArray != null && encyptArray.length == 2) {
                            bean.videoKey = ZGLUtils.unencrypt(encyptArray[0], encyptArray[1]);
                        }
                    }
                    // Files inside the app's own external files or cache directory are played at
                    // once. Any other location asks for WRITE_EXTERNAL_STORAGE first, and a
                    // refusal leaves the room.
                    if (!playPath.startsWith(getActivity().getExternalFilesDir("").getAbsolutePath())
                            && !playPath.startsWith(getActivity().getExternalCacheDir().getAbsolutePath())) {
                        PermissionManager.with(Manifest.permission.WRITE_EXTERNAL_STORAGE).perform(getActivity(), new RequestPermissionCallback() {
                            @Override
                            public void onGranted() {
                                toPlayByLocal(bean, downLoaderBean);
                            }

                            @Override
                            public void onDenied() {
                                CommonUtils.showToast(getActivity(), "读写SD卡权限被拒绝，请到设置中开启");
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    ((ZGLLiveActivity) getActivity()).onBackAction();
                                }
                            }
                        });
                    } else {
                        toPlayByLocal(bean, downLoaderBean);
                    }
                } else {
                    // The record says downloaded but the playlist file is gone. The record is
                    // deleted 500 ms later, and play switches to online at once.
                    ZGLLogUtils.eas(TAG, "本地文件被损坏，更改为在线播放==========" + mIntentPwd);

                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ZGLDownLoaderManager.getInstance(getActivity()).delete(mIntentPwd, null);
                        }
                    }, 500);

                    toPlayByLive();
                }

            } else {
                toPlayByLive();
            }
        } else {
            initTab();
            mContainerTypeLive.setVisibility(View.VISIBLE);

            mAnswerPresenter.getAnswerCur();
            /* 获取公告 */
            mAnnouncePresenter.getRefreshData();

            /* 获取授课文件 */
            mFilePresenter.getData();

            /* 获取抢课促销 */
            mPromoteView.getData();

            /* 获取当前签到活动 */
            ZGLRetrofitManager.getInstance(getActivity()).getSignInOrNot()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ZGLProgressSubscriber<ZGLSignInBean>(getActivity()) {
                        @Override
                        public void onResponse(ZGLSignInBean response) {
                            if (response == null) {
                                return;
                            }
                            // The second request runs only when the first reports not active, and
                            // the dialog opens only if that second reply is active.
                            if (!response.active) {
                                ZGLRetrofitManager.getInstance(getActivity()).getSignInNow()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new ZGLProgressSubscriber<ZGLSignInBean>(getActivity()) {
                                            @Override
                                            public void onResponse(ZGLSignInBean response) {
                                                if (response == null) {
                                                    return;
                                                }
                                                if (response.active) {
                                                    showSignDialog();
                                                }
                                            }

                                            @Override
                                            public boolean onError(int code, String message) {
                                                // All three background requests return true from
                                                // onError for every code and do nothing else.
                                                return true;
                                            }
                                        });
                            }
                        }

                    });

            /* 获取当前抽奖活动 */
            ZGLRetrofitManager.getInstance(getActivity()).getLotteryNow()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ZGLProgressSubscriber<ZGLLotteryBean>(getActivity()) {
                        @Override
                        public void onResponse(ZGLLotteryBean response) {
                            if (response == null) {
                                return;
                            }
                            if (response.active) {
                                showLotteryDialog(response.lottery.people);
                            }
                        }

                        @Override
                        public boolean onError(int code, String message) {
                            return true;
                        }
                    });

            /* 获取连麦开放状态，影响 收起状态下 连麦Icon是否显示 */
            ZGLRetrofitManager.getInstance(getActivity()).getHandsEnabled()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ZGLProgressSubscriber<ZGLSignInBean>(getActivity()) {
                        @Override
                        public void onResponse(ZGLSignInBean response) {
                            mIsHandsUpEnabled = response.active;
                            showMiniHands(mIsHandsUpEnabled);
                        }

                        @Override
                        public boolean onError(int code, String message) {
                            return true;
                        }
                    });

            mHandsInfoView.setOnHandsOffClickListener(new ZGLHandsInfoView.OnHandsOffClickListener() {
                @Override
                public void onHandsOff() {
                    onCallOver();
                }
            });


            // The call audio manager is set up only for LIVE, although other non-playback types
            // also reach this branch.
            if (mLiveType == ZGLEnumVideoType.LIVE) {
                ZGLCallAudioManager.getInstance().init(getActivity(), false);
            }

            // A new random UUID is made on each init, so it differs for every fragment instance.
            mRandomUUID = UUID.randomUUID().toString();

            // Setting Y to the screen height puts the detail view's top edge at the bottom of the
            // screen, so it starts out of sight.
            mPmView.setY(CommonUtils.getScreenHeight(getActivity()));
            mPmView.setOnDetailViewClickListener(new ZGLChatPmDetailView.OnDetailViewClickListener() {
                @Override
                public void onBack() {
                    showPmView(false, null);
                }
            });
            // A tap on the empty background closes the detail view, the same as its back button.
            mPmEmptyView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPmView(false, null);
                }
            });


            mInputBar.setListener(new ZGLBCInputBar.OnBCInputBarClickListener() {
                @Override
                public void onInputViewClick(int type) {
                    switchInputLayout(true, 1);
                }

                @Override
                public void onQ() {
                    showQADialog();
                }

                @Override
                public void onCart() {
                    startFloatAndH5(2);
                }

                @Override
                public void onShowMore() {
                    showBottomBarMoreView();
                }

                @Override
                public void onLikeClick() {

                }

                @Override
                public void onHands() {

                }
            });

            ZGLRetrofitManager.getInstance(getActivity()).getLikeCount()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ZGLProgressSubscriber<ZGLLikeBean>(getActivity()) {
                        @Override
                        public void onResponse(ZGLLikeBean response) {
                            if (response != null) {
                                ZGLConstants.sCurLikeCount = response.getPraised();
                                mInputBar.mLikeActionView.refreshCount();
                            }
                        }

                        @Override
                        public boolean onError(int code, String message) {
                            return true;
                        }
                    });

            mTvAnnounce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBottomAnnounceView();
                }
            });
            // The live branch stops here. The code below is reached only by the playback types.
            return;
        }

        // This is null for SC_PLAYBACK, since only PLAYBACK inflated the stub.
        ZGLPlayerBackChatView playerBackChatView = mPlayerBackChatView;
        if (playerBackChatView != null) {
            playerBackChatView.setVisibility(View.VISIBLE);
        }

    }
}
