package com.`is`.android.views.ads.request

import android.view.View
import android.widget.TextView
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.views.ridesharing.foundRide
import com.`is`.android.views.ridesharing.laterStartSignedIn
import com.`is`.android.views.schedules.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The manual request: from the start, a passenger's ad found on a driver's route (its ride-sharing tab) is contacted
 * from its card with a message prefilled with the trip and his details; sending it files his request to her.
 */
@RunWith(RobolectricTestRunner::class)
class AdManualRequestTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun aPassengersAdIsContactedWithThePrefilledMessage() {
        val (_, main) = laterStartSignedIn("leo@lagune.test")
        val detail = main.foundRide("Gare" to "Gare Maritime", "Univ" to "Université")
        detail.requireView().findViewById<View>(R.id.contactButton).performClick()
        val activity = Robolectric.buildActivity(AdManualRequestActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val message = activity.findViewById<TextView>(R.id.messageText).text.toString()
        assertTrue(message, message.contains("Gare Maritime") && message.contains("leo@lagune.test"))

        activity.findViewById<TextView>(R.id.sendButton).performClick()
        until("the request is sent") { activity.isFinishing }
        val mine = Contents.get().instantService.getUserJourneys(0L, null).execute().body()!!.userjourneys
        assertEquals(listOf("Ana M."), mine.flatMap { it.requests.orEmpty() }.map { it.otherUser.alias })
    }
}
