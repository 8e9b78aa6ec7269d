package com.`is`.android.data.usefullinks.model

import com.google.gson.annotations.SerializedName

/**
 * A useful link of the network (fares, lost property …), as the server gives it.
 */
data class UsefulLinkResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("order") val order: Int?
)

/**
 * A useful link shown in the menu, in its order.
 */
data class UsefulLink(
    val id: String,
    val label: String,
    val url: String,
    val order: Int
)

fun UsefulLinkResponse.toUsefulLink() = UsefulLink(
    id = id ?: "",
    label = label ?: "",
    url = url ?: "",
    order = order ?: 0
)
