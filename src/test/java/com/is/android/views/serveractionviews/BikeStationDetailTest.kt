package com.`is`.android.views.serveractionviews

import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.views.laterStart
import com.calberio.sdk.result.Result
import com.google.android.gms.maps.model.LatLng
import com.`is`.android.R
import com.`is`.android.data.serveractionsviews.bikestationdetail.BikeStationItem
import com.`is`.android.domain.usecases.GetPlaceItemBrandUseCase
import com.`is`.android.domain.usecases.GetProximityBikeStationBikeDetailUseCase
import com.`is`.android.domain.usecases.GetProximityBikeStationBikesUseCase
import com.`is`.android.domain.usecases.GetProximityCarStationCarDetailUseCase
import com.`is`.android.views.serveractionviews.bikestationdetail.BikeStationDetailViewModel
import com.`is`.android.views.serveractionviews.commercialbranditemdetail.CommercialBrandItemDetailImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * H8: a bike-sharing station found around the user lists the bikes of its docks (a dock without a
 * bike gives no row, a bike in maintenance says why it can't be taken); a bike of the list gives its
 * detail: battery, state, lock. The list is the bike station screen's view model, the detail what the
 * vehicle detail screen asks for a station's bike (both screens wait on the server actions).
 */
@RunWith(RobolectricTestRunner::class)
class BikeStationDetailTest {

    @Test
    fun theStationListsTheBikesOfItsDocksAndABikesDetailGivesItsBatteryStateAndLock() {
        laterStart()
        val koin = KoinContextHandler.get()
        val resources = RuntimeEnvironment.getApplication().resources
        val repository = koin.get<ProximityRepository>()
        // The around-me list near the harbour, as the around-me sheet loads it, holds the station.
        runBlocking { repository.getProximityListComponent(LatLng(0.1055, 0.0608)) }

        val station = BikeStationDetailViewModel("BS:GARE", GetProximityBikeStationBikesUseCase(repository), GetPlaceItemBrandUseCase(repository, koin.get()))
        val bikes = station.list.value!!
        assertEquals(listOf("D1", "D3"), bikes.map { it.id })
        val available = bikes[0] as BikeStationItem.Available
        assertEquals(listOf("BS:GARE", "1", "Vélo 101", 80), listOf(available.stationId, available.name, available.description, available.batteryValue))
        assertEquals(R.string.bike_station_item_bike_maintenance, (bikes[1] as BikeStationItem.Unavailable).reasonRes)
        assertEquals("Vélo Lagune", station.brandName)

        val place = ItemDetailContext.Place(available.stationId, available.id, ItemDetailContext.Place.Vehicle.BIKE)
        val detail = CommercialBrandItemDetailImpl(
            place,
            GetProximityCarStationCarDetailUseCase(repository, koin.get()),
            GetProximityBikeStationBikeDetailUseCase(repository, koin.get(), resources)
        )
        val bike = (runBlocking { detail.getPlaceBikeInfo() } as Result.Success).data
        assertEquals(listOf("B101", "Vélo 101", resources.getString(R.string.transport_bikestation_bike_title) + " 1", "VELO"),
            listOf(bike.id, bike.name, bike.description, bike.brand?.id))
        assertEquals(
            listOf("80%", resources.getString(R.string.transport_vehiclestation_bike_available), resources.getString(R.string.transport_vehiclestation_bike_locked)),
            bike.infoList.map { it.value.getString(resources) }
        )
    }
}
