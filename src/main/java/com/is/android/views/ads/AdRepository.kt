/*
 * Wraps asynchronous Retrofit calls on Contents.get().instantService as suspend functions that
 * each return a Result. Each method suspends with suspendCoroutine and resumes from whichever
 * Retrofit callback fires. An HTTP error status and a transport error both become FAILURE, so
 * callers cannot tell them apart. A single shared instance lives in the companion object. The
 * networkId it was built with is used by addStepToExistingAd and disableAd.
 */
package com.`is`.android.views.ads

import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.data.remote.response.CreateAdResponse
import com.`is`.android.domain.network.location.Place
import com.`is`.android.domain.ridesharing.ad.RideSharingAds
import com.`is`.android.tools.Tools
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdRepository private constructor(private val networkId: Int) {

    /**
     * data is typed Any?, so callers must cast it, and it can be null even on success.
     */
    sealed class Result {
        class SUCCESS(val data: Any? = null) : Result()
        object FAILURE : Result()
    }

    /**
     * A null step sends an empty string as the place id; on success no body is returned in the
     * Result.
     */
    suspend fun addStepToExistingAd(adId: String, step: Place? = null) = suspendCoroutine<AdRepository.Result> { continuation ->
        Contents.get().instantService.addStepToExistingAd(networkId, "U", adId, if (step != null) Tools.getIdPlaceForWS(step)
                else "").enqueue(object : Callback<CreateAdResponse> {
            override fun onFailure(call: Call<CreateAdResponse>, t: Throwable) {
                Timber.w(t)
                continuation.resume(AdRepository.Result.FAILURE)
            }

            override fun onResponse(call: Call<CreateAdResponse>, response: Response<CreateAdResponse>) {
                if (response.isSuccessful)
                    continuation.resume(AdRepository.Result.SUCCESS())
                else {
                    continuation.resume(AdRepository.Result.FAILURE)
                }
            }
        })
    }

    /**
     * The current position from Tools.positionForWs() goes with every request; on success data is
     * the RideSharingAds body, which may itself be null.
     */
    suspend fun getRemoteAds(adId: String, userId: Long) = suspendCoroutine<AdRepository.Result> { continuation ->
        Contents.get().instantService.getAds(adId, userId, Tools.positionForWs()).enqueue(object :
                Callback<RideSharingAds> {
            override fun onFailure(call: Call<RideSharingAds>, t: Throwable) {
                continuation.resume(AdRepository.Result.FAILURE)

            }

            override fun onResponse(call: Call<RideSharingAds>, response: Response<RideSharingAds>) {
                if (response.isSuccessful) {
                    val ads = response.body()
                    continuation.resume(AdRepository.Result.SUCCESS(ads))
                } else {
                    continuation.resume(AdRepository.Result.FAILURE)
                }
            }
        })
    }

    /**
     * The endpoint returns no body, so success carries the whole Response<Void> instead.
     */
    suspend fun deleteAd(adId: String) = suspendCoroutine<AdRepository.Result> { continuation ->
        Contents.get().instantService.deleteAd(adId).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful)
                    continuation.resume(AdRepository.Result.SUCCESS(response))
                else {
                    continuation.resume(AdRepository.Result.FAILURE)
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                continuation.resume(AdRepository.Result.FAILURE)
            }
        })
    }


    /**
     * action is forwarded unchanged; success carries the possibly null CreateAdResponse body.
     */
    suspend fun disableAd(adId: String, action: String) = suspendCoroutine<AdRepository.Result> { continuation ->
        Contents.get().instantService.disableAds(networkId, action, adId).enqueue(object : Callback<CreateAdResponse> {
            override fun onResponse(call: Call<CreateAdResponse>, response: Response<CreateAdResponse>) {
                if (response.isSuccessful) {
                    val response = response.body()
                    continuation.resume(AdRepository.Result.SUCCESS(response))
                } else {
                    continuation.resume(AdRepository.Result.FAILURE)
                }
            }

            override fun onFailure(call: Call<CreateAdResponse>, t: Throwable) {
                Timber.e(t, "failed to disabled ad")
                continuation.resume(AdRepository.Result.FAILURE)
            }
        })
    }


    companion object {
        @Volatile
        private var instance: AdRepository? = null

        fun getInstance(networkId: Int) =
                instance ?: synchronized(this) {
                    instance ?: AdRepository(networkId).also { instance = it }
                }
    }


}
