/*
 * Turns journey search results into a sealed hierarchy of list items that a diff-based adapter
 * compares through isTheSameAs and hasTheSameContentAs. Data flows from toResultItemResult into
 * mapJourneys, which converts each Journey with toJourney. toJourney derives the cost, the
 * fixed-price flag and the displayed steps. createPaths first normalizes the path list and then
 * hands each remaining path to convertPaths. convertPaths prefers an operator-branded step when
 * the path's operator id matches an entry in the supplied operators list, and otherwise builds a
 * step from the path itself. At every level a conversion that throws is logged and dropped rather
 * than failing the whole result.
 */
package com.calberio.route.data.journey.model

import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.type.ColorResource
import com.calberio.core.data.view.DisruptionLevelType
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.Journey
import com.calberio.model.core.data.journey.JourneyGroup
import com.calberio.model.core.data.journey.JourneysContainer
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.ridesharing.RidesharingMode
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.util.adapters.DiffComparator
import com.calberio.route.R
import java.util.Date

/**
 * Each item answers two diffing questions: isTheSameAs decides whether two items are the same
 * entry, and hasTheSameContentAs decides whether that entry must be redrawn; both return false
 * when newItem is a different subclass.
 */
sealed class JourneyItem : DiffComparator<JourneyItem> {

    /**
     * A header row; two sections count as the same entry when their titles are equal, including
     * when both titles are null.
     */
    data class Section(
            val title: String?
    ) : JourneyItem() {
        override fun isTheSameAs(newItem: JourneyItem): Boolean = newItem is Section && title == newItem.title
        override fun hasTheSameContentAs(newItem: JourneyItem): Boolean = newItem is Section && this == newItem
    }

    /**
     * One search result between two stop points, holding its converted routes and the dates kept
     * for paging to earlier or later results.
     */
    data class Result(
            val id: String,
            val nextStartDate: Date?,
            val previousArrivalDate: Date?,
            val from: Place.StopPoint,
            val to: Place.StopPoint,
            val journeys: List<Route>
    ) : JourneyItem() {
        override fun isTheSameAs(newItem: JourneyItem): Boolean = newItem is Result && id == newItem.id
        /**
         * Data-class equality also compares the whole journeys list, so a change in any route or
         * step makes the content differ.
         */
        override fun hasTheSameContentAs(newItem: JourneyItem): Boolean = newItem is Result && this == newItem

        /**
         * One displayable journey; totalCost stays null when computeCost finds no price to show,
         * and hasFixedPrice comes from the fare availability check.
         */
        data class Route(
            val id: String,
            val departureDatetime: Date,
            val arrivalDatetime: Date,
            val totalTime: Int,
            val totalTimeWalker: Int,
            val steps: List<Step>,
            val totalCost: Int? = null,
            val hasFixedPrice: Boolean
        ) : JourneyItem() {

            override fun isTheSameAs(newItem: JourneyItem): Boolean = newItem is Route && id == newItem.id
            override fun hasTheSameContentAs(newItem: JourneyItem): Boolean = newItem is Route && this == newItem

            /**
             * The visual pieces of a route, listed in display order; steps carry no diff logic of
             * their own and are compared only through the enclosing Route's equality.
             */
            sealed class Step {
                /**
                 * Fallback step that shows a mode with its distance and the journey's criterion,
                 * used for walk-only journeys and for paths that match no other case.
                 */
                data class Default(
                    val mode: Modes,
                    val distance: Double,
                    val criterion: Criterion,
                    val price: Int? = null
                ) : Step()

                /**
                 * A public transport line badge; disruptions may be null or empty, and both mean
                 * no disruption.
                 */
                data class Line(
                    val id: String,
                    val operatorId: String,
                    val number: String,
                    val color: String,
                    val textColor: String,
                    val imageTimestamp: String?,
                    val mode: Modes,
                    val disruptions: List<Journey.Path.Disruption>?
                ) : Step() {
                    fun hasDisruptions(): Boolean = !disruptions.isNullOrEmpty()

                    /**
                     * Maps each disruption level to its priority, keeps the highest and converts
                     * it back to a level; it returns null when disruptions is null or empty,
                     * because maxOrNull yields null for an empty list.
                     */
                    private fun getMaxPriorityLevel(): String? =
                        disruptions
                            ?.map { DisruptionLevelType.getPriorityLevel(it.level) }
                            ?.maxOrNull()
                            ?.let { priorityLevel -> DisruptionLevelType.getLevelByPriority(priorityLevel) }

                    /**
                     * Uses the icon for the most severe level and falls back to the generic
                     * disruption drawable when no level results.
                     */
                    fun getDisruptionIconResId() = getMaxPriorityLevel()
                        ?.let { DisruptionLevelType.fromLevel(it).drawableIcon }
                        ?: R.drawable.ic_disruption
                }

                /**
                 * Branded step for paths served by a known operator; price is the journey's total
                 * cost, not the cost of the single path.
                 */
                sealed class Operator(
                    open val name: String,
                    open val colorResource: ColorResource,
                    open val iconUri: String,
                    open val mode: Modes,
                    open val price: Int?
                ) : Step() {

                    data class Base(
                        override val name: String,
                        override val colorResource: ColorResource,
                        override val iconUri: String,
                        override val mode: Modes,
                        override val price: Int?,
                    ) : Operator(name, colorResource, iconUri, mode, price)

                    /**
                     * Adds the service name, seat count and waiting time taken from the path's VTC
                     * information.
                     */
                    data class Vtc(
                        override val name: String,
                        override val colorResource: ColorResource,
                        override val iconUri: String,
                        override val mode: Modes,
                        override val price: Int?,
                        val serviceName: String?,
                        val nbSeats: Int,
                        val waitingTime: Int
                    ) : Operator(name, colorResource, iconUri, mode, price)
                }

                /**
                 * Built when a path carries a ridesharing ad; convertPaths checks this before any
                 * mode-based case.
                 */
                data class RidesharingAd(
                    val id: String,
                    val driverName: String,
                    val iconUri: String
                ) : Step()

                /**
                 * Built for a RIDESHARING path whose ridesharing mode is the dynamic one; the ids
                 * link it to the ride's origin and destination.
                 */
                data class DynamicAd(
                    val id: String,
                    val driverName: String,
                    val iconUri: String,
                    val departureDate: String,
                    val fromId: String,
                    val toId: String
                ) : Step()

                /**
                 * Private taxi offer with a time range and the individual rides; a ride that fails
                 * to convert is left out, so rides may be empty.
                 */
                data class Taxi(
                    val maxTime: Int,
                    val minTime: Int,
                    val rides: List<Ride>
                ) : Step() {
                    data class Ride(
                        val carDuration: Int,
                        val driver: Driver,
                        val waitDuration: Int
                    )

                    data class Driver(
                        val association: String,
                        val city: String,
                        val name: String,
                        val phoneNumber: String
                    )
                }
            }

            /**
             * The journey's search criterion, parsed from its raw string by exact name match.
             */
            enum class Criterion {
                FASTEST,
                CORRESPONDENCE,
                BIKE_RECOMMENDED,
                BIKE_SAFER,
                BIKE_FASTER,
                FASTEST_2,
                WALKING,
                NEAREST,
                MORE_WALKING,
                ALTERNATE,
                PEDESTRIAN;

                companion object {
                    /**
                     * Matching is case-sensitive; null or any unknown string, such as "fastest",
                     * yields FASTEST.
                     */
                    fun fromString(string: String?): Criterion =
                        Criterion.values().find { criterion -> criterion.name == string } ?: FASTEST
                }
            }
        }
    }
}

internal fun JourneyGroup.toSection() = JourneyItem.Section(group)

/**
 * Converts one container into a Result; operators is only used to resolve operator-branded steps.
 */
internal fun JourneysContainer.toResultItemResult(
    operators: List<AppNetwork.Operator>
) = JourneyItem.Result(
    id = id,
    from = from,
    to = to,
    previousArrivalDate = previousArrivalDate,
    nextStartDate = nextStartDate,
    journeys = mapJourneys(operators)
)

/**
 * Works on a copy, so the container's own journeys list is left untouched.
 */
private fun JourneysContainer.mapJourneys(operators: List<AppNetwork.Operator>): List<JourneyItem.Result.Route> = journeys.toMutableList().apply {
    // Drops journeys made of exactly one SCOOTER path; a scooter leg inside a longer journey is
    // kept here and is removed later by createPaths.
    removeAll { journey -> with(journey) { paths.size == 1 && paths.any { it.mode == Modes.SCOOTER } } }
}.mapNotNull {
    // Any exception while converting a journey, including those escaping createPaths, drops only
    // that journey after a warning is logged.
    try {
        it.toJourney(operators)
    } catch (e: Exception) {
        Timber.w(e)
        null
    }
}
/**
 * Builds a route from a journey, with its cost, steps and fixed-price flag each derived by the
 * helpers below.
 */
private fun Journey.toJourney(operators: List<AppNetwork.Operator>): JourneyItem.Result.Route = JourneyItem.Result.Route(
    id = id,
    departureDatetime = startDatetime,
    arrivalDatetime = arrivalDatetime,
    totalTime = totalTime,
    totalTimeWalker = totalTimeWalker,
    totalCost = computeCost(),
    steps = createPaths(operators),
    hasFixedPrice = hasFixedPrice()
)

//region Costs
private fun Journey.computeCost(): Int? = when {
    // Ridesharing ads and dynamic ridesharing are checked first, so such journeys show no price
    // even when some path has a cost.
    paths.any { it.ridesharingAd != null } -> null
    paths.any { it.ridesharing?.ridesharingmode == RidesharingMode.DYNAMIC.modeId } -> null
    // One costed path is enough to show the journey's totalCost; for example, two paths with costs
    // null and 250 return totalCost.
    paths.any { it.cost != null } -> totalCost
    // Without path costs, any non-null fare availability sums the fare informations; an empty list
    // gives 0, not null.
    fareAvailability != null -> fareInformations.sumOf { it.cost }
    else -> null
}
//endregion

private fun Journey.hasFixedPrice(): Boolean = when {
    // Any path in an operator mode rules out a fixed price, even when fareAvailability is YES.
    paths.any { operatorModes.contains(it.mode) } -> false
    fareAvailability == Journey.FareAvailability.YES -> true
    else -> false
}

//region Modes
val operatorModes = listOf(
    Modes.FREEFLOATINGVEHICLECHECKIN ,
    Modes.FREEFLOATINGVEHICLECHECKOUT,
    Modes.FREEFLOATINGVEHICLEINFORMATION,
    Modes.VTC,
    Modes.PARK,
    Modes.KICKSCOOTER,
    Modes.CARRENTAL,
    Modes.CARRENTALCHECKIN,
    Modes.RIDESHARING,
    Modes.RIDESHARINGCHECKIN,
    Modes.RIDESHARINGCHECKOUT,
    Modes.BIKESHARINGSTATION
)
//endregion

private fun Journey.createPaths(operators: List<AppNetwork.Operator>): List<JourneyItem.Result.Route.Step> {
    // Removals below change this copy, while the lookups read the original paths.
    val normalizedPaths = paths.toMutableList()

    // Don't display both BIKESHARINGSTATION and BIKE
    if (normalizedPaths.count { it.mode == Modes.BIKESHARINGSTATION } > 1) {
        // Only the first station and the first BIKE path are removed; with three stations, two
        // remain. If no BIKE path exists, first throws and mapJourneys drops the whole journey.
        val bikeSharingStation = paths.first { it.mode == Modes.BIKESHARINGSTATION }
        normalizedPaths.remove(bikeSharingStation)

        val bike = paths.first { it.mode == Modes.BIKE }
        normalizedPaths.remove(bike)
    }

    // Don't display CAR along with CARRENTALCHECKIN
    if (normalizedPaths.count { it.mode == Modes.CARRENTALCHECKIN } >= 1) {
        // If no CAR path exists, first throws and mapJourneys drops the whole journey.
        val car = paths.first { it.mode == Modes.CAR }
        normalizedPaths.remove(car)
    }

    // Display only one WALK if no other mode available in journey
    if (normalizedPaths.size == 1 && normalizedPaths.count { it.mode == Modes.WALK } == 1) {
        // A lone WALK returns early as a Default step carrying the journey's criterion, before the
        // removal below can empty the list.
        return normalizedPaths.mapNotNull { path ->
            try {
                JourneyItem.Result.Route.Step.Default(
                    mode = path.mode,
                    distance = path.distance,
                    criterion = JourneyItem.Result.Route.Criterion.fromString(criterion)
                )
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        }
    }

    // Hides walking, waiting and personal-vehicle legs; a journey made only of such legs and
    // longer than one path ends with no steps.
    normalizedPaths.removeAll { path ->
        when (path.mode) {
            Modes.WALK,
            Modes.WAITING,
            Modes.BIKE,
            Modes.SCOOTER,
            Modes.KICKSCOOTER,
            Modes.CARCHECKIN,
            Modes.RIDESHARINGCHECKIN,
            Modes.RIDESHARINGCHECKOUT,
            Modes.FREEFLOATINGVEHICLECHECKOUT -> true
            else -> false
        }
    }
    // oldPath is read from the same list at the same index, so it is the element being mapped; a
    // step that throws or converts to null is left out.
    return normalizedPaths
        .mapIndexedNotNull { index, path ->
            val oldPath = normalizedPaths.getOrNull(index)
            try {
                convertPaths(this, oldPath, path, operators)
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        }
}

/**
 * Returns an operator step when oldPath's operator is known, otherwise a step chosen from path's
 * own data; null removes the step.
 */
private fun convertPaths(
        journeyInfo: Journey,
        oldPath: Journey.Path?,
        path: Journey.Path,
        operators: List<AppNetwork.Operator>
): JourneyItem.Result.Route.Step? {
    // Only operator modes look up an operator id; other modes go straight to the path-based cases.
    if (oldPath != null && operatorModes.contains(oldPath.mode)) {
        val operatorId: String? = when (oldPath.mode) {
            Modes.VTC -> oldPath.vtcInformation?.operatorId
            Modes.FREEFLOATINGVEHICLECHECKIN,Modes.FREEFLOATINGVEHICLEINFORMATION -> oldPath.freeFloatingVehicleInformation?.operatorId
            Modes.CARRENTALCHECKIN -> oldPath.carRentalStation?.operatorId
            Modes.BIKESHARINGSTATION -> oldPath.bikeSharingStation?.operatorId
            // For ridesharing, the ride's origin is used as the operator id when no operatorId is
            // set.
            Modes.RIDESHARING -> oldPath.ridesharing?.operatorId ?: oldPath.ridesharing?.origin
            Modes.PARK -> oldPath.parking?.operatorId
            else -> null
        }

        // Without a known operator, fall back to the path-based step below
        val operator = operators.firstOrNull { operator -> operator.id == operatorId }
        // A matched operator whose mode has no case below returns null, which removes the step
        // instead of using the path-based fallback.
        if (operator != null) {
            return when (oldPath.mode) {
                Modes.VTC -> toVtcOperator(
                    operator = operator,
                    mode = oldPath.mode,
                    cost = journeyInfo.totalCost,
                    serviceName = oldPath.vtcInformation!!.serviceName,
                    nbSeats = oldPath.vtcInformation!!.nbSeats,
                    waitingTime = oldPath.vtcInformation!!.waitingTime
                )
                // A free-floating PBIKE is shown as BIKE; any other vehicle mode is kept as it is.
                Modes.FREEFLOATINGVEHICLEINFORMATION,Modes.FREEFLOATINGVEHICLECHECKIN -> toResultOperator(
                    operator = operator,
                    mode = oldPath.freeFloatingVehicleInformation!!.mode.let { mode ->
                        if (mode == Modes.PBIKE) {
                            Modes.BIKE
                        } else mode
                    },
                    cost = journeyInfo.totalCost
                    )
                // These modes need no extra data, so they share the base operator step with the
                // path mode itself.
                Modes.CARRENTALCHECKIN, Modes.BIKESHARINGSTATION, Modes.PARK -> toResultOperator(
                    operator = operator,
                    mode = oldPath.mode,
                    cost = journeyInfo.totalCost
                )
                Modes.RIDESHARING -> toRidesharingOperator(
                    operator = operator,
                    mode = oldPath.mode,
                    cost = journeyInfo.totalCost
                )
                else -> null
            }
        }
    }
    // These values are read once so the when branches below can use their smart-cast, non-null
    // forms.
    val line = path.vehicleJourney?.line
    val taxiRide = path.taxiRides
    val activeRidesharing = path.ridesharingAd
    // Branch order matters: taxi first, then ridesharing ad, dynamic ridesharing, public transport
    // line, and finally the Default fallback.
    return when {
        (path.mode == Modes.PRIVATETAXI && taxiRide != null) -> {
            JourneyItem.Result.Route.Step.Taxi(
                minTime = taxiRide.minTime,
                maxTime = taxiRide.maxTime,
                rides = taxiRide.rides.mapNotNull { ride ->
                    try {
                        JourneyItem.Result.Route.Step.Taxi.Ride(
                            driver = JourneyItem.Result.Route.Step.Taxi.Driver(
                                association = ride.driver.association,
                                name = ride.driver.name,
                                city = ride.driver.city,
                                phoneNumber = ride.driver.phoneNumber
                            ),
                            carDuration = ride.carDuration,
                            waitDuration = ride.waitDuration
                        )
                    } catch (e: Exception) {
                        Timber.w(e)
                        null
                    }
                }
            )
        }
        (activeRidesharing != null) -> {
            // A missing ad id makes the not-null assertion throw, and the caller drops this step.
            JourneyItem.Result.Route.Step.RidesharingAd(
                id = activeRidesharing.id!!,
                driverName = activeRidesharing.driverName,
                iconUri = activeRidesharing.iconUri
            )
        }
        (path.mode == Modes.RIDESHARING && path.ridesharing?.ridesharingmode == RidesharingMode.DYNAMIC.modeId) -> {
            // Missing id or icon makes the not-null assertions throw, and the caller drops the
            // step.
            path.ridesharing?.let { ridesharing ->
                JourneyItem.Result.Route.Step.DynamicAd(
                    id = ridesharing.id!!,
                    driverName = ridesharing.driverName,
                    iconUri = ridesharing.iconUri!!,
                    departureDate = ridesharing.departureDate,
                    fromId = ridesharing.fromId,
                    toId = ridesharing.toId
                )
            }
        }
        (path.mode in Modes.PUBLIC_TRANSPORT_MODES && line != null) -> {
            // A line with no text color gets "FFFFFF"; the line's own mode is used rather than the
            // path mode.
            JourneyItem.Result.Route.Step.Line(
                id = line.id,
                operatorId = line.operatorId,
                number = line.sName,
                textColor = line.textColor ?: "FFFFFF",
                color = line.color,
                imageTimestamp = line.imageTimestamp,
                mode = line.mode,
                disruptions = path.disruptions
            )
        }
        else -> {
            // Uses the journey's criterion, so every Default step in a route shows the same
            // criterion.
            JourneyItem.Result.Route.Step.Default(
                mode = path.mode,
                distance = path.distance,
                criterion = JourneyItem.Result.Route.Criterion.fromString(journeyInfo.criterion)
            )
        }
    }
}

//region Around Operators

@Suppress("RedundantExplicitType")
private fun toResultOperator(
    operator: AppNetwork.Operator,
    mode: Modes,
    cost: Int?
): JourneyItem.Result.Route.Step.Operator.Base = JourneyItem.Result.Route.Step.Operator.Base(
    name = operator.name,
    colorResource = operator.primaryColor
        ?.let { color -> ColorResource(color) }
        ?: mode.getColorRes()?.toInt()
            ?.let { color -> ColorResource(color) }
        ?: ColorResource(R.color.networkPrimaryColor),
    iconUri = operator.logoUrl,
    mode = mode,
    price = cost
)
/**
 * Same color choice as toResultOperator: operator primary color first, then the mode color, then
 * the network primary color. A null operator gives an empty name and icon, though convertPaths
 * always passes a matched operator.
 */
@Suppress("RedundantExplicitType")
private fun toRidesharingOperator(
    operator: AppNetwork.Operator?,
    mode: Modes,
    cost: Int?
): JourneyItem.Result.Route.Step.Operator.Base = JourneyItem.Result.Route.Step.Operator.Base(
    name = operator?.name ?: "",
    colorResource = operator?.primaryColor
        ?.let { color -> ColorResource(color) }
        ?: mode.getColorRes()?.toInt()
        ?.let { color -> ColorResource(color) }
        ?: ColorResource(R.color.networkPrimaryColor),
    iconUri = operator?.logoUrl ?: "",
    mode = mode,
    price = cost
)

/**
 * Same color precedence as the other builders, plus the VTC details, which convertPaths reads from
 * the path's vtcInformation.
 */
@Suppress("RedundantExplicitType")
private fun toVtcOperator(
    operator: AppNetwork.Operator,
    mode: Modes,
    cost: Int?,
    serviceName: String?,
    nbSeats: Int,
    waitingTime: Int,
): JourneyItem.Result.Route.Step.Operator.Vtc = JourneyItem.Result.Route.Step.Operator.Vtc(
    name = operator.name,
    colorResource = operator.primaryColor
            ?.let { color -> ColorResource(color) }
            ?: mode.getColorRes()?.toInt()
                ?.let { color -> ColorResource(color) }
            ?: ColorResource(R.color.networkPrimaryColor),
    iconUri = operator.logoUrl,
    mode = mode,
    price = cost,
    serviceName = serviceName,
    nbSeats = nbSeats,
    waitingTime = waitingTime
)
//endregion
