/*
 * Koin module that provides a single HomeMapLineRepository, obtained from getInstance with the
 * network id of the injected AppNetworkManager, and a HomeMapLineViewModel built from the
 * application and one more injected dependency.
 */
package com.`is`.android.views.home.koin

import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.views.home.mapline.HomeMapLineRepository
import com.`is`.android.views.home.mapline.HomeMapLineViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mapLineModule = module {

	single {
		HomeMapLineRepository.getInstance((get() as AppNetworkManager).network.id)
	}

	viewModel {
		HomeMapLineViewModel(androidApplication(), get())
	}

}
