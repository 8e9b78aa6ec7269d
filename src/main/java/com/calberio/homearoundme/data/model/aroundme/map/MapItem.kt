/*
 * Turns core network points into map marker models and gives each one the zoom ranges that decide
 * how it is drawn. toMapProximityItem resolves the operator and matching proximity categories,
 * calls the per-type converter, and, when given a cluster configuration, calls
 * applyClusteringConfig to fill fullRange and smallRange. Those lateinit ranges are shared state:
 * the range checks work only after that step has run for the item. The x and y coordinates let
 * items be stored in a quadtree.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.tools.quadtree.math.QuadPoint
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point
import com.calberio.repository.proximity.data.model.ClusterLevel
import kotlin.reflect.KClass

/**
 * Base of every map marker: subclasses supply the id, position, icon and color, while the zoom
 * ranges and marker type are mutable state set after construction.
 */
abstract class MapItem : AroundMeItem(), AroundMeItem.Categorized, QuadPoint {
    enum class MarkerType {
        UNDEFINED,
        REDUCE,
        FULL
    }

    @get:DrawableRes
    abstract val iconRes: Int

    @get:ColorRes
    abstract val colorRes: Int

    abstract override val id: String
    abstract val latLng: LatLng

    /**
     * Half-open zoom-percentage interval [first, second). It stays uninitialized until
     * applyClusteringConfig runs, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fullRange: Pair<Int, Int>
    lateinit var smallRange: Pair<Int, Int>

    var markerType: MarkerType = MarkerType.UNDEFINED

    /**
     * Latitude serves as the quadtree x axis and longitude as y, so quadtree bounds need the same
     * order.
     */
    override val x: Double get() = latLng.latitude

    override val y: Double get() = latLng.longitude

    /**
     * Example: with smallRange = 20 to 60, a zoom of 20f gives true and 60f gives false, because
     * the upper bound is excluded. The only thing here that can throw is reading an uninitialized
     * range, and that error is rethrown with the item's toString so the unconfigured item can be
     * found.
     */
    fun isInSmallRange(zoomPercentage: Float): Boolean {
        return try {
            zoomPercentage >= smallRange.first && zoomPercentage < smallRange.second
        } catch (e: Exception) {
            // Rethrow with the item's description to identify which item failed
            throw Exception("$this : ", e)
        }
    }

    /**
     * Same half-open test against fullRange, but without the wrapping, so an unconfigured item
     * throws UninitializedPropertyAccessException directly.
     */
    fun isInFullRange(zoomPercentage: Float): Boolean {
        return zoomPercentage >= fullRange.first && zoomPercentage < fullRange.second
    }

    /**
     * Implemented by items whose clustering level, and in the shown classes also icon and color,
     * depend on a transport mode.
     */
    interface Modded {
        val mode: Modes
    }
}

/**
 * Without a config, the returned item's ranges stay unset and any range check on it throws.
 */
fun Point.toMapProximityItem(
    operators: List<AppNetwork.Operator>,
    proximities: List<AppNetwork.Layouts.Proximity>,
    config: List<ClusterLevel>? = null
): MapItem {
    // Only branded points look up an operator. The first operator with a matching id wins, and if
    // none matches the brand is null rather than an error.
    val networkOperator = if (this is Point.Branded) {
        operators.find {
            it.id == this.brandId
        }
    } else null
    // Runs before the dispatch below, so a StopPoint already fails here with
    // UnsupportedOperationException.
    val categories = getPlaceCategories(proximities)

    // The converters for stop areas, points of sale, ride-sharing stations, ride-sharing ads and
    // clustered stops take no operator, so any brand found above is dropped for them.
    return when (this) {
        is Point.BikePark -> toBikePark(networkOperator, categories)
        is Point.BikeRentalAgency -> toBikeRentalAgency(networkOperator, categories)
        is Point.BikeSharingStation -> toBikeSharingStation(networkOperator, categories)
        is Point.ClusteredLineStopPoint -> toLineStopPoint(categories)
        is Point.StopArea -> toStopArea(categories)
        is Point.PointOfSale -> toPointOfSale(categories)
        is Point.Park -> toPark(networkOperator, categories)
        is Point.RideSharingStation -> toRideSharingStation(categories)
        is Point.RideSharingPark -> toRideSharingPark(networkOperator, categories)
        is Point.ParkAndRide -> toParkAndRide(networkOperator, categories)
        is Point.FreeFloatingVehicle -> toFreeFloatingVehicle(networkOperator, categories)
        is Point.RideSharingAd -> toRideSharingAd(categories)
        is Point.StopPoint -> throw UnsupportedOperationException()
        is Point.ChargingStation -> toChargingStation(networkOperator, categories)
        is Point.CarSharingStation -> toCarSharingStation(networkOperator, categories)
        is Point.SecureBikePark -> toSecureBikePark(networkOperator, categories)
    }.apply {
        // Runs on the new item inside apply, so the caller gets the item with both ranges set, or
        // gets the ClassNotFoundException thrown by applyClusteringConfig.
        config?.let { applyClusteringConfig(this, it) }
    }
}

/**
 * Picks the proximity type class that matches the point's subtype, then keeps the categories of
 * the proximities that declare that type.
 */
private fun Point.getPlaceCategories(proximities: List<AppNetwork.Layouts.Proximity>): List<AppNetwork.Layouts.Proximity.Category> =
    when (this) {
        is Point.BikePark -> proximities.filterProximityInstance<AppNetwork.Layouts.Proximity.Type.BikePark>(this)
        is Point.BikeRentalAgency -> proximities.filterProximityInstance<AppNetwork.Layouts.Proximity.Type.BikeRentalAgency>(
            this
        )
        is Point.BikeSharingStation -> proximities.filterProximityInstance<AppNetwork.Layouts.Proximity.Type.BikeSharingStation>(
            this
        )
        is Point.ClusteredLineStopPoint -> proximities.filterProximityInstance<AppNetwork.Layouts.Proximity.Type.ClusteredLineStopPoint>(
            this
        )
        is Point.Park -> proximities.filterProximityInstance<AppNetwork.Layouts.Proximity.Type.Park>(
            this
        )
        is Point.ParkAndRide -> proximities.filterProximityInstance<AppNetwork.Layouts.Proximity.Type.ParkAndRide>(
            this
        )
        is Point.RideSharingStation -> proximities.filterProximityInstance<AppNetwork.Layouts.Proximity.Type.RideSharingStation>(
            this
        )
        is Point.RideSharingPark -> proximities.filterProximityInstance<AppNetwork.Layouts.Proximity.Type.RideSharingPark>(
            this
        )
        is Point.StopArea -> proximities.filterProximityInstance<AppNetwork.Layouts.Proximity.Type.StopArea>(
            this
        )
        is Point.PointOfSale -> proximities.filterProximityInstance<AppNetwork.Layouts.Proximity.Type.PointOfSale>(
            this
        )
        is Point.SecureBikePark -> proximities.filterProximityInstance<AppNetwork.Layouts.Proximity.Type.SecureBikePark>(
            this
        )
        is Point.FreeFloatingVehicle -> proximities.filterProximityInstance<AppNetwork.Layouts.Proximity.Type.FreeFloatingVehicle>(
            this
        )
        is Point.RideSharingAd -> proximities.filterProximityInstance<AppNetwork.Layouts.Proximity.Type.RideSharingAd>(
            this
        )
        is Point.StopPoint -> throw UnsupportedOperationException()
        is Point.ChargingStation -> proximities.filterProximityInstance<AppNetwork.Layouts.Proximity.Type.ChargingStation>(
            this
        )
        is Point.CarSharingStation -> proximities.filterProximityInstance<AppNetwork.Layouts.Proximity.Type.CarSharingStation>(
            this
        )
    }

// Keeps the categories of the proximities that have a type of T matching the point's mode
private inline fun <reified T : AppNetwork.Layouts.Proximity.Type> List<AppNetwork.Layouts.Proximity>.filterProximityInstance(
    point: Point
): List<AppNetwork.Layouts.Proximity.Category> = mapNotNull { proximity ->
    val types = proximity.types.filterIsInstance<T>()
    // A mode-bearing type matches only when its mode list contains the point's mode; for a point
    // of another subtype, the safe cast looks up null instead. Every other type matches on class
    // alone. Example: a StopArea point in mode M against a proximity whose StopArea type lists
    // only mode N adds no category from that proximity.
    val validTypes = types.filter {
        when (val type: AppNetwork.Layouts.Proximity.Type = it) {
            is AppNetwork.Layouts.Proximity.Type.ClusteredLineStopPoint -> type.modes.contains((point as? Point.ClusteredLineStopPoint)?.mode)
            is AppNetwork.Layouts.Proximity.Type.FreeFloatingVehicle -> type.modes.contains((point as? Point.FreeFloatingVehicle)?.mode)
            is AppNetwork.Layouts.Proximity.Type.StopArea -> type.modes.contains((point as? Point.StopArea)?.mode)
            else -> true
        }
    }
    // Yields one category per matching proximity, in list order and with duplicates kept.
    // mapNotNull drops proximities that have no valid type.
    proximity.category.takeIf { validTypes.isNotEmpty() }
}

/**
 * Copies the zoom ranges of the first matching cluster level onto the item. It throws
 * ClassNotFoundException when the item's kind is unknown or when no level matches.
 */
fun applyClusteringConfig(mapItem: MapItem, config: List<ClusterLevel>) {
    // Each concrete item maps to the proximity type class that its levels are keyed by, and
    // clustered stops share the StopArea levels.
    val modeInfoClass: KClass<out AppNetwork.Layouts.Proximity.Type> = when (mapItem) {
        is FreeFloatingVehicle -> AppNetwork.Layouts.Proximity.Type.FreeFloatingVehicle::class
        is ClusteredLineStopPoint -> AppNetwork.Layouts.Proximity.Type.StopArea::class //Force StopPointArea layout

        is BikePark -> AppNetwork.Layouts.Proximity.Type.BikePark::class
        is Park -> AppNetwork.Layouts.Proximity.Type.Park::class
        is RideSharingPark -> AppNetwork.Layouts.Proximity.Type.RideSharingPark::class
        is ParkAndRide -> AppNetwork.Layouts.Proximity.Type.ParkAndRide::class
        is SecureBikePark -> AppNetwork.Layouts.Proximity.Type.SecureBikePark::class
        is BikeRentalAgency -> AppNetwork.Layouts.Proximity.Type.BikeRentalAgency::class
        is BikeSharingStation -> AppNetwork.Layouts.Proximity.Type.BikeSharingStation::class
        is PointOfSale -> AppNetwork.Layouts.Proximity.Type.PointOfSale::class
        is RideSharingStation -> AppNetwork.Layouts.Proximity.Type.RideSharingStation::class
        is ChargingStation -> AppNetwork.Layouts.Proximity.Type.ChargingStation::class
        is RideSharingAd -> AppNetwork.Layouts.Proximity.Type.RideSharingAd::class
        is CarSharingStation -> AppNetwork.Layouts.Proximity.Type.CarSharingStation::class
        is StopArea -> AppNetwork.Layouts.Proximity.Type.StopArea::class
        else -> null
    } ?: throw ClassNotFoundException("MapItem type not found : ${mapItem::class}")
    // Levels are matched by exact class equality, not subtyping, and the first level that passes
    // wins, so config order decides between overlapping levels. Modded items also need a level
    // whose modes contain their mode, while other items take the first level of their class.
    // Example: a clustered stop in mode M, with StopArea levels [N] then [M, N], gets the second
    // level's ranges.
    config.filter { it.type::class == modeInfoClass }
        .find { levelToCheck ->
            when (mapItem) {
                is MapItem.Modded -> {
                    // A modded item is rejected by any level type that carries no mode list.
                    when (val type = levelToCheck.type) {
                        is AppNetwork.Layouts.Proximity.Type.FreeFloatingVehicle -> {
                            type.modes.contains(mapItem.mode)
                        }
                        is AppNetwork.Layouts.Proximity.Type.StopArea -> {
                            type.modes.contains(mapItem.mode)
                        }
                        is AppNetwork.Layouts.Proximity.Type.ClusteredLineStopPoint -> {
                            type.modes.contains(mapItem.mode)
                        }
                        else -> false
                    }
                }
                else -> true
            }
        }
        ?.let { detectedLevel ->
            mapItem.smallRange = detectedLevel.smallRange
            // Both ranges are set together, so both range checks work from here on. If no level
            // matched, the exception message lists the candidate levels for the item's class.
            mapItem.fullRange = detectedLevel.fullRange
        }
        ?: throw ClassNotFoundException("Type not Found :---MapItem : $mapItem---MapItemClassType : $modeInfoClass---Groups: ${config.filter { it.type::class == modeInfoClass }}")
}
