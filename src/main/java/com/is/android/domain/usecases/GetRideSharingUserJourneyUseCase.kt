/*
 * Default fetch of a single ride-sharing user journey that always fails with
 * IllegalStateException; it is open so that subclasses can override it.
 */
package com.`is`.android.domain.usecases

import com.calberio.sdk.result.Result
import com.`is`.android.data.remote.response.JourneysReponse

open class GetRideSharingUserJourneyUseCase {

    open suspend operator fun invoke(
        ridesharingAdId: String,
        id: String
    ): Result<JourneysReponse> =
        Result.Error(IllegalStateException("This action is reserved to RideSharing apps"))
}
