/*
 * Every 30 seconds, after a first 30-second wait, requests the next departures for each favorite
 * schedule in the bottom sheet list, for as long as the given job stays active.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.delay

internal suspend fun pollFavoriteNextDepartures(job: CompletableJob, model: HomeBottomSheetViewModel) {
    delay(30000L)

    while (job.isActive) {
        // A null list skips this cycle's refresh but leaves the loop running.
        model.bottomSheetList.value?.let { list ->
            // Fetch next Departures for each schedule.
            list.filterIsInstance<HomeItem.FavoriteSchedule>().forEach {
                model.getFavoriteNextDeparture(it)
            }
        }

        delay(30000L)
    }
}
