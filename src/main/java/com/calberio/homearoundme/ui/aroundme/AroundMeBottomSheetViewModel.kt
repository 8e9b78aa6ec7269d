/*
 * Drives the "around me" bottom sheet. On creation it looks up the device position and loads
 * nearby items through the proximity use case. It then publishes a list made of a category header
 * followed by the items that match the selected category. setAroundMeListFromPosition fills
 * aroundMeItemList and aroundMeShapesList, and updateAroundMeItemList rebuilds the published list
 * from those fields and aroundMeCategories, so a category change refilters without loading again.
 * A separate progress stream emits 0, then timed intermediate steps, then 100 around each load,
 * while category selections and item clicks are sent to the tag manager.
 */
package com.calberio.homearoundme.ui.aroundme

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem
import com.calberio.homearoundme.data.model.aroundme.list.footer.FooterItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingAd
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.SecureBikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone
import com.calberio.homearoundme.domain.GetAroundMeCategoriesUseCase
import com.calberio.homearoundme.domain.GetProximityListItemsUseCase
import com.calberio.model.core.data.network.AppNetwork.Layouts.Proximity.Category as AArounds
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.proximity.data.model.Shape
import com.calberio.sdk.models.ISTag
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.tagmanager.TagManager
import com.calberio.tagmanager.tags.BaseTag
import com.calberio.tagmanager.tags.BooleanTag
import com.calberio.tagmanager.tags.MixPanelTags

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent

/**
 * categories is invoked once here to seed aroundMeCategories, and locationClient is used only by
 * init.
 */
class AroundMeBottomSheetViewModel(
    locationClient: FusedLocationClient,
    categories: GetAroundMeCategoriesUseCase,
    private val proximities: GetProximityListItemsUseCase,
    val tagManager: TagManager,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel(), KoinComponent {

    /**
     * Progress percentages from 0 to 100, wrapped in Event.
     */
    private var _progressCount = MutableLiveData<Event<Int>>()
    /**
     * Kept so a new load can stop the timer of an earlier one.
     */
    private var progressDelayJob: Job? = null
    /**
     * Kept so a new position cancels the load still running for the previous one.
     */
    private var proximityJob: Job? = null

    var aroundMeShapesList: List<Shape> = emptyList()
    /**
     * Unfiltered items from the last completed load, so a category change filters this list
     * instead of fetching again.
     */
    var aroundMeItemList: List<ListItem> = emptyList()
    /**
     * The selected category is the first item whose selectedState is true; if none is true, no
     * filtering happens.
     */
    var aroundMeCategories: CategoryItem = CategoryItem(categories.invoke())

    private val _aroundMeList = MutableLiveData<List<ListItem>>()
    val aroundMeList: LiveData<List<ListItem>> get() = _aroundMeList

    val progressCount: LiveData<Event<Int>> get() = _progressCount

    init {
        // This coroutine only resolves the position, because setAroundMeListFromPosition starts
        // its own job.
        viewModelScope.launch(dispatcherProvider.io) {
            setAroundMeListFromPosition(locationClient.getLastWithinBoundsOrNetworkPosition())
        }
    }

    fun filterListFromCategoryChange(category: AArounds?) {
        // Items are copied into a new CategoryItem instead of changing the objects held by the
        // list already posted. A null category sets every selectedState to null; otherwise the
        // matching item gets true and every other item gets false.
        aroundMeCategories = CategoryItem(
            aroundMeCategories.items.map { it.copy() }
                .onEach { mode -> mode.selectedState = category?.let { mode.category == it } }
        )
        updateAroundMeItemList()
        tagAroundMeCategoryItem(category)
    }

    fun onAroundMeItemClicked(item: AroundMeItem) {
        tagAroundMeItem(item)
    }

    fun setAroundMeListFromPosition(toLatLng: LatLng) {
        // Cancelling stops an older request from publishing results for a stale position; the
        // isActive check below covers a cancellation that arrives while proximities is still
        // running.
        proximityJob?.cancel()
        proximityJob = viewModelScope.launch(dispatcherProvider.io) {
            _progressCount.postValue(Event(0))
            // Waits for the previous timer to stop, so two timers never post interleaved steps.
            progressDelayJob?.cancelAndJoin()
            progressDelayJob = fakeProgress()
            proximities(toLatLng).let {
                if (isActive) {
                    // Only ListItem entries are kept, since the published list holds ListItem.
                    aroundMeItemList = it.list.filterIsInstance<ListItem>()
                    updateAroundMeItemList()
                    // Shapes are stored only after the list is posted.
                    aroundMeShapesList = it.shapes
                }
            }
            // The timer is stopped before posting 100, so a late step such as 40 cannot follow
            // completion.
            progressDelayJob?.cancelAndJoin()
            _progressCount.postValue(Event(100))
        }
    }

    private fun updateAroundMeItemList() {
        // postValue is used because this runs on io threads as well as on the caller's thread.
        _aroundMeList.postValue(
            buildList {
                add(aroundMeCategories)
                addAll(
                    filterWithMode(
                        list = aroundMeItemList,
                        selectedCategory = aroundMeCategories.items.firstOrNull { it.selectedState == true }?.category
                    )
                )
            }
        )
    }

    private fun filterWithMode(list: List<ListItem>, selectedCategory: AArounds?): List<ListItem> {
        // When a category is selected, entries that are not ProximityItem, for example footers,
        // are dropped along with items outside that category.
        return (if (selectedCategory != null)
            list.filter { it is ProximityItem && it.categories.contains(selectedCategory) }.toMutableList()
        else list.toMutableList())
            .reduce(NB_OF_ITEM_MAX)
    }

    /**
     * This only appends a footer and does not truncate. With wantedSize 10, a list of 10 items has
     * 10 > 9, so it returns 11 entries ending in FooterItem.Info; a list of 9 is returned
     * unchanged.
     */
    private fun MutableList<ListItem>.reduce(wantedSize: Int) =
        if (this.size > wantedSize - 1) {
            this.add(FooterItem.Info())
            this.toMutableList()
        } else {
            this
        }

    // Posts simulated progress steps while the proximity items are loading.
    private fun fakeProgress(): Job {
        // The delays add up, so the steps arrive at about 100, 500, 1000, 2000, 2500 and 3500 ms
        // after the start, unless the job is cancelled first.
        return viewModelScope.launch(dispatcherProvider.io) {
            delay(100)
            _progressCount.postValue(Event(10))
            delay(400)
            _progressCount.postValue(Event(20))
            delay(500)
            _progressCount.postValue(Event(25))
            delay(1000)
            _progressCount.postValue(Event(40))
            delay(500)
            _progressCount.postValue(Event(50))
            delay(1000)
            _progressCount.postValue(Event(60))
        }
    }

    private fun tagAroundMeCategoryItem(item: AArounds?) {
        // The when is used as an expression and must be exhaustive, so any new category constant
        // must be added here. Null and the categories mapped to null track nothing.
        when (item) {
            null -> null
            AArounds.PUBLICTRANSPORT -> MixPanelTags.AROUND_ME_TRANSPORT_FILTER
            AArounds.CARSHARING -> MixPanelTags.AROUND_ME_CARSHARE_FILTER
            AArounds.PARK -> MixPanelTags.AROUND_ME_PARKING_FILTER
            AArounds.BIKE -> MixPanelTags.AROUND_ME_BIKE_FILTER
            AArounds.METRO -> MixPanelTags.AROUND_ME_METRO_FILTER
            AArounds.TRAM -> MixPanelTags.AROUND_ME_TRAM_FILTER
            AArounds.BUS -> MixPanelTags.AROUND_ME_BUS_FILTER
            AArounds.FREEFLOATING,
            AArounds.TRAIN_RAPIDTRANSIT,
            AArounds.SCOOTER,
            AArounds.KICKSCOOTER,
            AArounds.RIDESHARING,
            -> null
        }?.let {
            tagManager.track(it.tag)
        }
    }

    private fun tagAroundMeItem(item: AroundMeItem) {
        // GEO is sent as "latitude,longitude" only for ProximityItem. MODE and MSP are sent only
        // when a value is found, while FREE_FLOATING and CONTEXT are always included.
        tagManager.track(
            MixPanelTags.AROUND_ME_ITEM.tag,
            mutableListOf<ISTag<*>>().apply {
                (item as? ProximityItem)?.let {
                    this.add(BaseTag(MixPanelTags.GEO.tag, "${it.latLng.latitude},${it.latLng.longitude}"))
                }
                getModeItem(item)?.let { this.add(BaseTag(MixPanelTags.MODE.tag, it)) }
                getBrand(item)?.let { this.add(BaseTag(MixPanelTags.MSP.tag, it)) }
                this.addAll(
                    listOf(
                        BooleanTag(MixPanelTags.FREE_FLOATING.tag, item is FreeFloatingVehicle),
                        BaseTag(MixPanelTags.CONTEXT.tag, MixPanelTags.CONTEXT_LIST.tag)
                    )
                )
            }
        )
    }

    private fun getModeItem(item: AroundMeItem): String? {
        // The first matching branch wins, so if one of these types extends another, the branch
        // order decides the result. BikeRentalAgency is reported as BIKEPARK and ChargingStation
        // as PARK; the last three cases use the item's own mode.
        return when {
            item is RideSharingPark -> Modes.RSP.toString()
            item is BikeRentalAgency -> Modes.BIKEPARK.toString()
            item is BikePark -> Modes.BIKEPARK.toString()
            item is ChargingStation -> Modes.PARK.toString()
            item is SecureBikePark -> Modes.SECUREBIKEPARK.toString()
            item is BikeSharingStation -> Modes.BIKESHARINGSTATION.toString()
            item is CarSharingStation -> Modes.CARSHARINGSTATION.toString()
            item is RideSharingStation -> Modes.RIDESHARINGSTATION.toString()
            item is Park -> Modes.PARK.toString()
            item is PointOfSale -> "POINTOFSALE"
            item is ParkAndRide -> Modes.PARKANDRIDE.toString()
            item is RideSharingAd -> Modes.RIDESHARINGAD.toString()
            item is ClusteredLineStopPoint -> item.mode.toString()
            item is StopArea -> item.mode.toString()
            item is FreeFloatingVehicle -> item.mode.toString()
            item is TodZone -> Modes.TOD.toString()
            else -> null
        }
    }

    /**
     * Returns null when the item is not Branded or has no brand.
     */
    private fun getBrand(item: AroundMeItem): String? = (item as? AroundMeItem.Branded)?.brand?.name

    companion object {
        /**
         * Lists with this many items or more get an info footer appended.
         */
        const val NB_OF_ITEM_MAX = 10
    }
}
