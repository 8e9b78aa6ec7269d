/*
 * Shows a line's timetable for one stop and one day as a scrollable table, fetched from the
 * network's timesheet service with Retrofit. Parameters read in onCreate decide which of three
 * endpoints fetchStopTimesheet calls. The lazily built callback stores the TimesheetV2 reply, and
 * buildTimesheetV2 dispatches on its type to the SCHEDULE, DIRECTION_SCHEDULE, FREQUENCY or DIRECT
 * builders, which add row views to the table. Destination state (destinations,
 * initialDestinationDisplay, destinationDisplaySelected) is rebuilt from each reply and drives
 * both a destination picker and which entry is drawn, while the destination filter layout can hide
 * individual minutes. The chosen date, the cached reply and nextDepartureIndex are shared by the
 * date picker, the builders and a delayed scroll to the next departure. Widgets are bound in
 * onCreateView and init, which must run before any fetch or build touches the lateinit views.
 */
package com.`is`.android.views.schedules.journeytimetable

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.util.Pair
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.calberio.log.Timber
import com.calberio.sdk.models.ISTag
import com.calberio.tagmanager.interfaces.Trackable
import com.calberio.tagmanager.tags.BaseTag
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.components.drawable.line.LineIconViewV2
import com.`is`.android.domain.network.NetworkOptions
import com.`is`.android.domain.network.location.Destination
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.network.location.stop.StopPoint
import com.`is`.android.domain.schedules.nextdepartures.v3.ScheduleDirection
import com.`is`.android.domain.schedules.timesheet.TimesheetDirect
import com.`is`.android.domain.schedules.timesheet.TimesheetFrequency
import com.`is`.android.domain.schedules.timesheet.TimesheetHour
import com.`is`.android.domain.schedules.timesheet.TimesheetMinute
import com.`is`.android.domain.schedules.timesheet.TimesheetNote
import com.`is`.android.domain.schedules.timesheet.TimesheetPeriod
import com.`is`.android.domain.schedules.timesheet.TimesheetPeriodStartEnd
import com.`is`.android.domain.schedules.timesheet.TimesheetSchedule
import com.`is`.android.domain.schedules.timesheet.TimesheetTime
import com.`is`.android.domain.schedules.timesheet.TimesheetV2
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.helper.tracking.xiti.XitiAdapter
import com.`is`.android.tools.StringTools
import com.`is`.android.tools.Tools
import com.`is`.android.views.aroundmev3.map.MapWrapperLayout
import com.`is`.android.views.base.Makeup
import com.`is`.android.views.schedules.DestinationDisplaysLayout
import com.`is`.android.views.schedules.SharedSchedulesViewModel
import com.`is`.android.views.schedules.StopPointDirectionLayout
import com.ncapdevi.fragnav.NavigationFragment

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import me.grantland.widget.AutofitHelper

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JourneyTimetableTimesheetFragment : NavigationFragment(), Trackable,
    StopPointDirectionLayout.StopPointDirectionListener, DestinationDisplaysLayout.DestinationDisplaysListener {

    /**
     * Favorite kind from the params; when it is LINE_STOPAREA_TO_STOPAREA,
     * configureDestinationsView keeps the destination selector hidden whatever else is known.
     */
    private var favoriteType: FavoriteType? = null
    /**
     * Line whose timetable is requested; also used to look up the short name for the error text
     * and, forced non-null, for the tracking tags.
     */
    private var lineId: String? = null
    private var stopAreaId: String? = null
    /**
     * Target stop area from the params; when non-empty and the mode is not DIRECTIONS_STOPPOINTS,
     * the request switches to the two-stops timesheet.
     */
    private var directStopAreaId: String? = null
    /**
     * Destination name from the params; setDestinations may replace it with the best-matching
     * display from the reply, or with the first destination when nothing matches.
     */
    private var initialDestinationDisplay: String? = null
    /**
     * Destination whose rows are drawn; defaults to initialDestinationDisplay, is changed by the
     * picker and by direction changes, and is overwritten with the display of the schedule or
     * frequency actually found in the reply.
     */
    private var destinationDisplaySelected: String? = null
    /**
     * Day of the timetable; set to now by manageDateTime, changed by the date picker, and
     * formatted with dateFormatWs for every request.
     */
    private var dateTime: Date? = null
    private var lineMode: String? = null
    private var stopPoint: StopPoint? = null
    /**
     * Direction and stop point ids used as fallbacks in direction mode while stopPoint or
     * currentScheduleDirection are still null; both must be non-empty for directions to be
     * requested.
     */
    private var stopPointDirection: String? = null
    private var stopPointId: String? = null
    /**
     * Directions known for the stop point and the one shown; filled from the params or from
     * onStopPointRetrieved, and currentScheduleDirection selects the schedule in
     * DIRECTION_SCHEDULE replies.
     */
    private var scheduleDirectionList: List<ScheduleDirection>? = null
    private var currentScheduleDirection: ScheduleDirection? = null
    /**
     * Outer listener that receives onStopPointRetrieved after this fragment; it is handed to the
     * direction layout only if set before onCreateView runs.
     */
    private var stopPointDirectionForActivityListener: StopPointDirectionLayout.StopPointDirectionListener? = null
    /**
     * Search mode from the params; Line.isDirectionStopPoint on it enables the direction views,
     * and the exact value DIRECTIONS_STOPPOINTS selects the stop-direction endpoint.
     */
    private var scheduleSearchMode: String? = null

    /**
     * Schedules view model shared through Koin with the host activity; its stop point directions
     * feed the direction header.
     */
    private val sharedScheduleViewModel: SharedSchedulesViewModel by sharedViewModel()

    /**
     * Runs in the constructor, so the flag is already false before any lifecycle callback of the
     * base class runs.
     */
    init {
        navigationEventsEnabled = false
    }

    /**
     * Row height in pixels from the dimension resource; used as the height of each minute and note
     * view in schedule rows.
     */
    private fun getHeightTimesheetMin(): Float {
        return resources.getDimension(R.dimen.timesheet_row_height)
    }

    /**
     * Example: hour 7, minute 5 gives "7" + hour suffix + "05"; the hour is not padded while
     * minutes below 10 are zero-padded through FORMAT_MINUTE.
     */
    private fun formatTime(hour: Int, minute: Int): String {
        val str = StringBuilder()
        str.append(hour).append(getString(R.string.suffix_unit_hour))
        str.append(String.format(Locale.FRANCE, FORMAT_MINUTE, minute))
        return str.toString()
    }

    /**
     * TableLayout displaying the timesheet
     */
    private lateinit var tableTimesheet: TableLayout
    /**
     * Header strip receiving the column legend inflated by addLegendsView; cleared before each
     * table build.
     */
    private lateinit var tableHeader: LinearLayout
    /**
     * Holds the notes block appended after SCHEDULE rows by buildNotes.
     */
    private lateinit var tableNotes: TableLayout

    /**
     * Scrolled by scrollToDirectDepartureIndex to bring the next departure row into view.
     */
    private lateinit var scrollview: ScrollView
    private lateinit var spinner: ProgressBar
    private lateinit var errorImage: ImageView
    private lateinit var errorMessage: TextView
    private lateinit var errorRefreshButton: Button
    /**
     * Container of the destination name and picker icon; its visibility is decided by
     * configureDestinationsView and buildDestinationsFromTimesheetV2.
     */
    private lateinit var destinationChange: ViewGroup
    private lateinit var destinationNameLabel: TextView
    private lateinit var textDateTime: TextView

    private lateinit var firstLastDepartureInfoText: TextView
    private lateinit var dividerTop: View
    private lateinit var dividerBottom: View
    private lateinit var userFeedback: TextView

    private lateinit var stopPointDirectionLayout: StopPointDirectionLayout
    private lateinit var destinationDisplaysLayout: DestinationDisplaysLayout

    /**
     * Timesheet api callback, allowing us to display the result
     */
    private var callbackV2: Callback<TimesheetV2>? = null

    /**
     * Label format for the date text: abbreviated weekday, day, abbreviated month and four-digit
     * year, in French.
     */
    private val dateFormat = SimpleDateFormat("EEE d MMM yyyy", Locale.FRENCH)
    /**
     * Request day format: four-digit year, month and day separated by dashes, as passed to the
     * timesheet endpoints.
     */
    private val dateFormatWs = SimpleDateFormat("yyyy-MM-dd", Locale.FRENCH)

    /**
     * Date formatters for direct departure/arrival processing
     */
    private val dateFormatIso8601 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.FRENCH)
    /**
     * Formats parsed departure and arrival instants as 24-hour hours and minutes for direct rows;
     * the ISO pattern above accepts numeric offsets such as +0100.
     */
    private val dateFormatHour = SimpleDateFormat("HH:mm", Locale.FRENCH)


    /**
     * Alternating row backgrounds, white then the grey resource; set in init before any row is
     * built and 0 until then.
     */
    private var lineColor1: Int = 0
    private var lineColor2: Int = 0
    /**
     * Last successful reply; reused to rebuild the table on destination filter, destination or
     * direction changes without a new request.
     */
    private var timesheetV2Response: TimesheetV2? = null

    /**
     * Runs the delayed scroll posted by buildTimesheetV2; onPause removes its pending callbacks.
     */
    private val handler: Handler = Handler()
    /**
     * Child index in tableTimesheet to scroll to after a build; -1 means no next departure was
     * marked and no scroll happens.
     */
    private var nextDepartureIndex: Int = 0

    /**
     * Destinations found in the last reply, one per schedule or frequency entry, or the single
     * direct one; setDestinations and the picker read it.
     */
    private var destinations: List<Destination>? = null

    /**
     * Reads the JourneyTimetableTimesheetParams stored by newInstance; if the argument is missing
     * or of another type, every field keeps its null default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getParcelable<Parcelable>(INTENT_KEY_PARAMS) as? JourneyTimetableTimesheetParams)?.let {
            favoriteType = it.favoriteType
            lineId = it.lineId

            // Prefer the cached line's mode, fall back on the one given in the params
            val lineCached = Contents.get().lineManager.getLineById(lineId)
            lineMode = lineCached?.mode ?: it.lineMode

            stopAreaId = it.stopareaid
            initialDestinationDisplay = it.destdisplay
            directStopAreaId = it.directToStopAreaId
            stopPoint = it.stopPoint
            scheduleDirectionList = it.scheduleDirectionList
            currentScheduleDirection = it.currentScheduleDirection
            stopPointDirection = it.stopPointDirection
            stopPointId = it.stopPointId
            scheduleSearchMode = it.scheduleSearchMode
        }
    }

    /**
     * Binds widgets and date handling only; init, which binds the tables and starts the request,
     * runs later in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.schedules_timesheet_fragment, container, false)

        //Widgets
        scrollview = rootView.findViewById(R.id.scrollView)
        spinner = rootView.findViewById(R.id.progressBar)
        errorImage = rootView.findViewById(R.id.error_image)
        errorMessage = rootView.findViewById(R.id.error_message)
        errorRefreshButton = rootView.findViewById(R.id.refresh_button)
        destinationChange = rootView.findViewById(R.id.destinationSelection)
        destinationNameLabel = rootView.findViewById(R.id.destName)

        stopPointDirectionLayout = rootView.findViewById(R.id.layout_stop_point_direction)
        destinationDisplaysLayout = rootView.findViewById(R.id.layout_destination_displays)

        firstLastDepartureInfoText = rootView.findViewById(R.id.firstLastDepartureInfoText)
        dividerTop = rootView.findViewById(R.id.divider_top)
        dividerBottom = rootView.findViewById(R.id.divider_bottom)
        userFeedback = rootView.findViewById(R.id.user_feedback)

        // Link to application support
        if (resources.getBoolean(R.bool.has_feedback_timesheet)) {
            userFeedback.visibility = View.VISIBLE
            userFeedback.setOnClickListener { sendFeedbackTimesheet() }
        }

        // Only define call back if we can change the direction
        if (Line.isDirectionStopPoint(scheduleSearchMode)) {
            stopPointDirectionLayout.setListenerChangeDirectionButton { changeDirection() }
            stopPointDirectionLayout.setStopPointDirectionListener(this)
            // Passes whatever outer listener was set with setStopPointDirectionListener; a
            // listener set after this point is not forwarded to the layout.
            stopPointDirectionLayout.setStopPointDirectionForActivityListener(stopPointDirectionForActivityListener)
            destinationDisplaysLayout.setDestinationDisplaysListener(this)
        }

        // Sets dateTime to now before init runs, so init's null check normally finds it already
        // set.
        manageDateTime(rootView)

        if (!TextUtils.isEmpty(lineMode)) {
            // Page tracking is sent only when a line mode is known; getMapped and getContext below
            // build its tag values.
            ISApp.getTagManager().track(this, lineMode, "page")
        }
        return rootView
    }

    /**
     * Observers are bound to the view lifecycle, so they stop delivering once the view is
     * destroyed and are added anew with each new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)

        // Delivers the directions requested by configureDestinationsView; the layout resolves the
        // stop point and direction from them using the fallback ids.
        sharedScheduleViewModel.stopPointDirections.observe(
            this.viewLifecycleOwner,
            Observer { stopPointDirections ->
                stopPointDirectionLayout.getStopPoint(stopPointDirections, stopPointId, stopPointDirection)
            }
        )

        sharedScheduleViewModel.stopPointDirectionsError.observe(this.viewLifecycleOwner, Observer {
            stopPointDirectionLayout.handleError()
        })
    }

    /**
     * Cancels the pending delayed scroll so it does not run against a paused fragment's views.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Order matters: tables are bound and row colors set before setDestinations and the fetch,
     * because the builders read both.
     */
    private fun init(rootView: View) {
        tableTimesheet = rootView.findViewById(R.id.table_timesheet)
        tableHeader = rootView.findViewById(R.id.header)
        tableNotes = rootView.findViewById(R.id.table_notes)

        // Init color
        lineColor1 = Color.WHITE
        lineColor2 = ContextCompat.getColor(requireContext(), R.color.grey_is)

        // Init destinations
        setDestinations()
        configureDestinationsView()

        // Fallback in case manageDateTime did not set a date.
        if (dateTime == null) {
            dateTime = Date()
        }
        val dateStr: String = dateFormatWs.format(dateTime ?: Date())
        // First request for the chosen day; the spinner is shown and the table hidden until the
        // callback answers.
        fetchStopTimesheet(stopAreaId, directStopAreaId, lineId, dateStr)

        // Set error refresh button callback
        errorRefreshButton.setOnClickListener {
            // Retry reads the current dateTime, so a day picked before the failure is kept.
            val dateStr: String = dateFormatWs.format(dateTime ?: Date())
            fetchStopTimesheet(stopAreaId, directStopAreaId, lineId, dateStr)
        }
    }

    /**
     * Decides whether the destination selector is shown: visible with the selected name, then
     * hidden again for stop-area-to-stop-area favorites and, in direction mode, when fewer than
     * two destinations are known. Example: direction mode with one destination gives GONE even
     * though a name is set.
     */
    private fun configureDestinationsView() {
        if (Line.isDirectionStopPoint(scheduleSearchMode)) {
            if (stopPoint == null || currentScheduleDirection == null) {
                if (StringTools.isNotEmpty(stopPointId) && StringTools.isNotEmpty(stopPointDirection)) {
                    // Directions are requested only when both fallback ids are present; the
                    // observer registered in onViewCreated then completes the header.
                    lineId?.let { sharedScheduleViewModel.getStopPointDirections(it, true) }
                }
            } else {
                // Both values are known, so the header is filled at once without a view model
                // request.
                stopPointDirectionLayout.updateHeaderDirection(
                    stopPoint!!,
                    currentScheduleDirection!!,
                    scheduleDirectionList
                )
            }
        }
        // Default the selected destination to the initial one
        if (TextUtils.isEmpty(destinationDisplaySelected)) {
            destinationDisplaySelected = initialDestinationDisplay
        }
        // Show the destination selector only when a destination is selected
        if (!StringTools.isEmpty(destinationDisplaySelected)) {
            destinationChange.visibility = View.VISIBLE
            // Lets the name label shrink its text to fit long destination names.
            AutofitHelper.create(destinationNameLabel)
            destinationNameLabel.text = destinationDisplaySelected
        } else {
            destinationChange.visibility = View.GONE
        }
        // Identity comparison works here because enum constants are singletons.
        if (favoriteType === FavoriteType.LINE_STOPAREA_TO_STOPAREA) {
            destinationChange.visibility = View.GONE
        }
        if (Line.isDirectionStopPoint(scheduleSearchMode)) {
            destinations?.let {
                if (it.size < 2) {
                    destinationChange.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Common failure path: spinner off, error text (with image and refresh button only when
     * offline), table hidden.
     */
    private fun onRequestFailed(isOffline: Boolean) {
        stopSpinner()
        showErrorMessage(isOffline)
        hideTable()
    }

    /**
     * Created once and reused for every later request; a successful reply arriving while the
     * fragment is not added is dropped by the isAdded check.
     */
    private fun initCallbackV2() {
        callbackV2 = object : Callback<TimesheetV2> {
            override fun onFailure(call: Call<TimesheetV2>, t: Throwable) {
                // Unknown host, socket timeout and socket errors count as offline, which shows the
                // refresh button; any other throwable shows the line-specific message.
                onRequestFailed(t is UnknownHostException || t is SocketTimeoutException || t is SocketException)
            }

            override fun onResponse(call: Call<TimesheetV2>, response: Response<TimesheetV2>) {
                // Body is read before the success check; it can be null even when the reply is
                // successful, which is handled below.
                val timesheet: TimesheetV2? = response.body()
                if (response.isSuccessful) {
                    if (!isAdded) {
                        // Fragment not yet attached: just exit
                        return
                    }

                    timesheetV2Response = timesheet
                    stopSpinner()

                    // Header and destination filter are refreshed before the table; the filter
                    // selection is reset to an empty list, so a new reply starts with no minute
                    // filtered out.
                    stopPointDirectionLayout.updateHeaderDirection(stopPoint, currentScheduleDirection, scheduleDirectionList)
                    val timesheetSchedule = timesheetV2Response?.getScheduleForDirection(currentScheduleDirection)
                    destinationDisplaysLayout.destinationsSelected = ArrayList<String>()
                    if (timesheetSchedule != null) {
                        destinationDisplaysLayout.updateView(timesheetSchedule.destinationDisplays)
                    }

                    // A successful reply without a body is treated like a non-offline error.
                    if (timesheet == null) {
                        showErrorMessage()
                        hideTable()
                    } else {
                        hideErrorMessage()
                        // buildTimesheetV2 may rewrite destinationDisplaySelected to the matched
                        // entry, so the label is set after it.
                        buildTimesheetV2(timesheetV2Response)
                        if (destinationDisplaySelected != null) {
                            destinationNameLabel.text = destinationDisplaySelected
                        }
                    }

                } else {
                    // Unsuccessful response: shown as a non-offline error
                    this@JourneyTimetableTimesheetFragment.onRequestFailed(false)
                }
            }
        }
    }

    /**
     * Call API and populate timesheet rows
     */
    private fun fetchStopTimesheet(
        stopAreaId: String?,
        directToStopAreaId: String?,
        lineId: String?,
        day: String?
    ) {
        // Shown before the request and hidden only in the callback paths.
        startSpinner()
        hideTable()
        // Init callbacks for responses
        if (callbackV2 == null) {
            initCallbackV2()
        }

        // An empty day is sent as null, without a date parameter
        val date = if (TextUtils.isEmpty(day)) null else day

        // Endpoint choice: mode DIRECTIONS_STOPPOINTS goes by stop point and direction; otherwise
        // an empty target stop area gives the single stop area timesheet, and a target gives the
        // one between both stop areas. Each call passes the network id and is enqueued
        // asynchronously with the same callback.
        callbackV2?.let { cb ->
            if (StringTools.isNotEmpty(scheduleSearchMode) && scheduleSearchMode == "DIRECTIONS_STOPPOINTS") {
                // The current direction object and stop point win over the param fallbacks; this
                // local stopPointId shadows the field.
                val direction =
                    if (currentScheduleDirection != null) currentScheduleDirection?.direction else stopPointDirection
                val stopPointId = if (stopPoint != null) stopPoint?.id else stopPointId
                Contents.get().instantServicev3.getStopDirectionTimesheet(
                    Contents.get().network.id,
                    lineId,
                    stopPointId,
                    direction,
                    date
                )
                    .enqueue(cb)
            } else {
                if (TextUtils.isEmpty(directToStopAreaId)) {
                    Contents.get().instantServicev3.getStopTimesheet(
                        Contents.get().network.id,
                        lineId,
                        stopAreaId,
                        date
                    )
                        .enqueue(cb)
                } else {
                    Contents.get().instantServicev3.getTwoStopsTimesheet(
                        Contents.get().network.id,
                        lineId,
                        stopAreaId,
                        directToStopAreaId,
                        date
                    )
                        .enqueue(cb)
                }
            }
        }
    }

    /**
     * Rebuilds destinations by reply type: one per schedule for SCHEDULE, one per frequency for
     * FREQUENCY, the single direct one for DIRECT; empty or missing data hides the selector. Other
     * types, such as DIRECTION_SCHEDULE, leave destinations and the selector unchanged.
     */
    private fun buildDestinationsFromTimesheetV2(timesheet: TimesheetV2?) {
        if (timesheet == null) {
            destinationChange.visibility = View.GONE
            return
        }

        val listDestinationDisplay = ArrayList<Destination>()
        when (timesheet.type) {
            "SCHEDULE" -> {

                val schedules = timesheet.schedules

                if (schedules == null || schedules.isEmpty()) {
                    destinationChange.visibility = View.GONE
                    return
                } else {
                    for (pair in schedules) {
                        // Duplicates are kept here; buildDestinationDisplayString removes them
                        // later with distinct.
                        listDestinationDisplay.add(Destination(pair.destinationDisplay))
                    }
                }

                if (!listDestinationDisplay.isEmpty()) {
                    // Storing the list and then calling setDestinations and
                    // configureDestinationsView picks a valid initial destination and refreshes
                    // the selector for it.
                    destinations = listDestinationDisplay
                    setDestinations()
                    configureDestinationsView()
                } else {
                    destinationChange.visibility = View.GONE
                }
            }
            "FREQUENCY" -> {

                val frequencies = timesheet.frequencies

                if (frequencies != null && !frequencies.isEmpty()) {

                    for (pair in frequencies) {
                        listDestinationDisplay.add(Destination(pair.destinationDisplay))
                    }

                    if (!listDestinationDisplay.isEmpty()) {
                        destinations = listDestinationDisplay
                        setDestinations()
                        configureDestinationsView()
                    } else {
                        destinationChange.visibility = View.GONE
                    }

                } else {
                    destinationChange.visibility = View.GONE
                }


            }
            "DIRECT" -> {

                val directTimesheet = timesheet.direct

                if (directTimesheet == null) {
                    destinationChange.visibility = View.GONE
                    return
                } else {
                    listDestinationDisplay.add(Destination(directTimesheet.destinationDisplay))
                }
                if (!listDestinationDisplay.isEmpty()) {
                    destinations = listDestinationDisplay
                    setDestinations()
                    configureDestinationsView()
                } else {
                    destinationChange.visibility = View.GONE
                }

            }
        }
    }


    /**
     * Picks initialDestinationDisplay among the known destinations and, with more than one, builds
     * the picker. An empty or null list returns without any change.
     */
    private fun setDestinations() {
        if (destinations.isNullOrEmpty()) {
            return
        }

        if (StringTools.isEmpty(initialDestinationDisplay)) {
            // With no requested destination the first entry is used.
            Timber.i("initialDestinationDisplay was empty, so choosing the first one in the list %s", destinations?.get(0)?.display)
            initialDestinationDisplay = destinations?.get(0)?.display
        } else {
            // First loop: exact match, ignoring case
            val ids = buildDestinationDisplayString()

            // Matching steps: exact match ignoring case, then a prefix match on letters only, then
            // the first entry. The loops do not stop at the first hit, so the last matching entry
            // is kept.
            var found = false

            for (alternateId in ids) {
                if (alternateId.equals(initialDestinationDisplay!!, ignoreCase = true)) {
                    initialDestinationDisplay = alternateId
                    found = true
                }
            }

            // Second loop: one name starts with the other, comparing letters only
            if (!found) {
                // Characters outside a-z and A-Z are dropped, accented letters included. Example:
                // "Port-Nord" and "PORT NORD EST" clean to "portnord" and "portnordest"; the
                // second starts with the first, so the reply's name is adopted.
                val cleanedInitial = initialDestinationDisplay!!.toLowerCase().replace("[^a-zA-Z]+".toRegex(), "")
                for (id in ids) {
                    val cleanedId = id.toLowerCase().replace("[^a-zA-Z]+".toRegex(), "")
                    if (cleanedId.startsWith(cleanedInitial) || cleanedInitial.startsWith(cleanedId)) {
                        Timber.i("We found a similar destination, $id instead of $initialDestinationDisplay")
                        initialDestinationDisplay = id
                        found = true
                    }
                }
            }
            if (!found) {
                Timber.i("Didn't find $initialDestinationDisplay, so choosing the first one in the list $destinations?.get(0)?.display")
                initialDestinationDisplay = destinations?.get(0)?.display
            }
        }

        // A picker is built only when there are at least two destinations.
        if ((destinations?.size ?: 0) > 1) {
            buildPopup()
        }
    }

    /**
     * Two destinations that include the initial one: the icon toggles straight between them.
     * Otherwise a popup list anchored on the selector lists every name.
     */
    private fun buildPopup() {
        // Returns when detached, since the popup and adapter need a context.
        context ?: return
        val imgSelection = destinationChange.findViewById<View>(R.id.imgSelection)
        imgSelection.visibility = View.VISIBLE

        val tempDestinations = buildDestinationDisplayString()

        if (tempDestinations.size == 2 && (!TextUtils.isEmpty(initialDestinationDisplay) && tempDestinations.contains(
                initialDestinationDisplay
            ))
        ) {
            // tempDestinations is captured when the picker is built; a later reply rebuilds it
            // through setDestinations.
            imgSelection.setOnClickListener { switchDestination(tempDestinations) }
        } else {
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                tempDestinations
            )

            val popup = ListPopupWindow(requireContext())
            popup.setAdapter(adapter)
            popup.anchorView = destinationChange

            // After a pick the icon returns to the show listener, since the popup was dismissed
            // without a tap on the icon.
            popup.setOnItemClickListener { _, _, i, _ ->
                changeDestination(adapter.getItem(i) as String)
                popup.dismiss()
                imgSelection.setOnClickListener(showPopupListener(imgSelection, popup))
            }

            imgSelection.visibility = View.VISIBLE
            destinationChange.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            // Starts in the show state; showPopupListener and hidePopupListener swap each other on
            // every tap.
            imgSelection.setOnClickListener(showPopupListener(imgSelection, popup))
        }
    }

    /**
     * Picks the first name not alike the selected one; with two names that is the other one.
     * destinationDisplaySelected must be non-null here.
     */
    private fun switchDestination(destinations: List<String>) {
        var newDestDisplay: String? = null
        for (d in destinations) {
            if (!StringTools.alike(d, destinationDisplaySelected!!)) {
                newDestDisplay = d
                break
            }
        }
        if (newDestDisplay != null) {
            buildTimesheetForNewDestination(newDestDisplay!!)
        }
    }

    /**
     * Only a name present in destinations is accepted; an unknown name does nothing.
     */
    private fun changeDestination(destDisplay: String) {
        val newDestDisplay = destinations?.firstOrNull { destDisplay == it.display }?.display

        if (newDestDisplay != null) {
            buildTimesheetForNewDestination(newDestDisplay)
        }
    }

    /**
     * Uses the cached reply when it holds the destination, avoiding a request; otherwise fetches
     * again. A null dateTime gives an empty day string, which fetchStopTimesheet sends as no date.
     */
    private fun buildTimesheetForNewDestination(destDisplay: String) {
        destinationDisplaySelected = destDisplay
        if (timesheetV2Response != null && timesheetV2Response!!.containsDestination(destDisplay)) {
            Timber.i("just change destination without api call")
            // just change destination without api call
            buildTimesheetV2(timesheetV2Response)
            showTable()
            destinationNameLabel.text = destinationDisplaySelected

        } else {
            val dateStr: String = dateTime?.let { dateFormatWs.format(it) } ?: ""
            fetchStopTimesheet(stopAreaId, directStopAreaId, lineId, dateStr)
        }
    }

    /**
     * Each listener swaps itself for the other on the anchor view, so taps alternate between show
     * and dismiss.
     */
    private fun showPopupListener(rootView: View, popup: ListPopupWindow): View.OnClickListener {
        return View.OnClickListener {
            popup.show()
            rootView.setOnClickListener(hidePopupListener(rootView, popup))
        }
    }

    private fun hidePopupListener(rootView: View, popup: ListPopupWindow): View.OnClickListener {
        return View.OnClickListener {
            popup.dismiss()
            rootView.setOnClickListener(showPopupListener(rootView, popup))
        }
    }

    /**
     * Distinct destinations by equality, mapped to display names in first-seen order; empty when
     * destinations is null.
     */
    private fun buildDestinationDisplayString(): List<String> {
        val destinationsWrapper = destinations?.distinct()
        return destinationsWrapper?.map { it.display } ?: emptyList()
    }

    /**
     * Missing periods become -1 for both hour and minute, which the Int overload treats as absent.
     */
    private fun updateFirstLastDepartureView(firstPeriod: TimesheetPeriodStartEnd?, lastPeriod: TimesheetPeriodStartEnd?) {
        updateFirstLastDepartureView(
            firstPeriod?.hour ?: -1,
            firstPeriod?.minute ?: -1,
            lastPeriod?.hour ?: -1,
            lastPeriod?.minute ?: -1
        )
    }

    /**
     * Both missing: nothing changes and the previous text stays. Hours wrap modulo 24, and
     * Kotlin's remainder keeps -1 negative, so an absent side stays absent. Example: first 25:05,
     * last missing gives firstHIR 1 and the first-start text " 01h05"; first missing, last 23:40
     * gives the last-start text " 23h40".
     */
    private fun updateFirstLastDepartureView(firstHour: Int, firstMin: Int, lastHour: Int, lastMin: Int) {
        if (firstHour < 0 && lastHour < 0) {
            return
        }
        val firstHIR = firstHour % 24
        val lastHIR = lastHour % 24
        if (firstHIR >= 0 && lastHIR >= 0) {
            /* firstStart - lastStart */
            if (isAdded) {
                // isAdded guards getString, which needs an attached context.
                firstLastDepartureInfoText.text = java.lang.String.format(
                    getString(R.string.timesheet_first_last_departures),
                    String.format("%02dh%02d", firstHIR, firstMin),
                    String.format("%02dh%02d", lastHIR, lastMin)
                )
            }
        } else if (firstHIR >= 0) {
            /* firstStart */
            if (isAdded) {
                firstLastDepartureInfoText.text = getString(R.string.firststart) + String.format(
                    " %02dh%02d",
                    firstHIR,
                    firstMin
                )
            }
        } else if (isAdded) {
            /* lastStart */
            firstLastDepartureInfoText.text = getString(R.string.laststart) +
                    String.format(" %02dh%02d", lastHIR, lastMin)
        }
    }

    /**
     * Shared rebuild path for a new reply, a destination change, a direction retrieval or a filter
     * change. A null reply or blank type shows the error; known types pick the entry for the
     * selected destination or the current direction.
     */
    private fun buildTimesheetV2(timesheetV2: TimesheetV2?) {
        if (timesheetV2 == null || TextUtils.isEmpty(timesheetV2.type)) {
            showErrorMessage()
            hideTable()
            return
        }
        // Runs first so destinationDisplaySelected has a default before the lookups below.
        buildDestinationsFromTimesheetV2(timesheetV2)
        when (timesheetV2.type) {
            "FREQUENCY" -> {
                // The found entry's display becomes the selected destination, so the label and
                // later lookups use the reply's own spelling.
                val timesheetFreq = timesheetV2.getFrequencyForDestination(destinationDisplaySelected, true)
                if (timesheetFreq != null) {
                    destinationDisplaySelected = timesheetFreq.destinationDisplay
                }
                buildTimesheetFrequency(timesheetFreq)
            }
            "DIRECT" -> buildTimesheetDirect(timesheetV2.direct)
            "DIRECTION_SCHEDULE" -> buildTimesheetSchedule(timesheetV2.getScheduleForDirection(currentScheduleDirection))
            "SCHEDULE" -> {
                val timesheetSchedule = timesheetV2.getScheduleForDestination(destinationDisplaySelected)
                if (timesheetSchedule != null) {
                    destinationDisplaySelected = timesheetSchedule.destinationDisplay
                }
                buildTimesheetSchedule(timesheetSchedule)
            }
        }


        // Scroll to next departure after a delay
        // Delay to let the layout properly compute
        handler.postDelayed({ scrollToDirectDepartureIndex(nextDepartureIndex) }, 1000)
    }

    /**
     * Build SCHEDULE timesheet table from timesheet data
     */
    private fun buildTimesheetSchedule(timesheetSchedule: TimesheetSchedule?) {
        // A missing schedule for the selected destination or direction shows the error instead of
        // an empty table.
        if (timesheetSchedule == null) {
            showErrorMessage()
            hideTable()
            return
        }
        // Failures while building are logged and the table is still shown, possibly partly filled.
        if (isAdded) {
            try {
                var firstC: TimesheetPeriodStartEnd? = null
                var lastC: TimesheetPeriodStartEnd? = null
                var hours: List<TimesheetHour>? = null

                firstC = timesheetSchedule.first
                lastC = timesheetSchedule.last
                hours = timesheetSchedule.hours

                updateFirstLastDepartureView(firstC, lastC)
                buildTimesheetScheduleHours(hours)
            } catch (e: Exception) {
                Timber.w(e, "buildTimesheetSchedule: %s", e.message)
            }
        }
        hideErrorMessage()
        showTable()
    }


    /**
     * Clears header, rows and notes before rebuilding, so repeated builds do not stack views.
     */
    private fun buildTimesheetScheduleHours(hours: List<TimesheetHour>) {
        if (isAdded) {
            try {
                tableHeader.removeAllViews()
                tableTimesheet.removeAllViews()
                tableNotes.removeAllViews()

                addLegendsView(R.layout.timesheet_schedules_columns_legend_item_view)
                nextDepartureIndex = -1
                // nextDepartureIndex ends at the table row of the last hour that holds a
                // next-departure minute, counted in rows actually added.
                for (i in hours.indices) {
                    if (buildRowSchedule(hours[i])) {
                        nextDepartureIndex = tableTimesheet.childCount - 1
                    }
                }

                // Notes come from the whole reply, not from the chosen schedule.
                timesheetV2Response?.notes?.let {
                    buildNotes(it)
                }
            } catch (e: Exception) {
                Timber.w(e, "buildTimesheetScheduleHours: %s", e.message)
            }
        }
    }

    /**
     * Adds one vertical block to tableNotes with one row per note: a round badge (a phone icon
     * when the first component contains PHONE, otherwise that text) followed by the second
     * component as the note text.
     */
    private fun buildNotes(timesheetNote: List<TimesheetNote>) {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val layout = LinearLayout(context)
        layout.layoutParams = layoutParams
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        for ((firstElem, lastElem) in timesheetNote) {
            val destDisplay = LinearLayout(context)
            val viewParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val detailParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            viewParams.gravity = Gravity.START
            destDisplay.layoutParams = viewParams
            detailParams.width = resources.getDimension(R.dimen.dimen_10x).toInt()
            detailParams.height = resources.getDimension(R.dimen.dimen_10x).toInt()

            if (firstElem != null && firstElem.contains("PHONE")) {
                val note = ImageView(context)
                val drawableNote = ContextCompat.getDrawable(requireContext(), R.drawable.circle)
                drawableNote?.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.blue_twitter),
                    PorterDuff.Mode.SRC_ATOP
                )
                note.layoutParams = detailParams
                note.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_phone_black_24dp
                    )
                )
                note.background = drawableNote
                note.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                note.setPadding(
                    resources.getDimension(R.dimen.dimen_2x).toInt(),
                    resources.getDimension(R.dimen.dimen_2x).toInt(),
                    resources.getDimension(R.dimen.dimen_2x).toInt(),
                    resources.getDimension(R.dimen.dimen_2x).toInt()
                )
                destDisplay.addView(note)
            } else {
                val note = TextView(context)
                val drawableNote =
                    ContextCompat.getDrawable(requireContext(), R.drawable.circle_black)
                drawableNote?.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.grey_500),
                    PorterDuff.Mode.SRC_ATOP
                )
                note.layoutParams = detailParams
                note.text = firstElem ?: ""
                // Badge text shrinks with its length: 14 minus 2 sp per character, e.g. one
                // character gives 12sp and three give 8sp.
                note.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    (14 - (firstElem?.length
                        ?: 0) * 2).toFloat()
                )
                note.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_500))
                note.background = drawableNote
                note.gravity = Gravity.CENTER
                destDisplay.addView(note)
            }

            val destDisplayStr = TextView(context)
            destDisplayStr.text = lastElem
            destDisplayStr.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            destDisplayStr.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_500))
            destDisplayStr.setPadding(
                resources.getDimension(R.dimen.dimen_5x).toInt(),
                0,
                0,
                resources.getDimension(R.dimen.dimen_4x).toInt()
            )
            destDisplay.addView(destDisplayStr)
            destDisplay.setPadding(
                resources.getDimension(R.dimen.dimen_5x).toInt(),
                resources.getDimension(R.dimen.dimen_3x).toInt(),
                resources.getDimension(R.dimen.dimen_5x).toInt(),
                resources.getDimension(R.dimen.dimen_3x).toInt()
            )

            layout.addView(destDisplay)
        }
        // build table notes with notes list
        tableNotes.addView(layout)
    }

    /**
     * One row per period with alternating colors; the row index of a period marked as next
     * departure becomes the scroll target.
     */
    private fun buildTimesheetFrequency(timesheetFrequency: TimesheetFrequency?) {
        if (timesheetFrequency == null) {
            showErrorMessage()
            hideTable()
            return
        }
        if (isAdded) {
            try {
                updateFirstLastDepartureView(timesheetFrequency.first, timesheetFrequency.last)

                var color: Int
                var row = 0
                // Header and rows are cleared before rebuilding.
                tableTimesheet.removeAllViews()
                tableHeader.removeAllViews()

                addLegendsView(R.layout.timesheet_frequency_columns_legend_item_view)
                color = lineColor1
                nextDepartureIndex = -1
                // If several periods are marked, the last one wins.
                for (period in timesheetFrequency.periods) {
                    if (period.isNextDepartureTime) {
                        nextDepartureIndex = row
                    }
                    buildRowFrequency(period, color)
                    color = if (color == lineColor1) {
                        lineColor2
                    } else {
                        lineColor1
                    }
                    row++
                }
            } catch (e: Exception) {
                Timber.w(e, "buildTimesheetFrequency: %s", e.message)
            }
        }
        hideErrorMessage()
        showTable()
    }

    /**
     * Build DIRECT timesheet table from timesheet data
     */
    private fun buildTimesheetDirect(timesheetDirect: TimesheetDirect?) {

        // A null direct block shows the error instead of an empty table.
        if (timesheetDirect == null) {
            showErrorMessage()
            hideTable()
            return
        }
        if (isAdded) {
            try {
                updateFirstLastDepartureView(timesheetDirect.first, timesheetDirect.last)

                var color: Int
                var row = 0
                tableTimesheet.removeAllViews()
                tableHeader.removeAllViews()
                addLegendsView(R.layout.timesheet_times_columns_legend_item_view)
                color = lineColor1
                nextDepartureIndex = -1

                // Row colors alternate starting with white, e.g. rows 0, 1, 2 are white, grey,
                // white.
                for (time in timesheetDirect.times) {
                    buildRowDirectToTime(time, color)

                    color = if (color == lineColor1) {
                        lineColor2
                    } else {
                        lineColor1
                    }

                    // As in the frequency table, nextDepartureIndex stays -1 when no time is
                    // marked.
                    if (time.isNextDepartureTime) {
                        nextDepartureIndex = row
                    }
                    row++
                }
            } catch (e: Exception) {
                Timber.w(e, "buildTimesheetDirect: %s", e.message)
            }
        }

        hideErrorMessage()
        showTable()
    }

    /**
     * Inflates the legend without attaching, then adds it; without a context only an error is
     * logged and the header stays empty.
     */
    private fun addLegendsView(layoutResId: Int) {
        (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)?.let {
            val linearLayout = it.inflate(layoutResId, tableHeader, false)
            tableHeader.addView(linearLayout)
        } ?: run {
            Timber.e(Exception(NULL_LAYOUT_LOG))
        }
    }

    /**
     * Scrolls so the row's top, measured relative to the scroll view by
     * MapWrapperLayout.getRelativeTop, reaches the top; an index past the last child yields null
     * and does nothing.
     */
    private fun scrollToDirectDepartureIndex(index: Int) {
        if (index < 0) return
        val scrollTo = tableTimesheet.getChildAt(index)
        scrollTo?.let {
            val childOffset = MapWrapperLayout.getRelativeTop(it, scrollview)
            scrollview.smoothScrollTo(0, childOffset)
        }
    }


    /**
     * Builds a row of the timetable
     *
     * @param hour the hour to display
     */
    private fun buildRowSchedule(hour: TimesheetHour): Boolean { //NOSONAR
        // Without an activity inflater the hour is skipped and reported as not holding the next
        // departure.
        val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater ?: run {
            Timber.e(Exception(NULL_LAYOUT_LOG))
            return false
        }

        var nextDepartureHour = false
        val linearLayout = inflater.inflate(R.layout.timesheet_item_view, tableTimesheet, false)

        // Hours above 23 wrap, e.g. 25 is shown as 1; the content description appends the spoken
        // hour word.
        linearLayout.findViewById<TextView>(R.id.first).text = getString(R.string.hour_display, hour.hour % 24)
        linearLayout.findViewById<View>(R.id.first).contentDescription =
            linearLayout.findViewById<TextView>(R.id.first).text.toString() + resources.getString(R.string.hour)

        val timetableLayout = linearLayout.findViewById<LinearLayout>(R.id.timetable_batch)
        timetableLayout.removeAllViews()

        // Tracks whether any minute passed the destination filter; an hour with none is not added.
        var isAllFilteredOut = true
        hour.minutes.forEach { min ->
            if (shouldHideDestinations(min)) {
                // Filtered minutes are skipped entirely, so they are neither shown nor able to
                // mark the next departure.
                return@forEach
            }

            val lineBaseParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                getHeightTimesheetMin().toInt()
            )

            isAllFilteredOut = false

            val minText = TextView(context)
            lineBaseParams.gravity = Gravity.CENTER
            lineBaseParams.setMargins(resources.getDimension(R.dimen.dimen_6x).toInt(), 0, 0, 0)
            minText.layoutParams = lineBaseParams
            // Real-time minutes (realtime == 1) use the selection color, the others black.
            if (min.realtime == 1) {
                minText.setTextColor(ContextCompat.getColor(requireContext(), R.color.is_selection))
            } else {
                minText.setTextColor(Color.BLACK)
            }
            minText.gravity = Gravity.CENTER
            minText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            minText.text = getString(R.string.minute_display, min.departure)

            if (min.isNextDepartureTime) {
                nextDepartureHour = true
                minText.typeface = Typeface.defaultFromStyle(Typeface.BOLD) // Bold the next departure
            }

            // With notes, the minute is followed by an optional phone icon and the joined note
            // text; without, the minute gets the wider dimen_8x left margin instead of dimen_6x.
            min.noteIds?.let {
                val noteText = TextView(context)
                val noteLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    getHeightTimesheetMin().toInt()
                )
                val noteImageParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    getHeightTimesheetMin().toInt()
                )

                timetableLayout.addView(minText)
                // Note ids are joined with single spaces, e.g. [PHONE, b] gives "PHONE b", which
                // becomes "b" preceded by a phone icon.
                var text = ""
                it.forEach { note ->
                    if (text.isNotEmpty()) {
                        text += " "
                    }
                    text += note
                }

                // A PHONE note is shown as an icon and removed from the note text
                if (text.contains("PHONE")) {
                    text = text.replace("PHONE", "").trim { it <= ' ' }
                    val noteImage = ImageView(context)
                    val drawableNote = ContextCompat.getDrawable(requireContext(), R.drawable.circle)
                    drawableNote?.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.blue_twitter),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    noteImageParams.width = resources.getDimension(R.dimen.dimen_5x).toInt()
                    noteImageParams.height = resources.getDimension(R.dimen.dimen_5x).toInt()
                    noteImageParams.topMargin = resources.getDimension(R.dimen.dimen_2x).toInt()
                    noteImageParams.gravity = Gravity.TOP
                    noteImage.layoutParams = noteImageParams
                    noteImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_phone_black_24dp
                        )
                    )
                    noteImage.background = drawableNote
                    noteImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                    noteImage.setPadding(
                        resources.getDimension(R.dimen.dimen_1x).toInt(),
                        resources.getDimension(R.dimen.dimen_1x).toInt(),
                        resources.getDimension(R.dimen.dimen_1x).toInt(),
                        resources.getDimension(R.dimen.dimen_1x).toInt()
                    )
                    timetableLayout.addView(noteImage)
                }

                noteLayoutParams.gravity = Gravity.CENTER_VERTICAL
                noteText.layoutParams = noteLayoutParams
                noteText.text = text
                noteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
                noteText.setPadding(0, 0, 0, resources.getDimension(R.dimen.dimen_2x).toInt())
                noteText.gravity = Gravity.BOTTOM
                timetableLayout.addView(noteText)

            } ?: run {
                lineBaseParams.setMargins(resources.getDimension(R.dimen.dimen_8x).toInt(), 0, 0, 0)
                minText.layoutParams = lineBaseParams
                timetableLayout.addView(minText)
            }

        }
        // only display the row if at least one minute isn't filtered out
        if (!isAllFilteredOut) {
            // Background alternates by the number of rows already added, so skipped hours do not
            // break the pattern: 0 rows so far gives white, 1 gives grey.
            if (tableTimesheet.childCount % 2 == 0) {
                linearLayout.setBackgroundColor(lineColor1)
            } else {
                linearLayout.setBackgroundColor(lineColor2)
            }

            tableTimesheet.addView(linearLayout)
        }
        // True only when a shown minute is the next departure, which means the row was added and
        // is the last child.
        return nextDepartureHour
    }

    /**
     * An empty selection hides nothing. Otherwise a minute stays only when its destination equals
     * one selected name ignoring case; e.g. selection [A] hides a minute bound for B.
     */
    private fun shouldHideDestinations(min: TimesheetMinute): Boolean {
            if (destinationDisplaysLayout.destinationsSelected.isNotEmpty()) {
                destinationDisplaysLayout.destinationsSelected.forEach { destSelected ->
                    if (min.destinationDisplay.equals(destSelected, true)) {
                        return false
                    }
                }
                return true
            }

        return false
        }

        /**
         * Builds a row of the timetable
         *
         * @param period    the period to display
         * @param colorBack the background color of the row
         */
        private fun buildRowFrequency(period: TimesheetPeriod, colorBack: Int) {
            // Without an inflater the period is logged and no row is added.
            val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater ?: run {
                Timber.e(Exception(NULL_LAYOUT_LOG))
                return
            }

            val linearLayout = inflater.inflate(R.layout.timesheet_frequency_item_view, tableTimesheet, false)
            linearLayout.setBackgroundColor(colorBack)

            val next_trip_label = linearLayout.findViewById<TextView>(R.id.label)
            val next_trip_value = linearLayout.findViewById<TextView>(R.id.value)

            if (period.isNextDepartureTime) {
                val typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Make label and value bold for the next departure period
                next_trip_label.typeface = typeface
                next_trip_value.typeface = typeface
            }

            // Label cases: only start gives the "before" text with start; only end gives the same
            // text with end; both give two formatTime labels joined by " - "; neither gives an
            // empty label.
            val start = period.start
            val end = period.end
            val s = StringBuilder()
            if (end == null && start != null) {
                s.append(
                    java.lang.String.format(
                        getString(R.string.timesheet_time_before),
                        formatTime(start.hour, start.minute)
                    )
                )
            } else if (start == null && end != null) {
                s.append(
                    java.lang.String.format(
                        getString(R.string.timesheet_time_before),
                        formatTime(end.hour, end.minute)
                    )
                )
            }
            else if (start != null) {
                s.append(formatTime(start.hour, start.minute))
                s.append(" - ")
                s.append(formatTime(end!!.hour, end.minute))
            }
            next_trip_label.text = s.toString()
            // For screen readers the hyphen is spoken as "à"; any hyphen in the formatted times is
            // replaced too.
            next_trip_label.contentDescription = next_trip_label.text.toString().replace("-", "à")


            // Shows the period's frequency through the minutes format string.
            next_trip_value.text = java.lang.String.format(
                getString(R.string.timesheet_minutes),
                period.frequency
            )

            tableTimesheet.addView(linearLayout)
        }


        /**
         * Builds a row of the timetable
         *
         * @param time      the time to display
         * @param colorBack the background color of the row
         */
        private fun buildRowDirectToTime(time: TimesheetTime, colorBack: Int) {
            // Without an inflater the time is logged and no row is added.
            val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater ?: run {
                Timber.e(Exception(NULL_LAYOUT_LOG))
                return
            }

            val linearLayout = inflater.inflate(R.layout.timesheet_times_item_view, tableTimesheet, false)
            linearLayout.setBackgroundColor(colorBack)

            val lineIconView = linearLayout.findViewById<LineIconViewV2>(R.id.line_icon_view)
            val next_trip_label = linearLayout.findViewById<TextView>(R.id.label)
            val next_trip_start = linearLayout.findViewById<TextView>(R.id.departure_text)
            val next_trip_end = linearLayout.findViewById<TextView>(R.id.arrival_text)
            val next_trip_duration = linearLayout.findViewById<TextView>(R.id.duration_text)


            // All four texts turn bold on the next departure row.
            if (time.isNextDepartureTime) {
                val typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Make bold the next departure time
                next_trip_label.typeface = typeface
                next_trip_start.typeface = typeface
                next_trip_end.typeface = typeface
                next_trip_duration.typeface = typeface
            }

            // The line icon uses the line's id, operator, colors, short name and image timestamp.
            time.line.let {
                lineIconView.build(it.id, it.operatorid, it.lineColor, it.textLineColor, it.sname, it.imageTimestamp)
            }

            val label = time.vehiclejourneyname

            // Plain label for ordinary trips; direct or bus trips get an italic word after the
            // name, direct taking precedence when both flags are set.
            if (!time.isBus && !time.isDirect) {
                next_trip_label.text = label
            } else {
                val makeup = Makeup.create()
                makeup.append(label)

                val word: String? = when {
                    time.isDirect -> getString(R.string.timesheet_directto_label_direct)
                    time.isBus -> getString(R.string.timesheet_directto_label_bus)
                    else -> null
                }
                next_trip_label.text = makeup.append(word).italic().apply()
            }

            // Null dates leave the departure or arrival text empty.
            val startEndDates = getDepartureArrivalDates(time)

            val startDate = startEndDates.first
            val endDate = startEndDates.second
            next_trip_start.text = startDate?.let { dateFormatHour.format(it) }
            next_trip_end.text = endDate?.let { dateFormatHour.format(it) }
            // Duration is inserted as given, through the min format string.
            val duration = String.format(getString(R.string.timesheet_min), time.duration)
            next_trip_duration.text = duration

            // Talkback reads the label, departure, arrival and duration from one description on
            // the whole row.
            run {
                // Format content description to be readable with talkback
                val desc = next_trip_label.text.toString() +
                        String.format(getString(R.string.results_v2_departure_label), next_trip_start.text) + " " +
                        String.format(getString(R.string.map_navigation_title_arrival), next_trip_end.text) + " " +
                        String.format(getString(R.string.journeys_duration), next_trip_duration.text)

                linearLayout.contentDescription = desc
            }

            tableTimesheet.addView(linearLayout)
        }

        /**
         * Both dates share one try block, so a failed departure parse also leaves the arrival
         * null; the ParseException is only logged.
         */
        private fun getDepartureArrivalDates(time: TimesheetTime): Pair<Date?, Date?> { //NOSONAR
            var departureDate: Date? = null
            var arrivalDate: Date? = null
            try {
                departureDate = dateFormatIso8601.parse(time.departure)
                arrivalDate = dateFormatIso8601.parse(time.arrival)
            } catch (e: ParseException) {
                Timber.e(e)
            }

            return Pair.create(departureDate, arrivalDate)
        }

        /**
         * Call the timesheet again to have the new one for the new date
         */
        private fun updateTimetable() {
            // Without a date, today is requested.
            val dateStr = dateFormatWs.format(dateTime ?: Date())
            fetchStopTimesheet(stopAreaId, directStopAreaId, lineId, dateStr)
        }

        /**
         * Manage all stuff needed to handle the date / time
         *
         * @param rootView The view containing the textview to display the date
         */
        private fun manageDateTime(rootView: View) {

            // Tapping or focusing the date text opens the picker.
            textDateTime = rootView.findViewById(R.id.date_time_text)

            textDateTime.isClickable = true
            textDateTime.setOnClickListener { showDatePicker() }
            textDateTime.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showDatePicker()
                }
            }

            // Initialise with current date
            val cal = GregorianCalendar()
            val dtTime = cal.time

            // When the network's disableTpFutur flag is true, only today is offered: the label
            // reads today, turns grey and loses its click listener.
            setDateTime(dtTime, Contents.get().network.disableTpFutur())
        }

        /**
         * Change the date displayed
         *
         * @param newDateTime The new date to display
         * @param todayOnly   true if the date is only today, false otherwise
         */
        private fun setDateTime(newDateTime: Date, todayOnly: Boolean) {
            // dateTime is stored in both cases, even when only the today label is shown.
            dateTime = newDateTime
            if (todayOnly) {
                textDateTime.text = resources.getString(R.string.today)
                textDateTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_is))
                textDateTime.setOnClickListener(null)
            } else {
                textDateTime.text = dateFormat.format(newDateTime)
            }
        }

        /**
         * Allows the user to select a new date
         */
        private fun showDatePicker() {
            // mCalendar starts from the current dateTime, so the picker opens on the shown day and
            // the time of day is kept when a new day is picked.
            val mCalendar = GregorianCalendar()
            mCalendar.time = dateTime ?: Date()
            val currentDate = GregorianCalendar()
            val minDateCal = GregorianCalendar()
            val maxDateCal = GregorianCalendar()
            val daysInFutur = Contents.get().network.maxFuturDay
            // A missing past-days option counts as 0, so the minimum is today; -1 leaves the past
            // unlimited.
            val daysInPast = if (Contents.get().network.maxPastDays != NetworkOptions.MISSING_PARAMETER) Contents.get().network.maxPastDays else 0
            // Min date is the network's max past days before today, unless -1
            if (daysInPast != -1) {
                // Example: daysInPast 7 puts the minimum seven days before now.
                minDateCal.add(Calendar.DATE, -daysInPast)
            } else {
                minDateCal.time = currentDate.time
            }
            // Max date is the network's max future days after today, unless -1
            if (daysInFutur != -1) {
                // Example: maxFuturDay 30 puts the maximum thirty days after now; -1 leaves the
                // future open-ended.
                maxDateCal.add(Calendar.DATE, daysInFutur)
            }

            // The picked day is copied onto mCalendar; a day past maxDateCal is replaced by the
            // maximum, otherwise the picked time is used, or now when both instants are equal.
            // Every branch then refetches through updateTimetable.
            val dialogListener = DatePickerDialog.OnDateSetListener { dataPicker, _, _, _ ->
                val dialogCal = mCalendar
                dialogCal.set(Calendar.YEAR, dataPicker.year)
                dialogCal.set(Calendar.MONTH, dataPicker.month)
                dialogCal.set(Calendar.DAY_OF_MONTH, dataPicker.dayOfMonth)
                if (daysInFutur == -1 || dialogCal.time.time - maxDateCal.time.time <= 0) {
                    if (dialogCal.time.time - currentDate.time.time > 0) {
                        setDateTime(mCalendar.time, Contents.get().network.disableTpFutur())
                    } else if (dialogCal.time.time - currentDate.time.time < 0) {
                        setDateTime(mCalendar.time, Contents.get().network.disableTpFutur())
                    } else {
                        setDateTime(currentDate.time, Contents.get().network.disableTpFutur())
                    }
                } else {
                    setDateTime(maxDateCal.time, Contents.get().network.disableTpFutur())
                }
                updateTimetable()
            }

            // Without a context no dialog is shown and the date stays as it is.
            context?.let {
                val datePicker = DatePickerDialog(
                    it,
                    R.style.AlertDialogCustom,
                    dialogListener,
                    mCalendar.get(Calendar.YEAR),
                    mCalendar.get(Calendar.MONTH),
                    mCalendar.get(Calendar.DAY_OF_MONTH)
                )

                // Set min & max date only if they are limited
                if (daysInPast != -1) {
                    // Bounds are applied to the picker only when limited; the listener separately
                    // replaces a day past the maximum.
                    datePicker.datePicker.minDate = minDateCal.time.time
                }

                if (daysInFutur != -1) {
                    datePicker.datePicker.maxDate = maxDateCal.time.time
                }

                datePicker.show()
            }
        }

        /**
         * Start the progress bar animation
         */
        private fun startSpinner() {
            spinner.visibility = View.VISIBLE
        }

        /**
         * Stop the progress bar animation
         */
        private fun stopSpinner() {
            spinner.visibility = View.GONE
        }

        /**
         * Hide the error message
         */
        private fun hideErrorMessage() {
            errorImage.visibility = View.GONE
            errorMessage.visibility = View.GONE
            errorRefreshButton.visibility = View.GONE
        }

        /**
         * Show the error message
         */
        private fun showErrorMessage(isOffline: Boolean = false) {
            // Returns when detached, because getString needs a context.
            context ?: return
            errorMessage.visibility = View.VISIBLE

            if (isOffline) {
                errorImage.visibility = View.VISIBLE
                errorRefreshButton.visibility = View.VISIBLE
                errorMessage.text = getString(R.string.error_network_not_connected)
            } else {
                errorImage.visibility = View.GONE
                errorRefreshButton.visibility = View.GONE
                // Non-offline errors name the line by its short name, or an empty string when the
                // line is not cached.
                val lineSname = Contents.get().lineManager.getLineById(lineId)?.sname ?: ""
                val format = getString(R.string.timesheet_error_message_text)
                errorMessage.text = String.format(format, lineSname)
            }
        }

        /**
         * Hide the timesheet table
         */
        private fun hideTable() {
            // Also hides the feedback link and dividers; showTable restores the link only when the
            // resource flag allows it.
            tableTimesheet.visibility = View.GONE
            firstLastDepartureInfoText.visibility = View.GONE
            dividerTop.visibility = View.GONE
            userFeedback.visibility = View.GONE
            dividerBottom.visibility = View.GONE
        }

        /**
         * Show the timesheet table
         */
        private fun showTable() {
            firstLastDepartureInfoText.visibility = View.VISIBLE
            tableTimesheet.visibility = View.VISIBLE
            dividerTop.visibility = View.VISIBLE
            if (userFeedback.resources.getBoolean(R.bool.has_feedback_timesheet)) {
                userFeedback.visibility = View.VISIBLE
            }
            dividerBottom.visibility = View.VISIBLE
        }

        /**
         * Delegates to the layout with the current stop point, direction list and direction.
         */
        private fun changeDirection() {
            stopPointDirectionLayout.changeDirection(stopPoint, scheduleDirectionList, currentScheduleDirection)
        }

        private fun sendFeedbackTimesheet() {
            // Mail goes to the network's contact when non-empty, otherwise to the default address
            // resource; the body holds device info followed by the contact text.
            val contactEmailKey = if (Contents.get().network.contact.isNotEmpty()) {
                Contents.get().network.contact
            } else {
                getString(R.string.contact_email_is)
            }
            val subject = String.format(
                getString(R.string.feedback_timesheet_subject),
                getString(R.string.app_name)
            )
            val body = String.format(
                "%s\n%s",
                Tools.getDeviceInfoForBody(true, true),
                getString(R.string.settings_contact_body)
            )
            val intent = Tools.getSendEmailIntent(arrayOf(contactEmailKey), subject, body)
            val chooserTitle = getString(R.string.feedback)
            context?.startActivity(Intent.createChooser(intent, chooserTitle))
        }
        /*
     * StopPointDirectionListener interface callback
     */
        override fun onDirectionChange(stopPoint: StopPoint, currentScheduleDirection: ScheduleDirection) {
            // A new direction resets the selected destination to the direction's display and
            // requests a new timesheet for the current day.
            this.stopPoint = stopPoint
            this.currentScheduleDirection = currentScheduleDirection
            this.destinationDisplaySelected = currentScheduleDirection.display

            // A null date becomes an empty string, which fetchStopTimesheet sends as no date.
            val dateStr: String = dateTime?.let { dateFormatWs.format(it) } ?: ""
            fetchStopTimesheet(stopAreaId, directStopAreaId, lineId, dateStr)
        }

        /**
         * Called with the stop point resolved from the view model's directions; the table is
         * rebuilt from the cached reply for the new direction, then the event is forwarded to the
         * outer listener if one was set.
         */
        override fun onStopPointRetrieved(
            stopPoint: StopPoint?,
            scheduleDirectionList: List<ScheduleDirection>?,
            scheduleDirection: ScheduleDirection
        ) {
            this.stopPoint = stopPoint
            this.scheduleDirectionList = scheduleDirectionList
            this.currentScheduleDirection = scheduleDirection
            timesheetV2Response?.let { timesheetV2 ->
                buildTimesheetSchedule(timesheetV2.getScheduleForDirection(currentScheduleDirection))
            }

            stopPointDirectionForActivityListener?.onStopPointRetrieved(
                stopPoint,
                scheduleDirectionList,
                scheduleDirection
            )
        }

        /**
         * Must be called before onCreateView to reach the direction layout; afterwards it only
         * affects forwarding in onStopPointRetrieved.
         */
        fun setStopPointDirectionListener(listener: StopPointDirectionLayout.StopPointDirectionListener) {
            stopPointDirectionForActivityListener = listener
        }

        /**
         * The mapped argument is not read; the result is FH_detail, or FH_detail_ followed by the
         * mode when the adapter returns a non-empty mode.
         */
        override fun getMapped(mapped: String): String {
            val mode = XitiAdapter.getMode(lineMode)
            return "FH_" + if (mode == "") "detail" else "detail_" + XitiAdapter.getMode(
                lineMode
            )
        }

        /**
         * Three tags: a fixed chapter1, the line mode as chapter2 and the main line as chapter3.
         * lineId must be non-null here.
         */
        override fun getContext(mapped: String, type: String): MutableList<ISTag<*>> {
            val ret: MutableList<ISTag<*>> = ArrayList()
            ret.add(BaseTag("chapter1", "mes_horaires"))

            val mode = XitiAdapter.getMode(lineMode)
            ret.add(BaseTag("chapter2", mode))

            val mainService = XitiAdapter.getMainLine(lineId!!)
            ret.add(BaseTag("chapter3", mainService))

            return ret
        }

        /**
         * The new selection is read from destinationDisplaysLayout by shouldHideDestinations, so a
         * rebuild from the cached reply applies it; a null cached reply shows the error.
         */
        override fun onDestinationFilterChange(destinationsSelected: MutableList<String>) {
            buildTimesheetV2(timesheetV2Response)
        }

        companion object {

            const val INTENT_KEY_PARAMS = "intent_key_params"
            /**
             * Two-digit zero-padded minute, e.g. 5 becomes 05.
             */
            const val FORMAT_MINUTE = "%02d"
            private const val NULL_LAYOUT_LOG = "Unable to inflate layout, Layout Inflater is null"

            /**
             * The params are the only input; onCreate reads them back from the arguments under
             * INTENT_KEY_PARAMS.
             */
            fun newInstance(params: JourneyTimetableTimesheetParams): JourneyTimetableTimesheetFragment {
                return JourneyTimetableTimesheetFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(INTENT_KEY_PARAMS, params)
                    }
                }
            }
        }

    }
