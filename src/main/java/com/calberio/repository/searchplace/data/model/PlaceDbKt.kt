/*
 * Converts between the stored PlaceDb row and the SearchPlace model, in both directions. Modes
 * travel as one comma-joined string: toPlaceDb joins each mode's value with commas, and toPlace
 * splits the trimmed string on commas and parses each piece, dropping any piece that fails.
 */
@file:JvmName("PlaceDbKt")

package com.calberio.repository.searchplace.data.model

import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.search.data.SearchPlace

/**
 * PlaceType.valueOf throws if placeType names no constant, and nothing here catches that. An empty
 * modes string splits into a single empty piece, which still goes to Modes.fromEnumNullable.
 */
fun PlaceDb.toPlace(): SearchPlace =
    SearchPlace(
        id = this.id,
        type = this.type,
        place = SearchPlace.PlaceType.valueOf(this.placeType),
        name = this.name,
        city = this.city,
        postalCode = this.postalCode,
        latLng = this.latLng,
        // Modes that cannot be parsed are logged and skipped
        modes = this.modes.trim().splitToSequence(",").toList()
            .mapNotNull { strMode ->
                try {
                    // A null result also drops the piece, through mapNotNull.
                    Modes.fromEnumNullable(strMode)
                } catch (e: Exception) {
                    // The exception is logged and then swallowed, so one bad piece does not fail
                    // the whole place.
                    Timber.w(e)
                    null
                }
            }
    )

/**
 * Each call stamps insertedDate with the current wall-clock time in milliseconds. For example, two
 * modes whose values print as X and Y are stored as "X,Y".
 */
fun SearchPlace.toPlaceDb(): PlaceDb =
    PlaceDb(
        id = this.id,
        name = this.name,
        city = this.city,
        postalCode = this.postalCode,
        latLng = this.latLng,
        type = this.type,
        placeType = this.place.toString(),
        insertedDate = System.currentTimeMillis(),
        modes = this.modes.joinToString(",") { it.mode.toString() }
    )
