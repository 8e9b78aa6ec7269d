/*
 * Backs a favourite-line disruption view: it reloads the favourite lines from FavoritesManager on
 * demand and handles the view's add and remove toggles. When alerting or monitoring is enabled for
 * lines, the subscription is changed through AlertingCompat first, and the favourite change runs
 * only from its success callback. Otherwise the favourite change runs at once. Outcomes reach the
 * UI through a progress flag, one-shot dialog and toast events, and Event-wrapped added/removed
 * signals. Manager results are observed against the view's activity lifecycle.
 */
package com.`is`.android.views.disruptions.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.calberio.core.data.transport.getModeName
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.SingleLiveEvent
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.models.ISTag
import com.calberio.sdk.result.Event
import com.calberio.tagmanager.interfaces.Trackable
import com.calberio.tagmanager.tags.BaseTag
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.alerting.SubscriberNotFoundException
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.helper.tracking.xiti.XitiAdapter
import com.`is`.android.views.disruptions.FavoriteLineDisruptionLayout

class FavoriteLineDisruptionViewModel(private val context: Context, private val manager: FavoritesManager) : ViewModel(),
        FavoriteLineDisruptionLayout.FavoriteLineActionListener {

    private val refreshSwitch = SingleLiveEvent<Void>()

    /**
     * switchMap re-subscribes to manager.favoriteLines on every refreshSwitch.call(), so nothing
     * is emitted until refreshFavoriteLines has been called at least once.
     */
    var favoriteLines: LiveData<Resource<List<IFavoriteLine<Any>>>> =
        Transformations.switchMap(refreshSwitch) { manager.favoriteLines }

    fun refreshFavoriteLines() {
        refreshSwitch.call()
    }

    /**
     * Set to true with value when a toggle starts and kept true while the manager reports LOADING;
     * error paths that make no favourite call reset it themselves.
     */
    val favoriteTogglingInProgress = MutableLiveData<Boolean>()

    val displayDialog = SingleLiveEvent<DisplayDialog>()

    val displayToast = SingleLiveEvent<String>()

    /**
     * Wrapped in Event so each add or remove is handled once, even if an observer is re-attached.
     */
    private val _favoriteLineAdded = MutableLiveData<Event<Unit>>()
    private val _favoriteLineRemoved = MutableLiveData<Event<Unit>>()

    val favoriteLineAdded: LiveData<Event<Unit>>
        get() = _favoriteLineAdded

    val favoriteLineRemoved: LiveData<Event<Unit>>
        get() = _favoriteLineRemoved

    override fun onFavoriteLineRemove(view: FavoriteLineDisruptionLayout, line: Line, favoriteId: String) {
        favoriteTogglingInProgress.value = true
        val removeAction = {
            manager.removeFavoriteLine(line.id, favoriteId).observe(view.activity!!, Observer { resource ->
                favoriteTogglingInProgress.value = resource?.status == Status.LOADING
                // LOADING emissions are skipped, and so is anything arriving once view.isToggle is
                // false; resetting isToggle below means later emissions of the same LiveData do
                // not show the dialog or toast again.
                if (resource?.status != Status.LOADING && view.isToggle) {
                    if (resource?.status == Status.SUCCESS) {
                        // The dialog is shown only in the monitoring case, where a subscription
                        // was removed together with the favourite.
                        if (AlertingCompat.hasAlertingOrStifMonitoringEnabledForLines()) {
                            val message = context.getString(R.string.alert_traffic_monitoring_removed_text)
                            displayDialog.postValue(DisplayDialog(message = message))
                        }
                        _favoriteLineRemoved.postValue(Event(Unit))
                    } else if (resource?.status == Status.ERROR) {
                        // The error's own message is preferred, and the generic text is used only
                        // when it is null.
                        val message = resource.error?.message ?: context.getString(R.string.error_generic)
                        displayToast.postValue(message)
                    }
                    view.isToggle = false
                }
            })
        }
        // Without monitoring the favourite is removed directly; otherwise removeAction runs only
        // after the subscription removal succeeds.
        if (!AlertingCompat.hasAlertingOrStifMonitoringEnabledForLines()) {
            removeAction()
        } else {
            AlertingCompat.removeSubscriptionForLineId(line.id, successCallback = removeAction) { e ->
                if (e is SubscriberNotFoundException) {
                    // Re-runs the whole handler, which checks the monitoring state again before
                    // choosing a path.
                    onFavoriteLineRemove(view, line, favoriteId)
                } else {
                    displayToast.postValue(context.getString(R.string.error_generic))
                    // No favourite call follows this failure, so the progress flag has to be
                    // cleared here.
                    favoriteTogglingInProgress.postValue(false)
                }
            }
        }
    }


    override fun onFavoriteLineAdd(view: FavoriteLineDisruptionLayout, line: Line) {
        favoriteTogglingInProgress.value = true
        val addLineToFavorites = {
            manager.addFavoriteLine(FavoriteLineRequest<Line>()
                    .apply {
                        // The request carries both the line id and the full Line object.
                        this.id = line.id
                        this@apply.data = line
                    }).observe(view.activity!!, Observer { resource ->
                favoriteTogglingInProgress.value = resource?.status == Status.LOADING
                if (resource?.status != Status.LOADING && view.isToggle) {
                    if (resource?.status == Status.SUCCESS) {
                        val message = context.getString(R.string.alert_traffic_monitoring_added_text)
                        // The mode's name resource is used when Modes gives one, else the
                        // timetable string; for a mode named "Bus" and sname "42", the dialog text
                        // becomes "BUS 42" followed by a newline and the added message.
                        val mode = Modes.fromEnum(line.mode).getModeName()?.let {
                            context.resources.getString(it)
                        } ?: context.getString(R.string.journey_timetable)

                        val title = "${mode.toUpperCase()} ${line.sname}\n$message"
                        displayDialog.postValue(DisplayDialog(message = title))
                        _favoriteLineAdded.postValue(Event(Unit))
                    } else if (resource?.status == Status.ERROR) {
                        val message = resource.error?.message
                                ?: context.getString(R.string.error_generic)
                        displayToast.postValue(message)
                    }
                    view.isToggle = false
                }
            })
        }
        if (!AlertingCompat.hasAlertingOrStifMonitoringEnabledForLines()) {
            addLineToFavorites()
        } else {
            // Tracking happens only after the subscription is created, just before the favourite
            // is added.
            AlertingCompat.addSubscriptionForLine(line, null, {
                trackLineNotifAdd(line)
                addLineToFavorites()
            }, { e ->
                if (e is SubscriberNotFoundException) {
                    onFavoriteLineAdd(view, line)
                } else if (e?.message.equals("ALREADY_EXISTING_MONITORING_FOR_TCO_OBJECT", true)) {
                    displayDialog.postValue(DisplayDialog(context.getString(R.string.error),
                            context.getString(R.string.alert_traffic_monitoring_error_already_added_text)))
                    favoriteTogglingInProgress.postValue(false)
                } else {
                    displayToast.postValue(context.getString(R.string.error_generic))
                    favoriteTogglingInProgress.postValue(false)
                }
            })
        }
    }

    /**
     * Sends a "notification_add" event under "mes_favoris" with three chapter tags taken from the
     * line's mode and id.
     */
    private fun trackLineNotifAdd(line: Line) {
        ISApp.getTagManager().track(object : Trackable {
            override fun getContext(key: String, type: String): List<ISTag<*>> {
                return listOf(
                        BaseTag("chapter1", "info_trafic"),
                        BaseTag("chapter2", XitiAdapter.getMode(line.mode)),
                        BaseTag("chapter3", XitiAdapter.getMainLine(line.id))
                )
            }
            override fun getMapped(mapped: String): String {
                return "notification_add"
            }
        }, "mes_favoris", "event")
    }

    /**
     * title is optional; the already-added error is the only caller here that sets it.
     */
    data class DisplayDialog(val title: String? = null, val message: String)
}
