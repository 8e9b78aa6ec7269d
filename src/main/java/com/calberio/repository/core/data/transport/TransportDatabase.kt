package com.calberio.repository.core.data.transport

import androidx.room.RoomDatabase

import com.calberio.repository.core.data.transport.banners.IgnoredBannerDao
import com.calberio.repository.core.data.transport.disruptions.DisruptionDao
import com.calberio.repository.core.data.transport.disruptions.IgnoredDisruptionDao

/**
 * Kept abstract; Room supplies the subclass that implements each DAO accessor.
 */
abstract class TransportDatabase : RoomDatabase() {
    abstract fun ignoredBannersDao(): IgnoredBannerDao
    abstract fun disruptionsDao(): DisruptionDao
    abstract fun ignoredDisruptionsDao(): IgnoredDisruptionDao
}
