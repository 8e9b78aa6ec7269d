/*
 * Checks that a journey fetched from the back end and stored with the legacy favourite journey
 * manager shows up as the first row of the favourites tab's journeys page, with its title and both
 * ends, and that tapping the row opens the road map on that same journey. The journey is stored
 * before the tab is opened, so the page is first built after the insert.
 */
package com.`is`.android.views.favorites

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest.JourneyFromTo
import com.`is`.android.domain.favorites.journey.FavoriteJourney
import com.`is`.android.domain.favorites.journey.datasource.LegacyFavoriteJourneyManager
import com.`is`.android.tools.markersWithoutPlayServices
import com.`is`.android.views.favorites.favoritetrips.FavoriteJourneyListFragment
import com.`is`.android.views.laterStart
import com.`is`.android.views.roadmapv2.RoadMapFragment
import com.`is`.android.views.roadmapv2.RoadMapViewModel
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import com.`is`.android.views.tapMenuEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** F5: a journey kept in the favourites (as its road map keeps it) is on the favourites' journeys page, and its row opens its road map. */
@RunWith(RobolectricTestRunner::class)
class FavoriteJourneysTest {

    @Test
    fun aKeptJourneyIsOnTheJourneysPageAndItsRowOpensItsRoadMap() {
        markersWithoutPlayServices()
        val main = laterStart().get()
        // The departure is two hours ahead: 2 * 3600_000 ms = 7,200,000 ms added to the current
        // time.
        val request = JourneysParametersRequest.Builder().from(JourneyFromTo("SA:GARE")).to(JourneyFromTo("SA:UNIV"))
            .departureDate(Date(System.currentTimeMillis() + 2 * 3600_000)).build()
        // The call runs on Dispatchers.IO inside runBlocking, so it is off the main thread. The !!
        // and [0] make the test fail at once if the back end answers with no body or no journey.
        val journey = runBlocking(Dispatchers.IO) { Contents.get().instantServicev3.getJourneys(request).execute().body()!!.journeys[0] }
        // kept as "Campus", as the road map's add to favourites keeps it (RoadMapViewModel)
        LegacyFavoriteJourneyManager.getInstance().insertAtFirstPosition(FavoriteJourney("Campus", null, journey))

        main.tapMenuEntry(main.getString(R.string.menu_item_favorites))
        val tab = main.navController.getCurrentFragment() as FavoriteTabFragment
        val pager = tab.requireView().findViewById<ViewPager>(R.id.pager)
        // The titles are read from the pager's adapter in page order, so index 2 is the journeys
        // page that the next line selects.
        assertEquals(listOf("Places", "Searches", "Journeys", "Lines"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        pager.currentItem = 2
        // Idling the main looper lets the pager create and attach the page's fragment before it is
        // looked up. single() fails if there is no journeys page or more than one.
        shadowOf(Looper.getMainLooper()).idle()
        val page = tab.childFragmentManager.fragments.filterIsInstance<FavoriteJourneyListFragment>().single()
        // Row 0 is expected to be the kept journey, because it was inserted at the first position.
        val row = page.requireView().findViewById<RecyclerView>(R.id.results_list).laidOut().getChildAt(0)
        assertEquals("Campus", row.findViewById<TextView>(R.id.favorite_title).text.toString())
        // Each end is shown as its nameAndCity, so the two rows are compared with the fetched
        // journey's from and to.
        assertEquals(journey.from.nameAndCity, row.findViewById<TextView>(R.id.favorite_from).text.toString())
        assertEquals(journey.to.nameAndCity, row.findViewById<TextView>(R.id.favorite_to).text.toString())

        row.performClick()
        until("the road map opens") { main.navController.getCurrentFragment() is RoadMapFragment }
        // The road map is matched to the kept journey through the id of the view model's current
        // journey, not through the object itself.
        until("the road map shows the kept journey") { main.getViewModel<RoadMapViewModel>().getCurrentJourney().value?.id == journey.id }
    }
}
