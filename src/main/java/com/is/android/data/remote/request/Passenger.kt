/*
 * Gson-mapped passenger type with its count; neither field may be null.
 */
package com.`is`.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class Passenger(
	@SerializedName("type")val type : String,
	@SerializedName("count") val count : Int
)
