/*
 * Gson-mapped assisted device record: an id, a description and nullable counts for the customer
 * and passengers.
 */
package com.`is`.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class AssistedDevice (

	@SerializedName("id") val id : String?,
	@SerializedName("description") val description : String?,
	@SerializedName("nbForCustomer") val nbForCustomer : Int?,
	@SerializedName("nbForPassengers") val nbForPassengers : Int?
)
