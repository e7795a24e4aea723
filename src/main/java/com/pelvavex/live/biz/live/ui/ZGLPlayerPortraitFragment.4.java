package com.pelvavex.live.biz.live.ui;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.jyall.base.adapter.BaseVPAdapter;
import com.jyall.base.base.BaseFragment;
import com.jyall.base.permission.PermissionManager;
import com.jyall.base.permission.RequestPermissionCallback;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.ValidateUtils;
import com.jyall.base.util.WeakHandler;
import com.pelvavex.live.R;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriber;
import com.pelvavex.live.bean.ZGLAnnounceBean;
import com.pelvavex.live.bean.ZGLDownLoaderBean;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLLiveFileBean;
import com.pelvavex.live.bean.ZGLMqttCallInfoBean;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLSaleCouponHttpBean;
import com.pelvavex.live.bean.ZGLSaleCouponInfoBean;
import com.pelvavex.live.bean.ZGLSaleCouponRecvListIndexBean;
import com.pelvavex.live.bean.ZGLSaleGoodsInfoBean;
import com.pelvavex.live.bean.ZGLSaleGoodsListHttpInfo;
import com.pelvavex.live.bean.ZGLSaleGoodsListIndexBean;
import com.pelvavex.live.bean.ZGLSaleMulTypeBean;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.file.ui.ZGLLiveFileFragment;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.util.ZGLCallManager;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLSPUtils;
import com.pelvavex.live.util.ZGLSaleUrl;
import com.pelvavex.live.view.ZGLAnnounceDialog;
import com.pelvavex.live.view.ZGLNoScrollViewPager;
import com.pelvavex.live.view.ZGLPlayerBackChatView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLSaleAllView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import org.webrtc.SurfaceViewRenderer;

/**
 * Portrait player screen that serves as the view for the live, answer, announce and file contracts
 * at once, holding the tabs, the sale panel and the call view.
 */
public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {
    private static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();
    /**
     * Shared across instances; playing a local download always resets it to false.
     */
    public static boolean PLAYBACK_UPDATE_ONLINE = false;
    ZGLPlayerLandView mPlayerLandView;
    ZGLPlayerBackChatView mPlayerBackChatView;
    public ZGLNoScrollViewPager mViewPager;
    public BaseVPAdapter mVpAdapter;
    SlidingTabLayout mTabLayout;
    String[] mTabTitles;
    private boolean mIsCallInited;
    private ZGLEnumVideoType mLiveType;
    /**
     * Static, so the live goods list and its index map outlive this fragment and are replaced or
     * cleared by each goods response.
     */
    public static List<ZGLSaleGoodsListIndexBean> mSaleGoodsLiveList = new ArrayList<>();
    /**
     * Maps goods_id to its 1-based position in mSaleGoodsLiveList.
     */
    public static Map<String, Integer> mSaleGoodsIndexMap = new HashMap<>();
    private String mVideoKey;
    private SurfaceViewRenderer mCallView;
    CountDownLatch mCountDownLatch;
    ZGLSaleAllView mSaleAllView;
    public String mIntentUid;
    public String mIntentPwd;
    WeakHandler.HandlerHolder mHandler = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void showAnnounceList(List<ZGLAnnounceBean> data) {
        // 是否显示公告弹窗
        if (!ValidateUtils.isEmpty(data) && !ZGLSPUtils.getFirst_In_Room(getActivity(), mIntentUid + "_" + mIntentPwd)) {
            ZGLSPUtils.setFirst_In_Room(getActivity(), mIntentUid + "_" + mIntentPwd);
            ZGLAnnounceDialog dialog = new ZGLAnnounceDialog(getActivity());
            dialog.setData(data);
            dialog.show();
        }
    }

    @Override
    public void showData(final List<ZGLLiveFileBean> fileList) {
        if (!ValidateUtils.isEmpty(fileList)) {
            showFileTab(fileList);
        }
    }

    private boolean mIsFileTabShowing = false;

    private synchronized void showFileTab(final List<ZGLLiveFileBean> fileList) {
        // Guards against adding the file page twice when file data arrives more than once.
        if (mIsFileTabShowing) {
            return;
        }
        mIsFileTabShowing = true;
        // 显示资料Tab
        ZGLLiveFileFragment fragment = new ZGLLiveFileFragment();
        // The file page goes in at index 2. The tab titles switch to the file-tab set and are
        // rebound 100 ms later, after the adapter holds the new page.
        mVpAdapter.addPage(2, fragment);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTabTitles = getResources().getStringArray(R.array.ZGLLiveTabLayoutTitleNewFile);
                mTabLayout.setViewPager(mViewPager, mTabTitles);
            }
        }, 100);
    }


    // 销售数据
    List<ZGLSaleGoodsInfoBean> mSaleGoodsRemindList = new ArrayList<>();
    List<ZGLSaleGoodsInfoBean> mSaleGoodsAllList = new ArrayList<>();
    List<ZGLSaleCouponInfoBean> mSaleCouponRemindList = new ArrayList<>();
    List<ZGLSaleCouponInfoBean> mSaleCouponAllList = new ArrayList<>();

    /**
     * Holds the fragment only weakly, so the thread blocked on the latch does not keep a closed
     * fragment in memory.
     */
    private static class SaleThread extends Thread {
        WeakReference<ZGLPlayerPortraitFragment> mThreadActivityRef;

        public SaleThread(ZGLPlayerPortraitFragment activity) {
            mThreadActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            super.run();
            if (mThreadActivityRef == null) {
                return;
            }
            if (mThreadActivityRef.get() != null) {
                mThreadActivityRef.get().getSaleData();
            }
        }
    }

    private void initSale() {
        // 不是直播不加载销售数据
        if (mLiveType != ZGLEnumVideoType.LIVE) {
            return;
        }
        // 判断网络
        if (!CommonUtils.isNetConnected(getActivity())) {
            return;
        }
        // 这里有多次网络请求任务，利用countdownlatch存储请求结束状态
        mCountDownLatch = new CountDownLatch(2);
        getSaleGoodsList();
        getSaleCouponList();
        // 等待请求结束后，处理数据
        new SaleThread(this).start();
    }

    // 阻塞等待，发起了n次请求后进行业务处理
    private void getSaleData() {
        try {
            // Blocks until both requests count down, which is why this runs on SaleThread and
            // never on the main thread. If interrupted, it still goes on and processes whatever
            // data has arrived.
            mCountDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Handed back to the handler because processSaleData touches views.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                processSaleData();
            }
        });
    }

    private void getSaleGoodsList() {
        String url = ZGLSaleUrl.getSaleGoodsListUrl();
        ZGLRetrofitManager.getInstance(getActivity())
                .getSaleGoodsList(url, ZGLConstants.sCurRoomNum, ZGLConstants.sCurSSOID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriber<ZGLSaleGoodsListHttpInfo>(getActivity()) {
                    @Override
                    public void onResponse(ZGLSaleGoodsListHttpInfo httpInfo) {
                        // A null body clears all goods state and still counts down, so the waiting
                        // thread is released.
                        if (httpInfo == null) {
                            mSaleGoodsAllList.clear();
                            mSaleGoodsLiveList.clear();
                            mSaleGoodsIndexMap.clear();
                            mSaleGoodsRemindList.clear();// 清空
                            if (mCountDownLatch != null) {
                                mCountDownLatch.countDown();
                            }
                            return;
                        }
                        // 所有商品
                        mSaleGoodsAllList = httpInfo.getGoodsList();
                        // 直播商品
                        mSaleGoodsLiveList = httpInfo.liveGoodsList;
                        // Only adds or overwrites entries; the map is cleared only on a null body
                        // or a goodsList error.
                        exeGoodsIndexMap();
                        // 抢购提醒商品
                        mSaleGoodsRemindList = httpInfo.getRemindedGoodsList();
                        if (httpInfo != null && httpInfo.isSaleGoing()) {
                            showSaleCart();
                        }
                    }

                    @Override
                    public boolean onError(int errorCode, String errorMsg) {
                        // Counts down on failure as well, so a failed request never leaves the
                        // waiting thread stuck.
                        if (mCountDownLatch != null) {
                            mCountDownLatch.countDown();
                        }
                        // Only an error mentioning data.goodsList clears the goods lists; other
                        // errors keep the previous data.
                        if (!ValidateUtils.isEmpty(errorMsg) && errorMsg.contains("data.goodsList")) {
                            mSaleGoodsAllList.clear();
                            mSaleGoodsLiveList.clear();
                            mSaleGoodsIndexMap.clear();
                            mSaleGoodsRemindList.clear();// 清空
                        }
                        return true;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mCountDownLatch != null) {
                            mCountDownLatch.countDown();
                        }
                    }
                });
    }

    /**
     * Example: a live list of goods A, B, C gives A→1, B→2, C→3. A duplicate goods_id keeps the
     * later position.
     */
    private void exeGoodsIndexMap() {
        if (!ValidateUtils.isEmpty(mSaleGoodsLiveList)) {
            for (int j = 0; j < mSaleGoodsLiveList.size(); j++) {
                ZGLSaleGoodsListIndexBean goodsListIndexBean = mSaleGoodsLiveList.get(j);
                mSaleGoodsIndexMap.put(goodsListIndexBean.goods_id, j + 1);
            }
        }
    }

    private void getSaleCouponList() {
        String url = ZGLSaleUrl.getSaleCouponListUrl();
        ZGLRetrofitManager.getInstance(getActivity())
                .getSaleCouponList(url, ZGLConstants.sCurRoomNum, ZGLConstants.sCurSSOID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriber<ZGLSaleCouponHttpBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLSaleCouponHttpBean httpInfo) {
                        if (httpInfo == null) {
                            mSaleCouponAllList.clear();
                            mSaleCouponRemindList.clear();// 清空
                            if (mCountDownLatch != null) {
                                mCountDownLatch.countDown();
                            }
                            return;
                        }
                        // 所有优惠券
                        mSaleCouponAllList = httpInfo.getCouponList();
                        // 当前用户已领取优惠券
                        ZGLConstants.sSaleCouponReceiveList = httpInfo.getReceiveList();
                        // 抢购提醒优惠券
                        mSaleCouponRemindList = httpInfo.getRemindedCouponList();
                        // The cart appears as soon as reminder coupons exist, before the combined
                        // processing runs.
                        if (!ValidateUtils.isEmpty(mSaleCouponRemindList)) {
                            showSaleCart();
                        }
                    }

                    @Override
                    public boolean onError(int errorCode, String errorMsg) {
                        if (mCountDownLatch != null) {
                            mCountDownLatch.countDown();
                        }
                        return true;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mCountDownLatch != null) {
                            mCountDownLatch.countDown();
                        }
                    }
                });
    }

    // 优惠券领取状态信息
    private void getSaleCouponRecvList() {
        // With no reminder coupons, no request is sent. This also keeps the comma trim below from
        // running on an empty string.
        if (ValidateUtils.isEmpty(mSaleCouponRemindList)) {
            return;
        }
        StringBuilder builderCouponIds = new StringBuilder();
        for (ZGLSaleCouponInfoBean couponInfoBean : mSaleCouponRemindList) {
            builderCouponIds.append(couponInfoBean.id);
            builderCouponIds.append(",");
        }
        String couponIds = builderCouponIds.toString();
        // Drops the trailing comma: ids 5 and 9 build "5,9," and send "5,9".
        couponIds = couponIds.substring(0, couponIds.length() - 1);
        String url = ZGLSaleUrl.getSaleCouponRecvListUrl();
        ZGLRetrofitManager.getInstance(getActivity())
                .getSaleCouponRecvList(url, ZGLConstants.sCurRoomNum, ZGLConstants.sCurSSOID, couponIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriber<ZGLSaleCouponHttpBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLSaleCouponHttpBean httpInfo) {
                        if (httpInfo == null) {
                            return;
                        }
                        // 抢购优惠券被领信息
                        List<ZGLSaleCouponRecvListIndexBean> listIndexBeans = httpInfo.getReceiveList();
                        if (ValidateUtils.isEmpty(listIndexBeans) || ValidateUtils.isEmpty(mSaleCouponRemindList)) {
                            return;
                        }
                        for (ZGLSaleCouponInfoBean couponInfoBean : mSaleCouponRemindList) {
                            for (ZGLSaleCouponRecvListIndexBean couponRecvListIndexBean : listIndexBeans) {
                                // Matched by coupon id. The first receive entry that matches wins,
                                // and each match updates its row in the sale view.
                                if (couponInfoBean.id.equals(couponRecvListIndexBean.couponId)) {
                                    // 更新领取状态
                                    couponInfoBean.coupon_status = couponRecvListIndexBean.status;
                                    mSaleAllView.updateCoupon(couponInfoBean);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public boolean onError(int errorCode, String errorMsg) {
                        return true;
                    }
                });
    }

    /**
     * Shows the cart if either full list has items, and lists reminder coupons (type 2) ahead of
     * reminder goods (type 1).
     */
    private void processSaleData() {
        ZGLLogUtils.e(TAG, String.format("sale processSaleData goodsRemindList %d, couponRemindList %d, goodsAllList %d, couponAllList %d", ValidateUtils.isEmpty(mSaleGoodsRemindList) ? 0 : mSaleGoodsRemindList.size(),
                ValidateUtils.isEmpty(mSaleCouponRemindList) ? 0 : mSaleCouponRemindList.size(), ValidateUtils.isEmpty(mSaleGoodsAllList) ? 0 : mSaleGoodsAllList.size(),
                ValidateUtils.isEmpty(mSaleCouponAllList) ? 0 : mSaleCouponAllList.size()));
        if (ValidateUtils.isEmpty(mSaleGoodsAllList) && ValidateUtils.isEmpty(mSaleCouponAllList)) {
            hideSaleCart();
        } else {
            showSaleCart();
        }
        List<ZGLSaleMulTypeBean> data = new ArrayList<>();
        if (!ValidateUtils.isEmpty(mSaleCouponRemindList)) {
            for (ZGLSaleCouponInfoBean couponInfoBean : mSaleCouponRemindList) {
                data.add(new ZGLSaleMulTypeBean(2, couponInfoBean));
            }
        }
        if (!ValidateUtils.isEmpty(mSaleGoodsRemindList)) {
            for (ZGLSaleGoodsInfoBean goodsInfoBean : mSaleGoodsRemindList) {
                data.add(new ZGLSaleMulTypeBean(1, goodsInfoBean));
            }
        }
        if (!ValidateUtils.isEmpty(data)) {
            mSaleAllView.setData(data);
            // Visibility is posted to the view's queue so it is applied after setData; with no
            // reminders the view is left as it was.
            mSaleAllView.post(new Runnable() {
                @Override
                public void run() {
                    mSaleAllView.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    /**
     * 切换到本地路径播放
     *
     * @param bean         回放信息
     * @param downloadBean 本地下载信息
     */
    private void toPlayByLocal(ZGLPlaybackBean bean, ZGLDownLoaderBean downloadBean) {
        // Local playback always clears the online-update flag.
        PLAYBACK_UPDATE_ONLINE = false;
        mVideoKey = bean.videoKey;
        showPlaybackInfo(bean, false);
        if (ZGLEnumVideoType.PLAYBACK == mLiveType && mPlayerBackChatView != null) {
            // The db file names are appended directly, so the download path must already end with
            // a separator.
            mPlayerBackChatView.setIsChatLocal(true, downloadBean.getDownloadPath() + "chat_sync.db");
            mPlayerBackChatView.setIsChatPublicLocal(true, downloadBean.getDownloadPath() + "lobby_chat_sync.db");
            mPlayerBackChatView.setIsAnnounceLocal(true, downloadBean.getDownloadPath() + "announce_sync.db");
            // An extension id of "isTurned" switches the public chat display mode.
            mPlayerBackChatView.showChatPublic(mIntentPwd, "isTurned".equals(downloadBean.getExtensionId()));
        } else if (ZGLEnumVideoType.SC_PLAYBACK == mLiveType) {
            // 横屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            mPlayerLandView.setIsChatLocal(true, downloadBean.getDownloadPath() + "chat_sync.db");

        }
    }

    public void initCall() {
        // The flag is set only after permission is granted, so a denial lets a later call ask
        // again.
        if (mIsCallInited) return;
        PermissionManager.with(Manifest.permission.RECORD_AUDIO).perform(getActivity(), new RequestPermissionCallback() {
            @Override
            public void onGranted() {
                mIsCallInited = true;
                ZGLCallManager callManager = ZGLCallManager.getInstance(getActivity());
                callManager.init(mCallView);
                callManager.setOnCallConnectionListener(new ZGLCallManager.OnCallConnectionListener() {
                    @Override
                    public void onFailed() {
                        CommonUtils.showToast(getActivity(), "连接中断");
                        // 连接中断后，更新连麦状态并通知服务端
                        ZGLMqttCallInfoBean infoBean = new ZGLMqttCallInfoBean(0);
                        if (mMainHandler != null) {
                            mMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    exeCallStatus(infoBean);
                                }
                            });
                        }
                        ZGLRetrofitManager.getInstance(getActivity()).postHandsFailed()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ZGLProgressSubscriber<Object>(getActivity()) {
                                    @Override
                                    public boolean onError(int errorCode, String errorMsg) {
                                        return true;
                                    }

                                    @Override
                                    public void onResponse(Object data) {
                                    }
                                });
                    }
                });
            }

            @Override
            public void onDenied() {
            }
        });
    }
}
