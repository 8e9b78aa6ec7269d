/*
 * Describes one device entry whose fields may all be null.
 */
package com.`is`.android.data.userjourney.model

data class UserJourneyAllowedDeviceResponse(
    val id: String?,
    val label: String?,
    val maxNumberForCustomer: Int?,
    val maxNumberForPassengers: Int?,
)
