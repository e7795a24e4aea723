/*
 * Opens a URL in an AgentWeb view inside frWebContainer, with the title bar and progress indicator
 * shown or hidden per Intent extras. start packs the extras, and initView reads them and ends by
 * calling initWeb, which builds mAgentWeb. The back key, the title bar back button and the pause,
 * resume and destroy callbacks all go to mAgentWeb, so each relies on initView having run first.
 */
package com.pelvavex.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.ui.CommonTitleBar
import com.pelvavex.ui.R
import com.pelvavex.ui.databinding.ActivityWebDetailBinding
import com.pelvavex.ui.viewmodel.WebDetailViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class WebDetailActivity : BaseActivity<ActivityWebDetailBinding>() {
    companion object {
        /**
         * Extra keys; start writes them and initView reads them, so both must use the same names.
         */
        const val ARTICAL_URL = "articalUrl"
        const val ARTICAL_Title = "ArticalUrl"
        const val HIDE_TOOLBAR = "hidetoolBar"
        const val HIDE_Progress = "hideProgress"
        const val Use_Layout_Loading = "userLayoutLoading" //是否自定义loading布局

        /**
         * 跳转
         */
        fun start(
            context: Context?,
            url: String,
            title: String = "",
            hideProgress: Boolean = false,
            hidetoolBar: Boolean = false,
            userLayoutLoading: Boolean = false
        ) {

            // The Intent is built even when context is null; then nothing is started.
            val intent = Intent(context, WebDetailActivity::class.java)
                .putExtra(ARTICAL_URL, url)
                .putExtra(ARTICAL_Title, title)
                .putExtra(HIDE_Progress, hideProgress)
                .putExtra(HIDE_TOOLBAR, hidetoolBar)
                .putExtra(Use_Layout_Loading, userLayoutLoading)
            context?.startActivity(intent)

        }
    }

    private var artical_url: String? = null
    private var hideProgressBar: Boolean = false
    private var userLayoutLoading: Boolean = false
    private val mViewModel: WebDetailViewModel by viewModel()
    /**
     * Assigned only by initWeb at the end of initView; reading it earlier throws.
     */
    private lateinit var mAgentWeb: AgentWeb
    override fun initView() {
        val intent = intent
        mBinding.vm = mViewModel
        artical_url = intent.getStringExtra(ARTICAL_URL)
        val title = intent.getStringExtra(ARTICAL_Title)
        val hidetoolBar = intent.getBooleanExtra(HIDE_TOOLBAR, false)
        hideProgressBar = intent.getBooleanExtra(HIDE_Progress, false)
        userLayoutLoading = intent.getBooleanExtra(Use_Layout_Loading, false)
        if (!userLayoutLoading) {
            mViewModel.setStatus(1)
        }
        mBinding.commonTB.setTitleText(title)
        mBinding.commonTB.visibility = if (hidetoolBar) View.GONE else View.VISIBLE
        // The back button first steps back in web history and closes the screen only when AgentWeb
        // handles no back step.
        mBinding.commonTB.setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() {
                super.onClickLeftCtv()
                if (!mAgentWeb.back()) {
                    finish()
                }
            }
        })
        // The delegate above reads mAgentWeb only at click time, so registering it before this
        // assignment works.
        initWeb()
    }

    private fun initWeb() {
        val build = AgentWeb.with(this)
            .setAgentWebParent(mBinding.frWebContainer, LinearLayout.LayoutParams(-1, -1))
        // hideProgressBar picks between no indicator and the default indicator in a fixed color;
        // go starts loading artical_url.
        mAgentWeb =
            (if (hideProgressBar) build.closeIndicator() else build.useDefaultIndicator(
                Color.parseColor(
                    "#464B71"
                )
            ))
                .createAgentWeb()
                .ready()
                .go(artical_url)
        // JavaScript and DOM storage are on, caching is off so each load goes to the network, and
        // pinch zoom works with the on-screen controls hidden.
        mAgentWeb.getWebCreator().getWebView().settings.apply {
            domStorageEnabled = true
            databaseEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            //支持缩放
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            //调整图片至适应webview的大小
            useWideViewPort = true
            loadWithOverviewMode = true
            setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key events go to AgentWeb first; only the ones it does not handle reach the activity.
        return if (mAgentWeb.handleKeyEvent(keyCode, event)) true else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // The WebView lifecycle is paused, and on destroy torn down, before the activity's own
        // handling.
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    override fun loadData(isRefresh: Boolean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_detail
    }
}
