/*
 * Declares two suspending Retrofit calls: banners for a network id, and an unread notification
 * count with no parameters. Callers must check each Response's status and body.
 */
package com.`is`.android.data.remote

import com.`is`.android.data.banners.model.BannersResponse
import com.`is`.android.data.user.model.UnreadNotificationsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

@Deprecated("Move the calls to the repository:core module")
interface InstantCoreV1Service {

    @GET("networks/{networkId}/banners")
    suspend fun getBanners(
        @Path("networkId") networkId: Int
    ): Response<BannersResponse>

    @GET("notifications/count_unread")
    suspend fun unreadNotificationsCount(): Response<UnreadNotificationsResponse>
}
