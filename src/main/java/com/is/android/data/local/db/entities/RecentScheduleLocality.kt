/*
 * Room entity for a recently viewed locality, copied from a Locality with the current time as
 * addedAt.
 */
package com.`is`.android.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.`is`.android.domain.network.location.Locality

@Entity
data class RecentScheduleLocality(
    @PrimaryKey override val id: String,
    override val addedAt: Long,
    override val name: String,
    val lat: Double,
    val lng: Double) : RecentScheduleItem {

    /**
     * Null fields become empty strings or 0.0 so the non-null columns can be filled.
     */
    constructor(locality: Locality) : this(locality.id ?: "",
        System.currentTimeMillis(),
        locality.name ?: "",
        locality.lat ?: 0.0,
        locality.lng ?: 0.0)

    fun toLocality(): Locality = Locality("", id, name, lat, lng)
}
