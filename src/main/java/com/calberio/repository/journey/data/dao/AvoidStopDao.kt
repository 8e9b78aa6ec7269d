/*
 * Room DAO for the AvoidStop table: add or overwrite a stop, read every row, or delete one by id.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

@Dao
interface AvoidStopDao {
    /**
     * Inserting an id that already exists replaces the stored row.
     */
    @Insert(onConflict = REPLACE)
    fun insert(avoidLine: AvoidStopDb)

    @Query("SELECT * FROM ${AvoidStopDb.TABLE_NAME}")
    fun selectAll(): List<AvoidStopDb>

    @Query("DELETE FROM ${AvoidStopDb.TABLE_NAME} WHERE ${AvoidStopDb.COLUMN_PLACE_ID} = :id")
    fun deleteAvoidItemById(id: String)
}
