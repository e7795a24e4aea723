/*
 * Hosts an inflated teacher call layout with a name strip, an audio icon and a full-screen button,
 * and starts with the no-stream cover shown on the call view. Taps on the call view or its state
 * cover go to the listener as single taps. A double tap on the call view, or a tap on the full
 * button, passes the fast-double-click check and then asks the listener for full screen, but only
 * while the call view has a surface render view. Taps never flip the mode here: the listener
 * receives the current flag, and the caller then calls resetState to toggle the flag and the
 * button.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.util.ZGLSmallClassCallViewClickListener;

public class ZGLSCTeacherView extends RelativeLayout {

    private static final String TAG = ZGLSCTeacherView.class.getSimpleName();
    ImageView mIvFull;
    ImageView mIvAudio;
    ZGLSCCallView mCallView;
    LinearLayout mContainerInfo;
    TextView mTvName;
    /**
     * Full-screen flag, starting false; only resetState changes it.
     */
    private boolean mIsFullNow;
    /**
     * Stays null until setListener is called, and while it is null every tap is dropped.
     */
    private ZGLSCPPTView.OnSmallClassTeacherClickListener mClickListener;

    public boolean getIsFullNow() {

        return mIsFullNow;
    }

    public ZGLSCCallView getCallView() {
        return mCallView;
    }

    public void setAudioEnabled(boolean enabled) {
        // Only swaps the on and off icon; nothing is muted here.
        mIvAudio.setImageResource(enabled ? R.mipmap.zgl_ic_smallclass_stu_audio : R.mipmap.zgl_ic_smallclass_stu_audio_off);
    }

    public ZGLSCTeacherView(Context context) {
        super(context);
        init(context);
    }

    public ZGLSCTeacherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSCTeacherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLSCTeacherView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflated with no parent, so the layout's own root params are dropped and the
        // match-parent params given to addView fill this view instead.
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_smallclass_teacher, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCallView = view.findViewById(R.id.call_view);
        mContainerInfo = view.findViewById(R.id.container_info);
        mTvName = view.findViewById(R.id.tv_name);
        mIvFull = view.findViewById(R.id.iv_full);
        mIvAudio = view.findViewById(R.id.iv_audio);

        mIvFull.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fast-double-click guard drops taps that follow too quickly, so one gesture
                // sends only one full-screen request.
                if (!CommonUtils.isFastDoubleClick()) {
                    actionFull();
                }
            }
        });

        mCallView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM, 1);
        mCallView.setOnClickListener(new ZGLSmallClassCallViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onSingleClick();
                }
            }

            @Override
            public void onDoubleClick(View view) {
                if (!CommonUtils.isFastDoubleClick()) {
                    actionFull();
                }
            }
        });
        // Taps on the state cover reach the same single-tap callback as taps on the call view.
        mCallView.getCoverView().getContainerStateCover().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onSingleClick();
                }
            }
        });
    }

    private void actionFull() {
        // The listener gets the state before any change, for example false while not yet full;
        // without a render view, or with no listener, the request is dropped.
        if (mCallView.hasSurfaceRenderView() && mClickListener != null) {
            mClickListener.onFull(mIsFullNow);
        }
    }

    public void resetState() {
        // The flag is flipped first and the button then follows it: full hides the button, normal
        // shows it with the enlarge icon, so two calls return to the starting state.
        mIsFullNow = !mIsFullNow;
        if (mIsFullNow) {
            mIvFull.setVisibility(View.GONE);
        } else {
            mIvFull.setVisibility(View.VISIBLE);
            mIvFull.setImageResource(R.mipmap.zgl_ic_video_full);
        }
    }


    public void setName(String name) {
        // An empty name shows only the label, and a name abc shows 讲师:abc; either way the bottom
        // strip is made visible.
        mTvName.setText(ValidateUtils.isEmpty(name) ? "讲师" : String.format("讲师:%s", name));
        showBottomInfo(true);
    }


    /**
     * 显示底部信息
     */
    public void showBottomInfo(boolean isShow) {
        mContainerInfo.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setListener(ZGLSCPPTView.OnSmallClassTeacherClickListener listener) {
        this.mClickListener = listener;
    }

    public void onDestroy() {

    }

    public interface OnSmallClassTeacherClickListener {
        void onSingleClick();

        void onFull(boolean show);
    }
}
