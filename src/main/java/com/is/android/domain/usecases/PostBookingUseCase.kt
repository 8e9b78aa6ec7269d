/*
 * Default booking action that always returns an error; the class and its invoke are open so a
 * subclass can override them.
 */
package com.`is`.android.domain.usecases

import com.calberio.sdk.result.Result

open class PostBookingUseCase {
    open suspend operator fun invoke(
        itemId: String,
        stationId: String?,
        brandId: String,
        callContext: String? = null
    ): Result<Unit> {
        return Result.Error(IllegalStateException("This action is reserved to MaaS applications"))
    }
}
