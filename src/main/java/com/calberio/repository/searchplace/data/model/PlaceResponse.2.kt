package com.calberio.repository.searchplace.data.model

import com.google.android.gms.maps.model.LatLng
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.search.data.SearchPlace
import com.calberio.webservice.core.data.place.AddressResponse
import java.util.Locale

/**
 * Never throws: a null receiver, any missing required field or an unrecognised shape is logged and
 * yields null, so callers can mapNotNull over a list.
 */
fun PlaceResponse?.toPlace(): SearchPlace? {
    return try {
        if (this == null) throw NullPointerException("Place could not be converted because it is null")
        val stopArea = stopArea
        val addressPlace = address
        val park = park
        val parkAndRide = parkAndRide
        val rideSharingStation = rideSharingStation
        // Branch order sets precedence: a response carrying both a stop area and an address
        // becomes a STOPAREA; later kinds are checked only when earlier ones are null.
        when {
            stopArea != null -> {
                SearchPlace(
                    id = id!!,
                    kind = type!!,
                    type = SearchPlace.PlaceType.STOPAREA,
                    title = stopArea.name!!,
                    subTitle = stopArea.city!!,
                    postalCode = stopArea.postalCode,
                    position = LatLng(stopArea.lat!!, stopArea.lon!!),
                    modes = stopArea.modes.mapNotNull { try { Modes.fromEnumNullable(it) } catch (e: Exception) {
                        // An unknown mode is dropped and logged rather than failing the whole
                        // place.
                        Timber.w(e)
                        null
                    } }
                )
            }
            // Unlike stop areas, the address branch lets city stay null; only name and coordinates
            // are required.
            addressPlace != null -> {
                SearchPlace(
                    id = id!!,
                    kind = type!!,
                    type = convertAddressType(addressPlace),
                    title = addressPlace.name!!,
                    subTitle = addressPlace.city,
                    postalCode = addressPlace.postCode,
                    position = LatLng(addressPlace.lat!!, addressPlace.lon!!),
                    modes = addressPlace.modes.mapNotNull { try { Modes.fromEnumNullable(it) } catch (e: Exception) {
                        Timber.w(e)
                        null
                    } }
                )
            }
            park != null -> {
                SearchPlace(
                    id = id!!,
                    kind = type!!,
                    type = SearchPlace.PlaceType.PARK,
                    title = park.name!!,
                    subTitle = park.city,
                    position = LatLng(park.lat!!, park.lon!!),
                    modes = emptyList()
                )
            }
            parkAndRide != null -> {
                SearchPlace(
                    id = id!!,
                    kind = type!!,
                    type = SearchPlace.PlaceType.PARKANDRIDE,
                    title = parkAndRide.name!!,
                    subTitle = parkAndRide.city,
                    position = LatLng(parkAndRide.lat!!, parkAndRide.lon!!),
                    modes = emptyList()
                )
            }
            // The subtitle comes from the nested address, so a station without one fails the
            // conversion and returns null.
            rideSharingStation != null -> {
                SearchPlace(
                    id = id!!,
                    kind = type!!,
                    type = SearchPlace.PlaceType.RIDESHARINGPARK,
                    title = rideSharingStation.name!!,
                    subTitle = rideSharingStation.address!!.city,
                    position = LatLng(rideSharingStation.lat!!, rideSharingStation.lon!!),
                    modes = emptyList()
                )
            }
            else -> throw Exception("Could not get the place item")
        }
    } catch (e: Exception) {
        // Swallows every exception, including the NullPointerException from any !! above.
        Timber.w(e, "Response item could not be converted to Place")
        null
    }
}

/**
 * Matching is case-insensitive; a null or unlisted type, such as "street", falls back to ADDRESS.
 */
fun convertAddressType(address: AddressResponse) =
    when (address.type?.lowercase(Locale.getDefault())) {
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
