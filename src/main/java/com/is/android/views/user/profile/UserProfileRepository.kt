/*
 * Gives the profile screens the document status, the document upload and the network's
 * communities. The two document calls are suspend functions that pass straight through to the
 * Koin-injected UserProfileRemoteDataSource. Communities are fetched with a Retrofit callback into
 * a new LiveData on each call, and that LiveData is set exactly once.
 */
package com.`is`.android.views.user.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.log.Timber
import com.calberio.sdk.result.Result
import com.`is`.android.Contents
import com.`is`.android.data.user.UserProfileRemoteDataSource
import com.`is`.android.data.user.model.UserDocumentStatus
import com.`is`.android.views.communities.Community
import okhttp3.MultipartBody
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * What the profile shows besides the user: the communities of the network and the state of the
 * user's identity document.
 */
class UserProfileRepository : KoinComponent {

    private val remoteDataSource: UserProfileRemoteDataSource by inject()

    suspend fun requestDocumentStatus(): Result<UserDocumentStatus> = remoteDataSource.getDocumentStatus()

    suspend fun uploadDocument(document: MultipartBody.Part): Result<Unit> = remoteDataSource.uploadDocument(document)

    /**
     * Empty when the network has no communities or they can't be had.
     */
    fun fetchCommunities(): LiveData<List<Community>> {
        val communities = MutableLiveData<List<Community>>()
        // The network check comes first, so no request is sent when communities are off.
        if (!Contents.get().network.enableCommunities()) {
            communities.value = emptyList()
            return communities
        }
        // Retrofit on Android delivers these callbacks on the main thread, and setting value
        // requires the main thread.
        Contents.get().userService.getCommunities().enqueue(object : Callback<List<Community>> {
            override fun onResponse(call: Call<List<Community>>, response: Response<List<Community>>) {
                // An unsuccessful response has a null body, so an HTTP error also ends as an empty
                // list; for example, a 500 gives [].
                communities.value = response.body().orEmpty()
            }

            override fun onFailure(call: Call<List<Community>>, t: Throwable) {
                Timber.w(t)
                communities.value = emptyList()
            }
        })
        // Returned before the request completes. Observers receive the list once a callback sets
        // it.
        return communities
    }
}
