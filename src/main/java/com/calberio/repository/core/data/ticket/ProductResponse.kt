/*
 * Gson shape of a product. None of its three string fields has a default value.
 */
package com.calberio.repository.core.data.ticket

import com.google.gson.annotations.SerializedName

data class ProductResponse(
    @SerializedName("id") val id: String,
    @SerializedName("label") val label: String,
    @SerializedName("imgUrl") val imgUrl: String
)
