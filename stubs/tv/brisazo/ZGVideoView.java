// Stand-in for tv.brisazo.ZGVideoView of the live player SDK (native render surface, not served): a
// frame holding the render view (a plain View here, the stand-in player draws nothing); it keeps the
// aspect ratio of the reported video size, moves the render view into another container for full
// screen / the floating window and back, and snapshots itself.
package tv.brisazo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ZGVideoView extends FrameLayout {
    private View mRenderView;
    private ViewGroup mMediaScreen;
    private int mAspectRatio;
    private int mVideoWidth;
    private int mVideoHeight;
    private int mScreenMode = ZGMediaPlayer.MODE_NORMAL_SCREEN;

    public ZGVideoView(Context context) {
        super(context);
    }

    public ZGVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Creates the render view inside this frame. */
    public void init() {
        if (mRenderView != null) return;
        mRenderView = new View(getContext());
        mRenderView.setBackgroundColor(Color.BLACK);
        addView(mRenderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 0 fits the video inside the view keeping its ratio; other values fill the view. */
    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    public void onVideoSizeChange(int width, int height, int sarNum, int sarDen) {
        mVideoWidth = sarDen > 0 && sarNum > 0 ? width * sarNum / sarDen : width;
        mVideoHeight = height;
        requestLayout();
    }

    /** The container the render view goes to on enterNewScreen(). */
    public void setMediaScreen(ViewGroup screen) {
        mMediaScreen = screen;
    }

    public void enterNewScreen() {
        if (mRenderView == null || mMediaScreen == null || mRenderView.getParent() == mMediaScreen) return;
        ((ViewGroup) mRenderView.getParent()).removeView(mRenderView);
        mMediaScreen.addView(mRenderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScreenMode = ZGMediaPlayer.MODE_NEW_SCREEN;
    }

    public void enterNormalScreen() {
        if (mRenderView == null || mRenderView.getParent() == this) return;
        if (mRenderView.getParent() != null) ((ViewGroup) mRenderView.getParent()).removeView(mRenderView);
        addView(mRenderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScreenMode = ZGMediaPlayer.MODE_NORMAL_SCREEN;
    }

    public int getScreenMode() {
        return mScreenMode;
    }

    /** Shows the render view again after it was hidden behind a cover. */
    public void showMediaPlayer() {
        if (mRenderView != null) mRenderView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public Bitmap getScreenShot() {
        View view = mRenderView != null && mRenderView.getWidth() > 0 ? mRenderView : this;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAspectRatio == 0 && mVideoWidth > 0 && mVideoHeight > 0
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width * mVideoHeight / mVideoWidth;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
