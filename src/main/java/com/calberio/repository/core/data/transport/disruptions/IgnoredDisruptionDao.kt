package com.calberio.repository.core.data.transport.disruptions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface IgnoredDisruptionDao
{
    @Insert
    fun setIgnored(notification : IgnoredDisruptionNotification)

    // The id must exist in disruptions, and ignoring it twice breaks the primary key.
    fun setIgnored(id : String) = setIgnored(IgnoredDisruptionNotification(id))

    @Query("select disruptionId from ignored_notifications")
    fun getIgnored(): List<String>
}
