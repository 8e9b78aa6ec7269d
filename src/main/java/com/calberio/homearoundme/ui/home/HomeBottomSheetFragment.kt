package com.calberio.homearoundme.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calberio.core.util.Feature
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.homearoundme.databinding.HomeBottomSheetFragmentBinding
import com.calberio.log.Timber
import com.calberio.model.core.data.place.Poi
import com.`is`.android.domain.poi.POI
import com.`is`.android.domain.schedules.nextdepartures.NextDepartures
import com.`is`.android.data.ridesharing.RidesharingAd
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
        viewModel.load()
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

    private fun openLink(link: String?) {
        link ?: return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    override fun onFavoriteItemClick(modelView: HomeItem.Favorite) = routeTo(modelView.poi)

    override fun onFavoriteItemMenuClick(modelView: HomeItem.Favorite) = Unit

    override fun onFavoriteItemAddClick(modelView: HomeItem.UnsetFavorite) = Unit

    override fun onRecentItemClick(modelView: HomeItem.Recent) = routeTo(modelView.poi)

    override fun onRecentItemMenuClick(modelView: HomeItem.Recent) = Unit

    override fun onProximityItemClick(modelView: HomeItem.Proximity) = Unit

    override fun onInfoItemClick(modelView: HomeItem.Info) = openLink(modelView.link)

    override fun onInfoItemMenuClick(modelView: HomeItem.Info) = Unit

    override fun onBookingItemClick(modelView: HomeItem.BookingItem) = Unit

    override fun onTripItemClick(ridesharingAd: RidesharingAd) = Unit

    override fun onETicketingClicked(modelView: HomeItem.Ticket) = Unit

    override fun onActiveTripItemClick(modelView: HomeItem.UserJourneyRidesharing) = Unit

    override fun onFavoriteLineItemClick(modelView: HomeItem.FavoriteLine) = Unit

    override fun onDisruptionItemClick(modelView: HomeItem.Disruption) = Unit

    override fun onGuidingRoadMapItemClick(modelView: HomeItem.GuidingRoadMapJourney) = Unit

    override fun onJourneyItemClick(modelView: HomeItem.Journey, hasAlerting: Boolean) = Unit

    override fun onCreateTripClick(modelView: HomeItem.ProposedTrip) = Unit

    override fun onJourneyItemMenuClick(modelView: HomeItem.Journey) = Unit

    override fun onFavoriteScheduleItemClick(modelView: HomeItem.FavoriteSchedule) = Unit

    override fun onFavoriteScheduleMenuItemClick(modelView: HomeItem.FavoriteSchedule) = Unit

    override fun onNextDepartureItemClick(modelView: NextDepartures) = Unit

    override fun onUserJourneyLiveTodClick(modelView: HomeItem.UserJourneyTod) = Unit

    override fun onUserJourneyTodClick(modelView: HomeItem.UserJourneyTod) = Unit
}
