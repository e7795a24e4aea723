/*
 * Hosts a WebView for a question-and-answer page, with one corner button that either minimizes or
 * closes the dialog. init inflates the layout, configures the WebView and picks the base address
 * according to ZGLConstants.IS_TEST. setUrl must then be called to load the page with the user's
 * access token added as a query parameter. setActionType swaps the button's icon and decides which
 * listener callback onClick invokes.
 */
package com.pelvavex.live.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.jyall.base.log.LogUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLUserInfoHelper;

/**
 * @Description:答疑页面
 */
@SuppressLint("SetJavaScriptEnabled")
public class ZGLQADialogView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = ZGLQADialogView.class.getSimpleName();

    private ProgressBar mProgressBar;
    private ImageView mIvClose;
    private WebView mWebView;
    private IQADialogActionListener mIQADialogCloseListener;
    /**
     * Base address of the page; init replaces it with the test address when the test flag is set,
     * so it is final only once construction ends.
     */
    private String mPrefixUrl = "https://h5live.example/#/answer";
    /**
     * Because it starts at 0, calling setActionType(0) on a fresh view returns early and keeps the
     * icon the layout provides.
     */
    private int mActionType = 0; //0 最小化  1 关闭

    public ZGLQADialogView(Context context) {
        super(context);
        init(context);
    }

    public ZGLQADialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLQADialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLQADialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LogUtils.e(TAG, "init1");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.zgl_view_qa_dialog, null);
        LogUtils.e(TAG, "init1.1");
        // The inflated root is added without a parent at inflate time, so the explicit parameters
        // here set full width and wrapped height.
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LogUtils.e(TAG, "init2");
        mProgressBar = root.findViewById(R.id.progressbar);
        mIvClose = root.findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
        mWebView = root.findViewById(R.id.web_view_qa);
        // Software rendering is set for the WebView layer alone.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // With LOAD_NO_CACHE every load is fetched from the network rather than served from the
        // cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        LogUtils.e(TAG, "init3");
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        // A wide viewport together with overview mode fits the page's own width to the width of
        // the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        LogUtils.e(TAG, "init4");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.e(TAG, "onPageStarted");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                LogUtils.e(TAG, "onPageFinished");
                // The progress bar is hidden when a page finishes, and nothing here shows it
                // again, so it covers only the first load.
                mProgressBar.setVisibility(GONE);
            }
        });

        if (ZGLConstants.IS_TEST) {
            mPrefixUrl = "https://test-h5live.example/#/answer";
        }
    }

    /**
     * Builds prefix + "?systemtype=android&token=Bearer " + token, and when isLive is false also
     * appends "&type=end". For example, a token abc with isLive false gives
     * prefix?systemtype=android&token=Bearer abc&type=end.
     */
    public void setUrl(boolean isLive) {
        LogUtils.e(TAG, "setUrl");
        String token = ZGLUserInfoHelper.getInstance().getUserInfo(getContext()).access_token;
        String url = mPrefixUrl + "?systemtype=android&token=Bearer " + token;
        if (!isLive) {
            url += "&type=end";
        }
        // Only the prefix is logged, so the token does not appear in the log.
        ZGLLogUtils.eas(TAG, "WebView url " + mPrefixUrl);
        mWebView.loadUrl(url);
    }

    /**
     * An unchanged value returns early. Values other than 0 and 1 are still stored, but they
     * change no icon and make onClick do nothing.
     */
    public void setActionType(int actionType) {
        if (mActionType == actionType) {
            return;
        }
        mActionType = actionType;
        if (actionType == 0) {
            mIvClose.setImageResource(R.mipmap.zgl_ic_qa_dialog_mini);
        } else if (actionType == 1) {
            mIvClose.setImageResource(R.mipmap.zgl_ic_qa_dialog_close);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks made before a listener is registered are dropped.
        if (view.getId() == R.id.iv_close && mIQADialogCloseListener != null) {
            if (mActionType == 0) {
                mIQADialogCloseListener.onMini();
            } else if (mActionType == 1) {
                mIQADialogCloseListener.onClose();
            }
        }
    }

    public void setOnQADialogActionListener(IQADialogActionListener listener) {
        mIQADialogCloseListener = listener;
    }

    public interface IQADialogActionListener {
        void onClose();

        void onMini();
    }
}
