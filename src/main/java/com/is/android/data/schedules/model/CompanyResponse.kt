/*
 * Gson model of an airline company, read from JSON keys id and name.
 */
package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

data class CompanyResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
