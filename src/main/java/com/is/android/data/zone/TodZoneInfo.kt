package com.`is`.android.data.zone

import android.content.res.Resources
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.calberio.model.core.data.zone.Zone
import com.google.android.gms.maps.model.LatLng
import com.`is`.android.R

/**
 * An on-demand zone as the map draws it: its rings and the colours of its outline and fill.
 */
data class TodZoneInfo(
    val id: String,
    val name: String,
    val description: String?,
    val durationBeforeBooking: Int?,
    val coordinates: List<List<LatLng>>,
    @ColorInt val strokeColor: Int,
    @ColorInt val fillColor: Int
)

/** The colour written as "RRGGBB", "#RRGGBB" or "#AARRGGBB", or [fallback] when it cannot be read. */
@ColorInt
private fun String?.toColor(@ColorInt fallback: Int): Int = try {
    if (this.isNullOrBlank()) fallback else Color.parseColor(if (startsWith("#")) this else "#$this")
} catch (e: IllegalArgumentException) {
    fallback
}

/** The zone with its colours read, falling back on the app's zone colours. */
fun Zone.Tod.toZoneTod(resources: Resources): TodZoneInfo = TodZoneInfo(
    id = id,
    name = name,
    description = description,
    durationBeforeBooking = durationBeforeBooking,
    coordinates = coordinates,
    strokeColor = zoneColor.toColor(ResourcesCompat.getColor(resources, R.color.tod_zone_stroke, null)),
    fillColor = fillColor.toColor(ResourcesCompat.getColor(resources, R.color.tod_zone_fill, null))
)
