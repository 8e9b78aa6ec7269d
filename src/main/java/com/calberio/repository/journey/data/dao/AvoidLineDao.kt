/*
 * Declares Room access for avoided lines: an insert that replaces on conflict, a read of every
 * row, and a delete by id. The table and column names in the queries come from AvoidLineDb
 * constants.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

@Dao
interface AvoidLineDao {
    /**
     * Saving a line again (same id) replaces its row.
     */
    @Insert(onConflict = REPLACE)
    fun insert(avoidLine: AvoidLineDb)

    @Query("SELECT * FROM ${AvoidLineDb.TABLE_NAME}")
    fun selectAll(): List<AvoidLineDb>

    @Query("DELETE FROM ${AvoidLineDb.TABLE_NAME} WHERE ${AvoidLineDb.COLUMN_PLACE_ID} = :id")
    fun deleteAvoidItemById(id: String)
}
