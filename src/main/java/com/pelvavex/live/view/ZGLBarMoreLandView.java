/*
 * Landscape "more" panel with three switches and a feedback row, each forwarding its changes to
 * one OnSwitchClickListener. Two switches also write shared flags in ZGLConstants. The other-likes
 * switch stores its inverse into sSwitchLikeFromOthers, and the TOnly switch stores its value into
 * sSwitchChatTOnly. The chat switch only notifies the listener. setSwitchButton lets outside code
 * sync the two flag-backed switches.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLConstants;
import com.suke.widget.SwitchButton;

/**
 * 底部更多横屏
 */

public class ZGLBarMoreLandView extends LinearLayout {
    private static final String TAG = ZGLBarMoreLandView.class.getSimpleName();

    /**
     * Bound in init; these fields are package-private, so other classes in this package can reach
     * them.
     */
    SwitchButton mSwitchOther;
    SwitchButton mSwitchChat;
    SwitchButton mSwitchTOnly;
    LinearLayout mContainerFeedback;

    public ZGLBarMoreLandView(Context context) {
        super(context);
        init(context);
    }

    public ZGLBarMoreLandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLBarMoreLandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLBarMoreLandView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // The content is inflated with a null parent, so the explicit MATCH_PARENT params below
        // decide its size.
        View rootView = LayoutInflater.from(context).inflate(R.layout.zgl_view_bar_more_land, null);
        LayoutParams lParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(rootView, lParams);

        mSwitchOther = (SwitchButton) rootView.findViewById(R.id.switch_other);
        mSwitchChat = (SwitchButton) rootView.findViewById(R.id.switch_chat);
        mSwitchTOnly = (SwitchButton) rootView.findViewById(R.id.switch_tonly);
        mContainerFeedback = (LinearLayout) rootView.findViewById(R.id.container_feedback);

        mSwitchOther.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Stored inverted, so checked writes false and unchecked writes true; the listener
                // still receives the un-inverted isChecked value.
                ZGLConstants.sSwitchLikeFromOthers = !isChecked;//false打开，true关闭
                if (mClickListener != null) {
                    mClickListener.onSwitch(isChecked);
                }
            }
        });
        mSwitchChat.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mClickListener != null) {
                    mClickListener.onSwitchChat(isChecked);
                }
            }
        });
        mSwitchTOnly.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Stored directly, without the inversion used for the switch above.
                ZGLConstants.sSwitchChatTOnly = isChecked;
                if (mClickListener != null) {
                    mClickListener.onSwitchTeacherOnly(isChecked);
                }
            }
        });

        mContainerFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onFeedback();
                }
            }
        });
    }

    /**
     * Calls setChecked only on a switch whose state differs from the wanted one; mSwitchChat is
     * never set here.
     */
    public void setSwitchButton(boolean isCheckedOther, boolean isCheckedTOnly) {
        if (isCheckedOther != mSwitchOther.isChecked()) {
            mSwitchOther.setChecked(isCheckedOther);
        }
        if (isCheckedTOnly != mSwitchTOnly.isChecked()) {
            mSwitchTOnly.setChecked(isCheckedTOnly);
        }
    }

    public interface OnSwitchClickListener {
        void onSwitch(boolean isCheckedOther);

        void onSwitchChat(boolean isCheckedChat);

        void onSwitchTeacherOnly(boolean isCheckedTOnly);

        void onFeedback();
    }

    /**
     * Null until setListener is called; every callback checks for null, so events before then only
     * update the shared flags.
     */
    private OnSwitchClickListener mClickListener;

    public void setListener(OnSwitchClickListener listener) {
        mClickListener = listener;
    }
}
