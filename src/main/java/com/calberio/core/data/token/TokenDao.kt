/*
 * Room access to the token table: reads at most one row, inserts replacing on key conflict, and
 * deletes all rows.
 */
package com.calberio.core.data.token

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calberio.core.data.token.model.TokenEntity

@Dao
interface TokenDao {
	@Query("SELECT * FROM ${TokenEntity.TABLE_NAME} "+
			"LIMIT 1")
	/**
	 * Returns null when the table is empty.
	 */
	fun find() : TokenEntity?

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insert(token: TokenEntity)

	@Query("DELETE FROM ${TokenEntity.TABLE_NAME}")
	fun clear()

}
