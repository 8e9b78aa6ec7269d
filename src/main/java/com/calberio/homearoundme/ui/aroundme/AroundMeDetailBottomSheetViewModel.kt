/*
 * Loads extra detail for a proximity item by choosing a use case from the item's concrete type and
 * running it with the shared task helper. The helper toggles isLoading while the request runs. A
 * successful result is published through itemMoreDetail. A failure is only logged.
 */
package com.calberio.homearoundme.ui.aroundme

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calberio.core.util.coroutines.task
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.domain.GetCarSharingStationInfoUseCase
import com.calberio.homearoundme.domain.GetChargingStationInfoUseCase
import com.calberio.homearoundme.domain.GetParkingInfoUseCase
import com.calberio.log.Timber
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.Result

internal class AroundMeDetailBottomSheetViewModel constructor(
    private val updateCarStation: GetCarSharingStationInfoUseCase,
    private val updateChargingStation: GetChargingStationInfoUseCase,
    private val parkingInfo: GetParkingInfoUseCase,
) : ViewModel() {

    /**
     * Holds the item returned by the use case, not the one passed to getMoreDetail, so observers
     * see the refreshed data.
     */
    private val _itemMoreDetail = MutableLiveData<Event<ProximityItem>>()
    val itemMoreDetail: LiveData<Event<ProximityItem>> = _itemMoreDetail

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    fun getMoreDetail(item: ProximityItem) {
        // An item already marked as fetched triggers no request, and isLoading stays unchanged.
        if (item.fetchedMoreInfo) return
        // Any ProximityItem subtype other than these three matches no branch, so nothing is
        // requested.
        when (item) {
            is CarSharingStation -> {
                getMoreDetailTask {
                    updateCarStation.invoke(item.id)
                }
            }

            is Park -> {
                getMoreDetailTask {
                    parkingInfo.invoke(item.id)
                }
            }

            is ChargingStation -> {
                getMoreDetailTask {
                    updateChargingStation.invoke(item.id)
                }
            }
        }
    }

    // Runs the request in the view model scope, tracking progress in _isLoading
    private fun getMoreDetailTask(
        requestBlock: suspend () -> Result<ProximityItem>,
    ) = viewModelScope.task<ProximityItem>(loading = _isLoading) {
        request {
            requestBlock()
        }
        success {
            // Assigning value uses setValue, which LiveData allows only on the main thread.
            _itemMoreDetail.value = Event(it)
        }
        error {
            // Failures are logged and nothing is posted to itemMoreDetail, so observers receive no
            // update.
            Timber.d(it.localizedMessage)
        }
    }
}
