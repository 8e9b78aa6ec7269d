/*
 * Room DAO for recently used places in the Place table, read back newest first.
 */
package com.calberio.repository.searchplace.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calberio.repository.searchplace.data.model.PlaceDb

@Dao
interface PlaceDao {

	/**
	 * If a row clashes on a unique key, it replaces the old row. The call returns the new row id.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insert(place: PlaceDb): Long

	/**
	 * Returns the number of rows removed.
	 */
	@Query("DELETE FROM Place WHERE id = :id")
	fun deleteByPlaceId(id: String): Int

	@Query("SELECT * FROM Place ORDER BY insertedDate DESC")
	fun selectAll(): List<PlaceDb>
}
