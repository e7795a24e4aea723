/*
 * Checks that App's startup ran each module's init, so Koin resolves the view models of main, user
 * and lib_ui, and ARouter finds the IUserInfoService provider.
 */
package com.pelvavex.postgrad.student

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvavex.main.view.index.viewmodel.IndexViewModel
import com.pelvavex.main.view.main.viewmodel.MainViewModel
import com.pelvavex.main.view.message.viewmodel.MsgViewModel
import com.pelvavex.main.view.mine.viewmodel.MineViewModel
import com.pelvavex.main.view.splash.viewmodel.SplashViewModel
import com.pelvavex.router.module_user.IUserInfoService
import com.pelvavex.ui.viewmodel.WebDetailViewModel
import com.pelvavex.user.view.activity.viewmodel.LoginViewModel
import com.pelvavex.user.view.activity.viewmodel.PrivacyAgreementViewModel
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.core.context.GlobalContext

class AppStartTest : AppTest() {
    @Test
    fun appStartLoadsEveryModuleAndKoinResolvesTheirViewModels() {
        // The Koin instance App started before the test; get throws when a definition is missing,
        // so a module that never registered fails here.
        val koin = GlobalContext.get()
        // main's initApp
        listOf(koin.get<SplashViewModel>(), koin.get<MainViewModel>(), koin.get<IndexViewModel>(),
            koin.get<MsgViewModel>(), koin.get<MineViewModel>()).forEach { assertNotNull(it) }
        // user's initApp
        assertNotNull(koin.get<LoginViewModel>())
        assertNotNull(koin.get<PrivacyAgreementViewModel>())
        // lib_ui's initApp
        assertNotNull(koin.get<WebDetailViewModel>())
        // ARouter's navigation by interface returns the provider registered for it, or null when
        // no module registered one.
        assertNotNull(ARouter.getInstance().navigation(IUserInfoService::class.java))
    }
}
