package com.`is`.android.views.multimodal

import android.view.View
import android.widget.TextView
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.views.authentication.clientOf
import com.`is`.android.views.authentication.userToken
import com.`is`.android.views.ridesharing.foundRide
import com.`is`.android.views.ridesharing.laterStartSignedIn
import com.`is`.android.views.ridesharing.pickEachPoint
import com.`is`.android.views.schedules.until
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * From the start, a passenger's route from the airport to the dunes lists Léo's Saturday ad on its ride-sharing
 * tab; its detail's "Book a seat" opens the stepper (pick-up, drop-off, confirmation with the price), whose request
 * reaches the driver. A regular ad's dates step whose calendar fails stops its spinner.
 */
@RunWith(RobolectricTestRunner::class)
class ReplyToJourneyStepperTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun theFoundJourneyIsBookedWithThePointsSheChose() {
        val (_, main) = laterStartSignedIn("ana@lagune.test")
        val detail = main.foundRide("Aéro" to "Aéroport", "Dunes" to "40 boulevard des Dunes")
        detail.requireView().findViewById<View>(R.id.reply_button).performClick()
        val stepper = Robolectric.buildActivity(MultimodalReplyToJourneyStepperActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // Each point comes from the place search, as the step's address field opens it.
        stepper.pickEachPoint(listOf("Aéro" to "Aéroport", "Dunes" to "40 boulevard des Dunes")) {
            (stepper.supportFragmentManager.findFragmentById(R.id.fragment) as ReplyToJourneyChooseLocationFragment).adresseText
        }

        // The confirmation shows the price for her stretch; confirming sends her reply.
        until("the price is shown") { !stepper.findViewById<TextView>(R.id.priceText)?.text.isNullOrEmpty() }
        stepper.findViewById<View>(R.id.next).performClick()
        until("the request is sent (${ShadowToast.getTextOfLatestToast()})") { shadowOf(stepper).nextStartedActivity != null }
        val mine = Contents.get().instantService.getUserJourneys(0L, null).execute().body()!!.userjourneys
        val request = mine.flatMap { it.requests.orEmpty() }.single()
        assertEquals("Léo S.", request.otherUser.alias)
        assertEquals(listOf(0.142, 0.06), listOf(request.from.lat, request.from.lon))
    }

    @Test
    fun theDatesStepOfAWithdrawnAdStopsItsSpinnerAndTellsTheError() {
        val (base, main) = laterStartSignedIn("ana@lagune.test")
        val detail = main.foundRide("Orme" to "8 chemin de l'Orme", "Marché" to "Marché Central")
        detail.requireView().findViewById<View>(R.id.reply_button).performClick()
        val stepper = Robolectric.buildActivity(MultimodalReplyToJourneyStepperActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Léo withdraws his daily trip to the market while she picks her points.
        clientOf(userToken(base, "leo@lagune.test").access_token).newCall(Request.Builder().url(base + "InstantCore/v1/ads/AD1").delete().build()).execute().close()
        stepper.pickEachPoint(listOf("Orme" to "8 chemin de l'Orme", "Marché" to "Marché Central")) {
            (stepper.supportFragmentManager.findFragmentById(R.id.fragment) as ReplyToJourneyChooseLocationFragment).adresseText
        }

        // The dates step can't have the trip's calendar: its spinner stops and the error is told.
        val error = stepper.getString(R.string.error_retrieve_calendar)
        until("the calendar's error is told") { ShadowToast.getTextOfLatestToast() == error }
        val dates = stepper.supportFragmentManager.findFragmentById(R.id.fragment) as ReplyToJourneyChooseDatesFragment
        assertEquals(View.GONE, dates.requireView().findViewById<View>(R.id.progressBar).visibility)
    }
}
