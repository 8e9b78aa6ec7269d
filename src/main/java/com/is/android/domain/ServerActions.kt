package com.`is`.android.domain

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.calberio.core.util.Feature
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.place.Poi
import com.google.android.gms.maps.model.LatLng
import com.`is`.android.Contents
import com.`is`.android.R
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Where an action was clicked, for the analytics of the click.
 */
enum class MixPanelViewContext(val label: String) {
    AROUND("around"),
    AROUND_DETAIL("around_detail"),
    BOOK_DETAIL("book_detail"),
    FORM_DETAIL("form_detail"),
    ROADMAP("roadmap")
}

/**
 * Runs what a server action asks (open a page, show a station, book a car, unlock a vehicle ...) from
 * the fragment it was clicked in. loader shows the wait of the actions that call the server.
 */
fun Action.onClickEventFromType(
    fragment: NavigationFragment,
    mixPanelContext: MixPanelViewContext? = null,
    loader: MutableLiveData<Boolean>? = null
) {
    Timber.d("Action %s clicked in %s", this::class.java.simpleName, mixPanelContext?.label)
    when (this) {
        is Action.WebViewDisplay -> openUri(fragment, uri)
        is Action.WebExternalDisplay -> openUri(fragment, uri)
        is Action.ContactMsp -> phone?.let { fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) }
        is Action.GoToLocation -> Feature.Route.startRoute(fragment, userPosition(fragment), poi)
        is Action.GoFromLocation -> Feature.Route.startRoute(fragment, poi, userPosition(fragment))
        is Action.CreateRideSharingTripAction -> Feature.Ridesharing.startCreateAd(fragment.findNavController())
        is Action.CarSharingForm, is Action.MaasUsageWithCodeWebservice, is Action.MaasReturnWithCodeWebservice,
        is Action.MaasLockWithCodeWebservice -> OpenServicesFeature(fragment).invoke()
        // The station, car, booking, unlocking and ride-sharing screens wait on their fragments and
        // blocks (BikeStationDetailFragment, CarVehicleListFragment, BookThisCarActionBlock,
        // CancelBookingAlert, UnlockVehicleBlock, LockWithCodeVehicleTask, ReturnWithCodeVehicleBlock,
        // RideSharingDetailTask, GoBookingTask), which are not in the build yet.
        is Action.BikeStationDetailedView, is Action.CarStationDetailedView, is Action.BookThisCar,
        is Action.CancelBooking, is Action.MaasUsageWebservice, is Action.MaasLockWebservice,
        is Action.MaasReturnWebservice, is Action.RideSharingDetails, is Action.BookRideSharing,
        is Action.OpenTimeSheets, is Action.ChargingStationDetailedView ->
            Timber.w("No screen for action %s", this::class.java.simpleName)
    }
}

/**
 * The user's position as the start or end of a route; (0, 0) while it is unknown.
 */
private fun userPosition(fragment: NavigationFragment): Poi {
    val location = Contents.get().location
    return Poi(
        name = fragment.getString(R.string.my_position),
        type = Poi.TYPE_USER_POSITION,
        latLng = LatLng(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
    )
}

private fun openUri(fragment: NavigationFragment, uri: String) {
    try {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    } catch (e: android.content.ActivityNotFoundException) {
        Timber.w(e, "Cannot open %s", uri)
    }
}
