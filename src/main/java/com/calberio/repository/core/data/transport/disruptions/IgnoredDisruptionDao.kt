package com.calberio.repository.core.data.transport.disruptions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface IgnoredDisruptionDao
{
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun setIgnored(notification : IgnoredDisruptionNotification)

    // The id must exist in disruptions; ignoring it twice leaves the existing row as is.
    fun setIgnored(id : String) = setIgnored(IgnoredDisruptionNotification(id))

    @Query("select disruptionId from ignored_notifications")
    fun getIgnored(): List<String>
}
