/*
 * Supplies car vehicle lists and a brand name for a car vehicle screen, choosing the source from
 * the CarVehicleContext it was built with. Place reads vehicles by place item id. PlacePoi reads
 * them by the point's coordinates plus the place item id. Search is not supported. Callers must
 * use the accessor that matches the context variant.
 */
package com.`is`.android.views.serveractionviews.carvehicledetail.list

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.calberio.sdk.result.Event
import com.`is`.android.data.serveractionsviews.carstationdetail.CarVehicleItem
import com.`is`.android.domain.usecases.GetPlaceItemBrandUseCase
import com.`is`.android.domain.usecases.GetProximityCarStationCarVehiclesUseCase
import com.`is`.android.views.serveractionviews.CarVehicleContext

class CarVehicleDetailImpl(
    override val context: CarVehicleContext,
    private val getCars: GetProximityCarStationCarVehiclesUseCase,
    private val getBrand: GetPlaceItemBrandUseCase
) : CarVehicleDetailInterface {

    /**
     * Car vehicle detail header
     */
    override val header: MutableLiveData<Event<View>> = MutableLiveData()

    /**
     * Car vehicle station list
     */
    override val list: MutableLiveData<List<CarVehicleItem>> = MutableLiveData()

    /**
     * Throws ClassCastException unless context is a Place.
     */
    override val placeCarVehicles: List<CarVehicleItem>
        get() = getCars.invoke((context as CarVehicleContext.Place).placeItemId)

    override suspend fun getPlacePoiCarVehicles(): List<CarVehicleItem> {
        val poi = (context as CarVehicleContext.PlacePoi).poi
        return getCars.invoke(poi.latLng, context.placeItemId)
    }

    /**
     * Throws IllegalStateException on every read.
     */
    override val searchCarVehicles: List<CarVehicleItem>
        get() = error("This module is not able to satisfy this request")

    override fun getHeaderView(inflater: LayoutInflater, callContext: String?, date: String?) = header

    /**
     * Form has no brand, and PlacePoi looks up its brand by the point's id rather than
     * placeItemId.
     */
    override val brandName
        get() = when (context) {
            CarVehicleContext.Form -> null
            is CarVehicleContext.Place -> getBrand(context.placeItemId)?.name
            is CarVehicleContext.PlacePoi -> getBrand(context.poi.id)?.name
        }
}
