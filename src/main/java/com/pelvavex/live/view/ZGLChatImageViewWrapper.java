/*
 * Shows one chat image with a loading spinner and a retry label, and opens the image full screen
 * on tap. loadUrl records the URL, shows the spinner and asks ImageLoader to display it; a failure
 * schedules a delayed message on a WeakHandler whose listener calls loadUrl again with the stored
 * URL, and after the third failure in a row the retry label appears. Taps on the label reload,
 * while taps on the image open a landscape or portrait photo activity chosen by setIsOriLandscape.
 * onDestroy clears pending reload messages so a delayed retry does not fire later.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.WeakHandler;
import com.jyall.base.view.ProgressWheel;
import com.jyall.image.ImageListener;
import com.jyall.image.ImageLoader;
import com.jyall.image.activity.PhotoFullActivity;
import com.jyall.image.activity.PhotoFullLandActivity;
import com.pelvavex.base.aop.aspect.ViewOnClickAspect;
import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZGLChatImageViewWrapper extends RelativeLayout implements View.OnClickListener {

    ImageView mImageView;
    ProgressWheel mProgress;
    TextView mTvRetry;

    /**
     * Delay in milliseconds between a failed load and the automatic reload.
     */
    private static final int RETRY_DELAY = 500;

    /**
     * Shared by all instances: built once in the static initializer and describes the onClick
     * method for the click aspect.
     */
    private static JoinPoint.StaticPart sClickStaticPart = null;

    private boolean mIsOriLandscape;
    
    /**
     * Failures since the last success or the last shown retry label; stays between 0 and 2 between
     * callbacks.
     */
    private int mRetryCount = 0;
    private String mUrl;


    /**
     * Reloads whatever mUrl holds when the message arrives, so a newer loadUrl call made before
     * the delay ends makes the retry load the newer URL.
     */
    private final WeakHandler.OnReceiveMessageListener mOnReceiveMessageListener = new WeakHandler.OnReceiveMessageListener() {
        @Override
        public void handlerMessage(Message message) {
            loadUrl(mUrl);
        }
    };

    /**
     * Created during field initialization, before any constructor body runs; the message's what
     * value is not checked, so any message triggers a reload.
     */
    private final WeakHandler.HandlerHolder mHandler = new WeakHandler.HandlerHolder(mOnReceiveMessageListener);

    static {
        initClickStaticPart();
    }

    private static void initClickStaticPart() {
        Factory factory = new Factory("ZGLChatImageViewWrapper.java", ZGLChatImageViewWrapper.class);
        sClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvavex.live.view.ZGLChatImageViewWrapper",
                "android.view.View", "view", "", "void"), 105);
    }

    public ZGLChatImageViewWrapper(Context context) {
        super(context);
        init(context);
    }

    public ZGLChatImageViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLChatImageViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLChatImageViewWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_chat_image_wrapper, null);
        addView(view);
        mImageView = view.findViewById(R.id.image_view);
        mProgress = view.findViewById(R.id.progress);
        mTvRetry = view.findViewById(R.id.tv_retry);

        mTvRetry.setOnClickListener(this);
        mImageView.setOnClickListener(this);
    }
    
    /**
     * Removes every pending message and callback, including a scheduled retry; call this when the
     * view goes away.
     */
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View view) {
        // Built before the click is handled; the finally block passes it to ViewOnClickAspect even
        // when the handling throws.
        JoinPoint point = Factory.makeJP(sClickStaticPart, this, this, view);
        try {
            int id = view.getId();
            if (id == R.id.tv_retry) {
                // 重试
                loadUrl(mUrl);
            } else if (id == R.id.image_view) {
                EventBusUtil.sendEvent(new EventBusCenter(63));
                // Derives the full-size URL by removing every occurrence of the _small marker, for
                // example a/pic_small.jpg becomes a/pic.jpg; a URL without the marker is used as
                // is.
                String fullUrl = mUrl.replace("_small", "");
                
                if (mIsOriLandscape) {
                    // The activity is looked up from the view's context, and the photo screen
                    // opens only when one is found; otherwise the tap only sends the event bus
                    // event.
                    if (ZGLUtils.getActivity(getContext()) != null)  {
                        PhotoFullLandActivity.open(ZGLUtils.getActivity(getContext()), fullUrl);
                    }
                } else {
                    if (ZGLUtils.getActivity(getContext()) != null)  {
                        PhotoFullActivity.open(ZGLUtils.getActivity(getContext()), fullUrl);
                    }
                }
            }
        } finally {
            // report the click to the click aspect
            ViewOnClickAspect.aspectOf().onViewClickAOP(point);
        }
    }

    public void setIsOriLandscape(boolean isOriLandscape) {
        mIsOriLandscape = isOriLandscape;
    }
    
    /**
     * showLoading and showError each hide the other indicator first, so these helpers never leave
     * the spinner and the retry label visible together.
     */
    private void showLoading() {
        hideError();
        mProgress.setVisibility(VISIBLE);
    }

    private void hideLoading() {
        mProgress.setVisibility(GONE);
    }

    private void showError() {
        hideLoading();
        mTvRetry.setVisibility(VISIBLE);
    }

    private void hideError() {
        mTvRetry.setVisibility(GONE);
    }

    public void loadUrl(String url) {
        mUrl = url;

        // Without a connection no load is attempted and the retry label shows at once; the retry
        // counter is left as it was.
        if (CommonUtils.isNetConnected(getContext())) {
            showLoading();
            ImageLoader.getInstance(getContext()).displayByUrl(mImageView, url, new ImageListener() {
                @Override
                public void onLoadSuc() {
                    // A success resets the count, so a later failure starts a fresh run of three
                    // attempts.
                    mRetryCount = 0;
                    hideError();
                    hideLoading();
                }

                @Override
                public void onLoadFail() {
                    // The counter persists across automatic reloads and is reset after a success or
                    // once the retry text shows. The first two failures schedule a
                    // reload after RETRY_DELAY, and the third shows the retry text.
                    mRetryCount++;
                    if (mRetryCount < 3) {
                        // The reload goes through mHandler rather than a direct call, so onDestroy
                        // can cancel it before it fires.
                        mHandler.sendEmptyMessageDelayed(0, RETRY_DELAY);
                    } else {
                        mRetryCount = 0;
                        showError();
                    }
                }
            });
        } else {
            // 无网络
            showError();
        }
    }
}
