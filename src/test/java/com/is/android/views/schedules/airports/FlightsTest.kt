package com.`is`.android.views.schedules.airports

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.google.android.material.button.MaterialButton
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.data.schedules.model.FlightSchedule
import com.`is`.android.views.schedules.airports.flights.FlightsDetailFragment
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.`is`.android.views.schedules.laidOut
import com.ncapdevi.fragnav.NavComponentOptions
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.NavListener
import com.ncapdevi.fragnav.NavigationInteractions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.Shadows.shadowOf
import kotlin.reflect.KClass

/** S7: the flights tab lists the network's airports; one opens its departures and arrivals from the back end. */
@RunWith(RobolectricTestRunner::class)
class FlightsTest {

    /** The activity that hosts the tab screens gives them a NavController (MainCalbeRio in the app), here with the flights tab as its root. */
    class Host : AppCompatActivity(), NavListener {
        override val navController by lazy { NavController(this, android.R.id.content) }
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            navController.setRootFragments(listOf(RoboMenuItem(1) to AirportsFragment.newInstance()))
            navController.initialize(0, savedInstanceState)
        }
        override fun updateNavComponent(option: NavComponentOptions, clazz: KClass<out NavComponentOptions>?, animation: Boolean?) {}
        override fun fragmentResumed(interactions: NavigationInteractions, animation: Boolean?) {}
    }

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anAirportOpensItsDeparturesAndArrivals() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadBackEnd()
        answerOnTheMainThread()
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val airports = activity.supportFragmentManager.fragments.filterIsInstance<AirportsFragment>().single()
        val airportList = airports.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        await("the airports come") { airportList.adapter!!.itemCount > 0 }
        airportList.laidOut()
        assertEquals(1, airportList.adapter!!.itemCount)
        val row = airportList.getChildAt(0)
        assertTrue(row.allTexts().contains("Aéroport de Port-Lagune"))

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val flights = activity.supportFragmentManager.fragments.filterIsInstance<FlightsDetailFragment>().single()
        val list = flights.requireView().findViewById<RecyclerView>(R.id.flights_list)
        @Suppress("UNCHECKED_CAST")
        fun shown() = (list.adapter as AsyncListDifferDelegationAdapter<Any>).items.orEmpty()
        await("the departures come") { shown().isNotEmpty() }
        assertEquals(listOf("LG101", "LG205"), shown().map { (it as FlightSchedule.Departure).flight.id })
        assertEquals(listOf("Île Lointaine", "Cap Sud"), shown().map { (it as FlightSchedule.Departure).destination.label })

        flights.requireView().findViewById<MaterialButton>(R.id.flights_arrivals).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("LG102", "LG206"), shown().map { (it as FlightSchedule.Arrival).flight.id })
        assertEquals(View.GONE, flights.requireView().findViewById<TextView>(R.id.flights_empty_text).visibility)
    }

    private fun View.allTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }
}
