/*
 * Opens the next-departures screen from an activity. Each launchFragment overload first writes
 * line, stop point and direction data into the activity-scoped SharedSchedulesViewModel, then
 * pushes a NextDeparturesFragment built from the remaining arguments onto the activity's
 * navigation controller. The view model carries the objects, and the fragment arguments carry ids,
 * names, coordinates and walking points. The activity must implement NavListener, or the cast
 * throws ClassCastException.
 */
package com.`is`.android.views.schedules.nextdepartures

import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.maps.model.LatLng
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.network.location.stop.StopPoint
import com.`is`.android.domain.schedules.nextdepartures.v3.ScheduleDirection
import androidx.fragment.app.FragmentActivity
import com.ncapdevi.fragnav.NavListener
import com.`is`.android.views.schedules.SharedSchedulesViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

object NextDeparturesNavigationHelper {

    fun launchFragment(activity: FragmentActivity,
                       line: Line?,
                       stopAreaId: String?,
                       stopAreaName: String?,
                       stopAreaLat: Double?,
                       stopAreaLon: Double?,
                       toStopAreaId: String? = null,
                       toStopAreaName: String? = null,
                       walkFrom: LatLng? = null,
                       walkTo: LatLng? = null
    ) {
        // populateViewModel assigns every shared field, so a stop point or direction list left
        // from an earlier launch is reset to null here.
        populateViewModel(activity, line)
        (activity as NavListener).navController.navigate(NextDeparturesFragment.newInstance(stopAreaId, stopAreaName, stopAreaLat, stopAreaLon, toStopAreaId, toStopAreaName, walkFrom, walkTo))
    }

    /**
     * A call with exactly these six arguments resolves here rather than to the overload above,
     * because Kotlin prefers the candidate that needs no default values.
     */
    fun launchFragment(activity: FragmentActivity,
                       line: Line?,
                       stopAreaId: String?,
                       stopAreaName: String?,
                       stopAreaLat: Double?,
                       stopAreaLon: Double?
    ) {
        populateViewModel(activity, line)
        (activity as NavListener).navController.navigate(NextDeparturesFragment.newInstance(stopAreaId, stopAreaName, stopAreaLat, stopAreaLon))
    }

    /**
     * Here the line and stop point travel through the view model, while only direction and walking
     * points go into the fragment arguments.
     */
    fun launchFragment(activity: FragmentActivity,
                       line: Line?,
                       stopPoint: StopPoint?,
                       direction: String? = null,
                       walkFrom: LatLng? = null,
                       walkTo: LatLng? = null
    ) {
        populateViewModel(activity, line, stopPoint)
        (activity as NavListener).navController.navigate(NextDeparturesFragment.newInstance(direction, walkFrom, walkTo))
    }

    /**
     * Also hands over the whole direction list and the selected index, for example 2 for the third
     * of three directions; the index is not checked against the list size here.
     */
    fun launchFragment(activity: FragmentActivity,
                       line: Line,
                       stopPoint: StopPoint,
                       scheduleDirectionList: List<ScheduleDirection>,
                       currentScheduleDirectionPosition: Int
    ) {
        populateViewModel(activity, line, stopPoint, scheduleDirectionList, currentScheduleDirectionPosition)
        (activity as NavListener).navController.navigate(NextDeparturesFragment.newInstance())
    }

    fun launchFragment(activity: FragmentActivity,
                       stopPoint: StopPoint? = null,
                       stopAreaId: String? = null,
                       fromQrCode: Boolean? = null) {
        // With a null stopPoint the view model is not touched, so values from a previous launch
        // stay in place; a null fromQrCode becomes false.
        stopPoint?.let { populateViewModel(activity, stopPoint = it) }
        (activity as NavListener).navController.navigate(NextDeparturesFragment.newInstance(stopAreaId, fromQrCode ?: false))
    }

    /**
     * Overwrites all four shared fields in one pass; a null position becomes 0, so a launch
     * without directions selects the first slot.
     */
    private fun populateViewModel(
        activity: FragmentActivity,
        line: Line? = null,
        stopPoint: StopPoint? = null,
        scheduleDirectionList: List<ScheduleDirection>? = null,
        scheduleDirectionsPosition: Int? = null
    ) {
        (activity as ViewModelStoreOwner).getViewModel<SharedSchedulesViewModel>().apply {
            this.line = line
            this.stopPoint = stopPoint
            this.scheduleDirections = scheduleDirectionList
            this.scheduleDirectionsPosition = scheduleDirectionsPosition ?: 0
        }
    }
}
