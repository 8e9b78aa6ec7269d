/*
 * Holds ride-sharing ad state for one journey and forwards ad operations to AdRepository. The ad
 * list and current ad use values set by the caller when present, and otherwise values taken from
 * the journey. Each remote operation runs as a coroutine on the main dispatcher and reports
 * through a success or failure callback.
 */
package com.`is`.android.views.ads

import androidx.lifecycle.ViewModel
import com.`is`.android.data.remote.response.CreateAdResponse
import com.`is`.android.domain.network.location.Place
import com.`is`.android.domain.ridesharing.ad.RideSharingAd
import com.`is`.android.domain.ridesharing.ad.RideSharingAds
import com.`is`.android.domain.trip.results.Journey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

class AdViewModel(val repository: AdRepository) : ViewModel() {

    /**
     * Fallback source for ads, currentAd, pickupStop and dropOffStop; while it is null they return
     * an empty list or null.
     */
    var journey: Journey? = null
    private var adsField: List<RideSharingAd> = emptyList()
    /**
     * An empty list counts as unset, so assigning emptyList() makes the getter return the
     * journey's ads again. For example, with 3 journey ads and nothing set, ads has 3 entries.
     */
    var ads: List<RideSharingAd>
        get() = if (adsField.isEmpty()) (journey?.rideSharingAds ?: emptyList()) else adsField
        set(value) {
            adsField = value
        }
    private var currentAdField: RideSharingAd? = null
    /**
     * A non-null value overrides the journey's first result, and setting null restores that
     * fallback.
     */
    var currentAd: RideSharingAd?
        get() = currentAdField ?: journey?.getFirstRideSharingAdResult()?.ad
        set(value) {
            currentAdField = value
        }

    /**
     * Both stops come from the journey's first result, not from currentAd, so they do not follow a
     * later change to currentAd.
     */
    val pickupStop: Place?
        get() = journey?.getFirstRideSharingAdResult()?.pickupPlace

    val dropOffStop: Place?
        get() = journey?.getFirstRideSharingAdResult()?.dropoffPlace

    /**
     * The step defaults to null and is passed on unchanged; the returned Job lets the caller
     * cancel the call before a callback runs.
     */
    fun addStepToExistingAd(adId: String, step: Place? = null, success: () -> Unit, failure: () -> Unit): Job =
        GlobalScope.launch(Dispatchers.Main) {
            when (repository.addStepToExistingAd(adId, step)) {
                is AdRepository.Result.SUCCESS -> success()
                AdRepository.Result.FAILURE -> failure()
            }
        }

    fun remoteAds(adId: String, userId: Long, success: (RideSharingAds) -> Unit, failure: () -> Unit): Job =
        GlobalScope.launch(Dispatchers.Main) {
            when (val result = repository.getRemoteAds(adId, userId)) {
                is AdRepository.Result.SUCCESS -> (result.data as? RideSharingAds)?.let(success) ?: failure()
                AdRepository.Result.FAILURE -> failure()
            }
        }

    fun deleteAd(adId: String, success: (Response<*>) -> Unit, failure: () -> Unit): Job =
        GlobalScope.launch(Dispatchers.Main) {
            when (val result = repository.deleteAd(adId)) {
                is AdRepository.Result.SUCCESS -> success(result.data as Response<*>)
                AdRepository.Result.FAILURE -> failure()
            }
        }

    fun disableAd(adId: String, success: (CreateAdResponse) -> Unit, failure: () -> Unit): Job =
        GlobalScope.launch(Dispatchers.Main) {
            // The flag passed here differs from the one in enableAd; a SUCCESS without a
            // CreateAdResponse goes to failure.
            when (val result = repository.disableAd(adId, "X1")) {
                is AdRepository.Result.SUCCESS -> (result.data as? CreateAdResponse)?.let(success) ?: failure()
                AdRepository.Result.FAILURE -> failure()
            }
        }

    // Enabling goes through the same repository call as disabling, with a different flag.
    fun enableAd(adId: String, success: (CreateAdResponse) -> Unit, failure: () -> Unit): Job =
        GlobalScope.launch(Dispatchers.Main) {
            when (val result = repository.disableAd(adId, "X0")) {
                is AdRepository.Result.SUCCESS -> (result.data as? CreateAdResponse)?.let(success) ?: failure()
                AdRepository.Result.FAILURE -> failure()
            }
        }
}
