/*
 * Turns the two identity-document calls into Result values. A 2xx answer becomes Result.Success,
 * any other status goes through parseError, and a thrown Exception is returned as Result.Error
 * instead of propagating.
 */
package com.`is`.android.data.user

import com.calberio.sdk.result.Result
import com.calberio.sdk.result.parseError
import com.`is`.android.data.remote.InstantUserService
import com.`is`.android.data.user.model.UserDocumentStatus
import okhttp3.MultipartBody

/**
 * The user's identity document on the user back end.
 */
class UserProfileRemoteDataSource(private val service: InstantUserService) {

    suspend fun getDocumentStatus(): Result<UserDocumentStatus> = try {
        val response = service.getDocumentStatus()
        val body = response.body()
        // A 2xx answer with no body is also sent to parseError, because Success needs a status
        // object to carry.
        if (response.isSuccessful && body != null) Result.Success(body) else response.parseError()
    } catch (e: Exception) {
        Result.Error(e)
    }

    suspend fun uploadDocument(document: MultipartBody.Part): Result<Unit> = try {
        val response = service.uploadDocument(document)
        if (response.isSuccessful) Result.Success(Unit) else response.parseError()
    } catch (e: Exception) {
        Result.Error(e)
    }
}
