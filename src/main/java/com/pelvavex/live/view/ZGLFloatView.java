/*
 * Shows a small floating player as a system overlay window, holding a player container and a
 * ZGLPlayerCoverView. init sizes the content from the screen width and prepares WindowManager
 * params once. startFloat adds this view to the window manager near the bottom right, and
 * stopFloat removes it; both are guarded by isAttachedToWindow. The touch listener drags the
 * window, treats a short press as a tap that toggles the cover info, and snaps the window to the
 * left edge or the right position on release. onDestroy clears the weak context and then removes
 * the window.
 */
package com.pelvavex.live.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jyall.base.util.CommonUtils;
import com.pelvavex.live.R;

import java.lang.ref.WeakReference;

public class ZGLFloatView extends RelativeLayout {

    //最外面布局
    private RelativeLayout mRootContainer;
    //外层 容器
    private FrameLayout mContainer;
    //覆盖层容器
    private ZGLPlayerCoverView mCoverView;
    //窗口管理
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;

    /**
     * Weak context used for screen-size lookups. Once it is cleared, startFloat refuses to show
     * and touch moves are ignored.
     */
    private WeakReference<Context> mWeakReference;

    public FrameLayout getContainer() {
        return mContainer;
    }

    public ZGLPlayerCoverView getCoverView() {
        return mCoverView;
    }

    public ZGLFloatView(Context context) {
        super(context);
        init(context);
    }

    public ZGLFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ZGLFloatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public boolean isShowingNow() {
        // Attachment here follows startFloat's addView and stopFloat's removeView.
        return isAttachedToWindow();
    }

    public void onDestroy() {
        if (mWeakReference != null) {
            mWeakReference.clear();
            mWeakReference = null;
        }
        // The context is cleared first, but stopFloat needs no context, so the window is still
        // removed.
        stopFloat();
    }

    public RelativeLayout getRootContainer() {
        return mRootContainer;
    }

    private void init(Context context) {
        mWeakReference = new WeakReference<>(context);
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_float,null);
        // The content is width/1.5 wide and width×9/24 high, which is a 16:9 box. For a 1080 px
        // wide screen: 720 × 405.
        addView(view, new LayoutParams(
                (int) (CommonUtils.getScreenWidth(context) / 1.5),
                (int) (CommonUtils.getScreenWidth(context) * 9 / 24.0)
        ));
        mCoverView = view.findViewById(R.id.cover_view);
        mContainer = view.findViewById(R.id.fl_container);
        mRootContainer = view.findViewById(R.id.rl_container);

        // Uses the application context's window service. The overlay types chosen below are
        // system-level windows rather than activity sub-windows.
        mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new WindowManager.LayoutParams();
        // From Android O on, apps must use TYPE_APPLICATION_OVERLAY for overlays, and TYPE_PHONE
        // is the older type. Both need the overlay permission, and a refusal surfaces as the
        // exception caught in startFloat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mLayoutParams.format = PixelFormat.RGBA_8888;
        // Top-left gravity makes x and y plain offsets from the screen's top-left corner, which
        // the drag and snap arithmetic assume.
        mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // NOT_FOCUSABLE leaves key input with the app underneath. NOT_TOUCH_MODAL lets touches
        // outside this window reach the windows behind it.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        setOnTouchListener(new FloatingOnTouchListener());
    }

    private boolean isContextNull() {
        return mWeakReference == null || mWeakReference.get() == null;
    }

    private Context getContextValue() {
        return mWeakReference.get();
    }

    /** Whether the float window shows; false when adding the overlay window failed. */
    public boolean startFloat() {
        // Returns true without repositioning when the window is already showing.
        if (isContextNull()) return false;
        if (isAttachedToWindow()) return true;
        if (!isContextNull()) {
            try {
                // 初始显示在屏幕右下方
                mLayoutParams.x = (int) (CommonUtils.getScreenWidth(getContextValue()) - CommonUtils.dp2px(getContextValue(), 140.0F) * 1.1);
                mLayoutParams.y = CommonUtils.getScreenHeight(getContextValue()) - CommonUtils.dp2px(getContextValue(), 80.0F) * 3;
                // Any failure here, such as a missing overlay permission, is logged and falls
                // through to return false.
                mWindowManager.addView(this, mLayoutParams);
                return true;
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void stopFloat() {
        try {
            if (isAttachedToWindow()) {
                // Removal is skipped when the view is not attached, so calling this repeatedly or
                // before startFloat is harmless.
                mWindowManager.removeView(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * x and y hold the previous raw pointer position for per-event deltas. downX and downY keep
     * the press point for tap detection.
     */
    class FloatingOnTouchListener implements OnTouchListener {
        private int x;
        private int y;

        private int downX;
        private int downY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    downX = x;
                    downY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Each move applies the delta since the previous event, not since the press.
                    // Horizontal deltas are scaled by 1.5, so a 20 px finger move to the right
                    // shifts the window 30 px.
                    if (isContextNull()) break;
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    mLayoutParams.x = (int) (mLayoutParams.x + movedX * 1.5);
                    mLayoutParams.y = mLayoutParams.y + movedY;
                    // 更新悬浮球控件位置
                    mWindowManager.updateViewLayout(v, mLayoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    if (isContextNull()) break;

                    // These locals shadow the x and y fields. Only the press point is compared, so
                    // the tap test ignores the path taken in between.
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    // A release within 10 px of the press on both axes counts as a tap and toggles
                    // the cover info. The snap below still runs after a tap.
                    if (Math.abs(x - downX) <= 10 && Math.abs(y - downY) <= 10) {
                        mCoverView.toggleInfoCover();
                    }

                    // Windows whose left edge is in the leftmost quarter snap to x = 0; all others
                    // snap to the same right position startFloat uses. On a 1080 px screen, x
                    // below 270 goes left.
                    if (mLayoutParams.x < CommonUtils.getScreenWidth(getContextValue()) / 4) {
                        mLayoutParams.x = 0;
                        mWindowManager.updateViewLayout(v, mLayoutParams);
                    }else {
                        // 吸附到屏幕右侧
                        mLayoutParams.x = (int) (CommonUtils.getScreenWidth(getContextValue()) - CommonUtils.dp2px(getContextValue(), 140.0F) * 1.1);
                        mWindowManager.updateViewLayout(v, mLayoutParams);
                    }
                    break;
            }
            // Consuming every event, including ACTION_DOWN, is what keeps the following MOVE and
            // UP events coming to this listener.
            return true;
        }
    }
}
