/*
 * Gson wrapper for one "shapes" element; shapeLine is null when the key is absent.
 */
package com.calberio.repository.proximity.data.model

import com.google.gson.annotations.SerializedName

data class ShapesResponse(
    @SerializedName("shapeLine")
    val shapeLine: ShapeResponse? = null
)
