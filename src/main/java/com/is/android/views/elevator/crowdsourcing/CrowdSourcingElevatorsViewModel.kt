/*
 * Turns the repository's elevator info into list rows and publishes them as a Resource in items.
 * It also updates single rows while a report runs. Rows are matched by equality, so each report
 * step replaces an exact copy of the row it last wrote.
 */
package com.`is`.android.views.elevator.crowdsourcing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.`is`.android.domain.accessiblity.CrowdSourcingElevatorStopArea
import com.`is`.android.views.elevator.crowdsourcing.model.CrowdSourcingElevatorAdapterItem
import com.`is`.android.views.elevator.crowdsourcing.model.CrowdSourcingElevatorAdapterItemInterface
import com.`is`.android.views.elevator.crowdsourcing.model.CrowdSourcingElevatorFooterAdapterItem
import com.`is`.android.views.elevator.crowdsourcing.model.CrowdSourcingElevatorHeaderAdapterItem
import com.`is`.android.views.elevator.crowdsourcing.repository.ElevatorsRepository
import kotlinx.coroutines.launch

/**
 * Elevators of some stop areas as list rows (a header, the elevators and a footer per stop area), and their reports.
 */
class CrowdSourcingElevatorsViewModel(private val repository: ElevatorsRepository) : ViewModel() {

    val items = MutableLiveData<Resource<List<CrowdSourcingElevatorAdapterItemInterface>>>()

    fun loadElevators(stopAreasIds: String) {
        viewModelScope.launch {
            val res = repository.getElevators(stopAreasIds)
            // Each stop area gives a header, one row per elevator and a footer, so two elevators
            // give four rows. Null data gives an empty list, while the status and error pass
            // through unchanged.
            val rows = res.data.orEmpty().flatMap { info ->
                listOf<CrowdSourcingElevatorAdapterItemInterface>(CrowdSourcingElevatorHeaderAdapterItem(info)) +
                        info.elevators.map { CrowdSourcingElevatorAdapterItem(info.stopArea ?: CrowdSourcingElevatorStopArea(), it) } +
                        CrowdSourcingElevatorFooterAdapterItem(info)
            }
            items.value = Resource(res.status, rows, res.error)
        }
    }

    /**
     * The row shows the report in progress, then reported once the back end took it (or its former state on error).
     */
    fun reportElevator(item: CrowdSourcingElevatorAdapterItem) {
        replace(item, item.copy(reportingInProgress = true))
        val result = repository.reportElevator(item.stopArea, item.elevator)
        // The observer is registered forever and removes itself at the first status other than
        // LOADING.
        result.observeForever(object : Observer<Resource<Unit?>> {
            override fun onChanged(value: Resource<Unit?>) {
                if (value.status == Status.LOADING) return
                result.removeObserver(this)
                // Finds the row written at the start and puts back the original item, marked
                // reported only on SUCCESS. If the list was reloaded in the meantime, no row
                // matches and nothing changes.
                replace(item.copy(reportingInProgress = true), item.copy(reported = value.status == Status.SUCCESS))
            }
        })
    }

    private fun replace(old: CrowdSourcingElevatorAdapterItem, new: CrowdSourcingElevatorAdapterItem) {
        // Nothing happens before the first load; every row equal to old is replaced.
        val current = items.value ?: return
        items.value = current.copy(data = current.data?.map { if (it == old) new else it })
    }
}
