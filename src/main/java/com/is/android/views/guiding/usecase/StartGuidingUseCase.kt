/*
 * Saves the given journey and returns the journey read back from the repository.
 */
package com.`is`.android.views.guiding.usecase

import com.`is`.android.views.guiding.GuidingJourney
import com.`is`.android.views.guiding.data.GuidingRepository

class StartGuidingUseCase(private val repo: GuidingRepository) {

    fun invoke(guidingArg: GuidingJourney): GuidingJourney {
        repo.saveGuiding(guidingArg)
        return repo.getGuiding()
    }

}
