package com.calberio.homearoundme

import android.os.Looper
import com.calberio.core.data.type.ColorResource
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.domain.GetCarSharingStationInfoUseCase
import com.calberio.homearoundme.domain.GetChargingStationInfoUseCase
import com.calberio.homearoundme.domain.GetParkingInfoUseCase
import com.calberio.homearoundme.domain.GetProximityListItemsUseCase
import com.calberio.homearoundme.ui.aroundme.AroundMeDetailBottomSheetViewModel
import com.calberio.model.core.data.action.Action
import com.calberio.route.loadBackEnd
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * H3: a place tapped around the user opens its detail sheet, with the place's actions (a trip there or from
 * there, a station's screen), which asks the back end for the place's live state (here a car park's free
 * spaces) and shows it in the sheet's blocks.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceDetailTest {

    @Test
    fun aCarParksDetailShowsItsFreeSpacesCapacityAndPriceOnceFetched() {
        // ISApp loads the proximity and place modules.
        loadBackEnd()
        val koin = KoinContextHandler.get()
        val resources = RuntimeEnvironment.getApplication().resources
        // The around-me list near the Marché Central, as the around-me sheet loads it.
        val around = runBlocking {
            GetProximityListItemsUseCase(repository = koin.get(), appNetworkManager = koin.get(), resources = resources)(LatLng(0.115, 0.08))
        }
        val park = around.list.filterIsInstance<Park>().first { it.id == "PK:CENTRE" }
        assertFalse(park.fetchedMoreInfo)
        // Its sheet offers a trip there and from there; the car-sharing station's opens its cars.
        assertEquals(listOf(Action.GoToLocation::class, Action.GoFromLocation::class), park.secondaryActions.map { it::class })
        assertEquals("Parking Centre", (park.secondaryActions[0] as Action.GoToLocation).poi.name)
        assertEquals("CS:MARCHE", (around.list.filterIsInstance<CarSharingStation>().single().primaryAction as Action.CarStationDetailedView).placeId)

        val viewModel = AroundMeDetailBottomSheetViewModel(
            GetCarSharingStationInfoUseCase(resources = resources, placeRepository = koin.get(), proximityRepository = koin.get(), appNetworkManager = koin.get()),
            GetChargingStationInfoUseCase(resources = resources, placeRepository = koin.get(), proximityRepository = koin.get(), appNetworkManager = koin.get()),
            GetParkingInfoUseCase(resources = resources, placeRepository = koin.get(), proximityRepository = koin.get(), appNetworkManager = koin.get())
        )
        viewModel.getMoreDetail(park)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.itemMoreDetail.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val detailed = viewModel.itemMoreDetail.value!!.peekContent() as Park
        assertEquals(57, detailed.availableParks)
        assertEquals(park.distance, detailed.distance)
        val blocks = detailed.detailInfo.infoBlocks.map { it as DetailViewInfo.InfoBlock.Default }
        assertEquals(
            listOf(R.string.proximity_detail_bikesharingstation_title_stands, R.string.capacity, R.string.priceinfo),
            blocks.map { it.title.resId }
        )
        assertEquals(ColorResource(R.color.real_time_green), blocks[0].color)
        assertEquals("1.50 per hour", blocks[2].value!!.getString(resources))
        // The loading flag is posted to the main thread once the request ends.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.isLoading.value == false)
    }
}
