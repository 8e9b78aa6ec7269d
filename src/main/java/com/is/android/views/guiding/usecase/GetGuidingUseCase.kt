/*
 * Returns the GuidingJourney that the repository currently holds.
 */
package com.`is`.android.views.guiding.usecase

import com.`is`.android.views.guiding.GuidingJourney
import com.`is`.android.views.guiding.data.GuidingRepository

class GetGuidingUseCase(private val repo: GuidingRepository) {

    fun invoke(): GuidingJourney = repo.getGuiding()

}
