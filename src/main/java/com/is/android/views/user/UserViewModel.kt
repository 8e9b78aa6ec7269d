/*
 * Tracks whether a user is signed in and exposes that state, a user-changed flag and an unread
 * notification count as LiveData. On creation it loads the stored user, registers local broadcast
 * receivers and, when a login exists, asks the server for the current user through the inner
 * repository. The repository announces its result as a connected or disconnected broadcast, which
 * the receivers turn back into updateUserState. Connecting syncs favorites, copies trip-planner
 * settings into SharedPreferences and refreshes the count; disconnecting zeroes the count, stops
 * favorites sync and clears the user.
 */
package com.`is`.android.views.user

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.calberio.core.util.extensions.getOrElse
import com.calberio.core.util.extensions.map
import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.domain.usecases.GetUnreadNotificationCountUseCase
import com.`is`.android.domain.user.User
import com.`is`.android.domain.user.UserLoyalty
import com.`is`.android.domain.user.UserPreferences
import com.`is`.android.domain.user.datasource.UserManager
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl

import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserViewModel(
    private val application: Application,
    private val preferences: SharedPreferences,
    private val userManager: UserManager,
    private val getNotificationCount: GetUnreadNotificationCountUseCase
) : ViewModel(), KoinComponent {

    /**
     * Built on first use; as an inner class it reaches this view model's application.
     */
    private val userRepository by lazy {
        TemporaryUserRepository()
    }

    /**
     * Stays null until a first connect or disconnect is known, which gates
     * requestNotificationCounter.
     */
    private val _userConnected: MutableLiveData<Boolean> = MutableLiveData()
    val userConnected: LiveData<Boolean> get() = _userConnected

    private val _userChanged: MutableLiveData<Boolean> = MutableLiveData()
    val userChanged: LiveData<Boolean> get() = _userChanged

    private val _notificationCount: MutableLiveData<Int> = MutableLiveData()
    val notificationCount: LiveData<Int> get() = _notificationCount

    private val manager: FavoritesManagerImpl by inject()

    /**
     * Receives NOTIFICATION_REFRESH_ACTION and always refetches with the cache bypassed.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            requestNotificationCounter(false)
        }
    }
    /**
     * Connect and disconnect receivers are only registered when the login feature is on, so only
     * then do the repository's broadcasts reach updateUserState.
     */
    private val userConnectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) =
            updateUserState(true)
    }
    private val userDisconnectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) =
            updateUserState(false)
    }

    init {
        userManager.getUserFromDatabase()
        val localBroadcastManager = LocalBroadcastManager.getInstance(application)
        localBroadcastManager
            .registerReceiver(
                notificationReceiver,
                IntentFilter(NOTIFICATION_REFRESH_ACTION)
            )
        // onCleared unregisters these under the same check, so both conditions must change
        // together.
        if (Parameters.hasLoginFeature(application)) {
            localBroadcastManager.registerReceiver(
                userConnectReceiver,
                IntentFilter("INTENT_USER_CONNECTED")
            )
            localBroadcastManager.registerReceiver(
                userDisconnectReceiver,
                IntentFilter("INTENT_USER_DISCONNECTED")
            )
        }

        // When no one is logged in, no broadcast follows, so false and a zero count are set
        // directly here.
        viewModelScope.launch {
            if (userManager.userLogged()) {
                userRepository.getUser()
            } else {
                _userConnected.value = false
                _notificationCount.value = 0
            }
        }
    }

    /**
     * Mirrors the registrations made in init.
     */
    override fun onCleared() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(application)
        localBroadcastManager.unregisterReceiver(notificationReceiver)

        if (Parameters.hasLoginFeature(application)) {
            localBroadcastManager.unregisterReceiver(userConnectReceiver)
            localBroadcastManager.unregisterReceiver(userDisconnectReceiver)
        }
        super.onCleared()
    }

    /**
     * The LiveData is set before the side effects so requestNotificationCounter, called from
     * userConnected, sees a non-null state.
     */
    private fun updateUserState(isUserConnected: Boolean) {
        _userConnected.value = isUserConnected
        if (isUserConnected) {
            userConnected()
        } else {
            userDisconnected()
        }
    }

    /**
     * Only stores the flag; nothing in this class reads it back.
     */
    fun updateUserChanged(isUserChanged: Boolean) {
        _userChanged.value = isUserChanged
    }

    /**
     * Favorite sync is started before the user's saved trip-planner settings are copied into
     * preferences.
     */
    private fun userConnected() {
        manager.sync()
        manager.syncAfterUpdate(true)
        preferences.localSaveUserTripPlanner(userManager.user?.preferences)
        requestNotificationCounter()
    }

    /**
     * Does nothing outside ridesharing mode or while the connection state is still null; false
     * still passes, so a disconnected user can be asked for a count.
     */
    fun requestNotificationCounter(withCache: Boolean = true) {
        val isUserConnected = _userConnected.value

        if (Parameters.isRidesharingMode(application) && isUserConnected != null) {
            viewModelScope.launch {
                // A failed result maps to 0, so a lookup error shows an empty badge rather than a
                // stale count; e.g. a result with count 3 shows 3.
                _notificationCount.value = getNotificationCount(withCache).map { it.count }.getOrElse { 0 }
            }
        }
    }

    /**
     * Also resets the flag that would make favorites sync again after an update.
     */
    private fun userDisconnected() {
        _notificationCount.value = 0
        manager.unsync()
        preferences.edit().putBoolean("FavoritesShouldSyncAfterUpdatePref", false).apply()
        userManager.clearUser()
    }

    /**
     * Enum profiles are stored as their ordinal in string form, e.g. a walk profile with ordinal 2
     * is saved as "2". When prefs or its tripPlanner is null, an empty edit is applied and the
     * existing values stay.
     */
    private fun SharedPreferences.localSaveUserTripPlanner(prefs: UserPreferences?) {
        edit().apply {
            prefs?.tripPlanner?.let {
                putString("pref_walk_speed", it.walkProfile.ordinal.toString())
                putString("pref_bike_speed", it.bikeProfile.ordinal.toString())
                putBoolean("pref_wheelchair", it.wheelchairAccessible)
                putBoolean("pref_use_school_trip", it.useSchool)
                putBoolean("pref_display_all_accessibilities", it.showAccessibility)
            }
        }.apply()
    }

    /**
     * Talks to the server through Retrofit's enqueue, whose callbacks then only broadcast; the
     * view model reacts in its receivers.
     */
    inner class TemporaryUserRepository {

        internal fun getUser() {

            if (Contents.get().userManager.userLogged()) {
                Contents.get().userService.me().enqueue(object : Callback<User> {
                    override fun onResponse(call: Call<User>, response: Response<User>) {
                        if (response.isSuccessful && response.body() != null) {
                            val user = response.body() !!
                            // An id of -1 is treated as no valid account: the user is cleared and
                            // a disconnect is broadcast.
                            if (user.id == - 1L) {
                                Contents.get().userManager.clearUser()
                                this@TemporaryUserRepository.userDisconnected()
                            } else {
                                this@TemporaryUserRepository.userConnected(user)
                            }
                        } else {
                            // An unsuccessful response or empty body is routed into the failure
                            // path with the HTTP message.
                            this.onFailure(call, Throwable(response.message()))
                        }
                    }

                    // Falls back to the locally stored user; if there is none, nothing is
                    // broadcast and the connection state is left as it was.
                    override fun onFailure(call: Call<User>, t: Throwable) {
                        Timber.w(t)
                        val user = Contents.get().userManager.user
                        if (user != null) this@TemporaryUserRepository.userConnected(user)
                    }
                })
            } else {
                userDisconnected()
            }
        }

        /**
         * Any failure or empty body stores UserLoyalty.noPoints(), so a stored value is always set
         * after the call.
         */
        internal fun getLoyaltyPoints(user: User) {
            Contents.get().userService.getLoyaltyPoints(user.email).enqueue(object : Callback<UserLoyalty> {
                override fun onResponse(call: Call<UserLoyalty>, response: Response<UserLoyalty>) {
                    if (response.isSuccessful && response.body() != null) {
                        Contents.get().userManager.setLoyaltyPoints(response.body() !!)
                    } else {
                        this.onFailure(call, Throwable(response.message()))
                    }
                }

                override fun onFailure(call: Call<UserLoyalty>, t: Throwable) {
                    Timber.w(t)
                    Contents.get().userManager.setLoyaltyPoints(UserLoyalty.noPoints())
                }
            })
        }

        /**
         * The broadcast's receiver calls userDisconnected in the view model, which clears the user
         * again.
         */
        fun userDisconnected() {
            Contents.get().userManager.clearUser()
            LocalBroadcastManager.getInstance(this@UserViewModel.application)
                .sendBroadcast(Intent("INTENT_USER_DISCONNECTED"))
        }

        /**
         * The user is stored before broadcasting so userConnected in the view model can read its
         * preferences.
         */
        fun userConnected(user: User) {
            Contents.get().userManager.setUser(user)
            LocalBroadcastManager.getInstance(this@UserViewModel.application)
                .sendBroadcast(Intent("INTENT_USER_CONNECTED"))
        }
    }

    companion object {
        /**
         * Action that triggers the notification refresh receiver registered in init.
         */
        const val NOTIFICATION_REFRESH_ACTION = "notification-refresh-action"
    }
}
