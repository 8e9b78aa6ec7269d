/*
 * Default fetch of a user's ride-sharing journeys for the home sheet, which always fails with
 * IllegalStateException unless a subclass overrides invoke.
 */
package com.`is`.android.domain.usecases

import com.calberio.sdk.result.Result
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

open class GetRideSharingUserJourneysUseCase {

    open suspend operator fun invoke(
        userId: Long,
        id: String
    ): Result<List<HomeItem.UserJourneyRidesharing>> =
        Result.Error(IllegalStateException("This action is reserved to RideSharing apps"))
}
