/*
 * Defines the Room row for a saved search place, with the table and column names kept as constants
 * in the companion. Coordinates are held as a LatLng and the transport modes as one String, and
 * insertedDate is nullable and defaults to null.
 */
package com.calberio.repository.searchplace.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng

/**
 * The place id is the primary key, so the table holds at most one row per id.
 */
@Entity(tableName = PlaceDb.TABLE_NAME)
data class PlaceDb(
    @PrimaryKey @ColumnInfo(name = COLUMN_PLACE_ID) val id: String,
    @ColumnInfo(name = COLUMN_NAME) val name: String,
    @ColumnInfo(name = COLUMN_CITY) val city: String?,
    @ColumnInfo(name = COLUMN_POSTAL_CODE) val postalCode: String?,
    @ColumnInfo(name = COLUMN_LAT_LNG) val latLng: LatLng,
    @ColumnInfo(name = COLUMN_TYPE) val type: String,
    @ColumnInfo(name = COLUMN_PLACE_TYPE) val placeType: String,
    @ColumnInfo(name = COLUMN_INSERTED_DATE) val insertedDate: Long? = null,
    @ColumnInfo(name = COLUMN_MODES) val modes: String
) {
    /**
     * The names are compile-time constants, so the annotations above and query strings can share
     * the same values.
     */
    companion object {
        const val TABLE_NAME = "Place"
        const val COLUMN_PLACE_ID = "id"
        const val COLUMN_NAME = "name"
        const val COLUMN_CITY = "city"
        const val COLUMN_POSTAL_CODE = "postalCode"
        const val COLUMN_LAT_LNG = "latLng"
        const val COLUMN_TYPE = "type"
        const val COLUMN_PLACE_TYPE = "placeType"
        const val COLUMN_MODES = "modes"
        const val COLUMN_INSERTED_DATE = "insertedDate"
    }
}
