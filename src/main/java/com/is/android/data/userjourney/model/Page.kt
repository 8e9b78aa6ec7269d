/*
 * Holds pagination metadata, and Gson fills each field from the JSON key named in its annotation.
 */
package com.`is`.android.data.userjourney.model

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("number")
    val number: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("totalElements")
    val totalElements: Int,
    @SerializedName("totalPages")
    val totalPages: Int,
)
