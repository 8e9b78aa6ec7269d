/*
 * Sets up a coroutine result builder that unlocks a vehicle by code. Its request step reads the
 * last known position and passes it, the code and the webservice's brand id to the unlock use
 * case. Success and error handlers are bound to the fragment.
 */
package com.`is`.android.domain

import com.calberio.core.util.coroutines.CoroutineResultBuilder
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.model.core.data.action.Action
import com.`is`.android.domain.usecases.PostUnlockVehicleWithCodeUseCase
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.android.ext.android.get

private class UnlockWithCodeVehicleBuilder(
    private val webservice: Action.MaasUsageWebservice,
    private val fragment: NavigationFragment,
    private val code: String
) : Function1<CoroutineResultBuilder<Unit>, Unit> {

    override fun invoke(builder: CoroutineResultBuilder<Unit>) {

        builder.request {

            // The location client and the use case are both resolved through Koin from the
            // fragment when the request runs, and are not held as fields.
            val fusedLocationClient: FusedLocationClient = fragment.get()
            val fusedLocation = fusedLocationClient.getLastKnownPositionWithinBounds()

            val postUnlockVehicleWithCodeUseCase: PostUnlockVehicleWithCodeUseCase = fragment.get()
            postUnlockVehicleWithCodeUseCase(
                vehicleCode = code,
                lastLocation = fusedLocation,
                brandId = webservice.brandId
            )
        }

        builder.success(block = UnlockWithCodeVehicleSuccess(fragment))
        builder.error(block = UnlockWithCodeVehicleError(fragment))
    }
}
