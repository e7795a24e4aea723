/*
 * Launch screen reached through the /module_main/splashActivity route. Its initView binds
 * SplashViewModel to the layout, and its loadData runs singCheck. singCheck opens MainActivity and
 * closes this screen only when SignCheck.check() returns true. Otherwise the screen stays open and
 * shows the SignCheck error tips.
 */
package com.pelvavex.main.view.splash

import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvavex.base.helper.extens.intentTo
import com.pelvavex.base.utils.SignCheck
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.main.R
import com.pelvavex.main.databinding.SplashActivityBinding
import com.pelvavex.main.view.main.MainActivity
import com.pelvavex.main.view.splash.viewmodel.SplashViewModel
import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = "/module_main/splashActivity")
class SplashActivity : BaseActivity<SplashActivityBinding>() {

    private val mViewModel by viewModel<SplashViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.splash_activity
    }

    override fun initView() {
        mBinding.vm = mViewModel
    }

    override fun loadData(isRefresh: Boolean) {
        singCheck()
    }

    /**
     * 跳转主页
     */
    private fun gotoMain() {
        intentTo(MainActivity::class.java)
    }

    private fun singCheck() {
        val signCheckUtil = SignCheck(this@SplashActivity)
        if (signCheckUtil.check()) {
            gotoMain()
            // Finishing after starting MainActivity removes the splash from the back stack, so
            // Back from the main screen does not return here.
            finish()
        } else {
            signCheckUtil.showCheckErrorTips()
        }
    }
}
