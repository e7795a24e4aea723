/*
 * Hosts a call view whose cover starts in the no-stream state, plus an info strip and a
 * full-screen button, and forwards taps to a listener set through setListener. Single taps on the
 * call view or its state cover reach onSingleClick, while double taps and the full button go
 * through actionFull. actionFull reports the current full-screen flag only when a surface render
 * view exists. The flag changes only when resetState is called, so onFull receives the value from
 * before any switch.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jyall.base.util.CommonUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.util.ZGLSmallClassCallViewClickListener;

public class ZGLSCPPTView extends RelativeLayout {
    private static final String TAG = ZGLSCPPTView.class.getSimpleName();
    ZGLSCCallView mCallView;
    RelativeLayout mContainerInfo;
    ImageView mIvFull;

    public boolean getIsFullNow() {
        return mIsFullNow;
    }

    /**
     * Starts false and is flipped only by resetState, never by actionFull, so repeated onFull
     * calls without resetState report the same value.
     */
    private boolean mIsFullNow;

    public ZGLSCCallView getCallView() {
        return mCallView;
    }

    /**
     * Both callbacks fire only while a listener is set; with none, the taps are dropped.
     */
    public interface OnSmallClassTeacherClickListener {
        void onSingleClick();

        void onFull(boolean isFullNow);
    }

    private OnSmallClassTeacherClickListener mClickListener;

    public ZGLSCPPTView(Context context) {
        super(context);
        init(context);
    }

    public ZGLSCPPTView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSCPPTView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLSCPPTView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_smallclass_ppt, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCallView = (ZGLSCCallView) view.findViewById(R.id.call_view);
        mContainerInfo = (RelativeLayout) view.findViewById(R.id.container_info);
        mIvFull = (ImageView) view.findViewById(R.id.iv_full);
        mIvFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that CommonUtils.isFastDoubleClick reports as too quick are ignored here
                // and in the double-tap handler.
                if (!CommonUtils.isFastDoubleClick()) {
                    actionFull();
                }
            }
        });

        // The cover is shown in the NOSTREAM state as soon as the view is built, before anything
        // is rendered.
        mCallView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM, 2);

        mCallView.setOnClickListener(new ZGLSmallClassCallViewClickListener() {
            @Override
            public void onDoubleClick(View view) {
                if (!CommonUtils.isFastDoubleClick()) {
                    actionFull();
                }
            }

            @Override
            public void onSingleClick(View view) {
                if (null != mClickListener) {
                    mClickListener.onSingleClick();
                }
            }
        });

        // The state cover gets its own listener so taps landing on it still reach onSingleClick;
        // double taps there do not become full-screen requests.
        mCallView.getCoverView().getContainerStateCover().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mClickListener) {
                    mClickListener.onSingleClick();
                }
            }
        });

    }

    private void actionFull() {
        // Without a surface render view the request is dropped, and neither the listener nor the
        // flag is touched.
        if (!mCallView.hasSurfaceRenderView()) {
            return;
        }

        if (mClickListener != null) {
            mClickListener.onFull(mIsFullNow);
        }
    }

    public void resetState() {
        // Toggles rather than clears: from false it becomes true and hides the full button; a
        // second call shows the button again with the full icon.
        mIsFullNow = !mIsFullNow;
        if (mIsFullNow) {
            mIvFull.setVisibility(GONE);
        } else {
            mIvFull.setVisibility(VISIBLE);
            mIvFull.setImageResource(R.mipmap.zgl_ic_video_full);
        }
    }

    public void showBottomInfo(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden strip gives up its space in the layout.
        mContainerInfo.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setListener(OnSmallClassTeacherClickListener listener) {
        mClickListener = listener;
    }

    public void onDestroy() {

    }
}
