/*
 * Wraps a lambda as a Room Migration between two schema versions, so migrate just runs the block
 * on the given database.
 */
package com.calberio.core.util.extensions

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

fun migration(startVersion: Int, endVersion: Int, block: (SupportSQLiteDatabase) -> Unit) =
    object : Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) {
            block(database)
        }
    }
