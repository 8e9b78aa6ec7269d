/*
 * Declares the only read of recent localities, ordered newest addedAt first; the writes are
 * inherited from BaseRecentDao.
 */
package com.`is`.android.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.`is`.android.data.local.db.entities.RecentScheduleLocality

@Dao
abstract class RecentLocalityDao : BaseRecentDao<RecentScheduleLocality>() {
    /**
     * Most recent first.
     */
    @Query("SELECT * FROM RecentScheduleLocality ORDER BY addedAt DESC")
    abstract fun getAll(): List<RecentScheduleLocality>
}
