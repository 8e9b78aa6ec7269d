/*
 * Migrates from version 3 to 4 by rewriting stored place type values, turning each underscored
 * form into the same word without underscores. The table structure stays unchanged, and places
 * with any other type are left as they are.
 */
package com.`is`.android.favorites.repository.local.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class FavoritesDatabaseMigration3To4(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // execSQL runs a single statement, so each update is executed on its own
        database.execSQL("UPDATE places SET type = 'STOPAREA' WHERE type = 'STOP_AREA';")
        database.execSQL("UPDATE places SET type = 'STOPPOINT' WHERE type = 'STOP_POINT';")
        database.execSQL("UPDATE places SET type = 'PARKANDRIDE' WHERE type = 'PARK_AND_RIDE';")
        database.execSQL("UPDATE places SET type = 'COMPANYPLACE' WHERE type = 'COMPANY_PLACE';")
    }
}
