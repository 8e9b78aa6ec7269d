/*
 * One day's outward and return windows, each as min and max hour strings, read by Gson from
 * same-named JSON keys.
 */
package com.calberio.repository.ridesharing.data.model

import com.google.gson.annotations.SerializedName

data class RidesharingCalendarResponse(
        @SerializedName("day") val day : Int,
        @SerializedName("outwardminhour") val outwardminhour: String,
        @SerializedName("outwardmaxhour") val outwardmaxhour : String,
        @SerializedName("returnminhour") val returnminhour : String,
        @SerializedName("returnmaxhour") val returnmaxhour : String
)
