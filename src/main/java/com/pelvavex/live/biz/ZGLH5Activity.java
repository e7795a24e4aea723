/*
 * Runs a web page on top of the base H5 activity, turning off page caching and giving the web view
 * a software layer, a user-agent suffix, a JavaScript bridge and a close handler. It posts event
 * code 113 before closing through the close button and 126 when destroyed, then tears down the web
 * view. On event codes 110, 112 or 127 it reloads the page if the URL matches one of two address
 * fragments.
 */
package com.pelvavex.live.biz;

import android.view.View;

import com.jyall.base.base.H5Activity;
import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.ValidateUtils;
import com.jyall.titleview.TitleView;
import com.pelvavex.live.util.JSInterface;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZGLH5Activity extends H5Activity {
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean isNeedLoadCache() {
        //这里不缓存
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBusUtil.sendEvent(new EventBusCenter<>(126));

        // Clients are detached before destroy so that no page callbacks reach this activity during
        // teardown.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.loadUrl("about:blank"); // 清空
            mWebView.pauseTimers();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void initViewsAndEvents() {
        super.initViewsAndEvents();

        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);//软件绘制
        // The marker is appended with no separator, so it runs straight onto the last token of the
        // existing agent string.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + "app=zaixianketang");
        // Pages reach the JSInterface methods through the global name androidJS.
        mWebView.addJavascriptInterface(new JSInterface(this), "androidJS");
        mTitleView.addOnBaseLeftCloseListener(new TitleView.OnBaseLeftCloseListener() {
            @Override
            public void onClick() {
                // beforeFinish runs first so that its event is posted before the activity
                // finishes.
                beforeFinish();
                finish();
            }
        });
    }

    @Override
    public void beforeFinish() {
        EventBusUtil.sendEvent(new EventBusCenter<>(113));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter eventBusCenter) {
        switch (eventBusCenter.getEvenCode()) {
            case 110:
            case 112:
            case 127: {
                //商品详情页面时重新加载
                String url = mWebView.getUrl();
                // Other pages ignore these events; a matching page is switched back to normal
                // content and reloaded.
                if (!ValidateUtils.isEmpty(url) && (url.contains("h5live.cloudclass.example") || url.contains(".shopclass.example/goods/detail"))) {
                    showNormalContent();
                    mWebView.reload();
                }
                break;
            }
        }
    }
}
