/*
 * Merges the repository's avoided lines, then its avoided stops, into one AvoidItem list wrapped
 * in Result.Success. An entry whose conversion throws is logged as a warning and dropped.
 */
package com.calberio.route.domain

import com.calberio.log.Timber
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.route.data.journey.model.AvoidItem
import com.calberio.route.data.journey.model.toAvoidLineItem
import com.calberio.route.data.journey.model.toAvoidStopItem
import com.calberio.sdk.result.Result

class GetAvoidItemsUseCase(private val repository: JourneyRepository) {

    operator fun invoke(): Result<List<AvoidItem>> {
        val avoidItems = mutableListOf<AvoidItem>()
        // Items are added inside the loop. For example, three lines with one failing plus two
        // stops give four items, with the lines first.
        repository.getAvoidLines().mapNotNull {
            try {
                avoidItems.add(it.toAvoidLineItem())
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        }

        repository.getAvoidedStops().mapNotNull {
            try {
                avoidItems.add(it.toAvoidStopItem())
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        }

        return Result.Success(avoidItems)
    }
}
