// Stand-in for org.webrtc.SurfaceViewRenderer (WebRTC's native video renderer, not served for this
// host): a plain SurfaceView that the call managers attach to and release; no frames are drawn.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {
    private boolean mInitialized;
    private boolean mMirror;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        mInitialized = true;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public void setMirror(boolean mirror) {
        mMirror = mirror;
    }

    public void release() {
        mInitialized = false;
    }
}
