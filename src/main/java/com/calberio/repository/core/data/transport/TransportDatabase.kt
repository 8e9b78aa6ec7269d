/*
 * Room database at schema version 1 holding disruptions, ignored disruption notifications and
 * ignored banners, exposed through three abstract DAO accessors that Room generates. Changing any
 * entity's schema requires raising the version and supplying a migration or a destructive
 * fallback, otherwise Room rejects the existing database when it is opened.
 */
package com.calberio.repository.core.data.transport

import androidx.room.Database
import androidx.room.RoomDatabase

import com.calberio.repository.core.data.transport.banners.IgnoredBanner
import com.calberio.repository.core.data.transport.banners.IgnoredBannerDao
import com.calberio.repository.core.data.transport.disruptions.DbDisruption
import com.calberio.repository.core.data.transport.disruptions.DisruptionDao
import com.calberio.repository.core.data.transport.disruptions.IgnoredDisruptionDao
import com.calberio.repository.core.data.transport.disruptions.IgnoredDisruptionNotification

@Database(entities = [DbDisruption::class, IgnoredDisruptionNotification::class, IgnoredBanner::class], version = 1)
abstract class TransportDatabase : RoomDatabase() {
    abstract fun ignoredBannersDao(): IgnoredBannerDao
    abstract fun disruptionsDao(): DisruptionDao
    abstract fun ignoredDisruptionsDao(): IgnoredDisruptionDao
}
