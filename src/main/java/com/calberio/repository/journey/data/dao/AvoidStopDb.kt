/*
 * Room entity storing each avoided stop as an AvoidStop row whose id is the primary key, so ids
 * stay unique.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AvoidStopDb.TABLE_NAME)
data class AvoidStopDb(
    @PrimaryKey
    @ColumnInfo(name = AvoidStopDb.COLUMN_PLACE_ID)
    val id: String,
    val name: String,
) {
    companion object {
        const val TABLE_NAME = "AvoidStop"
        const val COLUMN_PLACE_ID = "id"
    }
}
