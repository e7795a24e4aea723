/*
 * Koin definitions for the adjust feature. An AdjustApi is built from a named Retrofit instance,
 * one AdjustRepo wraps it, and the view models take their repositories by type. adjustModule
 * gathers all three modules so they load together. Retrofit and the appoint repository come from
 * definitions outside these modules.
 */
@file:JvmName("App_moduleKt")

package com.pelvavex.adjust.di

import androidx.lifecycle.MediatorLiveData
import com.pelvavex.adjust.model.remote.AdjustApi
import com.pelvavex.adjust.model.repo.AdjustRepo
import com.pelvavex.adjust.view.viewmodel.AdjustHomeViewModel
import com.pelvavex.adjust.view.viewmodel.AdjustIndexViewModel
import com.pelvavex.adjust.view.viewmodel.AdjustProgressViewModel
import com.pelvavex.adjust.view.viewmodel.AdjustUniversityViewModel
import com.pelvavex.adjust.view.viewmodel.PerfectInfoViewModel
import com.pelvavex.adjust.view.viewmodel.ProgressDetailViewModel
import com.pelvavex.adjust.view.viewmodel.RecommendDetailViewModel
import com.pelvavex.adjust.view.viewmodel.RecommendHostoryViewModel
import com.pelvavex.appoint.view.fragment.viewmodel.CourseAdjustHomeVm
import com.pelvavex.postgrad.student.model.remote.DOMAIN_NAME
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * This reuses the student package's qualifier, so the adjust API shares that Retrofit instance.
 */
val ADJUST_DOMAIN_NAME = DOMAIN_NAME

/**
 * viewmodule
 */
val adjustViewModelModule = module {
    viewModel { AdjustIndexViewModel(get(), get(), get()) }
    viewModel { AdjustProgressViewModel(get()) }
    viewModel { ProgressDetailViewModel(get()) }
    // Each view model created here gets its own new MediatorLiveData objects, never shared with
    // another instance.
    viewModel { PerfectInfoViewModel(get(), MediatorLiveData()) }
    viewModel { AdjustUniversityViewModel(get(), MediatorLiveData(), MediatorLiveData()) }
    viewModel{ AdjustHomeViewModel(adjustRepo = get(),appointRepo = get())}
    viewModel{ CourseAdjustHomeVm(repo = get())}
    viewModel{RecommendHostoryViewModel(get())}
    viewModel{RecommendDetailViewModel(get())}
}

/**
 * remote
 */
val adjustRemoteModule = module {
    // The API proxy is created once per Koin container, on first request.
    single { get<Retrofit>(named(ADJUST_DOMAIN_NAME)).create(AdjustApi::class.java) }
}


/**
 * repo
 */
val adjustRepoModule = module {
    // get() resolves the AdjustApi single defined in adjustRemoteModule.
    single { AdjustRepo(remote = get()) }
}
/**
 * 聚合
 */
val adjustModule = mutableListOf(
    adjustViewModelModule,
    adjustRemoteModule,
    adjustRepoModule
)
