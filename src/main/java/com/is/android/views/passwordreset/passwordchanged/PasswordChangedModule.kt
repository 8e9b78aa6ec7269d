/*
 * Registers PasswordChangedViewModel with Koin so the fragment's viewModel delegate can create it.
 */
package com.`is`.android.views.passwordreset.passwordchanged

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val passwordChangedModule = module {
    viewModel { PasswordChangedViewModel() }
}
