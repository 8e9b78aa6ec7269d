/*
 * Default lock-with-code action: invoke ignores its inputs and always returns an error; subclasses
 * can override the open invoke.
 */
package com.`is`.android.domain.usecases

import com.google.android.gms.maps.model.LatLng
import com.calberio.sdk.result.Result

open class PostLockVehicleWithCodeUseCase {

    open suspend operator fun invoke(code: String, latLng: LatLng?, brandId: String): Result<Unit> {
        return Result.Error(IllegalStateException("This action is reserved to MaaS applications"))
    }
}
