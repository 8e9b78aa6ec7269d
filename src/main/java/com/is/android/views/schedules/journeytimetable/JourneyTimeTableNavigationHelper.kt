/*
 * Opens the journey timetable screen. Every launchFragment overload first writes the chosen line
 * into the activity-scoped SharedSchedulesViewModel through populateViewModel, and one overload
 * also writes a stop point and a direction list. It then casts the activity to NavListener and
 * pushes a JourneyTimetableTabFragment built from its arguments. Because the view model is filled
 * before navigate, the new fragment can already read the line from the shared model, so the
 * activity must implement NavListener.
 */
package com.`is`.android.views.schedules.journeytimetable

import com.`is`.android.Contents
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.network.location.stop.StopPoint
import com.`is`.android.domain.schedules.nextdepartures.NextDepartures
import com.`is`.android.domain.schedules.nextdepartures.v3.ScheduleDirection
import androidx.fragment.app.FragmentActivity
import com.ncapdevi.fragnav.NavListener
import com.`is`.android.views.schedules.SharedSchedulesViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

object JourneyTimeTableNavigationHelper {

    /**
     * Does nothing when nextDepartures is null. Otherwise it expects nextdepartures to hold at
     * least one entry, because the line is looked up from the lineid of the first entry.
     */
    fun launchFragment(activity: FragmentActivity, nextDepartures: NextDepartures?) {
        nextDepartures?.let {
            val line = Contents.get().lineManager.getLineById(it.nextdepartures[0].lineid)
            populateViewModel(activity, line)
            (activity as NavListener).navController.navigate(JourneyTimetableTabFragment.newInstance(it))
        }
    }

    /**
     * departureWait defaults to 0, and schedulesearchmode is null when line is null. newInstance
     * takes its arguments in its own order, with toStopAreaName placed after the coordinates, so
     * keep the positions matched when editing.
     */
    fun launchFragment(
        activity: FragmentActivity,
        line: Line?,
        stopAreaId: String?,
        directToStopAreaId: String?,
        stopAreaName: String?,
        toStopAreaName: String? = null,
        stopAreaLat: Double? = null,
        stopAreaLon: Double? = null,
        destDisplay: String? = null,
        stopPointId: String? = null,
        stopPointName: String? = null,
        direction: String? = null,
        departureWait: Int = 0
    ) {
        populateViewModel(activity, line)
        (activity as NavListener).navController.navigate(
            JourneyTimetableTabFragment.newInstance(
                stopAreaId, directToStopAreaId, stopAreaName,
                stopAreaLat, stopAreaLon, toStopAreaName, destDisplay, stopPointId, stopPointName, direction,
                line?.schedulesearchmode, departureWait
            )
        )
    }

    /**
     * This is the only overload that also stores the stop point and directions. line.favoriteType
     * must be non-null here, because the !! on it throws otherwise.
     */
    fun launchFragment(
        activity: FragmentActivity,
        line: Line,
        stopPoint: StopPoint,
        scheduleDirectionList: List<ScheduleDirection>,
        currentScheduleDirectionPosition: Int
    ) {
        populateViewModel(activity, line, stopPoint, scheduleDirectionList, currentScheduleDirectionPosition)
        (activity as NavListener).navController.navigate(JourneyTimetableTabFragment.newInstance(line.favoriteType!!, line.schedulesearchmode))
    }

    /**
     * stopAreaLat and stopAreaLon have defaults but sit before the required directToStopAreaId, so
     * a caller that skips them must pass the later arguments by name.
     */
    fun launchFragment(
        activity: FragmentActivity,
        line: Line?,
        stopAreaId: String?,
        stopAreaLat: Double? = null,
        stopAreaLon: Double? = null,
        directToStopAreaId: String?,
        stopAreaName: String?,
        toStopAreaName: String? = null
    ) {
        populateViewModel(activity, line)
        (activity as NavListener).navController.navigate(
            JourneyTimetableTabFragment.newInstance(
                stopAreaId,
                stopAreaLat,
                stopAreaLon,
                directToStopAreaId,
                stopAreaName,
                toStopAreaName
            )
        )
    }

    /**
     * Overwrites all four fields on every call. The overloads that pass only a line therefore
     * reset stopPoint and scheduleDirections to null and scheduleDirectionsPosition to 0. For
     * example, a call with position null stores 0.
     */
    private fun populateViewModel(
        activity: FragmentActivity,
        line: Line? = null,
        stopPoint: StopPoint? = null,
        scheduleDirectionList: List<ScheduleDirection>? = null,
        scheduleDirectionsPosition: Int? = null
    ) {
        // Takes the activity-scoped instance, which is the same one that fragments of this
        // activity get through getSharedViewModel.
        val viewModel: SharedSchedulesViewModel = activity.getViewModel()
        viewModel.line = line
        viewModel.stopPoint = stopPoint
        viewModel.scheduleDirections = scheduleDirectionList
        viewModel.scheduleDirectionsPosition = scheduleDirectionsPosition ?: 0
    }
}
