/*
 * Turns wire action records into domain Action objects. The list mapper picks an Action.Type from
 * each record's elementType and hands the record, together with the caller's shared context, to
 * toAction. toAction first resolves a string resource from labelKey, then builds the Action
 * subtype named by actionType, filling it from that context. Any record with an unmapped key or
 * type becomes null and is dropped. A record that lacks context its branch requires throws a
 * NullPointerException, which the list mapper catches per item, so one bad record never empties
 * the rest of the list.
 */
package com.calberio.webservice.core.data

import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.core.R

/**
 * Each branch reads only the context parameters it needs. Branches using !! throw when those are
 * null: for example, "CancelBookingAction" with a null brandId or id throws instead of returning
 * null. A null result means an unmapped labelKey or actionType.
 */
fun ActionResponse.toAction(
    type: Action.Type,
    parentId: String? = null,
    id: String? = null,
    brandId: String? = null,
    poi: Poi? = null,
    date: String? = null,
    stopArea: Place.StopArea.StopAreaAction? = null,
): Action? {
    // Matching is exact and case-sensitive, so "go_there" does not match "GO_THERE". A null
    // labelKey also reaches else, and `?: return null` leaves before actionType is looked at, so a
    // record with a known actionType but an unknown label still yields null.
    val label = when (labelKey) {
        "show_ridesharing_trip" -> R.string.action_show_ridesharing_trip
        "search_ridesharing_trip_to" -> R.string.action_search_ridesharing_trip_to
        "create_ridesharing_trip_to" -> R.string.action_create_ridesharing_trip_to
        "book_ridesharing_trip" -> R.string.action_book_ridesharing_trip
        "BUY_TICKET" -> R.string.action_buy_ticket
        "GO_THERE" -> R.string.action_go_there
        "OPEN_WEBSITE" -> R.string.action_open_website
        "OPEN_EXTERNAL" -> R.string.action_open_external
        "SEE_CAR_STATION_DETAIL" -> R.string.action_see_car_station_detail
        "SEE_BIKE_STATION_DETAIL" -> R.string.action_see_bike_station_detail
        "OPEN_CARSHARING_FORM" -> R.string.action_open_carsharing_form
        "ABOUT_MSP" -> R.string.action_about_msp
        "CALL" -> R.string.action_call
        "REGISTER_WEBSITE" -> R.string.action_register_website
        "CONTACT_MSP" -> R.string.action_contact_msp
        "GO_FROM_LOCATION" -> R.string.action_go_from
        "BOOK_THIS_CAR" -> R.string.action_book_this_car
        "OPEN_TIME_SHEETS" -> R.string.action_open_time_sheets
        "SHOW_CHARGING_STATION_DETAILS" -> R.string.action_show_charging_station_details
        "BOOK_EXTERNAL" -> R.string.action_book_external
        "MODIFY_FORM" -> R.string.action_modify_form
        "CANCEL_BOOKING" -> R.string.action_cancel_booking
        "RAISE_AN_ISSUE" -> R.string.action_raise_an_issue
        "UNLOCK_BIKE" -> R.string.action_unlock_bike
        "UNLOCK_CAR" -> R.string.action_unlock_car
        "LOCK_CAR" -> R.string.action_lock_car
        "RETURN_CAR" -> R.string.action_return_car
        else -> {
            // Goes to standard output through println, not through Timber as the list mapper's
            // failures do.
            println("Unknown labelKey : $labelKey")
            null
        }
    } ?: return null
    // An absent enabled flag is treated as disabled.
    val enabled = enabled ?: false
    // Web actions prefer mobileLink.android over uri, and uri!! is evaluated only when the android
    // link is null, so a record missing both throws. Not every branch enforces its fields: "Call"
    // keeps phoneNumber even when it is null, and the car-sharing form, car station and charging
    // station branches accept a null poi.
    return when (actionType) {
        "Call" -> Action.ContactMsp(
            type = type,
            enabled = enabled,
            labelRes = label,
            phone = phoneNumber
        )
        "GoToLocationAction" -> Action.GoToLocation(
            type = type,
            enabled = enabled,
            labelRes = label,
            poi = poi!!
        )
        "GoFromLocationAction" -> Action.GoFromLocation(
            type = type,
            enabled = enabled,
            labelRes = label,
            poi = poi!!
        )
        "WebExternalDisplayAction" -> Action.WebExternalDisplay(
            type = type,
            enabled = enabled,
            labelRes = label,
            uri = mobileLink?.android ?: uri!!
        )
        "WebViewDisplayAction" -> Action.WebViewDisplay(
            type = type,
            enabled = enabled,
            labelRes = label,
            uri = mobileLink?.android ?: uri!!
        )
        "ShowRideSharingTripAction" -> Action.RideSharingDetails(
            type = type,
            enabled = enabled,
            labelRes = label,
            placeId = poi?.id!!,
            ridesharingAdId = id!!
        )
        "BookRideSharingTripAction" -> Action.BookRideSharing(
            type = type,
            enabled = enabled,
            labelRes = label,
            placeId = poi?.id!!,
            ridesharingAdId = id!!,
            brandId = brandId
        )
        "CancelBookingAction" -> Action.CancelBooking(
            type = type,
            enabled = enabled,
            labelRes = label,
            brandId = brandId!!,
            bookingId = id!!
        )
        "BikeStationDetailedViewAction" -> Action.BikeStationDetailedView(
            type = type,
            enabled = enabled,
            labelRes = label,
            placeId = parentId!!,
            brandId = brandId!!
        )
        "CarSharingFormAction" -> Action.CarSharingForm(
            type = type,
            enabled = enabled,
            labelRes = label,
            poi = poi
        )
        "MaasUsageWebserviceAction" -> Action.MaasUsageWebservice(
            type = type,
            enabled = enabled,
            labelRes = label,
            brandId = brandId!!,
            vehicleId = id!!
        )
        "MaasUsageWithCodeWebserviceAction" -> Action.MaasUsageWithCodeWebservice(
            type = type,
            enabled = enabled,
            labelRes = label,
            brandId = brandId!!
        )
        "MaasLockWithCodeWebserviceAction" -> Action.MaasLockWithCodeWebservice(
            type = type,
            enabled = enabled,
            labelRes = label,
            brandId = brandId!!
        )
        "MaasReturnWithCodeWebserviceAction" -> Action.MaasReturnWithCodeWebservice(
            type = type,
            enabled = enabled,
            labelRes = label,
            brandId = brandId!!
        )
        "CarStationDetailedViewAction" -> Action.CarStationDetailedView(
            type = type,
            enabled = enabled,
            labelRes = label,
            placeId = parentId!!,
            poi = poi,
            brandId = brandId!!,
            date = date
        )
        "ChargingStationDetailedViewAction" -> Action.ChargingStationDetailedView(
            type = type,
            enabled = enabled,
            labelRes = label,
            placeId = parentId!!,
            poi = poi,
            date = date
        )
        "OpenTimeTablesAction" -> Action.OpenTimeSheets(
            type = type,
            enabled = enabled,
            labelRes = label,
            stopArea = stopArea!!
        )
        "BookThisCarAction" -> Action.BookThisCar(
            type = type,
            enabled = enabled,
            labelRes = label,
            brandId = brandId!!,
            vehicleId = id!!,
            stationId = parentId,
        )
        "CreateRideSharingTripAction" -> Action.CreateRideSharingTripAction(
            type = type,
            enabled = enabled,
            labelRes = label,
            placeId = parentId!!,
            poi = poi!!,
        )
        else -> {
            // Reached only after the label resolved, so a known labelKey paired with an unknown
            // actionType is logged here.
            println("Unknown actionType : $actionType")
            null
        }
    }
}

/**
 * Every record gets the same parentId, id, brandId, poi, date and stopArea, so one call should
 * cover actions that share one context. Output keeps input order, minus dropped records.
 */
fun List<ActionResponse>.toPlaceTypeAction(
    parentId: String? = null,
    id: String? = null,
    brandId: String? = null,
    poi: Poi? = null,
    date: String? = null,
    stopArea: Place.StopArea.StopAreaAction? = null,
): List<Action> =
    mapNotNull {
        // The try wraps each record on its own, so a failure drops only that record.
        try {
            // A null elementType makes let return null, and an unknown one exits through
            // return@let null; both drop the record. "INFO_ACTION" maps to TERTIARY.
            it.elementType?.let { elementType ->
                val type = when (elementType) {
                    "PRIMARY_ACTION" -> Action.Type.PRIMARY
                    "SECONDARY_ACTION" -> Action.Type.SECONDARY
                    "INFO_ACTION" -> Action.Type.TERTIARY
                    else -> null
                } ?: return@let null
                // May still return null, or throw from a !! inside toAction.
                it.toAction(type, parentId, id, brandId, poi, date, stopArea)
            }
        } catch (e: java.lang.Exception) {
            // Catching java.lang.Exception covers the NullPointerException thrown by toAction's !!
            // checks, and Timber.w logs it as a warning.
            Timber.w(e)
            // Null here makes mapNotNull skip the failed record.
            null
        }
    }
