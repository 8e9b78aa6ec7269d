/*
 * Polls Firebase Remote Config while a lifecycle owner is active and acts on the result: it shows
 * or removes a blocking maintenance web page, sends the user to an update screen when the
 * installed version is too old, and shows an update dialog for ticketing. Each public
 * fetchRemoteConfig starts a loop in uiScope that fetches at once and then again 15 minutes after
 * each completed fetch. Its handlers run from the fetch completion callback. The shared Job ties
 * every loop to the owner's lifecycle: ON_STOP cancels it, which ends all loops of this instance
 * and keeps later launches in uiScope from running.
 */
package com.`is`.android.infrastructure.config

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.calberio.log.Timber
import com.`is`.android.R
import androidx.core.os.bundleOf
import androidx.core.content.pm.PackageInfoCompat
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.base.BaseContentWebViewFragment
import com.`is`.android.views.base.activities.GenericAppUpdateActivity
import com.`is`.android.views.base.fragments.GenericDialogFragment
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FCMConfig(lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    /**
     * Parent of every polling coroutine; a cancelled Job cannot be restarted, so polling again
     * needs a new FCMConfig.
     */
    private val job = Job()

    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Developer mode is forced off here, so fetch uses the 900-second cache expiration. The XML
     * defaults answer gets for keys that no activated fetch has supplied.
     */
    private val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
        setConfigSettings(
            FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build()
        )
        setDefaults(R.xml.remote_config_defaults)
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Runs on ON_STOP despite its name, cancelling every loop started by either fetchRemoteConfig
     * overload.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onPause() {
        job.cancel()
    }

    fun fetchRemoteConfig(mainCalbeRio: MainCalbeRio) {

        Timber.d("Fetching Firebase remote config")

        // Handlers run after both success and error, so on error they read the last activated or
        // default values.
        internalFetchRemoteConfig { status ->

            Timber.d("Firebase remote config fetch : $status")

            handleMaintenanceConfig(mainCalbeRio)
            handleMinAppVersionConfig(mainCalbeRio)
        }
    }

    fun fetchRemoteConfig(navigationFragment: NavigationFragment) {

        Timber.d("Fetching Firebase remote config")

        internalFetchRemoteConfig { status ->

            Timber.d("Firebase remote config fetch : $status")

            handleTicketingMinAppVersionConfig(navigationFragment)
        }
    }

    /**
     * Called on every poll. While maintenance is enabled, a non-dismissible web page with the
     * remote HTML is pushed only if navController reports none already present, so repeated polls
     * do not stack pages. Once maintenance is disabled, the page is popped only when it is the
     * current fragment and non-dismissible. Any exception is logged and the poll continues.
     */
    private fun handleMaintenanceConfig(mainCalbeRio: MainCalbeRio) {

        try {

            val isMaintenance = firebaseRemoteConfig.getBoolean(IS_MAINTENANCE_PAGE_ENABLED)

            Timber.d("IS_MAINTENANCE_PAGE_ENABLED : $isMaintenance")

            if (isMaintenance) {
                val htmlMaintenance = firebaseRemoteConfig.getString(IS_MAINTENANCE_PAGE_URL)

                Timber.d("IS_MAINTENANCE_PAGE_URL : $htmlMaintenance")

                if (!mainCalbeRio.navController.containsFragment(BaseContentWebViewFragment::class.java)) {
                    mainCalbeRio.navController.navigate(
                        BaseContentWebViewFragment(),
                        bundleOf("INTENT_HTML" to htmlMaintenance, "INTENT_IS_DISMISSIBLE" to false)
                    )
                }
            } else {

                val currentFragment = mainCalbeRio.navController.getCurrentFragment()

                if(currentFragment is BaseContentWebViewFragment && !currentFragment.isDismissible) {
                    mainCalbeRio.navController.popBack()
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    private fun handleMinAppVersionConfig(mainCalbeRio: MainCalbeRio) {

        try {

            val isMinAndroidVersionEnabled =
                firebaseRemoteConfig.getBoolean(IS_MIN_ANDROID_APP_VERSION_ENABLED)

            Timber.d("IS_MIN_ANDROID_APP_VERSION_ENABLED : $isMinAndroidVersionEnabled")

            if (isMinAndroidVersionEnabled) {
                val minAndroidAppVersion = firebaseRemoteConfig.getString(IS_MIN_ANDROID_APP_VERSION)

                Timber.d("IS_MIN_ANDROID_APP_VERSION : $minAndroidAppVersion")

                // The remote value is compared against the installed version code.
                // A non-numeric value throws NumberFormatException, caught below.
                if (minAndroidAppVersion.toLong() > installedVersionCode(mainCalbeRio)) { // Send to update activity

                    // Example: remote "120" with installed code 118 gives 120 > 118 and starts the
                    // update activity; equal codes do not. CLEAR_TASK with NEW_TASK removes the
                    // current task's activities, so the user cannot go back into the app.
                    val updateIntent = Intent(mainCalbeRio, GenericAppUpdateActivity::class.java)
                        .apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        }

                    mainCalbeRio.startActivity(updateIntent)
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    /**
     * Checked on every poll from the NavigationFragment overload. Instead of leaving the app, it
     * shows a dialog whose button opens the store.
     */
    private fun handleTicketingMinAppVersionConfig(navigationFragment: NavigationFragment) {

        try {

            val isTicketingMinAndroidVersionEnabled =
                firebaseRemoteConfig.getBoolean(TICKETING_MIN_ANDROID_APP_VERSION_ENABLED)

            Timber.d("TICKETING_MIN_ANDROID_APP_VERSION_ENABLED : $isTicketingMinAndroidVersionEnabled")

            if (isTicketingMinAndroidVersionEnabled) {
                val minTicketingAndroidAppVersion =
                    firebaseRemoteConfig.getString(TICKETING_MIN_ANDROID_APP_VERSION)

                Timber.d("TICKETING_MIN_ANDROID_APP_VERSION : $minTicketingAndroidAppVersion")

                // Same rule as the general version check: a remote value above the installed
                // version code triggers the dialog.
                if (minTicketingAndroidAppVersion.toLong() > installedVersionCode(navigationFragment.requireContext())) { // Send to update activity

                    // The tag lookup keeps repeated polls from stacking several copies of the
                    // dialog while one is still attached.
                    if (navigationFragment.childFragmentManager.findFragmentByTag(TICKETING_DIALOG_TAG) == null) {
                        val dialog = GenericDialogFragment.newInstance(
                            GenericDialogFragment.Builder()
                                .layoutId(R.layout.fragment_generic_dialog)
                                .title(navigationFragment.getString(R.string.min_app_update_title))
                                .message(navigationFragment.getString(R.string.min_ticketing_app_update_description))
                                .positiveButton(R.id.rightButton, R.string.min_app_update_button)
                        )

                        dialog.setListener(object : GenericDialogFragment.OnDialogSubmitListener {

                            override fun onSubmit(which: Int, root: View?): Boolean {
                                launchUpdateVersion(navigationFragment)
                                return true
                            }

                            override fun onDialogCreated(which: Int, root: View) {
                            }

                            override fun onDismiss(which: Int, root: View?) {
                            }
                        })

                        dialog.show(navigationFragment.childFragmentManager, TICKETING_DIALOG_TAG)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    /**
     * Reads the long version code through PackageInfoCompat, so the same comparison works across
     * API levels.
     */
    private fun installedVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        )

    /**
     * Package names containing "qa" or "dev" open the Play testing page. Others try the market:
     * scheme and fall back to the https store page when no installed app handles it, which raises
     * ActivityNotFoundException.
     */
    private fun launchUpdateVersion(navigationFragment: NavigationFragment) {
        val appPackageName = navigationFragment.context?.packageName

        if (appPackageName?.contains("qa") == true || appPackageName?.contains("dev") == true) {
            navigationFragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/apps/testing/$appPackageName")
                )
            )
        } else {
            try {
                navigationFragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                navigationFragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }
    }

    /**
     * Infinite looping task
     */
    private fun internalFetchRemoteConfig(onFetched: (String) -> Unit): Job {

        // The loop ends only when job is cancelled. The first fetch runs at once, and each later
        // one waits 1000 * 900 ms, which is 900,000 ms or 15 minutes, after the previous fetch
        // completed.
        return uiScope.launch {

            fetchRemoteConfig(onFetched)

            while (true) {
                delay(1000 * REMOTE_CONFIG_FETCH_DELAY)
                fetchRemoteConfig(onFetched)
            }
        }
    }

    private suspend fun fetchRemoteConfig(onFetched: (String) -> Unit) {

        // Expiration is in seconds: 0 forces a network fetch in developer mode. Otherwise cached
        // values younger than 900 seconds are reused, matching the loop interval.
        val configSettings = firebaseRemoteConfig.info.configSettings

        // Suspends the loop until the Task completion listener resumes it, so fetches never
        // overlap and onFetched runs before the next delay starts.
        suspendCoroutine<Unit> { continuation ->

            firebaseRemoteConfig.fetch(if (configSettings.isDeveloperModeEnabled) 0L else REMOTE_CONFIG_FETCH_DELAY)
                .addOnCompleteListener { task ->

                    if (task.isSuccessful) {
                        // After config data is successfully fetched, it must be activated before newly fetched
                        // values are returned.
                        firebaseRemoteConfig.activateFetched()
                        onFetched("success")
                    } else {
                        onFetched("error")
                    }

                    continuation.resume(Unit)
                }
        }
    }

    companion object {

        /**
         * Used in seconds as the fetch cache expiration and multiplied by 1000 as the loop delay
         * in milliseconds.
         */
        private const val REMOTE_CONFIG_FETCH_DELAY = 900L

        private const val REMOTE_DEBUG_CONFIG_FETCH_DELAY = 20L

        private const val IS_MIN_ANDROID_APP_VERSION = "IS_MIN_ANDROID_APP_VERSION"

        private const val IS_MIN_ANDROID_APP_VERSION_ENABLED = "IS_MIN_ANDROID_APP_VERSION_ENABLED"

        private const val IS_MAINTENANCE_PAGE_ENABLED = "IS_MAINTENANCE_PAGE_ENABLED"

        private const val IS_MAINTENANCE_PAGE_URL = "IS_MAINTENANCE_PAGE_URL"

        private const val TICKETING_MIN_ANDROID_APP_VERSION = "TICKETING_MIN_ANDROID_APP_VERSION"

        private const val TICKETING_MIN_ANDROID_APP_VERSION_ENABLED =
            "TICKETING_MIN_ANDROID_APP_VERSION_ENABLED"

        /**
         * Fragment tag used to find a ticketing dialog that is already shown.
         */
        private const val TICKETING_DIALOG_TAG = "TICKETING_DIALOG_TAG"
    }
}
