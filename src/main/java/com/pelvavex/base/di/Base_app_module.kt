/*
 * Declares Koin modules: one gives a Retrofit instance qualified by DOMAIN_NAME and built for
 * APP_DOMAIN, and one gives user and message services looked up through ARouter plus a shared
 * IMUtils; appModule gathers both for loading.
 */
package com.pelvavex.base.di

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvavex.base.helper.network.NetMgr
import com.pelvavex.base.utils.IMUtils
import com.pelvavex.postgrad.student.model.remote.APP_DOMAIN
import com.pelvavex.postgrad.student.model.remote.DOMAIN_NAME
import com.pelvavex.router.module_message.IMessageService
import com.pelvavex.router.module_user.IUserInfoService
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val remoteModule = module {
    single<Retrofit>(named(DOMAIN_NAME)) { NetMgr.getRetrofit(APP_DOMAIN) }
}

// 业务相关的单例,可直接在这里更改
val baseService = module {
    single<IUserInfoService> { ARouter.getInstance().navigation(IUserInfoService::class.java) }
    single<IMessageService> { ARouter.getInstance().navigation(IMessageService::class.java) }
    // Koin resolves both constructor arguments by type from the registered definitions when
    // IMUtils is first requested.
    single { IMUtils(get(), get()) }
}

val appModule = mutableListOf(remoteModule, baseService)
