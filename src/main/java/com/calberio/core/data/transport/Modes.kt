/*
 * Maps a nullable transport mode to its string, drawable and colour resource ids, and stacks mode
 * icons into tinted layered drawables: a pin-style map marker, or a circle with an optional
 * heading arrow. Each lookup returns null for a mode it has no entry for and logs a warning
 * through Timber rather than throwing. The icon builders take a drawable id, either chosen by
 * getDrawable or passed in directly. An id found in the injected custom-icon list is wrapped
 * untouched in a one-layer LayerDrawable; any other id is tinted with the mode colour and laid
 * over background shapes.
 */
package com.calberio.core.data.transport

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable
import android.os.Build
import androidx.core.graphics.drawable.DrawableCompat
import com.calberio.core.R
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatDrawable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Pixel inset applied to the circle, inner circle and icon layers only when direction arrows are
 * added, so those three shrink inside the arrows' full bounds.
 */
private const val MODE_ARROW_INSET = 34

/**
 * Resolved from Koin on first access, which happens on the first getDrawableMap or
 * getDrawableCircle call, so the Koin graph must hold a CustomIconModesDelegate by then.
 */
private val customIconModesDelegate: CustomIconModesDelegate by lazy {
    object : KoinComponent {
        val delegate: CustomIconModesDelegate by inject()
    }.delegate
}

@JvmOverloads
fun Modes?.getDrawable(isCustom: Boolean? = false): Int? = getDrawableInternal()

/**
 * Falls back to the enum's toString(), or "null" for a null receiver, both when no string is
 * mapped and when the resource lookup throws.
 */
fun Modes?.getCapitalizedModeName(resources: Resources): String {
    return try {
        getModeName()?.let { resources.getString(it).capitalize() } ?: toString()
    } catch (e: Exception) {
        Timber.w(e)
        toString()
    }
}

@Suppress("CyclomaticComplexMethod", "LongMethod")
fun Modes?.getModeName(): Int? {
    // Several modes share one string, such as LOCALTRAIN and TRAIN_RAPIDTRANSIT, or the four
    // ride-sharing steps. A null receiver and any mode listed here without a string reach the else
    // branch.
    return when (this) {
        Modes.BUS -> R.string.mode_bus
        Modes.COACH -> R.string.mode_coach
        Modes.METRO -> R.string.mode_metro
        Modes.FERRY -> R.string.mode_ferry
        Modes.FUNICULAR -> R.string.mode_funicular
        Modes.TRAMWAY -> R.string.mode_tramway
        Modes.RER -> R.string.mode_rer
        Modes.TRAIN -> R.string.mode_train
        Modes.RAILSHUTTLE -> R.string.mode_rail_shuttle
        Modes.SHUTTLE -> R.string.mode_shuttle
        Modes.BIKE -> R.string.mode_bike_sharing
        Modes.PBIKE -> R.string.mode_bike
        Modes.E_BIKE -> R.string.proximity_detail_bikesharingstation_title_ebikes
        Modes.BIKESHARINGSTATION -> R.string.mode_bike_sharing_station
        Modes.CAR -> R.string.mode_car
        Modes.PARK,
        Modes.CARSTREETPARK -> R.string.mode_park
        Modes.PARKANDRIDE -> R.string.parkandride
        Modes.BIKEPARK -> R.string.mode_bike_park
        Modes.SECUREBIKEPARK -> R.string.secure_bike_park
        Modes.PRIVATETAXI -> R.string.mode_taxi
        Modes.WALK -> R.string.mode_walk
        Modes.FLIGHT -> R.string.mode_flight
        Modes.RIDESHARING -> R.string.mode_ride_sharing
        Modes.TRAIN_RAPIDTRANSIT -> R.string.mode_train_rapid_transit
        Modes.LOCALTRAIN -> R.string.mode_train_rapid_transit
        Modes.AERIALLIFT -> R.string.mode_aeriallift
        Modes.TOD -> R.string.mode_tod
        Modes.SCOOTER,
        Modes.FREEFLOATINGSCOOTER -> R.string.mode_scooter
        Modes.KICKSCOOTER,
        Modes.FREEFLOATINGKICKSCOOTER -> R.string.mode_kickscooter
        Modes.VTC -> R.string.mode_vtc
        Modes.CARRENTAL,
        Modes.CARRENTALCHECKIN,
        Modes.CARSHARINGSTATION -> R.string.mode_car_sharing_station
        Modes.RSP -> R.string.sections_search_ridesharingpark
        Modes.CARSHARING -> R.string.mode_carsharing
        Modes.CARCHECKIN -> R.string.mode_carrental_checkin
        Modes.RIDESHARINGCHECKIN,
        Modes.RIDESHARINGCHECKOUT,
        Modes.RIDESHARINGAD,
        Modes.RIDESHARINGSTATION -> R.string.proximity_mode_ridesharingstation
        else -> {
            // The Exception is built only to carry a stack trace into the log; it is never thrown.
            Timber.w(Exception("Mode: $this not found"))
            null
        }
    }
}

@Suppress("CyclomaticComplexMethod", "LongMethod")
private fun Modes?.getDrawableInternal(): Int? = when (this) {
    Modes.WALK -> R.drawable.ic_mode_walk
    Modes.AERIALLIFT -> R.drawable.ic_mode_aeriallift
    Modes.BUS -> R.drawable.ic_mode_bus
    Modes.CAR -> R.drawable.ic_mode_car
    Modes.PBIKE -> R.drawable.ic_mode_kickscooter_bike
    Modes.BIKE,
    Modes.E_BIKE -> R.drawable.ic_mode_bikesharing
    Modes.BIKEPARK -> R.drawable.ic_mode_bike_park
    Modes.SECUREBIKEPARK -> R.drawable.ic_mode_secure_bike_park
    Modes.TRAIN -> R.drawable.ic_mode_train
    Modes.TRAMWAY -> R.drawable.ic_mode_tram
    Modes.COACH -> R.drawable.ic_mode_coach
    Modes.FERRY -> R.drawable.ic_mode_ferry
    Modes.FUNICULAR -> R.drawable.ic_mode_funicular
    Modes.METRO -> R.drawable.ic_mode_metro
    Modes.RER -> R.drawable.ic_mode_rer
    Modes.FLIGHT -> R.drawable.ic_mode_flight
    Modes.CARRENTAL -> R.drawable.ic_mode_carsharingstation
    Modes.CARRENTALCHECKIN -> R.drawable.ic_mode_carsharingstation
    Modes.RIDESHARINGSTATION -> R.drawable.ic_mode_ridesharing_station
    Modes.RIDESHARING -> R.drawable.ic_mode_ridesharing
    Modes.PRIVATETAXI -> R.drawable.ic_mode_taxi
    Modes.CARSHARINGSTATION -> R.drawable.ic_mode_carsharingstation
    Modes.CARSHARING -> R.drawable.ic_mode_carsharingstation
    Modes.SCOOTER,
    Modes.FREEFLOATINGSCOOTER -> R.drawable.ic_mode_scooter
    Modes.KICKSCOOTER,
    Modes.FREEFLOATINGKICKSCOOTER -> R.drawable.ic_mode_kickscooter
    Modes.VTC -> R.drawable.ic_mode_vtc
    Modes.LOCALTRAIN -> R.drawable.ic_mode_ter
    Modes.TOD -> R.drawable.ic_mode_tod
    Modes.PARK,
    Modes.CARSTREETPARK,
    Modes.AIRPARK,
    Modes.GATE -> R.drawable.ic_mode_park
    Modes.PARKANDRIDE -> R.drawable.ic_mode_parkandride
    Modes.RIDESHARINGAD -> R.drawable.ic_mode_ridesharing
    Modes.RSP -> R.drawable.ic_mode_ride_sharing_park
    Modes.BIKESHARINGSTATION -> R.drawable.ic_mode_bikesharingstation
    Modes.RAILSHUTTLE -> R.drawable.ic_mode_railshuttle
    Modes.SHUTTLE -> R.drawable.ic_mode_shuttle
    Modes.TRAIN_RAPIDTRANSIT -> R.drawable.ic_mode_train_rapidtransit
    Modes.AIRPORT -> R.drawable.ic_mode_flight
    Modes.WAITING -> R.drawable.ic_mode_waiting
    Modes.CARCHECKIN,
    Modes.DRIVE,
    Modes.CHECK,
    Modes.AIRSECURITY,
    Modes.AIRRESUME,
    Modes.FREEFLOATINGVEHICLEINFORMATION,
    Modes.FREEFLOATINGVEHICLECHECKIN,
    Modes.GE_CARTRAFFIC,
    Modes.RIDESHARINGCHECKIN,
    Modes.FREEFLOATINGVEHICLECHECKOUT,
    Modes.FEEDERPUBLICTRANSPORT,
    Modes.RIDESHARINGCHECKOUT,
    Modes.STAYINGINTHETRAIN,
    Modes.WALKENTRINGPARK,
    Modes.TOD_COLLECTIVE -> null
    null ->
        null
} ?: run {
    // Runs for every null result, so DRIVE, for example, logs "Mode: DRIVE not found" even though
    // it is mapped to null deliberately.
    Timber.w(Exception("Mode: $this not found"))
    null
}

/**
 * BUS, for example, gives ic_mode_bus and R.color.mode_bus resolved to a colour int. A mode with
 * no colour entry uses R.color.black, and a mode with no icon returns null before any colour
 * lookup.
 */
fun Modes?.getDrawableMap(context: Context): LayerDrawable? = getDrawable()?.let {
    getDrawableMap(context, it, context.getCompatColor(getColorRes(R.color.black)))
}

fun getDrawableMap(context: Context, icon: Int, color: Int): LayerDrawable? {
    // Custom icons skip tinting and background layers entirely.
    if (icon !in customIconModesDelegate.getCustomIconList()) {
        context.getCompatDrawable(icon)?.let { drawable ->
            return getCustomDrawableMap(context, drawable, color)
        }
    } else {
        return LayerDrawable(arrayOf(context.getCompatDrawable(icon)))
    }
    // Reached only when a non-custom icon id cannot be loaded.
    return null
}

/**
 * Layers go from bottom to top: outer background in the mode colour, white inner background, then
 * the icon in the mode colour.
 */
private fun getCustomDrawableMap(context: Context, mode: Drawable, color: Int): LayerDrawable {
    DrawableCompat.setTintList(mode, ColorStateList.valueOf(color))
    val outerBg = context.getCompatDrawable(R.drawable.ic_mode_poi_outer_background)?.let { drawable ->
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color))
        return@let drawable
    }
    val innerBg = context.getCompatDrawable(R.drawable.ic_mode_poi_inner_background)?.let { drawable ->
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(Color.WHITE))
        return@let drawable
    }

    return LayerDrawable(arrayOf(outerBg, innerBg, mode))
}

/**
 * Same resolution as getDrawableMap but builds the circle style, with no heading arrow.
 */
fun Modes?.getDrawableCircle(context: Context): LayerDrawable? = getDrawable()?.let {
    getDrawableCircle(context, it, context.getCompatColor(getColorRes(R.color.black)), null)
}

/**
 * The same circle for callers that pass the mode as the first argument (the guiding step cards).
 */
@JvmName("getDrawableCircleOfMode")
fun getDrawableCircle(modeId: Modes?, context: Context): LayerDrawable? = modeId.getDrawableCircle(context)

/**
 * bearAngle is a heading in degrees. When it is null, or the SDK is below Marshmallow, the result has
 * no direction arrow.
 */
@JvmOverloads
fun getDrawableCircle(context: Context, icon: Int, color: Int, bearAngle: Int? = null): LayerDrawable? {
    // A custom icon is returned as a single layer, so bearAngle has no effect for it.
    if (icon !in customIconModesDelegate.getCustomIconList()) {
        context.getCompatDrawable(icon)?.let { drawable ->
            return getCustomDrawableCircle(context, drawable, color, bearAngle)
        }
    } else {
        return LayerDrawable(arrayOf(context.getCompatDrawable(icon)))
    }
    return null
}

/**
 * Builds the circle icon: outer circle in the mode colour, white inner circle, and the icon in the
 * mode colour. When a bearing is given, two rotated arrow layers are added on top.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
private fun getCustomDrawableCircle(
    context: Context,
    mode: Drawable,
    color: Int,
    bearAngle: Int? = null
): LayerDrawable {
    DrawableCompat.setTintList(mode, ColorStateList.valueOf(color))
    val outerCircle = context.getCompatDrawable(R.drawable.ic_mode_outer_circle)?.let { drawable ->
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color))
        return@let drawable
    }
    val innerCircle = context.getCompatDrawable(R.drawable.ic_mode_circle)?.let { drawable ->
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(Color.WHITE))
        return@let drawable
    }

    // The RotateDrawable fromDegrees and toDegrees setters only exist from API 23, so older
    // devices get the plain circle.
    return if (bearAngle != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val innerArrow = context.getCompatDrawable(R.drawable.ic_mode_direction_inner_arrow)?.let { drawable ->
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color))
            // Wrapping the arrow in a RotateDrawable turns it at draw time about its centre, the
            // default pivot, without making a rotated copy of the image.
            return@let RotateDrawable().apply {
                this.drawable = drawable
            }
        }
        val outerArrow = context.getCompatDrawable(R.drawable.ic_mode_direction_outer_arrow)?.let { drawable ->
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(Color.WHITE))
            return@let RotateDrawable().apply {
                this.drawable = drawable
            }
        }

        // fromDegrees equals toDegrees, so the drawn angle is bearAngle whatever the level. With
        // bearAngle 90, both arrows are turned 90 degrees clockwise.
        listOf(outerArrow, innerArrow).forEach {
            it?.fromDegrees = bearAngle.toFloat()
            it?.toDegrees = bearAngle.toFloat()
            // Because the angle does not depend on the level here, any level value draws the same
            // result.
            it?.level = 1
        }

        // The arrows fill the full bounds and are drawn last, above the icon. Layers 0 to 2 are
        // inset by MODE_ARROW_INSET on each side, so at 120 px the circle and icon take the
        // centred 52 px square (120 − 2 × 34).
        LayerDrawable(arrayOf(outerCircle, innerCircle, mode, outerArrow, innerArrow)).apply {
            setLayerInset(0, MODE_ARROW_INSET, MODE_ARROW_INSET, MODE_ARROW_INSET, MODE_ARROW_INSET)
            setLayerInset(1, MODE_ARROW_INSET, MODE_ARROW_INSET, MODE_ARROW_INSET, MODE_ARROW_INSET)
            setLayerInset(2, MODE_ARROW_INSET, MODE_ARROW_INSET, MODE_ARROW_INSET, MODE_ARROW_INSET)
        }
    } else {
        // With no arrows there is no inset, so the circle fills the whole bounds.
        LayerDrawable(arrayOf(outerCircle, innerCircle, mode))
    }
}

/**
 * Covers fewer modes than getDrawableInternal. SHUTTLE, RAILSHUTTLE and TRAIN_RAPIDTRANSIT have
 * icons but no colour here, so they log a warning and return null.
 */
fun Modes?.getColorRes(): Int? = when (this) {
    Modes.AERIALLIFT -> R.color.mode_aeriallift
    Modes.BUS -> R.color.mode_bus
    Modes.BIKE,
    Modes.E_BIKE -> R.color.mode_bikesharing
    Modes.TRAIN,
    Modes.LOCALTRAIN -> R.color.mode_train
    Modes.TRAMWAY -> R.color.mode_tramway
    Modes.PBIKE -> R.color.mode_bike
    Modes.PARK,
    Modes.CARSTREETPARK,
    Modes.RSP -> R.color.mode_park
    Modes.COACH -> R.color.mode_coach
    Modes.FERRY -> R.color.mode_ferry
    Modes.FUNICULAR -> R.color.mode_funicular
    Modes.METRO -> R.color.mode_metro
    Modes.RER -> R.color.mode_rer
    Modes.FLIGHT -> R.color.mode_flight
    Modes.AIRPORT -> R.color.mode_flight
    Modes.CARRENTAL -> R.color.mode_carsharingstation
    Modes.CARRENTALCHECKIN -> R.color.mode_carsharingstation
    Modes.CARSHARING -> R.color.mode_carsharingstation
    Modes.CARSHARINGSTATION -> R.color.mode_carsharingstation
    Modes.RIDESHARINGSTATION -> R.color.mode_ridesharingstation
    Modes.RIDESHARING,
    Modes.RIDESHARINGAD,
    Modes.RIDESHARINGCHECKIN,
    Modes.RIDESHARINGCHECKOUT -> R.color.mode_ridesharing
    Modes.PRIVATETAXI -> R.color.mode_taxi
    Modes.PARKANDRIDE -> R.color.mode_parkandride
    Modes.BIKESHARINGSTATION -> R.color.mode_bikesharingstation
    Modes.BIKEPARK -> R.color.mode_bike_park
    Modes.SECUREBIKEPARK -> R.color.mode_secure_bike_park
    Modes.TOD -> R.color.mode_tod
    Modes.SCOOTER,
    Modes.FREEFLOATINGSCOOTER -> R.color.mode_scooter
    Modes.KICKSCOOTER,
    Modes.FREEFLOATINGKICKSCOOTER -> R.color.mode_kickscooter
    Modes.VTC -> R.color.mode_vtc
    Modes.CAR -> R.color.mode_car
    Modes.WAITING -> R.color.mode_waiting
    Modes.WALK -> R.color.mode_walk
    else -> null
} ?: run {
    Timber.w(Exception("Mode: $this not found"))
    null
}

/**
 * The default is used as given, so callers pass a colour resource id, as getDrawableMap does with
 * R.color.black. The warning for an unmapped mode is still logged first.
 */
fun Modes?.getColorRes(defaultColor: Int): Int = getColorRes() ?: defaultColor

/**
 * Returns a single-colour ColorStateList. A null or unmapped mode falls back to black after
 * logging the warning.
 */
fun Modes?.getColor(context: Context) = ColorStateList.valueOf(context.getCompatColor(getColorRes() ?: R.color.black))
