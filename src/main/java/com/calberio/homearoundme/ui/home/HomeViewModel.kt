/*
 * Runs the home screen's mode machine across START, AROUND_ME and AROUND_ME_DETAIL and publishes
 * every UI change as LiveData. Map and list callbacks from the view go through updateCurrentMode,
 * which throttles requests, toggles the bottom bar and primary button, and emits the old and new
 * mode as a pair. _currentMode and _lastUpdateCurrentMode are the state those calls share. Map
 * item clicks fetch details through getProximityDetail and either post the result or fall back to
 * AROUND_ME. Banners are streamed from the repository at construction when the network's layouts
 * enable them.
 */
package com.calberio.homearoundme.ui.home

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreRequest
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.data.network.bannerNotificationsEnabled
import com.calberio.core.util.coroutines.task
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.PrimaryActionInfo
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.footer.FooterItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.ZoneItem
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.domain.GetProximityDetailedItemUseCase
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode.*
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Banner
import com.calberio.repository.core.data.transport.banners.BannersRepository
import com.calberio.repository.core.extensions.onEachSuccess
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.Event
import com.calberio.tagmanager.TagManager
import com.calberio.tagmanager.tags.MixPanelTags
import com.`is`.android.ISApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class HomeViewModel(
    internal val getProximityDetail: GetProximityDetailedItemUseCase,
    private val bannersRepository: BannersRepository,
    private val appNetworkManager: AppNetworkManager,
    val tagManager: TagManager,
    private val resources: Resources
) : ViewModel() {

    private var _toolbarHidden = false
    val toolbarHidden: Boolean
        get() = _toolbarHidden

    /**
     * Reads the resource flag on every call; when it is false, updateCurrentMode ignores every
     * request to enter AROUND_ME.
     */
    fun hasAroundMeParameter(): Boolean {
        return resources.getBoolean(R.bool.has_home_around_me)
    }

    enum class HomeMode {
        START,
        AROUND_ME,
        AROUND_ME_DETAIL
    }

    private var _currentMode: HomeMode = START
    val currentMode: HomeMode
        get() = _currentMode

    /**
     * Time in milliseconds of the last accepted mode request; -1 means none yet, and since -1 +
     * 500 is far below any real clock value, the first request always passes the throttle.
     */
    private var _lastUpdateCurrentMode: Long = -1

    /**
     * Carries Pair(previous mode, new mode) and is set only when the requested mode differs from
     * the current one.
     */
    private val _modeEvent = MutableLiveData<Event<Pair<HomeMode, HomeMode>>>()
    val modeEvent: LiveData<Event<Pair<HomeMode, HomeMode>>>
        get() = _modeEvent

    /**
     * Starts enabled; only the START to AROUND_ME and AROUND_ME to START transitions change it.
     */
    private val _shouldEnableBottomBar = MutableLiveData(true)
    val shouldEnableBottomBar: LiveData<Boolean>
        get() = _shouldEnableBottomBar

    private var _detailViewHeightLaidOut = MutableLiveData<Event<Int>>()
    val detailViewHeightLaidOut: LiveData<Event<Int>>
        get() = _detailViewHeightLaidOut

    internal var _showProximityInDetail = MutableLiveData<ProximityItem>()
    val showProximityInDetail: LiveData<ProximityItem>
        get() = _showProximityInDetail

    private var _listItemClicked = MutableLiveData<Event<ListItem>>()
    val listItemClicked: LiveData<Event<ListItem>>
        get() = _listItemClicked

    private var _categoryChanged = MutableLiveData<AppNetwork.Layouts.Proximity.Category>()
    val categoryChanged: LiveData<AppNetwork.Layouts.Proximity.Category>
        get() = _categoryChanged

    private var _showDetailPrimaryButton = MutableLiveData<Event<PrimaryActionInfo>>()
    val showDetailPrimaryButton: LiveData<Event<PrimaryActionInfo>>
        get() = _showDetailPrimaryButton

    private var _hideDetailPrimaryButton = MutableLiveData<Event<Unit>>()
    val hideDetailPrimaryButton: LiveData<Event<Unit>>
        get() = _hideDetailPrimaryButton

    private var _recyclerScrolledTopEvent = MutableLiveData<Event<Boolean>>()
    val recyclerScrolledTopEvent: LiveData<Event<Boolean>>
        get() = _recyclerScrolledTopEvent
    private val _banners = MutableLiveData<List<Banner>>()
    val banners: LiveData<List<Banner>> = _banners

    init {
        // The stream starts only for networks whose layouts enable banner notifications; otherwise
        // banners never receives a value.
        if (appNetworkManager.network.layouts.bannerNotificationsEnabled()) {
                // A fresh request keyed by the network id is collected in viewModelScope, and
                // items are posted with postValue because collection may run off the main thread.
                bannersRepository.banners
                    .stream(StoreRequest.fresh(appNetworkManager.network.id))
                    .onEachSuccess { items -> _banners.postValue(items) }
                    .launchIn(viewModelScope)
        }
    }

    fun onBannerDismissed(banner: Banner) {
        viewModelScope.launch {
            bannersRepository.dismiss(banner.id)
        }
    }

    /**
     * Only leaves START; in AROUND_ME or AROUND_ME_DETAIL a map move changes nothing.
     */
    fun mapMoved() {
        if (currentMode == START) updateCurrentMode(AROUND_ME)
    }

    fun mapClicked() {
        if (currentMode == START) updateCurrentMode(AROUND_ME)
    }

    fun listItemClicked(item: ListItem) {
        _listItemClicked.value = Event(item)
        if (item is ProximityItem || item is ZoneItem) {
            // The mode change and the 200 ms wait run in one coroutine, so the detail item is
            // posted after the mode request even if the throttle dropped that request.
            viewModelScope.launch {
                updateCurrentMode(AROUND_ME_DETAIL)
                delay(200)
                _showProximityInDetail.value = item as ProximityItem
            }
        } else if (item is FooterItem) {
        }
    }

    fun mapItemClicked(item: MapItem) {
        // From START a click only opens AROUND_ME and the item is not resolved. From AROUND_ME it
        // enters detail mode, and inside detail mode the button is hidden before the new item's
        // details load.
        when (currentMode) {
            START -> { mapClicked() }
            AROUND_ME -> {
                updateCurrentMode(AROUND_ME_DETAIL)
                resolveMapItemClicked(item)
            }
            AROUND_ME_DETAIL -> {
                hidePrimaryActionButton()
                resolveMapItemClicked(item)
            }
        }
    }

    fun updateCurrentMode(newMode: HomeMode) {
        val currentMillis = System.currentTimeMillis()
        // Checked before the throttle, so a blocked AROUND_ME request does not restart the 500 ms
        // window.
        if (!hasAroundMeParameter() && newMode == AROUND_ME) return

        // Drop events that occur too often.
        if (_lastUpdateCurrentMode + MODE_UPDATE_DELAY > currentMillis) return
        // The time is stamped before the same-mode check, so a repeated request still restarts the
        // window. With a stamp of 1000, a call at 1400 is dropped because 1500 > 1400, and a call
        // at 1500 passes.
        _lastUpdateCurrentMode = System.currentTimeMillis()

        if (currentMode == START && newMode == AROUND_ME) {
            ISApp.nullableTagManager?.track(MixPanelTags.AROUND_ME.tag)
        }

        if (currentMode == START && newMode == AROUND_ME) {
            _shouldEnableBottomBar.value = false
        } else if (currentMode == AROUND_ME && newMode == START) {
            _shouldEnableBottomBar.value = true
        }

        // Runs even when the mode is unchanged, so any request for a mode other than detail hides
        // the button.
        if (newMode != AROUND_ME_DETAIL) hidePrimaryActionButton()

        if (currentMode != newMode) {
            _modeEvent.value = Event(Pair(currentMode, newMode))
            _currentMode = newMode
        } else {
            Timber.d("Why did you wanted to change the current mode to $newMode again ?")
        }
    }

    fun recyclerScrolledTop(scrolledTop: Boolean) {
        // toolbarHidden mirrors the last value passed here, alongside the event for observers.
        _toolbarHidden = scrolledTop
        _recyclerScrolledTopEvent.value = Event(scrolledTop)
    }

    fun setDetailViewHeight(height: Int) {
        _detailViewHeightLaidOut.value = Event(height)
    }

    fun showPrimaryActionButton(primaryAction: PrimaryActionInfo) {
        _showDetailPrimaryButton.value = Event(primaryAction)
    }

    fun hidePrimaryActionButton() {
        _hideDetailPrimaryButton.value = Event(Unit)
    }

    fun categoryChanged(category: AppNetwork.Layouts.Proximity.Category?) {
        _categoryChanged.value = category
    }

    private fun resolveMapItemClicked(mapItem: MapItem) {
        // The lookup runs in viewModelScope, so a result that arrives after the ViewModel is
        // cleared is not delivered.
        viewModelScope.task {
            request {
                getProximityDetail(mapItem.id, mapItem.latLng)
            }

            success {
                _showProximityInDetail.value = it
            }

            // When detail lookup fails the view falls back to AROUND_ME; that request bypasses
            // the 500 ms throttle.
            error {
                Timber.w(NoDataException("Did not get more information about the MapItem"))
                // mapItemClicked stamped the time moments earlier when it entered detail mode, so
                // without this reset the fallback would usually fall inside the window and be
                // dropped. If the around-me flag is false, the fallback still returns early and
                // the mode stays AROUND_ME_DETAIL.
                _lastUpdateCurrentMode = -1
                updateCurrentMode(AROUND_ME)
            }
        }
    }

    companion object {
        const val MODE_UPDATE_DELAY: Long = 500
        const val BOTTOM_SHEET_ANCHOR_OFFSET: Float = 0.5F
    }
}
