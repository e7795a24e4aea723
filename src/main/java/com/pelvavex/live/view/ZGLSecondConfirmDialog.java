/*
 * A non-cancelable confirmation dialog with an audio switch, a video switch and a submit button.
 * Tapping the audio or video row sets mIsCheckedActively and toggles the matching switch, and that
 * switch's change listener then forwards the new state to onAudio or onVideo. setAudioVideoEnabled
 * clears the flag before it sets both switches, so states pushed in from code do not reach the
 * listener. Submit reports both current switch states through onConfirm and then dismisses the
 * dialog. show only displays the dialog when it was built with an Activity context that is not
 * finishing.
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
import com.pelvavex.live.R;
import com.suke.widget.SwitchButton;

public class ZGLSecondConfirmDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = ZGLSecondConfirmDialog.class.getSimpleName();

    private OnSecondConfirmClickListener mOnSecondConfirmClickListener;

    TextView mTvSubmit;
    SwitchButton mSwitchAudio;
    SwitchButton mSwitchVideo;
    View mViewVideo;
    View mViewAudio;

    Context mContext;

    public ZGLSecondConfirmDialog(Context context) {
        super(context, R.style.ZGLDialog);
        init(context);
    }

    public ZGLSecondConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected ZGLSecondConfirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The layout is inflated without a parent and only becomes the dialog's content through
        // setContentView at the end of init, so every lookup below must run on this inflated view.
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_second_confirm, null);
        mTvSubmit = view.findViewById(R.id.tv_btn);
        mSwitchAudio = view.findViewById(R.id.switch_audio);
        mSwitchVideo = view.findViewById(R.id.switch_video);
        mViewVideo = view.findViewById(R.id.view_video);
        mViewAudio = view.findViewById(R.id.view_audio);

        mTvSubmit.setOnClickListener(this);
        mViewVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap is dropped when CommonUtils reports a fast repeat click, so a double
                // tap cannot toggle the switch twice.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // Marks the coming toggle as user-driven. The flag is shared by both switches and
                // stays true until setAudioVideoEnabled resets it.
                mIsCheckedActively = true;
                mSwitchVideo.toggle();
            }
        });
        mViewAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                mIsCheckedActively = true;
                mSwitchAudio.toggle();
            }
        });
        mSwitchAudio.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Changes made while the flag is false, such as those from setAudioVideoEnabled,
                // stop here and reach no listener.
                if (mIsCheckedActively) {
                    onAudioChanged(isChecked);
                }
            }
        });
        mSwitchVideo.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mIsCheckedActively) {
                    onVideoEnabled(isChecked);
                }
            }
        });
        setContentView(view);

        // Neither an outside touch nor the back key closes the dialog, and within this class the
        // submit button is the only caller of dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void show() {
        // With a non-Activity context, or with an activity that is finishing, show returns
        // silently and the dialog stays hidden.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity != null && !activity.isFinishing()) {
                super.show();
            }
        }
    }

    @Override
    public void dismiss() {
        // With a non-Activity context, dismiss() does nothing; a finishing activity still closes it.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity != null) {
                super.dismiss();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_btn) {
            if (mOnSecondConfirmClickListener != null) {
                // Passes the switches' states as they are now, including any row toggles the user
                // made, before the dialog closes.
                mOnSecondConfirmClickListener.onConfirm(mSwitchAudio.isChecked(), mSwitchVideo.isChecked());
            }
            dismiss();
        }
    }

    private void onAudioChanged(boolean isChecked) {
        if (mOnSecondConfirmClickListener != null) {
            mOnSecondConfirmClickListener.onAudio(isChecked);
        }
    }

    private void onVideoEnabled(boolean isChecked) {
        if (mOnSecondConfirmClickListener != null) {
            mOnSecondConfirmClickListener.onVideo(isChecked);
        }
    }

    /**
     * 是否是主动点击
     */
    boolean mIsCheckedActively = false;

    public void setAudioVideoEnabled(boolean audio, boolean video) {
        // Clears the flag first. If setChecked fires the change listeners, they then forward
        // nothing, so a call such as setAudioVideoEnabled(true, false) updates both switches
        // silently.
        mIsCheckedActively = false;
        mSwitchAudio.setChecked(audio);
        mSwitchVideo.setChecked(video);
    }


    public interface OnSecondConfirmClickListener {
        void onConfirm(boolean audio, boolean video);

        void onAudio(boolean b);

        void onVideo(boolean b);
    }

    /**
     * The listener may be null or may be set after the dialog is shown, because every callback
     * checks it for null first.
     */
    public void setOnSecondConfirmClickListener(OnSecondConfirmClickListener onSecondConfirmClickListener) {
        this.mOnSecondConfirmClickListener = onSecondConfirmClickListener;
    }
}
