package com.`is`.android.views.ads.request

import android.view.View
import android.widget.TextView
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.views.ridesharing.foundRide
import com.`is`.android.views.ridesharing.laterStartSignedIn
import com.`is`.android.views.ridesharing.pickEachPoint
import com.`is`.android.views.schedules.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * From the start, the ad found on a passenger's route (its ride-sharing tab) is contacted from its card: the
 * stepper (pick-up, drop-off, confirmation) sends her request to the driver, with the points she chose.
 */
@RunWith(RobolectricTestRunner::class)
class ReplyToAdStepperTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun theFoundAdsContactSendsHerRequestWithThePointsSheChose() {
        val (_, main) = laterStartSignedIn("ana@lagune.test")
        val detail = main.foundRide("Aéro" to "Aéroport", "Dunes" to "40 boulevard des Dunes")
        detail.requireView().findViewById<View>(R.id.contactButton).performClick()
        val stepper = Robolectric.buildActivity(ReplyToAdStepperActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // Each point comes from the place search, as the step's address field opens it.
        stepper.pickEachPoint(listOf("Aéro" to "Aéroport", "Dunes" to "40 boulevard des Dunes")) {
            (stepper.supportFragmentManager.findFragmentById(R.id.fragment) as ReplyToAdChooseLocation).adresseText
        }

        // The confirmation names her meeting point; confirming sends her request.
        until("the confirmation is shown") { stepper.findViewById<TextView>(R.id.meetingPointText)?.text?.toString() == "Aéroport" }
        stepper.findViewById<View>(R.id.next).performClick()
        until("the request is sent (${ShadowToast.getTextOfLatestToast()})") { shadowOf(stepper).nextStartedActivity != null }
        val request = Contents.get().instantService.getUserJourneys(0L, null).execute().body()!!.userjourneys.flatMap { it.requests.orEmpty() }.single()
        assertEquals("Léo S.", request.otherUser.alias)
        assertEquals(listOf(0.142, 0.06), listOf(request.from.lat, request.from.lon))
    }
}
