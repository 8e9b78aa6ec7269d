/*
 * Registers this device as an alert subscriber on a remote service, keeps the subscriber id in
 * default shared preferences, and mirrors the subscriptions the server last returned. A single
 * instance, built lazily by getInstance, holds the network id, the subscriber id and that
 * subscription list. Every network call is enqueued with Retrofit and reports through optional
 * callbacks. Registration gets a Firebase instance-id token, then updates the known subscriber or
 * adds a new one. Line and sub-network edits send ADD, DELETE, UPDATE, ENABLE or DISABLE entries
 * through updateAlertingSubscriber; a 404 from an update drops the stored id and registers the
 * subscriber again.
 */
package com.`is`.android.domain.alerting

import androidx.preference.PreferenceManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.calberio.core.util.Airship
import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.Parameters
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.domain.network.SubNetwork
import com.`is`.android.domain.network.location.line.Line
import org.koin.java.KoinJavaComponent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * The constructor is private, and getInstance passes only networkId. The subscription list
 * therefore starts empty until a fetch or edit succeeds, and the subscriberId argument is replaced
 * by init.
 */
class AlertingManager private constructor(
    private val networkId: Int,
    private val subscriptions: MutableList<AlertingSubscription> = mutableListOf(),
    subscriberId: String? = null
) {

    /**
     * Readable from outside but written only here. addSubscriber sets it,
     * loadSubscriberIdFromCache fills it, and deleteLocalSubscriberId clears it. hasSubscribed
     * treats null and empty alike as "not subscribed".
     */
    var subscriberId: String? = subscriberId
        private set

    companion object {
        /**
         * Volatile, so a thread that skips the synchronized block in getInstance still sees a
         * fully published instance.
         */
        @Volatile
        private var instance: AlertingManager? = null
        private const val ALERTING_SUBSCRIBER_ID_PREF = "alerting_subscriber_id_pref"
        private const val TRAFFIC_MONITORING_NOTIF_SUBSCRIBER_EXT_CODE_PREF = "traffic_monitoring_notif_subscriber_ext_code_pref"
        /**
         * Message carried by the SubscriberNotFoundException that updateSubscriberIfNeeded reports
         * after it registers the subscriber again.
         */
        const val SUBSCRIBER_NOT_FOUND_CODE = "404 Subscriber not found"
        private const val AIRSHIP_KEY = "AIRSHIP"

        fun isAlertingEnabled() = Parameters.hasAlerting(ISApp.appContext)

        fun isLinesAlertingEnabled() = Parameters.hasAlerting(ISApp.appContext)

        /**
         * Double-checked locking: the unlocked read covers the common case, and the second read
         * inside synchronized stops two threads from each building an instance.
         */
        fun getInstance(): AlertingManager {
            return instance ?: synchronized(this) {
                instance
                    ?: AlertingManager(Parameters.getNetwork(ISApp.appContext)).also {
                        instance = it
                    }
            }
        }
    }

    init {
        // The property initializer has just set subscriberId to null, so loadSubscriberIdFromCache
        // always reads the stored preference here.
        this.subscriberId = loadSubscriberIdFromCache()
    }

    /**
     * Resolved on every call, so each request uses whatever Contents.get() holds at that moment.
     */
    private fun getInstantServicev3() = Contents.get().instantServicev3

    /**
     * Resolved once on first access, without locking. getOrNull yields null when Koin has no
     * Airship definition, and then getExternalLibsId sends no AIRSHIP entry.
     */
    private val airship: Airship? by lazy(mode = LazyThreadSafetyMode.NONE) {
        KoinJavaComponent.getKoin().getOrNull<Airship>()
    }

    /**
     * Reads only the field, not preferences; init has already loaded the stored id into it.
     */
    fun hasSubscribed() = !subscriberId.isNullOrEmpty()

    /**
     * Looks only at the list from the last successful fetch or edit, so it is false until one of
     * those has run.
     */
    fun hasLineEnabledSubscriptions() = subscriptions.any { alertingSubscription ->
        alertingSubscription.type == AlertingSubscription.Type.LINE && alertingSubscription.status == AlertingSubscription.Status.ENABLED
    }

    /**
     * Calls block only when the task succeeds and its token is non-null. Otherwise it logs, and
     * block never runs.
     */
    private fun getFirebaseToken(block: (String) -> Unit) {
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(object :
            OnCompleteListener<InstanceIdResult> {
            override fun onComplete(task: Task<InstanceIdResult>) {
                if (!task.isSuccessful) {
                    Timber.w(task.exception)
                    return
                }

                task.result?.token?.let(block)
                    ?: Timber.d(NullPointerException("Returned firebase token is null"))
            }
        })
    }

    /**
     * Retrieve subscriber id for traffic monitoring notifications stored locally.
     *
     * @return subscriber id. Null if not found
     */
    internal fun getMonitoringSubscriberIdFromCache(): String? {
        Timber.d("getMonitoringSubscriberIdFromCache")
        // Outside the NetworkIds.isStif() case, preferences are not read and null is returned.
        return if (NetworkIds.isStif()) {
            PreferenceManager.getDefaultSharedPreferences(ISApp.appContext).getString(
                TRAFFIC_MONITORING_NOTIF_SUBSCRIBER_EXT_CODE_PREF, null
            )
        } else null
    }

    /**
     * Delete subscriber id for traffic monitoring notifications stored locally.
     */
    internal fun deleteLocalMonitoringSubscriberId() {
        // commit writes synchronously, unlike the apply used by saveSubscriberIdInPrefs.
        PreferenceManager.getDefaultSharedPreferences(ISApp.appContext).edit()
            .remove(TRAFFIC_MONITORING_NOTIF_SUBSCRIBER_EXT_CODE_PREF).commit()
    }

    fun getSubscriptions(callback: Callback<AlertingSubscriberResponse?>? = null) {
        // Sends the subscriberId field as it stands, which is null if no registration has stored
        // one.
        getInstantServicev3().getAlertingSubscriber(networkId, subscriberId).enqueue(object :
            Callback<AlertingSubscriberResponse?> {
            override fun onResponse(
                call: Call<AlertingSubscriberResponse?>,
                response: Response<AlertingSubscriberResponse?>
            ) {
                if (response.isSuccessful) {
                    // Replaces the whole local list. A successful reply with no body leaves the
                    // list unchanged but still reaches onResponse.
                    response.body()?.let {
                        subscriptions.clear()
                        subscriptions.addAll(it.subscriptions)
                    }
                    callback?.onResponse(call, response)
                } else {
                    // A non-2xx reply is turned into onFailure carrying the HTTP status message,
                    // so callers handle HTTP errors and transport errors on one path.
                    callback?.onFailure(call, Throwable(response.message()))
                }
            }

            override fun onFailure(call: Call<AlertingSubscriberResponse?>, t: Throwable) {
                callback?.onFailure(call, t)
            }
        })
    }

    internal fun addSubscriber(
        token: String,
        callback: Callback<AlertingSubscriberResponse?>? = null
    ) {
        Timber.d("addSubscriber")

        // This local shadows the subscriptions field. When the sub-network flag is set, there is
        // one ADD SUB_NETWORK entry per sub-network in Contents, or null if that list is null.
        // When the flag is not set, the list is empty.
        val subscriptions: List<AlertingRequestBodySubscription>? = if (AlertingCompat.hasAlertingEnabledForSubNetwork()) {
             Contents.get().subNetworkList?.map {
                 AlertingRequestBodySubscription(
                     id = it.id,
                     action = AlertingSubscription.Action.ADD,
                     type = AlertingSubscription.Type.SUB_NETWORK
                 )
             }
        } else {
            listOf()
        }

        // Media pairs the push token with external ids: at most one AIRSHIP channel entry.
        val media = AlertingMedia(id = token, ids = getExternalLibsId())
        val body = AlertingRequestBody(media = media, subscriptions = subscriptions)

        getInstantServicev3().addAlertingSubscriber(networkId, body).enqueue(object :
            Callback<AlertingSubscriberResponse?> {
            override fun onResponse(
                call: Call<AlertingSubscriberResponse?>,
                response: Response<AlertingSubscriberResponse?>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        // The new id is kept in memory and persisted before the callback runs, so
                        // later requests made from the callback already use it.
                        subscriberId = it.id
                        saveSubscriberIdInPrefs()
                    }
                    callback?.onResponse(call, response)
                } else {
                    callback?.onFailure(call, Throwable(response.message()))
                }
            }

            override fun onFailure(call: Call<AlertingSubscriberResponse?>, t: Throwable) {
                Timber.w(t)
                callback?.onFailure(call, t)
            }
        })
    }

    /**
     * Returns an empty map, or a map with AIRSHIP_KEY mapped to the Airship channel id when
     * Airship and its channel id are both available.
     */
    private fun getExternalLibsId(): MutableMap<String, String> {
        val externalLibId = mutableMapOf<String, String>()
        airship?.channelId?.let {
            externalLibId[AIRSHIP_KEY] = it
        }

        return externalLibId
    }

    fun updateSubscriber(
        token: String,
        customSubscriberId: String? = null,
        callback: Callback<AlertingSubscriberResponse?>? = null
    ) {
        // The body carries media only and no subscription entries, so this refreshes the token and
        // external ids without changing subscriptions.
        val media = AlertingMedia(id = token, ids = getExternalLibsId())
        val subscriptionBody = AlertingRequestBody(media = media)

        // The id is customSubscriberId when given, otherwise the one from
        // loadSubscriberIdFromCache.
        getInstantServicev3().updateAlertingSubscriber(
            networkId, customSubscriberId ?: loadSubscriberIdFromCache(), subscriptionBody
        ).enqueue(object : Callback<AlertingSubscriberResponse?> {
            override fun onResponse(
                call: Call<AlertingSubscriberResponse?>,
                response: Response<AlertingSubscriberResponse?>
            ) {
                if (response.isSuccessful) {
                    callback?.onResponse(call, response)
                } else {
                    // Unknown subscriber on server side: register it again
                    if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                        // The stale id is cleared before re-adding, so the new id from
                        // addSubscriber replaces it. The caller's callback is handed on, so it
                        // receives the add result instead of the 404.
                        deleteLocalSubscriberId()
                        addSubscriber(token, callback)
                        return
                    }
                    callback?.onFailure(call, Throwable(response.message()))
                }
            }

            override fun onFailure(call: Call<AlertingSubscriberResponse?>, t: Throwable) {
                Timber.w(t)
                callback?.onFailure(call, t)
            }
        })
    }

    fun deleteSubscriber(
        successCallback: (() -> Unit)? = null,
        failureCallback: ((Exception) -> Unit)? = null
    ) {
        // Targets the cached subscriber id with an empty request body.
        getInstantServicev3().deleteAlertingSubscriber(
            networkId, loadSubscriberIdFromCache(), AlertingRequestBody()
        ).enqueue(object : Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                if (response.isSuccessful) {
                    deleteLocalSubscriberId()
                    successCallback?.invoke()
                } else {
                    // A 404 means the server no longer knows this id, so the local copy is dropped
                    // too. failureCallback still fires, with the response message.
                    if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                        deleteLocalSubscriberId()
                    }
                    failureCallback?.invoke(Exception(response.message()))
                }
            }

            override fun onFailure(call: Call<Void?>, t: Throwable) {
                Timber.w(t)
                failureCallback?.invoke(Exception(t.message))
            }
        })
    }

    /**
     * Lines of the subscriptions that carry one, in list order; subscriptions without a line are
     * skipped.
     */
    fun getSubscriptionsLines() = subscriptions.mapNotNull { it.line }

    /**
     * Example: a subscription with schedules and a line gives that pair. One with schedules but no
     * line gives a Line whose id is the subscription id. One with null schedules is dropped.
     */
    fun getSubscriptionsLineSchedules() = subscriptions.mapNotNull { alertingSubscription ->

        val alertingSchedules = alertingSubscription.schedules
        val alertingLine = alertingSubscription.line

        when {

            alertingSchedules == null -> null

            alertingLine == null -> {
                // Line holding only the subscription id
                val tempAlertingLine = Line().apply {
                    id = alertingSubscription.id
                }
                AlertingLineSchedules(
                    line = tempAlertingLine, schedules = alertingSchedules
                )
            }

            else -> {
                AlertingLineSchedules(
                    line = alertingLine, schedules = alertingSchedules
                )
            }
        }
    }

    /**
     * Matches on the subscription id, not on line.id as isLineSubscribedForAlerting does. Returns
     * null when nothing matches or the match has no line; missing schedules become an empty list.
     */
    fun getSubscriptionsSchedulesForLine(id: String): AlertingLineSchedules? {
        return subscriptions.firstOrNull { it.id == id }?.let { alertingSubscription ->
            alertingSubscription.line?.let { alertingLine ->
                val alertingSchedules = alertingSubscription.schedules ?: listOf()

                AlertingLineSchedules(
                    line = alertingLine, schedules = alertingSchedules
                )
            }
        }
    }

    fun isLineSubscribedForAlerting(lineId: String) = subscriptions.any {
        it.line?.id == lineId
    }

    fun removeSubscriptionsForLineId(
        lineId: String,
        successCallback: (() -> Unit)? = null,
        failureCallback: ((Exception) -> Unit)? = null
    ) {
        // Several subscriptions may share the line, and each one gets its own DELETE entry.
        val filteredSubscription = subscriptions.filter { it.line?.id == lineId }

        // Nothing to delete, so success is reported without a network call.
        if (filteredSubscription.isEmpty()) {
            successCallback?.invoke()
            return
        }

        val body = filteredSubscription.map { item ->
            AlertingRequestBodySubscription(
                id = item.id,
                action = AlertingSubscription.Action.DELETE,
                type = AlertingSubscription.Type.LINE
            )
        }

        // The reply's subscription list replaces the local one; on an error reply,
        // updateSubscriberIfNeeded handles 404 by registering again.
        getInstantServicev3().updateAlertingSubscriber(
            networkId, loadSubscriberIdFromCache(), AlertingRequestBody(
                subscriptions = body
            )
        ).enqueue(object : Callback<AlertingSubscriberResponse?> {
            override fun onResponse(
                call: Call<AlertingSubscriberResponse?>,
                response: Response<AlertingSubscriberResponse?>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        subscriptions.clear()
                        subscriptions.addAll(it.subscriptions)
                        successCallback?.invoke()
                    }
                } else {
                    updateSubscriberIfNeeded(response, failureCallback)
                }
            }

            override fun onFailure(call: Call<AlertingSubscriberResponse?>, t: Throwable) {
                Timber.w(t)
                failureCallback?.invoke(Exception(t.message))
            }
        })
    }

    fun addSubscriptionsForLine(
        line: Line,
        requestBody: AlertingRequestBodySubscription? = null,
        successCallback: (() -> Unit)? = null,
        failureCallback: ((Exception) -> Unit)? = null
    ) {
        // A caller-supplied body is changed in place: its action, type and id are overwritten, and
        // only its other fields are kept.
        val body = (requestBody ?: AlertingRequestBodySubscription()).apply {
            action = AlertingSubscription.Action.ADD
            type = AlertingSubscription.Type.LINE
            id = line.id
        }

        getInstantServicev3().updateAlertingSubscriber(
            networkId, loadSubscriberIdFromCache(), AlertingRequestBody(
                subscriptions = listOf(body)
            )
        ).enqueue(object : Callback<AlertingSubscriberResponse?> {
            override fun onResponse(
                call: Call<AlertingSubscriberResponse?>,
                response: Response<AlertingSubscriberResponse?>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        subscriptions.clear()
                        subscriptions.addAll(it.subscriptions)
                        successCallback?.invoke()
                    }
                } else {
                    updateSubscriberIfNeeded(response, failureCallback)
                }
            }

            override fun onFailure(call: Call<AlertingSubscriberResponse?>, t: Throwable) {
                Timber.w(t)
                failureCallback?.invoke(Exception(t.message))
            }
        })
    }

    fun updateSubscriptionsForLine(
        lineId: String,
        requestBody: AlertingRequestBodySubscription? = null,
        successCallback: (() -> Unit)? = null,
        failureCallback: ((Exception) -> Unit)? = null
    ) {
        // Same pattern as addSubscriptionsForLine, but the action is UPDATE and the id comes from
        // lineId instead of a Line.
        val body = (requestBody ?: AlertingRequestBodySubscription()).apply {
            action = AlertingSubscription.Action.UPDATE
            type = AlertingSubscription.Type.LINE
            id = lineId
        }

        getInstantServicev3().updateAlertingSubscriber(
            networkId, loadSubscriberIdFromCache(), AlertingRequestBody(
                subscriptions = listOf(body)
            )
        ).enqueue(object : Callback<AlertingSubscriberResponse?> {
            override fun onResponse(
                call: Call<AlertingSubscriberResponse?>,
                response: Response<AlertingSubscriberResponse?>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        subscriptions.clear()
                        subscriptions.addAll(it.subscriptions)
                        successCallback?.invoke()
                    }
                } else {
                    updateSubscriberIfNeeded(response, failureCallback)
                }
            }

            override fun onFailure(call: Call<AlertingSubscriberResponse?>, t: Throwable) {
                Timber.w(t)
                failureCallback?.invoke(Exception(t.message))
            }
        })
    }

    fun toggleLinesSubscriptionsStatus(
        status: AlertingSubscription.Status? = null,
        requestBody: AlertingRequestBody? = null,
        successCallback: (() -> Unit)? = null,
        failureCallback: ((Exception) -> Unit)? = null
    ) {
        // A given requestBody is sent unchanged and status is ignored. Otherwise every LINE
        // subscription gets an entry. Example: status ENABLED gives action ENABLE; DISABLED or
        // null gives DISABLE, and the status field carries the passed value.
        val body = requestBody ?: AlertingRequestBody(
            subscriptions = subscriptions.filter {
                it.type == AlertingSubscription.Type.LINE
            }.map {

                AlertingRequestBodySubscription(
                    id = it.id, action = if (status == AlertingSubscription.Status.ENABLED) {
                        AlertingSubscription.Action.ENABLE
                    } else {
                        AlertingSubscription.Action.DISABLE
                    }, type = AlertingSubscription.Type.LINE, status = status
                )
            }
        )

        getInstantServicev3().updateAlertingSubscriber(
            networkId, loadSubscriberIdFromCache(), body
        ).enqueue(object : Callback<AlertingSubscriberResponse?> {
            override fun onResponse(
                call: Call<AlertingSubscriberResponse?>,
                response: Response<AlertingSubscriberResponse?>
            ) {
                if (response.isSuccessful) {
                    // The local list is not refreshed here, so hasLineEnabledSubscriptions keeps
                    // the old statuses until getSubscriptions runs.
                    successCallback?.invoke()
                } else {
                    updateSubscriberIfNeeded(response, failureCallback)
                }
            }

            override fun onFailure(call: Call<AlertingSubscriberResponse?>, t: Throwable) {
                Timber.w(t)
                failureCallback?.invoke(Exception(t.message))
            }
        })
    }

    fun updateSubNetworks(
        newSubNetworkList: List<SubNetwork>,
        successCallback: (() -> Unit)? = null,
        failureCallback: ((Exception) -> Unit)? = null
    ) {

        // This local shadows the field, which is why the field is reached through
        // this@AlertingManager below.
        val subscriptions = mutableListOf<AlertingRequestBodySubscription>().apply {

            // The ADD entries go in first so the later this.none check can see them. Example:
            // subscribed to sub-networks A and B, new list B and C. The request then holds ADD B,
            // ADD C and DELETE A.
            addAll(
                newSubNetworkList.map { subNetwork ->
                    AlertingRequestBodySubscription(
                        id = subNetwork.id,
                        action = AlertingSubscription.Action.ADD,
                        type = AlertingSubscription.Type.SUB_NETWORK
                    )
                }
            )

            // Delete subscribed sub networks that are not in the new list
            addAll(
                this@AlertingManager.subscriptions
                    .filter { alertingSubscription ->
                        alertingSubscription.type == AlertingSubscription.Type.SUB_NETWORK
                                && this.none { it.type == AlertingSubscription.Type.SUB_NETWORK && it.id == alertingSubscription.id }
                    }.map { alertingSubscription ->
                        AlertingRequestBodySubscription(
                            id = alertingSubscription.id,
                            action = AlertingSubscription.Action.DELETE,
                            type = AlertingSubscription.Type.SUB_NETWORK
                        )
                    }
            )
        }

        getInstantServicev3().updateAlertingSubscriber(
            networkId, loadSubscriberIdFromCache(), AlertingRequestBody(
                subscriptions = subscriptions
            )
        ).enqueue(object : Callback<AlertingSubscriberResponse?> {
            override fun onResponse(
                call: Call<AlertingSubscriberResponse?>,
                response: Response<AlertingSubscriberResponse?>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        // Qualified to reach the field rather than the request list of the same
                        // name.
                        this@AlertingManager.subscriptions.clear()
                        this@AlertingManager.subscriptions.addAll(it.subscriptions)
                        successCallback?.invoke()
                    }
                } else {
                    updateSubscriberIfNeeded(response, failureCallback)
                }
            }

            override fun onFailure(call: Call<AlertingSubscriberResponse?>, t: Throwable) {
                Timber.w(t)
                failureCallback?.invoke(Exception(t.message))
            }
        })
    }

    /**
     * Shared error handler for update calls. On a 404 it gets a fresh token, clears the local id
     * and adds the subscriber again. Any other error code goes straight to failureCallback with
     * the response message.
     */
    private fun updateSubscriberIfNeeded(
        response: Response<AlertingSubscriberResponse?>,
        failureCallback: ((Exception) -> Unit)? = null
    ) {
        // Even when re-registration succeeds, the caller gets SubscriberNotFoundException with
        // SUBSCRIBER_NOT_FOUND_CODE, and the original edit is not resent. A failed re-registration
        // reports a plain Exception.
        val addSubscriberCallback = object : Callback<AlertingSubscriberResponse?> {
            override fun onResponse(
                call: Call<AlertingSubscriberResponse?>,
                response: Response<AlertingSubscriberResponse?>
            ) {
                if (response.isSuccessful) {
                    failureCallback?.invoke(
                        SubscriberNotFoundException(
                            SUBSCRIBER_NOT_FOUND_CODE
                        )
                    )
                } else {
                    failureCallback?.invoke(Exception(response.message()))
                }
            }

            override fun onFailure(call: Call<AlertingSubscriberResponse?>, t: Throwable) {
                failureCallback?.invoke(Exception(t.message))
            }
        }

        // Unknown subscriber on server side: register it again with a fresh token
        if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
            // If the token task fails or returns a null token, this logs, and neither
            // addSubscriber nor failureCallback runs.
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(object :
                OnCompleteListener<InstanceIdResult> {
                override fun onComplete(task: Task<InstanceIdResult>) {
                    if (!task.isSuccessful) {
                        Timber.w(task.exception)
                        return
                    }

                    task.result?.token?.let {
                        deleteLocalSubscriberId()
                        addSubscriber(it, addSubscriberCallback)
                    } ?: Timber.d(NullPointerException("Returned firebase token is null"))
                }
            })
        } else {
            failureCallback?.invoke(Exception(response.message()))
        }
    }

    // --- Prefs ---

    private fun loadSubscriberIdFromCache(): String? {
        // An empty in-memory id counts as missing and triggers a fresh read from preferences. A
        // non-empty id is returned without touching preferences.
        if (subscriberId.isNullOrEmpty()) {
            subscriberId = PreferenceManager.getDefaultSharedPreferences(ISApp.appContext).getString(
                ALERTING_SUBSCRIBER_ID_PREF, null
            )
        }
        return subscriberId
    }

    private fun saveSubscriberIdInPrefs() {
        // apply writes asynchronously. When subscriberId is null, putString with null removes the
        // key.
        PreferenceManager.getDefaultSharedPreferences(ISApp.appContext).edit()
            .putString(ALERTING_SUBSCRIBER_ID_PREF, subscriberId).apply()
    }

    /**
     * Clears the id both in memory and in preferences, so the next loadSubscriberIdFromCache finds
     * nothing and hasSubscribed turns false.
     */
    internal fun deleteLocalSubscriberId() {
        Timber.d("deleteLocalSubscriberId $subscriberId")
        subscriberId = null
        saveSubscriberIdInPrefs()
    }

    //----------------------------
    // STIF ALERTING
    //----------------------------

    fun getSubscriptionsOrAddSubscriber(
        fetchNetworkType: Int,
        successCallback: (() -> Unit)? = null,
        failureCallback: ((Exception) -> Unit)? = null
    ) {
        // Gets a token first. A stored monitoring subscriber id takes priority; otherwise the
        // manager updates its known subscriber or adds a new one. The shared callback maps the
        // HTTP outcome to successCallback or failureCallback.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(object :
            OnCompleteListener<InstanceIdResult> {
            override fun onComplete(task: Task<InstanceIdResult>) {
                if (!task.isSuccessful) {
                    Timber.w(task.exception)
                    return
                }

                task.result?.token?.let {
                    val callback = object : Callback<AlertingSubscriberResponse?> {

                        override fun onResponse(
                            call: Call<AlertingSubscriberResponse?>,
                            response: Response<AlertingSubscriberResponse?>
                        ) {
                            if (response.isSuccessful) {
                                successCallback?.invoke()
                            } else {
                                failureCallback?.invoke(Exception(response.message()))
                            }
                        }

                        override fun onFailure(
                            call: Call<AlertingSubscriberResponse?>, t: Throwable
                        ) {
                            failureCallback?.invoke(Exception(t.message))
                        }
                    }

                    Timber.d("getSubscriptionsOrAddSubscriber")

                    // With a monitoring id stored, that subscriber is updated with the token
                    // instead of the cached one. The early return skips the regular update-or-add
                    // path below.
                    getMonitoringSubscriberIdFromCache()?.let { monitoringSubscriberId ->
                        updateSubscriber(it, monitoringSubscriberId,
                            object : Callback<AlertingSubscriberResponse?> {
                                override fun onResponse(
                                    call: Call<AlertingSubscriberResponse?>,
                                    response: Response<AlertingSubscriberResponse?>
                                ) {
                                    // Runs after a successful update, or after a successful re-add
                                    // following a 404. The monitoring id is then discarded, and
                                    // the subscriptions are fetched with the manager's own
                                    // subscriberId.
                                    deleteLocalMonitoringSubscriberId()
                                    getSubscriptions(callback)
                                }

                                override fun onFailure(
                                    call: Call<AlertingSubscriberResponse?>, t: Throwable
                                ) {
                                    failureCallback?.invoke(Exception(t.message))
                                }
                            })
                        return
                    }

                    // A cached id means the subscriber is updated with the new token; without one,
                    // a new subscriber is registered. Either way, the result reaches the shared
                    // callback.
                    if (hasSubscribed()) {
                        Timber.d("updateSubscriber")
                        updateSubscriber(it, null, callback)
                    } else {
                        addSubscriber(it, callback)
                    }
                } ?: Timber.d(NullPointerException("Returned firebase token is null"))
            }
        })
    }
}
