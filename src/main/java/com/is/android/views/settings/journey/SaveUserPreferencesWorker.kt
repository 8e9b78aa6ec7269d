/*
 * Rebuilds the current user's trip-planner preferences from locally stored settings and uploads
 * them as a WorkManager job. doWork reads speeds, flags and excluded modes from the injected
 * SharedPreferences and resources, then writes a new planner into the user's preferences. It then
 * calls saveUserTripPlanner, which blocks the worker thread on a latch while a coroutine on the
 * main dispatcher enqueues the request. The Retrofit callback sets the uploadSucceeded flag and
 * releases the latch. doWork turns that flag into success or retry, and turns a missing user into
 * failure.
 */
package com.`is`.android.views.settings.journey

import android.content.Context
import android.content.SharedPreferences
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.calberio.core.data.preferences.PreferenceModesHelper
import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.domain.user.Profile
import com.`is`.android.domain.user.TripPlanner
import com.`is`.android.domain.user.UpdateUserPreferences
import com.`is`.android.domain.user.UserPreferences
import com.`is`.android.domain.user.datasource.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.CountDownLatch

class SaveUserPreferencesWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params), KoinComponent {

    private val userManager: UserManager by inject()
    private val prefs: SharedPreferences by inject()

    /**
     * Written on the callback thread and read by doWork once the latch opens. It is reset to false
     * at the start of every upload, so a result from an earlier run is never reused.
     */
    @Volatile
    private var uploadSucceeded = false

    override fun doWork(): ListenableWorker.Result {
        val context = applicationContext
        val resources = context.resources
        val user = userManager.user
        if (user != null) {
            user.initPreferences()
            val userPreferences = user.preferences
            // A missing planner is replaced by a fresh TripPlanner so that copy has a base to
            // start from; the arguments below are passed by position.
            val tripPlanner = userPreferences.tripPlanner ?: TripPlanner()

            // Stored speeds fall back to the resource defaults when missing or not numeric
            userPreferences.tripPlanner = tripPlanner.copy(
                Profile.fromValue(
                    try {
                        // The catch accepts any exception, so both the null assertion and a failed
                        // toInt, such as "abc", give the resource default instead of failing the
                        // job.
                        prefs.getString("pref_bike_speed", null)!!.toInt()
                    } catch (e: Exception) {
                        resources.getInteger(
                            R.integer.default_bike_speed
                        )
                    }
                ), Profile.fromValue(
                    try {
                        prefs.getString("pref_walk_speed", null)!!
                            .toInt()
                    } catch (e: Exception) {
                        resources.getInteger(
                            R.integer.default_walk_speed
                        )
                    }
                ),
                PreferenceModesHelper.getExcludedModeList(),
                prefs.getBoolean("pref_display_all_accessibilities", false),
                prefs.getBoolean("pref_wheelchair", false),
                prefs.getBoolean("pref_use_school_trip", false)
            )

            // The request runs on another coroutine and this waits for its answer. A failed request
            // is logged and reported back to WorkManager so the run is retried.
            saveUserTripPlanner(userPreferences)
            // Only a 2xx response sets the flag, so an HTTP error response leads to a retry just
            // as a network failure does.
            return if (uploadSucceeded) ListenableWorker.Result.success() else ListenableWorker.Result.retry()
        }
        // With no user there is nothing to upload, and failure stops WorkManager from rescheduling
        // this run.
        return ListenableWorker.Result.failure()
    }

    private fun saveUserTripPlanner(prefs: UserPreferences) {
        // GlobalScope is used for the call, and doWork waits below until the call finishes.
        val done = CountDownLatch(1)
        uploadSucceeded = false
        GlobalScope.launch(Dispatchers.Main) {
            val preferences=UpdateUserPreferences(prefs)
            Timber.d(Gson().toJson(preferences))
            Contents.get().userService.updatePreferences(preferences).enqueue(object : Callback<Void> {

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    // isSuccessful is Retrofit's 2xx check; for any other status the response
                    // message is logged as a warning.
                    if (!response.isSuccessful) {
                        Timber.w(Exception(response.message()))
                    } else {
                        uploadSucceeded = true
                    }
                    // Counted down on both branches, and also in onFailure, so every completed
                    // call releases the waiting worker.
                    done.countDown()
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    Timber.w(t)
                    done.countDown()
                }
            })
        }
        // No timeout is set, so the worker stays blocked for as long as the call takes to reach
        // either callback.
        done.await()
    }
}
