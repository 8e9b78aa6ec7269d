package com.`is`.android.views.userjourneys.waitingroom

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import com.google.android.gms.maps.model.MarkerOptions
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.tools.mapWithoutPlayServices
import com.`is`.android.tools.markersWithoutPlayServices
import com.`is`.android.views.base.fragments.GenericMapFragment
import com.`is`.android.views.ridesharing.anaAsksForASeat
import com.`is`.android.views.ridesharing.askAs
import com.`is`.android.views.ridesharing.laterStartSignedIn
import com.`is`.android.views.ridesharing.openLastTrip
import com.`is`.android.views.ridesharing.rideSharing
import com.`is`.android.views.schedules.until
import com.`is`.android.views.user.profile.UserPublicProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the start, a driver's trip (Menu > Ride-sharing, his trips) opens its waiting room, which lists the
 * requests of his passengers, each opening his trip's map with their pick-up and drop-off; he accepts Ana's, which the
 * back end keeps, and the ride can then start.
 */
@RunWith(RobolectricTestRunner::class)
class WaitingRoomTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun aDriverAcceptsAPassengersRequest() {
        val base = BackendServer.start()
        // Only the id of the passenger's trip is kept; status below queries the back end for that
        // trip.
        val hers = anaAsksForASeat(base)["id"].asString
        val (_, activity) = laterStartSignedIn("leo@lagune.test")
        // room is the waiting room's activity: its views, fragment manager and started activities
        // are all read from it below.
        val room = activity.openLastTrip(activity.rideSharing())

        assertEquals(activity.getString(R.string.your_passengers), room.findViewById<TextView>(R.id.requests_title).text.toString())
        val card = room.findViewById<LinearLayout>(R.id.list).getChildAt(0)
        assertEquals("Ana M.", card.findViewById<TextView>(R.id.user_nom).text.toString())
        assertEquals(activity.getString(R.string.new_request), card.findViewById<TextView>(R.id.status).text.toString())
        // Before the acceptance, the start button is hidden; the last wait checks that it shows
        // afterwards.
        assertEquals(View.GONE, room.findViewById<View>(R.id.fab).visibility)
        // He may decline it as well.
        assertEquals(View.VISIBLE to activity.getString(R.string.decline), card.findViewById<Button>(R.id.button1).let { it.visibility to it.text.toString() })

        // Her photo opens her public profile, whose head has not his loyalty points.
        card.findViewById<View>(R.id.user_photo).performClick()
        // The click only records the intent; the profile activity is built from that intent here
        // so that its screen can be checked.
        val profile = Robolectric.buildActivity(UserPublicProfileActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        assertEquals("Ana M.", profile.title.toString())
        assertEquals(View.GONE, profile.findViewById<View>(R.id.pointsContainer).visibility)

        markersWithoutPlayServices()
        card.findViewById<View>(R.id.user_itinerary).performClick()
        // The lookup is repeated on each call because the dialog and its child map fragment are
        // added asynchronously; it yields null until a RequestMapDialog holds a
        // GenericMapFragment.
        fun map() = room.supportFragmentManager.fragments.filterIsInstance<RequestMapDialog>().firstOrNull()?.childFragmentManager?.fragments?.filterIsInstance<GenericMapFragment<*>>()?.firstOrNull()
        until("the request's map opens") { map()?.view != null }
        val markers = mutableListOf<MarkerOptions>()
        // onMapReady is called by hand with the recording map, so the markers the fragment adds
        // end up in markers.
        map()!!.onMapReady(mapWithoutPlayServices(markers))
        // The passenger's two markers carry the pick-up time and then the drop-off text, in that
        // order.
        assertEquals(listOf("To 07:30", activity.getString(R.string.map_leave)), markers.filter { it.title == "Ana M." }.map { it.snippet })

        card.findViewById<Button>(R.id.acceptButton).performClick()
        // The status is read as the passenger from the back end, so this check does not depend on
        // what the driver's screen shows.
        fun status() = askAs(base, "ana@lagune.test", "InstantCore/v1/userjourneys?userjourneyid=$hers")["userjourneys"].asJsonArray[0]
            .asJsonObject["requests"].asJsonArray[0].asJsonObject["status"].asString
        until("the answer reaches the back end") { status() == "ACCEPTED" }
        until("the ride can start") { room.findViewById<View>(R.id.fab).visibility == View.VISIBLE }
    }
}
