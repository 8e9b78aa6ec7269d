/*
 * Gates alerting operations behind AlertingManager.isAlertingEnabled() and forwards them to the
 * AlertingManager singleton, so Java and Kotlin callers do not check the flag themselves. When the
 * flag is off, most queries return false, null or an empty list, and most actions do nothing and
 * invoke no callback; deleteSubscriber instead reports success. On the STIF network
 * (NetworkIds.isStif()), line subscriptions carry schedules, so the line methods build request
 * bodies from the manager's cached schedules before delegating. On other networks they delegate
 * without schedules. Results of network calls reach the caller only through the optional success
 * and failure callbacks.
 */
package com.`is`.android.domain.alerting

import com.calberio.log.Timber
import com.`is`.android.ISApp
import com.`is`.android.Parameters
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.domain.network.SubNetwork
import com.`is`.android.domain.network.location.line.Line
import kotlin.jvm.JvmStatic
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AlertingCompat {

   /**
    * Resolved through AlertingManager.getInstance() on every access, so each call uses whatever
    * instance getInstance returns at that moment.
    */
   private val alertingManager: AlertingManager
       get() = AlertingManager.getInstance()

    @JvmStatic
    fun hasAlertingOrStifMonitoringEnabled() : Boolean = AlertingManager.isAlertingEnabled()

    @JvmStatic
    fun hasAlertingOrStifMonitoringEnabledForLines() : Boolean = AlertingManager.isLinesAlertingEnabled()

    @JvmStatic
    fun hasAlertingEnabledForSubNetwork() : Boolean = AlertingManager.isAlertingEnabled() &&
        Parameters.hasSubNetworks(ISApp.getAppContext())

    @JvmStatic
    fun hasSubscribed() : Boolean = if(AlertingManager.isAlertingEnabled()) alertingManager.hasSubscribed() else false

    /**
     * Unlike the other queries, this one is not gated by isAlertingEnabled and reads Parameters
     * directly.
     */
    @JvmStatic
    fun hasAlertDisruption() : Boolean = Parameters.hasAlertDisruption(ISApp.getAppContext())

    @JvmStatic
    fun getSubscriberId() : String? = if(AlertingManager.isAlertingEnabled()) alertingManager.subscriberId else null

    @JvmStatic
    fun hasLineEnabledSubscriptions() : Boolean = if(AlertingManager.isAlertingEnabled()) alertingManager.hasLineEnabledSubscriptions() else false

    @JvmStatic
    fun updateSubscriber(refreshedToken: String) {
        // With alerting disabled, the refreshed token is dropped and the manager never sees it.
        if(AlertingManager.isAlertingEnabled()) {
            alertingManager.updateSubscriber(refreshedToken, null)
        }
    }

    /**
     * Compat function to init subscriber if needed
     * Then fetch [:profileId] notification settings.
     * @param successCallback : called once the settings are fetched
     */
    @JvmStatic
    @JvmOverloads
    fun getSubscriptionsOrInitSubscriber(
        fetchNetworkType: Int,
        successCallback: (() ->  Unit)? = null
    ) {
        Timber.d("getSubscriptionsOrInitSubscriber ${AlertingManager.isAlertingEnabled()}")
        // With alerting disabled, successCallback is never invoked, so a caller must not wait on
        // it in that case.
        if(AlertingManager.isAlertingEnabled()) {
            alertingManager.getSubscriptionsOrAddSubscriber(fetchNetworkType, successCallback)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun deleteSubscriber(
        successCallback: (() -> Unit)? = null,
        failureCallback: ((exception: Exception) -> Unit)? = null
    ) {
        // Disabled alerting and a missing subscription both count as already deleted, so
        // successCallback fires at once without calling the manager.
        if (AlertingManager.isAlertingEnabled()) {
            if(alertingManager.hasSubscribed()) {
                alertingManager.deleteSubscriber(successCallback, failureCallback)
            } else {
                successCallback?.invoke()
            }
        } else {
            successCallback?.invoke()
        }
    }

    /**
     * Compat function to fetch subscribed lines but ensure subscriber is alive call [getSubscriptionsOrInitSubscriber]
     * @param successCallback : called if the fetch is successful
     * @param failureCallback : if failed will contain an Exception with a message
     */
    @JvmStatic
    @JvmOverloads
    fun fetchSubscriptions(
        successCallback: (() ->  Unit)? = null,
        failureCallback: ((exception: Exception) -> Unit)? = null
    ) {
        // With alerting disabled, neither callback runs.
        if(AlertingManager.isAlertingEnabled()) {
            alertingManager.getSubscriptions(object : Callback<AlertingSubscriberResponse?> {
                override fun onFailure(call: Call<AlertingSubscriberResponse?>, t: Throwable) {
                    // The Throwable is wrapped in a plain Exception that carries only its message,
                    // which may be null; the original type and stack trace are not passed on.
                    failureCallback?.invoke(Exception(t.message))
                }

                override fun onResponse(
                    call: Call<AlertingSubscriberResponse?>,
                    response: Response<AlertingSubscriberResponse?>
                ) {
                    // Only the HTTP status decides the outcome; the response body is not read
                    // here.
                    if(response.isSuccessful) {
                        successCallback?.invoke()
                    } else {
                        // An HTTP error is reported with the response's status message text, not
                        // its status code.
                        failureCallback?.invoke(Exception(response.message()))
                    }
                }
            })
        }
    }

    @JvmStatic
    fun getCachedSubscriptionsLines() : List<Line> {
        if(AlertingManager.isAlertingEnabled()) {
            return alertingManager.getSubscriptionsLines()
        }
        return emptyList()
    }

    @JvmStatic
    fun getCachedSubscriptionsLineSchedules() : List<AlertingLineSchedules> {
        if(AlertingManager.isAlertingEnabled()) {
            return alertingManager.getSubscriptionsLineSchedules()
        }
        return emptyList()
    }

    /**
     * This will never fetch data,
     * it only return from cache
     */
    @JvmStatic
    fun getCachedSubscriptionsSchedulesForLine(id : String) : AlertingLineSchedules? {
        if(AlertingManager.isAlertingEnabled()) {
            return alertingManager.getSubscriptionsSchedulesForLine(id)
        }
        return null
    }

    @JvmStatic
    fun isLineSubscribedForAlerting(lineId : String) : Boolean {
        return if(AlertingManager.isAlertingEnabled()) alertingManager.isLineSubscribedForAlerting(lineId)
        else false
    }

    @JvmStatic
    @JvmOverloads
    fun removeSubscriptionForLineId(
        lineId : String,
        schedule : AlertingSchedule? = null,
        successCallback: (() ->  Unit)? = null,
        failureCallback: ((exception: Exception) -> Unit)? = null
    ) {
        if(AlertingManager.isAlertingEnabled()) {
            // On STIF a line can hold several schedules, so removing one schedule rewrites the
            // subscription with the schedules that remain.
            if(NetworkIds.isStif()) {
                val list = alertingManager.getSubscriptionsSchedulesForLine(lineId)?.schedules?.toMutableList()
                // Example: with cached schedules [morning, afternoon] and schedule = afternoon,
                // the list becomes [morning] and an update is sent. With one cached schedule, a
                // null schedule or no cache entry, the whole line subscription is removed.
                // Matching uses only startTime and endTime, so every cached entry with those times
                // is dropped.
                if(schedule != null && (list?.size ?: 0) > 1) {
                    list?.removeAll { it.startTime == schedule.startTime && it.endTime == schedule.endTime }
                    val body = AlertingRequestBodySubscription(schedules = list)
                    alertingManager.updateSubscriptionsForLine(lineId, body, successCallback, failureCallback)
                } else {
                    alertingManager.removeSubscriptionsForLineId(lineId, successCallback, failureCallback)
                }
            } else {
                // On non-STIF networks the schedule argument is ignored.
                alertingManager.removeSubscriptionsForLineId(lineId, successCallback, failureCallback)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun addSubscriptionForLine(
        line : Line,
        schedule : AlertingSchedule? = null,
        successCallback: (() ->  Unit)? = null,
        failureCallback: ((exception: Exception) -> Unit)? = null
    ) {
        if(AlertingManager.isAlertingEnabled()) {
            if(NetworkIds.isStif()) {
                val schedules =  alertingManager.getSubscriptionsSchedulesForLine(line.id)?.schedules
                // First subscription for this line: use the given schedule, or else two default
                // schedules, one for the morning and one for the afternoon.
                if(schedules.isNullOrEmpty()) {
                    val schedulesTemp = if(schedule != null) {
                        listOf(schedule)
                    } else {
                        listOf(AlertingSchedule().apply { setDefaultValuesMorning() },
                            AlertingSchedule().apply { setDefaultValuesAfternoon() })
                    }
                    val body = AlertingRequestBodySubscription(schedules = schedulesTemp)
                    alertingManager.addSubscriptionsForLine(line, body, successCallback, failureCallback)
                } else {
                    // The line already has schedules, so the new one is put ahead of the cached
                    // ones without checking for duplicates. With no schedule, the body is null and
                    // the update is sent without schedules.
                    val newSchedules = if(schedule != null) {
                        val schedulesUpdated = mutableListOf<AlertingSchedule>().apply {
                            add(schedule)
                            addAll(schedules)
                        }
                        AlertingRequestBodySubscription(schedules = schedulesUpdated.toList())
                    } else {
                        null
                    }
                    alertingManager.updateSubscriptionsForLine(line.id, newSchedules, successCallback, failureCallback)
                }
            } else {
                // On non-STIF networks the schedule argument is ignored and no request body is
                // built.
                alertingManager.addSubscriptionsForLine(line, successCallback = successCallback, failureCallback = failureCallback)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun updateSubscriptionForLine(
        line: Line,
        schedules : List<AlertingSchedule>? = null,
        successCallback: (() ->  Unit)? = null,
        failureCallback: ((exception: Exception) -> Unit)? = null
    ) {
        if(AlertingManager.isAlertingEnabled()) {
            if(NetworkIds.isStif()) {
                // A null schedules list gives a null body, so the manager receives the same call
                // shape as in the non-STIF branch.
                val body = if(schedules != null) {
                    AlertingRequestBodySubscription(schedules = schedules)
                } else {
                    null
                }
                alertingManager.updateSubscriptionsForLine(line.id, body, successCallback, failureCallback)
            } else {
                alertingManager.updateSubscriptionsForLine(line.id, successCallback = successCallback, failureCallback = failureCallback)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun toggleLinesSubscriptionsStatus(
        enabled : Boolean,
        successCallback: (() ->  Unit)? = null,
        failureCallback: ((exception: Exception) -> Unit)? = null
    ) {
        if(AlertingManager.isAlertingEnabled()) {
            // Sets one status on all line subscriptions at once by mapping the boolean to
            // Status.ENABLED or Status.DISABLED.
            alertingManager.toggleLinesSubscriptionsStatus(if (enabled) AlertingSubscription.Status.ENABLED else AlertingSubscription.Status.DISABLED,
                successCallback = successCallback, failureCallback = failureCallback)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun toggleLineSubscriptionsStatus(
        lineId : String,
        enabled : Boolean,
        schedules : List<AlertingSchedule>? = null,
        successCallback: (() ->  Unit)? = null,
        failureCallback: ((exception: Exception) -> Unit)? = null
    ) {
        if(AlertingManager.isAlertingEnabled()) {
            // A single-line toggle uses the action field (ENABLE or DISABLE) while status stays
            // ENABLED. The request is wrapped in an AlertingRequestBody and sent through the same
            // manager method as the bulk toggle.
            val subscriptions = listOf(AlertingRequestBodySubscription(
                id = lineId,
                action = if (enabled) AlertingSubscription.Action.ENABLE else AlertingSubscription.Action.DISABLE,
                type = AlertingSubscription.Type.LINE,
                status = AlertingSubscription.Status.ENABLED,
                schedules = schedules
            ))
            alertingManager.toggleLinesSubscriptionsStatus(
                requestBody = AlertingRequestBody(subscriptions = subscriptions),
                successCallback = successCallback, failureCallback = failureCallback)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun updateSubNetworks(
        subNetworkList : List<SubNetwork>,
        successCallback: (() ->  Unit)? = null,
        failureCallback: ((exception: Exception) -> Unit)? = null
    ) {
        if(AlertingManager.isAlertingEnabled()) {
            alertingManager.updateSubNetworks(subNetworkList, successCallback, failureCallback)
        }
    }
}
