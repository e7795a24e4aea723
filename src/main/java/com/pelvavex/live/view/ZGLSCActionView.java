/*
 * A control bar for a small-class live session, built as a RelativeLayout, with a stage button and
 * tappable containers for the mic, the camera and a convert action. Taps do not change any state
 * here: they go to the registered listener, along with the state at the moment of the tap. The
 * caller then calls setAudioState, setCameraState or setStageState. Each mic or camera change
 * swaps the icon, switches the device through ZGLSmallClassCallManager and posts the full
 * equipment state to the server, flipping the flag back if that post fails. The stage button's
 * enabled state depends on both mStageState and mIsAllowMic.
 */
package com.pelvavex.live.view;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jyall.base.permission.PermissionManager;
import com.jyall.base.util.CommonUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriberCoupon;
import com.pelvavex.live.bean.ZGLSmallClassEquipPostBean;
import com.pelvavex.live.util.ZGLMqttManager;
import com.pelvavex.live.util.ZGLSmallClassCallManager;
import com.pelvavex.live.util.ZGLUserInfoHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Icons and flags show the requested device state right away, before the server confirms it.
 */
public class ZGLSCActionView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = ZGLSCActionView.class.getSimpleName();

    /**
     * The only receiver of taps; while it is null, taps do nothing apart from the MQTT toast.
     */
    private OnSmallClassActionClickListener mClickListener;

    public TextView mTvActionStage;

    ImageView mIvActionAudio;
    ImageView mIvActionCamera;
    ImageView mIvActionConvert;

    /**
     * These flags are the source for isAudioEnabled and isCameraEnabled, for the listener
     * arguments and for the other device's field in each post.
     */
    private boolean mIsAudioEnabled;
    private boolean mIsCameraEnabled;
    /**
     * Starts true, so until setAllowMic is called setStageState(2) enables the stage button.
     */
    private boolean mIsAllowMic = true;

    /**
     * 1 on stage, 2 off stage, 3 stage request pending, as set by setStageState; it starts at 0,
     * which matches none of them.
     */
    private int mStageState;


    public ZGLSCActionView(Context context) {
        super(context);
        init(context);
    }

    public ZGLSCActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSCActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLSCActionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public boolean isCameraEnabled() {
        return mIsCameraEnabled;
    }

    public boolean isAudioEnabled() {
        return mIsAudioEnabled;
    }

    public void setAllowMic(boolean allowMic) {
        mIsAllowMic = allowMic;
        // While on stage or while a stage request is pending, the button stays as setStageState
        // left it, so the user can always leave the stage even when the mic is not allowed.
        if (!isOnNow() && mStageState != 3) {
            //如果当前不在台上，可以设置按钮状态
            mTvActionStage.setEnabled(allowMic);
        }
    }

    public boolean isAllowMic() {
        return mIsAllowMic;
    }

    /**
     * When the mic is not allowed the call is ignored, so it cannot re-enable a button that
     * setAllowMic has disabled.
     */
    public void setActionStageEnabled(boolean enabled) {
        if (mIsAllowMic) {
            mTvActionStage.setEnabled(enabled);
        }
    }


    private void init(Context context) {
        // Inflating with a null root drops the root layout params from the XML, so addView
        // supplies full width and wrapped height.
        View layout = LayoutInflater.from(context).inflate(R.layout.zgl_view_smallclass_action, null);
        this.addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mTvActionStage = layout.findViewById(R.id.tv_off);

        mIvActionAudio = layout.findViewById(R.id.iv_audio);
        mIvActionCamera = layout.findViewById(R.id.iv_camera);
        mIvActionConvert = layout.findViewById(R.id.iv_convert);


        mTvActionStage.setOnClickListener(this);
        // Listeners go on the containers rather than the icons, so a tap anywhere in a container
        // counts.
        layout.findViewById(R.id.container_audio).setOnClickListener(this);
        layout.findViewById(R.id.container_camera).setOnClickListener(this);
        layout.findViewById(R.id.container_convert).setOnClickListener(this);
    }

    /**
     * Uses the current runtime grants as the starting state, so the mic or camera starts on only
     * if its permission is already granted; it posts with flag 0 like setAudioCameraState.
     */
    public void checkPermission(OnActionViewPermissionCallback callback) {
        boolean audioPermission = PermissionManager.checkPermissionsGranted(getContext(), Manifest.permission.RECORD_AUDIO);
        boolean cameraPermission = PermissionManager.checkPermissionsGranted(getContext(), Manifest.permission.CAMERA);

        setAudioCameraState(audioPermission, cameraPermission, callback);
    }

    /**
     * Sets both devices at once and posts them with flag 0. Every post uses id "1" and platform
     * "ZgLiveStudent", keeps the speaker at 1, and takes clientid from the stored user's uuid.
     */
    public void setAudioCameraState(boolean audio, boolean camera, OnActionViewPermissionCallback callback) {

        setAudioStateResAndState(audio);
        setCameraStateResAndState(camera);

        ZGLSmallClassEquipPostBean.MicrophoneBean microphoneBean = new ZGLSmallClassEquipPostBean.MicrophoneBean();
        microphoneBean.id = "1";
        microphoneBean.enabled = audio ? 1 : 0;
        ZGLSmallClassEquipPostBean.CameraBean camaraBean = new ZGLSmallClassEquipPostBean.CameraBean();
        camaraBean.id = "1";
        camaraBean.enabled = camera ? 1 : 0;
        ZGLSmallClassEquipPostBean.SpeakerBean speakerBean = new ZGLSmallClassEquipPostBean.SpeakerBean();
        speakerBean.id = "1";
        speakerBean.enabled = 1;

        ZGLSmallClassEquipPostBean data = new ZGLSmallClassEquipPostBean();
        data.microphone = microphoneBean;
        data.camera = camaraBean;
        data.speaker = speakerBean;
        data.clientid = ZGLUserInfoHelper.getInstance().getUserInfo(getContext()).uuid;
        data.platform = "ZgLiveStudent";
        //回调设置状态
        postState(data, 0);
        // The callback runs synchronously with the same bean as soon as the request has been
        // issued, without waiting for the server's reply.
        if (callback != null) {
            callback.callback(data);
        }
    }


    /**
     * Updates only the local flag, the icon and the call engine, with no post, which is why
     * postState's error handler can call it without starting another request.
     */
    public void setAudioStateResAndState(boolean open) {
        mIsAudioEnabled = open;
        if (open) {
            mIvActionAudio.setImageResource(R.mipmap.zgl_ic_smallclass_stu_audio);
        } else {
            mIvActionAudio.setImageResource(R.mipmap.zgl_ic_smallclass_stu_audio_off);
        }
        ZGLSmallClassCallManager.getInstance(getContext()).enabledAudio(open);
    }

    public void setCameraStateResAndState(boolean open) {
        mIsCameraEnabled = open;
        if (open) {
            mIvActionCamera.setImageResource(R.mipmap.zgl_ic_smallclass_stu_camera);
        } else {
            mIvActionCamera.setImageResource(R.mipmap.zgl_ic_smallclass_stu_camera_off);
        }
        ZGLSmallClassCallManager.getInstance(getContext()).enabledVideo(open);
    }

    /**
     * Changes only the mic; the camera field repeats the current mIsCameraEnabled, so the server
     * always receives both devices.
     */
    public void setAudioState(boolean open) {
        setAudioStateResAndState(open);
        ZGLSmallClassEquipPostBean.MicrophoneBean microphoneBean = new ZGLSmallClassEquipPostBean.MicrophoneBean();
        microphoneBean.id = "1";
        microphoneBean.enabled = open ? 1 : 0;
        ZGLSmallClassEquipPostBean.CameraBean camaraBean = new ZGLSmallClassEquipPostBean.CameraBean();
        camaraBean.id = "1";
        camaraBean.enabled = mIsCameraEnabled ? 1 : 0;
        ZGLSmallClassEquipPostBean.SpeakerBean speakerBean = new ZGLSmallClassEquipPostBean.SpeakerBean();
        speakerBean.id = "1";
        speakerBean.enabled = 1;

        ZGLSmallClassEquipPostBean data = new ZGLSmallClassEquipPostBean();
        data.microphone = microphoneBean;
        data.camera = camaraBean;
        data.speaker = speakerBean;
        data.clientid = ZGLUserInfoHelper.getInstance().getUserInfo(getContext()).uuid;
        data.platform = "ZgLiveStudent";
        //回调设置状态
        postState(data, 1);
    }

    /**
     * Mirror of setAudioState: the new camera value goes with the current mic flag, and the post
     * uses flag 2.
     */
    public void setCameraState(boolean open) {
        setCameraStateResAndState(open);
        ZGLSmallClassEquipPostBean.MicrophoneBean microphoneBean = new ZGLSmallClassEquipPostBean.MicrophoneBean();
        microphoneBean.id = "1";
        microphoneBean.enabled = mIsAudioEnabled ? 1 : 0;
        ZGLSmallClassEquipPostBean.CameraBean camaraBean = new ZGLSmallClassEquipPostBean.CameraBean();
        camaraBean.id = "1";
        camaraBean.enabled = open ? 1 : 0;
        ZGLSmallClassEquipPostBean.SpeakerBean speakerBean = new ZGLSmallClassEquipPostBean.SpeakerBean();
        speakerBean.id = "1";
        speakerBean.enabled = 1;

        ZGLSmallClassEquipPostBean data = new ZGLSmallClassEquipPostBean();
        data.camera = camaraBean;
        data.microphone = microphoneBean;
        data.speaker = speakerBean;
        data.clientid = ZGLUserInfoHelper.getInstance().getUserInfo(getContext()).uuid;
        data.platform = "ZgLiveStudent";
        //回调设置状态
        postState(data, 2);
    }

    /**
     * @param data ：postbean
     * @param flag ：0 设置音视频状态 1设置音频状态 2设置视频状态
     */
    private void postState(ZGLSmallClassEquipPostBean data, int flag) {
        // The server expects the bean wrapped under the key "equipment".
        Map<String, ZGLSmallClassEquipPostBean> map = new HashMap<>();
        map.put("equipment", data);
        // The request runs on the io scheduler and its callbacks on the main thread, so onError
        // can touch the icons directly.
        ZGLRetrofitManager.getInstance(getContext()).postSmallClassEquipState(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriberCoupon(getContext()) {
                    @Override
                    public void onResponse(Object o) {
                    }

                    // Reverts by inverting each flag as it stands when the error arrives. For
                    // example, setAudioState(true) sets mIsAudioEnabled to true; if the post
                    // fails, flag 1 sets it back to false and restores the off icon. Flag 0
                    // inverts both devices.
                    @Override
                    public boolean onError(int errId, String message) {

                        //将界面还原成当前设备状态
                        if (flag == 0) {
                            //会同时设置音频和视频状态，如果设置失败，统一还原
                            setAudioStateResAndState(!mIsAudioEnabled);
                            setCameraStateResAndState(!mIsCameraEnabled);
                        } else if (flag == 1) {
                            //音频
                            setAudioStateResAndState(!mIsAudioEnabled);
                        } else if (flag == 2) {
                            //视频
                            setCameraStateResAndState(!mIsCameraEnabled);
                        }
                        return true;
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the stage button requires the MQTT connection; without it the tap is dropped after
        // a toast.
        if (id == R.id.tv_off) {
            if (CommonUtils.isFastDoubleClick()) return;
            //在这里判断下mqtt状态，如果提示还未初始化，那么不给任何操作
            if (!ZGLMqttManager.getInstance(this.getContext()).isOn()) {
                CommonUtils.showToast(getContext(), "长连接初始化中，请稍候再试");
                return;
            }
            if (mClickListener != null) {
                // Passes isOnNow(), so true means the user is on stage now and the tap asks to
                // leave.
                mClickListener.onStage(isOnNow());
            }
        } else if (id == R.id.container_audio) {
            if (CommonUtils.isFastDoubleClick()) return;
            if (mClickListener != null) {
                // The argument is the state before the tap; the listener decides the new state and
                // calls setAudioState.
                mClickListener.onAudio(mIsAudioEnabled);
            }
        } else if (id == R.id.container_camera) {
            if (CommonUtils.isFastDoubleClick()) return;
            if (mClickListener != null) {
                mClickListener.onCamera(mIsCameraEnabled);
            }
        } else if (id == R.id.container_convert) {
            // The convert tap has no fast double-click guard, unlike the other three buttons.
            if (mClickListener != null) {
                mClickListener.onConvert();
            }
        }

    }

    /**
     * A pending request (3) is not treated as on stage.
     */
    public boolean isOnNow() {
        return mStageState == 1;
    }

    /**
     * 设置按钮状态
     *
     * @param state 1下台 2上台 3上台中
     */
    public void setStageState(int state) {
        // The value is stored before the checks, so any state other than 1, 2 or 3 is kept but
        // leaves the button's text and enabled state unchanged.
        mStageState = state;
        if (state == 1) {
            //当前在台上,可以下台;
            mTvActionStage.setText("下台");
            mTvActionStage.setTextSize(14);
            // Always enabled while on stage, whatever mIsAllowMic says, so the user can always
            // step down.
            mTvActionStage.setEnabled(true);
        } else if (state == 2) {
            mTvActionStage.setText("上台");
            mTvActionStage.setTextSize(14);
            // Going on stage is allowed only when the mic is allowed.
            mTvActionStage.setEnabled(mIsAllowMic);
        } else if (state == 3) {
            mTvActionStage.setText("上台中");
            mTvActionStage.setTextSize(12);
            // Disabled while a request is pending, so the user cannot send a second request; the
            // smaller text size lets the longer label fit.
            mTvActionStage.setEnabled(false);
        }
    }


    //点击接口回调设置
    public void setOnTeacherClickListener(OnSmallClassActionClickListener listener) {
        // Replaces any earlier listener; passing null stops taps from being forwarded.
        mClickListener = listener;
    }

    //四个点击事件的回调接口
    public interface OnSmallClassActionClickListener {
        /**
         * on is the current stage state, not the requested one.
         */
        void onStage(boolean on);

        void onAudio(boolean isAudioEnable);

        void onCamera(boolean isCameraEnable);

        void onConvert();
    }

    public interface OnActionViewPermissionCallback {
        void callback(ZGLSmallClassEquipPostBean bean);
    }

    public void onDestroy() {

    }
}
