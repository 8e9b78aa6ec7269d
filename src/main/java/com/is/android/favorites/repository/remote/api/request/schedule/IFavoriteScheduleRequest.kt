package com.`is`.android.favorites.repository.remote.api.request.schedule

import com.google.gson.annotations.Expose
import com.`is`.android.favorites.domain.ISDirection
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.domain.ISStopArea
import com.`is`.android.favorites.domain.ISStopPoint
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule

/**
 * A favorite schedule as sent to the server, copied from [schedule]; which of the stops and the
 * direction are set depends on its favorite type.
 */
class IFavoriteScheduleRequest(schedule: IFavoriteSchedule<*>) {
    @Expose val id: String? = schedule.id
    @Expose val label: String? = schedule.label
    @Expose val order: Int = schedule.order
    @Expose val favoriteType: FavoriteType? = schedule.favoriteType
    @Expose val line: ISLine? = schedule.line
    @Expose val stopArea: ISStopArea? = schedule.stopArea
    @Expose val fromStopArea: ISStopArea? = schedule.fromStopArea
    @Expose val toStopArea: ISStopArea? = schedule.toStopArea
    @Expose val stopPoint: ISStopPoint? = schedule.stopPoint
    @Expose val direction: ISDirection? = schedule.direction
    @Expose val destinationName: String? = schedule.destinationName
}
