package com.calberio.homearoundme.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.Feature
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.homearoundme.databinding.HomeBottomSheetFragmentBinding
import com.calberio.log.Timber
import com.calberio.model.core.data.place.Poi
import com.calberio.sdk.result.EventObserver
import com.`is`.android.R
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.favorites.FavoritesFactory
import com.`is`.android.domain.poi.POI
import com.`is`.android.domain.schedules.nextdepartures.NextDepartures
import com.`is`.android.data.ridesharing.RidesharingAd
import com.`is`.android.infrastructure.services.TrackingService
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.disruptions.DisruptionDetailFragment
import com.`is`.android.views.favorites.favoritedestinations.FavoriteDestinationCreateActivity
import com.`is`.android.views.roadmapv2.RoadMapFragment
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper
import com.`is`.android.views.schedules.stops.LineDetailTabFragment
import com.`is`.android.views.userjourneys.navigation.MapNavigationActivity
import com.`is`.android.views.userjourneys.waitingroom.WaitingRoomActivity
import com.`is`.android.views.home.bottomsheet.HomeBottomSheetViewModel
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.HomeItemInteraction
import com.`is`.android.views.home.bottomsheet.adapter.homeAdapter
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home sheet of the home tab (loaded by name by HomeFragment): the sections of the network's
 * home panel, as HomeBottomSheetViewModel loads them, in the home adapter. A place (favourite,
 * recent search) opens the trip search from the user's position to it; a banner with a link opens
 * the link.
 */
class HomeBottomSheetFragment : Fragment(), HomeItemInteraction {

    val viewModel: HomeBottomSheetViewModel by viewModel()
    private val location: FusedLocationClient by inject()

    lateinit var binding: HomeBottomSheetFragmentBinding
        private set

    private val adapter: AsyncListDifferDelegationAdapter<HomeItem>?
        get() {
            @Suppress("UNCHECKED_CAST")
            return binding.bottomSheetRecyclerView.adapter as? AsyncListDifferDelegationAdapter<HomeItem>
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeBottomSheetFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomSheetRecyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.bottomSheetRecyclerView.adapter = homeAdapter(view.context, this, viewLifecycleOwner)
        viewModel.bottomSheetList.observe(viewLifecycleOwner, Observer { items -> adapter?.items = items })
        // the tickets in use are counted on their tab
        viewModel.bottomBarNotification.observe(viewLifecycleOwner, EventObserver { (itemId, count) ->
            (parentFragment as? NavigationFragment)?.findNavController()?.setBottomBarNotification(itemId, count)
        })
        viewModel.load()
    }

    private var resumedBefore = false

    /** Back from a place's form: its places again (the first resume follows the load). */
    override fun onResume() {
        super.onResume()
        if (resumedBefore) viewModel.loadPlaces()
        resumedBefore = true
    }

    /** The trip search from the user's position to poi, opened by the home tab. */
    private fun routeTo(poi: POI) {
        val navigationFragment = parentFragment as? NavigationFragment ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val position = location.getLastKnownPositionWithinBounds() ?: return@launch
            val origin = Poi(name = getString(com.calberio.homearoundme.R.string.my_position), type = Poi.TYPE_USER_POSITION, latLng = position)
            val destination = Poi(name = poi.displayName ?: poi.nameAndCity, city = poi.city, latLng = poi.position)
            Feature.Route.startRoute(navigationFragment, origin, destination)
        }
    }

    private fun showMenu(vararg items: BottomSheetMenuItem) {
        (activity as? AppCompatActivity)?.let { BottomSheetMenu.show(it, items.toList()) }
    }

    private fun openLink(link: String?) {
        link ?: return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    override fun onFavoriteItemClick(modelView: HomeItem.Favorite) = routeTo(modelView.poi)

    /** A place edited in its form (which can also delete it), or deleted from the favourites. */
    override fun onFavoriteItemMenuClick(modelView: HomeItem.Favorite) = showMenu(
        BottomSheetMenuItem(label = R.string.edit) {
            startActivityForResult(FavoriteDestinationCreateActivity.getIntent(requireActivity(), modelView.id), FavoriteDestinationCreateActivity.REQUEST_CODE)
        },
        BottomSheetMenuItem(R.drawable.ic_delete_black_24dp, R.string.delete_from_favorites) { viewModel.remove(modelView) }
    )

    /** The place form for the slot (Home, Work), its icon set; the sheet lists the place once back (onResume). */
    override fun onFavoriteItemAddClick(modelView: HomeItem.UnsetFavorite) =
        FavoriteDestinationCreateActivity.launchActivityAtPositionForResult(requireActivity(), modelView.favoriteIcon)

    override fun onRecentItemClick(modelView: HomeItem.Recent) = routeTo(modelView.poi)

    /** A recent place removed from the history, where the brand allows it (as the place search does). */
    override fun onRecentItemMenuClick(modelView: HomeItem.Recent) {
        if (resources.getBoolean(R.bool.can_delete_history_item)) showMenu(BottomSheetMenuItem(R.drawable.ic_delete_black_24dp, R.string.delete) { viewModel.remove(modelView) })
    }

    override fun onProximityItemClick(modelView: HomeItem.Proximity) = with(modelView.proximity.stopArea) {
        NextDeparturesNavigationHelper.launchFragment(requireActivity(), null, id, name, lat, lon)
    }

    override fun onInfoItemClick(modelView: HomeItem.Info) = openLink(modelView.link)

    override fun onInfoItemMenuClick(modelView: HomeItem.Info) = Unit

    override fun onBookingItemClick(modelView: HomeItem.BookingItem) = Unit

    override fun onTripItemClick(ridesharingAd: RidesharingAd) = Unit

    override fun onETicketingClicked(modelView: HomeItem.Ticket) = Unit

    /** A trip ready to go opens its live map, another its waiting room. */
    override fun onActiveTripItemClick(modelView: HomeItem.UserJourneyRidesharing) = startActivity(
        if (modelView.isReady) Intent(context, MapNavigationActivity::class.java).putExtra(TrackingService.INTENT_ID_JOURNEY, modelView.id)
            .putExtra(TrackingService.INTENT_RIDESHARING_TYPE, modelView.ridesharingtype)
        else Intent(context, WaitingRoomActivity::class.java).putExtra(WaitingRoomActivity.INTENT_UJID, modelView.id)
            .putExtra(WaitingRoomActivity.INTENT_RSTYPE, modelView.ridesharingtype)
    )

    /** A favourite line opens on its traffic information, as the disruptions' favourite lines open it. */
    override fun onFavoriteLineItemClick(modelView: HomeItem.FavoriteLine) =
        LineDetailTabFragment.showFragment(requireActivity(), modelView.line, null, LineDetailTabFragment.TAB_INFO, modelView.timeFilterCurrent)

    override fun onDisruptionItemClick(modelView: HomeItem.Disruption) =
        DisruptionDetailFragment.showFragment(requireActivity(), modelView.disruption.title, LinesDisruption(modelView.disruption))

    override fun onGuidingRoadMapItemClick(modelView: HomeItem.GuidingRoadMapJourney) = Unit

    /** A kept journey opens its road map, as the favourites' journeys page opens it. */
    override fun onJourneyItemClick(modelView: HomeItem.Journey, hasAlerting: Boolean) {
        val roadMap = RoadMapFragment.newInstance(modelView.name)
        (activity as? MainCalbeRio)?.navController?.navigate(roadMap, roadMap.arguments)
    }

    override fun onCreateTripClick(modelView: HomeItem.ProposedTrip) = Unit

    override fun onJourneyItemMenuClick(modelView: HomeItem.Journey) =
        showMenu(BottomSheetMenuItem(R.drawable.ic_delete_black_24dp, R.string.delete_from_favorites) { viewModel.remove(modelView) })

    /** The next departures at the favourite's stop, of its line when it has one. */
    override fun onFavoriteScheduleItemClick(modelView: HomeItem.FavoriteSchedule) = with(modelView.favoriteSchedule) {
        NextDeparturesNavigationHelper.launchFragment(requireActivity(), line?.id?.let { FavoritesFactory.toLine(line) },
            stopArea?.id, stopArea?.name, stopArea?.lat, stopArea?.lon)
    }

    override fun onFavoriteScheduleMenuItemClick(modelView: HomeItem.FavoriteSchedule) =
        showMenu(BottomSheetMenuItem(R.drawable.ic_delete_black_24dp, R.string.delete) { viewModel.remove(modelView) })

    override fun onNextDepartureItemClick(modelView: NextDepartures) =
        NextDeparturesNavigationHelper.launchFragment(requireActivity(), null, modelView.stopareaid, modelView.stopareaname, null, null)

    override fun onUserJourneyLiveTodClick(modelView: HomeItem.UserJourneyTod) = Unit

    override fun onUserJourneyTodClick(modelView: HomeItem.UserJourneyTod) = Unit
}
