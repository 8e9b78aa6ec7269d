/*
 * Turns a clicked server action into what the app does for it, working from the fragment the click
 * happened in. onClickEventFromType switches on the action's subtype. Links go through openUri,
 * and routes take a point built by userPosition. Detail pages are pushed on the fragment's
 * navigation controller, and server calls run as tasks whose wait shows in the optional loader.
 * MixPanelViewContext supplies the label that is logged and handed to the car booking and car list
 * screens as the call context.
 */
package com.`is`.android.domain

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.calberio.core.util.Feature
import com.calberio.core.util.coroutines.task
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.place.Poi
import com.google.android.gms.maps.model.LatLng
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.sharedextensions.alert
import com.`is`.android.views.serveractionviews.bikestationdetail.BikeStationDetailFragment
import com.`is`.android.views.serveractionviews.carvehicledetail.list.CarVehicleListFragment
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Where an action was clicked, for the analytics of the click.
 */
enum class MixPanelViewContext(val label: String) {
    /**
     * label is the text that is logged and passed on as the call context; for example, AROUND
     * gives "around".
     */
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
    // The action's class name and the label are logged for each click; a missing context logs as
    // null.
    Timber.d("Action %s clicked in %s", this::class.java.simpleName, mixPanelContext?.label)
    // A fresh main-thread scope is made on every click, and each task launched below runs in it.
    // Each task reports its wait through loader, which may be null.
    val scope = CoroutineScope(Dispatchers.Main)
    // Without a context the call context is the empty string, and CarVehicleListFragment and
    // BookThisCarActionBlock receive it as is.
    val callContext = mixPanelContext?.label ?: ""
    // Both web actions go through openUri. ContactMsp does nothing when phone is null.
    // GoToLocation uses the user position as the start of the route, and GoFromLocation uses it as
    // the end. CarStationDetailedView opens the full list only when poi is set, with an empty date
    // as fallback. CancelBooking first shows a confirmation alert, with a throwaway loader if none
    // was given. The with-code actions and the car-sharing form open the services feature. Time
    // sheets and charging stations are only logged.
    when (this) {
        is Action.WebViewDisplay -> openUri(fragment, uri)
        is Action.WebExternalDisplay -> openUri(fragment, uri)
        is Action.ContactMsp -> phone?.let { fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) }
        is Action.GoToLocation -> Feature.Route.startRoute(fragment, userPosition(fragment), poi)
        is Action.GoFromLocation -> Feature.Route.startRoute(fragment, poi, userPosition(fragment))
        is Action.BikeStationDetailedView -> fragment.findNavController().pushFragment(BikeStationDetailFragment().apply {
            // placeId travels to the detail fragment in its arguments, under the key the fragment
            // defines.
            arguments = android.os.Bundle().apply { putString(BikeStationDetailFragment.INTENT_PROXIMITY_ITEM_ID, placeId) }
        })
        is Action.CarStationDetailedView -> fragment.findNavController().pushFragment(
            if (poi != null) CarVehicleListFragment.newInstance(poi!!, placeId, callContext, date ?: "")
            else CarVehicleListFragment.newInstance(placeId)
        )
        is Action.BookThisCar -> scope.task(loading = loader, builder = BookThisCarActionBlock(this, fragment, callContext))
        is Action.CancelBooking -> fragment.context?.alert(CancelBookingAlert(this, fragment, loader ?: MutableLiveData<Boolean>()))?.show()
        is Action.MaasUsageWebservice -> scope.task(loading = loader, builder = UnlockVehicleBlock(this, fragment))
        is Action.MaasLockWebservice -> scope.task(loading = loader, builder = LockWithCodeVehicleTask(this, fragment, code ?: ""))
        is Action.MaasReturnWebservice -> scope.task(loading = loader, builder = ReturnWithCodeVehicleBlock(this, fragment, code ?: ""))
        is Action.RideSharingDetails -> RideSharingDetailTask(this, fragment).invoke()
        is Action.BookRideSharing -> scope.task(loading = loader, builder = GoBookingResultHandler(GoBookingRequest(this, fragment)))
        is Action.CreateRideSharingTripAction -> Feature.Ridesharing.startCreateAd(fragment.findNavController())
        is Action.CarSharingForm, is Action.MaasUsageWithCodeWebservice, is Action.MaasReturnWithCodeWebservice,
        is Action.MaasLockWithCodeWebservice -> OpenServicesFeature(fragment).invoke()
        is Action.OpenTimeSheets, is Action.ChargingStationDetailedView ->
            Timber.w("No screen for action %s", this::class.java.simpleName)
    }
}

/**
 * The user's position as the start or end of a route; (0, 0) while it is unknown.
 */
private fun userPosition(fragment: NavigationFragment): Poi {
    // The shared location is read on each call. Latitude and longitude each fall back to 0.0 on
    // their own.
    val location = Contents.get().location
    return Poi(
        name = fragment.getString(R.string.my_position),
        type = Poi.TYPE_USER_POSITION,
        latLng = LatLng(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
    )
}

/**
 * ACTION_VIEW lets the system choose the app for the uri. When no app handles it, startActivity
 * throws ActivityNotFoundException, which is caught and logged, so the click does nothing instead
 * of crashing.
 */
private fun openUri(fragment: NavigationFragment, uri: String) {
    try {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    } catch (e: android.content.ActivityNotFoundException) {
        Timber.w(e, "Cannot open %s", uri)
    }
}
