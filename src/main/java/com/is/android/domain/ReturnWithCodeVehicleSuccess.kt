package com.`is`.android.domain

/**
 * Runs after a vehicle was returned: the confirmation alert, from the fragment of the return block.
 */
internal class ReturnWithCodeVehicleSuccess(private val block: ReturnWithCodeVehicleBlock) : suspend (Unit) -> Unit {

    override suspend fun invoke(ignored: Unit) {
        showReturnSuccessAlert(block.fragment)
    }
}
