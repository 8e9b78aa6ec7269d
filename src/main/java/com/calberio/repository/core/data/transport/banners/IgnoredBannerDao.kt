/*
 * Declares Room access for dismissed banners: an insert that replaces a conflicting row, and a
 * read of every stored id as a list of strings.
 */
package com.calberio.repository.core.data.transport.banners

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

@Dao
interface IgnoredBannerDao {
    /**
     * Dismissing a banner twice keeps one row.
     */
    @Insert(onConflict = REPLACE)
    fun insert(banner: IgnoredBanner)

    @Query("select id from ignored_banner")
    fun getIgnored(): List<String>
}
