/*
 * Defines the common shape of proximity list items and turns a Place into the matching item.
 * toProximityItem looks up the operator for branded places, splits the place's typed actions into
 * a triple and picks categories from the proximity layouts that match the place's kind. It then
 * dispatches on the place subtype to a per-type converter. StopPoint and ExternalLocation are
 * rejected with UnsupportedOperationException. For those two, the throw already comes from
 * getPlaceCategories, because categories are computed before the dispatch.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.google.android.gms.maps.model.LatLng
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.model.core.data.action.Action
import android.content.res.Resources
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

abstract class ProximityItem : ListItem(), AroundMeItem.Categorized {

    abstract override val id: String
    abstract val distance: Int
    abstract val latLng: LatLng
    abstract val iconRes: Int
    abstract val colorRes: Int
    /**
     * This is the only mutable member. toProximityItem forwards its own fetchedMoreInfo argument
     * only to the Park, ChargingStation and CarSharingStation converters.
     */
    abstract var fetchedMoreInfo: Boolean

    /**
     * PointOfSale implements this interface, taking its three values straight from the triple
     * built in toProximityItem.
     */
    interface Actions {
        val primaryAction: Action?
        val secondaryActions: List<Action>
        val infoAction: Action?
    }

    /**
     * This is a plain accessor over the abstract detailInfo. Each read calls the subclass getter
     * again, and that getter may build a fresh object each time, as PointOfSale does.
     */
    val detailViewInfo: DetailViewInfo
        get() = detailInfo

    abstract val detailInfo: DetailViewInfo
}

fun Place.toProximityItem(
    resources: Resources,
    operators: List<AppNetwork.Operator>,
    proximities: List<AppNetwork.Layouts.Proximity>,
    distance: Int,
    fetchedMoreInfo: Boolean = false
): ProximityItem {
    // Only branded places carry brandId. find returns the first operator with that id, so
    // duplicate ids resolve to the earliest one. No match, or a place that is not branded, gives
    // null.
    val operator = if (this is Place.Branded) {
        operators.find { it.id == brandId }
    } else null

    // Null typeActions is treated as empty, which yields null, an empty list and null. Only the
    // first PRIMARY and the first TERTIARY are kept, while every SECONDARY is kept in order.
    // Example: types SECONDARY, PRIMARY, SECONDARY, PRIMARY give the first PRIMARY, both SECONDARY
    // actions and null.
    val primaryPrimaryAction = typeActions.orEmpty()
        .firstOrNull { it.type == Action.Type.PRIMARY }

    val primaryContactActions = typeActions.orEmpty()
        .filter { it.type == Action.Type.SECONDARY }

    val tertiaryContactAction = typeActions.orEmpty()
        .firstOrNull { it.type == Action.Type.TERTIARY }

    // Converters read this triple by position, so the order must stay primary, secondary list,
    // tertiary. In PointOfSale, the third value becomes infoAction.
    val triple = Triple(
        primaryPrimaryAction,
        primaryContactActions,
        tertiaryContactAction
    )

    val categories = getPlaceCategories(proximities)

    // This when is an expression without an else branch, so it must cover every Place subtype.
    // Adding a subtype will not compile until both this when and getPlaceCategories handle it.
    // ClusteredLineStopPoint and StopArea share toLineStopPoint.
    return when (this) {
        is Place.BikePark -> toBikePark(resources, distance, operator, triple, categories)
        is Place.BikeRentalAgency -> toBikeRentalAgency(distance, operator, triple, categories)
        is Place.BikeSharingStation -> toBikeSharingStation(distance, operator, triple, categories)
        is Place.ClusteredLineStopPoint -> toLineStopPoint(distance, triple, categories)
        is Place.Park -> toPark(
            distance = distance,
            brand = operator,
            actions = triple,
            categories = categories,
            fetchedMoreInfo = fetchedMoreInfo
        )

        is Place.ParkAndRide -> toParkAndRide(distance, operator, triple, categories)
        is Place.RideSharingStation -> toRideSharingStation(distance, triple, categories)
        is Place.RideSharingPark -> toRideSharingPark(distance, operator, triple, categories)
        is Place.StopArea -> toLineStopPoint(distance, triple, categories)
        is Place.PointOfSale -> toPointOfSale(distance, triple, categories)
        is Place.SecureBikePark -> toSecureBikePark(distance, operator, triple, categories)
        is Place.FreeFloatingVehicle -> toFreeFloatingVehicle(distance, operator, triple, categories)
        is Place.RideSharingAd -> toRideSharingAd(resources, distance, triple, categories)
        is Place.ChargingStation -> toChargingStation(
            distance = distance,
            brand = operator,
            actions = triple,
            categories = categories,
            fetchedMoreInfo = fetchedMoreInfo
        )

        is Place.CarSharingStation -> toCarSharingStation(
            distance = distance,
            brand = operator,
            actions = triple,
            categories = categories,
            fetchedMoreInfo = fetchedMoreInfo
        )

        is Place.StopPoint -> throw UnsupportedOperationException()
        is Place.ExternalLocation -> throw UnsupportedOperationException()
    }
}

/**
 * Pairs each place subtype with its own Proximity.Type class and lets filterProximityInstance do
 * the matching. The result follows the order of proximities, may be empty, and keeps duplicate
 * categories when several proximities carry the same one.
 */
private fun Place.getPlaceCategories(proximities: List<AppNetwork.Layouts.Proximity>) =
    when (this) {
        is Place.BikePark -> filterProximityInstance(
            proximities,
            AppNetwork.Layouts.Proximity.Type.BikePark::class.java
        )

        is Place.BikeRentalAgency -> filterProximityInstance(
            proximities,
            AppNetwork.Layouts.Proximity.Type.BikeRentalAgency::class.java
        )

        is Place.BikeSharingStation -> filterProximityInstance(
            proximities,
            AppNetwork.Layouts.Proximity.Type.BikeSharingStation::class.java
        )

        is Place.ClusteredLineStopPoint -> filterProximityInstance(
            proximities,
            AppNetwork.Layouts.Proximity.Type.ClusteredLineStopPoint::class.java
        )

        is Place.Park -> filterProximityInstance(
            proximities,
            AppNetwork.Layouts.Proximity.Type.Park::class.java
        )

        is Place.ParkAndRide -> filterProximityInstance(
            proximities,
            AppNetwork.Layouts.Proximity.Type.ParkAndRide::class.java
        )

        is Place.RideSharingStation -> filterProximityInstance(
            proximities,
            AppNetwork.Layouts.Proximity.Type.RideSharingStation::class.java
        )

        is Place.RideSharingPark -> filterProximityInstance(
            proximities,
            AppNetwork.Layouts.Proximity.Type.RideSharingPark::class.java
        )

        is Place.StopArea -> filterProximityInstance(
            proximities,
            AppNetwork.Layouts.Proximity.Type.StopArea::class.java
        )

        is Place.PointOfSale -> filterProximityInstance(
            proximities,
            AppNetwork.Layouts.Proximity.Type.PointOfSale::class.java
        )

        is Place.SecureBikePark -> filterProximityInstance(
            proximities,
            AppNetwork.Layouts.Proximity.Type.SecureBikePark::class.java
        )

        is Place.FreeFloatingVehicle -> filterProximityInstance(
            proximities,
            AppNetwork.Layouts.Proximity.Type.FreeFloatingVehicle::class.java
        )

        is Place.RideSharingAd -> filterProximityInstance(
            proximities,
            AppNetwork.Layouts.Proximity.Type.RideSharingAd::class.java
        )

        is Place.ChargingStation -> filterProximityInstance(
            proximities,
            AppNetwork.Layouts.Proximity.Type.ChargingStation::class.java
        )

        is Place.CarSharingStation -> filterProximityInstance(
            proximities,
            AppNetwork.Layouts.Proximity.Type.CarSharingStation::class.java
        )

        is Place.StopPoint -> throw UnsupportedOperationException()
        is Place.ExternalLocation -> throw UnsupportedOperationException()
    }

// Keeps the categories of proximities holding a type of the given class; mode-based types must also match the place's mode.
private fun Place.filterProximityInstance(
    proximities: List<AppNetwork.Layouts.Proximity>,
    clazz: Class<out AppNetwork.Layouts.Proximity.Type>
) =
    proximities
        .filter {
            // The inner filter keeps only the types that are instances of clazz. any then keeps
            // the proximity if at least one of those types accepts the place, so a proximity with
            // no type of that class is dropped.
            it.types.filter {
                clazz.isInstance(it)
            }.any {
                // For the three mode-based types, the place is cast to the subtype that
                // getPlaceCategories paired with that class, and its mode must appear in the
                // type's modes. Example: a StopArea type with modes {A, B} keeps a StopArea of
                // mode A and drops one of mode C. All other types accept the place on class alone.
                when (it) {
                    is AppNetwork.Layouts.Proximity.Type.ClusteredLineStopPoint -> it.modes.contains(
                        (this as? Place.ClusteredLineStopPoint)?.mode
                    )

                    is AppNetwork.Layouts.Proximity.Type.FreeFloatingVehicle -> it.modes.contains(
                        (this as? Place.FreeFloatingVehicle)?.mode
                    )

                    is AppNetwork.Layouts.Proximity.Type.StopArea -> it.modes.contains((this as? Place.StopArea)?.mode)
                    else -> true
                }
            }
        }
        .map { it.category }
