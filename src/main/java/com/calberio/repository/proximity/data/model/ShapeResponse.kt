/*
 * Gson model for one line's shape, mapping the JSON keys lineId, shape and color directly.
 */
package com.calberio.repository.proximity.data.model

import com.google.gson.annotations.SerializedName

data class ShapeResponse(
    @SerializedName("lineId")
    val lineId: String,
    @SerializedName("shape")
    val shape: String,
    @SerializedName("color")
    val color: String
)
