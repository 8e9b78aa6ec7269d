/*
 * Registers a Koin view-model factory that builds OnBoardingViewModel, resolving its single
 * constructor argument from the container.
 */
@file:JvmName("OnBoardingModuleKt")

package com.calberio.onboarding.koin

import com.calberio.onboarding.ui.OnBoardingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val onBoardingModule = module {
    viewModel {
        OnBoardingViewModel(
            get()
        )
    }
}
