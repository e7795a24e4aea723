/*
 * Builds a Koin module that supplies WebDetailViewModel and gathers it into the mutable
 * commonModule list.
 */
package com.pelvavex.adjust.di

import com.pelvavex.ui.viewmodel.WebDetailViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val commonViewModelModule = module {
    viewModel{ WebDetailViewModel() }
}

val commonModule = mutableListOf<Module>()

.apply {
    add(commonViewModelModule)

}
