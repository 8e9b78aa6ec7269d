/*
 * Gson-mapped holder for a single optional id, null by default.
 */
package com.`is`.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class From(
    @SerializedName("id") var id: String? = null
)
