/*
 * Gson-mapped passenger type with its minAmount and maxAmount; every field has a default.
 */
package com.`is`.android.domain.user

import com.google.gson.annotations.SerializedName

data class AllowedPassenger(
        @SerializedName("type")
        var type: String = "",
        @SerializedName("minAmount")
        var minAmount: Int = 0,
        @SerializedName("maxAmount")
        var maxAmount: Int = 0
)
