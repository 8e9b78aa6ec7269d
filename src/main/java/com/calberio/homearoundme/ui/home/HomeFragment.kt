/*
 * Hosts the home tab's map and its three stacked bottom sheets, and moves between them as
 * HomeViewModel's mode changes. onCreateView inflates the layouts; onViewCreated then builds the
 * map, the sheet behaviors, the search bar and the around-me list, adds the child sheet fragments,
 * subscribes to the three view models and applies the current mode without animation. Map events
 * such as clicks, moves and stable positions go to HomeViewModel and AroundMeBottomSheetViewModel,
 * and their LiveData in turn drive the sheets, the list and the banner list. The public helpers
 * and flags are read by the objects built with this fragment, AroundMeCallback and
 * OnModeChangeAction.
 */
package com.calberio.homearoundme.ui.home

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.calberio.core.util.Feature
import com.calberio.core.util.SupportMapFragment
import com.calberio.core.util.behaviors.AnchorBottomSheetBehavior
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.databinding.AroundMeBottomSheetFragmentBinding
import com.calberio.homearoundme.databinding.HomeFragmentBinding
import com.calberio.homearoundme.databinding.HomeSearchBarBinding
import com.calberio.homearoundme.ui.aroundme.AroundMeBottomSheetViewModel
import com.calberio.homearoundme.ui.aroundme.AroundMeDetailBottomSheetFragment
import com.calberio.homearoundme.ui.aroundme.adapter.aroundMeAdapter
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode
import com.calberio.homearoundme.ui.home.adapter.BannerAdapter
import com.calberio.homearoundme.ui.home.adapter.bannerAlertDialog
import com.calberio.model.core.data.network.AppNetwork.Layouts.Proximity.Category
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.sdk.result.EventObserver
import com.`is`.android.domain.MixPanelViewContext
import com.`is`.android.domain.onClickEventFromType
import com.`is`.android.sharedextensions.invisible
import com.`is`.android.sharedextensions.visible
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home tab: the map of the places around the user, with three sheets over it. In START the
 * home sheet (favourites, next departures, ongoing trips...) is shown; moving or tapping the map
 * switches to AROUND_ME, where the around-me sheet lists the nearby places by category; tapping a
 * place opens AROUND_ME_DETAIL, its detail sheet. The search bar on top opens the trip search,
 * and the banners of the network are shown under it.
 */
class HomeFragment : NavigationFragment(), Feature.HomeAroundMe.HomeFeatureInterface {

    val viewModel: HomeViewModel by lazy(HomeViewModelProvider(this, null, null))
    val mapViewModel: HomeMapViewModel by lazy(HomeMapViewModelProvider(this, null, null))
    /**
     * Koin's viewModel() delegate ties this view model to the fragment's ViewModelStore, so it
     * outlives a recreated view.
     */
    private val aroundMeViewModel: AroundMeBottomSheetViewModel by viewModel()

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeFragmentBinding
        private set
    lateinit var searchBinding: HomeSearchBarBinding
        private set
    /**
     * Nullable because onDestroyView clears it, and every use goes through ?. so that calls
     * arriving after the view is gone do nothing.
     */
    private var aroundMeBinding: AroundMeBottomSheetFragmentBinding? = null

    /**
     * Null before onCreateView and after onDestroyView.
     */
    val aroundMeRecyclerView: RecyclerView?
        get() = aroundMeBinding?.aroundMeRecyclerView

    /** The bottom padding of the around-me list, under the last place. */
    val recyclerPaddingDefault: Int by lazy { resources.getDimensionPixelSize(R.dimen.default_padding_level) }

    /** The top of an anchored around-me sheet; the map follows the sheet only below it. */
    var bottomSheetOffset: Int = 0
        /**
         * Written only by the post in initSheets, once the coordinator has a height; until then it
         * stays 0.
         */
        private set

    /** Set while a mode change animates the sheets, so that the map padding does not animate too. */
    var bottomSheetModeChanging = false

    /** Set when the sheets are laid out again after a resume, until the around-me sheet settles. */
    var bottomSheetInitFromResume = false

    /**
     * Assigned in initSheets, which onViewCreated runs before applyMode; onResume and applyMode
     * read them, so they must not be used earlier.
     */
    private lateinit var homeBehavior: AnchorBottomSheetBehavior<MaterialCardView>
    private lateinit var aroundMeBehavior: AnchorBottomSheetBehavior<MaterialCardView>
    private lateinit var detailBehavior: AnchorBottomSheetBehavior<MaterialCardView>
    /**
     * Held by the fragment rather than the view, and attached again to the recycler in each
     * onViewCreated; a card tapped while no context is attached shows nothing.
     */
    private val bannerAdapter = BannerAdapter(
        onCardClicked = { banner -> context?.let { bannerAlertDialog(it, banner).show() } },
        onCloseClicked = { banner -> viewModel.onBannerDismissed(banner) }
    )

    override fun hasToolbar(): ToolbarOptions? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        searchBinding = binding.searchRootView
        // attachToRoot is true, so the around-me views live inside binding.aroundMeBottomSheet and
        // move with that sheet's behavior.
        aroundMeBinding = AroundMeBottomSheetFragmentBinding.inflate(inflater, binding.aroundMeBottomSheet, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These four steps must come before the observers and applyMode below, which read the
        // sheet behaviors, the search bar and the list's adapter.
        initMap()
        initSheets()
        initSearchBar()
        initAroundMeList()
        binding.homeDisruptionNotificationRecycler.layoutManager = LinearLayoutManager(view.context)
        binding.homeDisruptionNotificationRecycler.adapter = bannerAdapter

        // childFragmentManager keeps child fragments across a recreation, so a sheet fragment is
        // added only while its container is still empty; commitNow makes it present before
        // applyMode runs.
        if (childFragmentManager.findFragmentById(R.id.homeBottomSheet) == null) {
            // When the home sheet class cannot be found, the container stays empty.
            homeBottomSheetFragment()?.let { childFragmentManager.beginTransaction().replace(R.id.homeBottomSheet, it).commitNow() }
        }
        if (childFragmentManager.findFragmentById(R.id.detailBottomSheet) == null) {
            childFragmentManager.beginTransaction().replace(R.id.detailBottomSheet, AroundMeDetailBottomSheetFragment()).commitNow()
        }

        registerViewModel()
        registerMapViewModel()
        registerAroundMeViewModel()
        // The sheets jump straight to whatever mode the view model already holds, for example
        // AROUND_ME_DETAIL after a rotation.
        applyMode(viewModel.currentMode, animate = false)
        // Registered last, once every view this callback touches exists; onDestroyView clears it
        // only while it still points here.
        Feature.HomeAroundMe.homeListener = this
    }

    /** A category picked elsewhere (the rocket hub) opens around me on it. */
    override fun onCategorySelected(categoryString: Category) {
        // Both changes go through HomeViewModel; the observers in registerViewModel then move the
        // sheets and filter the map and the list.
        viewModel.updateCurrentMode(HomeMode.AROUND_ME)
        viewModel.categoryChanged(categoryString)
    }

    /**
     * The home sheet is a feature of its own, loaded by name; without it the home tab is only the
     * map.
     */
    private fun homeBottomSheetFragment(): Fragment? = try {
        // Only ClassNotFoundException is caught, so a failure of newInstance, or a class that is
        // not a Fragment, propagates from onViewCreated.
        Class.forName(Feature.HomeAroundMe.HOME_BOTTOM_SHEET_FRAGMENT).newInstance() as Fragment
    } catch (e: ClassNotFoundException) {
        null
    }

    private fun initMap() {
        // A map fragment kept by childFragmentManager is reused; otherwise a new one is added at
        // once with commitNow.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
            ?: SupportMapFragment().also { childFragmentManager.beginTransaction().replace(R.id.map, it).commitNow() }
        // mapViewModel is the callback that receives the map, which arrives later and
        // asynchronously.
        mapFragment.getMapAsync(mapViewModel)
    }

    private fun initSheets() {
        homeBehavior = AnchorBottomSheetBehavior.from(binding.homeBottomSheet)
        aroundMeBehavior = AnchorBottomSheetBehavior.from(binding.aroundMeBottomSheet)
        detailBehavior = AnchorBottomSheetBehavior.from(binding.detailBottomSheet)
        // All three sheets share one anchor offset, so the anchored state stops at the same height
        // whichever sheet is shown.
        listOf(homeBehavior, aroundMeBehavior, detailBehavior).forEach {
            it.anchorOffset = HomeViewModel.BOTTOM_SHEET_ANCHOR_OFFSET
        }
        // Only the around-me sheet reports its slides and state changes, through AroundMeCallback.
        aroundMeBehavior.addBottomSheetCallback(AroundMeCallback(this))
        // post runs after the coordinator is laid out; read earlier, its height would be 0. For
        // example, with a height of 2000 px and an anchor offset of 0.6, the offset is 2000 × 0.4
        // = 800 px.
        binding.coordinator.post {
            bottomSheetOffset = (binding.coordinator.height * (1 - HomeViewModel.BOTTOM_SHEET_ANCHOR_OFFSET)).toInt()
        }
    }

    private fun initSearchBar() {
        searchBinding.title.setText(R.string.search)
        searchBinding.goToClickZone.setOnClickListener {
            lifecycleScope.launch {
                // The map position is passed only outside START; in START null is passed instead.
                // getFromToPoi suspends, so it runs in lifecycleScope, which cancels it if the
                // fragment is destroyed first.
                val (from, to) = Feature.Search.getFromToPoi(requireActivity(), mapViewModel.lastMapPosition.takeIf { viewModel.currentMode != HomeMode.START })
                Feature.Route.startRoute(this@HomeFragment, from, to)
            }
        }
        searchBinding.locateMe.setOnClickListener { mapViewModel.animateToUserPosition() }
        // Back goes to START from both around-me modes; onBackPressed steps back one level
        // instead.
        searchBinding.back.setOnClickListener { viewModel.updateCurrentMode(HomeMode.START) }
    }

    private fun initAroundMeList() {
        aroundMeBinding?.aroundMeRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = aroundMeAdapter(
                context,
                onCategoryClicked = { category -> onCategoryClicked(category) },
                onItemClicked = { item ->
                    viewModel.listItemClicked(item)
                    (item as? ProximityItem)?.let { proximity ->
                        aroundMeViewModel.onAroundMeItemClicked(proximity)
                        mapViewModel.proximityListItemClicked(proximity)
                    }
                },
                viewPool = RecyclerView.RecycledViewPool()
            )
        }
    }

    /** A category tapped again is unselected, showing every place again. */
    private fun onCategoryClicked(category: Category?) {
        // Category's equals decides: with A selected, tapping A sends null and tapping B sends B.
        viewModel.categoryChanged(if (viewModel.categoryChanged.value == category) null else category)
    }

    private fun registerViewModel() = with(viewModel) {
        // Only the new mode of the event's pair is used, and it is applied with animation, unlike
        // the first applyMode in onViewCreated.
        modeEvent.observe(viewLifecycleOwner, EventObserver { (_, newMode) -> applyMode(newMode, animate = true) })
        categoryChanged.observe(viewLifecycleOwner, Observer { category ->
            mapViewModel.filterMapFromCategoryChange(category)
            aroundMeViewModel.filterListFromCategoryChange(category)
        })
        banners.observe(viewLifecycleOwner, Observer { banners -> bannerAdapter.items = banners })
        showDetailPrimaryButton.observe(viewLifecycleOwner, EventObserver { info ->
            binding.detailPrimaryActionButton.visible(true)
            binding.detailPrimaryActionButton.setText(info.action.labelRes)
            // Without a tint the button keeps the colour it already had, which may come from an
            // earlier place.
            info.backgroundTint?.let { binding.detailPrimaryActionButton.setBackgroundColor(it) }
            // The listener is set again for each event, so a tap runs the latest action.
            binding.detailPrimaryActionButton.setOnClickListener { info.action.onClickEventFromType(this@HomeFragment, MixPanelViewContext.AROUND_DETAIL) }
        })
        hideDetailPrimaryButton.observe(viewLifecycleOwner, EventObserver { binding.detailPrimaryActionButton.invisible(true) })
        // The collapsed detail sheet becomes as tall as the height the detail view reported once
        // it was laid out.
        detailViewHeightLaidOut.observe(viewLifecycleOwner, EventObserver { height ->
            detailBehavior.peekHeight = height
        })
    }

    private fun registerMapViewModel() = with(mapViewModel) {
        mapClicked.observe(viewLifecycleOwner, EventObserver { viewModel.mapClicked() })
        markerClicked.observe(viewLifecycleOwner, EventObserver { item ->
            mapItemClicked(viewModel.currentMode, item)
            viewModel.mapItemClicked(item)
        })
        mapStateChanged.observe(viewLifecycleOwner, EventObserver { viewModel.mapMoved() })
        // Each stable map position reloads the around-me list for that spot.
        mapPositionStableEvent.observe(viewLifecycleOwner, EventObserver { position ->
            aroundMeViewModel.setAroundMeListFromPosition(position)
        })
        showZoomWarningEvent.observe(viewLifecycleOwner, EventObserver { show ->
            if (show) binding.warningCardView.visible(true) else binding.warningCardView.invisible(true)
        })
    }

    private fun registerAroundMeViewModel() = with(aroundMeViewModel) {
        aroundMeList.observe(viewLifecycleOwner, Observer { items ->
            @Suppress("UNCHECKED_CAST")
            (aroundMeRecyclerView?.adapter as? AsyncListDifferDelegationAdapter<ListItem>)?.items = items
            // A list with a single item still shows the no-items view; from two items on, the view
            // is hidden.
            aroundMeBinding?.aroundMeNoItems?.visibility = if (items.size <= 1) View.VISIBLE else View.GONE
        })
        progressCount.observe(viewLifecycleOwner, EventObserver { progress ->
            aroundMeBinding?.itemProgress?.apply {
                this.progress = progress
                // The bar shows only while loading is under way: 50 shows it, while 0, 100 or more
                // hide it.
                visibility = if (progress in 1..99) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * Shows the sheet of a mode and hides the others; OnModeChangeAction ends the change once the
     * sheets have moved.
     */
    private fun applyMode(mode: HomeMode, animate: Boolean) {
        // A call from onViewCreated passes false, so no mode change is marked as animating.
        bottomSheetModeChanging = animate
        when (mode) {
            HomeMode.START -> {
                homeBehavior.state = AnchorBottomSheetBehavior.STATE_ANCHORED
                aroundMeBehavior.state = AnchorBottomSheetBehavior.STATE_HIDDEN
                detailBehavior.state = AnchorBottomSheetBehavior.STATE_HIDDEN
                searchBinding.back.invisible(animate)
                // In START the bar is retracted without the back button, unlike
                // retractInAroundMeMode, which shows it.
                retract(searchBinding)
            }
            HomeMode.AROUND_ME -> {
                homeBehavior.state = AnchorBottomSheetBehavior.STATE_HIDDEN
                aroundMeBehavior.state = AnchorBottomSheetBehavior.STATE_COLLAPSED
                detailBehavior.state = AnchorBottomSheetBehavior.STATE_HIDDEN
                searchBinding.back.visible(animate)
                retractInAroundMeMode(searchBinding)
            }
            // In detail mode the search bar keeps the shape it already had.
            HomeMode.AROUND_ME_DETAIL -> {
                homeBehavior.state = AnchorBottomSheetBehavior.STATE_HIDDEN
                aroundMeBehavior.state = AnchorBottomSheetBehavior.STATE_HIDDEN
                detailBehavior.state = AnchorBottomSheetBehavior.STATE_COLLAPSED
                searchBinding.back.visible(animate)
            }
        }
        // The scope view belongs to AROUND_ME alone and is gone in the other two modes.
        binding.scope.visibility = if (mode == HomeMode.AROUND_ME) View.VISIBLE else View.GONE
        // The action receives the sheet that becomes visible in the new mode.
        OnModeChangeAction(this, mode).invoke(
            when (mode) {
                HomeMode.START -> binding.homeBottomSheet
                HomeMode.AROUND_ME -> binding.aroundMeBottomSheet
                HomeMode.AROUND_ME_DETAIL -> binding.detailBottomSheet
            }
        )
    }

    /** The map's bottom padding follows a sheet, so that the map's centre stays in view above it. */
    fun setMapPadding(card: MaterialCardView, animate: Boolean) {
        // For example, a 2000 px coordinator with the card's top at 1200 gives 800; a sheet pushed
        // below the screen gives 0 rather than a negative value.
        val bottom = (binding.coordinator.height - card.top).coerceAtLeast(0)
        // The top padding is the search bar's height, which keeps the map's content out from under
        // the bar.
        mapViewModel.setMapPadding(animate, 0, searchBinding.searchRootView.height, 0, bottom)
    }

    /** The zoom warning sits just above the around-me sheet. */
    fun anchorWarningCardViewToAroundMeSheet() {
        // The card is only moved up, by as much as its bottom overlaps the sheet: with the sheet's
        // top at 900 and the card's bottom at 1000, translationY is −100; with the bottom at 800,
        // it is 0.
        binding.warningCardView.translationY = (binding.aroundMeBottomSheet.top - binding.warningCardView.bottom).coerceAtMost(0).toFloat()
    }

    /** A sheet has rounded top corners when it does not fill the screen. */
    fun setRadius(card: MaterialCardView, cornered: Boolean) {
        val radius = if (cornered) resources.getDimension(R.dimen.home_bottom_sheet_card_radius) else 0f
        // At the target radius no animator is started.
        if (card.radius == radius) return
        // The animation starts from the current radius, so a change that comes mid-animation
        // carries on from where the corner is.
        ValueAnimator.ofFloat(card.radius, radius).apply {
            duration = RADIUS_ANIMATION_DURATION
            addUpdateListener { card.radius = it.animatedValue as Float }
            start()
        }
    }

    /** The search bar over a full-screen sheet: a flat bar across the top. */
    fun expand(searchBinding: HomeSearchBarBinding) {
        searchBinding.goToClickZone.radius = 0f
        searchBinding.searchRootView.elevation = 0f
    }

    /** The search bar over the map in around-me mode: a floating card with the back button. */
    fun retractInAroundMeMode(searchBinding: HomeSearchBarBinding) {
        retract(searchBinding)
        searchBinding.back.visible(true)
    }

    private fun retract(searchBinding: HomeSearchBarBinding) {
        // Only the corner radius is set here.
        searchBinding.goToClickZone.radius = resources.getDimension(R.dimen.home_bottom_sheet_card_radius)
    }

    /** The colours of the search bar's icons, dark over a sheet and light over the map. */
    fun setSearchBarStateBackgroundColors(expanded: Boolean) {
        val color = ContextCompat.getColor(requireContext(), if (expanded) R.color.black else R.color.networkPrimaryColor)
        searchBinding.searchIcon.setColorFilter(color)
    }

    /** The search bar's own background: opaque over a full-screen sheet, none over the map. */
    fun setSearchBarBackgroundColor(expanded: Boolean) {
        // INVISIBLE rather than GONE keeps both views measured and in the layout.
        binding.searchBackground.visibility = if (expanded) View.VISIBLE else View.INVISIBLE
        binding.statusBarBackground.visibility = if (expanded) View.VISIBLE else View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        // The flag is set only for AROUND_ME with the around-me sheet fully expanded on return;
        // every other resume clears it.
        bottomSheetInitFromResume = viewModel.currentMode == HomeMode.AROUND_ME &&
            aroundMeBehavior.state == AnchorBottomSheetBehavior.STATE_EXPANDED
        mapViewModel.resume()
    }

    override fun onDestroyView() {
        // Cleared only while it still points at this fragment, so a newer HomeFragment that
        // registered since is kept.
        if (Feature.HomeAroundMe.homeListener === this) Feature.HomeAroundMe.homeListener = null
        aroundMeBinding = null
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // In START nothing changes and true is returned; otherwise the mode steps back one level,
        // from AROUND_ME_DETAIL to AROUND_ME and from AROUND_ME to START, and false is returned.
        if (viewModel.currentMode == HomeMode.START) return true
        viewModel.updateCurrentMode(if (viewModel.currentMode == HomeMode.AROUND_ME_DETAIL) HomeMode.AROUND_ME else HomeMode.START)
        return false
    }

    private companion object {
        /**
         * The duration of the corner animation, in milliseconds.
         */
        const val RADIUS_ANIMATION_DURATION = 200L
    }
}
