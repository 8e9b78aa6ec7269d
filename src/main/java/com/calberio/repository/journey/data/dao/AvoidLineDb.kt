/*
 * Room entity storing each avoided line as one AvoidLine row keyed by id; operatorId and
 * imageTimestamp are nullable since migrations added those columns to existing rows.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AvoidLineDb.TABLE_NAME)
data class AvoidLineDb(
    @PrimaryKey
    @ColumnInfo(name = AvoidLineDb.COLUMN_PLACE_ID)
    val id: String,
    val operatorId: String?,
    val name: String,
    val imageTimestamp: String?,
    val mode: String,
    val lineColor: String,
    val lineTextColor: String,
) {
    companion object {
        const val TABLE_NAME = "AvoidLine"
        const val COLUMN_PLACE_ID = "id"
    }
}
