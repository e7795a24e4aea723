/*
 * Declares the user module's Koin definitions and collects them into userModule, which is loaded
 * at app startup.
 */
package com.pelvavex.user.di

import com.pelvavex.postgrad.student.model.remote.DOMAIN_NAME
import com.pelvavex.user.model.remote.UserApi
import com.pelvavex.user.model.repo.UserRepo
import com.pelvavex.user.view.activity.viewmodel.LoginViewModel
import com.pelvavex.user.view.activity.viewmodel.PrivacyAgreementViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val USER_DOMAIN_NAME = DOMAIN_NAME
//viewmodel层
val userViewModelModule = module {
    viewModel {
        // get() resolves the constructor argument by type from the loaded definitions.
        LoginViewModel(
            get()
        )
    }


}
//model层，进行网络请求获取数据
val userRemoteModule = module {
    single {
        // Needs a Retrofit instance registered under the USER_DOMAIN_NAME qualifier in another
        // loaded module.
        get<Retrofit>(named(USER_DOMAIN_NAME)).create(UserApi::class.java)
    }
}
//仓库层，集中管理回去到的数据
val userRepoModule = module {
    single {
        UserRepo(
            get()
        )
    }
//    单例模式的
    single {
        // Declared with single, so all injections share one instance.
        PrivacyAgreementViewModel()
    }

}

/**
 * Order is unimportant here, since Koin resolves these definitions only when they are requested.
 */
val userModule = mutableListOf<Module>().apply {
    add(userViewModelModule)
    add(userRemoteModule)
    add(userRepoModule)

}
