/*
 * Turns remote request objects and schedule favourites into the Room entities FavoritePlace,
 * FavoriteLine, FavoriteSearch and FavoriteSchedule. Each function fills a fresh domain object and
 * stores it as the entity's data. It then sets the id, favoriteId, order and label that are
 * available. An explicit order argument wins over the source's own order, except for searches,
 * which fall back to 0. Lines are converted through a JSON round trip with the shared Gson below.
 */
package com.`is`.android.favorites.repository

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calberio.log.Timber
import com.`is`.android.favorites.FavoriteHelper
import com.`is`.android.favorites.domain.ISJourney
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.domain.ISMode
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.domain.ISStopArea
import com.`is`.android.favorites.domain.schedule.ISSchedule
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSearch
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoriteSearchRequest

/**
 * The same instance both writes and reads the JSON in toFavoriteLine, so Date fields use this one
 * pattern in both directions.
 */
private val gson = with(GsonBuilder()) {
    setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SZ")
    create()
}

fun FavoritePlaceRequest.toFavoritePlace(favoriteId: String, order: Int? = null): FavoritePlace {
    val favoritePlace = FavoritePlace()
    val place = ISPlace()
    place.type = this.type
    place.address = this.address
    place.lat = this.address.lat
    place.lon = this.address.lon
    // Only stop types get a stop area, built from the address coordinates and modes. Both
    // spellings of each stop type are listed so either value from the server matches.
    if (
        listOf(
            ISPlace.Type.STOP_AREA,
            ISPlace.Type.STOPAREA,
            ISPlace.Type.STOPPOINT,
            ISPlace.Type.STOP_POINT
        ).contains(place.type)
    ) {
        val stopArea = ISStopArea()
        stopArea.lat = this.address.lat
        stopArea.lon = this.address.lon
        stopArea.modes = this.address.modes
        place.stopArea = stopArea
    }
    favoritePlace.data = place
    favoritePlace.id = this.id
    favoritePlace.favoriteId = favoriteId
    favoritePlace.type = this.type
    favoritePlace.picto = this.picto
    // A null argument keeps the request's order. For example, order = 3 stores 3 whatever the
    // request held.
    favoritePlace.order = order ?: this.order
    favoritePlace.label = this.label
    return favoritePlace
}

fun FavoriteLineRequest<*>.toFavoriteLine(
    order: Int? = null,
    favoriteId: String? = null
): FavoriteLine {
    val favoriteLine = FavoriteLine()
    // The data's type is unknown, so it is serialised and re-read as ISLine. Only JSON fields
    // whose names ISLine declares carry over.
    val json = gson.toJson(this.data)
    val line = gson.fromJson(json, ISLine::class.java)
    favoriteLine.data = line
    favoriteLine.order = order ?: this.order
    favoriteLine.id = this.id
    // Without an explicit favoriteId, the converted line's own id is used.
    favoriteLine.favoriteId = favoriteId ?: favoriteLine.data.id
    return favoriteLine
}

fun FavoriteSearchRequest<ISJourney>.toFavoriteSearch(order: Int? = null): FavoriteSearch {
    val favoriteSearch = FavoriteSearch()
    val journey = ISJourney()
    journey.from = this.from
    journey.to = this.to
    journey.via = this.via
    try {
        // Unknown mode names are skipped
        @Suppress("UNCHECKED_CAST")
        journey.modes = (this.modes?.takeIf { m -> m.all { (it as Any?) is ISMode } } as? List<ISMode>)
            ?: this.modes?.mapNotNull {
                try {
                    ISMode.valueOf(it)
                } catch (t: Throwable) {
                    Timber.w(t, "Mode $it does not exists")
                    null
                }
            }
    } catch (t: Throwable) {
        // Any other failure only logs, leaving journey.modes as the new ISJourney set it.
        Timber.w(t, "Modes ${this.modes} error")
    }
    favoriteSearch.data = journey
    favoriteSearch.order = order ?: 0
    // The id depends only on from, to and via, and localId mirrors it, so saving the same route
    // again yields the same key.
    favoriteSearch.favoriteId = FavoriteHelper.getCacheId(
        this.from,
        this.to,
        this.via
    )
    favoriteSearch.localId = favoriteSearch.favoriteId
    return favoriteSearch
}

fun IFavoriteSchedule<*>.toFavoriteSchedule(order: Int? = null): FavoriteSchedule {
    val favoriteSchedule = FavoriteSchedule()
    // Only what ISSchedule declares is kept, read through the favourite's own accessors (an entity keeps it in its data,
    // a legacy favourite in its old fields).
    val schedule = ISSchedule().also {
        it.line = line; it.stopArea = stopArea; it.fromStopArea = fromStopArea; it.toStopArea = toStopArea
        it.stopPoint = stopPoint; it.direction = direction; it.destinationName = destinationName
    }
    favoriteSchedule.data = schedule
    favoriteSchedule.id = this.id
    // The key joins the six ids in fixed order with ':', and a null part is appended as "null".
    // For example, line "L1" and stop area "SA" with nothing else give
    // "L1:SA:null:null:null:null".
    favoriteSchedule.favoriteId = with(schedule) {
        StringBuilder().apply {
            append(line?.id).append(':')
            append(stopArea?.id).append(':')
            append(fromStopArea?.id).append(':')
            append(toStopArea?.id).append(':')
            append(stopPoint?.id).append(':')
            append(direction?.name)
        }.toString()
    }
    favoriteSchedule.favoriteType = this.favoriteType
    favoriteSchedule.order = order ?: this.order
    favoriteSchedule.label = this.label
    return favoriteSchedule
}
