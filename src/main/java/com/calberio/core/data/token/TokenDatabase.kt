/*
 * Room database containing only TokenEntity at schema version 1, with no exported schema.
 */
package com.calberio.core.data.token

import androidx.room.Database
import androidx.room.RoomDatabase
import com.calberio.core.data.token.model.TokenEntity

@Database(entities = [TokenEntity::class], version = 1, exportSchema = false)
abstract class TokenDatabase : RoomDatabase() {
	abstract fun dao(): TokenDao
}
