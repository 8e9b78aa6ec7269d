/*
 * Creates a regular ad through the whole UI chain under Robolectric: the ride-sharing ads tab, the
 * creation screen, the map screen and the place search. Robolectric records started activities
 * without running them. The test therefore builds each next screen from the intent the previous
 * one started and drives it by hand. The result is checked on the back end and by the creation
 * screen finishing.
 */
package com.`is`.android.views.ads.create

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import backend.BackendServer
import com.calberio.search.pick
import com.calberio.search.ui.SearchActivity
import com.google.android.material.tabs.TabLayout
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.views.mapselectpoints.MapSelectPOIActivity
import com.`is`.android.views.ridesharing.askAs
import com.`is`.android.views.ridesharing.laterStartSignedIn
import com.`is`.android.views.ridesharing.rideSharing
import com.`is`.android.views.schedules.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * From the start (Menu > Ride-sharing, his ads), a driver's "+" opens the ad creation; he picks his trip's ends on
 * the map screen through the place search, and creates a regular ad, which the back end then lists among his ads.
 */
@RunWith(RobolectricTestRunner::class)
class CreateAdTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun theAdsPlusCreatesARegularAdFromThePickedEnds() {
        val base = BackendServer.start()
        val (_, activity) = laterStartSignedIn("leo@lagune.test")
        val screen = activity.rideSharing()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // Idling the main looper lets the ads tab's fragment settle before its add button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()
        screen.requireView().findViewById<View>(R.id.fab_add_ridesharing).performClick()
        // nextStartedActivity is the intent the add button started; building from it gives the
        // creation screen the same extras.
        val create = Robolectric.buildActivity(CreateAdActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Each end is picked on the map screen, whose address field opens the place search.
        for ((field, typed, title) in listOf(Triple(R.id.origin, "Gare", "Gare Maritime"), Triple(R.id.destination, "Univ", "Université"))) {
            create.findViewById<View>(field).performClick()
            val map = Robolectric.buildActivity(MapSelectPOIActivity::class.java, shadowOf(create).nextStartedActivity).setup().get()
            map.findViewById<View>(R.id.addressText).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(map).nextStartedActivity).setup().get()
            search.pick(typed, title)
            // A non-empty address field shows the picked place reached the map screen before it is
            // confirmed.
            until("the place is shown on the map screen") { map.findViewById<TextView>(R.id.addressText).text.isNotEmpty() }
            map.findViewById<View>(R.id.buttonValid).performClick()
            until("$title is the ad's end") { create.findViewById<TextView>(field).text.toString() == title }
        }

        // A regular ad (the tab shown first), Monday to Friday, 08:00 out and 17:00 back, paid in cash.
        create.findViewById<CheckBox>(R.id.cashPayment).isChecked = true
        create.findViewById<View>(R.id.createAdButton).performClick()
        // The label is built once, when until is called, so it holds the toast shown at that
        // moment, not the one shown at a timeout.
        until("the ad is created in time (${ShadowToast.getTextOfLatestToast()})") { ShadowToast.getTextOfLatestToast() == create.getString(R.string.ad_created) }

        val ads = askAs(base, "leo@lagune.test", "InstantCore/v1/ads?userid=1002")["ridesharingads"].asJsonArray.map { it.asJsonObject }
        // The last entry is taken as the new ad, which relies on the back end listing ads in
        // creation order. The size check expects the driver's two earlier ads plus this one.
        val created = ads.last()
        assertEquals(3, ads.size)
        assertEquals(listOf("Gare Maritime", "Université"), listOf("from", "to").map { created[it].asJsonObject["name"].asString })
        assertEquals(listOf(1, 2, 3, 4, 5), created["calendars"].asJsonArray.map { it.asJsonObject["day"].asInt })
        // The test sets no hour, so 08:00 comes from the form's starting values.
        assertEquals("08:00", created["calendars"].asJsonArray[0].asJsonObject["outwardminhour"].asString)
        // Advances the main looper's clock by two seconds, so work the screen posted with a delay
        // runs before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(create.isFinishing)
    }
}
