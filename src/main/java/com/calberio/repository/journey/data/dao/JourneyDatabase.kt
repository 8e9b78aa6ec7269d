/*
 * Room database holding the avoided-line and avoided-stop tables at schema version 3, with a DAO
 * for each and migrations for older files.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [
        AvoidLineDb::class,
        AvoidStopDb::class
    ],
    version = 3
)
abstract class JourneyDatabase : RoomDatabase() {
    abstract fun avoidLineDao(): AvoidLineDao

    abstract fun avoidStopDao(): AvoidStopDao

    companion object {
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE AvoidLine  ADD COLUMN imageTimestamp TEXT")
            }
        }
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE AvoidLine  ADD COLUMN operatorId TEXT")
            }
        }
        /**
         * Room applies these in order, so a version 1 file goes through 2 to 3; raising the
         * version needs another migration added here.
         */
        val migrations = arrayOf(MIGRATION_1_2, MIGRATION_2_3)
    }
}
