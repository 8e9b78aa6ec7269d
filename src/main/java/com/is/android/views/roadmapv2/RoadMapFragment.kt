/*
 * Two view models scoped to the activity hold the state, and this fragment draws them. onCreate
 * seeds RoadMapViewModel once from the arguments. onViewCreated adds the map child fragment and
 * the timeline list, then observes the journey, the guidance and the command streams, passing each
 * command to a handler that redraws, shows a toast or progress dialog, or navigates. Menu item
 * visibility is only worked out in onPrepareOptionsMenu, so every observer whose data affects the
 * menu calls invalidateOptionsMenu. Schedule refreshing runs between onStart and onStop.
 */
package com.`is`.android.views.roadmapv2

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.util.Feature
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.sdk.result.EventObserver
import com.`is`.android.R
import com.`is`.android.databinding.RoadmapV2TimelineFragmentBinding
import com.`is`.android.domain.trip.results.Journey
import com.`is`.android.domain.trip.results.JourneyType
import com.`is`.android.domain.trip.results.Schedule
import com.`is`.android.domain.trip.results.step.Step
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.crowdsourcing.CrowdSourcingActivity
import com.`is`.android.views.elevator.crowdsourcing.CrowdSourcingElevatorsFragment
import com.`is`.android.views.guiding.BikeGuidingViewModel
import com.`is`.android.views.guiding.GuidingActivity
import com.`is`.android.views.guiding.GuidingJourney
import com.`is`.android.views.guiding.gpx.GpxExporterDialogFragment
import com.`is`.android.views.guiding.model.hasBikeGuiding
import com.`is`.android.views.guiding.model.hasGuiding
import com.`is`.android.views.roadmapv2.map.RoadMapV2MapFragment
import com.`is`.android.views.roadmapv2.timeline.RoadMapV2TimelineAdapter
import com.`is`.android.views.roadmapv2.timeline.drawing.RoadmapV2TimelineDecoration
import com.`is`.android.views.roadmapv2.timeline.model.factory.TimelineAdapterItemFactory
import com.`is`.android.views.tutorials.Features
import com.`is`.android.views.tutorials.IWalkThrough
import com.`is`.android.views.tutorials.WalkThroughActivity
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The road map of a journey: its shape on a map above the timeline of its steps. It opens on the
 * journeys of a search (Feature.RoadMap's arguments) or on a favourite journey (newInstance). Its
 * menu keeps the journey as a favourite, starts its guidance, exports a bike journey's route, opens its stops' elevators and
 * lets the user tell where a bus ride's stop really is (CrowdSourcingActivity); a
 * line or stop that a step avoids goes to the search, which runs again without it.
 */
class RoadMapFragment : NavigationFragment() {

    companion object {
        /**
         * Namespaced under the road map feature's fragment name; only newInstance sets it.
         */
        private const val INTENT_FAVORITE_JOURNEY_NAME = "${Feature.RoadMap.ROAD_MAP_FRAGMENT}.intent_favorite_journey_name"
        /**
         * Lets the map child fragment be found again after re-creation instead of being added a
         * second time.
         */
        private const val MAP_FRAGMENT_TAG = "roadmap_map"
        private const val CROWD_SOURCING_FEATURE = "CROWD03"

        /**
         * The bundle holds only the favourite's name, which initJourneys checks first.
         */
        fun newInstance(favoriteJourneyName: String) = RoadMapFragment().apply {
            arguments = bundleOf(INTENT_FAVORITE_JOURNEY_NAME to favoriteJourneyName)
        }
    }

    /**
     * sharedViewModel scopes both view models to the host activity, so they outlive this
     * fragment's view and are shared with other fragments of that activity.
     */
    private val viewModel: RoadMapViewModel by sharedViewModel()
    private val bikeGuidingViewModel: BikeGuidingViewModel by sharedViewModel()

    /** The journey with its shape, once both are known: what the guidance is started with. */
    private var guidingJourney: GuidingJourney? = null

    /**
     * Holds the views only from onCreateView to onDestroyView.
     */
    private var timelineBinding: RoadmapV2TimelineFragmentBinding? = null
    private var timelineAdapter: RoadMapV2TimelineAdapter? = null
    private val timelineAdapterItemFactory = TimelineAdapterItemFactory()
    private var progressDialog: ProgressDialog? = null

    /**
     * Looked up on each access rather than cached. It is null before onViewCreated adds the
     * fragment, and after a restore it returns the fragment the manager re-created.
     */
    private val mapFragment: RoadMapV2MapFragment?
        get() = childFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG) as? RoadMapV2MapFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // On re-creation savedInstanceState is not null and init is skipped, so the view model's
        // current journey is not reset.
        if (savedInstanceState == null) initJourneys(arguments ?: Bundle())
    }

    private fun initJourneys(arguments: Bundle) {
        val favoriteName = arguments.getString(INTENT_FAVORITE_JOURNEY_NAME)
        val journeys = arguments.getString(Feature.RoadMap.INTENT_JOURNEYS_STRING)
        // Precedence: a favourite's name first, then a search's journeys as JSON with type and
        // index, and otherwise a type (PUBLIC_TRANSPORT by default) with an index.
        when {
            favoriteName != null -> viewModel.init(favoriteName)
            journeys != null -> viewModel.init(
                journeys,
                arguments.getString(Feature.RoadMap.INTENT_JOURNEY_ITINERARY_TYPE),
                arguments.getInt(Feature.RoadMap.INTENT_JOURNEY_INDEX)
            )
            else -> viewModel.init(pJourneyType = arguments.getInt(Feature.RoadMap.INTENT_JOURNEY_TYPE, JourneyType.PUBLIC_TRANSPORT), pJourneyIndex = arguments.getInt(Feature.RoadMap.INTENT_JOURNEY_INDEX))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.roadmap_v2_fragment, container, false)
        // The timeline layout is inflated straight into its container and attached; the binding is
        // kept for the list.
        timelineBinding = RoadmapV2TimelineFragmentBinding.inflate(inflater, view.findViewById(R.id.roadmap_timeline_container), true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the map only when the tag finds none. commitNow makes it available to mapFragment
        // right away.
        if (mapFragment == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.roadmap_map_container, RoadMapV2MapFragment.newInstance(false), MAP_FRAGMENT_TAG)
                .commitNow()
        }

        val adapter = RoadMapV2TimelineAdapter(this, viewModel)
        timelineAdapter = adapter
        timelineBinding?.roadMapFragmentRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            addItemDecoration(RoadmapV2TimelineDecoration(context, adapter))
        }

        // Each new journey refills the timeline and recomputes which menu items show.
        viewModel.getCurrentJourney().observe(viewLifecycleOwner) { journey ->
            showJourney(journey)
            activity?.invalidateOptionsMenu()
        }
        // The guidance journey can arrive after the journey itself, and the start-guidance item
        // stays hidden until it does.
        viewModel.getGuidingRoadMapJourney().observe(viewLifecycleOwner) { guiding ->
            guidingJourney = guiding
            // a bike journey's guidance route: shown on the map, exported from the menu
            if (guiding.journey.hasBikeGuiding(requireContext())) bikeGuidingViewModel.loadBikeGuidanceItinerary(guiding)
            activity?.invalidateOptionsMenu()
        }
        // The GPX export item's visibility is asked of bikeGuidingViewModel, so new points refresh
        // the menu.
        bikeGuidingViewModel.itineraryPoints.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        // The avoided line or stop is stored for the route search and flagged for refresh. The
        // popBack itself happens on FinishAndRequestSearchRefresh.
        viewModel.avoidLineLiveData.observe(viewLifecycleOwner, EventObserver { line ->
            Feature.Route.addAvoidLine(requireContext(), line)
            Feature.Route.setRouteRefreshFlag(true, this)
        })
        viewModel.avoidStopLiveData.observe(viewLifecycleOwner, EventObserver { stop ->
            Feature.Route.addAvoidStop(requireContext(), stop)
            Feature.Route.setRouteRefreshFlag(true, this)
        })
        // Avoiding disruptions only sets a flag; nothing else is stored.
        viewModel.avoidDisruptionLiveData.observe(viewLifecycleOwner, EventObserver { Feature.Route.setAvoidDisruptionFlag(true, this) })
        viewModel.timelineCommands.observe(viewLifecycleOwner) { command -> onTimelineCommand(command) }
        viewModel.mainFragmentCommands.observe(viewLifecycleOwner) { command -> onMainCommand(command) }
        viewModel.mainFragmentNavigationCommands.observe(viewLifecycleOwner) { command -> onNavigationCommand(command) }
        viewModel.popFragment.observe(viewLifecycleOwner, EventObserver { findNavController().popBack() })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.roadmap_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val journey = viewModel.getCurrentJourney().value
        menu.findItem(R.id.roadmap_add_favorite)?.isVisible = viewModel.shouldShowFavoriteMenuItem()
        // Example: when the journey is known but guidingJourney is still null, the item stays
        // hidden until the guidance observer invalidates the menu.
        menu.findItem(R.id.roadmap_start_guidance)?.isVisible = guidingJourney != null && journey?.hasGuiding(requireContext()) == true
        menu.findItem(R.id.roadmap_export_gpx)?.isVisible = bikeGuidingViewModel.shouldShowGpxExportMenuItem()
        // The GPX dialog item needs a journey and the view model's guidance developer switch.
        menu.findItem(R.id.roadmap_gpx)?.isVisible = journey != null && viewModel.displayGuidanceDevMenu()
        menu.findItem(R.id.roadmap_elevators)?.isVisible = viewModel.shouldShowElevatorsCrowdSourcingMenuItem()
        menu.findItem(R.id.crowdsource_item)?.isVisible = viewModel.shouldShowStopsCrowdSourcingMenuItem()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val journey = viewModel.getCurrentJourney().value
        when (item.itemId) {
            R.id.roadmap_add_favorite -> askFavoriteName()
            // When guidingJourney is null nothing starts, yet the item still counts as handled.
            R.id.roadmap_start_guidance -> guidingJourney?.let { viewModel.onGuidingRoadmapClick(it) }
            R.id.roadmap_export_gpx -> bikeGuidingViewModel.exportJourneyGpx(journey)
            R.id.roadmap_elevators -> viewModel.showElevatorsDetail()
            R.id.crowdsource_item -> viewModel.onStopsCrowdSourcingItemClick()
            R.id.roadmap_gpx -> journey?.let {
                // The bike itinerary's point lists are merged into one list, which is empty when
                // no bike guidance was loaded.
                val points = bikeGuidingViewModel.itineraryPoints.value.orEmpty().flatten()
                GpxExporterDialogFragment.newInstance(it, viewModel.getAllPTGuidingStops(), points).show(childFragmentManager, null)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true marks every item matched above as handled.
        return true
    }

    /** Asks the name the journey is kept under and, where the brand has them, whether to be reminded before it leaves. */
    private fun askFavoriteName() {
        val context = requireContext()
        val name = EditText(context).apply { setHint(R.string.roadmap_favorite_name) }
        val reminder = CheckBox(context).apply { setText(R.string.roadmap_favorite_reminder) }
        val form = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(name)
            // Without that brand flag the checkbox is never shown and stays unchecked, so false is
            // passed as the reminder.
            if (resources.getBoolean(R.bool.has_journeys_alarm_notifications)) addView(reminder)
        }
        AlertDialog.Builder(context)
            .setTitle(R.string.add_to_favorite)
            .setView(form)
            .setPositiveButton(R.string.add_favorite_button) { _, _ ->
                if (name.text.isNotBlank()) {
                    viewModel.addJourneyToFavorite(name.text.toString(), reminder.isChecked)
                    activity?.invalidateOptionsMenu()
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onStart() {
        super.onStart()
        viewModel.startRefreshSchedules()
    }

    override fun onStop() {
        // Stopped before super.onStop, while the fragment is still started.
        viewModel.stopRefreshSchedules()
        super.onStop()
    }

    override fun onDestroyView() {
        // Drops the view references with the view. The dialog is dismissed so it does not outlive
        // the view.
        timelineBinding = null
        timelineAdapter = null
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    private fun showJourney(journey: Journey?) {
        // Nothing to draw before the view exists or after it is destroyed.
        val adapter = timelineAdapter ?: return
        // A null journey clears the timeline. The flag tells the factory whether the network
        // offers avoiding disruptions.
        adapter.items = journey?.let {
            timelineAdapterItemFactory.getAdapterItems(it, viewModel.tripParameter, context,
                get<AppNetworkManager>().network.layouts.itineraryOptions.contains(AppNetwork.Layouts.ItineraryOption.AVOIDDISRUPTIONS))
        } ?: emptyList()
        adapter.notifyDataSetChanged()
    }

    private fun onTimelineCommand(command: RoadMapViewModel.TimelineCommand) {
        when (command) {
            is RoadMapViewModel.TimelineCommand.UpdateStepWithRealTime -> {
                // Replaces the departure schedules of the step's origin. realtime 1 becomes
                // "REALTIME" and any other value "THEORETIC"; a null response gives an empty list.
                command.step.from?.schedules = command.journeySchedulesResponse?.schedules.orEmpty().map { nextDeparture ->
                    Schedule(
                        departureDateTime = DateTools.parseISO8601Date(nextDeparture.departuredatetime),
                        departureWait = nextDeparture.departurewait,
                        realTime = if (nextDeparture.realtime == 1) "REALTIME" else "THEORETIC"
                    )
                }
                // Redraws only the step that received the departures.
                timelineAdapter?.notifyStepChanged(command.step)
            }
            is RoadMapViewModel.TimelineCommand.ScrollToAdapterPos ->
                timelineBinding?.roadMapFragmentRecyclerView?.smoothScrollToPosition(command.adapterPos)
        }
    }

    private fun onMainCommand(command: RoadMapViewModel.MainFragmentCommand) {
        when (command) {
            is RoadMapViewModel.MainFragmentCommand.FocusOnStep -> focusOnStep(command.step)
            is RoadMapViewModel.MainFragmentCommand.ShowMessage -> showMessage(command.text)
            is RoadMapViewModel.MainFragmentCommand.ShowJourneyLoadingError -> showMessage(command.text)
            is RoadMapViewModel.MainFragmentCommand.ShowChangeStandProgressDialog -> showProgress(command.text)
            is RoadMapViewModel.MainFragmentCommand.ShowCreateJourneyProgressDialog -> showProgress(command.text)
            // Both dismiss commands close the same single dialog. Only one exists at a time,
            // because showProgress dismisses the previous one first.
            RoadMapViewModel.MainFragmentCommand.DismissStandProgressDialog,
            RoadMapViewModel.MainFragmentCommand.DismissCreateJourneyProgressDialog -> dismissProgress()
            else -> Unit
        }
    }

    private fun onNavigationCommand(command: RoadMapViewModel.NavigationCommand) {
        // In the crowd-sourcing branch, pick i belongs to line i/2: picking index 3 sends
        // lines[1], the second ride's alighting stop.
        when (command) {
            is RoadMapViewModel.NavigationCommand.NavigateToCreateAdScreen -> startActivity(command.createAdScreenIntent)
            is RoadMapViewModel.NavigationCommand.NavigateToWaitingRoomIntentAndFinish -> {
                startActivity(command.waitingRoomIntent)
                // The road map is left once the waiting room is started.
                findNavController().popBack()
            }
            is RoadMapViewModel.NavigationCommand.NavigateToGuidingRoadMapScreen -> startActivity(GuidingActivity.newIntent(requireContext()))
            is RoadMapViewModel.NavigationCommand.NavigateToElevatorScreen -> findNavController().navigate(CrowdSourcingElevatorsFragment.newInstance(command.stopAreaIds))
            // the bus rides' boarding and alighting stops, two a line: the one picked opens its screen
            is RoadMapViewModel.NavigationCommand.NavigateToCrowdSourcingScreen -> AlertDialog.Builder(requireContext())
                .setTitle(R.string.roadmap_stops_crowdsourcing)
                .setItems(command.stopPoints.map { it.name }.toTypedArray()) { _, i ->
                    CrowdSourcingActivity.launchActivity(requireContext(), command.lines[i / 2], command.stopPoints[i], command.chapterBundle)
                }
                .show()
            RoadMapViewModel.NavigationCommand.NavigateToCrowdSourcingWalkThrough -> showCrowdSourcingFeature()
            // back to the search, which runs again (the avoided line, stop or disruption is handed over above)
            RoadMapViewModel.NavigationCommand.FinishAndRequestSearchRefresh -> findNavController().popBack()
            else -> Unit
        }
    }

    /** Presents the stops' crowd-sourcing once, pointing at its menu item, as the bus timetable does (the same feature). */
    private fun showCrowdSourcingFeature() {
        // Shown only while Features still counts this key as new.
        if (!Features.isNewFeature(requireContext(), CROWD_SOURCING_FEATURE)) return
        WalkThroughActivity.presentFeature(requireContext(), CROWD_SOURCING_FEATURE, object : IWalkThrough {
            // The target is the menu item's view in the activity, and it is null when that item is
            // not on screen.
            override fun getViewToTarget(): View? = activity?.findViewById(R.id.crowdsource_item)
            override fun getTitleTarget(): String = getString(R.string.new_cs_feature)
            override fun getDescriptionTarget(): String = getString(R.string.new_cs_feature_desc)
        })
    }

    private fun focusOnStep(step: Step) {
        // Does nothing when the map fragment is absent.
        mapFragment?.centerOnStep(step)
    }

    private fun showMessage(text: String) {
        // An error or message also ends any progress dialog, so the spinner does not stay under
        // the toast.
        dismissProgress()
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    /**
     * ProgressDialog is deprecated in the platform; the suppression covers its use here.
     */
    @Suppress("DEPRECATION")
    private fun showProgress(text: String) {
        dismissProgress()
        // The dialog is indeterminate, with no title, and shows only the command's text.
        progressDialog = ProgressDialog.show(requireContext(), null, text, true)
    }

    private fun dismissProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
