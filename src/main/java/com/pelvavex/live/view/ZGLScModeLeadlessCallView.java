/*
 * A small-class call tile that inflates its own layout, exposes the inner call view, and shows a
 * name, number, audio icon and volume bar beneath it. Taps go to one listener set through
 * setListener. Single taps on the call view or its state cover go to onSingleClick, while the
 * full-screen button and double taps go through actionFull to onFull. The full-screen flag is
 * changed only by resetState, so onFull receives the state held before any toggle. Whether a call
 * is in progress is read from the visibility of the bottom info container, which the name and
 * state setters switch on.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.util.ZGLSmallClassCallViewClickListener;

/**
 * 小班教师视图
 */
public class ZGLScModeLeadlessCallView extends RelativeLayout {
    private static final String TAG = ZGLScModeLeadlessCallView.class.getSimpleName();
    /**
     * Its visibility is the only thing isCallingNow checks, so every setter that shows or hides it
     * also changes the reported call state.
     */
    RelativeLayout mContainerInfo;
    ImageView mIvFull;
    public ImageView mIvAudio;
    public ZGLAudioVolumeView mVolumeView;
    public TextView mTvName;
    public TextView mTvNum;
    ZGLSCCallView mCallView;
    private ZGLSCPPTView.OnSmallClassTeacherClickListener mClickListener;

    private boolean mIsFullNow;//当前是否全屏模式

    public boolean getIsFullNow() {
        return mIsFullNow;
    }

    public ZGLSCCallView getCallView() {
        return mCallView;
    }

    /**
     * 更新音频开关视图 如果音频开启 显示音频开启图标，音频关闭 显示音频关闭图标
     *
     * @param enabled true:显示音频开启图标，false：显示音频关闭图标
     */
    public void setAudioEnabled(boolean enabled) {
        mIvAudio.setImageResource(enabled ? R.mipmap.zgl_ic_smallclass_stu_audio : R.mipmap.zgl_ic_smallclass_stu_audio_off);
    }


    public ZGLScModeLeadlessCallView(Context context) {
        super(context);
        // Every constructor ends in init, so the child views exist before any setter can run.
        init(context);
    }

    public ZGLScModeLeadlessCallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLScModeLeadlessCallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLScModeLeadlessCallView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_sc_mode_leadless_call_view, null);
        addView(view);
        mCallView = (ZGLSCCallView) view.findViewById(R.id.call_view);
        mContainerInfo = (RelativeLayout) view.findViewById(R.id.container_info);
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mIvFull = (ImageView) view.findViewById(R.id.iv_full);
        mIvAudio = (ImageView) view.findViewById(R.id.iv_audio);
        mTvNum = (TextView) view.findViewById(R.id.tv_num);
        mVolumeView = (ZGLAudioVolumeView) view.findViewById(R.id.volume_view);
        // Both full-screen paths are guarded by isFastDoubleClick, so a rapid second tap does not
        // fire onFull twice.
        mIvFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    actionFull();
                }
            }
        });
        mCallView.setOnClickListener(new ZGLSmallClassCallViewClickListener() {
            @Override
            public void onDoubleClick(View view) {
                if (!CommonUtils.isFastDoubleClick()) {
                    actionFull();
                }
            }

            @Override
            public void onSingleClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onSingleClick();
                }
            }
        });

        // The state cover gets its own listener that also reports a single click, matching what a
        // single tap on the call view does.
        mCallView.getCoverView().getContainerStateCover().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onSingleClick();
                }
            }
        });

    }

    /**
     * 全屏
     */
    private void actionFull() {
        // No onFull is sent while the call view has no surface render view or no listener is set,
        // and mIsFullNow is passed without being toggled here.
        if (mCallView.hasSurfaceRenderView() && mClickListener != null) {
            mClickListener.onFull(mIsFullNow);
        }
    }

    /**
     * 切换全屏状态
     */
    public void resetState() {
        // Starting from false, the first call enters full mode and hides the button; a second call
        // returns to false and shows the button with the enter-full icon again.
        mIsFullNow = !mIsFullNow;
        if (mIsFullNow) {
            mIvFull.setVisibility(View.GONE);
        } else {
            mIvFull.setVisibility(View.VISIBLE);
            mIvFull.setImageResource(R.mipmap.zgl_ic_video_full);
        }
    }

    /**
     * 设置名称
     */
    public void setName(String name) {
        mTvName.setText(name);
        // Showing the bottom info also makes isCallingNow return true and makes the audio icon
        // visible.
        showBottomInfo(true);
    }

    /**
     * 设置序号
     */
    public void setNum(int num) {
        mTvNum.setText(String.valueOf(num));
        showNum();
    }

    /**
     * 显示序号
     */
    public void showNum() {
        mTvNum.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏序号
     */
    public void hideNum() {
        mTvNum.setVisibility(View.GONE);
    }


    /**
     * 设置离线状态
     */
    public void setNameOffline() {
        mCallView.getCoverView().setVisibility(VISIBLE);
        mCallView.getCoverView().showScLeadlessStateCover(true, ZGLEnumCoverState.OFFLINE, "离线", 6);
        showBottomInfo(true);
        // This must follow showBottomInfo(true), which would otherwise leave the audio icon shown
        // on an offline tile.
        mIvAudio.setVisibility(GONE);
        showVolumeView(false);
    }

    /**
     * 设置加载中
     */
    public void setNameLoading(String studentName, int num) {
        // A name that ValidateUtils reports as empty keeps the text already shown instead of
        // clearing it.
        if (!ValidateUtils.isEmpty(studentName)) {
            mTvName.setText(studentName);
        }
        showBottomInfo(true);
        mTvName.setVisibility(VISIBLE);
        // This is hidden after showBottomInfo for the same reason as in setNameOffline, and setNum
        // below also makes the number visible.
        mIvAudio.setVisibility(GONE);
        showVolumeView(false);
        setNum(num);
        mCallView.getCoverView().setVisibility(VISIBLE);
        mCallView.getCoverView().showLoadingIconOnly(true);
    }

    /**
     * 显示底部信息
     */
    public void showBottomInfo(boolean isShow) {
        mContainerInfo.setVisibility(isShow ? VISIBLE : GONE);
        // Only showing resets the audio icon to visible, while hiding leaves the icon's own
        // setting as it was.
        if (isShow) {
            mIvAudio.setVisibility(VISIBLE);
        }
    }

    /**
     * 音量条
     */
    public void showVolumeView(boolean show) {
        mVolumeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 音量条是否显示
     */
    public boolean isVolumeViewShowing() {

        return mVolumeView.getVisibility() == VISIBLE;
    }

    /**
     * 是否正在通话中
     *
     * @return true通话中  false 非通话中
     */
    public boolean isCallingNow() {
        // This follows the bottom info, not any media state: after setName, setNameOffline or
        // setNameLoading it returns true, and only showBottomInfo(false) makes it false.
        return mContainerInfo.getVisibility() == VISIBLE;
    }

    /**
     * 设置监听
     */
    public void setListener(ZGLSCPPTView.OnSmallClassTeacherClickListener listener) {
        // Only one listener is kept, so a later call replaces it, and passing null stops all
        // forwarded clicks.
        this.mClickListener = listener;
    }

    /**
     * 销毁
     */
    public void onDestroy() {

    }

    /**
     * 点击事件
     */
    public interface OnSmallClassTeacherClickListener {
        /**
         * 单击
         */
        void onSingleClick();

        /**
         * 全屏
         */
        void onFull(boolean isFullNow);
    }

}
