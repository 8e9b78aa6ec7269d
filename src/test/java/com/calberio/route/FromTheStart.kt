package com.calberio.route

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.calberio.route.ui.RouteFragment
import com.calberio.route.ui.result.ResultFragment
import com.calberio.search.pick
import com.calberio.search.ui.SearchActivity
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.R
import com.`is`.android.tools.markersWithoutPlayServices
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.roadmapv2.RoadMapFragment
import com.`is`.android.views.roadmapv2.RoadMapViewModel
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

private fun RecyclerView.rows(): List<View> = laidOut().let { (0 until childCount).map { getChildAt(it) } }

/** From the home: the search bar, then the destination and the origin picked in the place search (typed, title), open the route. */
fun MainCalbeRio.route(from: Pair<String, String>, to: Pair<String, String>): RouteFragment {
    findViewById<View>(R.id.goToClickZone).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    search.pick(to.first, to.second)
    search.pick(from.first, from.second)
    until("the route opens") { navController.getCurrentFragment() is RouteFragment }
    return navController.getCurrentFragment() as RouteFragment
}

/** The route's tab [index] tapped, its results once listed: the rows drawn (sections, journeys). */
fun RouteFragment.tab(index: Int): List<View> {
    requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    lateinit var rows: List<View>
    until("tab $index lists its journeys") {
        val shown = childFragmentManager.fragments.filterIsInstance<ResultFragment>().firstOrNull { it.isResumed && it.viewModel.tabMinTime.value != null }
        // the rows once they show the tab's list (its adapter takes a new list after a diff off the main thread)
        rows = shown?.requireView()?.findViewById<RecyclerView>(R.id.recyclerView)
            ?.takeIf { (it.adapter as AsyncListDifferDelegationAdapter<*>).items == shown.viewModel.list.value }?.rows().orEmpty()
        rows.isNotEmpty()
    }
    return rows
}

/** The journeys' rows among the results' rows. */
fun List<View>.journeys() = filter { it.id == R.id.resultRoot }

/** Taps [row] of the results: the road map opened on its journey, its timeline drawn. */
fun MainCalbeRio.roadMap(row: View): RoadMapFragment {
    // its map's markers, without Play services
    markersWithoutPlayServices()
    row.performClick()
    until("the road map opens") { navController.getCurrentFragment() is RoadMapFragment }
    val roadMap = navController.getCurrentFragment() as RoadMapFragment
    val timeline = roadMap.requireView().findViewById<RecyclerView>(R.id.road_map_fragment_recycler_view)
    until("its timeline is drawn") { timeline.rows().isNotEmpty() }
    return roadMap
}

/** Taps the toolbar's menu item titled [title] (it is shown). */
fun MainCalbeRio.tapMenu(title: String) {
    invalidateOptionsMenu()
    shadowOf(Looper.getMainLooper()).idle()
    val menu = findViewById<Toolbar>(R.id.mainInstantToolbar).menu
    val item = (0 until menu.size()).map { menu.getItem(it) }.single { it.isVisible && it.title == title }
    menu.performIdentifierAction(item.itemId, 0)
    shadowOf(Looper.getMainLooper()).idle()
}

/** From the start, the road map of Gare Maritime > Université on the route's tab [tab], its journey kept from its menu under [name], [reminder] ticked or not: its journey's id. */
fun MainCalbeRio.keepJourney(name: String, reminder: Boolean = false, tab: Int = 0): String {
    val route = route(from = "Gare" to "Gare Maritime", to = "Univ" to "Université")
    roadMap(route.tab(tab).journeys().first())
    tapMenu(getString(R.string.add_to_favorite))
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    dialog.window!!.decorView.all().filterIsInstance<EditText>().single().setText("  $name ")
    dialog.window!!.decorView.all().filterIsInstance<CheckBox>().single().isChecked = reminder
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return getViewModel<RoadMapViewModel>().getCurrentJourney().value!!.id
}
