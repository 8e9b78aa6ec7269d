/*
 * Drives the app from the home screen through a place search to a route. It keeps that search from
 * the route's menu and checks that the favourites' searches page lists it with its from and to. It
 * then taps the row and checks that the route opens again between the same two places. The place
 * ids recorded before the search is kept are compared with those of the relaunched route.
 */
package com.`is`.android.views.favorites

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calberio.route.R as RouteR
import com.calberio.route.ui.RouteFragment
import com.calberio.search.pick
import com.calberio.search.ui.SearchActivity
import com.`is`.android.R
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import com.`is`.android.views.tapMenuEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** F6: a search kept from the route's menu is listed on the favourites' searches page, from and to, and its row searches it again. */
@RunWith(RobolectricTestRunner::class)
class FavoriteTripSearchesTest {

    /** The places searched between: their ids (a relaunched search names them in the TYPE|id form). */
    private fun RouteFragment.ends() = viewModel.journeyRequestLiveData.value!!.let { r -> listOf(r.from!!.poi.id, r.to!!.poi.id).map { it.substringAfter('|') } }

    @Test
    fun aSearchKeptFromTheRouteIsListedAndSearchedAgain() {
        val main = laterStart().get()
        // Robolectric records started activities rather than launching them, so the search screen
        // is built from the intent that the tap recorded.
        main.findViewById<View>(R.id.goToClickZone).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The first pick ends up as the kept search's to and the second as its from, as the
        // assertions below expect.
        search.pick("Musée", "Musée de la Mer")
        search.pick("Gare", "Gare Maritime")
        until("the route opens") { main.navController.getCurrentFragment() is RouteFragment }
        // The ends are recorded now so they can be compared with those of the relaunched search at
        // the end.
        val ends = (main.navController.getCurrentFragment() as RouteFragment).ends()

        // The route's menu keeps the search.
        main.invalidateOptionsMenu()
        // Idling after invalidateOptionsMenu lets the toolbar rebuild its menu, so the
        // add-to-favourite item can be found and clicked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.mainInstantToolbar).menu.findItem(RouteR.id.add_to_favorite))
        shadowOf(main).clickMenuItem(RouteR.id.add_to_favorite)
        // The toast is the only sign read here that the save has finished.
        until("it is kept") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.favorite_added) }

        main.tapMenuEntry(main.getString(R.string.menu_item_favorites))
        val tab = main.navController.getCurrentFragment() as FavoriteTabFragment
        // Page 1 is the searches page.
        tab.requireView().findViewById<ViewPager>(R.id.pager).currentItem = 1
        var row: View? = null
        // The row is captured inside the wait, because the list may not exist or may still be
        // empty on the first tries.
        until("the search is listed") {
            row = main.findViewById<RecyclerView>(R.id.results_list)?.laidOut()?.getChildAt(0)
            row != null
        }
        assertEquals("Gare Maritime, Port-Lagune", row!!.findViewById<TextView>(R.id.favorite_from).text.toString())
        assertEquals("Musée de la Mer, Port-Lagune", row!!.findViewById<TextView>(R.id.favorite_to).text.toString())

        row!!.performClick()
        until("the route opens again") { main.navController.getCurrentFragment() is RouteFragment }
        // ends() strips the TYPE| prefix, so the relaunched route's ids compare equal to the ids
        // recorded before the search was kept.
        assertEquals(ends, (main.navController.getCurrentFragment() as RouteFragment).ends())
    }
}
