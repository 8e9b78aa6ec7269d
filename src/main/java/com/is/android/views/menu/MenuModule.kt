/*
 * Registers MenuViewModel with Koin; its single constructor argument is resolved through get().
 */
package com.`is`.android.views.menu

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val menuModule = module {
    viewModel { MenuViewModel(get()) }
}
