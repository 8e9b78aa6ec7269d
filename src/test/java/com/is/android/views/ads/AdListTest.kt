/*
 * Drives the ride-sharing screen under Robolectric against a back end started in the test: the
 * trips list, the ads tab, one ad's detail and its toolbar menu. Loading and back-end calls finish
 * asynchronously, so each step waits on a condition before it checks anything. The menu actions
 * are checked twice, on screen and by asking the back end directly through askAs.
 */
package com.`is`.android.views.ads

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.views.ridesharing.anaAsksForASeat
import com.`is`.android.views.ridesharing.askAs
import com.`is`.android.views.ridesharing.laterStartSignedIn
import com.`is`.android.views.ridesharing.rideSharing
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * From the start, a driver's ride-sharing screen lists his trips and his ads; an ad's detail shows its days,
 * times, price and comment, and its menu disables, enables and deletes it on the back end.
 */
@RunWith(RobolectricTestRunner::class)
class AdListTest {

    /**
     * Runs after each test and clears the user kept by Contents.get().userManager, so a signed-in
     * account does not carry over into the next test.
     */
    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun aDriversTripsAndAdsAreListedAndAnAdIsDisabledEnabledAndDeleted() {
        val base = BackendServer.start()
        anaAsksForASeat(base)
        val (_, activity) = laterStartSignedIn("leo@lagune.test")
        val screen = activity.rideSharing()

        // His trips: the daily one, on which Ana asked for a seat.
        val trips = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The first check keeps getChildAt from being called on an empty list, and the second
        // makes sure the last row holds a from_text view before it is read.
        until("his trips are listed") { trips.laidOut().childCount > 0 && trips.getChildAt(trips.childCount - 1).findViewById<View>(R.id.from_text) != null }
        val trip = trips.getChildAt(trips.childCount - 1)
        assertEquals(listOf("07:30", "8 chemin de l'Orme", "Marché Central", activity.getString(R.string.user_journey_as_driver)),
            listOf(R.id.hour, R.id.from_text, R.id.to_text, R.id.role).map { trip.findViewById<TextView>(it).text.toString() })

        // His ads, on the second tab.
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(View.VISIBLE, tabs.visibility)
        tabs.getTabAt(1)!!.select()
        val ads = screen.childFragmentManager.fragments.filterIsInstance<AdListFragment>().single().listView
        until("his ads are listed") { (ads.adapter?.count ?: 0) > 0 }
        // A ListView only creates its row views during layout, so it is measured and laid out at a
        // fixed 1080 by 1920 size before childCount is read.
        ads.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        ads.layout(0, 0, 1080, 1920)
        assertEquals(listOf("8 chemin de l'Orme", "Aéroport"), (0 until ads.childCount).map { ads.getChildAt(it).findViewById<TextView>(R.id.from).text.toString() })

        // The daily ad's detail: its days and times, its price and its comment.
        ads.performItemClick(ads.getChildAt(0), 0, 0)
        until("the detail opens") { activity.navController.getCurrentFragment() is AdDetailFragment }
        val card = activity.navController.getCurrentFragment()!!.requireView().findViewById<View>(R.id.ad_detail_card)
        // Reads every cell of a table row as text; the cast throws if a row holds a child that is
        // not a TextView.
        fun row(id: Int) = card.findViewById<TableRow>(id).let { r -> (0 until r.childCount).map { (r.getChildAt(it) as TextView).text.toString() } }
        // There are seven cells: five hold the same hour and two are empty. This matches the
        // calendars for days 1 to 5 that EditAdTest reads back for this ad.
        assertEquals(listOf("07:30", "07:30", "07:30", "07:30", "07:30", "", ""), row(R.id.outwardRow))
        assertEquals(listOf("17:45", "17:45", "17:45", "17:45", "17:45", "", ""), row(R.id.returnRow))
        // EditAdTest reads this ad's price back as 200, which the detail shows as 2.00 €.
        assertEquals("2.00 €", card.findViewById<TextView>(R.id.info_price).text.toString())
        assertEquals("Daily trip to the market", card.findViewById<TextView>(R.id.comment).text.toString())

        // The toolbar's menu disables it, then enables it again, after a confirmation each time.
        val toolbar = activity.findViewById<Toolbar>(R.id.mainInstantToolbar)
        assertEquals(View.VISIBLE, toolbar.visibility)
        val menu = toolbar.menu
        // Asks the back end for AD1 as the driver, where a disabled field of 0 means enabled.
        // Indexing [0] throws if the answer lists no ad, so this is only called before the
        // deletion.
        fun enabled() = askAs(base, "leo@lagune.test", "InstantCore/v1/ads?ridesharingadid=AD1")["ridesharingads"].asJsonArray[0].asJsonObject["disabled"].asInt == 0
        fun confirm(item: Int) {
            // Idling the main looper first applies pending menu updates, so the visibility check
            // sees the state left by the previous action.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(menu.findItem(item).isVisible)
            menu.performIdentifierAction(item, 0)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        confirm(R.id.action_disable_ad)
        until("the ad is disabled") { !enabled() && card.findViewById<View>(R.id.infos_actions_panel).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.disabled_ad), card.findViewById<TextView>(R.id.infos_actions).text.toString())
        assertFalse(menu.findItem(R.id.action_disable_ad).isVisible)
        confirm(R.id.action_activate_ad)
        until("the ad is enabled again") { enabled() && card.findViewById<View>(R.id.infos_actions_panel).visibility == View.GONE }

        // Deleted, it leaves the back end and the detail closes on the list.
        confirm(R.id.action_delete_ad)
        until("the ad is deleted") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.ad_deleted) }
        // Listing by user id now returns only AD2, so the deletion reached the back end and left
        // the other ad in place.
        assertEquals(listOf("AD2"), askAs(base, "leo@lagune.test", "InstantCore/v1/ads?userid=1002")["ridesharingads"].asJsonArray.map { it.asJsonObject["id"].asString })
        until("the list shows again") { activity.navController.getCurrentFragment() is com.`is`.android.views.ridesharing.RidesharingFragment }
    }
}
