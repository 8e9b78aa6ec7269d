/*
 * Declares a Koin module that wires the schedule screens: a remote data source feeds a repository,
 * use cases are built per request, and view models receive them with the Android context. Each
 * get() is resolved by type from loaded Koin definitions.
 */
package com.`is`.android.views.schedules

import com.`is`.android.data.schedules.ScheduleRemoteDataSource
import com.`is`.android.data.schedules.ScheduleRepository
import com.`is`.android.domain.usecases.GetTodZoneDetailUseCase
import com.`is`.android.domain.usecases.realtime.GetBusLineRealTimeUseCase
import com.`is`.android.domain.usecases.realtime.GetBusLineStopsUseCase
import com.`is`.android.views.schedules.realtime.RealTimeViewModel
import com.`is`.android.views.schedules.toddetail.TodDetailViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val scheduleModule = module {

    // single keeps one shared instance, so every consumer sees the same data source.
    single { ScheduleRemoteDataSource(get(), get()) }
    single { ScheduleRepository(get()) }

    viewModel { SharedSchedulesViewModel(get(), get()) }

    // factory builds a new use case on each injection, so no state carries between view models.
    factory { GetTodZoneDetailUseCase(get(), get()) }
    factory { GetBusLineStopsUseCase(get()) }
    factory { GetBusLineRealTimeUseCase(get()) }

    // androidContext() works only if Koin was started with an Android context; otherwise creating
    // this view model fails.
    viewModel { RealTimeViewModel(get(), get(), androidContext(), get()) }
    viewModel { TodDetailViewModel(androidContext(), get(),get()) }
}
