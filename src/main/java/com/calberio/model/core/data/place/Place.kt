/*
 * Models every kind of map location the app handles as one closed family of immutable data classes
 * under a sealed base. The base fixes the four values every place carries: id, coordinates,
 * display name and actions. Subtypes that belong to a brand also implement a small interface
 * exposing that brand id. The extension function at the end turns any place into a Poi. Its
 * exhaustive `when` fails to compile if a new subtype is added without a branch.
 */
package com.calberio.model.core.data.place

import com.google.android.gms.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.transport.Code
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes

/**
 * Sealed, so every subtype is declared in this file. That lets `when` over a Place omit an `else`
 * branch, as toPoi does.
 */
sealed class Place {

    /**
     * Each subtype overrides these four as constructor properties. Most default typeActions to an
     * empty list; CarSharingStation declares it last but still defaults it.
     */
    abstract val id: String
    abstract val latLng: LatLng
    abstract val name: String
    abstract val typeActions: List<Action>

    /**
     * Most fields are nullable. The type field defaults to the literal "ADDRESS", which matches
     * Poi.TYPE_ADDRESS but is written out separately, so changing one does not change the other.
     */
    data class StopPoint(
        override val id: String,
        override val latLng: LatLng,
        override val name: String,
        override val typeActions: List<Action> = emptyList(),
        val modes: List<Modes>?,
        val city: String?,
        val codes: List<Code>?,
        val stopArea: StopArea?,
        val audioInformation: String?,
        val visualInformation: String?,
        val wheelchairBoarding: String?,
        val extId: String?,
        val type: String? = "ADDRESS"
    ) : Place()

    /**
     * Unlike StopPoint, a stop area holds a single nullable mode rather than a list, and a
     * non-null list of lines.
     */
    data class StopArea(
        override val id: String,
        override val latLng: LatLng,
        override val name: String,
        override val typeActions: List<Action> = emptyList(),
        val mode: Modes?,
        val city: String?,
        val lines: List<Line>
    ) : Place() {
        // A plain id, position and name triple. It is not a Place subtype, so it cannot be passed
        // to toPoi.
        data class StopAreaAction(val id: String, val latLng: LatLng, val name: String)
    }

    /**
     * Groups several line and stop point pairs under one mode. It also carries a separate
     * stopPoint alongside its own id, position and name.
     */
    data class ClusteredLineStopPoint(
        override val id: String,
        override val latLng: LatLng,
        override val name: String,
        override val typeActions: List<Action> = emptyList(),
        val mode: Modes,
        val lines: List<LineStopPoint>,
        val stopPoint: StopPoint
    ) : Place() {
        /**
         * Pairs one line with the specific stop point it serves, so each line in a cluster can
         * point at a different stop.
         */
        data class LineStopPoint(val line: Line, val stopPoint: StopPoint)
    }

    /**
     * The capacity, isAvailable and availableParks fields are non-null, so the mapping code must
     * supply a value for each. NO_CAPACITY is the constant available for the capacity field.
     */
    data class Park(
        override val id: String,
        override val latLng: LatLng,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        val address: String?,
        val description: String?,
        val priceInfo: String?,
        val capacity: Int,
        val isAvailable: Boolean,
        val availableParks: Int
    ) : Place(), Place.Branded

    data class ParkAndRide(
        override val id: String,
        override val latLng: LatLng,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        val address: String?,
        val priceInfo: String?,
        val capacity: Int,
        val isAvailable: Boolean,
        val availableParks: Int
    ) : Place(), Place.Branded

    /**
     * The vehicles list is nullable. Null and an empty list are therefore distinct states to
     * whoever builds this.
     */
    data class CarSharingStation(
        override val id: String,
        override val latLng: LatLng,
        override val name: String,
        override val brandId: String?,
        val address: String?,
        val vehicles: List<Vehicle>?,
        override val typeActions: List<Action> = emptyList()
    ): Place(), Place.Branded {
        /**
         * A vehicle has its own actions and an optional integer distance, but no coordinates and
         * no Place parent. Its location is that of the enclosing station.
         */
        data class Vehicle(
            val id: String,
            val name: String,
            val category: String,
            val brand: String,
            val model: String,
            val seats: Int,
            val typeActions: List<Action>,
            val distance: Int?,
            val info: String?
        )
    }

    data class FreeFloatingVehicle(
        override val id: String,
        override val latLng: LatLng,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        val mode: Modes,
        val address: String?,
        val city: String,
        val autonomy: Int?,
        val batteryLevel: Int?,
        val plateNumber: String?,
        val isReserved: Boolean,
        val isDisabled: Boolean,
        val isLocked: Boolean
    ) : Place(), Place.Branded

    data class PointOfSale(
        override val id: String,
        override val latLng: LatLng,
        override val name: String,
        override val typeActions: List<Action> = emptyList(),
        val info: String?
    ) : Place()

    data class BikeSharingStation(
        override val id: String,
        override val latLng: LatLng,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        val bikes: Int,
        val stands: Int,
        val capacity: Int,
        val eBikes: Int,
        val mechanicalBikes: Int,
        val status: String,
        val docks: List<Dock>
    ) : Place(), Place.Branded {

        /**
         * A sentinel value that the status string of a bike sharing station can hold. The status
         * field itself is a free String, not an enum.
         */
        companion object {
            const val STATUS_OFFLINE = "OFFLINE"
        }

        /**
         * Bike and battery fields are all nullable, so an empty dock can leave them unset while
         * status describes it.
         */
        data class Dock(
            val id: String,
            val name: String,
            val bikeId: String?,
            val bikeName: String?,
            val charging: Boolean?,
            val secured: Boolean?,
            val batteryValue: Int?,
            val status: Status,
            val typeActions: List<Action>
        ) {
            /**
             * UNKNOWN is the catch-all entry, alongside availability, maintenance and fault
             * states.
             */
            enum class Status {
                BIKE_AVAILABLE,
                DOCK_AVAILABLE,
                MAINTENANCE,
                DISCONNECTED,
                IN_ERROR,
                UNKNOWN
            }
        }
    }

    data class BikePark(
        override val id: String,
        override val latLng: LatLng,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        val capacity: Int,
    ) : Place(), Place.Branded

    data class BikeRentalAgency(
        override val id: String,
        override val latLng: LatLng,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        val address: String,
        val description: String?,
        val capacity: Int,
    ) : Place(), Place.Branded

    data class SecureBikePark(
        override val id: String,
        override val latLng: LatLng,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        val city: String,
        val secureBikeStands: Int,
        val coveredBikeStands: Int
    ): Place(), Place.Branded

    data class ExternalLocation(
        override val id: String,
        override val name: String,
        override val latLng: LatLng,
        override val typeActions: List<Action> = emptyList(),
        val city: String,
        val extId: String
    ) : Place()

    data class ChargingStation(
        override val id: String,
        override val latLng: LatLng,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        val evses: List<Evse>
    ) : Place(), Place.Branded {

        /**
         * Capabilities and connectors default to empty lists, so an Evse can be built from only an
         * id and a status.
         */
        data class Evse(
            val id: String,
            val status: Status,
            val capabilities: List<Capabilities> = listOf(),
            val connectors: List<Connector> = listOf(),
        ) {
            enum class Status {
                AVAILABLE,
                CHARGING,
                UNKNOWN,
                REMOVED,
                INOPERATIVE
            }

            enum class Capabilities {
                RFID_READER,
                REMOTE_START_STOP_CAPABLE
            }

            /**
             * Power is an integer number of kilowatts. Standard and power type are closed enums,
             * so a connector outside these values cannot be represented.
             */
            data class Connector(
                val id: String,
                val standard: Standard,
                val kwPower: Int,
                val powerType: PowerType
            ) {
                enum class Standard {
                    DOMESTIC_E,
                    IEC_62196_T2,
                    IEC_62196_T3A
                }

                enum class PowerType {
                    AC_1_PHASE,
                    AC_3_PHASE
                }
            }
        }
    }

    data class RideSharingStation(
        override val id: String,
        override val latLng: LatLng,
        override val name: String,
        override val typeActions: List<Action> = emptyList(),
        val nameWithCity: String
    ): Place()

    data class RideSharingPark(
        override val id: String,
        override val latLng: LatLng,
        override val name: String,
        override val brandId: String?,
        override val typeActions: List<Action> = emptyList(),
        val city: String,
        val capacity: Int
    ): Place(), Place.Branded

    /**
     * Origin, destination and addresses are non-null strings. departureTime is an optional String
     * rather than a date, and both durations are plain integers.
     */
    data class RideSharingAd(
        override val id: String,
        override val latLng: LatLng,
        override val name: String,
        override val typeActions: List<Action> = emptyList(),
        val imageUrl: String,
        val cityFrom: String,
        val cityTo: String,
        val addressFrom: String,
        val addressTo: String,
        val departureTime: String?,
        val duration: Int,
        val walkDuration: Int
    ): Place()

    /**
     * Implemented by ten of the seventeen subtypes, the ones that declare a nullable brandId. Code
     * can read the brand through this interface without knowing the concrete type.
     */
    interface Branded {
        val brandId: String?
    }

    companion object {
        /**
         * Being negative, this value cannot collide with a real count of places.
         */
        const val NO_CAPACITY = -1
    }
}

/**
 * Builds a Poi from only a display name and the coordinates. CarSharingStation, ParkAndRide and
 * FreeFloatingVehicle prefer their address and fall back to the name when the address is null;
 * every other subtype uses the name. For example, a FreeFloatingVehicle with address "12 Main St"
 * yields a Poi named "12 Main St", while the same vehicle with a null address yields its name.
 */
fun Place.toPoi(): Poi {
    val name = when (this) {
        is Place.BikePark                 -> name
        is Place.BikeRentalAgency         -> name
        is Place.BikeSharingStation       -> name
        is Place.CarSharingStation        -> address ?: name
        is Place.ClusteredLineStopPoint   -> name
        is Place.Park                     -> name
        is Place.ParkAndRide              -> address ?: name
        is Place.StopPoint                -> name
        is Place.StopArea                 -> name
        is Place.PointOfSale              -> name
        is Place.SecureBikePark           -> name
        is Place.FreeFloatingVehicle      -> address ?: name
        is Place.ExternalLocation         -> name
        is Place.RideSharingStation,
        is Place.RideSharingPark,
        is Place.RideSharingAd            -> name
        is Place.ChargingStation          -> this.name
    }
    // The place's id, city and modes are not passed. The Poi therefore gets the ADDRESS type and a
    // coordinate-based id, so two places at the same position yield Pois with the same id.
    return Poi(name, latLng = latLng)
}
