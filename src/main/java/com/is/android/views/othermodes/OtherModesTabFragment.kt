/*
 * Hosts a pager of per-mode list pages above one shared map child fragment. buildAdapter builds
 * the tabs from the network's configured layout names and picks the first as the current mode. The
 * same view model is handed to every list page. Selecting a page drops the old mode's observer,
 * clears the search box, switches currentTabMode and calls updateMap. updateMap either hides the
 * map for car traffic or observes the current mode's places and redraws the markers. Search text
 * filters the view model's data for the current mode only.
 */
package com.`is`.android.views.othermodes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.appbar.AppBarLayout
import com.calberio.core.util.ViewPagerTabFragment
import com.calberio.log.Timber
import com.calberio.tagmanager.tags.MixPanelTags
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.domain.network.location.Place
import com.`is`.android.sharedextensions.setNullIfBlank
import com.`is`.android.views.base.NotImplementedFragment
import com.`is`.android.views.base.fragments.GenericMapFragment
import com.`is`.android.views.map.MoveMap
import com.`is`.android.views.thematicmap.ui.ThematicMapFragment
import com.ncapdevi.fragnav.ToolbarOptions

class OtherModesTabFragment : ViewPagerTabFragment(), GenericMapFragment.MapViewCreatedListener, SearchView.OnQueryTextListener,
        SearchView.OnCloseListener {

    /**
     * This one instance is passed to each list page, so the pages and the map read the same
     * observableData per mode.
     */
    private lateinit var viewModel: OtherModeViewModel
    private lateinit var adapter: ModesAdapter
    /**
     * Kept across view recreation; initMap only creates it when it is still null.
     */
    private var moveMap: MoveMap? = null
    private var mRootView: View? = null
    private var searchView: SearchView? = null
    /**
     * Replaced by the first configured tab in buildAdapter. Observing, filtering and marker
     * tracking all key off this value.
     */
    var currentTabMode: OtherModesTab = OtherModesTab.Bike

    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions.Builder().setTitle(getString(R.string.nav_other_modes)).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(OtherModeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root view is cached. On recreation the same view is returned, and setLayout and the
        // super call are skipped. The search view is looked up again each time.
        if (mRootView == null) {
            setLayout(R.layout.othermodes_fragment)
            mRootView = super.onCreateView(inflater, container, savedInstanceState)
        }

        searchView = mRootView?.findViewById(R.id.filter_search_view)

        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()

        initMap()

        searchView?.apply {
            setOnQueryTextListener(this@OtherModesTabFragment)
            setOnCloseListener(this@OtherModesTabFragment)
        }

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // The old mode's observer is removed first; otherwise its updates would keep
                // redrawing markers after the switch. The query is cleared while currentTabMode
                // still names the page being left, so any filter reset from that text change
                // targets that page.
                viewModel.observableData[currentTabMode.mode]?.removeObservers(viewLifecycleOwner)
                searchView?.setQuery("", false)
                currentTabMode = adapter.tabs[position]
                updateMap()
            }
        })
    }

    private fun initMap() {
        if (moveMap == null) {
            // a child of this screen, as the lists' pages: it leaves the app bar to the screen
            moveMap = MoveMap.newInstance(this, false).apply { navigationEventsEnabled = false }
        }
        moveMap?.let {
            // commitNow attaches the map synchronously, so later hide and show transactions in
            // updateMap find it already added.
            childFragmentManager.beginTransaction().replace(R.id.map_fragment_container, it).commitNow()
        }
    }

    // ---------------------------------------------------------------------------------------------
    //  ---------------------------------------  PAGER  ----------------------------------------
    // ---------------------------------------------------------------------------------------------

    override fun setUpTabIcons() {
    }

    override fun buildAdapter(): NavigationAdapter {
        val tabs = mutableListOf<OtherModesTab>()
        // A missing layout list counts as empty.
        tabs.addAll(buildTabs(Contents.get().network.layouts.moving ?: listOf()))

        // Needs at least one name that maps to a tab; an empty list throws
        // IndexOutOfBoundsException here.
        currentTabMode = tabs[0]

        adapter = ModesAdapter(childFragmentManager, tabs)
        return adapter
    }

    /**
     * Unknown names are logged and skipped, keeping order. For example, ["BIKE", "TRAM", "PARK"]
     * gives [Bike, Park].
     */
    private fun buildTabs(names: List<String>): List<OtherModesTab> {
        val result = mutableListOf<OtherModesTab>()
        for (name in names) {
            try {
                result.add(OtherModesTab.fromString(name))
            } catch (e: IllegalArgumentException) {
                Timber.w(e)
            }
        }
        return result.toList()
    }

    /**
     * Declared inner so that its pages can use the fragment's viewModel and context.
     */
    private inner class ModesAdapter(fm: FragmentManager, val tabs: List<OtherModesTab>) : NavigationAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // RideSharing is the only tab with no branch, so it falls to else and gets
            // NotImplementedFragment.
            return when (tabs[position]) {
                OtherModesTab.Bike -> BikeSharingStationListFragment.newInstance(context, BikeSharingStationListFragment::class.java, viewModel)
                OtherModesTab.Car -> CarSharingStationListFragment.newInstance(context, CarSharingStationListFragment::class.java, viewModel)
                OtherModesTab.ParkAndRide -> ParkAndRideListFragment.newInstance(context, ParkAndRideListFragment::class.java, viewModel)
                OtherModesTab.Park -> ParksListFragment.newInstance(context, ParksListFragment::class.java, viewModel)
                OtherModesTab.CarTraffic -> ThematicMapFragment()
                else -> NotImplementedFragment()
            }
        }

        override fun getCount() = tabs.size

        override fun getPageTitle(position: Int) = getString(tabs[position].title)
    }

    // ---------------------------------------------------------------------------------------------
    //  ---------------------------------------  MAP  -------------------------------------------
    // ---------------------------------------------------------------------------------------------

    fun updateMap() {
        // Does nothing until the map exists. onMapCreated calls this again once the map is ready.
        moveMap?.let { moveMap ->
            if (currentTabMode == OtherModesTab.CarTraffic) {
                try {
                    childFragmentManager.beginTransaction().hide(moveMap).commit()
                    mRootView?.postDelayed({
                        mRootView?.findViewById<AppBarLayout>(R.id.app_bar_layout)?.setExpanded(false)
                    }, 200)
                } catch (e: Exception) {
                    Timber.d(e)
                }
            } else {
                try {
                    // Re-shows the map and expands the app bar only when it was hidden, as when
                    // coming back from CarTraffic.
                    if(moveMap.isHidden) {
                        mRootView?.findViewById<AppBarLayout>(R.id.app_bar_layout)?.setExpanded(true)
                        childFragmentManager.beginTransaction().show(moveMap).commit()
                    }

                    // Bound to viewLifecycleOwner and removed in onPageSelected. Each emission
                    // clears the cluster and redraws all places with the current tab's icon. It
                    // also reinstalls the marker click listener.
                    viewModel.observableData[currentTabMode.mode]?.observe(viewLifecycleOwner, object : Observer<List<Place>> {
                        override fun onChanged(places: List<Place>) {
                            moveMap.clearCluster()
                            context?.let {
                                moveMap.display(places, currentTabMode.getMapIcon(it))
                            }
                            moveMap.mapView?.setOnMarkerClickListener(GoogleMap.OnMarkerClickListener {
                                // Only Park, ParkAndRide and Car clicks send a tag. Returning
                                // false keeps the map's default marker-click behaviour.
                                when {
                                    currentTabMode == OtherModesTab.Park ->
                                        ISApp.tagManager.track(MixPanelTags.PARKING_MAP_MARKER.tag)
                                    currentTabMode == OtherModesTab.ParkAndRide ->
                                        ISApp.tagManager.track(MixPanelTags.PARKING_MAP_RELAI.tag)
                                    currentTabMode == OtherModesTab.Car ->
                                        ISApp.tagManager.track(MixPanelTags.PARKING_MAP_CARSHARE.tag)
                                }
                                false
                            })

                        }
                    })
                } catch (e: Exception) {
                    Timber.d(e)
                }
            }
        }
    }

    override fun onMapCreated(googleMap: GoogleMap) {
        // The cluster helper is set up before updateMap draws the first places.
        moveMap?.setClusterManagerHelper()

        updateMap()
    }

    // ---------------------------------------------------------------------------------------------
    //  ---------------------------------------  FILTER  -----------------------------------------
    // ---------------------------------------------------------------------------------------------

    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        // Blank text goes through setNullIfBlank. Only the current mode's data is filtered.
        // Returning false leaves default handling to the search view.
        viewModel.filterList(newText?.setNullIfBlank(), currentTabMode.mode)
        return false
    }

    override fun onClose(): Boolean {
        // Closing the search view resets the current mode's filter by passing null.
        viewModel.filterList(null, currentTabMode.mode)
        return false
    }
}
