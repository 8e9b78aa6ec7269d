package com.calberio.route.data.journey.model

import com.calberio.core.data.type.ColorResource
import com.calberio.core.data.view.DisruptionLevelType
import com.calberio.model.core.data.journey.Journey
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.util.adapters.DiffComparator
import com.calberio.route.R
import java.util.Date

/**
 * Every item supplies both an identity check and a content check, so that list diffing can tell a
 * moved or updated row from a new one.
 */
sealed class JourneyItem : DiffComparator<JourneyItem> {

    data class Section(
            val title: String?
    ) : JourneyItem() {
        /**
         * Identity is the title alone, so two sections with equal titles count as the same row. A
         * null title is equal only to another null title.
         */
        override fun isTheSameAs(newItem: JourneyItem): Boolean = newItem is Section && title == newItem.title
        override fun hasTheSameContentAs(newItem: JourneyItem): Boolean = newItem is Section && this == newItem
    }

    data class Result(
            val id: String,
            val nextStartDate: Date?,
            val previousArrivalDate: Date?,
            val from: Place.StopPoint,
            val to: Place.StopPoint,
            val journeys: List<Route>
    ) : JourneyItem() {
        /**
         * Identity rests on id alone. A changed date or route list under the same id is caught by
         * the content check, which uses the full data-class equality.
         */
        override fun isTheSameAs(newItem: JourneyItem): Boolean = newItem is Result && id == newItem.id
        override fun hasTheSameContentAs(newItem: JourneyItem): Boolean = newItem is Result && this == newItem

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

            /**
             * A route is matched by id alone. Its steps, costs and times only count in the content
             * check below.
             */
            override fun isTheSameAs(newItem: JourneyItem): Boolean = newItem is Route && id == newItem.id
            override fun hasTheSameContentAs(newItem: JourneyItem): Boolean = newItem is Route && this == newItem

            sealed class Step {
                data class Default(
                    val mode: Modes,
                    val distance: Double,
                    val criterion: Criterion,
                    val price: Int? = null
                ) : Step()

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
                    /**
                     * Treats a null list and an empty list alike, so a line reports disruptions
                     * only when at least one is present.
                     */
                    fun hasDisruptions(): Boolean = !disruptions.isNullOrEmpty()

                    /**
                     * Levels are ranked through their numeric priority rather than compared as
                     * strings, and only the highest priority is turned back into a level name. A
                     * null or empty disruption list gives null, because maxOrNull returns null on
                     * an empty list.
                     */
                    private fun getMaxPriorityLevel(): String? =
                        disruptions
                            ?.map { DisruptionLevelType.getPriorityLevel(it.level) }
                            ?.maxOrNull()
                            ?.let { priorityLevel -> DisruptionLevelType.getLevelByPriority(priorityLevel) }

                    /**
                     * Falls back to the generic disruption drawable whenever no highest level is
                     * found, which includes a line with no disruptions.
                     */
                    fun getDisruptionIconResId() = getMaxPriorityLevel()
                        ?.let { DisruptionLevelType.fromLevel(it).drawableIcon }
                        ?: R.drawable.ic_disruption
                }

                /**
                 * The shared fields are declared open so that each data subclass can override them
                 * in its primary constructor, which gives those fields to its generated equals and
                 * copy.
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

                data class RidesharingAd(
                    val id: String,
                    val driverName: String,
                    val iconUri: String
                ) : Step()

                data class DynamicAd(
                    val id: String,
                    val driverName: String,
                    val iconUri: String,
                    val departureDate: String,
                    val fromId: String,
                    val toId: String
                ) : Step()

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
                     * Matching is exact and case-sensitive against the enum constant names; null,
                     * an empty string or any unknown value falls back to FASTEST instead of
                     * throwing.
                     */
                    fun fromString(string: String?): Criterion =
                        Criterion.values().find { criterion -> criterion.name == string } ?: FASTEST
                }
            }
        }
    }
}
