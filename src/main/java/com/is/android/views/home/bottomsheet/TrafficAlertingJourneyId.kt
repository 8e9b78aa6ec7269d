/*
 * Gives a favorite journey's id only when the view model confirms traffic alerting for that
 * journey.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.domain.favorites.journey.FavoriteJourney

internal class TrafficAlertingJourneyId(
    private val viewModel: HomeBottomSheetViewModel,
    private val favoriteJourney: FavoriteJourney
) {

     suspend operator fun invoke(): String? {
        // Suspends on the view model's check; a false result yields null.
        return if (viewModel.hasJourneyTrafficAlertingUseCase(favoriteJourney))
            favoriteJourney.journey.id
        else null
    }
}
