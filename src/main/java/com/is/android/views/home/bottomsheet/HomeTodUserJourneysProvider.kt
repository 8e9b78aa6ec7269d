/*
 * Fetches GetHomeTodUserJourneysUseCase from Koin each time the provider is called as a function.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.domain.usecases.GetHomeTodUserJourneysUseCase
import org.koin.core.KoinComponent
import org.koin.core.get

class HomeTodUserJourneysProvider : KoinComponent {
    operator fun invoke(): GetHomeTodUserJourneysUseCase = get()
}
