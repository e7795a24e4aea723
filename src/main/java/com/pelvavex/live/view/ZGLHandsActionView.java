/*
 * Wraps the "连麦" hands-up button. A click checks the microphone permission, then sends a call
 * request and locks the button for a 60-second countdown. When the countdown finishes, the button
 * is restored and the call is released through ZGLCallManager.callHandsOff. If the permission is
 * prohibited, a dialog leading to the app's permission settings is shown instead. Setting the view
 * GONE, or calling onDestroy, cancels the countdown and resets the button without releasing the
 * call. Separate helpers show and hide a progress dialog.
 */
package com.pelvavex.live.view;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.jyall.base.permission.PermissionManager;
import com.jyall.base.permission.PermissionProhibitedListener;
import com.jyall.base.permission.RequestPermissionCallback;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.view.CustomProgressDialog;
import com.jyall.dialog.DialogUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLCallManager;
import com.pelvavex.live.util.ZGLUtils;

public class ZGLHandsActionView extends RelativeLayout {

    /**
     * Public so outside code can reach the button directly.
     */
    public ZGLInputBarItemView mItemView;
    //倒计时
    private CountDownTimer mCountDownTimer;

    private CustomProgressDialog mProgressDialog;

    public ZGLHandsActionView(Context context) {
        super(context);
        init(context);
    }

    public ZGLHandsActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLHandsActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ZGLHandsActionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_hands, null);
        addView(view);

        mItemView = view.findViewById(R.id.view_hands);
        //申请连麦
        mItemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onHandsOn();
            }
        });
    }

    /**
     * The cast requires an Activity context; any other context throws ClassCastException before
     * the permission check starts.
     */
    public void onHandsOn() {
        //判断麦克风权限
        PermissionManager.with(Manifest.permission.RECORD_AUDIO)
                .doOnProhibited(new PermissionProhibitedListener() {
                    // A prohibited permission leads to the settings dialog, while a plain denial
                    // in onDenied does nothing.
                    @Override
                    public void onProhibited(String permission) {
                        showPermissionDeniedDialog();
                    }
                }).perform((Activity) getContext(), new RequestPermissionCallback() {
            @Override
            public void onGranted() {
                // The network is checked only after the grant. Offline, nothing is sent and no
                // countdown starts.
                if (!CommonUtils.isNetConnected(getContext())) {
                    CommonUtils.showToast(getContext(), R.string.net_off);
                    return;
                }
                //申请连麦
                ZGLCallManager.getInstance(getContext()).callApply();
                //显示提示框
                CommonUtils.showToast(getContext(), "已举手，等待老师发起连麦...");
                //开始倒计时
                startCountDown();
                // Sends an EventBusCenter with code 62 to subscribers once the request and
                // countdown are under way.
                EventBusUtil.sendEvent(new EventBusCenter<>(62));
            }

            @Override
            public void onDenied() {

            }
        });
    }

    public void startCountDown() {
        // The timer is built lazily and reused. onDestroy cancels it and sets it to null, so the
        // next call builds a fresh one.
        if (mCountDownTimer == null) {
            //1分钟
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mItemView.setEnabled(false);
                    // Integer division floors the remaining time. For example, 45,300 ms left
                    // shows "45s".
                    mItemView.setItemText(String.valueOf(millisUntilFinished / 1000 + "s"));
                    mItemView.getIvItem().setVisibility(GONE);
                }

                @Override
                public void onFinish() {
                    // On timeout the button returns to its idle state, and the call is released
                    // below.
                    mItemView.setEnabled(true);
                    mItemView.setItemText("连麦");
                    Drawable drawableLeft = getResources().getDrawable(R.mipmap.zgl_ic_mini_hands);
                    drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(),
                            drawableLeft.getMinimumHeight());
                    mItemView.getIvItem().setVisibility(VISIBLE);
                    // 释放连麦
                    ZGLCallManager.getInstance(getContext()).callHandsOff();
                }
            };
        }
        mCountDownTimer.start();
    }

    public void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // The reset runs whether or not a countdown existed. Unlike onFinish, it does not call
        // callHandsOff.
        mItemView.setEnabled(true);
        mItemView.setItemText("连麦");
        mItemView.getIvItem().setVisibility(VISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only GONE triggers the reset; INVISIBLE keeps the countdown running.
        if (visibility == GONE) {
            onDestroy();
        }
    }

    private void showPermissionDeniedDialog() {
        DialogUtils.showTwoChoicesDialog(getContext(), "权限提示", "星河课堂 需要获取语音权限，才能正常使用此功能，请在设置中开启。", "去设置", "取消",
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZGLUtils.jump2AppPermissionPage(getContext());
                    }
                },
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, false);
    }

    public void showLoading() {
        showLoading("");
    }

    public void showLoading(String msg) {
        if (mProgressDialog == null) {
            // The dialog instance is fetched once and cached for the later show and dismiss calls.
            mProgressDialog = CustomProgressDialog.getInstance(getContext());
        }
        mProgressDialog.setMessage(msg);
        // Skipping show on a finishing Activity avoids adding a dialog window whose token is going
        // away.
        if (getContext() instanceof Activity) {
            if (!((Activity) getContext()).isFinishing()) {
                mProgressDialog.show();
            }
        } else {
            mProgressDialog.show();
        }
    }

    public void dismissLoading() {
        // Uses the same finishing-Activity guard as showLoading. It does nothing if showLoading
        // was never called.
        if (mProgressDialog != null) {
            if (getContext() instanceof Activity) {
                if (!((Activity) getContext()).isFinishing()) {
                    mProgressDialog.dismiss();
                }
            } else {
                mProgressDialog.dismiss();
            }
        }
    }
}
