/*
 * Migrates from version 2 to 3 by rebuilding all four tables with declared column types and
 * favoriteId as their sole primary key. Every old column is copied under its own name, and a
 * unique index is then added on searches.localId.
 */
package com.`is`.android.favorites.repository.local.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.`is`.android.favorites.repository.local.db.FavoritesDatabase.DbMigrationsHelper.alterTable
import com.`is`.android.favorites.repository.local.db.FavoritesDatabase.DbMigrationsHelper.toExisting

internal class FavoritesDatabaseMigration2To3(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // With no argument, toExisting reads from the column named by the definition's first word,
        // so "label TEXT" copies the old label.
        val baseColumnsMapping = mapOf(
            "favoriteId TEXT NOT NULL".toExisting(),
            "localId TEXT NOT NULL".toExisting(),
            "label TEXT".toExisting(),
            "`order` INTEGER NOT NULL".toExisting(),
            "data TEXT".toExisting(),
        )
        val primaryKeys = listOf("favoriteId")

        `alterTable`(
            database,
            tableName = "searches",
            baseColumnsMapping,
            primaryKeys
        )

        `alterTable`(
            database,
            tableName = "lines",
            baseColumnsMapping,
            primaryKeys
        )

        // The map sum appends type and picto after the base columns, so they come last in the
        // places table.
        `alterTable`(
            database,
            tableName = "places",
            baseColumnsMapping + mapOf(
                "type TEXT".toExisting(),
                "picto TEXT".toExisting(),
            ),
            primaryKeys
        )

        `alterTable`(
            database,
            tableName = "schedules",
            baseColumnsMapping + mapOf(
                "favoriteType TEXT".toExisting(),
            ),
            primaryKeys
        )

        // Creating this index fails if two existing search rows share a localId.
        database.execSQL("CREATE UNIQUE INDEX index_searches_localId ON searches(localId)")
    }
}
