/*
 * Declares what a car vehicle detail screen needs from its data source: observable header and list
 * holders, the context that selects the source, one vehicle accessor per context kind, and a brand
 * name.
 */
package com.`is`.android.views.serveractionviews.carvehicledetail.list

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.sdk.result.Event
import com.`is`.android.data.serveractionsviews.carstationdetail.CarVehicleItem
import com.`is`.android.views.serveractionviews.CarVehicleContext

interface CarVehicleDetailInterface {

    /**
     * Car vehicle detail header
     */
    val header: MutableLiveData<Event<View>>

    /**
     * Car vehicle station list component view
     */
    val list: MutableLiveData<List<CarVehicleItem>>

    val context: CarVehicleContext

    /**
     * Nullable here, though CarVehicleDetailImpl always returns a list or throws.
     */
    val placeCarVehicles: List<CarVehicleItem>?
    suspend fun getPlacePoiCarVehicles(): List<CarVehicleItem>
    val searchCarVehicles: List<CarVehicleItem>

    val brandName: String?

    fun getHeaderView(inflater: LayoutInflater, callContext: String?, date: String?): LiveData<Event<View>>
}
