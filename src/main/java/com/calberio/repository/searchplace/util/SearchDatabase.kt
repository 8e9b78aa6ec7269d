/*
 * Declares the Room database at schema version 1 holding PlaceDb rows, registers Converters so
 * LatLng fields map to text, and gives access to them through PlaceDao.
 */
package com.calberio.repository.searchplace.util

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration

import com.calberio.repository.searchplace.data.PlaceDao
import com.calberio.repository.searchplace.data.model.PlaceDb

@Database(entities = [PlaceDb::class], version = 1)
@TypeConverters(Converters::class)
abstract class SearchDatabase : RoomDatabase() {
    companion object {
        /**
         * Empty, since the schema is still at its first version.
         */
        val migrations = emptyArray<Migration>()
    }

    abstract fun placeDao(): PlaceDao
}
