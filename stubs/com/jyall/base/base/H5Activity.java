/*
 * Stand-in for com.jyall.base.base.H5Activity (the in-house base library, not served): a web page
 * screen, a TitleView over a WebView, opened with a title and a URL; back walks the page history
 * first; a failed page shows the error state with a tap to reload. Needs an <activity> entry in the
 * manifest for each subclass.
 */
package com.jyall.base.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.jyall.titleview.TitleView;

public class H5Activity extends BaseActivity {
    public static final String EXTRA_TITLE = "jyall_h5_title";
    public static final String EXTRA_URL = "jyall_h5_url";

    protected WebView mWebView;
    protected TitleView mTitleView;

    public static void open(Activity activity, Class<?> cls, String title, String url) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutId() {
        return 0;
    }

    /** False: pages are always fetched from the network. */
    protected boolean isNeedLoadCache() {
        return true;
    }

    /** Runs before the screen closes by its own back or close. */
    public void beforeFinish() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initViewsAndEvents() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleView = new TitleView(this);
        root.addView(mTitleView, new LinearLayout.LayoutParams(-1, -2));
        mWebView = new WebView(this);
        root.addView(mWebView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);

        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        mTitleView.setTitleText(title);
        mTitleView.addOnBaseLeftClickListener(this::onBackPressed);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(isNeedLoadCache() ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) showErrorView();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title) && mTitleView != null) mTitleView.setTitleText(pageTitle);
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) mWebView.loadUrl(url);
    }

    @Override
    protected View isNeedEmpty() {
        return mWebView;
    }

    @Override
    protected void initEmptyResource() {
        setErrorClickListner(v -> {
            showNormalContent();
            if (mWebView != null) mWebView.reload();
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        beforeFinish();
        super.onBackPressed();
    }
}
