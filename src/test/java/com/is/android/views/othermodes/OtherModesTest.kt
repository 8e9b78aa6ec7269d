package com.`is`.android.views.othermodes

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.schedules.answerOnTheMainThread
import com.calberio.model.core.data.transport.Modes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * H7: the other modes' lists show the bike-sharing stations with their bikes and the parks with their free places, from
 * the back end, and the screen's search narrows them (the screen's map is Google's, left out here).
 */
@RunWith(RobolectricTestRunner::class)
class OtherModesTest {

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun OtherModeListFragment.rows() = (0 until listView.adapter.count).map { listView.adapter.getView(it, null, listView) }
    private fun OtherModeListFragment.names() = rows().map { it.findViewById<TextView>(R.id.other_mode_name).text.toString() }

    @Test
    fun theListsShowTheStationsAndParksAndTheSearchNarrowsThem() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start()).commit()
        loadBackEnd()
        answerOnTheMainThread()
        // the screen hands its view model to each tab's list
        val viewModel = ViewModelProvider(activity).get(OtherModeViewModel::class.java)
        val bikes = BikeSharingStationListFragment.newInstance(activity, BikeSharingStationListFragment::class.java, viewModel)
        val parks = ParksListFragment.newInstance(activity, ParksListFragment::class.java, viewModel)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, bikes).add(android.R.id.content, parks).commitNow()

        await("the stations and parks come") { bikes.listView.adapter.count > 0 && parks.listView.adapter.count > 0 }
        assertEquals(listOf("Vélo Gare Maritime", "Vélo Hôtel de Ville", "Vélo Université"), bikes.names())
        assertEquals(activity.getString(R.string.other_modes_bikes, 5, 7), bikes.rows()[0].findViewById<TextView>(R.id.other_mode_availability).text.toString())
        assertEquals(listOf("Parking Centre"), parks.names())
        assertEquals(activity.getString(R.string.other_modes_parks, 57, 200), parks.rows()[0].findViewById<TextView>(R.id.other_mode_availability).text.toString())

        // what the screen's search box does on the bike tab: the other tabs keep their places
        viewModel.filterList("univ", Modes.BIKESHARINGSTATION)
        assertEquals(listOf("Vélo Université"), bikes.names())
        assertEquals(listOf("Parking Centre"), parks.names())
        viewModel.filterList(null, Modes.BIKESHARINGSTATION)
        assertEquals(3, bikes.listView.adapter.count)
    }
}
