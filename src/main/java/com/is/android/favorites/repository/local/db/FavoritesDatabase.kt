/*
 * Declares the Room database at schema version 4 holding four favorite tables, with a DAO accessor
 * for each. A nested helper serves migrations that rebuild a table: callers describe each new
 * column as a definition paired with the old column to copy from, or with null. alterTable then
 * creates a temporary table, copies the mapped columns, drops the original and renames the copy.
 * The companion exposes the database file name and the two migration objects Room needs to upgrade
 * stores at version 2 or 3.
 */
package com.`is`.android.favorites.repository.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.`is`.android.favorites.repository.local.db.dao.FavoriteLineDao
import com.`is`.android.favorites.repository.local.db.dao.FavoritePlaceDao
import com.`is`.android.favorites.repository.local.db.dao.FavoriteScheduleDao
import com.`is`.android.favorites.repository.local.db.dao.FavoriteSearchDao
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSearch

@Database(
    entities = [
        FavoriteSearch::class,
        FavoritePlace::class,
        FavoriteLine::class,
        FavoriteSchedule::class,
    ],
    version = 4,
)
internal abstract class FavoritesDatabase : RoomDatabase() {

    abstract fun favoriteJourneyDao(): FavoriteSearchDao

    abstract fun favoritePlaceDao(): FavoritePlaceDao

    abstract fun favoriteLineDao(): FavoriteLineDao

    abstract fun favoriteScheduleDao(): FavoriteScheduleDao

    object DbMigrationsHelper {
        /** Maps a new column definition to the existing column it is copied from (by default, the same name). */
        fun String.toExisting(column: String? = null) = Pair(
            first = this,
            second = column ?: substringBefore(' ')
        )

        /** Maps a new column definition to no existing column, so it is not copied. */
        fun String.toNothing() = Pair<String, String?>(
            first = this,
            second = null
        )

        /** Recreates the table with the given columns and primary keys, copying over the mapped existing columns. */
        fun alterTable(
            db: SupportSQLiteDatabase,
            tableName: String,
            columns: Map<String, String?>,
            primaryKeys: List<String>
        ) {
            // Map keys are full column definitions, so the map's order fixes the new table's
            // column order. For example, "label TEXT" becomes a nullable text column.
            db.execSQL(
                "CREATE TABLE ${tableName}_temp (" +
                        "${columns.entries.map { it.key }.joinToString()}, " +
                        "PRIMARY KEY(${primaryKeys.joinToString()}))"
            )

            // Only columns mapped to a source are copied. A new NOT NULL column with no default
            // that maps to null would make the copy fail for every existing row.
            val existingColumns = columns.filterValues { it != null }
            db.execSQL(
                "INSERT INTO ${tableName}_temp (" +
                        "${existingColumns.entries.map { it.key.substringBefore(' ') }.joinToString()}) " +
                        "SELECT ${existingColumns.entries.map { it.value }.joinToString()} " +
                        "FROM ${tableName}"
            )

            // The original must be dropped first to free its name, so that the rename leaves the
            // rebuilt table under the old name.
            db.execSQL("DROP TABLE $tableName")
            db.execSQL("ALTER TABLE ${tableName}_temp RENAME TO $tableName")
        }
    }

    companion object {

        const val DATABASE_NAME = "favorites_local.db"

        @JvmStatic fun migration2To3(): Migration = FavoritesDatabaseMigration2To3(2, 3)

        @JvmStatic fun migration3to4(): Migration = FavoritesDatabaseMigration3To4(3, 4)
    }
}
