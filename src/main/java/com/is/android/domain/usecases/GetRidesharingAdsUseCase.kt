/*
 * Default fetch of a user's ride-sharing ads, which always returns IllegalStateException as
 * Result.Error unless overridden.
 */
package com.`is`.android.domain.usecases

import com.calberio.sdk.result.Result
import com.`is`.android.data.ridesharing.RidesharingAds

open class GetRidesharingAdsUseCase {

    open suspend operator fun invoke(id: String, userId: Long): Result<RidesharingAds> =
        Result.Error(IllegalStateException("This action is reserved to RideSharing apps"))
}
