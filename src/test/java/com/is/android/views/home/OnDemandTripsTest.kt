package com.`is`.android.views.home

import android.widget.TextView
import backend.BackendServer
import backend.Data
import com.calberio.core.data.type.StringResource
import com.calberio.core.util.createJsonConverterFactory
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.data.userjourney.model.UserJourneyLiveResponse
import com.`is`.android.data.userjourney.model.toLiveService
import com.`is`.android.views.authentication.signInAs
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On a network whose home shows the on-demand trips, a signed-in user's trip booked with the back
 * end (Ana's, tomorrow at 10:00 from Village Ouest to Aéroport) shows as a card with its times, places
 * and status; its vehicle coming (the back end's clock ten minutes before the trip), the card says when her driver
 * arrives. Its tap opens the live-trip screens of the com.calberio.tod module, which the tree doesn't hold.
 */
@RunWith(RobolectricTestRunner::class)
class OnDemandTripsTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
        Data.clock = Clock.systemUTC()
    }

    @Test
    fun herOnDemandTripShowsOnTheHomeWithItsTimesPlacesAndHerDriversArrival() {
        val base = BackendServer.start()
        Data.clock = Clock.fixed(LocalDate.now(ZoneOffset.UTC).plusDays(1).atTime(9, 50).toInstant(ZoneOffset.UTC), ZoneOffset.UTC)
        val main = laterStart(between = { signInAs(base, "ana@lagune.test") }).get()
        val list = main.sheet().binding.bottomSheetRecyclerView
        val card = { (0 until list.laidOut().childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.requestedTime) != null } }
        until("her on-demand trip shows on the home") { card() != null }
        val trip = card()!!
        fun text(id: Int) = trip.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("10:00 AM", "10:00 AM - 10:15 AM", "Village Ouest", "Aéroport", main.getString(R.string.tod_trip_status_planned)),
            listOf(R.id.requestedTime, R.id.departureTimeValue, R.id.departure, R.id.arrival, R.id.tripStatusLabel).map { text(it) })
        until("its live part shows") { card()!!.findViewById<TextView>(R.id.liveInformation).text.isNotEmpty() }
        assertEquals("Your driver arrives in", card()!!.findViewById<TextView>(R.id.liveInformation).text.toString())
        assertNotEquals("--", card()!!.findViewById<TextView>(R.id.timeInformation).text.toString().ifBlank { "--" })
    }

    @Test
    fun aLiveAnswerWithAVehicleStatusTheAppDoesNotListOrNoneReadsUnknown() {
        // read as the app reads the back end's answers
        val json = createJsonConverterFactory()
        val unknown = StringResource(R.string.tod_journey_live_vehicle_status_unknown)
        for (vehicleStatus in listOf("\"vehicleStatus\": \"DELAYED\", ", "")) {
            val answer = json.fromJson("{\"vehicleType\": \"MINIBUS\", $vehicleStatus\"status\": \"WAITING\"}", UserJourneyLiveResponse::class.java)
            assertEquals(unknown, answer.toLiveService().vehicleStatus)
        }
    }
}
