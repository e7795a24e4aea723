/*
 * Shows a web page inside an AgentWeb view that is placed in the layout's container, under a title
 * bar. The page URL, the title and the display options come from intent extras, and start writes
 * them under the same keys. initView reads the extras into fields, sets up the title bar and then
 * calls initWeb, which builds mAgentWeb. The back arrow steps back through the page history before
 * closing the activity, and the right icon opens the compare report history list. The key handler
 * and every lifecycle override use mAgentWeb, so initWeb must have run before any of them.
 */
package com.pelvavex.selectschool.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.pelvavex.base.helper.extens.intentTo
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.selectschool.R
import com.pelvavex.ui.CommonTitleBar
import com.pelvavex.ui.databinding.ActivityWebDetailBinding
import com.pelvavex.ui.viewmodel.WebDetailViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class CompareReportWebDetailActivity : BaseActivity<ActivityWebDetailBinding>() {

    /**
     * Assigned only in initWeb. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAgentWeb: AgentWeb
    private var artical_url: String? = null
    /**
     * initWeb reads this after initView sets it. When true, it closes the progress indicator
     * instead of using the default colored one.
     */
    private var hideProgressBar = false
    private var userLayoutLoading = false
    private var showCompareListFun: Boolean = true
    private val mViewModel: WebDetailViewModel by viewModel()


    override fun getLayoutId(): Int {
        return com.pelvavex.ui.R.layout.activity_web_detail
    }

    override fun initView() {
        val intent = getIntent()
        mBinding.vm = mViewModel
        artical_url = intent.getStringExtra(ARTICAL_URL)
        val artical_title = intent.getStringExtra(ARTICAL_Title)
        val hidetoolBar = intent.getBooleanExtra(HIDE_TOOLBAR, false)
        hideProgressBar = intent.getBooleanExtra(HIDE_Progress, false)
        userLayoutLoading = intent.getBooleanExtra(Use_Layout_Loading, false)
        // Status 1 is set on the view model only when layout loading was not requested. Otherwise
        // the view model's status is left untouched.
        if (!userLayoutLoading) {
            mViewModel.setStatus(1)
        }
        // This defaults to true when the extra is absent. Only the right drawable depends on it,
        // because the right-click delegate below is installed either way.
        showCompareListFun = intent.getBooleanExtra(SHOW_COMPARE_LIST, true)
        if (showCompareListFun) {
            mBinding.commonTB.setRightDrawable(R.drawable.selectschool_zexiao_jilu)
        }
        mBinding.commonTB.titleText = artical_title
        mBinding.commonTB.visibility = if (hidetoolBar) View.GONE else View.VISIBLE
        mBinding.commonTB.setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() {
                super.onClickLeftCtv()
                //点击左侧title 假如代理对象中webview不能返回则关闭
                if (!mAgentWeb.back()) this@CompareReportWebDetailActivity.finish()
            }

            override fun onClickRightCtv() {
                super.onClickRightCtv()
                this@CompareReportWebDetailActivity.intentTo(CompareReportHostoryListActivity::class.java)
            }
        })
        // This must run last, since initWeb needs artical_url and hideProgressBar from the extras
        // read above.
        initWeb()
    }

    override fun loadData(isRefresh: Boolean) {
    }

    private fun initWeb() {
        val builder = AgentWeb.with(this)
            .setAgentWebParent(mBinding.frWebContainer, LinearLayout.LayoutParams(-1, -1))
        val indicator = if (hideProgressBar) builder.closeIndicator() else builder.useDefaultIndicator(
            Color.parseColor(
                "#464B71"
            )
        )
        mAgentWeb = indicator
            .createAgentWeb()
            .ready()
            .go(artical_url)
        val settings = mAgentWeb.webCreator.webView.settings
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        // Pages are always fetched from the network rather than from the cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptEnabled = true
        settings.setSupportZoom(true)
        // Pinch zoom is enabled, while the on-screen zoom buttons are hidden by the next line.
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        // With a wide viewport and overview mode together, the page opens zoomed out to fit the
        // screen width.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        //自适应屏幕
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // AgentWeb gets the first chance at the key, for example to go back in the page history.
        // The activity's default handling runs only when AgentWeb returns false.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true
        } else return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // The web view is paused before the activity's own onPause. onResume and onDestroy follow
        // the same order.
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

    companion object {
        const val HIDE_Progress = "hideProgress"
        const val ARTICAL_Title = "ArticalUrl"
        const val ARTICAL_URL = "articalUrl"
        const val HIDE_TOOLBAR = "hidetoolBar"
        const val Use_Layout_Loading = "userLayoutLoading"
        const val SHOW_COMPARE_LIST = "showCompareListFun"


        /**
         * A null context makes this a no-op through the safe call. The title defaults to an empty
         * string, and the flags match the defaults that initView reads back.
         */
        fun start(
            context: Context?,
            url: String,
            title: String = "",
            hideProgress: Boolean = false,
            hidetoolBar: Boolean = false,
            userLayoutLoading: Boolean = false,
            showCompareListFun: Boolean = true,
        ) {
            context?.startActivity(
                Intent(context, CompareReportWebDetailActivity::class.java)
                    .putExtra(ARTICAL_URL, url)
                    .putExtra(ARTICAL_Title, title)
                    .putExtra(HIDE_Progress, hideProgress)
                    .putExtra(HIDE_TOOLBAR, hidetoolBar)
                    .putExtra(Use_Layout_Loading, userLayoutLoading)
                    .putExtra(SHOW_COMPARE_LIST, showCompareListFun)
            )
        }

    }

}
