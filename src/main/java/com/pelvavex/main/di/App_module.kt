/*
 * Declares Koin dependency modules for the main feature: view model factories, a Retrofit-backed
 * MainApi singleton and a MainRepo singleton. mainModule bundles the three lists so they are
 * loaded into one container, where each get() is resolved by type at creation time.
 */
package com.pelvavex.main.di

import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.main.model.remote.MainApi
import com.pelvavex.main.model.repo.MainRepo
import com.pelvavex.main.view.index.viewmodel.IndexViewModel
import com.pelvavex.main.view.main.viewmodel.MainViewModel
import com.pelvavex.main.view.message.viewmodel.MsgViewModel
import com.pelvavex.main.view.mine.viewmodel.MineViewModel
import com.pelvavex.main.view.record.viewmodel.ApplicationInformationViewModel
import com.pelvavex.main.view.record.viewmodel.CourseInformationViewModel
import com.pelvavex.main.view.record.viewmodel.OrderInformationViewModel
import com.pelvavex.main.view.record.viewmodel.PersonalInformationViewModel
import com.pelvavex.main.view.record.viewmodel.RetestQuestionViewModel
import com.pelvavex.main.view.record.viewmodel.SearchCollegesViewModel
import com.pelvavex.main.view.record.viewmodel.SearchMajorViewModel
import com.pelvavex.main.view.record.viewmodel.SearchTeachingPointViewModel
import com.pelvavex.main.view.record.viewmodel.SelectEveryViewModel
import com.pelvavex.main.view.record.viewmodel.SelectOrientationMajorViewModel
import com.pelvavex.main.view.record.viewmodel.StudentRecordViewModel
import com.pelvavex.main.view.splash.viewmodel.SplashViewModel
import com.pelvavex.postgrad.student.model.remote.DOMAIN_NAME
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * view的构建， model的提供，repo的提供
 */
//view的构建
val mainViewModelModule = module {
    // viewModel definitions are built through Android's ViewModelProvider, so each owner keeps one
    // instance across configuration changes instead of getting one per injection.
    viewModel {
        SplashViewModel()
    }
    viewModel {
        MainViewModel(get())
    }
    viewModel {
        IndexViewModel()
    }
    viewModel {
        MsgViewModel()
    }
    viewModel {
        // The explicit AppointRepo type fixes which binding the second argument resolves to; that
        // repo must be declared in some other loaded module.
        MineViewModel(get(), get<AppointRepo>())
    }

    viewModel {
        StudentRecordViewModel(get())
    }

    viewModel {
        PersonalInformationViewModel(get())
    }

    viewModel {
        OrderInformationViewModel(get())
    }

    viewModel {
        CourseInformationViewModel(get())
    }

    viewModel {
        ApplicationInformationViewModel(get())
    }

    viewModel {
        RetestQuestionViewModel(get())
    }

    viewModel {
        SearchTeachingPointViewModel(get())
    }

    viewModel {
        SelectEveryViewModel(get())
    }

    viewModel {
        SelectOrientationMajorViewModel(get())
    }

    viewModel {
        SearchCollegesViewModel(get())
    }

    viewModel {
        SearchMajorViewModel(get())
    }




}

//model的提供
val mainRemoteModule = module {
    // Needs a Retrofit registered under the same named qualifier, or resolution fails on first
    // use; MAIN_DOMAIN_NAME, declared below, is read only when this lambda runs, after file
    // initialization.
    single {
        get<Retrofit>(named(MAIN_DOMAIN_NAME)).create(MainApi::class.java)
    }
}

//repo的提供
val MAIN_DOMAIN_NAME = DOMAIN_NAME
val mainRepoModule = module {
    // One MainRepo per container, shared by every view model above that receives it.
    single {
        MainRepo(get())
    }
}

/**
 * Mutable, so more modules can be appended before being handed to Koin.
 */
val mainModule = mutableListOf<Module>(
    mainViewModelModule,
    mainRemoteModule,
    mainRepoModule
)
