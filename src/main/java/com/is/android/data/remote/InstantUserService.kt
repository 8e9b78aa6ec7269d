package com.`is`.android.data.remote

import com.`is`.android.data.authentication.model.ResetPasswordRequest
import com.`is`.android.data.user.model.UserDocumentStatus
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The user account on the InstantUser/v1/ base: password reset with the token that was mailed, and
 * the identity document that some services ask for.
 */
interface InstantUserService {

    @POST("users/{email}/password_reset")
    suspend fun resetUserPassword(
        @Path("email") email: String,
        @Body request: ResetPasswordRequest
    ): Response<Unit>

    @GET("users/me/documents/status")
    suspend fun getDocumentStatus(): Response<UserDocumentStatus>

    @Multipart
    @POST("users/me/documents")
    suspend fun uploadDocument(@Part document: MultipartBody.Part): Response<Unit>
}
