package com.`is`.android.domain.poi

import com.`is`.android.domain.network.location.Place

/** The places found by the last searches, kept under the POI mode of their kind (6: car sharing stations). */
class PoiManager {

    private val places = mutableMapOf<Int, MutableList<Place>>()

    @Synchronized
    fun add(mode: Int, list: List<Place>) {
        places.getOrPut(mode) { mutableListOf() }.addAll(list)
    }

    /** Forgets the car sharing stations of the last search. */
    @Synchronized
    fun clearSearchCar() {
        places.remove(MODE_CAR_SHARING)
    }

    companion object {
        const val MODE_CAR_SHARING = 6
    }
}
