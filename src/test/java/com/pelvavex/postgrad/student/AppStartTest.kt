package com.pelvavex.postgrad.student

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvavex.main.view.index.viewmodel.IndexViewModel
import com.pelvavex.main.view.main.viewmodel.MainViewModel
import com.pelvavex.main.view.message.viewmodel.MsgViewModel
import com.pelvavex.main.view.mine.viewmodel.MineViewModel
import com.pelvavex.main.view.splash.viewmodel.SplashViewModel
import com.pelvavex.router.module_user.IUserInfoService
import com.pelvavex.user.view.activity.viewmodel.LoginViewModel
import com.pelvavex.user.view.activity.viewmodel.PrivacyAgreementViewModel
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.core.context.GlobalContext

class AppStartTest : AppTest() {
    @Test
    fun appStartLoadsEveryModuleAndKoinResolvesTheirViewModels() {
        val koin = GlobalContext.get()
        listOf(SplashViewModel::class, MainViewModel::class, IndexViewModel::class, MsgViewModel::class,
            MineViewModel::class, LoginViewModel::class, PrivacyAgreementViewModel::class)
            .forEach { assertNotNull(it.simpleName, koin.get<Any>(it)) }
        assertNotNull(ARouter.getInstance().navigation(IUserInfoService::class.java))
    }
}
