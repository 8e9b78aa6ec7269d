package com.`is`.android.views.roadmapv2.timeline.model.footer

import com.`is`.android.views.roadmapv2.timeline.model.base.TimelineAdapterItem

/**
 * Footer row with the journey's CO2 emission in grams, the same trip's by car, and the saving.
 * The journey gives them as strings; one that is not a number counts as 0.
 */
class TimelineCo2AdapterItem(co2: String?, carCo2: String?) : TimelineAdapterItem {
    val co2: Int = co2.toGrams()
    val carCo2: Int = carCo2.toGrams()
    val co2Savings: Int = this.carCo2 - this.co2

    private companion object {
        fun String?.toGrams(): Int = this?.trim()?.toDoubleOrNull()?.toInt() ?: 0
    }
}
