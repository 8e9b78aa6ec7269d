/*
 * Immutable model of one transport network: its identity, contacts, time zone, map position and
 * bounds, supported modes, operators and typed options, plus a Layouts block of enum lists grouped
 * by screen area. None of the types has behaviour of its own, and equality, hashing and copy come
 * from Kotlin data classes. The sealed Option and Proximity.Type hierarchies let callers branch
 * with exhaustive when expressions.
 */
package com.calberio.model.core.data.network

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.calberio.model.core.data.transport.Modes

/**
 * modes and externalGuidanceModes are independent lists of the same Modes type, so a mode may
 * appear in either, both or neither, and nothing here checks for overlap or duplicates.
 */
data class AppNetwork(
        val id: Int,
        val name: String,
        val contacts: List<Contact>,
        val timeZone: String,
        val position: LatLng,
        val bounds: LatLngBounds,
        val layouts: Layouts,
        val modes: List<Modes>,
        val operators: List<Operator>,
        val options: List<Option>,
        val externalGuidanceModes: List<Modes>
) {

    /**
     * Only labelKey and name may be null; value, type, order and lang are always present, and
     * order is a plain Int with no uniqueness rule, so two contacts can share one.
     */
    data class Contact(val labelKey: String?, val name: String?, val value: String, val type: ContactType, val order: Int, val lang: String)

    enum class ContactType {
        EMAIL, PHONE, MESSENGER, URL, DEFAULT
    }

    /**
     * id is open and overridden in each subclass constructor, which makes it a property of each
     * data class and so part of its equals, hashCode and toString.
     */
    sealed class Option(open val id: String) {

        data class StringOption(override val id: String, val value: String) : Option(id)
        data class IntOption(override val id: String, val value: Int) : Option(id)
    }

    data class Layouts(
            val disruption: List<Disruption>,
            val homePanel: List<HomePanelItems>,
            val itinerary: List<Itinerary>,
            val itineraryTabs: List<ItineraryTabs>,
            val itineraryOptions: List<ItineraryOption>,
            val moving: List<String>,
            val proximities: List<Proximity>,
            val schedule: List<String>,
            val displayTab: Boolean,
            val useSectionsInPlacesSearch: Boolean
    ) {
        enum class HomePanelItems {
            ONGOING_TRIPS,
            INCOMING_TRIPS,
            FAVOURITE_PLACES,
            SAVED_ROADMAPS,
            GENERAL_DISRUPTIONS,
            FAVOURITE_SCHEDULE_DISRUPTIONS,
            FAVOURITE_LINE_DISRUPTIONS,
            FAVOURITE_NEAR_SCHEDULES,
            FAVOURITE_SCHEDULES,
            NEAR_STOPAREAS,
            TOD_TRIPS,
            ETICKET_IN_USE,
            PROPOSED_RIDESHARING_TRIPS,
            ACTIVE_RIDESHARING_TRIPS,
            BANNERS
        }

        /**
         * mode equals the constant's name for every value except SCOOTER, whose string is
         * "FREEFLOATINGSCOOTER", so converting from a string must match on mode rather than on
         * name.
         */
        enum class Itinerary(public val mode: String) {
            TRANSPORT("TRANSPORT"),
            WALK("WALK"),
            BIKE("BIKE"),
            CAR("CAR"),
            PRIVATETAXI("PRIVATETAXI"),
            RIDESHARING("RIDESHARING"),
            SCOOTER("FREEFLOATINGSCOOTER"),
            VTC("VTC"),
            ALL("ALL")
        }

        data class ItineraryTabs(val name: Itinerary, val modes: List<Modes>)

        enum class Disruption { FAV_WITH_DISRUPTIONS_BOARD, FAV_WITH_DISRUPTIONS_BOARDS_SUBNETWORKS, DISRUPTIONS, DISRUPTIONS_LINES, FAV_WITH_DISRUPTIONS_BOARDS_LINES, FAV_WITH_DISRUPTIONS_BOARDS_LINES_WITHDISRUPTIONSONLY }

        enum class ItineraryOption { EVICT, MODE, ACCESSIBILITY, WALKSPEED, WALKDISTANCE, BIKELEVEL, CRITERION, AVOIDTOLLS, VIA, SCHOLAR, VIAWITHDURATION, AVOIDDISRUPTIONS }

        data class Proximity(val category: Category, val types: List<Type>) {

            enum class Category {
                PUBLICTRANSPORT, CARSHARING, PARK, BIKE, TRAIN_RAPIDTRANSIT, METRO, TRAM, BUS,
                FREEFLOATING, SCOOTER, KICKSCOOTER, RIDESHARING
            }

            /**
             * Variants that carry a mode list are data classes compared by content; the rest are
             * objects with a single instance and no fields.
             */
            sealed class Type {

                data class FreeFloatingVehicle(val modes: List<Modes>) : Type()
                data class StopArea(val modes: List<Modes>) : Type()
                data class ClusteredLineStopPoint(val modes: List<Modes>) : Type()

                object CarSharingStation : Type()
                object Park : Type()
                object ParkAndRide : Type()
                object RideSharingPark : Type()
                object BikePark : Type()
                object BikeSharingStation : Type()
                object SecureBikePark : Type()
                object BikeRentalAgency : Type()
                object RideSharingStation : Type()
                object PointOfSale : Type()
                object RideSharingAd : Type()
                object ChargingStation : Type()
                object TodZone : Type()

            }

        }
    }

    /**
     * primaryColor is the only nullable field, so code reading it must handle a missing colour.
     */
    data class Operator(
            val id: String,
            val name: String,
            val logoUrl: String,
            val modes: List<Modes>,
            val primaryColor: String?
    )
}
