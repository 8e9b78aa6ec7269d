/*
 * Gson-mapped trip-planner preferences. Each property is bound to its JSON key and marked for
 * serialization, and missing fields default to null, an empty list or false.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TripPlanner(
    @SerializedName("bikeProfile") @Expose val bikeProfile: String? = null,
    @SerializedName("excludedModes") @Expose val excludedModes: List<String> = emptyList(),
    @SerializedName("showAccessibility") @Expose val showAccessibility: Boolean = false,
    @SerializedName("walkProfile") @Expose val walkProfile: String? = null,
    @SerializedName("wheelchairAccessible") @Expose val wheelchairAccessible: Boolean = false
) {
    enum class Speed {

        SLOW, NORMAL, FAST;

        companion object {

            /**
             * Only the exact strings "SLOW" and "FAST" match. Null, lowercase or any other text
             * gives NORMAL.
             */
            fun parse(value: String?): Speed {
                return when (value) {
                    "SLOW" -> SLOW
                    "FAST" -> FAST
                    else -> NORMAL
                }
            }
        }
    }
}
