/*
 * Lets Room store a LatLng in one text column and read it back, with a colon between latitude and
 * longitude.
 */
package com.calberio.repository.searchplace.util

import androidx.room.TypeConverter
import com.google.android.gms.maps.model.LatLng

class Converters {

    // Stored as "latitude:longitude"
    @TypeConverter
    fun fromLatLng(value: String?): LatLng? {
        // A null column gives null, text without a colon throws on it[1], and a part that is not a
        // number throws NumberFormatException.
        return value?.let {
            value.split(':').let {
                LatLng(it[0].toDouble(), it[1].toDouble())
            }
        }
    }

    @TypeConverter
    fun latLngToString(position: LatLng?): String? {
        return position?.let { "${it.latitude}:${it.longitude}" }
    }
}
