/*
 * Pairs a code's type with its value, both nullable strings read from JSON.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class CodeResponse(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null
)
