/*
 * Runs the trip planner screen. It binds the toolbar form and the journey info to a RouteViewModel
 * built from the fragment's arguments. It fills a pager with one ResultFragment per itinerary kind
 * from tabList, each tab showing a mode icon and a value that updateTabText sets, and it lists the
 * avoided lines and stops. registerUI reacts to the view model's LiveData and events: tab
 * visibility, date menus and picker, errors and the journey time buttons. The menu opens the via
 * sheet, saves the search as a favourite, or opens the settings.
 */
package com.calberio.route.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.util.CoreDataFragment
import com.calberio.core.util.Feature
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.journey.koin.journeyModule
import com.calberio.route.R
import com.calberio.route.databinding.RouteFragmentBinding
import com.calberio.route.databinding.RouteJourneyInfoViewBinding
import com.calberio.route.databinding.RouteTabLayoutBinding
import com.calberio.route.databinding.RouteToolbarBinding
import com.calberio.route.koin.routeModule
import com.calberio.route.ui.result.ResultFragment
import com.calberio.route.ui.via.ViaFragment
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.EventObserver
import com.calberio.tagmanager.TagManager
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.favorites.search.FavoriteTripSearch
import com.`is`.android.domain.poi.POI
import com.`is`.android.favorites.FavoriteHelper
import com.`is`.android.favorites.FavoritesConfigurationProvidingApp
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.remote.api.request.FavoriteSearchRequest
import com.`is`.android.sharedextensions.visible
import com.`is`.android.tools.Tools
import com.ncapdevi.fragnav.ToolbarOptions
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.module.Module

/**
 * The trip planner: the trip form (origin, destination, via, date) above one tab of journeys per
 * kind of itinerary (public transport, bike, car...), with the lines and stops the trip avoids.
 * It opens on the journey request given under Feature.Route.INTENT_PARAM; the tabs' results share
 * its RouteViewModel, which keeps the request in the saved state.
 */
class RouteFragment : CoreDataFragment<RouteFragmentBinding, RouteViewModel>(R.layout.route_fragment) {

    /**
     * Built on first use, with the fragment's arguments (or an empty bundle when there are none)
     * as the saved-state defaults. ViaFragment later reaches this same view model through this
     * fragment.
     */
    override val viewModel: RouteViewModel by lazy {
        getStateViewModel<RouteViewModel>(bundle = arguments ?: Bundle())
    }

    val tagManager: TagManager by lazy(TagManagerInjector(this, null, null))

    /** Set once the pager is laid out, so that the journey time buttons follow the tab shown. */
    var journeyTimeUpdateWaitDelayResolved = false

    /**
     * These bindings and the adapter belong to the current view and are set to null in
     * onDestroyView.
     */
    private var toolbarBinding: RouteToolbarBinding? = null
    private var journeyInfoBinding: RouteJourneyInfoViewBinding? = null
    private var avoidItemsAdapter: AvoidItemsAdapter? = null
    /**
     * One tab binding per itinerary; if an itinerary key repeats, only its last tab is kept.
     */
    private val tabBindings = mutableMapOf<AppNetwork.Layouts.Itinerary, RouteTabLayoutBinding>()

    override fun useModules(): List<Module> = journeyModule + routeModule

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = getString(R.string.route_title), menu = R.menu.route_menu)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar and the journey info are separate bindings on included views. Each needs its
        // own lifecycle owner to follow LiveData, and its own view model.
        toolbarBinding = RouteToolbarBinding.bind(view.findViewById(R.id.route_toolbar)).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
            it.origin.setOnClickListener(OriginClickListener(this))
            it.destination.setOnClickListener(DestinationClickListener(this))
            it.via.setOnClickListener { showVia() }
        }
        journeyInfoBinding = RouteJourneyInfoViewBinding.bind(view.findViewById(R.id.route_journey_info)).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
        }

        // Taps on a clear icon go straight to the view model with the line or stop id.
        avoidItemsAdapter = AvoidItemsAdapter(viewModel::onClickAvoidLine, viewModel::onClickAvoidStop)
        binding.avoidRecycler.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        binding.avoidRecycler.adapter = avoidItemsAdapter

        initTabs()
        // Runs once, after the pager's next layout.
        binding.viewPager.doOnLayout(ViewCreatedApplyLambda(binding, this, view))
    }

    private fun initTabs() {
        // The tab list is read once; the pager adapter and the mediator both index into this
        // snapshot.
        val tabs = viewModel.tabList()
        // FragmentStateAdapter(this) keeps the result fragments in this fragment's child fragment
        // manager, so they are restored along with it.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int): Fragment = ResultFragment.newInstance(tabs[position])
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page selections are not passed on until the flag is set, so the view model only
                // hears of tab changes once the pager is laid out.
                if (journeyTimeUpdateWaitDelayResolved) viewModel.onTabSelected(position)
            }
        })
        val inflater = LayoutInflater.from(requireContext())
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val itinerary = tabs[position]
            val tabBinding = RouteTabLayoutBinding.inflate(inflater)
            // A mode with no matching Modes entry or no drawable leaves the tab without an icon.
            Modes.values().firstOrNull { it.mode == itinerary.mode }.getDrawable()?.let { tabBinding.icon.setImageResource(it) }
            // Shows a dash until updateTabText gives the tab its time.
            tabBinding.value.text = "-"
            tabBindings[itinerary] = tabBinding
            tab.customView = tabBinding.root
            tab.contentDescription = itinerary.name
            // Adjusts this tab's width once the tab layout has been laid out.
            binding.tabLayout.doOnLayout { TabWidthAdjuster(tab)(binding.tabLayout) }
        }.attach()
    }

    /**
     * Shows the earliest time found for a kind of itinerary on its tab.
     */
    fun updateTabText(itinerary: AppNetwork.Layouts.Itinerary, text: String) {
        // Does nothing for an itinerary without a tab, or after onDestroyView has cleared the map.
        tabBindings[itinerary]?.value?.text = text
    }

    override fun RouteViewModel.registerUI() {
        displayTab.observe(viewLifecycleOwner, Observer { display ->
            binding.tabLayoutGroup.visibility = if (display == true) View.VISIBLE else View.GONE
        })
        avoidItems.observe(viewLifecycleOwner, Observer { items ->
            avoidItemsAdapter?.submitList(items)
            // A null list and an empty list both hide the strip.
            binding.avoidGroup.visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
        })
        // The bottom sheet needs an AppCompatActivity; with any other host, the options are not
        // shown.
        dateOptions.observe(viewLifecycleOwner, EventObserver { items ->
            (activity as? AppCompatActivity)?.let { BottomSheetMenu.show(it, items) }
        })
        dateSelectedEvent.observe(viewLifecycleOwner, EventObserver {
            (activity as? AppCompatActivity)?.let { BottomSheetMenu.hide(it) }
        })
        showDateTimePicker.observe(viewLifecycleOwner, EventObserver(RouteDatePickerHandler(this@RouteFragment)))
        // The error button's event runs the search again through refresh.
        errorButton.observe(viewLifecycleOwner, EventObserver { refresh() })
        showJourneyTimeUpdateButtons.observe(viewLifecycleOwner, Observer { visible ->
            val shown = visible == true
            val onEnd = JourneyTimeVisibilityListener(binding, this@RouteFragment, shown)
            // The delayed transition must begin before the visibility changes below, so that Fade
            // animates them. The listener runs once the fade ends.
            TransitionManager.beginDelayedTransition(binding.routeRootView, Fade().addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) = onEnd(transition)
            }))
            binding.updateJourneyTimeContainer.visibility = if (shown) View.VISIBLE else View.GONE
            // When shown, the buttons and the divider inside the container are made visible as
            // well. Hiding only changes the container.
            if (shown) {
                binding.arriveEarlierButton.visible()
                binding.updateJourneyTimeDivider.visible()
                binding.goLaterButton.visible()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, the view model decides whether the results need reloading.
        viewModel.refreshIfNeeded()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the toolbar's menu, that hasToolbar names
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.route_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.more) {
            // The more item opens the via sheet, which does nothing when the network has no via
            // option.
            showVia()
            true
        } else if (item.itemId == R.id.add_to_favorite) {
            keepSearch()
            true
        } else if (item.itemId == R.id.settings) {
            // the search runs again with the settings once their screen is closed
            lifecycleScope.launch { viewModel.updateSettings(Feature.Settings.changeSettings(findNavController())) }
            true
        } else super.onOptionsItemSelected(item)

    /**
     * Keeps the search, its origin and destination, among the favourite searches (whose page says
     * to save one from its results), through FavoritesManager.addFavoriteJourney.
     */
    private fun keepSearch() {
        // Nothing is saved when there is no request, or when the origin or the destination has no
        // place.
        val request = viewModel.journeyRequestLiveData.value ?: return
        val from = POI.fromNewPoi(request.from?.poi ?: return).toISPlace()
        val to = POI.fromNewPoi(request.to?.poi ?: return).toISPlace()
        val search = FavoriteSearchRequest<FavoriteTripSearch>().also {
            it.from = from
            it.to = to
            it.via = emptyList()
            it.modes = emptyList()
            // The id is built from origin, destination and an empty via list, matching the empty
            // via and modes sent with the search.
            it.id = FavoriteHelper.getCacheId(from, to, emptyList<ISPlace>())
        }
        val manager = FavoritesManager.getInstance(requireActivity().application as FavoritesConfigurationProvidingApp)
        // Observed with the view's lifecycle, so a result that arrives after the view is gone is
        // not shown.
        manager.addFavoriteJourney(search).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> Tools.toast(context, getString(com.`is`.android.R.string.favorite_added))
                // A 409 answer (HTTP Conflict) means the search is already a favourite, and any
                // other error gets the generic message. Other statuses, such as loading, show
                // nothing.
                Status.ERROR -> Tools.toast(context, getString(if (it.error?.status == 409) com.`is`.android.R.string.favorite_already_exist else com.`is`.android.R.string.err_add_favorite))
                else -> Unit
            }
        })
    }

    private fun showVia() {
        // On networks without a via option, the sheet never opens.
        if (!viewModel.hasViaOption) return
        lifecycleScope.launch {
            // The sheet is shown on the child fragment manager, so ViaFragment's
            // requireParentFragment finds this fragment and its view model.
            ViaFragment().show(childFragmentManager, ViaFragment.TAG)
        }
    }

    override fun onDestroyView() {
        // These references are dropped so nothing holds on to the destroyed view. tabBindings is
        // cleared for the same reason, after which updateTabText does nothing.
        toolbarBinding = null
        journeyInfoBinding = null
        avoidItemsAdapter = null
        tabBindings.clear()
        super.onDestroyView()
    }
}
