/*
 * Holds the bikes for one proximity item in LiveData and looks up that item's brand name. The
 * bikes are loaded once, when the ViewModel is built.
 */
package com.`is`.android.views.serveractionviews.bikestationdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.`is`.android.data.serveractionsviews.bikestationdetail.BikeStationItem
import com.`is`.android.domain.usecases.GetPlaceItemBrandUseCase
import com.`is`.android.domain.usecases.GetProximityBikeStationBikesUseCase

class BikeStationDetailViewModel(
    private val proximityItemId: String,
    getBikes: GetProximityBikeStationBikesUseCase,
    private val getBrand: GetPlaceItemBrandUseCase
) : ViewModel() {

    private val _list = MutableLiveData<List<BikeStationItem>>()
    val list: LiveData<List<BikeStationItem>>
        get() = _list

    init {
        _list.value = getBikes(proximityItemId)
    }

    /**
     * Calls getBrand on every read, so the result is not cached. It is null when no brand is
     * found.
     */
    val brandName
        get() = getBrand(proximityItemId)?.name
}
