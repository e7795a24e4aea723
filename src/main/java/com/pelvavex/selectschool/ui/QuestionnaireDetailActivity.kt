/*
 * Hosts a questionnaire web page inside an AgentWeb view. start packs the URL, title and display
 * flags into Intent extras. initView reads them back, sets up the title bar and then calls
 * initWeb, which builds the AgentWeb, loads the URL, applies WebView settings and exposes a
 * Questionnaire object to page JavaScript. Back from the title bar first tries to step back in web
 * history and leaves the activity only when that fails. The pause, resume and destroy callbacks
 * forward to AgentWeb's web lifecycle, so they depend on initWeb having assigned the lateinit
 * mAgentWeb first.
 */
package com.pelvavex.selectschool.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.widget.LinearLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.just.agentweb.AgentWeb
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.router.module_user.IUserInfoService
import com.pelvavex.selectschool.R
import com.pelvavex.selectschool.databinding.SelectschoolActivitySubmitQuestionnaireBinding
import com.pelvavex.selectschool.jsinterface.Questionnaire
import com.pelvavex.ui.CommonTitleBar
import com.pelvavex.ui.viewmodel.WebDetailViewModel

import org.koin.android.viewmodel.ext.android.viewModel

class QuestionnaireDetailActivity : BaseActivity<SelectschoolActivitySubmitQuestionnaireBinding>() {

    companion object {
        /**
         * This key differs from ARTICAL_URL only in letter case; Bundle keys are case-sensitive,
         * so the two extras stay separate.
         */
        const val ARTICAL_Title = "ArticalUrl"
        const val ARTICAL_URL = "articalUrl"
        const val HIDE_Progress = "hideProgress"
        const val HIDE_TOOLBAR = "hidetoolBar"
        const val Use_Layout_Loading = "userLayoutLoading"
        const val from_list = "fromList"
        /**
         * When context is null the Intent is still built but nothing is started. fromList is
         * handed on to the Questionnaire JS object, while the other flags only change how the page
         * is shown.
         */
        fun start(
            context: Context?, url: String, title: String = "", fromList: Boolean, hideProgress: Boolean = false,
            hidetoolBar: Boolean = false, userLayoutLoading: Boolean = false
        ) {
            val intent = Intent(context, QuestionnaireDetailActivity::class.java)
            intent.putExtra(ARTICAL_URL, url).putExtra(ARTICAL_Title, title).putExtra(HIDE_Progress, hideProgress)
                .putExtra(from_list, fromList).putExtra(HIDE_TOOLBAR, hidetoolBar)
                .putExtra(Use_Layout_Loading, userLayoutLoading)
            context?.startActivity(intent)
        }
    }

    private lateinit var mAgentWeb: AgentWeb
    private var hideProgressBar: Boolean = false
    private var artical_url: String? = null
    private var useLayoutLoading = false
    private val mViewModel: WebDetailViewModel by viewModel()
    override fun getLayoutId(): Int {
        return R.layout.selectschool_activity_submit_questionnaire
    }

    override fun initView() {
        val intent = intent;
        mBinding.vm = mViewModel
        artical_url = intent.getStringExtra(ARTICAL_URL)
        val title = intent.getStringExtra(ARTICAL_Title)
        val hideToolBar = intent.getBooleanExtra(HIDE_TOOLBAR, false)
        hideProgressBar = intent.getBooleanExtra(HIDE_Progress, false)
        useLayoutLoading = intent.getBooleanExtra(Use_Layout_Loading, false)
        // Only when useLayoutLoading is false is the view model status set to 1 up front.
        if (!useLayoutLoading) {
            mViewModel.setStatus(1)
        }
        mBinding!!.commonTB.setTitleText(title)
        mBinding!!.commonTB.visibility = if (hideToolBar) View.GONE else View.VISIBLE
        mBinding!!.commonTB.setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() {
                super.onClickLeftCtv()
                // back() returns false when there is no earlier page to return to, and only then
                // does the activity close.
                if (!mAgentWeb.back()) {
                    finish()
                }
            }
        })
        initWeb()
    }

    private fun initWeb() {
        // When hideProgressBar is true, AgentWeb's progress indicator is closed; otherwise the
        // default indicator is drawn in the given color. The -1, -1 layout params mean
        // MATCH_PARENT in both directions.
        mAgentWeb = (if (hideProgressBar) AgentWeb.with(this@QuestionnaireDetailActivity).setAgentWebParent(mBinding!!.frWebContainer, LinearLayout.LayoutParams(-1, -1)).closeIndicator()
        else AgentWeb.with(this@QuestionnaireDetailActivity).setAgentWebParent(mBinding!!.frWebContainer, LinearLayout.LayoutParams(-1, -1)).useDefaultIndicator(Color.parseColor("#464B71")))
            .createAgentWeb()
            .ready()
            .go(artical_url)
        mAgentWeb.webCreator.webView.settings.apply {
            domStorageEnabled = true
            databaseEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }
        // Registers the Questionnaire object under Questionnaire.ObjectName so page JavaScript can
        // call it. It receives the user info service resolved through ARouter and the fromList
        // extra, which defaults to false when absent.
        mAgentWeb.jsInterfaceHolder.addJavaObject(
            Questionnaire.ObjectName, Questionnaire(this,
                ARouter.getInstance().navigation(IUserInfoService::class.java),
                intent.getBooleanExtra(from_list, false)
            )
        )
    }

    override fun loadData(isRefresh: Boolean) {}
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // If AgentWeb reports the key as handled, the event stops here; otherwise the activity's
        // default key handling runs.
        return if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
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

}
