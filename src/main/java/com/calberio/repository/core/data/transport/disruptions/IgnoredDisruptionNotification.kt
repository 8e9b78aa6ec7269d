/*
 * Records a dismissed disruption by storing its id in a row that is tied by a foreign key to that
 * disruption.
 */
package com.calberio.repository.core.data.transport.disruptions

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.CASCADE
import androidx.room.PrimaryKey

/**
 * Deleting a disruption, or changing its id, deletes or updates this row to match.
 */
@Entity(
    tableName = "ignored_notifications",
    foreignKeys = [ForeignKey(
    entity = DbDisruption::class,
    parentColumns = arrayOf("id"),
    childColumns = arrayOf("disruptionId"),
    onDelete = CASCADE,
    onUpdate = CASCADE
)])
data class IgnoredDisruptionNotification(@PrimaryKey @ColumnInfo(name = "disruptionId") val id: String)
