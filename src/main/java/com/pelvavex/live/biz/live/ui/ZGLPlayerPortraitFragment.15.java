package com.pelvavex.live.biz.live.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.ValidateUtils;
import com.jyall.base.util.WeakHandler;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriber;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLWbBean;
import com.pelvavex.live.bean.ZGLWbCurBean;
import com.pelvavex.live.bean.ZGLWbCurListData;
import com.pelvavex.live.bean.ZGLWbListDetailBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.util.ZGLCallbackWithRetry;
import com.pelvavex.live.util.ZGLDownLoaderManager;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLPriorityThreadPoolUtils;
import com.pelvavex.live.util.ZGLRxRetryWithDelay;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLVideoContainer;
import com.pelvavex.live.view.ZGLWbTitleView;
import com.pelvavex.offcnwhiteboard.WhiteBoardCommon;
import com.pelvavex.offcnwhiteboard.WhiteBoardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 直播界面(竖屏模式)
 *
 */

public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View, ZGLAnnounceContract.View, ZGLFileContract.View {

    private static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();

    //弱引用handler
    WeakHandler.HandlerHolder mHandler = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);
    /**
     * 横屏播放视图
     */
    ZGLPlayerLandView mPlayerLandView;
    /**
     * 视频容器
     */
    private ZGLVideoContainer mVideoViewContainer;
    /**
     * 白板View
     */
    private WhiteBoardView mWbView;
    /**
     * 白板右侧View
     */
    private ZGLWbTitleView mWbTitleRightView;
    /**
     * 白板列表数据(包含多页数据和当前展示的位置等信息)
     */
    private ZGLWbBean mWbBean;
    /**
     * 白板为空时展示此空白页
     */
    private LinearLayout mWbViewNone;

    /**
     * 当前直播模式(直播，回放)
     */
    private ZGLEnumVideoType mLiveType;
    private boolean mIsPlayBackLocal;
    //MainHandler
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    //白板下载的优先级
    private int mWbDownloadPriority;

    private boolean mIsFullScreen;


    //保存回放数据
    private ZGLPlaybackBean mPlayBackBean;

    //当前直播课口令
    public String mIntentPwd;

    /**
     * Count of one: the first countDown from any path of wbInit or wbCurDetail releases waiters,
     * and later countDown calls have no further effect.
     */
    private CountDownLatch mCountDownLatchLiveWb = new CountDownLatch(1);

    private boolean mCurWbOnly = true;

    /**
     * 切换白板与视频主窗口
     *
     * @param curWbOnly
     */
    private void toggleWbOnly(boolean curWbOnly) {
        ZGLLogUtils.eas(TAG, "toggleWbOnly param " + curWbOnly + ", mCurWbOnly: " + mCurWbOnly);
        // Calling again with the same state does nothing, so visibility and the layout switch are
        // not re-run.
        if (mCurWbOnly == curWbOnly) return;
        mCurWbOnly = curWbOnly;
        // Board-only mode hides the video in both the portrait and landscape containers. Leaving
        // it shows both and re-applies the layout for the current full-screen state.
        if (!mCurWbOnly) {
            mVideoViewContainer.setVisibility(View.GONE);
            mPlayerLandView.getVideoContainer().setVisibility(View.GONE);
        } else {
            mVideoViewContainer.setVisibility(View.VISIBLE);
            mPlayerLandView.getVideoContainer().setVisibility(View.VISIBLE);
            switchContent(mIsFullScreen);
        }
        // Both toggle views, portrait and landscape, are kept in the same checked state.
        mWbTitleRightView.setWbOnlyChecked(mCurWbOnly);
        mPlayerLandView.getWbTitleRightView().setWbOnlyChecked(mCurWbOnly);
    }

    /***
     * 实时直播时的获取白板数据
     *
     */
    private void wbInit() {

        ZGLLogUtils.eas(TAG, "wbInit");

        // Outside live mode there is no list to fetch, but the latch is still released so nothing
        // waiting on it stays blocked.
        if (mLiveType != ZGLEnumVideoType.LIVE) {
            if (mCountDownLatchLiveWb != null) {
                mCountDownLatchLiveWb.countDown();
            }
            return;
        }

        //获取白板数据
        ZGLRetrofitManager.getInstance(getActivity())
                .getWbList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriber<ZGLWbBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLWbBean response) {
                        ZGLLogUtils.eas(TAG, "wbInit success");
                        wbProcessListResult(response);
                        if (mCountDownLatchLiveWb != null) {
                            mCountDownLatchLiveWb.countDown();
                        }
                    }

                    @Override
                    public boolean onError(int code, String errorMsg) {
                        ZGLLogUtils.eas(TAG, "白板数据请求异常 " + errorMsg);

                        // The toast and the cast to ZGLLiveActivity are only done while the host
                        // activity exists and is not finishing.
                        if (ZGLPlayerPortraitFragment.this.getActivity() != null && !ZGLPlayerPortraitFragment.this.getActivity().isFinishing()) {
                            CommonUtils.showToast(ZGLPlayerPortraitFragment.this.getActivity(), "白板数据请求异常 " + errorMsg);
                            ((ZGLLiveActivity) ZGLPlayerPortraitFragment.this.getActivity()).onBackAction();
                        }
                        // The latch is released on failure as well, so waiters continue even when
                        // the list could not be loaded.
                        if (mCountDownLatchLiveWb != null) {
                            mCountDownLatchLiveWb.countDown();
                        }
                        return true;
                    }
                });
    }

    /**
     * 当前信息
     */
    private void wbCurDetail() {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (mLiveType != ZGLEnumVideoType.LIVE) {
            if (mCountDownLatchLiveWb != null) {
                mCountDownLatchLiveWb.countDown();
            }
            return;
        }

        if (!CommonUtils.isNetConnected(getActivity())) {
            return;
        }

        ZGLLogUtils.eas(TAG, "wbCurDetail()");
        // The current page is inserted with handle 0 and forced, so it replaces what is shown and
        // triggers neighbour prefetching.
        final long handle = 0;
        final boolean forceInsert = true;
        ZGLRetrofitManager.getInstance(getActivity())
                .getWbDetailByCur()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriber<ZGLWbListDetailBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLWbListDetailBean response) {
                        if (response != null) {
                            wbDownloadFile(handle, response.getFile_url(), forceInsert, response.getLiveVersion());
                        }
                        if (mCountDownLatchLiveWb != null) {
                            mCountDownLatchLiveWb.countDown();
                        }
                    }

                    @Override
                    public boolean onError(int code, String errorMsg) {
                        if (mCountDownLatchLiveWb != null) {
                            mCountDownLatchLiveWb.countDown();
                        }
                        return true;
                    }
                });
    }

    /***
     * 白板数据为列表数据时的处理
     * @param wbListData
     */
    public void wbProcessListResult(ZGLWbBean wbListData) {
        // A null or empty board list leaves mWbBean unchanged.
        if (wbListData == null || ValidateUtils.isEmpty(wbListData.getBoard_list())) {
            ZGLLogUtils.eas(TAG, "白板数据为空");
            return;
        }
        ZGLLogUtils.eas(TAG, "白板个数：" + wbListData.toString());
        // mWbBean is stored before the current-board check, so the list stays available for
        // background prefetching even if no current page is found.
        mWbBean = wbListData;
        //当前页数据
        ZGLWbCurListData wbCurDetailData = wbListData.getCurrentBoardData();
        if (wbCurDetailData == null || wbCurDetailData.getDetailBean() == null) {
            ZGLLogUtils.eas(TAG, "getCurrentBoard null");
            return;
        }

        //等view绑定后插入初始图
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The board list sequence is passed as the insert index with handle 0, and
                // forceInsert is true so the page is shown and its neighbours are prefetched.
                wbDownloadFile(0, wbCurDetailData.getDetailBean().getFile_url(), true, wbListData.getSequence());
            }
        });

    }

    /**
     * 下载白板文件
     *
     * @param file_url
     */
    public void wbDownloadFile(long handle, final String file_url, final boolean forceInsert, final int index) {
        ZGLLogUtils.eas(TAG, "wbDownloadFile file_url " + file_url);
        if (ValidateUtils.isEmpty(file_url)) return;
        final File serverFile = ZGLUtils.wbGetFileUrlFile(getActivity(), mIntentPwd, mLiveType, file_url);
        // Online playback reuses an already saved file and skips the network. A zero-length file
        // is treated as absent and is downloaded again.
        if (mLiveType == ZGLEnumVideoType.PLAYBACK && !mIsPlayBackLocal &&
                null != serverFile && serverFile.exists() && serverFile.length() > 0) {
            ZGLLogUtils.eas(TAG, "wbDownloadFile " + file_url + " 本地存在 " + serverFile.getAbsolutePath());
            if (forceInsert) {
                ZGLLogUtils.e(TAG, "insertWhiteboardDataFromFile PLAYBACK " + serverFile.getAbsolutePath() + "," + handle + "," + index);
                mWbView.insertWhiteboardDataFromFileWithHandle(serverFile.getAbsolutePath(), index, handle);
                wbDownloadFileCache(file_url);
            }
            return;
        }

        if (!CommonUtils.isNetConnected(getActivity())) {
            return;
        }

        int priority;
        if (forceInsert) {
            // A forced load first raises the shared counter and takes the new value, so every
            // forced load gets a larger number than any earlier one. A prefetch takes one below
            // the current value and leaves the counter alone. For example, with the counter at 5,
            // a forced load gets 6 and moves the counter to 6, and a following neighbour prefetch
            // gets 5.
            priority = ++mWbDownloadPriority;
        } else {
            priority = mWbDownloadPriority - 1;
        }

        // The download request is created inside a task on the priority pool, so the number
        // computed above decides its place among pending downloads.
        ZGLPriorityThreadPoolUtils.execute(priority, new Runnable() {
            @Override
            public void run() {
                Call<ResponseBody> response = ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(file_url);
                response.enqueue(new ZGLCallbackWithRetry<ResponseBody>(response) {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        // Writing the file and touching the whiteboard view both happen on the
                        // main looper, not on the pool or callback thread.
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The body is written to disk before the insert. Only a successful
                                // write leads to inserting into the board and prefetching the
                                // neighbours; a failed write is just logged.
                                if (ZGLUtils.writeResponseBodyToDisk(serverFile, response.body())) {
                                    ZGLLogUtils.eas(TAG, "wbDownloadFile " + file_url + " 保存成功 " + serverFile.getAbsolutePath());
                                    if (forceInsert) {
                                        ZGLLogUtils.e(TAG, "insertWhiteboardDataFromFile " + serverFile.getAbsolutePath() + "," + index);
                                        mWbView.insertWhiteboardDataFromFileWithHandle(serverFile.getAbsolutePath(), index, handle);
                                        wbDownloadFileCache(file_url);
                                    }
                                } else {
                                    ZGLLogUtils.eas(TAG, "wbDownloadFile " + file_url + " 保存失败");
                                }
                            }
                        });

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ZGLLogUtils.eas(TAG, "wbDownloadFile " + file_url + " 接口失败");
                    }
                });
            }
        });
    }

    private List<String> mWbPlaybackFileBeanList = new ArrayList<>();
    private List<String> mWbPlaybackResBeanList = new ArrayList<>();

    /**
     * 执行缓存
     *
     * @param file_url
     */
    public void wbDownloadFileCache(String file_url) {
        // Prefetching here covers only online playback. Neighbours are found by the position of
        // the URL in the flat playback file list, so a URL not in that list prefetches nothing.
        // For example, with 5 entries, position 0 prefetches only 1 and position 4 prefetches only
        // 3.
        if (mLiveType == ZGLEnumVideoType.PLAYBACK && !mIsPlayBackLocal) {
            int curPos = mWbPlaybackFileBeanList.indexOf(file_url);
            if (curPos == -1) return;
            int lastPos = curPos - 1;
            int nextPos = curPos + 1;
            if (lastPos >= 0) {
                ZGLLogUtils.eas(TAG, "wbDownloadFile 下载前一个 " + lastPos);
                // Neighbour prefetches pass forceInsert false, so the file is only saved to disk.
                // Because wbDownloadFileCache runs only after a forced insert, a prefetch never
                // starts further prefetches, and the chain stops one page on each side.
                wbDownloadFile(0, mWbPlaybackFileBeanList.get(lastPos), false, 0);
            }
            if (nextPos < mWbPlaybackFileBeanList.size()) {
                ZGLLogUtils.eas(TAG, "wbDownloadFile 下载后一个 " + nextPos);
                wbDownloadFile(0, mWbPlaybackFileBeanList.get(nextPos), false, 0);
            }
        }
    }

    /***
     * 下载背景图
     * @param bg_url
     */
    public void wbDownloadBg(final long handle, final String bg_url, final boolean forceInsert) {
        ZGLLogUtils.eas(TAG, "wbDownloadBg bg_url " + bg_url);
        if (ValidateUtils.isEmpty(bg_url)) return;
        // Local playback inserts the downloaded resource path directly, with no file check and no
        // network. Non-forced calls in local playback fall through to the cached-file path below.
        if (mLiveType == ZGLEnumVideoType.PLAYBACK && mIsPlayBackLocal && forceInsert) {
            String localPath = ZGLDownLoaderManager.getInstance(getActivity()).getResPathByUrl(mIntentPwd, bg_url);
            ZGLLogUtils.eas(TAG, "wbDownloadBg localPath " + localPath);
            mWbView.insertImage(handle, localPath);
            return;
        }
        final File serverFile = ZGLUtils.wbGetBgUrlFile(getActivity(), mIntentPwd, bg_url);
        // A saved non-empty background is reused. Without forceInsert the call ends here, since
        // the file is already cached.
        if (null != serverFile && serverFile.exists() && serverFile.length() > 0) {
            ZGLLogUtils.eas(TAG, "wbDownloadBg " + bg_url + " 本地存在 " + serverFile.getAbsolutePath());
            if (forceInsert) {
                mWbView.insertImage(handle, serverFile.getAbsolutePath());
                wbDownloadBgCache(bg_url);
            }
            return;
        }

        if (!CommonUtils.isNetConnected(getActivity())) {
            return;
        }

        int priority;
        if (forceInsert) {
            priority = ++mWbDownloadPriority;
        } else {
            priority = mWbDownloadPriority - 1;
        }

        ZGLPriorityThreadPoolUtils.execute(priority, new Runnable() {
            @Override
            public void run() {
                Call<ResponseBody> response = ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(bg_url);
                response.enqueue(new ZGLCallbackWithRetry<ResponseBody>(response) {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (ZGLUtils.writeResponseBodyToDisk(serverFile, response.body())) {
                                    ZGLLogUtils.eas(TAG, "wbDownloadBg " + bg_url + " 保存成功 " + serverFile.getAbsolutePath());
                                    if (forceInsert) {
                                        mWbView.insertImage(handle, serverFile.getAbsolutePath());
                                        wbDownloadBgCache(bg_url);
                                    }
                                } else {
                                    ZGLLogUtils.eas(TAG, "wbDownloadBg " + bg_url + " 保存失败");
                                }
                            }
                        });

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ZGLLogUtils.eas(TAG, "wbDownloadBg " + bg_url + " 接口失败");
                    }
                });
            }
        });
    }

    /**
     * 执行缓存
     *
     * @param bg_url
     */
    public void wbDownloadBgCache(String bg_url) {
        // In live mode the neighbours come from the page list of the board that owns this
        // background URL. In online playback they come from the flat resource list. Local playback
        // prefetches nothing.
        if (mLiveType == ZGLEnumVideoType.LIVE) {

            if (mWbBean == null) return;

            //根据url拿对应数据
            ZGLWbCurListData wbCurDetailData = mWbBean.getCurrentBoardDataByBgUrl(bg_url);
            if (wbCurDetailData == null) return;

            //对应数据-多页集合
            List<ZGLWbListDetailBean> pageList = wbCurDetailData.getListBean().getPage_list();
            //对应数据-当前pos
            int curPos = wbCurDetailData.getCurPos();

            if (curPos == -1) return;
            int lastPos = curPos - 1;
            int nextPos = curPos + 1;
            if (lastPos >= 0) {
                ZGLLogUtils.eas(TAG, "wbDownloadBg 继续前一个 " + lastPos);
                wbDownloadBg(0, pageList.get(lastPos).getUrl_background(), false);
            }
            if (nextPos < pageList.size()) {
                ZGLLogUtils.eas(TAG, "wbDownloadBg 继续后一个 " + nextPos);
                wbDownloadBg(0, pageList.get(nextPos).getUrl_background(), false);
            }
        } else if (mLiveType == ZGLEnumVideoType.PLAYBACK && !mIsPlayBackLocal) {
            int curPos = mWbPlaybackResBeanList.indexOf(bg_url);
            if (curPos == -1) return;
            int lastPos = curPos - 1;
            int nextPos = curPos + 1;
            if (lastPos >= 0) {
                ZGLLogUtils.eas(TAG, "wbDownloadBg 下载前一个 " + lastPos);
                wbDownloadBg(0, mWbPlaybackResBeanList.get(lastPos), false);
            }
            if (nextPos < mWbPlaybackResBeanList.size()) {
                ZGLLogUtils.eas(TAG, "wbDownloadBg 下载后一个 " + nextPos);
                wbDownloadBg(0, mWbPlaybackResBeanList.get(nextPos), false);
            }
        }
    }


    /***
     * 根据页id获取白板文件
     * @param handle
     */
    private void wbDownloadFileByPageId(final long handle, String page_id, final int version) {
        ZGLLogUtils.eas(TAG, "wbDownloadFileByPageId page_id " + page_id);
        if (ValidateUtils.isEmpty(page_id)) return;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        ZGLRetrofitManager.getInstance(getActivity())
                .getWbDetailByPageId(page_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .retryWhen(new ZGLRxRetryWithDelay())
                .subscribe(new ZGLProgressSubscriber<ZGLWbListDetailBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLWbListDetailBean response) {
                        if (response == null) return;
                        // Page content fetched by id is always force-inserted at the given version
                        // index.
                        wbDownloadFile(handle, response.getFile_url(), true, version);
                    }

                    @Override
                    public boolean onError(int code, String errorMsg) {
                        return true;
                    }
                });
    }

    /***
     * 切换当前白板内容
     * @param handle
     * @param seqid
     */
    private void wbCur(final long handle, final int seqid) {
        ZGLLogUtils.eas(TAG, "wbCur " + handle + "," + seqid);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (mLiveType == ZGLEnumVideoType.LIVE) {
            ZGLLogUtils.eas(TAG, "wbCur mLiveType == ZGLEnumVideoType.LIVE");
            ZGLRetrofitManager.getInstance(getActivity())
                    .getWbCur(String.valueOf(seqid))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new ZGLRxRetryWithDelay())
                    .subscribe(new ZGLProgressSubscriber<ZGLWbCurBean>(getActivity()) {
                        @Override
                        public void onResponse(ZGLWbCurBean response) {
                            if (response == null) {
                                ZGLLogUtils.eas(TAG, "wbCur 当前白板数据为空");
                            } else {
                                ZGLLogUtils.eas(TAG, "wbCur 白板数据:" + response.toString());
                                // In live mode the requested seqid becomes the insert index for
                                // the fetched content.
                                wbDownloadFile(handle, response.getSequence(), true, seqid);
                            }
                        }

                        @Override
                        public boolean onError(int code, String errorMsg) {
                            ZGLLogUtils.eas(TAG, "wbCur 当前白板数据请求异常 " + code + ":" + errorMsg);
                            return true;
                        }
                    });
        } else if (mLiveType == ZGLEnumVideoType.PLAYBACK) {
            ZGLLogUtils.eas(TAG, "wbCur mLiveType == ZGLEnumVideoType.PLAYBACK");
            // Playback resolves the page from data already held, by index, without a network
            // request.
            wbInsertFileByIndex(handle, seqid);
        }
    }

    /**
     * 是否能够左右滑动
     */
    private boolean wbCanScrollHorizontally() {
        boolean canScroll = false;
        if (mWbView != null) {
            WhiteBoardCommon.WBPoint wbPoint = mWbView.getViewScrollRange();
            if (wbPoint != null) {
                // Any positive horizontal range counts as scrollable. A missing view or null range
                // gives false.
                canScroll = wbPoint.x > 0;
            }
        }
        return canScroll;
    }

    /**
     * 是否能够上下滑动
     *
     * @return
     */
    private boolean wbCanScrollVertically() {
        boolean canScroll = false;
        if (mWbView != null) {
            WhiteBoardCommon.WBPoint wbPoint = mWbView.getViewScrollRange();
            if (wbPoint != null) {
                canScroll = wbPoint.y > 0;
            }
        }
        return canScroll;
    }

    /**
     * 白板是否打开，未打开时展示空白页
     *
     * @param open
     */
    private void wbOpen(boolean open) {
        // The placeholder is shown exactly when the board is closed and hidden when it is open.
        mWbViewNone.setVisibility(open ? View.GONE : View.VISIBLE);
    }



    /**
     * 展示回放信息
     */
    private void toPlaybackFinally() {
        // Posted through the weak handler rather than called directly, so the playback info is
        // shown on the handler's looper after the current work.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showPlaybackInfo(mPlayBackBean, true);
            }
        });
    }


}
