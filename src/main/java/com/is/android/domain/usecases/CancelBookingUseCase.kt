/*
 * Base booking cancellation: always returns an error result, whatever the id and brand; the class
 * and method are open so subclasses can override them.
 */
package com.`is`.android.domain.usecases

import com.calberio.sdk.result.Result

open class CancelBookingUseCase {
    open suspend operator fun invoke(id: String, brandId: String): Result<Unit> = Result.Error(IllegalStateException("This action is reserved to MaaS applications"))
}
