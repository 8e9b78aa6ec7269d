/*
 * Holds a JSON place item parsed with Gson and turns it into a SearchPlace. An item carries one of
 * several nullable sub-objects. toPlace checks them in a fixed order (stopArea, address, park,
 * parkAndRide, rideSharingStation) and builds the model from the first one that is non-null.
 * convertAddressType maps an address's type string to a PlaceType. Any missing required value or
 * unmatched item makes toPlace log a warning and return null instead of throwing.
 */
package com.calberio.repository.searchplace.data.model

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.StopAreaResponse
import com.calberio.webservice.core.data.place.AddressResponse
import com.calberio.webservice.core.data.place.ParkAndRideResponse
import com.calberio.webservice.core.data.place.ParkResponse
import com.calberio.webservice.core.data.place.RideSharingStationResponse
import com.google.android.gms.maps.model.LatLng
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.search.data.SearchPlace
import java.util.Locale

/**
 * Every field is nullable and defaults to null, since any key may be absent from the JSON.
 */
data class PlaceResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("address") val address: AddressResponse? = null,
    @SerializedName("stopArea") val stopArea: StopAreaResponse? = null,
    @SerializedName("park") val park: ParkResponse? = null,
    @SerializedName("parkAndRide") val parkAndRide: ParkAndRideResponse? = null,
    @SerializedName("rideSharingStation") val rideSharingStation: RideSharingStationResponse? = null
)

/**
 * Required values are asserted with !!, so a missing id, type, name or coordinate throws inside
 * the try and ends in the catch. A null receiver takes the same path through the explicit throw.
 */
fun PlaceResponse?.toPlace(): SearchPlace? {
    return try {
        if (this == null) throw NullPointerException("Place could not be converted because it is null")
        // The properties are copied into locals so that the null checks in the when smart-cast
        // them inside each branch.
        val stopArea = stopArea
        val addressPlace = address
        val park = park
        val parkAndRide = parkAndRide
        val rideSharingStation = rideSharingStation
        // Order decides the kind: if an item has both a stopArea and an address, the stop-area
        // branch wins.
        when {
            // Stop areas require a city, while for the other kinds the city may be null.
            stopArea != null -> {
                SearchPlace(
                    id = id!!,
                    type = type!!,
                    place = SearchPlace.PlaceType.STOPAREA,
                    name = stopArea.name!!,
                    city = stopArea.city!!,
                    postalCode = stopArea.postalCode,
                    latLng = LatLng(stopArea.lat!!, stopArea.lon!!),
                    modes = stopArea.modes.mapNotNull { try { Modes.fromEnumNullable(it) } catch (e: Exception) {
                        Timber.w(e)
                        null
                    } }
                )
            }
            // The place type comes from the address's own type string, not from the top-level
            // type.
            addressPlace != null -> {
                SearchPlace(
                    id = id!!,
                    type = type!!,
                    place = convertAddressType(addressPlace),
                    name = addressPlace.name!!,
                    city = addressPlace.city,
                    postalCode = addressPlace.postCode,
                    latLng = LatLng(addressPlace.lat!!, addressPlace.lon!!),
                    modes = addressPlace.modes.mapNotNull { try { Modes.fromEnumNullable(it) } catch (e: Exception) {
                        Timber.w(e)
                        null
                    } }
                )
            }
            // Parks, park-and-ride and ride-sharing stations pass no postal code and always get an
            // empty mode list.
            park != null -> {
                SearchPlace(
                    id = id!!,
                    type = type!!,
                    place = SearchPlace.PlaceType.PARK,
                    name = park.name!!,
                    city = park.city,
                    latLng = LatLng(park.lat!!, park.lon!!),
                    modes = emptyList()
                )
            }
            parkAndRide != null -> {
                SearchPlace(
                    id = id!!,
                    type = type!!,
                    place = SearchPlace.PlaceType.PARKANDRIDE,
                    name = parkAndRide.name!!,
                    city = parkAndRide.city,
                    latLng = LatLng(parkAndRide.lat!!, parkAndRide.lon!!),
                    modes = emptyList()
                )
            }
            // The city is read from the station's nested address. That address must be present,
            // although its city may be null.
            rideSharingStation != null -> {
                SearchPlace(
                    id = id!!,
                    type = type!!,
                    place = SearchPlace.PlaceType.RIDESHARINGPARK,
                    name = rideSharingStation.name!!,
                    city = rideSharingStation.address!!.city,
                    latLng = LatLng(rideSharingStation.lat!!, rideSharingStation.lon!!),
                    modes = emptyList()
                )
            }
            else -> throw Exception("Could not get the place item")
        }
    } catch (e: Exception) {
        // Only Exception is caught here, so callers get null for a bad item rather than an
        // exception.
        Timber.w(e, "Response item could not be converted to Place")
        null
    }
}

/**
 * Matching is case-insensitive, through lowercase with Locale.ROOT, so "City" and "CITY" both give
 * CITY. "stopplace" maps to STOPPLACE, unlike "stoparea". A null or unlisted type, such as
 * "street", falls back to ADDRESS.
 */
fun convertAddressType(address: AddressResponse) =
    when (address.type?.lowercase(Locale.ROOT)) {
        "city" -> SearchPlace.PlaceType.CITY
        "municipality" -> SearchPlace.PlaceType.CITY
        "administrative_region" -> SearchPlace.PlaceType.CITY
        "site" -> SearchPlace.PlaceType.SITE
        "tourism" -> SearchPlace.PlaceType.SITE
        "poi" -> SearchPlace.PlaceType.SITE
        "stop_area" -> SearchPlace.PlaceType.STOPAREA
        "stoparea" -> SearchPlace.PlaceType.STOPAREA
        "stopplace" -> SearchPlace.PlaceType.STOPPLACE
        else -> SearchPlace.PlaceType.ADDRESS
    }
