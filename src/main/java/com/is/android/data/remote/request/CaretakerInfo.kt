/*
 * Gson-mapped caretaker name and phone, both nullable and null by default.
 */
package com.`is`.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class CaretakerInfo(
	@SerializedName("name") var name: String? = null,
	@SerializedName("phone") var phone: String? = null
)
