/*
 * Loads one item's detail and turns it into LiveData for the view: the detail itself, a request to
 * show the map, which child fragment to open, a bottom sheet of secondary actions and a provider
 * login notice. The request source is chosen from the current item context. Members such as
 * context, detailInfo and googleMap come through Kotlin delegation to the three constructor
 * delegates. Callers start with getItemDetailInfo. The camera move and marker wait for the map via
 * whenMapIsReady, and _markers keeps drawn markers so that a brand icon arriving later can be
 * applied to them.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.map.IMapViewModelDelegate
import com.calberio.core.util.map.MapViewModelDelegate
import com.calberio.log.Timber
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.Result
import com.`is`.android.R
import com.`is`.android.data.serveractionsviews.carstationdetail.ItemDetailInfo
import com.`is`.android.domain.MixPanelViewContext
import com.`is`.android.domain.onClickEventFromType
import com.`is`.android.views.serveractionviews.ItemDetailContext
import com.ncapdevi.fragnav.NavigationFragment

import kotlin.reflect.KClass

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class CommercialBrandItemDetailViewModel(
    private val callContext: String?,
    private val date: String?,
    commercialBrandItemDetailDelegate: CommercialBrandItemDetailInterface,
    codeValidationDelegate: CodeValidation,
    private val mapDelegate: MapViewModelDelegate
) : ViewModel(), OnMapReadyCallback, CommercialBrandItemDetailInterface by commercialBrandItemDetailDelegate,
        CodeValidation by codeValidationDelegate, IMapViewModelDelegate by mapDelegate {

    companion object {
        /**
         * Used both for the first camera move when the detail arrives and for
         * animateMapToDetailInfo, so both end at the same scale.
         */
        private const val DEFAULT_COMMERCIAL_BRAND_ZOOM_LEVEL = 15f
    }

    /**
     * Markers keyed by item id, in insertion order; each value's tag is the ItemDetailInfo it was
     * drawn for, which the brand icon callback relies on.
     */
    private val _markers = LinkedHashMap<String, Marker>()
    /**
     * Stays the initial empty list until a fetched detail has at least one secondary action.
     */
    var menuItems: List<BottomSheetMenuItem> = ArrayList()

    private val _loading = MutableLiveData<Boolean>()
    private val _errorEvent = MutableLiveData<Event<String?>>()
    private val _showMapEvent = MutableLiveData<Event<Unit>>()
    /**
     * Carries null for Form, Place and Booking contexts, meaning no child fragment is opened.
     */
    private val _childFragmentEvent = MutableLiveData<Event<KClass<out NavigationFragment>?>>()
    private val _connectionMade = MutableLiveData<Event<Unit>>()

    val loading: LiveData<Boolean> get() = _loading
    val errorEvent: LiveData<Event<String?>> get() = _errorEvent
    val showMapEvent: LiveData<Event<Unit>> get() = _showMapEvent
    val childFragmentEvent: LiveData<Event<KClass<out NavigationFragment>?>> get() = _childFragmentEvent
    val connectionMade: LiveData<Event<Unit>> get() = _connectionMade

    /**
     * The same object as loading, exposed writable so menu actions can drive the spinner.
     */
    val loader: MutableLiveData<Boolean> get() = _loading

    /**
     * Hands the map to mapDelegate first, then applies setOptions to it.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mapDelegate.onMapReady(googleMap)
        googleMap.setOptions()
    }

    /**
     * Drops marker references and removes everything drawn on the map; googleMap may be null if
     * the map never became ready.
     */
    override fun onCleared() {
        super.onCleared()
        _markers.clear()
        googleMap?.clear()
    }

    fun getItemDetailInfo(fragment: NavigationFragment) {
        // The loading flag is set for the duration of the request. On success the detail is
        // published before the menu is built; on failure the throwable's localized message,
        // possibly null, becomes an error event.
        viewModelScope.task(loading = _loading) {
            request { requestItemDetail() }
            success { commercialBrandItemDetailInfo ->
                onDetailInfoFetched(commercialBrandItemDetailInfo)
                initSecondaryActionsMenu(
                    fragment,
                    commercialBrandItemDetailInfo
                )
            }
            error { throwable ->
                _errorEvent.value = Event(throwable.localizedMessage)
            }
        }
    }

    fun animateMapToDetailInfo(): Job {
        // Does nothing if detailInfo holds no event or the item has no position; peekContent reads
        // without consuming, so observers still get the event.
        return viewModelScope.launch {
            detailInfo.value?.peekContent()?.latLng?.let { animateMapTo(it, DEFAULT_COMMERCIAL_BRAND_ZOOM_LEVEL) }
        }
    }

    /**
     * The when must cover every context type. Only Form and Place car requests use callContext and
     * date; Booking and three of the code contexts read ready values from the delegate. A new
     * context type needs a branch here and in the two other when blocks.
     */
    internal suspend fun requestItemDetail(): Result<ItemDetailInfo> = when (val context = context) {
        is ItemDetailContext.Form -> {
            getSearchCarInfo(callContext, date)
        }
        is ItemDetailContext.Place -> {
            when (context.vehicle) {
                ItemDetailContext.Place.Vehicle.CAR -> {
                    getPlaceCarInfo(callContext, date)
                }
                ItemDetailContext.Place.Vehicle.BIKE -> {
                    getPlaceBikeInfo()
                }
            }
        }
        is ItemDetailContext.Booking -> {
            bookingCarInfo
        }
        is ItemDetailContext.UnlockCode -> {
            unlockCodeInfo
        }
        is ItemDetailContext.LockCode -> {
            lockCodeInfo
        }
        is ItemDetailContext.ReturnCode -> {
            returnCodeInfo
        }
        is ItemDetailContext.AuthCode -> {
            getAuthCodeInfo()
        }
    }

    internal fun onDetailInfoFetched(itemDetailInfo: ItemDetailInfo) {
        // Published first, so animateMapToDetailInfo can read it afterwards.
        detailInfo.value = Event(itemDetailInfo)
        // Only items with a position show the map, and the camera move and marker wait until
        // whenMapIsReady runs the block.
        itemDetailInfo.latLng?.let { latLng ->
            _showMapEvent.value = Event(Unit)
            viewModelScope.launch {
                whenMapIsReady {
                    moveMapTo(this, latLng, DEFAULT_COMMERCIAL_BRAND_ZOOM_LEVEL)
                    addMarker(itemDetailInfo)
                }
            }
        }
        // The four code contexts open verificationCodeFragment; the rest emit an event holding
        // null.
        _childFragmentEvent.value = Event(when (context){
            is ItemDetailContext.Form, is ItemDetailContext.Place, is ItemDetailContext.Booking -> null
            is ItemDetailContext.AuthCode, is ItemDetailContext.UnlockCode, is ItemDetailContext.LockCode, is ItemDetailContext.ReturnCode -> verificationCodeFragment
        })

        // The elvis branch runs only when brand is null: it logs a warning and skips the login
        // check.
        itemDetailInfo.brand?.let { brand -> checkProviderLogin(brand.id) } ?: Timber.w(IllegalStateException("No brand for this commercial brand item"))
    }

    internal fun addMarker(itemDetailInfo: ItemDetailInfo) {
        // Without a map nothing is drawn. The forced latLng relies on callers passing only items
        // whose position was checked, as onDetailInfoFetched does.
        googleMap?.let { googleMap ->
            val options = MarkerOptions()
            val latLng = itemDetailInfo.latLng!!
            // Anchor (0.5, 1) puts the bottom centre of the icon on the position; the lambda
            // receives the brand id and descriptor once the icon is ready.
            googleMap.addMarker(options.position(latLng).anchor(0.5F, 1F).icon(getBitmapDescriptor(
                brand = itemDetailInfo.brand,
                iconRes = R.drawable.ic_mode_car,
                colorRes = R.color.mode_car
            ) { id, bitmapDescriptor ->
                // Once the brand icon is loaded, apply it to every marker of that brand
                _markers.forEach {
                    // Every stored marker has its tag set before entering _markers, so the cast
                    // holds for them.
                    val detailViewItemDetailInfo = it.value.tag as ItemDetailInfo
                    if (detailViewItemDetailInfo.brand?.id == id) {
                        // A failing setIcon is logged at debug level and the loop continues with
                        // the other markers.
                        try {
                            it.value.setIcon(bitmapDescriptor)
                        } catch (e: Exception) {
                            Timber.d(e)
                        }
                    }
                }
            }))?.let {
                it.tag = itemDetailInfo
                // A second marker with the same item id replaces the earlier map entry.
                _markers[itemDetailInfo.id] = it
            }
        }
    }

    internal fun initSecondaryActionsMenu(fragment: NavigationFragment, detailInfo: ItemDetailInfo) {
        val items = mutableListOf<BottomSheetMenuItem>()
        // Each action gives one menu item. The analytics context is chosen at click time, e.g.
        // Place gives AROUND_DETAIL and any code context gives null.
        detailInfo.secondaryActions.forEach { action ->
            items.add(BottomSheetMenuItem(label = action.labelRes, interaction = {
                val mixpanelContext: MixPanelViewContext? =
                    when (this@CommercialBrandItemDetailViewModel.context) {
                        is ItemDetailContext.Booking -> MixPanelViewContext.BOOK_DETAIL
                        is ItemDetailContext.Form -> MixPanelViewContext.FORM_DETAIL
                        is ItemDetailContext.Place -> MixPanelViewContext.AROUND_DETAIL
                        is ItemDetailContext.AuthCode, is ItemDetailContext.LockCode, is ItemDetailContext.ReturnCode, is ItemDetailContext.UnlockCode -> null
                    }
                action.onClickEventFromType(
                    fragment = fragment,
                    mixPanelContext = mixpanelContext,
                    loader = loader
                )
            }))
        }
        // An empty action list leaves the previous menuItems in place.
        if (items.isNotEmpty()) menuItems = items
    }

    private fun checkProviderLogin(provider: String) {
        // Runs without the loading flag and with no error block, so only a successful check emits
        // connectionMade.
        viewModelScope.task {
            request { checkProviderLoginState(provider) }
            success {
                _connectionMade.value = Event(Unit)
            }
        }
    }
}
