package com.pelvavex.live.biz.live.ui;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jyall.base.base.BaseFragment;
import com.jyall.base.permission.PermissionManager;
import com.jyall.base.permission.RequestPermissionCallback;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriber;
import com.pelvavex.live.bean.ZGLEnumCoverError;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLRoomStreamBean;
import com.pelvavex.live.biz.ZGLLiveActivity;
import com.pelvavex.live.biz.announce.ZGLAnnounceContract;
import com.pelvavex.live.biz.answer.ZGLAnswerContract;
import com.pelvavex.live.biz.file.ZGLFileContract;
import com.pelvavex.live.biz.live.ZGLLiveContract;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLDownLoaderManager;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLPlayerManager;
import com.pelvavex.live.util.ZGLUtils;
import com.pelvavex.live.view.ZGLBCInputBar;
import com.pelvavex.live.view.ZGLEvaluateDialog;
import com.pelvavex.live.view.ZGLFloatView;
import com.pelvavex.live.view.ZGLPlayerCoverView;
import com.pelvavex.live.view.ZGLPlayerLandView;
import com.pelvavex.live.view.ZGLSpeedRatePortView;
import com.pelvavex.live.view.ZGLWbTitleView;
import com.pelvavex.offcnwhiteboard.WhiteBoardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.TreeMap;

import tv.brisazo.ZGVideoView;

public class ZGLPlayerPortraitFragment extends BaseFragment implements ZGLLiveContract.View, ZGLAnswerContract.View,
        ZGLAnnounceContract.View, ZGLFileContract.View {

    private static final String TAG = ZGLPlayerPortraitFragment.class.getSimpleName();
    
    private String mUrlCloud;

    private int mUrlIsException = 0;
    private int mScreenWidth;
    
    private java.lang.String mVideoUrl;
    
    public java.lang.String mIntentPwd;

    private long mVideoPlayingTime;

    ZGLPlayerCoverView mCoverView;

    ZGLPlayerLandView mPlayerLandView;

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mGestureDetectorWb;
    private ZGVideoView mZgVideoView;
    private float mPlayerHeight;
    private BottomSheetDialog mBottomSheetDialog;
    private int GESTURE_FLAG;
    private ZGLLivePresenterImpl mLivePresenter;

    private boolean mHasStream;
    private ZGLBCInputBar mInputBar;
    private boolean mHasMobilePrompted;
    private boolean mIsFullScreen;
    private ZGLPlayerManager mZGLPlayerManager;

    public void wbInsertFileByIndex(long wbid, int index) {
        ZGLLogUtils.e(TAG, "wbInsertFileByIndex " + wbid + "," + index);
        // Local playback reads the whiteboard file for this index from the downloads. Otherwise
        // the file is looked up in mWbPlaybackFileMap and fetched.
        if (mIsPlayBackLocal) {
            String localWbPath = ZGLDownLoaderManager.getInstance(getActivity()).getWbPathByIndex(mIntentPwd, index);
            ZGLLogUtils.e(TAG, "wbInsertFileByIndex: localWbPath " + localWbPath);
            if (!ValidateUtils.isEmpty(localWbPath)) {
                mWbView.insertWhiteboardDataFromFileWithHandle(localWbPath, index, wbid);
            }
        } else {
            try {
                // floorKey picks the greatest key not above index. With keys 0, 10 and 20, index
                // 15 uses the file under 10. If every key is above index, floorKey returns null
                // and unboxing it into an int throws, so the catch skips the insert.
                int key = mWbPlaybackFileMap.floorKey(index);
                ZGLLogUtils.e(TAG, "wbInsertFileByIndex floorKey " + key + ", wbPath:" + mWbPlaybackFileMap.get(key));
                wbDownloadFile(wbid, mWbPlaybackFileMap.get(key), true, index);
            } catch (Exception e) {
            }
        }
        
    }

    private void retryPull() {
        ZGLRetrofitManager.getInstance(getActivity())
                .getRoomStream(ZGLConstants.sCurRoomNum)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ZGLProgressSubscriber<ZGLRoomStreamBean>(getActivity()) {
            @Override
            public void onResponse(ZGLRoomStreamBean streamBean) {
                // A null body is shown as a pull error, the same as onError.
                if (streamBean == null) {
                    mCoverView.showErrorCover(true, ZGLEnumCoverError.PULL);
                    mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                    // The float view exists only after a switch to the floating window, so it is
                    // null-checked. The portrait and landscape covers are always updated.
                    if (mFloatView != null) mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                    return;
                }
                // Stored first, because actionCoverResume and initPlayer branch on this value
                // later.
                mHasStream = streamBean.hasStream();
                // A live stream triggers a fresh URL fetch, a loading cover and a whiteboard
                // refresh. No stream shows the no-stream state instead.
                if (streamBean.hasStream()) {
                    mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
                    mCoverView.showLoading(true, mIsPlayBackLocal);
                    mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
                    if (mFloatView != null) mFloatView.getCoverView().showLoading(true, mIsPlayBackLocal);
                    wbCurDetail();
                } else {
                    mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                    mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                    if (mFloatView != null) mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
                }
            }

            @Override
            public boolean onError(int code, String msg) {
                mCoverView.showErrorCover(true, ZGLEnumCoverError.PULL);
                mPlayerLandView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                if (mFloatView != null) mFloatView.getCoverView().showErrorCover(true, ZGLEnumCoverError.PULL);
                return true;
            }
        });
    }


    public boolean processOnTouch(MotionEvent event, boolean fromWb) {
        ZGLLogUtils.e(TAG, "processOnTouch " + fromWb + "," + event.getPointerCount() + "," + event.getAction());
        // A two-finger whiteboard gesture goes only to the scale detector. It returns early, so it
        // skips the ACTION_UP handling and leaves GESTURE_FLAG as it was.
        if (fromWb && event.getPointerCount() == 2) {
            return mGestureDetectorWb.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mCoverView.setHideInfoCoverDelayed(false);
            mPlayerLandView.getCoverView().setHideInfoCoverDelayed(false);
            mCoverView.showScrollUI(false);
            mPlayerLandView.getCoverView().showScrollUI(false);
            // Flag 1 applies the pending seek and resumes play. Flag 4 redraws the whiteboard.
            // Other values only hide the scroll UI.
            switch (GESTURE_FLAG) {
                case 1:
                    if (mZGLPlayerManager.getMediaPlayer() != null) {
                        mZGLPlayerManager.getMediaPlayer().seekTo(mVideoPlayingTime);
                        mZGLPlayerManager.getMediaPlayer().play();
                        mCoverView.showInfoCover(true);
                        mPlayerLandView.getCoverView().showInfoCover(true);
                    }
                    break;
                case 4:
                    if (mWbView != null) mWbView.draw();
                    break;
            }
            // Reset on every ACTION_UP so the next gesture starts with no flag.
            GESTURE_FLAG = 0;
        }
        // Every event, ACTION_UP included, still reaches the gesture detector after the handling
        // above.
        return mGestureDetector.onTouchEvent(event);
    }

    private void initPlayer(String wbPwd) {
        // Stop if the activity is gone or finishing, since the player setup needs it.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // With no URL, only live mode asks the presenter for one. Playback does nothing here.
        if (TextUtils.isEmpty(mVideoUrl)) {
            if (mLiveType == ZGLEnumVideoType.LIVE) mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
        } else {
            mZGLPlayerManager.setUrl(getActivity(), mVideoUrl, wbPwd);
            ZGLLogUtils.e(TAG, "mHasStream: " + mHasStream);
            if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // mHasStream is read when the runnable runs on the UI thread, not when it is
                    // posted.
                    if (mHasStream) {
                        startPlayer();
                    }
                }
            });
        }
    }

    private ZGLWbTitleView mWbTitleRightView;

    private void initCoverView() {
        mWbTitleRightView = mCoverView.getTitleView();
        mWbTitleRightView.setVideoType(mLiveType);
        mWbTitleRightView.setListener(mWbTitleRightViewClickListener);
        mCoverView.setClickListener(new ZGLPlayerCoverView.IPlayerCoverViewClickListener() {
            @Override
            public void onReload() {
                actionCoverReload();
            }

            @Override
            public void onResume() {
                actionCoverResume();
            }

            @Override
            public void onFull(boolean isFull) {
                toFullScreenByClick();
            }

            @Override
            public void onMini() {
                showVideoMini();
            }

            @Override
            public void onCapture() {
                doCapture();
            }
        });
    }

    private void showEvaluateDialog() {
        ZGLEvaluateDialog.showDialog(getActivity(), new ZGLEvaluateDialog.OnEvaluatePostListener() {
            @Override
            public void onPostS() {
                setEvaluateState(false, "已评价");
            }

            @Override
            public void onPostF() {

            }
        });
    }

    public void setEvaluateState(boolean canEvaluate, String desc) {
        mWbTitleRightView.setEvaluateState(false, "已评价");
        mPlayerLandView.getWbTitleRightView().setEvaluateState(false, "已评价");
    }

    private void actionCoverResume() {
        // Set at the start so it is true on every path below.
        mHasMobilePrompted = true;
        if (mHasStream) {
            // Live mode fetches a new URL and posts a pull start. Playback resumes the existing
            // player.
            if (mLiveType == ZGLEnumVideoType.LIVE) {
                mLivePresenter.getVideoUrl(mUrlCloud, mUrlIsException);
                postEventPullStart();
            } else {
                mCoverView.showLoading(true, mIsPlayBackLocal);
                mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
                mZGLPlayerManager.onResume();
            }
        } else {
            mCoverView.showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            mPlayerLandView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
            if (mFloatView != null) mFloatView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM);
        }
    }

    private void actionCoverReload() {
        // Live mode starts over from the room-stream query. Playback restarts the current player.
        if (mLiveType == ZGLEnumVideoType.LIVE) {
            retryPull();
        } else {
            mZGLPlayerManager.onRestart();
            if (mPlayerLandView.getCoverView() != null) mPlayerLandView.getCoverView().showLoading(true, mIsPlayBackLocal);
        }
    }

    private ZGLSpeedRatePortView mSpeedRatePortView;
    private void showSpeedRateView() {
        // The dialog and its view are built once and reused by later calls.
        if (mBottomSheetDialog == null) {
            mBottomSheetDialog = new BottomSheetDialog(getActivity());
            mSpeedRatePortView = new ZGLSpeedRatePortView(getActivity());
            mSpeedRatePortView.setListener(new ZGLSpeedRatePortView.OnSpeedRatePortViewClickListener() {
                @Override
                public void onCancel() {
                    if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
                }

                @Override
                public void onSpeedRate(int pos, float rate, String desc) {
                    // With no media player, neither the rate nor the saved position changes.
                    if (mZGLPlayerManager.getMediaPlayer() != null) {
                        ZGLLiveActivity.sCurSpeedRatePos = pos;
                        mZGLPlayerManager.getMediaPlayer().setPlayRate(rate);
                        mWbTitleRightView.setSpeedRateDesc(desc);
                        mPlayerLandView.setSpeedRateDesc(desc);
                    }
                }
            });
            mBottomSheetDialog.setContentView(mSpeedRatePortView);
            // Clears the default sheet background so the speed view's own look shows.
            mBottomSheetDialog.getWindow()
                    .findViewById(R.id.design_bottom_sheet)
                    .setBackgroundResource(android.R.color.transparent);
        }
        // Set on every show from the shared static so the list matches the current rate.
        mSpeedRatePortView.setCurPos(ZGLLiveActivity.sCurSpeedRatePos);
        mBottomSheetDialog.show();
    }

    private void initLandCoverView() {
        mPlayerLandView.getFlContainer().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // In whiteboard mode the container size is set from screen width and player height
                // before each event reaches it. Otherwise touches share the portrait handling with
                // fromWb false.
                if (mCurRoomModeWb) {
                    mPlayerLandView.getVideoContainer().setContainerWidth(mPlayerLandView.mScreenWidth);
                    mPlayerLandView.getVideoContainer().setContainerHeight((int) mPlayerHeight);
                    return mPlayerLandView.getVideoContainer().onTouchEvent(event);
                } else {
                    return processOnTouch(event, false);
                }
            }
        });

        mPlayerLandView.getCoverView().setClickListener(new ZGLPlayerCoverView.IPlayerCoverViewClickListener() {
            @Override
            public void onReload() {
                actionCoverReload();
            }

            @Override
            public void onResume() {
                actionCoverResume();
            }

            @Override
            public void onFull(boolean isFull) {
            }

            @Override
            public void onMini() {
                showVideoMini();
            }

            @Override
            public void onCapture() {
                doCapture();
            }
        });

        mPlayerLandView.mInputBar.mItemCart.setOnClickListener(new View.OnClickListener() {

            /** 悬浮，H5 */
            @Override
            public void onClick(View v) {
                startFloatAndH5(2);
            }
        });

        mPlayerLandView.getWbTitleRightView().setVideoType(mLiveType);
        mPlayerLandView.getWbTitleRightView().setListener(mWbTitleRightViewClickListener);
    }

    private void doCapture() {
        // Storage permission is needed before the bitmap is saved. A denial only shows the failed
        // capture state.
        PermissionManager.with("android.permission.WRITE_EXTERNAL_STORAGE").perform(getActivity(), new RequestPermissionCallback() {
            @Override
            public void onGranted() {
                Bitmap bitmap;
                // The snapshot comes from the whiteboard or the video, whichever the room mode
                // shows.
                if (mCurRoomModeWb) {
                    bitmap = mWbView.getWhiteboardSnapshot();
                } else {
                    bitmap = mZgVideoView.getScreenShot();
                }
                // A null snapshot is reported as a failed capture without saving.
                if (bitmap != null) {
                    ZGLUtils.saveBitmap(getActivity(), bitmap, new ZGLUtils.OnSaveBitmapCallback() {
                        @Override
                        public void onSuccess(String path) {
                            // Feedback goes to the cover that is visible, landscape in full
                            // screen, portrait otherwise.
                            if (mIsFullScreen) mPlayerLandView.getCoverView().showCaptureOk(true);
                            else mCoverView.showCaptureOk(true);
                            // Shows only the folder. If path has no '/', lastIndexOf gives -1 and
                            // substring throws, so the catch shows the whole path.
                            try {
                                CommonUtils.showToast(getActivity(), String.format("截屏已保存至：%s 文件夹",
                                        path.substring(0, path.lastIndexOf("/"))));
                            } catch (Exception e) {
                                CommonUtils.showToast(getActivity(), "截屏已保存至：" + path);
                            }
                        }
                        @Override
                        public void onFailure() {
                            CommonUtils.showToast(getActivity(), "截屏失败");
                            if (mIsFullScreen) mPlayerLandView.getCoverView().showCaptureOk(false);
                            else mCoverView.showCaptureOk(false);
                        }
                    });
                } else {
                    if (mIsFullScreen) mPlayerLandView.getCoverView().showCaptureOk(false);
                    else mCoverView.showCaptureOk(false);
                }
            }

            @Override
            public void onDenied() {
                if (mIsFullScreen) mPlayerLandView.getCoverView().showCaptureOk(false);
                else mCoverView.showCaptureOk(false);
            }
        });
    }

    private void showVideoMini() {
        // The play state is taken before leaving so the picture-in-picture actions can reflect it.
        if (mZGLPlayerManager != null && mZGLPlayerManager.getMediaPlayer() != null) isPlaying = mZGLPlayerManager.getMediaPlayer().isPlaying();
        // Picture-in-picture needs API 26 and the system feature. Without them the in-app float
        // view is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getActivity()
                .getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {//画中画模式
            enterPipModeWithActions(isPlaying);
        } else {
            startFloat();
        }
    }

    private ZGLEnumVideoType mLiveType;
    private boolean mIsPlayBackLocal;
    private boolean mCurRoomModeWb = false;
    /**
     * A TreeMap, so wbInsertFileByIndex can find the nearest key at or below an index.
     */
    private TreeMap<Integer, String> mWbPlaybackFileMap = new TreeMap<>();

    private ZGLFloatView mFloatView;
    private WhiteBoardView mWbView;

    private boolean isPlaying;

    private boolean isInPictureInPictureMode = false;
    
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        // Kept before the receiver is configured so later callbacks see the current mode.
        this.isInPictureInPictureMode = isInPictureInPictureMode;
        configPipReceiver(isInPictureInPictureMode);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getActivity()
                .getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {//画中画模式
            mFloatView.getCoverView().getMiniView().setPipModeVisible(isInPictureInPictureMode);
            // The whiteboard is hidden while in picture-in-picture and shown again on return.
            mWbView.setVisibility(isInPictureInPictureMode ? View.GONE : View.VISIBLE);
            if (isInPictureInPictureMode) startPipModeView();
            else stopPipModeView();
        }
    }

}
