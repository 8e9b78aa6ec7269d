/*
 * Fills the shared vehicle list according to the current context: Form and Place contexts copy a
 * preloaded list at once, while PlacePoi fetches its list off the main thread and publishes it
 * later.
 */
package com.`is`.android.views.serveractionviews.carvehicledetail.list

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.`is`.android.data.serveractionsviews.carstationdetail.CarVehicleItem
import com.`is`.android.views.serveractionviews.CarVehicleContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The context, list and vehicle sources all come from the delegate, so the view model and delegate
 * share one state.
 */
class CarVehicleDetailViewModel(
        carVehicleDetailDelegate: CarVehicleDetailInterface,
        val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel(), CarVehicleDetailInterface by carVehicleDetailDelegate {

    fun getCarVehicles() {
        when (context) {
            CarVehicleContext.Form ->
                list.value = searchCarVehicles
            is CarVehicleContext.Place ->
                list.value = placeCarVehicles
            is CarVehicleContext.PlacePoi ->
                fetchProximityItem()
        }
    }

    private fun fetchProximityItem() {
        // Tied to viewModelScope, so a pending fetch is cancelled once the view model is cleared.
        viewModelScope.launch(dispatcherProvider.io) {
            val listVehicle = getPlacePoiCarVehicles()
            // The result is assigned on the main dispatcher because the list value is set from
            // UI-thread code.
            withContext(dispatcherProvider.main) {
                list.value = listVehicle
            }
        }
    }

}
