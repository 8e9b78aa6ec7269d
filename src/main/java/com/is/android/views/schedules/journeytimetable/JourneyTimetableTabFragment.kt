/*
 * Hosts a tabbed screen for one transit line at a stop, with tabs that can show a timetable, the
 * course of one vehicle journey and traffic disruptions. State comes first from the shared
 * schedules view model, then from the saved instance state, then from the fragment arguments built
 * by the newInstance factories. The inner PagerAdapter builds each tab's fragment from that state,
 * and it listens to the child fragments so that direction or stop-point changes flow back into the
 * fields and refresh the options menu. Favorite schedules use a LiveData chain: the menu's action
 * view is pushed into a MutableLiveData and switch-mapped into candidate, then stored, favorite
 * schedules. Favorite-line disruptions, crowdsourcing, the toolbar and text-to-speech
 * announcements are also driven from the same fields.
 */
package com.`is`.android.views.schedules.journeytimetable

import android.app.ProgressDialog
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.ContextMenu
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.calberio.core.data.view.DisruptionLevelType
import com.calberio.core.util.ViewPagerTabFragment
import com.calberio.core.util.drawables.ShapeTextDrawable
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdk.data.commons.AbsentLiveData
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.calberio.tagmanager.tags.BaseTag
import com.calberio.tagmanager.tags.MixPanelTags
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.components.drawable.line.LineIconView
import com.`is`.android.data.remote.response.DestinationsResponse
import com.`is`.android.data.remote.response.ScheduleDirectionResponse
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.network.location.Destination
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.network.location.stop.StopArea
import com.`is`.android.domain.network.location.stop.StopPoint
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture
import com.`is`.android.domain.schedules.nextdepartures.NextDepartures
import com.`is`.android.domain.schedules.nextdepartures.v3.ScheduleDirection
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.helper.TTSHelper
import com.`is`.android.helper.tracking.xiti.XitiAdapter
import com.`is`.android.sharedextensions.colorStateListOf
import com.`is`.android.tools.StringTools
import com.`is`.android.tools.Tools
import com.`is`.android.views.base.NotImplementedFragment
import com.`is`.android.views.crowdsourcing.CrowdSourcingActivity
import com.`is`.android.views.disruptions.FavoriteLineDisruptionLayout
import com.`is`.android.views.disruptions.linedisruptionsv2.LineDisruptionsV2Fragment
import com.`is`.android.views.disruptions.linedisruptionsv2.OnLineDisruptionsListener
import com.`is`.android.views.disruptions.viewmodel.FavoriteLineDisruptionViewModel
import com.`is`.android.views.schedules.SharedSchedulesViewModel
import com.`is`.android.views.schedules.StopPointDirectionLayout
import com.`is`.android.views.schedules.favoritesv2.FavoriteNextDeparturesLayout
import com.`is`.android.views.schedules.nextdepartures.SchedulesViewModel
import com.`is`.android.views.tutorials.Features
import com.`is`.android.views.tutorials.IWalkThrough
import com.`is`.android.views.tutorials.WalkThroughActivity
import com.ncapdevi.fragnav.NavComponentOptions
import com.ncapdevi.fragnav.ToolbarOptions
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fragment with tabbed pages that also acts as a direction listener for its own timetable pages
 * and as the callback of the favorite-departures menu view.
 */
class JourneyTimetableTabFragment : ViewPagerTabFragment(), StopPointDirectionLayout.StopPointDirectionListener,
        FavoriteNextDeparturesLayout.OnFavoriteSelectedCallback {
    /**
     * Tab labels, chosen in onCreate; the adapter maps each label back to a page type, so their
     * order fixes the page order.
     */
    private lateinit var titles: Array<String>
    /**
     * Holds the favorite-departures action view of the options menu. It is set in
     * onPrepareOptionsMenu and cleared in onDestroyView, and each change restarts the switchMap
     * chain built in onStart.
     */
    private val favoriteNextDeparturesLayout = MutableLiveData<FavoriteNextDeparturesLayout>()
    /**
     * End of the switchMap chain from onStart, and the only part of that chain observed directly.
     */
    private var favoriteSchedules: LiveData<Resource<List<IFavoriteSchedule<*>>>>? = null

    private var favType: FavoriteType? = null
    private var stopAreaId: String? = null
    private var directToStopAreaId: String? = null
    private var stopAreaLat: Double? = null
    private var stopAreaLon: Double? = null
    private var stopAreaName: String? = null
    private var stopAreaToName: String? = null
    private var stopPointId: String? = null
    private var lineId: String? = null
    private var favoriteMenuItem: MenuItem? = null
    private var line: Line? = null
    private var vehicleJourneyId: String? = null
    private var currentDestinationDisplay: String? = null
    private var businessDate: String? = null
    private var timestamp: String? = null
    private var operatorId: String? = null
    private var lineMode: String? = null
    /**
     * Directions handed over by the shared view model; they are passed unchanged to the new-style
     * timesheet.
     */
    private var scheduleDirectionList: List<ScheduleDirection>? = null
    private var currentScheduleDirection: ScheduleDirection? = null
    /**
     * Reset to an empty list on every onStart before getDestinations appends the server's answer,
     * so results from earlier starts are not kept.
     */
    private var destinations: MutableList<Destination>? = null
    private var scheduleSearchMode: String? = null
    private var stopPointDirection: String? = null
    /**
     * Stop point as reported by the current direction; crowdsourcing falls back to it when
     * stopPointSelected has no usable coordinates.
     */
    private var stopPointWithDirection: StopPoint? = null
    /**
     * Stop point the user chose. It gates the new-style timesheet and the menu refresh in
     * onDirectionChange, and it gives the subtitle and the favorite tag their stop name.
     */
    private var stopPointSelected: StopPoint? = null
    private var selectedDestination: Destination? = null
    /**
     * Filled by getDirections when the favorite type is LINE_STOPAREA_DIRECTION.
     */
    private var directions: List<ScheduleDirection>? = null
    /**
     * Set by the favorite-lines observer: true only when the loaded favorites hold a line whose id
     * equals lineId. favoriteId holds that entry's id.
     */
    private var isFavorite = false
    private var favoriteId = ""
    private var transparentProgressDialog: ProgressDialog? = null
    /**
     * Index of the selected tab. The favorite-departures menu item is shown only while it is 0.
     */
    private var currentPage = 0
    /**
     * Wait value read from the arguments and passed to the text-to-speech announcement.
     */
    private var departureWait: Int? = null
    private val sharedScheduleViewModel: SharedSchedulesViewModel by sharedViewModel()
    private val favoriteSchedulesViewModel: SchedulesViewModel by sharedViewModel()
    private val favoriteLineDisruptionViewModel: FavoriteLineDisruptionViewModel by sharedViewModel()
    /**
     * Assigned on every onStart, before favoriteSchedules is derived from it.
     */
    private lateinit var favoriteSchedulesCandidates: LiveData<Resource<List<IFavoriteSchedule<*>>>>
    private var favoriteLineDisruptionLayout: FavoriteLineDisruptionLayout? = null
    /**
     * Read from the default shared preferences in onCreate. While false, the text-to-speech
     * announcements are neither started nor stopped.
     */
    private var shouldShowForDisabled = false

    /**
     * These toolbar values are set in setCustomToolbarView; hasToolbar checks isInitialized
     * because it can run before they exist.
     */
    lateinit var toolbarTitle: String
    lateinit var toolbarSubtitle: String
    private lateinit var toolbarIconDescription: String
    lateinit var toolbarIconView: View

    private val ttsHelper: TTSHelper by inject()

    /**
     * Builds the toolbar from whatever title, subtitle and logo are already set.
     * toolbarIconDescription is read only together with toolbarIconView, and setCustomToolbarView
     * always assigns both at the same time.
     */
    override fun hasToolbar(): ToolbarOptions? {
        val toolbarOptions = ToolbarOptions.Builder()
        if (::toolbarTitle.isInitialized) toolbarOptions.setTitle(toolbarTitle)
        if (::toolbarSubtitle.isInitialized) toolbarOptions.setSubTitle(toolbarSubtitle)
        if (::toolbarIconView.isInitialized) toolbarOptions.setLogoView(
            toolbarIconView,
            toolbarIconDescription
        )
        // The custom overflow icon is used only for bus lines with crowdsourcing and its tutorial
        // enabled, the same test used in setCustomToolbarView.
        if(hasCrowdSourcing() && Parameters.hasCrowdsourcingTutorial()) {
            toolbarOptions.setOverflowIcon(R.drawable.ic_overflow)
        }
        return toolbarOptions.build()
    }


    /**
     * Runs initFragmentsData before super.onCreate and before the titles are chosen, because the
     * title array depends on vehicleJourneyId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)

        initFragmentsData(savedInstanceState)
        // With no vehicle journey id, the tab set without the journey-course page is used. When
        // initFragmentsData returns early because there is no activity, vehicleJourneyId stays
        // null and the same set is chosen.
        titles = if (StringTools.isEmpty(vehicleJourneyId)) resources.getStringArray(R.array.journey_title_tab_without_vj) else resources.getStringArray(
            R.array.journey_title_tab
        )
        checkEnabledAccessibility()
        super.onCreate(savedInstanceState)
    }


    /**
     * Each start fetches the data that fits the favorite type, sets up the favorite-line observers
     * and rebuilds the favorite-schedules LiveData chain.
     */
    override fun onStart() {
        super.onStart()
        destinations = ArrayList()
        // LINE_STOPAREA_DISPLAY loads destinations and LINE_STOPAREA_DIRECTION loads directions;
        // every other type loads neither.
        when (favType) {
            FavoriteType.LINE_STOPAREA_DISPLAY -> getDestinations()
            FavoriteType.LINE_STOPAREA_DIRECTION -> getDirections()
            else -> {
                //nothing...
            }
        }

        // Shows the crowdsourcing walkthrough only when shouldShowFeature allows it.
        showFeature("CROWD03")

        initFavoriteLines()

        // Whenever the menu action view changes, it is registered as the callback and the
        // candidates are requested for the current stop area. A destination stop area is added
        // only when both its id and its name are known. A null view maps to an empty LiveData, so
        // the chain stops cleanly after onDestroyView clears the value.
        favoriteSchedulesCandidates = Transformations.switchMap(favoriteNextDeparturesLayout) { layout ->
            if (layout != null) {
                layout.setCallback(this@JourneyTimetableTabFragment)
                val stopArea = StopArea()
                stopArea.id = stopAreaId
                stopArea.name = stopAreaName
                var stopAreaTo: StopArea? = null
                if (directToStopAreaId != null && stopAreaToName != null) {
                    stopAreaTo = StopArea()
                    stopAreaTo.id = directToStopAreaId
                    stopAreaTo.name = stopAreaToName
                }
                favoriteSchedulesViewModel.getFavoriteSchedulesCandidates(stopArea, stopAreaTo)
            } else {
                AbsentLiveData.create()
            }
        }
        // Stored favorites are requested only after the candidates have loaded successfully, and
        // the candidates are handed to the menu view first so that it can match them against the
        // stored ones.
        favoriteSchedules = Transformations.switchMap(favoriteSchedulesCandidates) { resource ->
            if (resource != null && resource.status == Status.SUCCESS) {
                favoriteNextDeparturesLayout.value?.setFavoriteSchedulesCandidates(resource.data)
                favoriteSchedulesViewModel.favoriteSchedules
            } else {
                AbsentLiveData.create()
            }
        }
        // Observing this end keeps both switchMap sources active; on success the stored favorites
        // reach the menu view.
        favoriteSchedules?.observe(this, Observer {
            if (it != null && it.status == Status.SUCCESS)
                favoriteNextDeparturesLayout.value?.setFavoriteSchedules(it.data)
        })
    }

    /**
     * Sets the toolbar once the activity exists. The subtitle uses the selected stop point's name,
     * then the stop area name, then an empty string.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setCustomToolbarView(stopPointSelected?.name ?: stopAreaName ?: "", line, LineIconView(requireContext()))

        // Without a line, no favorite candidates are computed here.
        line?.let {
            favoriteSchedulesViewModel.updateFavoriteSchedulesCandidates(it, stopPointSelected, currentScheduleDirection)
        }
    }

    /**
     * Only the line is saved; initFragmentsData reads it back under SAVE_INSTANCE_LINE when the
     * shared view model has no line.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(SAVE_INSTANCE_LINE, line)
    }

    /**
     * Observes the favorite-line state of the disruption view model and then asks it to reload, so
     * the observer gets a fresh result.
     */
    private fun initFavoriteLines() {
        favoriteLineDisruptionViewModel.favoriteLines.observe(this, Observer { listResource ->
            if (listResource.status == Status.SUCCESS) {
                // Reset before each search so that a line removed from the favorites is shown as
                // not favorite again.
                isFavorite = false

                listResource.data?.find { it.id == lineId }?.let {
                    isFavorite = true
                    favoriteId = it.favoriteId
                }

                // The layout exists only after onPrepareOptionsMenu; until then the values are
                // just stored and used when the menu is prepared.
                favoriteLineDisruptionLayout?.let {
                    favoriteLineDisruptionLayout?.setListener(favoriteLineDisruptionViewModel)
                    favoriteLineDisruptionLayout?.build(line, isFavorite, favoriteId)
                }
            }
        })

        favoriteLineDisruptionViewModel.refreshFavoriteLines()

        // Shows or hides the shared transparent progress dialog while a favorite toggle is
        // running.
        favoriteLineDisruptionViewModel.favoriteTogglingInProgress.observe(this, Observer {show -> toggleTransparentProgress(show) })

        // Builds an OK-only alert from the emitted title and message. Nothing is shown when the
        // fragment has no context or the emitted dialog is null.
        favoriteLineDisruptionViewModel.displayDialog.observe(this, Observer {dialog ->
            context?.let { ctx ->
                dialog?.run {
                    AlertDialog.Builder(ctx).setTitle(dialog.title)
                            .setMessage(dialog.message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                }
            }
        })

        favoriteLineDisruptionViewModel.displayToast.observe(this, Observer {text -> Tools.toast(context, text) })
    }

    /**
     * Hooks the page listener into the pager created by the parent class.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        pager.addOnPageChangeListener(listener)
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild their fragments.
        pager.offscreenPageLimit = 3
        return v
    }

    /**
     * Undoes what onStart and initFavoriteLines registered and closes the progress dialog so it
     * does not outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        favoriteSchedules?.removeObservers(this)

        favoriteNextDeparturesLayout.removeObservers(this)
        // Setting null makes the first switchMap emit an empty LiveData, which cuts the candidate
        // request off from the old menu view.
        favoriteNextDeparturesLayout.value = null

        favoriteLineDisruptionViewModel.displayToast.removeObservers(this)

        favoriteLineDisruptionViewModel.displayDialog.removeObservers(this)

        favoriteLineDisruptionViewModel.favoriteTogglingInProgress.removeObservers(this)
        transparentProgressDialog?.dismiss()

        favoriteLineDisruptionViewModel.favoriteLines.removeObservers(this)
    }

    /**
     * Only page selection matters: it records the page and updates the favorite menu item's
     * visibility.
     */
    private val listener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            currentPage = position
            visibilityFavoriteNextDepartureLayout()
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

    }

    /**
     * With no context the flag keeps its default of false.
     */
    private fun checkEnabledAccessibility() {
        context?.let { context ->
            shouldShowForDisabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_display_for_disabled_schedules", false)
        }
    }

    /**
     * All four conditions must hold: a context, a bus line with crowdsourcing, the crowdsourcing
     * tutorial setting, and the feature not yet shown according to Features.
     */
    private fun shouldShowFeature(feature: String): Boolean {
        return context != null &&
                hasCrowdSourcing() &&
                Parameters.hasCrowdsourcingTutorial() &&
                Features.isNewFeature(context!!, feature)
    }

    /**
     * Presents the walkthrough pointing at the crowdsourcing menu item. The feature text comes
     * from string resources, and completion needs no handling.
     */
    private fun showFeature(feature: String) {
        if (!shouldShowFeature(feature)) return
        context?.let {
            WalkThroughActivity.presentFeature(it, feature, object : IWalkThrough {
                // Looks the target up in the activity because the item belongs to the activity's
                // options menu; without an activity there is no target.
                override fun getViewToTarget(): View? {
                    return if (activity != null) activity!!.findViewById<View>(R.id.crowdsource_item) else null
                }

                override fun getTitleTarget(): String? {
                    return getString(R.string.new_cs_feature)
                }

                override fun getDescriptionTarget(): String? {
                    return getString(R.string.new_cs_feature_desc)
                }

                override fun onFeatureCompleted() {
                    //No-op
                }
            })
        }
    }

    /**
     * True only when the crowdsourcing stop feature is on and the line mode equals the bus mode. A
     * null line gives false.
     */
    private fun hasCrowdSourcing(): Boolean {
        return Parameters.hasCrowdsourcingStopFeature() && Modes.BUS.mode == line?.mode
    }

    /**
     * Asks the v2 service for the line's destinations at the stop area; failures and empty answers
     * leave the current selection unchanged.
     */
    private fun getDestinations() {
        val call = Contents.get().instantServicev2.destinationsByStopAndLineId(lineId, stopAreaId)
        call.enqueue(object : Callback<DestinationsResponse> {
            override fun onResponse(call: Call<DestinationsResponse>, response: Response<DestinationsResponse>) {
                val destinationsResponse = response.body()

                // A response counts only when it is successful and has a non-empty destination
                // list, so index 0 below is always present.
                if (response.isSuccessful && destinationsResponse != null && !destinationsResponse.destinations.isNullOrEmpty()) {
                    destinations?.addAll(destinationsResponse.destinations)
                    // Keeps the destination whose display text equals the requested one. A blank
                    // request matches nothing, so the first destination is used instead and its
                    // display becomes the current one. For example, a request for "A" against
                    // destinations "B" and "C" selects "B".
                    selectedDestination = destinations?.firstOrNull { !currentDestinationDisplay.isNullOrBlank() && it.display == currentDestinationDisplay }
                    if (selectedDestination == null) {
                        selectedDestination = destinations?.get(0)
                        currentDestinationDisplay = selectedDestination?.display
                    }
                    // Rebuilds the menu so the favorite views pick up the new destination.
                    activity?.invalidateOptionsMenu()
                }
            }

            override fun onFailure(call: Call<DestinationsResponse>, t: Throwable) {
                //Do nothing
            }
        })
    }

    /**
     * Called by a child timesheet when the direction changes. It records the stop point and
     * direction and takes the stop area from that stop point.
     */
    override fun onDirectionChange(stopPoint: StopPoint, currentScheduleDirection: ScheduleDirection) {
        val activity = activity ?: return
        stopPointWithDirection = stopPoint
        this.currentScheduleDirection = currentScheduleDirection
        stopAreaId = stopPoint.stopArea.id
        // Stop area and direction are still updated, but the menu and the favorite candidates are
        // refreshed only once a stop point has been selected.
        if (stopPointSelected == null) return
        activity.invalidateOptionsMenu()
        line?.let {
            favoriteSchedulesViewModel.updateFavoriteSchedulesCandidates(it, stopPoint, currentScheduleDirection)
        }
    }

    /**
     * Records the stop point and direction reported after loading and refreshes the menu and
     * candidates; stopPointSelected is left unchanged here.
     */
    override fun onStopPointRetrieved(stopPoint: StopPoint?, scheduleDirectionList: List<ScheduleDirection>?, scheduleDirection: ScheduleDirection) {
        val activity = activity ?: return
        stopPointWithDirection = stopPoint
        currentScheduleDirection = scheduleDirection
        activity.invalidateOptionsMenu()
        line?.let {
            favoriteSchedulesViewModel.updateFavoriteSchedulesCandidates(it, stopPoint, scheduleDirection)
        }
    }

    /**
     * Limits annotated ints to TIMESHEET and COURSE at compile time; source retention means the
     * annotation does not remain in the built classes.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TIMESHEET, COURSE)
    annotation class Def



    /**
     * Builds one fragment per title and listens to the disruption and timetable pages so their
     * results update the tab header and the fragment's state.
     */
    inner class PagerAdapter(fm: FragmentManager) : ViewPagerTabFragment.NavigationAdapter(fm),
            OnLineDisruptionsListener,
            StopPointDirectionLayout.StopPointDirectionListener {

        /**
         * A single label reused for the disruption tab's custom view. It is created with the
         * fragment's context when the adapter is built, and each update overwrites its text and
         * icon.
         */
        private val textTab: TextView

        init {
            textTab = TextView(context)
        }

        /**
         * The page type comes from the title text, not from the position; a title that matches no
         * known type gives a NotImplementedFragment.
         */
        override fun getItem(position: Int): Fragment {
            return when (getFragmentByTitle(titles[position])) {
                COURSE -> {
                    JourneyTimetableCurrentCourseFragment.newInstance(JourneyTimetableCurrentCourseParams(stopPointId,
                            lineId, lineMode, businessDate, operatorId, vehicleJourneyId, timestamp,
                            selectedDestination))
                }
                TIMESHEET -> {
                    // The direction-based timesheet needs both the direction-stop-point search
                    // mode and a selected stop point; otherwise the destination-based one is
                    // built.
                    if (Line.isDirectionStopPoint(scheduleSearchMode) && null != stopPointSelected) {
                        launchNewTimesheet()
                    } else {
                        launchOldTimesheet()
                    }
                }
                // The adapter registers as the disruption listener so onLineDisruptionsCallback
                // can decorate the tab header.
                INFO -> {
                    val lineDisruptionsFragment = LineDisruptionsV2Fragment.newInstance(lineId)
                    lineDisruptionsFragment.setOnLineDisruptionsListener(this)
                    lineDisruptionsFragment
                }
                else -> {
                    NotImplementedFragment()
                }
            }
        }

        /**
         * Builds the timesheet from the direction state. It passes null where launchOldTimesheet
         * passes the destination display, stop area id, stop name and destination stop area id,
         * and it registers the adapter for direction changes.
         */
        private fun launchNewTimesheet(): Fragment {
            val params = JourneyTimetableTimesheetParams(
                    lineId,
                    lineMode,
                    null,
                    null,
                    null,
                    null,
                    favType,
                    stopPointWithDirection,
                    scheduleDirectionList,
                    currentScheduleDirection,
                    stopPointDirection,
                    stopPointSelected?.id,
                    scheduleSearchMode
            )

            return JourneyTimetableTimesheetFragment.newInstance(params)
                    .apply { this.setStopPointDirectionListener(this@PagerAdapter) }
        }


        /**
         * Builds the timesheet from the stop area and destination display; with no selected stop
         * point, an empty stop name is sent.
         */
        private fun launchOldTimesheet(): Fragment {
            val params = JourneyTimetableTimesheetParams(
                    lineId,
                    lineMode,
                    currentDestinationDisplay,
                    stopAreaId,
                    stopPointSelected?.name ?: "",
                    directToStopAreaId,
                    favType
            )

            return JourneyTimetableTimesheetFragment.newInstance(params)

        }

        private fun getFragmentByTitle(title: String) = getFragmentType(title)

        /**
         * The timesheet and journey titles must match exactly, while the traffic-info title only
         * has to contain the resource text. The checks run in the order written, so the first
         * match wins, and -1 means no known type.
         */
        private fun getFragmentType(title: String) = when {
            title == getString(R.string.timesheet) -> TIMESHEET
            title.contains(getString(R.string.traffic_info)) -> INFO
            title == getString(R.string.journey_timetable) -> COURSE
            else -> -1
        }

        /**
         * Lower-cases the whole title with the default locale, then capitalizes only its first
         * character. For example, "NEXT DEPARTURES" becomes "Next departures".
         */
        override fun getPageTitle(position: Int): CharSequence {
            return titles[position].toLowerCase().capitalize()
        }

        override fun getCount(): Int {
            return titles.size
        }

        /**
         * Decorates the tab at index 1, which this code assumes is the disruption tab. Current
         * disruptions take priority; when there are none, future ones are used and shown as a
         * count badge.
         */
        override fun onLineDisruptionsCallback(initialCurrentDisruptionList: List<LinesDisruption>, initialFutureDisruptionList: List<LinesDisruption>) {
            // True when there is no current disruption, so the future list is displayed; the value
            // is negated below to give the "current" flag.
            val disruptionIsActuallyOpen = initialCurrentDisruptionList.isEmpty()
            val lineDisruptionList = if (disruptionIsActuallyOpen) initialFutureDisruptionList else initialCurrentDisruptionList

            // A single-title tab set has no second tab to decorate.
            if (titles.size > 1) {
                val layout = activity?.findViewById<View>(R.id.tab_layout) as? TabLayout
                val tab = layout?.getTabAt(1)
                tab?.run {
                    customView = formatDisruptionTabTitle(titles[1].toLowerCase().capitalize(), lineDisruptionList, !disruptionIsActuallyOpen)
                }
            }
        }

        /**
         * Unlike the fragment's own listener, this one sets stopPointSelected, so the next getItem
         * can switch to the direction-based timesheet.
         */
        override fun onDirectionChange(stopPoint: StopPoint, scheduleDirection: ScheduleDirection) {
            activity?.run {
                stopPointSelected = stopPoint
                currentScheduleDirection = scheduleDirection
                invalidateOptionsMenu()
                line?.let {
                    favoriteSchedulesViewModel.updateFavoriteSchedulesCandidates(it, stopPoint, scheduleDirection)
                }
            }
        }

        /**
         * Same as onDirectionChange, but the stop point may be null, which clears the selection.
         */
        override fun onStopPointRetrieved(stopPoint: StopPoint?, scheduleDirectionList: List<ScheduleDirection>?, scheduleDirection: ScheduleDirection) {
            activity?.run {
                stopPointSelected = stopPoint
                currentScheduleDirection = scheduleDirection
                invalidateOptionsMenu()
                line?.let {
                    favoriteSchedulesViewModel.updateFavoriteSchedulesCandidates(it, stopPoint, scheduleDirection)
                }
            }
        }


        /**
         * Picks the tab icon. With current disruptions, it shows the level icon of the
         * highest-priority one. With future disruptions only, it shows a count badge and no icon
         * resource. With an empty or null list, it shows the level-0 icon.
         */
        private fun formatDisruptionTabTitle(title: String, lineDisruptionList: List<LinesDisruption>?, current: Boolean): TextView {
            val drawable = R.drawable.ic_disruption_level_0_24dp

            if (lineDisruptionList != null && lineDisruptionList.isNotEmpty()) {
                val disruptionManager = Contents.get().linesDisruptionManager
                return if (current) {
                    val disruption = disruptionManager.getHighestPriorityDisruption(lineDisruptionList)
                    val drawableLevel = DisruptionLevelType.getDrawableLevel(disruption?.level)
                    setDisruptionTabIconAndGravity(title, drawableLevel, null)
                } else {
                    // For example, three future disruptions and no current ones give a badge
                    // reading "3" beside the title.
                    setDisruptionTabIconAndGravity(title, 0, createCircleCount(lineDisruptionList.size))
                }
            }
            return setDisruptionTabIconAndGravity(title, drawable, null)
        }

        /**
         * Styles the shared label and puts the badge, or the icon resource when there is no badge,
         * at its end. A resource id of 0 means no icon.
         */
        private fun setDisruptionTabIconAndGravity(title: String, resId: Int, drawableImage: Drawable?): TextView {
            // The single-argument setTextAppearance exists only from API 23; older versions need
            // the form that also takes a context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textTab.setTextAppearance(R.style.TextAppearance_Static_Design_Tab)
            } else {
                @Suppress("DEPRECATION")
                textTab.setTextAppearance(context, R.style.TextAppearance_Static_Design_Tab)
            }
            textTab.isAllCaps = false
            textTab.text = title.toLowerCase().capitalize()

            // An unselected tab uses the normal color with the alpha from resources; a selected
            // tab uses the selected color unchanged.
            val textColorStateList = colorStateListOf(
                    intArrayOf(-android.R.attr.state_selected) to ColorUtils.setAlphaComponent(ContextCompat.getColor(textTab.context, R.color.tabLayoutTextNormalColor), textTab.context.resources.getInteger(R.integer.tabLayoutTextNormalAlpha)),
                    intArrayOf(android.R.attr.state_selected) to ContextCompat.getColor(textTab.context, R.color.tabLayoutTextSelectedColor)
            )

            textTab.setTextColor(textColorStateList)
            textTab.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER_HORIZONTAL }
            // Gap in pixels between the title and the icon.
            textTab.compoundDrawablePadding = 8
            // When createCircleCount returned null because there was no context, resId is 0 here,
            // so the tab shows no icon.
            if (drawableImage != null) {
                textTab.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableImage, null)
            } else {
                textTab.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
            }
            return textTab
        }

        /**
         * Draws the count inside a filled rounded shape in the network's primary color; width
         * equals height, so the shape is square before rounding. It returns null without a
         * context.
         */
        private fun createCircleCount(count: Int): Drawable? {
            return context?.let { context ->
                val textSize = resources.getDimensionPixelSize(R.dimen.disruption_count_custom_drawable_text_size)
                val cornerRadius = resources.getDimensionPixelSize(R.dimen.disruption_count_custom_drawable_corner_radius)
                val widthPadding = resources.getDimensionPixelSize(R.dimen.disruption_count_custom_drawable_text_padding_width)
                val height = resources.getDimensionPixelSize(R.dimen.disruption_count_size)
                ShapeTextDrawable.builder()
                        .bgColor(ContextCompat.getColor(context, R.color.networkPrimaryColor))
                        .textSize(textSize)
                        .roundRect(cornerRadius)
                        .bold()
                        .height(height)
                        .width(height)
                        .widthPadding(widthPadding)
                        .build(count.toString())
            }
        }
    }

    /**
     * Computes the toolbar values, stores them in the fields that hasToolbar reads, and applies
     * them at once through updateNavComponent.
     */
    private fun setCustomToolbarView(title: String = "", line: Line?, lineIconView: LineIconView) {
        ToolbarOptions.Builder().apply {
            if (line != null) {
                // With a line, the title is the subnetwork name, then the operator name, then
                // empty, and the stop name moves to the subtitle. Without a line, the stop name
                // becomes the title.
                toolbarTitle = when {
                    !TextUtils.isEmpty(line.subnetworkname) -> line.subnetworkname
                    !TextUtils.isEmpty(line.operatorname) -> line.operatorname
                    else -> ""
                }
                toolbarIconDescription = "$toolbarTitle ${line.sname}"
                lineIconView.build(line, true)
                toolbarIconView = lineIconView
                setLogoView(toolbarIconView, toolbarIconDescription)
                toolbarSubtitle = title
                setSubTitle(toolbarSubtitle)
            } else {
                toolbarTitle = title
            }
            if(hasCrowdSourcing() && Parameters.hasCrowdsourcingTutorial()) {
                setOverflowIcon(R.drawable.ic_overflow)
            }
            setTitle(toolbarTitle)
            // The built options are cast to NavComponentOptions before being passed to
            // updateNavComponent.
            build().run {
                updateNavComponent(this as NavComponentOptions)
            }
        }
    }

    /**
     * Inflating the menu also asks the schedules view model to reload its data, so the favorite
     * views prepared next get fresh values.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.journey_timetable_activity_menu, menu)
        favoriteSchedulesViewModel.refreshData()
    }

    /**
     * Runs after each menu invalidation. It reconnects the menu's action views to this fragment
     * and re-applies visibility from the current state.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        //Favorite Departures Manager
        favoriteMenuItem = menu.findItem(R.id.favorite)
        val actionView: FavoriteNextDeparturesLayout? = favoriteMenuItem?.actionView as? FavoriteNextDeparturesLayout
        actionView?.callback = this
        // Pushing the view into the MutableLiveData restarts the candidate chain set up in onStart
        // for this view.
        favoriteNextDeparturesLayout.value = actionView
        visibilityFavoriteNextDepartureLayout()
        // Also requests candidates directly; unlike the chain in onStart, this request carries the
        // stop area coordinates and always sends a destination stop area, even one with no id.
        buildFavoriteSchedulesCandidates()

        //Favorite Line Disruptions Manager
        val lineDisruptionMenuItem = menu.findItem(R.id.favorite_line_disruption)
        lineDisruptionMenuItem?.apply {
            // The favorite-line toggle is shown only when favorite lines are enabled and a line is
            // known.
            isVisible = FavoritesManager.isFavoriteLinesEnabled() && line != null
        }

        // Rebuilt from the latest isFavorite and favoriteId, which the favorite-lines observer may
        // already have set.
        favoriteLineDisruptionLayout = lineDisruptionMenuItem.actionView as FavoriteLineDisruptionLayout
        favoriteLineDisruptionLayout?.setListener(favoriteLineDisruptionViewModel)
        favoriteLineDisruptionLayout?.build(line, isFavorite, favoriteId)

        //CrowdSourcing
        val crowsourceMenuItem = menu.findItem(R.id.crowdsource_item)
        // For bus lines with crowdsourcing, the item is shown and the line-disruption toggle moves
        // into the overflow; for any other line the crowdsourcing item is removed from the menu.
        if(hasCrowdSourcing()){
            crowsourceMenuItem?.isVisible = true
            lineDisruptionMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        } else {
            menu.removeItem(R.id.crowdsource_item)
        }
    }

    /**
     * Sends a tracking event with the line's mode and main line, but only when a line is known.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        if (line != null) {
            ISApp.getTagManager().track("services", "event",
                    listOf(
                            BaseTag("chapter1", "mes_horaires"),
                            BaseTag("chapter2", XitiAdapter.getMode(line?.mode)),
                            BaseTag("chapter3", XitiAdapter.getMainLine(line?.id))
                    ))
        }
    }

    /**
     * Home pops the navigation stack. The favorite items are consumed because their action views
     * handle the interaction. Crowdsourcing starts only when a line is known.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        when {
            itemId == android.R.id.home -> { findNavController().popBack(); return true }
            itemId == R.id.favorite -> { return true }
            item.itemId == R.id.favorite_line_disruption -> { return true }
            (itemId == R.id.crowdsource_item && line != null) -> { startCrowdSourcing(); return true; }
            else -> { return super.onOptionsItemSelected(item) }
        }
    }

    /**
     * The destination stop area is always sent, even when its id and name are null.
     */
    private fun buildFavoriteSchedulesCandidates() {
        val stopArea = StopArea()
        stopArea.id = stopAreaId
        stopArea.name = stopAreaName
        stopArea.lat = stopAreaLat
        stopArea.lon = stopAreaLon
        val stopAreaTo = StopArea()
        stopAreaTo.id = directToStopAreaId
        stopAreaTo.name = stopAreaToName
        val schedulesCandidates = favoriteSchedulesViewModel.getFavoriteSchedulesCandidates(stopArea, stopAreaTo)
        buildFavoriteSchedulesLayout(schedulesCandidates)
    }

    /**
     * Hands successful candidates with data to the current menu view. The observer is tied to the
     * fragment's lifecycle.
     */
    private fun buildFavoriteSchedulesLayout(favoriteSchedulesCandidates: LiveData<Resource<List<IFavoriteSchedule<*>>>>) {
        favoriteSchedulesCandidates.observe(this, Observer {
            if (it?.data != null && it.status == Status.SUCCESS) {
                favoriteNextDeparturesLayout.value?.setFavoriteSchedulesCandidates(it.data)
            }
        })
    }

    /**
     * The favorite-departures item is visible only on the first tab; before the menu is prepared
     * there is no item to change.
     */
    private fun visibilityFavoriteNextDepartureLayout() {
        val visible = currentPage == 0
        if (favoriteMenuItem != null) {
            favoriteMenuItem?.isVisible = visible
        }
    }

    /**
     * A schedule with a null or empty favoriteId is added; otherwise it is deleted by that id.
     */
    override fun onFavoriteScheduleSelected(favoriteSchedule: IFavoriteSchedule<*>) {
        // Toasts appear only on success with a context. The tag is sent on every emission of the
        // result, whatever its status.
        if (TextUtils.isEmpty(favoriteSchedule.favoriteId)) {
            favoriteSchedulesViewModel.addFavoriteSchedule(favoriteSchedule).observe(this, Observer<Resource<IFavoriteSchedule<Any>>> { ressource ->
                if (ressource != null && ressource.status == Status.SUCCESS && context != null) {
                    Tools.toastShort(context, getString(R.string.favorite_added))
                }

                line?.let { tagFavorite(it, true) }
            })
        } else {
            favoriteSchedulesViewModel.deleteFavoriteSchedule(favoriteSchedule.favoriteId).observe(this, Observer<Resource<Void>> { ressource ->
                if (ressource != null && ressource.status == Status.SUCCESS && context != null) {
                    Tools.toastShort(context, getString(R.string.favorite_deleted))
                }

                line?.let { tagFavorite(it, false) }
            })
        }
    }

    /**
     * Tracks a favorite toggle with the line name, line mode and on/off state; the stop tag is
     * filled only when the selected stop point has a name, and null takes its place otherwise.
     */
    private fun tagFavorite(line: Line, state: Boolean) {
        val stopName = stopPointSelected?.name
        ISApp.getTagManager().track(MixPanelTags.SCHEDULES_FAV_STOP.tag, listOf(
                BaseTag(MixPanelTags.LINE.tag, line.sname),
                BaseTag(MixPanelTags.LINE_CATEGORIE.tag, line.mode),
                if(stopName!=null) BaseTag(MixPanelTags.STOP.tag, stopName) else null,
                BaseTag(MixPanelTags.STATE.tag, (if (state) MixPanelTags.STATE_ON else MixPanelTags.STATE_OFF).tag)
        ))
    }

    /**
     * Starts the spoken announcement on every resume, and onStop silences it, but only while the
     * accessibility preference is on.
     */
    override fun onResume() {
        super.onResume()
        spellTimetableTTSDepartures()
    }

    override fun onStop() {
        super.onStop()
        shutTimetableTTSDepartures()
    }


    /**
     * Speaks the line's text-to-speech name, falling back to the stop area name and then to an
     * empty string, with the current destination and departure wait.
     */
    private fun spellTimetableTTSDepartures() {
        val context = context
        if (shouldShowForDisabled && context != null) ttsHelper.readNextDepartureWithTime(context, line?.ttsName
                ?: stopAreaName ?: "", currentDestinationDisplay, departureWait)
    }

    private fun shutTimetableTTSDepartures() {
        if (shouldShowForDisabled) ttsHelper.shutUp()
    }

    /**
     * Asks the v3 service for the line's directions at the stop area for the configured network
     * and rebuilds the menu with them. An unsuccessful response, an empty body or a failure is
     * ignored.
     */
    private fun getDirections() {
        Contents.get().instantServicev3.getDirections(Parameters.getNetwork(ISApp.getAppContext()), lineId, stopAreaId).enqueue(object : Callback<ScheduleDirectionResponse> {
            override fun onResponse(call: Call<ScheduleDirectionResponse>, response: Response<ScheduleDirectionResponse>) {
                if (response.body() == null || !response.isSuccessful) {
                    return
                }
                directions = response.body()?.directions
                activity?.invalidateOptionsMenu()
            }

            override fun onFailure(call: Call<ScheduleDirectionResponse>, t: Throwable) {
                // No-op
            }
        })
    }

    /**
     * Builds the tracking chapters into a Bundle and passes it to the crowdsourcing screen; the
     * expression returns that Bundle.
     */
    private fun startCrowdSourcing() =
            Bundle().apply {
                putString("intent_key_chapter_1", "mes_horaires")
                putString("intent_key_chapter_2", XitiAdapter.getMode(line?.mode))
                putString("intent_key_chapter_3", XitiAdapter.getMainLine(line?.id))
                // Use the selected stop point only when it has usable coordinates
                val position = if (Math.abs(stopPointSelected?.lat ?: 0.0) > 1e-7f && Math.abs(stopPointSelected?.lon ?: 0.0) > 1e-7f) stopPointSelected else stopPointWithDirection
                // A coordinate counts as usable only when its absolute value exceeds 1e-7. A stop
                // point built from arguments without coordinates has 0.0, so
                // stopPointWithDirection is used instead.
                if(context!=null) CrowdSourcingActivity.launchActivity(context!!, line, position, this)
            }


    /**
     * Fills every field from three sources, in priority order: the shared view model, then the
     * saved instance state, then the fragment arguments. It does nothing without an activity.
     */
    private fun initFragmentsData(savedInstanceState: Bundle?) {
        if (activity == null) return
        val bundle = arguments
        // A line already held by the shared view model wins over both the saved state and the
        // arguments.
        line = sharedScheduleViewModel.line

        /**
         * If we have savedInstance, retrieves line from it, otherwise from the arguments
         */
        if (savedInstanceState != null && savedInstanceState.getParcelable<Parcelable>(SAVE_INSTANCE_LINE) != null) {
            // The saved line is used only when the shared view model had none, and it is written
            // back so other users of that view model see it.
            val lineTemp = savedInstanceState.getParcelable<Line>(SAVE_INSTANCE_LINE)
            if (lineTemp != null && line == null) {
                line = lineTemp
                sharedScheduleViewModel.line = line
            }
        } else if (line == null && bundle != null) {
            // Builds a partial line from the arguments with only its id, text-to-speech name, mode
            // and colour.
            line = Line().apply {
                bundle.run {
                    id = getString(INTENT_KEY_LINE_ID)
                    ttsName = getString(INTENT_KEY_LINELNAME)
                    mode = getString(INTENT_KEY_LINEMODE)
                    coloururl = getString(INTENT_KEY_LCOLOR)
                }
            }
        }

        // The line's own favorite type wins; the argument is read only when the line has none.
        favType = line?.favoriteType

        stopPointWithDirection = sharedScheduleViewModel.stopPoint
        stopPointSelected = stopPointWithDirection
        scheduleDirectionList = sharedScheduleViewModel.scheduleDirections
        // List.get throws IndexOutOfBoundsException when the stored position is outside the
        // directions list.
        currentScheduleDirection = scheduleDirectionList?.get(sharedScheduleViewModel.scheduleDirectionsPosition)


        // For the line id, operator id and line mode, an argument value wins, and the line's value
        // is used only when the argument is missing.
        lineId = bundle?.getString(INTENT_KEY_LINE_ID)
        lineId = lineId ?: line?.id
        vehicleJourneyId = bundle?.getString(INTENT_KEY_VJID)
        currentDestinationDisplay = bundle?.getString(INTENT_KEY_DEST_DISPLAY)
        businessDate = bundle?.getString(INTENT_KEY_BDATE)
        operatorId = bundle?.getString(INTENT_KEY_OPID)
        operatorId = operatorId ?: line?.operatorid
        timestamp = bundle?.getString(INTENT_KEY_TIMESTAMP)
        lineMode = bundle?.getString(INTENT_KEY_LINEMODE)
        lineMode = lineMode ?: line?.mode
        directToStopAreaId = bundle?.getString(INTENT_KEY_DIRECT_TO_STOP_AREA_ID)
        // With neither the line nor the arguments giving a type, LINE_STOPAREA is used. valueOf
        // throws IllegalArgumentException for a stored name that is not a FavoriteType constant.
        favType = favType
                ?: FavoriteType.valueOf(arguments?.getString(INTENT_KEY_TYPE_FAV)
                        ?: FavoriteType.LINE_STOPAREA.name)
        stopPointId = bundle?.getString(INTENT_KEY_SP_ID)
        stopAreaName = bundle?.getString(INTENT_KEY_SP_NAME)
        stopAreaToName = bundle?.getString(INTENT_KEY_TO_SP_NAME)
        // A stop point is built from the arguments only when the shared view model had none and a
        // stop point id was passed. It then serves as both the selected and the direction stop
        // point.
        if (stopPointSelected == null && stopPointId != null) {
            stopPointSelected = StopPoint().apply {
                id = stopPointId
                name = stopAreaName
                // Bundle.getDouble returns 0.0 for a missing key, so a stop point without passed
                // coordinates gets 0.0 rather than null.
                lat = arguments?.getDouble(INTENT_KEY_SP_LAT)
                lon = arguments?.getDouble(INTENT_KEY_SP_LON)
            }
            stopPointWithDirection = stopPointSelected
        }
        stopAreaId = bundle?.getString(INTENT_KEY_STOPAREAID)
        // With a bundle present, missing coordinates read as 0.0, not null; the favorite
        // candidates carry these values.
        stopAreaLat = bundle?.getDouble(INTENT_KEY_STOPAREALAT)
        stopAreaLon = bundle?.getDouble(INTENT_KEY_STOPAREALON)
        // An argument stop area id wins; otherwise it is taken from the selected stop point's stop
        // area.
        stopAreaId = stopAreaId ?: stopPointSelected?.stopArea?.id
        stopPointDirection = bundle?.getString(INTENT_KEY_DIRECTION)
        scheduleSearchMode = line?.schedulesearchmode
        // Bundle.getInt returns 0 when the key is missing, so an absent wait becomes 0 whenever
        // arguments exist.
        departureWait = bundle?.getInt(INTENT_KEY_DEPARTURE_WAIT)
    }

    companion object {

        private const val TAB_POS_DISRUPTIONS = 1

        /**
         * Argument keys written by the newInstance factories and read back in initFragmentsData.
         */
        private const val INTENT_KEY_STOPAREAID = "intent_key_stopareaid"
        private const val INTENT_KEY_STOPAREALAT = "intent_key_stoparealat"
        private const val INTENT_KEY_STOPAREALON = "intent_key_stoparealon"
        private const val INTENT_KEY_DIRECT_TO_STOP_AREA_ID = "intent_key_directo_stopareaid"
        private const val INTENT_KEY_LINE_ID = "intent_key_line_id"
        private const val INTENT_KEY_SP_ID = "intent_key_sp_id"
        private const val INTENT_KEY_SP_NAME = "intent_key_sp_name"
        private const val INTENT_KEY_TO_SP_NAME = "intent_key_to_sp_name"
        private const val INTENT_KEY_SP_LAT = "intent_key_sp_lat"
        private const val INTENT_KEY_SP_LON = "intent_key_sp_lon"
        private const val INTENT_KEY_DEPARTURE_WAIT = "intent_key_departure_wait"
        private const val INTENT_KEY_VJID = "intent_key_vjid"
        private const val INTENT_KEY_DEST_DISPLAY = "intent_key_dest_display"
        private const val INTENT_KEY_BDATE = "intent_key_bdate"
        private const val INTENT_KEY_OPID = "intent_key_opid"
        private const val INTENT_KEY_TIMESTAMP = "intent_key_timestamp"
        private const val INTENT_KEY_LINEMODE = "intent_key_line_mode"
        private const val INTENT_KEY_DIRECTION = "intent_key_direction"

        private const val INTENT_KEY_SUBNETWORKNAME = "intent_key_sbnetworkname"
        private const val INTENT_KEY_LINELNAME = "intent_linelname"

        private const val INTENT_KEY_LCOLOR = "intent_key_lcolor"
        private const val INTENT_KEY_TYPE_FAV = "INTENT_KEY_TYPE_FAV"
        private const val INTENT_KEY_SCHEDULE_SEARCH_MODE = "intent_key_schedule_search_mode"

        /**
         * Page types returned by getFragmentType and switched on in getItem; -1 marks a title with
         * no type.
         */
        private const val TIMESHEET = 2
        private const val COURSE = 1
        private const val INFO = 3

        /**
         * Bundle key under which onSaveInstanceState stores the line.
         */
        private const val SAVE_INSTANCE_LINE = "save-instance-line"

        /**
         * Builds the arguments from a next-departures result, taking the line, stop point and
         * journey fields from its first departure. A null result leaves the arguments empty.
         */
        fun newInstance(nextDepartures: NextDepartures?): Fragment {
            return JourneyTimetableTabFragment().apply {
                Bundle().apply {
                    if (nextDepartures != null) {
                        putString(INTENT_KEY_STOPAREAID, nextDepartures.stopareaid)
                        putString(INTENT_KEY_TIMESTAMP, nextDepartures.timestamp)
                        putString(INTENT_KEY_SUBNETWORKNAME, nextDepartures.subnetworkname)

                        // Reads the first entry and casts it to NextDeparture, so the list must be
                        // non-empty and hold that type.
                        val nextDeparture = nextDepartures.nextdepartures[0] as NextDeparture
                        putString(INTENT_KEY_LINE_ID, nextDeparture.lineid)
                        putString(INTENT_KEY_SP_ID, nextDeparture.stoppointid)
                        putString(INTENT_KEY_SP_NAME, nextDeparture.stoppointname)
                        putDouble(INTENT_KEY_SP_LAT, nextDeparture.stoppointlat)
                        putDouble(INTENT_KEY_SP_LON, nextDeparture.stoppointlon)
                        putString(INTENT_KEY_LINELNAME, nextDeparture.linelname)
                        putString(INTENT_KEY_LINEMODE, nextDeparture.linemode)
                        putString(INTENT_KEY_VJID, nextDeparture.vehiclejourneyid)
                        putString(INTENT_KEY_DEST_DISPLAY, nextDeparture.destinationdisplay)
                        putString(INTENT_KEY_LCOLOR, nextDeparture.color)
                        putString(INTENT_KEY_BDATE, nextDeparture.businessdate)
                        putString(INTENT_KEY_OPID, nextDeparture.operatorId)
                    }
                    // Inside the Bundle's apply, this is the Bundle and arguments resolves to the
                    // fragment's property, so the Bundle becomes the fragment's arguments.
                    arguments = this
                }
            }
        }

        /**
         * Creates a fragment for a stop area and an optional destination stop area; the stop area
         * name is stored under the stop-point name key, which initFragmentsData reads as
         * stopAreaName.
         */
        fun newInstance(stopAreaId: String?, stopAreaLat: Double?, stopAreaLon: Double?, directToStopAreaId: String?, stopAreaName: String?, toStopAreaName: String?): Fragment {
            return JourneyTimetableTabFragment().apply {
                Bundle().apply {
                    putString(INTENT_KEY_STOPAREAID, stopAreaId)
                    // Coordinates are written only when known; missing ones read back as 0.0.
                    stopAreaLat?.let { putDouble(INTENT_KEY_STOPAREALAT, it) }
                    stopAreaLon?.let { putDouble(INTENT_KEY_STOPAREALON, it) }
                    putString(INTENT_KEY_DIRECT_TO_STOP_AREA_ID, directToStopAreaId)
                    putString(INTENT_KEY_SP_NAME, stopAreaName)
                    putString(INTENT_KEY_TO_SP_NAME, toStopAreaName)
                    arguments = this
                }
            }
        }

        /**
         * Stores only the favorite type and the search mode.
         */
        fun newInstance(favoriteType: FavoriteType, scheduleSearchMode: String?): Fragment {
            return JourneyTimetableTabFragment().apply {
                Bundle().apply {
                    putString(INTENT_KEY_TYPE_FAV, favoriteType.name)
                    putString(INTENT_KEY_SCHEDULE_SEARCH_MODE, scheduleSearchMode)
                    arguments = this
                }
            }
        }

        /**
         * Creates a fragment for a stop area with an optional destination, destination display and
         * departure wait. The stop point fields are added only in the direction-stop-point search
         * mode.
         */
        fun newInstance(stopAreaId: String?, directToStopAreaId: String?, stopAreaName: String?, stopAreaLat: Double?, stopAreaLon: Double?, toStopAreaName: String?, destDisplay: String?, stopPointId: String?, stopPointName: String?, direction: String?, scheduleSearchMode: String?, departureWait: Int?): Fragment {
            return JourneyTimetableTabFragment().apply {
                Bundle().apply {
                    putString(INTENT_KEY_STOPAREAID, stopAreaId)
                    putString(INTENT_KEY_SP_NAME, stopAreaName)
                    stopAreaLat?.let { putDouble(INTENT_KEY_STOPAREALAT, it) }
                    stopAreaLon?.let { putDouble(INTENT_KEY_STOPAREALON, it) }
                    putString(INTENT_KEY_DIRECT_TO_STOP_AREA_ID, directToStopAreaId)
                    putString(INTENT_KEY_TO_SP_NAME, toStopAreaName)
                    putString(INTENT_KEY_DEST_DISPLAY, destDisplay)
                    departureWait?.let { putInt(INTENT_KEY_DEPARTURE_WAIT, it) }
                    // In that mode the stop point name overwrites the stop area name stored under
                    // the same key a few lines earlier, so initFragmentsData reads it as
                    // stopAreaName.
                    if (Line.isDirectionStopPoint(scheduleSearchMode)) {
                        putString(INTENT_KEY_SP_ID, stopPointId)
                        putString(INTENT_KEY_SP_NAME, stopPointName)
                        putString(INTENT_KEY_DIRECTION, direction)
                        putString(INTENT_KEY_SCHEDULE_SEARCH_MODE, scheduleSearchMode)
                    }
                    arguments = this
                }
            }
        }
    }

    /**
     * Shows or hides one transparent progress dialog, so repeated toggles reuse the same dialog.
     */
    private fun toggleTransparentProgress(show: Boolean) {
        if(show) {
            // Created on first use from the current activity and kept for later toggles;
            // onDestroyView dismisses it.
            if(transparentProgressDialog == null) transparentProgressDialog = Tools.createTransparentProgressDialog(activity)
            transparentProgressDialog?.show()
        }
        else {
            transparentProgressDialog?.dismiss()
        }
    }

    /**
     * Uses the child fragment manager, so the tab fragments are nested inside this fragment and
     * share its lifecycle.
     */
    override fun buildAdapter(): NavigationAdapter = PagerAdapter(childFragmentManager)

}
