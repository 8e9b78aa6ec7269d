/*
 * Default unlock action that ignores both ids and always returns an error; a subclass can override
 * it.
 */
package com.`is`.android.domain.usecases

import com.calberio.sdk.result.Result

open class PostUnlockVehicleUseCase {

    open suspend operator fun invoke(vehicleId: String, brandId: String): Result<Unit> {
        return Result.Error(IllegalStateException("This action is reserved to MaaS applications"))
    }
}
