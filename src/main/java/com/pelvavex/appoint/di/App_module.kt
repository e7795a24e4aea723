/*
 * Wires the appointment feature into Koin: a Retrofit instance registered under a domain-name
 * qualifier produces the AppointAPi service, one AppointRepo is built as a singleton, and each
 * view model takes its constructor argument from the graph. appointModule gathers the three
 * modules so they can be loaded together.
 */
package com.pelvavex.appoint.di

import com.pelvavex.appoint.model.remote.AppointAPi
import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.appoint.view.activity.viewmodel.AbsenceViewModel
import com.pelvavex.appoint.view.activity.viewmodel.AppointChangelistViewModel
import com.pelvavex.appoint.view.activity.viewmodel.AppointCourseViewModel
import com.pelvavex.appoint.view.activity.viewmodel.AppointmentDetailViewModel
import com.pelvavex.appoint.view.activity.viewmodel.CancelAppointDetailViewModel
import com.pelvavex.appoint.view.activity.viewmodel.ConfirmCourseFinishViewModel
import com.pelvavex.appoint.view.activity.viewmodel.ConfirmSubscribeViewModel
import com.pelvavex.appoint.view.activity.viewmodel.CourseListViewModel
import com.pelvavex.appoint.view.activity.viewmodel.MyCourseViewModel
import com.pelvavex.appoint.view.activity.viewmodel.TeachPlanViewModel
import com.pelvavex.appoint.view.fragment.viewmodel.CourseSubscribeVm
import com.pelvavex.appoint.view.fragment.viewmodel.TimetableViewModel
import com.pelvavex.postgrad.student.model.remote.DOMAIN_NAME
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Reuses the student module's DOMAIN_NAME, so the lookup below resolves the same named Retrofit
 * instance.
 */
val APPOINT_DOMAIN_NAME=DOMAIN_NAME
val appointViewModelModule= module {
    viewModel { MyCourseViewModel(get()) }
    viewModel{AppointCourseViewModel(get())}
    // TimetableViewModel is the only view model here built without a dependency.
    viewModel{TimetableViewModel()}
    viewModel { CourseListViewModel(get()) }
    viewModel { CourseSubscribeVm(get()) }
    viewModel { ConfirmCourseFinishViewModel(get()) }
    viewModel { ConfirmSubscribeViewModel(get()) }
    viewModel { TeachPlanViewModel(get()) }
    viewModel { AppointChangelistViewModel(get()) }
    viewModel { AppointmentDetailViewModel(get()) }
    viewModel { CancelAppointDetailViewModel(get()) }
    viewModel { AbsenceViewModel(get()) }

}
val appointRemoteModule= module {
    // Needs a Retrofit registered elsewhere under named(APPOINT_DOMAIN_NAME); Koin fails on first
    // resolution if it is missing. The service is created once.
    single{get<Retrofit>(named(APPOINT_DOMAIN_NAME)).create(AppointAPi::class.java)}
}
val appointRepoModule= module {
    // One repository instance lives as long as the Koin container.
    single { AppointRepo(get()) }
}
val appointModule= mutableListOf(
    appointViewModelModule,
    appointRemoteModule,
    appointRepoModule
)
