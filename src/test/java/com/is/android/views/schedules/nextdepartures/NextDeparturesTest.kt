/*
 * Runs two Robolectric checks of the next-departures screen against a local back end. The first
 * puts NextDeparturesFragment alone in a bare activity and polls its adapter until the back end's
 * answer fills it. It then checks which lines and directions get sections, and that each section's
 * times are in date order. The second starts the full app with a device fix written into the
 * location client, goes from the home's around-me list through a stop's sheet to its departures,
 * and reads the markers a fake map records.
 */
package com.`is`.android.views.schedules.nextdepartures

import android.location.Location
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.route.loadBackEnd
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.tools.mapWithoutPlayServices
import com.`is`.android.tools.markersWithoutPlayServices
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.schedules.nextdeparturesv2.NextDeparturesV2Adapter
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The next departures at a stop come from the back end, one section per line and direction leaving it; opened
 * from a stop around the user, they show the walk there on their map.
 */
@RunWith(RobolectricTestRunner::class)
class NextDeparturesTest {

    @Test
    fun theHarbourShowsTheNextDeparturesOfTheLinesLeavingIt() {
        val base = BackendServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The custom-address preference is pointed at the local server started above, before
        // loadBackEnd runs and before the fragment is made.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        loadBackEnd()
        answerOnTheMainThread()
        val fragment = NextDeparturesFragment.newInstance("SA:GARE", "Gare Maritime", null, null)
        // commitNow attaches the fragment at once, so requireView below already has its view; the
        // list stays empty until the back end answers.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.results_list)
        val adapter = list.adapter as NextDeparturesV2Adapter
        // Polls for at most 10 s. Each round runs the main looper's queued work and sleeps 20 ms
        // so the answer can arrive, and past the deadline the assertion fails with its message.
        // isNullOrEmpty also covers items that are still null.
        val deadline = System.currentTimeMillis() + 10_000
        while (adapter.items.isNullOrEmpty()) {
            assertTrue("the back end answers in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // the tram, the ferry and the coach start at the harbour; nothing ends there
        val sections = adapter.items.filterIsInstance<NextDepartureDirectionSectionAdapterItem>()
        // Compared as sets, so the order of sections and any repeated line or destination do not
        // matter.
        assertEquals(setOf("T1", "F1", "C10"), sections.map { it.line!!.id }.toSet())
        assertEquals(setOf("Parc des Dunes", "Île aux Pins", "Village Ouest"), sections.map { it.scheduleDirection.display }.toSet())
        // each section's times follow it, soonest first
        val times = adapter.items.filterIsInstance<NextDepartureDirectionTimeAdapterItem>()
        assertTrue(times.isNotEmpty())
        for (section in sections) {
            // Times are matched to their section by identity with its direction object, not by
            // equal values. A section with no times gives an empty list, which passes the sort
            // check.
            val waits = times.filter { it.direction === section.scheduleDirection }.map { it.nextDeparture.departureDate!! }
            assertEquals(waits.sorted(), waits)
        }
    }

    @Test
    fun aStopAroundTheUserShowsTheWalkToItAboveItsDepartures() {
        markersWithoutPlayServices()
        // The block given as between uses reflection to write the private lastKnownLocation field
        // of the location client Koin hands out, so a last fix exists at 0.112, 0.078.
        val activity = laterStart(between = {
            // the device's last fix near the market (Play services' location does not run on the JVM)
            FusedLocationClient::class.java.getDeclaredField("lastKnownLocation").apply { isAccessible = true }
                .set(KoinContextHandler.get().get<FusedLocationClient>(), Location("gps").apply { latitude = 0.112; longitude = 0.078 })
        }).get()
        // Home: the market among the places around, its sheet, a tap on its card
        val list = (activity.navController.getCurrentFragment() as HomeFragment).aroundMeRecyclerView!!
        @Suppress("UNCHECKED_CAST")
        fun items() = (list.adapter as AsyncListDifferDelegationAdapter<Any>).items.orEmpty()
        until("the places around come") { items().any { it is StopArea } }
        // If no StopArea has that id, indexOfFirst gives -1, no holder is found and !! throws.
        list.laidOut().findViewHolderForAdapterPosition(items().indexOfFirst { (it as? StopArea)?.id == "SA:MARCHE" })!!.itemView.performClick()
        val sheet = activity.findViewById<ViewGroup>(R.id.detailRootView)
        until("its sheet shows") { sheet.childCount > 0 }
        sheet.getChildAt(0).performClick()
        // Waits until the departures screen's map view is shown, not only until the fragment is
        // current, so its views exist for the checks below.
        until("its departures show") { (activity.navController.getCurrentFragment() as? NextDeparturesFragment)?.view?.findViewById<View>(R.id.map)?.isShown == true }
        val departures = activity.navController.getCurrentFragment() as NextDeparturesFragment
        assertTrue((departures.requireView().findViewById<RecyclerView>(R.id.results_list).adapter as NextDeparturesV2Adapter).items.isNotEmpty())
        val markers = mutableListOf<MarkerOptions>()
        // onMapReady is called by hand with a fake map that records each marker it is given. The
        // expected list holds exactly two, the injected fix first.
        departures.onMapReady(mapWithoutPlayServices(markers))
        assertEquals(listOf(LatLng(0.112, 0.078), LatLng(0.115, 0.08)), markers.map { it.position })
    }
}
