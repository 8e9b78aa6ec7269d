package com.`is`.android.views.home

import android.Manifest
import android.location.Location
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import backend.Data
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.homearoundme.ui.home.HomeBottomSheetFragment
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.route.keepJourney
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.calberio.search.domain.GetRecentItemsIntentService
import com.calberio.search.pick
import com.calberio.search.ui.SearchActivity
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.domain.favorites.journey.datasource.LegacyFavoriteJourneyManager
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.domain.ISMode
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.domain.ISStopArea
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.authentication.signInAs
import com.`is`.android.views.disruptions.DisruptionDetailFragment
import com.`is`.android.views.disruptions.linedisruptionsv2.LineDisruptionsV2Fragment
import com.`is`.android.views.disruptions.linedisruptionsv2.LinesDisruptionsRecyclerAdapter
import com.`is`.android.views.favorites.favoritedestinations.FavoriteDestinationCreateActivity
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem
import com.`is`.android.views.laterStart
import com.`is`.android.views.ridesharing.anaAsksForASeat
import com.`is`.android.views.roadmapv2.RoadMapViewModel
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesFragment
import com.`is`.android.views.schedules.nextdeparturesv2.NextDeparturesV2Adapter
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterItem
import com.`is`.android.views.schedules.stops.LineDetailTabFragment
import com.`is`.android.views.schedules.until
import com.`is`.android.views.userjourneys.waitingroom.WaitingRoomActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.KoinContextHandler
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The home tab's sheet. */
fun MainCalbeRio.sheet() = (navController.getCurrentFragment() as HomeFragment).childFragmentManager.fragments
    .filterIsInstance<HomeBottomSheetFragment>().single()

/**
 * At a later start the home sheet lists the favourite places (Home and Work unset, the place kept),
 * each favourite stop with its own next departures, the favourite stops' disrupted lines, the network's disruptions;
 * a favourite stop's card opens its next departures, a line's its traffic information, a disruption's its detail;
 * a signed-in passenger's coming ride-sharing trip opens its waiting room; with the user near the market, a stop
 * around her opens its next departures; the unset Work's Add button opens the place form for Work, whose place the
 * sheet then lists; a journey kept from its road map is listed at a
 * later start (flagged when the traffic lengthens it) and opens its road map.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSheetFromTheStartTest {

    private fun <T> keep(kept: LiveData<Resource<T>>) {
        var done = false
        kept.observeForever(Observer { done = done || it.status == Status.SUCCESS })
        until("the favourite is kept") { done }
    }

    private fun stop(id: String, name: String, line: ISLine) = FavoriteSchedule().apply {
        favoriteType = FavoriteType.LINE_STOPAREA
        this.line = line
        stopArea = ISStopArea().apply { this.id = id; this.name = name; city = "Port-Lagune" }
    }

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
        Data.carTraffic = 1.0
    }

    /** The places section waits on the recent places, which it asks of the search's service (the host runs it). */
    private fun MainCalbeRio.answerRecentPlaces() = until("the recent places are asked for") {
        generateSequence { shadowOf(application).nextStartedService }.firstOrNull { it.component?.className == GetRecentItemsIntentService::class.java.name }
            ?.also { Robolectric.buildIntentService(GetRecentItemsIntentService::class.java, it).create().startCommand(0, 1) } != null
    }

    /** The sheet's list, once it shows what its view model lists (its differ compares off the main thread). */
    private fun MainCalbeRio.shownSheet(): RecyclerView = sheet().binding.bottomSheetRecyclerView.also { list ->
        @Suppress("UNCHECKED_CAST")
        until("the sheet shows its list") { (list.adapter as AsyncListDifferDelegationAdapter<HomeItem>).items == sheet().viewModel.bottomSheetList.value }
    }

    /** The row of the sheet's [index]th item, scrolled to and laid out as the user sees it. */
    private fun RecyclerView.row(index: Int): View {
        until("row $index is shown") { scrollToPosition(index); laidOut(); findViewHolderForAdapterPosition(index) != null }
        return findViewHolderForAdapterPosition(index)!!.itemView
    }

    @Test
    fun theSheetListsThePlacesAndEachFavouriteStopsOwnTimesAndItsCardsOpenTheirScreens() {
        val main = laterStart(between = {
            val manager = KoinContextHandler.get().get<FavoritesManagerImpl>()
            keep(manager.addFavoritePlace(FavoritePlaceRequest().apply {
                id = "SA:MARCHE"; label = "Le marché"; type = ISPlace.Type.STOP_AREA; picto = FavoritePlace.Icon.SCHOOL
                address = ISAddress().apply { id = "SA:MARCHE"; name = "Marché Central"; city = "Port-Lagune"; lat = 0.115; lon = 0.08 }
            }))
            keep(manager.addFavoriteSchedule(stop("SA:GARE", "Gare Maritime",
                ISLine().apply { id = "T1"; setsName("T1"); mode = ISMode.TRAM; color = "D32F2F"; textColor = "FFFFFF" })))
            keep(manager.addFavoriteSchedule(stop("SA:PECHE", "Port de Pêche",
                ISLine().apply { id = "B3"; setsName("3"); mode = ISMode.BUS; color = "2E7D32"; textColor = "FFFFFF" })))
        }).get()
        val sheet = main.sheet()
        fun items() = sheet.viewModel.bottomSheetList.value.orEmpty()
        until("both favourite stops have their times") {
            items().filterIsInstance<HomeItem.FavoriteSchedule>().let { s -> s.size == 2 && s.all { it.nextDeparture != null } }
        }
        main.answerRecentPlaces()
        until("the places are listed") { items().any { it is HomeItem.Favorite } }
        until("the disruptions are listed") { items().any { it is HomeItem.Disruption } }
        until("the favourite stops' disrupted lines are listed") { items().any { (it as? HomeItem.FavoriteLine)?.line?.id == "B3" } }
        val list = sheet.binding.bottomSheetRecyclerView
        // the adapter takes the list once its differ has compared it, off the main thread
        @Suppress("UNCHECKED_CAST")
        until("the sheet shows its list") { (list.adapter as AsyncListDifferDelegationAdapter<HomeItem>).items == items() }

        // The places: Home and Work not set yet, then the market.
        val places = items().withIndex().filter { it.value is HomeItem.UnsetFavorite || it.value is HomeItem.Favorite }
        assertEquals(listOf(main.getString(R.string.favorite_default_name_home), main.getString(R.string.work), "Le marché"),
            places.map { (i, item) -> list.row(i).findViewById<TextView>(if (item is HomeItem.Favorite) R.id.title else R.id.itemHomeFavoriteFrom).text.toString() })

        // Each favourite stop shows its own stop and its own times.
        val stops = items().withIndex().filter { it.value is HomeItem.FavoriteSchedule }.map { it.index }
        val shown = stops.map { i ->
            val row = list.row(i)
            val times = row.findViewById<LinearLayout>(R.id.realtime_layout)
            row.findViewById<TextView>(R.id.stop_name).text.toString() to (0 until times.childCount).joinToString { times.getChildAt(it).toString() }
        }
        assertEquals(listOf("Gare Maritime", "Port de Pêche"), shown.map { it.first }.sorted())
        assertTrue(shown.all { it.second.isNotEmpty() })
        assertNotEquals(items()[stops[0]], items()[stops[1]])

        // A favourite stop's card opens its line's next departures there.
        list.row(stops[0]).findViewById<View>(R.id.lineDisruptionView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.navController.getCurrentFragment() is NextDeparturesFragment)
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        // Line 3, of a favourite stop, is cut: its card says so and opens the line on its traffic information.
        val line = main.sheet().binding.bottomSheetRecyclerView.row(items().indexOfFirst { (it as? HomeItem.FavoriteLine)?.line?.id == "B3" })
        assertEquals("Line 3 cut at Plage Nord", line.findViewById<TextView>(R.id.disruption_name).text.toString())
        line.findViewById<View>(R.id.lineDisruptionView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = main.navController.getCurrentFragment() as LineDetailTabFragment
        val tabs = detail.requireView().findViewById<ViewPager>(R.id.pager)
        assertEquals(main.getString(R.string.traffic_info), tabs.adapter!!.getPageTitle(tabs.currentItem))
        until("its disruption is shown") {
            val info = detail.childFragmentManager.fragments.filterIsInstance<LineDisruptionsV2Fragment>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            (info?.adapter as? LinesDisruptionsRecyclerAdapter)?.items.orEmpty().map { it.title } == listOf("Line 3 cut at Plage Nord")
        }
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        // A disruption of the network opens its detail.
        val disruption = items().indexOfFirst { it is HomeItem.Disruption }
        main.sheet().binding.bottomSheetRecyclerView.row(disruption).findViewById<View>(R.id.itemContainer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.navController.getCurrentFragment() is DisruptionDetailFragment)
    }

    @Test
    fun aPassengersComingTripOpensItsWaitingRoom() {
        val base = BackendServer.start()
        val hers = anaAsksForASeat(base)["id"].asString
        val main = laterStart(base) { signInAs(base, "ana@lagune.test") }.get()
        until("her trip is listed") { main.sheet().viewModel.bottomSheetList.value.orEmpty().any { it is HomeItem.ActiveWeek } }
        val list = main.shownSheet()
        val day = list.row(main.sheet().viewModel.bottomSheetList.value!!.indexOfFirst { it is HomeItem.ActiveWeek })
        val card = day.findViewById<ViewPager>(R.id.pager).getChildAt(0)
        assertEquals(main.getString(R.string.active_trips_waiting_for_driver_confirmation), card.findViewById<TextView>(R.id.textTrip).text.toString())
        card.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(hers, started.getStringExtra(WaitingRoomActivity.INTENT_UJID))
        val room = Robolectric.buildActivity(WaitingRoomActivity::class.java, started).setup().get()
        until("her request is shown") { room.findViewById<ViewGroup>(R.id.list).childCount > 0 }
    }

    @Test
    fun aStopAroundTheUserOpensItsNextDepartures() {
        // the departures' real-time sign blinks for ever: frames come only as time passes
        ShadowChoreographer.setPaused(true)
        val main = laterStart(between = {
            // the device's last fix near the market, as Play services (which does not run on the JVM) would give it
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            val fix = Location("gps").apply { latitude = 0.112; longitude = 0.078 }
            FusedLocationClient::class.java.getDeclaredField("client").apply { isAccessible = true }.set(KoinContextHandler.get().get<FusedLocationClient>(),
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                    if (method.returnType == Task::class.java) Tasks.forResult(fix.takeIf { method.name == "getLastLocation" }) else null
                })
        }).get()
        fun items() = main.sheet().viewModel.bottomSheetList.value.orEmpty()
        until("the stops around are listed") { items().any { it is HomeItem.Proximity } }
        val list = main.shownSheet()
        val market = items().indexOfFirst { (it as? HomeItem.Proximity)?.proximity?.stopArea?.id == "SA:MARCHE" }
        list.row(market).findViewById<View>(R.id.itemContainer).performClick()
        until("its departures show") { (main.navController.getCurrentFragment() as? NextDeparturesFragment)?.view != null }
        val departures = main.navController.getCurrentFragment()!!.requireView().findViewById<RecyclerView>(R.id.results_list)
        val shown = departures.adapter as NextDeparturesV2Adapter
        until("its lines' departures are listed") { shown.items.orEmpty().isNotEmpty() }
        // the market's tram and two buses
        assertEquals(setOf("T1", "B2", "B3"), shown.items.filterIsInstance<NextDepartureDirectionSectionAdapterItem>().map { it.line!!.id }.toSet())
    }

    @Test
    fun theUnsetWorkShortcutOpensThePlaceFormForWorkWhosePlaceTheSheetThenLists() {
        val start = laterStart()
        val main = start.get()
        fun items() = main.sheet().viewModel.bottomSheetList.value.orEmpty()
        main.answerRecentPlaces()
        until("the places are listed") { items().any { it is HomeItem.UnsetFavorite } }
        val work = items().indexOfFirst { (it as? HomeItem.UnsetFavorite)?.favoriteIcon == FavoritePlace.Icon.WORK }
        val add = main.shownSheet().row(work).findViewById<TextView>(R.id.add)
        assertEquals(main.getString(R.string.add_favorite_button), add.text.toString())
        add.performClick()

        // the form for Work covers the home: the place picked in the search, then kept
        val asked = shadowOf(main).nextStartedActivityForResult
        start.pause()
        val form = Robolectric.buildActivity(FavoriteDestinationCreateActivity::class.java, asked.intent).setup().get()
        assertEquals(main.getString(R.string.favorite_place_work), form.findViewById<TextView>(R.id.favorite_name).text.toString())
        form.findViewById<TextView>(R.id.adresse).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        Robolectric.buildActivity(SearchActivity::class.java, shadowOf(form).nextStartedActivity).setup().get().pick("Gare", "Gare Maritime")
        until("the place is in the form") { form.findViewById<TextView>(R.id.adresse).text.startsWith("Gare Maritime") }
        form.findViewById<View>(R.id.buttonValid).performClick()
        until("the form closes") { form.isFinishing }

        // back on the home, Work is the place kept
        start.resume()
        main.answerRecentPlaces()
        until("Work is set") { items().none { it is HomeItem.UnsetFavorite && it.favoriteIcon == FavoritePlace.Icon.WORK } }
        val kept = items().indexOfFirst { (it as? HomeItem.Favorite)?.favoriteIcon == FavoritePlace.Icon.WORK }
        val row = main.shownSheet().row(kept)
        assertEquals(listOf(main.getString(R.string.favorite_place_work), "Gare Maritime"),
            listOf(R.id.title, R.id.description).map { row.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aJourneyKeptFromItsRoadMapIsOnTheSheetOfALaterStartFlaggedWhenTheTrafficLengthensItAndOpensItsRoadMap() {
        val id = laterStart().get().keepJourney("Campus", tab = 3) // by car
        // A later start: the app's memory is gone (the kept journeys are read from the disk), and the roads are jammed.
        LegacyFavoriteJourneyManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Data.carTraffic = 1.5
        val main = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        fun items() = main.sheet().viewModel.bottomSheetList.value.orEmpty()
        until("the kept journey is listed") { items().any { it is HomeItem.Journey } }
        val card = main.shownSheet().row(items().indexOfFirst { it is HomeItem.Journey })
        assertEquals("Gare Maritime, Port-Lagune", card.findViewById<TextView>(R.id.journeyFromField).text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.ivJourneyAlertDisruption).visibility)

        card.findViewById<View>(R.id.itemContainer).performClick()
        until("its road map shows it") { main.getViewModel<RoadMapViewModel>().getCurrentJourney().value?.id == id }
    }
}
