/*
 * Gives callers GetFavoriteJourneyTrafficAlertingUseCase, fetched from Koin each time the provider
 * is called as a function.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.domain.usecases.GetFavoriteJourneyTrafficAlertingUseCase
import org.koin.core.KoinComponent
import org.koin.core.get

class FavoriteJourneyTrafficAlertingProvider : KoinComponent {
    operator fun invoke(): GetFavoriteJourneyTrafficAlertingUseCase = get()
}
