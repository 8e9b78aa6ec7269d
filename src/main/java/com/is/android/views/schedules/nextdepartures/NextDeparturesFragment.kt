/*
 * Picks one of five departure calls from the shared line and stop point and the arguments, then
 * fills the delegate-driven list with the rows the factory makes from each returned stop area, or
 * shows an error panel with a retry button. A Runnable made in onCreate loads and posts itself
 * again after REFRESH_DELAY; onResume starts it and onPause removes it, so timed loads run only
 * while resumed, beside pull-to-refresh, retry and the format switch. When an answer has a walk
 * path, a map is added once and draws it when ready. Row taps resolve a line and open the
 * timetable in one of three ways.
 */
package com.`is`.android.views.schedules.nextdepartures

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.components.view.ParcelableArrayListLatLng
import com.`is`.android.data.remote.response.NextDeparturesResponse
import com.`is`.android.databinding.NextdeparturesFragmentBinding
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture
import com.`is`.android.domain.schedules.nextdepartures.NextDepartures
import com.`is`.android.domain.schedules.nextdepartures.v3.ScheduleDirection
import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesStopArea
import com.`is`.android.tools.MapTools
import com.`is`.android.tools.PolylineTools
import com.`is`.android.views.schedules.SharedSchedulesViewModel
import com.`is`.android.views.schedules.journeytimetable.JourneyTimeTableNavigationHelper
import com.`is`.android.views.schedules.nextdeparturesv2.NextDeparturesV2Adapter
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionInteraction
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeItemInteraction
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDisplayTimeAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureTimesboardAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureTimesboardInteraction
import com.`is`.android.views.schedules.nextdeparturesv2.model.NextDepartureTimeboardsAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface
import com.`is`.android.views.schedules.nextdeparturesv2.model.factory.NextDepartureAdapterItemFactory
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The next departures at a stop area or a stop point, for one line or for all, refreshed every
 * 30 seconds while shown, under the walk to the stop when the screen is opened with walk points;
 * a departure opens the stop's timetable. The line and stop point come
 * through the activity's SharedSchedulesViewModel, the rest as arguments.
 */
class NextDeparturesFragment : NavigationFragment(), NextDepartureDirectionSectionInteraction,
    NextDepartureDirectionTimeItemInteraction, NextDepartureTimesboardInteraction, OnMapReadyCallback {

    private val sharedSchedulesViewModel: SharedSchedulesViewModel by sharedViewModel()

    /**
     * Set in onCreateView and cleared in onDestroyView; answers that arrive later find null, which
     * is why every UI method reads it through a null check.
     */
    private var binding: NextdeparturesFragmentBinding? = null
    private lateinit var adapter: NextDeparturesV2Adapter
    private val itemFactory = NextDepartureAdapterItemFactory()
    /**
     * Bound to the main looper, so the refresh runnable runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True shows minutes left, false times of day; the menu item flips it and the factory gets the
     * current value on each load.
     */
    private var displayLastMinutes = true
    /**
     * Kept so that onMapReady, which comes later, can draw the last shape received.
     */
    private var walkShape: String? = null

    lateinit var switchMenuItem: MenuItem
    lateinit var runnable: Runnable
    lateinit var toolbarIconView: View
    lateinit var toolbarTitle: String
    lateinit var toolbarSubtitle: String

    /**
     * Read on each use, so it always follows the shared view model.
     */
    private val line: Line? get() = sharedSchedulesViewModel.line

    private val stopAreaId: String? get() = arguments?.getString(ARG_STOP_AREA_ID)

    override fun hasToolbar(): ToolbarOptions? {
        // Title: the shared stop point's name, else the stop area name argument, else no text.
        toolbarTitle = sharedSchedulesViewModel.stopPoint?.name ?: arguments?.getString(ARG_STOP_AREA_NAME) ?: ""
        // Line short name 'B' and destination 'Airport' give 'B > Airport'; only 'B' gives 'B';
        // with neither the subtitle is left out.
        toolbarSubtitle = listOfNotNull(line?.sname, arguments?.getString(ARG_TO_STOP_AREA_NAME)).joinToString(" > ")
        return ToolbarOptions(title = toolbarTitle, subTitle = toolbarSubtitle.ifEmpty { null })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The runnable posts itself again after each load, so one post starts a load every 30
        // seconds until removeCallbacks; it reads the lateinit field, which is set by the time it
        // runs.
        runnable = Runnable {
            loadNextDepartures()
            handler.postDelayed(runnable, REFRESH_DELAY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = NextdeparturesFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        // The section delegate learns whether a line is set at this moment; the display-time
        // delegate gets the format as it is now and an interaction that does nothing on a tap.
        val delegates = AdapterDelegatesManager<List<NextDepartureAdapterInterface>>()
            .addDelegate(NextDepartureDirectAdapterDelegate(inflater))
            .addDelegate(NextDepartureDirectionSectionAdapterDelegate(inflater, this, line != null))
            .addDelegate(NextDepartureDirectionTimeAdapterDelegate(inflater, this))
            .addDelegate(NextDepartureDisplayTimeAdapterDelegate(inflater, displayLastMinutes, NextDepartureViewHolder.NextDepartureInteraction { }))
            .addDelegate(NextDepartureTimesboardAdapterDelegate(inflater, this))
        // Starts empty; showDepartures and showError replace the whole list.
        adapter = NextDeparturesV2Adapter(delegates, mutableListOf())
        binding.resultsList.layoutManager = LinearLayoutManager(context)
        binding.resultsList.adapter = adapter
        // Pull-to-refresh shows the layout's own indicator instead of the spinner; showDepartures
        // and showError turn it off.
        binding.refreshLayout.setOnRefreshListener { loadNextDepartures() }
        // The retry button switches from the error panel to the spinner before loading again.
        binding.refreshButton.setOnClickListener { showLoading(); loadNextDepartures() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Loads at once and starts the 30-second cycle; onPause removes it, so each resume starts
        // a single chain.
        showLoading()
        handler.post(runnable)
    }

    override fun onPause() {
        super.onPause()
        // Stops future timed loads; a call already enqueued still answers, and its UI updates
        // depend on binding.
        handler.removeCallbacks(runnable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Calls may still answer after this; the null makes their UI updates return early.
        binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.favorite_next_departures_menu, menu)
        switchMenuItem = menu.findItem(R.id.switch_departure_format)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // onPrepareOptionsMenu may run before the menu is inflated, and reading the lateinit field
        // unset would throw.
        if (this::switchMenuItem.isInitialized) {
            // The title names the other format: while minutes show, it offers times, and the
            // reverse.
            switchMenuItem.setTitle(if (displayLastMinutes) R.string.next_departures_show_times else R.string.next_departures_show_minutes)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.switch_departure_format) return super.onOptionsItemSelected(item)
        // Flip, let onPrepareOptionsMenu retitle the item, then reload so the rows are made with
        // the new format.
        displayLastMinutes = !displayLastMinutes
        activity?.invalidateOptionsMenu()
        loadNextDepartures()
        return true
    }

    /** Asks the back end for the departures that fit what the screen was opened with. */
    private fun loadNextDepartures() {
        val service = Contents.get().instantServicev3
        val network = Parameters.getNetwork(requireContext())
        val direction = arguments?.getString(ARG_DIRECTION)
        // LatLng(48.85, 2.35) gives "48.85,2.35"; null when the argument is missing.
        val walkFrom = arguments?.getParcelable<LatLng>(ARG_WALK_FROM)?.let { "${it.latitude},${it.longitude}" }
        val walkTo = arguments?.getParcelable<LatLng>(ARG_WALK_TO)?.let { "${it.latitude},${it.longitude}" }
        val stopPoint = sharedSchedulesViewModel.stopPoint
        val lineId = line?.id
        val toStopAreaId = arguments?.getString(ARG_TO_STOP_AREA_ID)
        // Order matters: line with stop point first, then a stop point alone only when there is no
        // stop area argument, then line with destination, then line alone, else the stop area
        // call. A line and stop point take the first call even when a stop area is given; a stop
        // point with a stop area but no line falls to getSchedules.
        val call: Call<NextDeparturesResponse> = when {
            lineId != null && stopPoint?.id != null ->
                service.getSchedulesStopPointDirection(network, lineId, stopPoint.id, direction, walkFrom, walkTo)
            stopPoint?.id != null && stopAreaId == null -> service.getSchedulesStopPointWithoutLine(network, stopPoint.id)
            lineId != null && toStopAreaId != null -> service.getSchedulesDirect(network, lineId, stopAreaId, toStopAreaId, direction)
            lineId != null -> service.getSchedulesWithLine(network, lineId, stopAreaId, direction, walkFrom, walkTo)
            else -> service.getSchedules(network, stopAreaId, direction, walkFrom, walkTo)
        }
        // Retrofit on Android delivers these on the main thread, possibly after the view is gone.
        // Loads from the timer, the pull and the switch can overlap and are not cancelled, so the
        // last answer to arrive is the one shown.
        call.enqueue(object : Callback<NextDeparturesResponse> {
            override fun onResponse(call: Call<NextDeparturesResponse>, response: Response<NextDeparturesResponse>) {
                val body = response.body()
                // A success status with no body counts as an error.
                if (response.isSuccessful && body != null) showDepartures(body)
                else showError(R.drawable.ic_no_result, R.string.error_generic)
            }

            override fun onFailure(call: Call<NextDeparturesResponse>, t: Throwable) {
                Timber.w(t)
                // Host lookup, timeout and socket failures show the no-connection message; any
                // other failure the generic one.
                when (t) {
                    is UnknownHostException, is SocketTimeoutException, is SocketException ->
                        showError(R.drawable.ic_no_connection, R.string.error_network_not_connected)
                    else -> showError(R.drawable.ic_no_result, R.string.error_generic)
                }
            }
        })
    }

    /**
     * The list keeps its rows while loading; only the answer replaces them.
     */
    private fun showLoading() {
        binding?.run {
            loadingSpinner.visibility = View.VISIBLE
            errorImage.visibility = View.GONE
            placeholderText.visibility = View.GONE
            placeholderErrorText.visibility = View.GONE
            refreshButton.visibility = View.GONE
        }
    }

    private fun showDepartures(response: NextDeparturesResponse) {
        val binding = binding ?: return
        // The walk is handled before the list, on every answer that carries a path.
        response.path?.shape?.let { showWalk(it) }
        // Stop areas of other types are dropped; each remaining one may give several rows,
        // flattened in order.
        val items = response.stopAreas.orEmpty().filterIsInstance<SchedulesStopArea>()
            .flatMap { itemFactory.getAdapterItems(it, displayLastMinutes, arguments?.getString(ARG_DIRECTION)) }
        binding.loadingSpinner.visibility = View.GONE
        binding.refreshLayout.isRefreshing = false
        binding.errorImage.visibility = View.GONE
        binding.placeholderErrorText.visibility = View.GONE
        binding.refreshButton.visibility = View.GONE
        // The empty text shows only when the answer yields no rows at all.
        binding.placeholderText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.placeholderText.setText(R.string.no_timetables)
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    /** The walk from where the user is (the walk points the screen was opened with) to the stop, on the map above the list. */
    private fun showWalk(shape: String) {
        // walkShape is stored on every answer, but the map is added only the first time: once it
        // is visible, later shapes are kept and not drawn.
        val binding = binding ?: return
        walkShape = shape
        if (binding.map.visibility == View.VISIBLE) return
        binding.map.visibility = View.VISIBLE
        val mapFragment = SupportMapFragment.newInstance()
        // getMapAsync calls onMapReady on this fragment once the new map is ready.
        childFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commit()
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        val context = context ?: return
        // Returns with nothing drawn when no shape is stored; the decoded points give both the one
        // polyline and the bounds to center on.
        val walk = ParcelableArrayListLatLng().apply { addAll(MapTools.decode(walkShape ?: return)) }
        PolylineTools.drawWalkPolyline(map, listOf(walk), context)
        // Start pin at the walk start and marker at its end, each only when that argument is set.
        arguments?.getParcelable<LatLng>(ARG_WALK_FROM)?.let {
            map.addMarker(MarkerOptions().position(it).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_around_me_pin)))
        }
        arguments?.getParcelable<LatLng>(ARG_WALK_TO)?.let {
            map.addMarker(MarkerOptions().position(it).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker)))
        }
        // Padding is a tenth of the screen width: 1080 px wide gives 108 px.
        MapTools.centerMap(walk, map, (resources.displayMetrics.widthPixels * 0.10).toInt())
    }

    /**
     * Empties the list so old departures do not stay under the error; the retry button it shows
     * reloads.
     */
    private fun showError(image: Int, text: Int) {
        val binding = binding ?: return
        adapter.setItems(emptyList())
        adapter.notifyDataSetChanged()
        binding.loadingSpinner.visibility = View.GONE
        binding.refreshLayout.isRefreshing = false
        binding.placeholderText.visibility = View.GONE
        binding.errorImage.setImageResource(image)
        binding.errorImage.visibility = View.VISIBLE
        binding.placeholderErrorText.setText(text)
        binding.placeholderErrorText.visibility = View.VISIBLE
        binding.refreshButton.visibility = View.VISIBLE
    }

    /**
     * For rows that pass their direction and line; only the direction's text is forwarded.
     */
    override fun onItemClicked(nextDeparture: NextDeparture, direction: ScheduleDirection?, line: Line?) =
        openTimetable(nextDeparture, direction?.direction, line)

    /**
     * Finds the board item whose time is this very departure object (identity, not equality) to
     * get its line; with no match the line is null and openTimetable falls back.
     */
    override fun onItemClicked(nextDeparture: NextDeparture) = openTimetable(nextDeparture, nextDeparture.direction,
        adapter.items.filterIsInstance<NextDepartureTimeboardsAdapterItem>().firstOrNull { it.schedulesDirect.time === nextDeparture }?.schedulesDirect?.line)

    /** Opens the timetable of the stop for the departure's line and direction, with its trip's current course when it has one. */
    private fun openTimetable(nextDeparture: NextDeparture, direction: String?, line: Line?) {
        val activity = activity ?: return
        // the timetable finds the line by id among the lines known (the one the departures gave)
        Contents.get().lineManager.addLines(listOfNotNull(line ?: this.line))
        // a line's stop point in a direction (LineStopPointsDirectionFragment): its timetable keeps that stop point and direction
        val stopPoint = sharedSchedulesViewModel.stopPoint
        val directions = sharedSchedulesViewModel.scheduleDirections
        // Uses the screen's own line: with it, a stop point and directions all set, the tapped
        // departure and its row's line are ignored.
        if (this.line != null && stopPoint != null && directions != null) return JourneyTimeTableNavigationHelper.launchFragment(
            activity, this.line!!, stopPoint, directions, sharedSchedulesViewModel.scheduleDirectionsPosition)
        // A departure with a vehicle journey id opens that trip, wrapped in a NextDepartures that
        // holds only it; its stop area falls back to the screen's.
        if (nextDeparture.vehiclejourneyid != null) return JourneyTimeTableNavigationHelper.launchFragment(activity, NextDepartures().apply {
            stopareaid = nextDeparture.stopareaid ?: stopAreaId
            nextdepartures = listOf(nextDeparture)
        })
        // The row's line, else the screen's, else one made from the departure, so this launch
        // always has a line.
        val shownLine = line ?: this.line ?: Line.createUnknownLine(nextDeparture)
        JourneyTimeTableNavigationHelper.launchFragment(
            activity, shownLine, nextDeparture.stopareaid ?: stopAreaId, arguments?.getString(ARG_TO_STOP_AREA_ID),
            arguments?.getString(ARG_STOP_AREA_NAME) ?: nextDeparture.stoppointname, arguments?.getString(ARG_TO_STOP_AREA_NAME),
            stopPointId = nextDeparture.stoppointid, stopPointName = nextDeparture.stoppointname,
            destDisplay = nextDeparture.destinationdisplay, direction = direction, departureWait = nextDeparture.departurewait
        )
    }

    companion object {
        /**
         * 30 seconds between the starts of timed loads, since the repost follows the enqueue, not
         * the answer.
         */
        private const val REFRESH_DELAY = 30_000L
        private const val ARG_STOP_AREA_ID = "stop_area_id"
        private const val ARG_STOP_AREA_NAME = "stop_area_name"
        private const val ARG_STOP_AREA_LAT = "stop_area_lat"
        private const val ARG_STOP_AREA_LON = "stop_area_lon"
        private const val ARG_TO_STOP_AREA_ID = "to_stop_area_id"
        private const val ARG_TO_STOP_AREA_NAME = "to_stop_area_name"
        private const val ARG_WALK_FROM = "walk_from"
        private const val ARG_WALK_TO = "walk_to"
        private const val ARG_DIRECTION = "direction"
        private const val ARG_FROM_QR_CODE = "from_qr_code"

        /**
         * The strings and walk points are put even when null; latitude and longitude only when
         * given.
         */
        fun newInstance(
            stopAreaId: String?, stopAreaName: String?, stopAreaLat: Double?, stopAreaLon: Double?,
            toStopAreaId: String? = null, toStopAreaName: String? = null, walkFrom: LatLng? = null, walkTo: LatLng? = null
        ) = NextDeparturesFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_STOP_AREA_ID, stopAreaId)
                putString(ARG_STOP_AREA_NAME, stopAreaName)
                stopAreaLat?.let { putDouble(ARG_STOP_AREA_LAT, it) }
                stopAreaLon?.let { putDouble(ARG_STOP_AREA_LON, it) }
                putString(ARG_TO_STOP_AREA_ID, toStopAreaId)
                putString(ARG_TO_STOP_AREA_NAME, toStopAreaName)
                putParcelable(ARG_WALK_FROM, walkFrom)
                putParcelable(ARG_WALK_TO, walkTo)
            }
        }

        fun newInstance(stopAreaId: String?, stopAreaName: String?, stopAreaLat: Double?, stopAreaLon: Double?) =
            newInstance(stopAreaId, stopAreaName, stopAreaLat, stopAreaLon, null, null, null, null)

        /**
         * No stop area id, so the call chosen depends on the shared line and stop point.
         */
        fun newInstance(direction: String?, walkFrom: LatLng?, walkTo: LatLng?) = NextDeparturesFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_DIRECTION, direction)
                putParcelable(ARG_WALK_FROM, walkFrom)
                putParcelable(ARG_WALK_TO, walkTo)
            }
        }

        /**
         * With no arguments set, the line and stop point of the shared view model decide the call.
         */
        fun newInstance() = NextDeparturesFragment().apply { arguments = Bundle() }

        fun newInstance(stopAreaId: String?, fromQrCode: Boolean) = NextDeparturesFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_STOP_AREA_ID, stopAreaId)
                putBoolean(ARG_FROM_QR_CODE, fromQrCode)
            }
        }
    }
}
