/*
 * Robolectric tests of the accessible around-me screen that opens at launch. Each test commits the
 * launch preference before the start completes, waits for the empty state at the default position,
 * then looks up nearby stop areas through the use case from Koin and hands them to the view model.
 * It then checks what the list draws from the next departures the view model loads.
 */
package com.calberio.homearoundme

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.data.preferences.PreferenceKeys
import com.calberio.homearoundme.domain.GetFilteredStopAreaUseCase
import com.calberio.homearoundme.ui.accessibility.AroundMeAccessibleFragment
import com.calberio.homearoundme.ui.accessibility.AroundMeAccessibleItem
import com.calberio.homearoundme.ui.accessibility.AroundMeAccessibleViewModel
import com.calberio.sdk.result.Result
import com.google.android.gms.maps.model.LatLng
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.R
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.nextdeparturesv2.NextDeparturesV2Adapter
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * With the setting "accessible places at launch" on, the start opens the accessible list of the
 * stops within 30 m: where the user's position is unknown (the network's centre) it says there is none;
 * at the Marché Central it lists that stop with its next departures from the back end; back leads home.
 */
@RunWith(RobolectricTestRunner::class)
class AccessibleAroundMeTest {

    @Test
    fun theStartOpensTheAccessibleListOfTheStopsAroundWithTheirNextDepartures() {
        // commit writes the preference synchronously, so the start that follows already reads it
        // and lands on the accessible screen.
        val main = laterStart(between = {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(PreferenceKeys.PREF_KEY_DISPLAY_AROUNDME_DISABLED_PEOPLE_ON_LAUNCH, true).commit()
        }).get()
        val screen = main.navController.getCurrentFragment() as AroundMeAccessibleFragment
        val none = screen.requireView().findViewById<TextView>(R.id.noAreas)
        until("no stop within 30 m of the network's centre") { none.visibility == View.VISIBLE }
        assertEquals(main.getString(R.string.no_stops), none.text.toString())

        // at the Marché Central, only that stop area is within 30 m
        screen.lifecycleScope.launch {
            // The lookup runs in the fragment's lifecycle scope, with the view model's own
            // distance limit. A result other than Success fails the cast, and then no stops reach
            // the view model.
            val near = KoinContextHandler.get().get<GetFilteredStopAreaUseCase>()(LatLng(0.1151, 0.0801), AroundMeAccessibleViewModel.MAX_DISTANCE)
            screen.viewModel.getNextDepartures((near as Result.Success).data)
        }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.nextDeparturesList)
        // Polls until the list is shown with exactly one row, for the single stop area within the
        // limit.
        until("the stop's next departures are listed") { list.visibility == View.VISIBLE && list.adapter!!.itemCount == 1 }
        // The list is laid out before its first child is read, so the row exists.
        val row = list.laidOut().getChildAt(0)
        assertEquals("Marché Central", row.findViewById<TextView>(R.id.stopAreaName).text.toString())
        assertTrue(row.findViewById<RecyclerView>(R.id.nextDeparturesList).laidOut().childCount > 0)

        // Back pops the accessible screen, leaving one entry on the navigation stack.
        main.onBackPressed()
        assertEquals(1, main.navController.getCurrentStackSize())
    }

    @Test
    fun eachStopKeepsItsOwnNextDeparturesWhenTheListIsLoadedAgain() {
        val main = laterStart(between = {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(PreferenceKeys.PREF_KEY_DISPLAY_AROUNDME_DISABLED_PEOPLE_ON_LAUNCH, true).commit()
        }).get()
        val screen = main.navController.getCurrentFragment() as AroundMeAccessibleFragment
        until("no stop within 30 m of the network's centre") { screen.requireView().findViewById<View>(R.id.noAreas).visibility == View.VISIBLE }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.nextDeparturesList)
        // the stops within 1100 m of the Marché Central, listed twice
        repeat(2) {
            // The list shown before this round. The wait below needs a new instance, so the second
            // round cannot pass on the first round's result.
            val before = screen.viewModel.stopAreas.value
            screen.lifecycleScope.launch {
                val near = KoinContextHandler.get().get<GetFilteredStopAreaUseCase>()(LatLng(0.1151, 0.0801), 1100)
                screen.viewModel.getNextDepartures((near as Result.Success).data)
            }
            until("the stops are listed") {
                val now = screen.viewModel.stopAreas.value
                // The adapter must hold that same list, and having more than one stop gives the
                // per-row check something to tell apart.
                now != null && now !== before && (list.adapter as AsyncListDifferDelegationAdapter<*>).items == now && now.size > 1
            }
        }
        val stops = screen.viewModel.stopAreas.value!!.map { it as AroundMeAccessibleItem.StopArea }
        // laid out tall enough for every row to be shown at once
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 40000)
        for (at in stops.indices) {
            val row = list.findViewHolderForAdapterPosition(at)!!.itemView
            val departures = row.findViewById<RecyclerView>(R.id.nextDeparturesList).adapter as NextDeparturesV2Adapter
            // Each row's nested adapter must hold the departures of the stop at its own position,
            // not those of a row it was bound to before.
            assertEquals(stops[at].nextDepartures, departures.items)
        }
    }
}
