/*
 * Combines one small-class video tile: a full-size ZGLSCCallCoverView added at construction, and a
 * WebRTC SurfaceViewRenderer created on demand beneath it. Callers check hasSurfaceRenderView and
 * obtain the renderer from addSurfaceRenderView to attach video.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.webrtc.SurfaceViewRenderer;

/**
 * 小班的一路视频窗口：有画面时加入的 WebRTC 渲染视图，与其上的状态遮罩（ZGLSCCallCoverView）。
 */
public class ZGLSCCallView extends FrameLayout {
    private ZGLSCCallCoverView mCoverView;
    /**
     * Null until the first addSurfaceRenderView call, and never removed by this class.
     */
    private SurfaceViewRenderer mRenderView;

    public ZGLSCCallView(Context context) {
        super(context);
        init(context);
    }

    public ZGLSCCallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mCoverView = new ZGLSCCallCoverView(context);
        // Added as the only child at construction, so the cover starts on top of an empty tile.
        addView(mCoverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ZGLSCCallCoverView getCoverView() {
        return mCoverView;
    }

    public boolean hasSurfaceRenderView() {
        return mRenderView != null;
    }

    /**
     * 加入渲染视图（在遮罩之下），交给 ZGLSmallClassCallManager 渲染。
     */
    public SurfaceViewRenderer addSurfaceRenderView() {
        // Created only once; later calls return the same renderer rather than stacking new ones.
        if (mRenderView == null) {
            mRenderView = new SurfaceViewRenderer(getContext());
            // Inserting at index 0 places the renderer below the cover, because a FrameLayout
            // draws its children in index order.
            addView(mRenderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return mRenderView;
    }
}
