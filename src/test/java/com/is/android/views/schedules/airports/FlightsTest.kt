/*
 * Drives the app from a later start into the schedules tab's flights page, then into the single
 * airport's flight list, and checks what each step shows. Each wait runs through `until`, which
 * advances the main looper while the back end answers, and `laidOut` is called before rows are
 * read, since a list that has not been laid out has no child views. `allTexts` gathers every text
 * in a row's view tree, so the airport row is matched by its content rather than by a view id.
 */
package com.`is`.android.views.schedules.airports

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.R
import com.`is`.android.data.schedules.model.FlightSchedule
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.ModePagerAdapter
import com.`is`.android.views.schedules.SchedulesTabFragment
import com.`is`.android.views.schedules.airports.flights.FlightsDetailFragment
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Schedules > the flights tab lists the network's airports; one opens its departures and arrivals from the back end. */
@RunWith(RobolectricTestRunner::class)
class FlightsTest {

    @Test
    fun anAirportOpensItsDeparturesAndArrivals() {
        val activity = laterStart().get()
        activity.findViewById<View>(R.id.navigation_schedules).performClick()
        val strip = activity.findViewById<TabLayout>(R.id.tab_layout)
        // The strip may not have its pages yet when the tab opens, so the test waits for four
        // before looking one up by its label.
        until("the schedules tab shows its pages") { strip.tabCount == 4 }
        strip.getTabAt((0 until strip.tabCount).single { strip.getTabAt(it)!!.text == activity.getString(R.string.flights) })!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = activity.navController.getCurrentFragment() as SchedulesTabFragment
        // The pager's current page is the one just selected, so its fragment must be the airports
        // list.
        val airports = tab.requireView().findViewById<ViewPager>(R.id.pager).let { (it.adapter as ModePagerAdapter).getFragment(it.currentItem) } as AirportsFragment
        val airportList = airports.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        until("the airports come") { airportList.adapter!!.itemCount > 0 }
        airportList.laidOut()
        assertEquals(1, airportList.adapter!!.itemCount)
        val row = airportList.getChildAt(0)
        assertTrue(row.allTexts().contains("Aéroport de Port-Lagune"))

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val flights = activity.navController.getCurrentFragment() as FlightsDetailFragment
        val list = flights.requireView().findViewById<RecyclerView>(R.id.flights_list)
        // The cast is unchecked because the adapter's item type is erased; `orEmpty` turns a null
        // list into an empty one while the answer has not come yet.
        @Suppress("UNCHECKED_CAST")
        fun shown() = (list.adapter as AsyncListDifferDelegationAdapter<Any>).items.orEmpty()
        until("the departures come") { shown().isNotEmpty() }
        assertEquals(listOf("LG101", "LG205"), shown().map { (it as FlightSchedule.Departure).flight.id })
        assertEquals(listOf("Île Lointaine", "Cap Sud"), shown().map { (it as FlightSchedule.Departure).destination.label })

        // The arrivals button refills the same list, so `shown()` now reads arrivals from it.
        flights.requireView().findViewById<MaterialButton>(R.id.flights_arrivals).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("LG102", "LG206"), shown().map { (it as FlightSchedule.Arrival).flight.id })
        assertEquals(View.GONE, flights.requireView().findViewById<TextView>(R.id.flights_empty_text).visibility)
    }

    /**
     * Walks the tree depth first: a TextView (buttons included) gives its own text, a ViewGroup
     * joins its children's texts in order, and any other view gives nothing; a row holding a title
     * and a subtitle yields both strings, title first.
     */
    private fun View.allTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }
}
