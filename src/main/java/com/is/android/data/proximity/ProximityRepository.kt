/*
 * Fetches nearby proximities for a coordinate by enqueueing a Retrofit callback call and bridging
 * it into a suspending function. The network id comes from the shared network manager. Every
 * outcome resumes the coroutine: HTTP success, HTTP error, missing body or transport failure. Only
 * a successful response with a non-null body yields data; every other case yields an empty list.
 */
package com.`is`.android.data.proximity

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.network.AppNetworkManager
import com.`is`.android.Contents
import com.`is`.android.data.remote.response.ProximitiesResponse
import com.`is`.android.domain.aroundme.Proximity
import com.`is`.android.tools.Tools
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ProximityRepository(
    private val context: Context,
    private val content: Contents,
    private val appNetworkManager: AppNetworkManager
) {
    @Deprecated("")
    suspend fun getProximities(shouldShowAccessibilityIcon: Boolean, latLng: LatLng): List<Proximity> {
        // Set once the coroutine suspends; resumed from the callback
        lateinit var continuation: Continuation<List<Proximity>>
        // `continuation` is set inside suspendCoroutine before the request is enqueued, so the
        // callback always sees it initialized.
        return suspendCoroutine {
            continuation = it
        content.instantServicev3.getProximities(
            appNetworkManager.network.id,
            shouldShowAccessibilityIcon,
            latLng.latitude,
            latLng.longitude,
            0.0,
            Tools.scholar(context)
        ).enqueue(object : Callback<ProximitiesResponse> {
            override fun onResponse(
                call: Call<ProximitiesResponse>,
                response: Response<ProximitiesResponse>
            ) {
                val proximites = response.body()
                // An HTTP error and a null body both end as an empty list, so callers see the same
                // result as for an area with no proximities.
                if (response.isSuccessful && proximites != null) {
                    val result = proximites.getProximities(false)
                    continuation.resume(result)
                } else {
                    continuation.resume(emptyList())
                }
            }

            // Transport or conversion failures are not rethrown into the suspended caller; they
            // also become an empty list.
            override fun onFailure(call: Call<ProximitiesResponse>, t: Throwable) {
                continuation.resume(emptyList())
            }
        })
        // The callback above resumes the captured continuation exactly once on either path.
        }
    }
}
