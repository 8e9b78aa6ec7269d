/*
 * Room access to the RecentScheduleStop table: getAll adds one query, every row with the newest
 * addedAt first, to what BaseRecentDao provides for that type.
 */
package com.`is`.android.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.`is`.android.data.local.db.entities.RecentScheduleStop

@Dao
abstract class RecentStopDao : BaseRecentDao<RecentScheduleStop>() {
    /**
     * Most recent first.
     */
    @Query("SELECT * FROM RecentScheduleStop ORDER BY addedAt DESC")
    abstract fun getAll(): List<RecentScheduleStop>
}
