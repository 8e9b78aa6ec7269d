package com.`is`.android.views.userjourneys.waitingroom

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.views.ridesharing.anaAsksForASeat
import com.`is`.android.views.ridesharing.askAs
import com.`is`.android.views.ridesharing.laterStartSignedIn
import com.`is`.android.views.ridesharing.openLastTrip
import com.`is`.android.views.ridesharing.rideSharing
import com.`is`.android.views.schedules.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The passenger's side: from the start (Menu > Ride-sharing, her trips), Ana's trip opens its waiting room, whose
 * card shows her request that Léo accepted; its Cancel button cancels it, which the back end keeps. (A class of its own,
 * next to WaitingRoomTest: the app's services, made once, keep the signed-in user of the first test's app, Léo there.)
 */
@RunWith(RobolectricTestRunner::class)
class WaitingRoomPassengerTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun aPassengerCancelsHerAcceptedRide() {
        val base = BackendServer.start()
        val hers = anaAsksForASeat(base)
        askAs(base, "leo@lagune.test", "InstantCore/v1/ridesharingrequests?action=accept", """{"id":"${hers["requests"].asJsonArray[0].asJsonObject["id"].asString}"}""")
        val (_, activity) = laterStartSignedIn("ana@lagune.test")
        val room = activity.openLastTrip(activity.rideSharing())

        val card = room.findViewById<LinearLayout>(R.id.list).getChildAt(0)
        assertEquals("Léo S.", card.findViewById<TextView>(R.id.user_nom).text.toString())
        assertEquals(activity.getString(R.string.accepted_request), card.findViewById<TextView>(R.id.status).text.toString())
        val cancel = card.findViewById<Button>(R.id.button1)
        assertEquals(View.VISIBLE to activity.getString(R.string.KEY_CANCEL), cancel.visibility to cancel.text.toString())
        cancel.performClick()
        fun status() = askAs(base, "ana@lagune.test", "InstantCore/v1/userjourneys?userjourneyid=${hers["id"].asString}")["userjourneys"].asJsonArray[0]
            .asJsonObject["requests"].asJsonArray[0].asJsonObject["status"].asString
        until("the cancel reaches the back end") { status() == "CANCELED" }
        until("her card shows it") { room.findViewById<LinearLayout>(R.id.list).getChildAt(0).findViewById<TextView>(R.id.status).text.toString() == activity.getString(R.string.cancelled) }
    }
}
