package com.`is`.android.views.ridesharing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.route.ui.RouteFragment
import com.calberio.route.ui.result.ResultFragment
import com.calberio.search.pick
import com.calberio.search.ui.SearchActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.authentication.clientOf
import com.`is`.android.views.authentication.signInAs
import com.`is`.android.views.authentication.userToken
import com.`is`.android.views.laterStart
import com.`is`.android.views.multimodal.MultimodalJourneyDetailFragment
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import com.`is`.android.views.tapMenuEntry
import com.`is`.android.views.userjourneys.navigation.MapNavigationActivity
import com.`is`.android.views.userjourneys.waitingroom.WaitingRoomActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A later start on the back-end stand-in, [email] signed in (password "lagune") as the login leaves her. */
fun laterStartSignedIn(email: String): Pair<String, MainCalbeRio> {
    val base = BackendServer.start()
    return base to laterStart(base) { signInAs(base, email) }.get()
}

/** The back end's answer to a user's request (straight from the test thread), as [email] signed in (password "lagune"). */
fun askAs(base: String, email: String, path: String, body: String? = null): JsonObject {
    val request = Request.Builder().url(base + path)
    body?.let { request.post(it.toRequestBody("application/json".toMediaType())) }
    return JsonParser().parse(clientOf(userToken(base, email).access_token).newCall(request.build()).execute().body!!.string()).asJsonObject
}

/** Ana asks Léo for a seat on his daily trip (AD1): her trip, whose request names his trip ("touserjourneyid"). */
fun anaAsksForASeat(base: String): JsonObject = askAs(base, "ana@lagune.test", "InstantCore/v1/ads/AD1/requests", "{}")

/** Menu > Ride-sharing: the screen with its two tabs, the trips and the ads. */
fun MainCalbeRio.rideSharing(): RidesharingFragment {
    tapMenuEntry(getString(R.string.nav_carpooling))
    return navController.getCurrentFragment() as RidesharingFragment
}

/** On the ride-sharing screen, taps the trips tab's last trip: the waiting room it starts. */
fun MainCalbeRio.openLastTrip(screen: RidesharingFragment): WaitingRoomActivity {
    val trips = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)
    until("the trips are listed") { trips.laidOut().childCount > 0 && trips.getChildAt(trips.childCount - 1).findViewById<View>(R.id.from_text) != null }
    trips.getChildAt(trips.childCount - 1).performClick()
    val room = Robolectric.buildActivity(WaitingRoomActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
    until("the trip's requests are shown") { room.findViewById<ViewGroup>(R.id.list).childCount > 0 }
    return room
}

/**
 * From the home, the place search between [from] and [to] (typed, then picked) opens the route; its ride-sharing tab
 * lists the ads found, and its first row opens the found ride's detail.
 */
fun MainCalbeRio.foundRide(from: Pair<String, String>, to: Pair<String, String>): MultimodalJourneyDetailFragment {
    findViewById<View>(R.id.goToClickZone).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
    search.pick(to.first, to.second)
    search.pick(from.first, from.second)
    until("the route opens") { navController.getCurrentFragment() is RouteFragment }
    val route = navController.getCurrentFragment() as RouteFragment
    val tab = route.viewModel.tabList().indexOf(AppNetwork.Layouts.Itinerary.RIDESHARING)
    route.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
    var rows: RecyclerView? = null
    until("the ride-sharing tab lists the ads found") {
        route.requireView().let { it.measure(exactly(1080), exactly(1920)); it.layout(0, 0, 1080, 1920) }
        rows = route.childFragmentManager.fragments.filterIsInstance<ResultFragment>()
            .firstOrNull { it.arguments?.getSerializable(ResultFragment.INTENT_ITINERARY_TYPE) == AppNetwork.Layouts.Itinerary.RIDESHARING }
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.laidOut()
        (0 until (rows?.childCount ?: 0)).any { rows!!.getChildAt(it).findViewById<View>(R.id.resultRoot) != null }
    }
    (0 until rows!!.childCount).mapNotNull { rows!!.getChildAt(it).findViewById<View>(R.id.resultRoot) }.first().performClick()
    until("the ride's detail opens (${navController.getCurrentFragment()})") { navController.getCurrentFragment() is MultimodalJourneyDetailFragment }
    return navController.getCurrentFragment() as MultimodalJourneyDetailFragment
}

private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

/** In a reply's stepper, picks each step's point through the place search that its address [field] opens, then goes on. */
fun AppCompatActivity.pickEachPoint(points: List<Pair<String, String>>, field: () -> TextView) {
    for ((typed, name) in points) {
        shadowOf(Looper.getMainLooper()).idle()
        val address = field()
        address.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        Robolectric.buildActivity(SearchActivity::class.java, shadowOf(this).nextStartedActivity).setup().get().pick(typed, name)
        until("$name is the step's point") { address.text.toString() == name }
        findViewById<View>(R.id.next).performClick()
    }
}

/**
 * Léo accepted Ana's request for a seat on his daily trip, and starts the ride from the trip's waiting room (Menu >
 * Ride-sharing, his trip, the ride's button): the back end's address, his trip's id and the ride's screen.
 */
fun leoStartsHisRide(): Triple<String, String, MapNavigationActivity> {
    val base = BackendServer.start()
    val request = anaAsksForASeat(base)["requests"].asJsonArray[0].asJsonObject
    askAs(base, "leo@lagune.test", "InstantCore/v1/ridesharingrequests?action=accept", """{"id":"${request["id"].asString}"}""")
    val (_, main) = laterStartSignedIn("leo@lagune.test")
    val room = main.openLastTrip(main.rideSharing())
    room.findViewById<View>(R.id.fab).performClick()
    val ride = Robolectric.buildActivity(MapNavigationActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
    return Triple(base, request["touserjourneyid"].asString, ride)
}
