/*
 * Declares the Koin wiring for the course 1v1 feature, covering its view models, its Retrofit API
 * and its repository, and combines the three modules into one list for loading at app init.
 */
package com.pelvavex.course1v1.di

import androidx.lifecycle.MediatorLiveData

import com.pelvavex.course1v1.model.remote.COURSE1V1_DOMAIN_NAME
import com.pelvavex.course1v1.model.remote.Course1v1Api
import com.pelvavex.course1v1.model.repo.Course1v1Repo
import com.pelvavex.course1v1.view.viewmodel.Course1v1SubscribeVm
import com.pelvavex.course1v1.view.viewmodel.CourseHomeVm
import com.pelvavex.course1v1.view.viewmodel.PerfectInfoViewModel

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit

val course1v1ViewModelModule = module {
    viewModel<CourseHomeVm> {
        CourseHomeVm(get(), get())
    }
    viewModel<PerfectInfoViewModel> {
        // Each new PerfectInfoViewModel gets its own fresh MediatorLiveData, not a shared one.
        PerfectInfoViewModel(get(), MediatorLiveData<String>())
    }
    viewModel<Course1v1SubscribeVm> {
        Course1v1SubscribeVm(get(),get())
    }
}


val course1v1RemoteModule = module {
    // Needs a Retrofit registered elsewhere under the COURSE1V1_DOMAIN_NAME qualifier; without
    // one, resolving Course1v1Api fails.
    single<Course1v1Api> { get<Retrofit>(named(COURSE1V1_DOMAIN_NAME)).create(Course1v1Api::class.java) }
}


val course1v1RepoModule = module {
    single<Course1v1Repo> { Course1v1Repo(get()) }
}

val course1v1Module = mutableListOf(course1v1ViewModelModule,course1v1RemoteModule,course1v1RepoModule)
