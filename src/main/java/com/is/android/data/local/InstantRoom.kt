/*
 * Keeps one shared Room database with tables for recently used stops, localities and lines, at
 * schema version 2. getInstance builds it on first use, with the 1-to-2 migration registered so
 * existing version-1 files keep their data. Callers then reach the tables through the three DAO
 * getters.
 */
package com.`is`.android.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.`is`.android.data.local.db.converters.BasicsConverters
import com.`is`.android.data.local.db.dao.RecentLineDao
import com.`is`.android.data.local.db.dao.RecentLocalityDao
import com.`is`.android.data.local.db.dao.RecentStopDao
import com.`is`.android.data.local.db.entities.RecentScheduleLine
import com.`is`.android.data.local.db.entities.RecentScheduleLocality
import com.`is`.android.data.local.db.entities.RecentScheduleStop

/**
 * Raising version needs a matching Migration added in buildDatabase, or Room fails to open an
 * older file.
 */
@Database(
    entities = [RecentScheduleStop::class, RecentScheduleLocality::class, RecentScheduleLine::class],
    version = 2
)
@TypeConverters(BasicsConverters::class)
abstract class InstantRoom : RoomDatabase() {
    abstract fun getRecentStopDao(): RecentStopDao
    abstract fun getRecentLocalityDao(): RecentLocalityDao
    abstract fun getRecentLineDao(): RecentLineDao

    companion object {
        private const val DATABASE_NAME = "instant_room.db"

        @Volatile
        private var instance: InstantRoom? = null

        fun getInstance(context: Context) =
                instance ?: synchronized(this) {
                    instance ?: buildDatabase(context).also { instance = it }
                }

        private fun buildDatabase(context: Context) =
                Room.databaseBuilder(context, InstantRoom::class.java, DATABASE_NAME)
                        .addMigrations(MIGRATION_1_2)
                        .build()

        // Migration from version 1 to version 2 - adding favorite mode column to RecentScheduleLine
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE RecentScheduleLine " +
                        " ADD COLUMN favoriteMode TEXT")
            }
        }
    }
}
