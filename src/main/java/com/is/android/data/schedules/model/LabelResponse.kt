/*
 * Gson-mapped wrapper holding a single place name string under the key label.
 */
package com.`is`.android.data.schedules.model

import com.google.gson.annotations.SerializedName

data class LabelResponse(
    @SerializedName("label") val label: String,
)
