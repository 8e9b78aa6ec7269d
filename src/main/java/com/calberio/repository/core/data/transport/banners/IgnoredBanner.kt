/*
 * One Room row per dismissed banner, keyed by its id.
 */
package com.calberio.repository.core.data.transport.banners

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ignored_banner")
data class IgnoredBanner(
    @PrimaryKey val id: String
)
