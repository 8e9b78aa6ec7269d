package com.calberio.repository.searchplace.util

import androidx.room.RoomDatabase
import androidx.room.migration.Migration

import com.calberio.repository.searchplace.data.PlaceDao

abstract class SearchDatabase : RoomDatabase() {
    companion object {
        /**
         * Empty, so no migration paths are defined here for schema version changes.
         */
        val migrations = emptyArray<Migration>()
    }

    abstract fun placeDao(): PlaceDao
}
