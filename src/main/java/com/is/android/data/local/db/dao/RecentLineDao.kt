/*
 * Declares the only read of recent schedule lines, newest addedAt first; its writes are inherited
 * from BaseRecentDao.
 */
package com.`is`.android.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.`is`.android.data.local.db.entities.RecentScheduleLine

@Dao
abstract class RecentLineDao : BaseRecentDao<RecentScheduleLine>() {
    /**
     * Most recent first.
     */
    @Query("SELECT * FROM RecentScheduleLine ORDER BY addedAt DESC")
    abstract fun getAll(): List<RecentScheduleLine>
}
