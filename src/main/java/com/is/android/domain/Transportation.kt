/*
 * Extension functions on NavigationFragment that start a route between two places. Each function
 * launches a coroutine on a main dispatcher and first checks that the Route feature is available;
 * if it is not, it shows a toast and stops. It then fills in any missing endpoint and passes both
 * endpoints to Feature.Route.startRoute. A missing origin comes from the last known position or
 * from search, and a missing destination comes from search. launchSearch asks search for both ends
 * and forwards them to goTo.
 */
package com.`is`.android.domain

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.`is`.android.R
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.model.core.data.place.Poi
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

fun NavigationFragment.goTo(from: Poi? = null, to: Poi) {
    val mainScope = CoroutineScope(get<CoroutinesDispatcherProvider>().main)
    mainScope.launch {
        val isOk = context?.hasFeature(Feature.Route) ?: false
        if (!isOk) {
            context?.let {
                Toast.makeText(it, "App missing search feature", Toast.LENGTH_SHORT).show()
            }
            return@launch
        }
        // An explicit origin wins. Otherwise getUserLocation supplies one, and if it returns null
        // the coroutine ends without starting a route.
        val poi = from ?: this@goTo.getUserLocation(to) ?: return@launch
        Feature.Route.startRoute(this@goTo, poi, to)
    }
}

fun NavigationFragment.goFrom(from: Poi) {
    val mainScope = CoroutineScope(get<CoroutinesDispatcherProvider>().main)
    mainScope.launch {
        val isOk = context?.hasFeature(Feature.Route) ?: false
        if (!isOk) {
            context?.let {
                Toast.makeText(it, "App missing search feature", Toast.LENGTH_SHORT).show()
            }
            return@launch
        }
        // The destination comes from the search feature, using this fragment's activity as the
        // host.
        val to = Feature.Search.getPoi(activity as FragmentActivity)
        Feature.Route.startRoute(this@goFrom, from, to)
    }
}

// Uses the last known position, otherwise lets the user pick an origin through the search feature.
internal suspend fun NavigationFragment.getUserLocation(to: Poi?): Poi? {
    val latLng = get<FusedLocationClient>().lastPosition
    if (latLng != null) {
        // A known position becomes a Poi labelled with the current-position string and the fixed
        // id MY_POSITION.
        return Poi(
            getString(R.string.user_navigation_current_position),
            latLng = latLng,
            id = "MY_POSITION"
        )
    } else {
        // With no position, search is the only fallback. If search is absent, a generic error is
        // shown and null is returned.
        val isOk = context?.hasFeature(Feature.Search) ?: false
        return if (!isOk) {
            context?.let {
                Toast.makeText(it, R.string.error_generic, Toast.LENGTH_SHORT).show()
            }
            null
        } else {
            // Search runs in ORIGIN mode and also receives the destination.
            Feature.Search.getPoi(
                activity as FragmentActivity,
                Feature.Search.SearchMode.ORIGIN,
                to
            )
        }
    }
}

fun NavigationFragment.launchSearch() =
    CoroutineScope(Dispatchers.Main).launch {
        // A resource flag decides whether the last known position seeds the search.
        val from = if (resources.getBoolean(R.bool.use_current_location_for_search)) {
            get<FusedLocationClient>().lastPosition
        } else null

        val (origin, end) = Feature.Search.getFromToPoi(this@launchSearch.requireActivity(), from)
        // When a position seeded the search, the searched origin is dropped and goTo resolves the
        // origin again from the last position. Otherwise the origin chosen in search is kept.
        goTo(if (from == null) origin else null, end)
    }
