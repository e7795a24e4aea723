/*
 * A non-cancelable sign-in dialog with a sign-in button, a close icon and a failure message that
 * starts hidden. Tapping sign-in runs postSignIn. It checks connectivity, shows a progress dialog,
 * hides the failure text and sends the sign-in request through ZGLRetrofitManager on an IO thread,
 * with results delivered on the main thread. A successful response shows a success toast and
 * dismisses this dialog. An error shows the failure text and leaves the dialog open for another
 * attempt, and the close icon dismisses the dialog directly.
 */
package com.pelvavex.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jyall.base.util.CommonUtils;
import com.jyall.base.view.CustomProgressDialog;
import com.pelvavex.live.R;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriberCoupon;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ZGLSignInDialog extends Dialog implements View.OnClickListener {

    TextView mTvFailure;

    Context mContext;

    public ZGLSignInDialog(Context context) {
        super(context, R.style.ZGLDialog);
        init(context);
    }

    public ZGLSignInDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected ZGLSignInDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_signin, null);
        // Only these two views take clicks. mTvFailure is kept as a field because the request
        // callbacks show and hide it.
        view.findViewById(R.id.tv_signin).setOnClickListener(this);
        view.findViewById(R.id.iv_signin_close).setOnClickListener(this);
        mTvFailure = view.findViewById(R.id.tv_failure);
        setContentView(view);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void show() {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity != null && !activity.isFinishing()) {
                super.show();
            }
        }
    }

    @Override
    public void dismiss() {
        // Unlike show, this does not check isFinishing, so an activity-backed dialog closes even
        // while its activity is finishing, and a non-Activity context leaves it open.
        if (mContext instanceof Activity) {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_signin) {
            postSignIn();
        } else if (id == R.id.iv_signin_close) {
            dismiss();
        }
    }


    /***
     * 请求签到接口
     */
    private void postSignIn() {
        // When offline, the user only sees a toast, and no progress dialog or request is started.
        if (!CommonUtils.isNetConnected(mContext)) {
            CommonUtils.showToast(mContext, R.string.net_off);
            return;
        }
        final CustomProgressDialog progressDialog = CustomProgressDialog.getInstance(mContext);
        progressDialog.show();
        // Hides any message left from an earlier failed attempt before the retry goes out.
        mTvFailure.setVisibility(View.GONE);
        ZGLRetrofitManager.getInstance(mContext)
                .postSignIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon(mContext) {

                    @Override
                    public void onResponse(Object obj) {
                        CommonUtils.showToast(ZGLSignInDialog.this.mContext,
                                ZGLSignInDialog.this.getContext().getString(R.string.zgl_sign_suc));
                        ZGLSignInDialog.this.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The progress dialog is closed here, after the superclass's own
                        // completion handling, rather than in onResponse.
                        progressDialog.dismiss();
                    }

                    @Override
                    public boolean onError(int errorCode, String msg) {
                        mTvFailure.setVisibility(View.VISIBLE);
                        // Shows the failure text and returns true. The sign-in dialog stays open,
                        // so the user can tap sign-in again.
                        return true;
                    }
                });
    }

}
