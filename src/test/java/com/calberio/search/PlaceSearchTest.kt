package com.calberio.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.util.Feature
import com.calberio.route.ui.RouteFragment
import com.calberio.search.domain.GetRecentItemsIntentService
import com.calberio.search.ui.SearchActivity
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem
import com.`is`.android.views.home.sheet
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

private fun RecyclerView.rows(): List<View> = laidOut().let { (0 until childCount).map { getChildAt(it) } }

private fun List<View>.titles() = mapNotNull { it.findViewById<TextView>(R.id.title)?.text?.toString() }

/** Types [typed] in the search and taps the place listed as [title]. */
fun SearchActivity.pick(typed: String, title: String) {
    val field = findViewById<EditText>(R.id.searchEditText)
    val list = findViewById<RecyclerView>(R.id.searchRecyclerView)
    // The search clears its field and lists its first places when it opens, and again once the
    // destination is picked: the user types when it is done, and it asks the back end once the
    // typing pauses.
    until("the search is ready") { viewModel.searchEditText.value == null && !viewModel.progress.get() }
    until("$title is listed for \"$typed\"") {
        if (field.text.isEmpty()) field.setText(typed)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        title in list.rows().titles()
    }
    list.rows().first { it.findViewById<TextView>(R.id.title)?.text == title }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The home search bar opens the place search, which lists the back
 * end's places for what is typed; the destination picked, then the origin, open the route between
 * them, whose ends open the search again; a later start's home sheet lists them as recent places.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceSearchTest {

    @Test
    fun theHomeSearchBarFindsTheBackEndsPlacesWhichOpenTheRouteAndComeBackAsRecentPlaces() {
        val app = RuntimeEnvironment.getApplication()
        // As on a device, an activity that the manifest does not declare does not start.
        shadowOf(app).checkActivities(true)
        val home = laterStart().get()

        home.findViewById<View>(R.id.goToClickZone).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Feature.Search.SearchMode.BOTH.name, opened.getStringExtra(Feature.Search.INTENT_SEARCH_MODE))
        val search = Robolectric.buildActivity(SearchActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        search.pick("Musée", "Musée de la Mer")
        search.pick("Gare", "Gare Maritime")
        until("the search closes") { search.isFinishing }

        until("the route opens") { home.navController.getCurrentFragment() is RouteFragment }
        val route = home.navController.getCurrentFragment()!!.requireView()
        assertEquals("Gare Maritime - Port-Lagune (00100)", route.findViewById<TextView>(R.id.origin).text.toString())
        assertEquals("Musée de la Mer - Port-Lagune (00100)", route.findViewById<TextView>(R.id.destination).text.toString())
        route.findViewById<View>(R.id.origin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SearchActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // A later start's home sheet lists them among the recent places, which it asks of the search's service.
        shadowOf(app).clearStartedServices()
        val later = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        var asked: Intent? = null
        until("the recent places are asked for") { asked = shadowOf(app).nextStartedService; asked != null }
        assertNotNull("the service is declared", app.packageManager.resolveService(asked!!, 0))
        Robolectric.buildIntentService(GetRecentItemsIntentService::class.java, asked).create().startCommand(0, 1)
        val sheet = later.sheet()
        fun recents() = sheet.viewModel.homeItems.filterIsInstance<HomeItem.Recent>().map { it.title }
        until("the recent places are listed") { recents().isNotEmpty() }
        assertEquals(listOf("Gare Maritime", "Musée de la Mer"), recents())
    }

    /** The clear button empties the field and, with nothing left to clear, hides. */
    @Test
    fun theClearButtonHidesOnceItHasClearedTheField() {
        val home = laterStart().get()
        home.findViewById<View>(R.id.goToClickZone).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val field = search.findViewById<EditText>(R.id.searchEditText)
        val clear = search.findViewById<View>(R.id.clearButton)
        until("the search is ready") { search.viewModel.searchEditText.value == null && !search.viewModel.progress.get() }
        field.setText("Musée")
        until("the clear button shows") { clear.visibility == View.VISIBLE }
        clear.performClick()
        until("the field is cleared") { field.text.isEmpty() && !search.viewModel.progress.get() }
        assertEquals(View.INVISIBLE, clear.visibility)
    }
}
