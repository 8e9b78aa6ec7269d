/*
 * Derives the display state of one elevator row from a stop area, an elevator and two reporting
 * flags: visibility flags, status text and icon, and localized strings. Every value is recomputed
 * from the elevator's fields on each read. The text builders take Resources as a parameter and do
 * not keep a context. Because reportingInProgress and reported are constructor values, a change in
 * reporting state needs a new instance, for example one made with copy().
 */
package com.`is`.android.views.elevator.crowdsourcing.model

import android.content.res.Resources

import com.`is`.android.R
import com.`is`.android.domain.accessiblity.CrowdSourcingElevator
import com.`is`.android.domain.accessiblity.CrowdSourcingElevatorStopArea
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.elevator.old.model.ElevatorState

import java.text.SimpleDateFormat
import java.util.Locale

data class CrowdSourcingElevatorAdapterItem(
        val stopArea: CrowdSourcingElevatorStopArea,
        val elevator: CrowdSourcingElevator,
        val reportingInProgress: Boolean = false,
        val reported: Boolean = false
) : CrowdSourcingElevatorAdapterItemInterface {

    /**
     * This is true only when crowdsourcing and its actions are both present and contain
     * "AVAILABLE", and it decides both the button text and the plural used for the count.
     */
    val canReportAvailable: Boolean
        get() = elevator.crowdsourcing?.actions?.contains("AVAILABLE") == true

    private val reportsCount: Int
        get() = elevator.crowdsourcing?.nbOfUpdates ?: 0

    /**
     * Reports are useful when there are some and the current state is not one of the reportable actions
     */
    private val hasUsefulReports: Boolean
        get() {
            val nbReports = elevator.crowdsourcing?.nbOfUpdates ?: 0
            // With 3 updates, state "NOT_AVAILABLE" and actions ["AVAILABLE"], the result is true,
            // and with state "AVAILABLE" it is false. When actions is null, the check "!= true"
            // passes, so any positive count counts as useful.
            return (nbReports > 0) &&
                    (elevator.crowdsourcing?.actions?.contains(elevator.state) != true)
        }

    /**
     * The button is hidden while a report is being sent, after one is sent, or when the elevator
     * has no crowdsourcing data.
     */
    val displayReportButton: Boolean
        get() = !reportingInProgress &&
                !reported &&
                elevator.crowdsourcing != null

    val displayReportCountText: Boolean
        get() = hasUsefulReports

    val statusText: String
        get() = ElevatorState.getElevatorStateStringToDisplay(elevator.state)

    val statusPicto: Int
        get() = ElevatorState.getElevatorStateImageToDisplay(elevator.state)

    /**
     * This needs a non-empty end forecast and one of the three out-of-service states.
     */
    val displayPrevisionStateViews: Boolean
        get() = !elevator.stateEndPrevision.isNullOrEmpty() &&
                when (elevator.state) {
                    "CONSTRUCTION",
                    "PERTURBATION",
                    "NOT_AVAILABLE" -> true
                    else -> false
                }

    val previsionStateText: String
        get() = statusText

    fun getPrevisionEndDateText(res: Resources): String {
        // The forecast is parsed as a timestamp with a zone offset.
        val endDate = DateTools.getDate(
                elevator.stateEndPrevision,
                "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
        )
        // When parsing yields null, the date part is an empty string, but the surrounding label is
        // still returned.
        val formattedDate = if (endDate == null) "" else SimpleDateFormat(
                res.getString(R.string.elevator_info_end_prevision_date_format),
                Locale.getDefault()
        ).format(
                endDate
        )
        // The literal "%date%" token is replaced directly instead of being passed as a format
        // argument.
        return res.getString(R.string.elevator_info_end_prevision_date)
                .replace("%date%", formattedDate)

    }

    fun getReportButtonText(res: Resources): String {
        val id = if (canReportAvailable) {
            R.string.elevator_report_button_available
        } else {
            R.string.elevator_report_button_unavailable
        }
        return res.getString(id)
    }

    fun getReportCountText(res: Resources): String {
        val count = reportsCount
        val id = if (canReportAvailable) {
            R.plurals.elevator_report_count_available
        } else {
            R.plurals.elevator_report_count_unavailable
        }
        // The count is passed twice, once to choose the plural form and once as the format
        // argument, and it is 0 when there is no crowdsourcing data.
        return res.getQuantityString(id, count, count)
    }
}
