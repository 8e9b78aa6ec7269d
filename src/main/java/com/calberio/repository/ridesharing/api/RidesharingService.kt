/*
 * Retrofit calls for ride-sharing, resolved against the base URL of the Retrofit instance that
 * creates this interface. Every call is a suspend function returning Response, so an HTTP error
 * status arrives as a Response to inspect rather than as a thrown exception.
 */
package com.calberio.repository.ridesharing.api

import com.calberio.repository.ridesharing.data.model.AdsResponse
import com.`is`.android.data.userjourney.model.ActiveWeekResponse
import com.`is`.android.data.userjourney.model.UserJourneysResponse
import com.`is`.android.domain.notification.Notification
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Ride-sharing on the V1 base: ads, the user's notifications and the user's journeys (all of them,
 * or those of the coming week day by day).
 */
interface RidesharingService {

    /**
     * The position goes as one preformatted string in "userlatlon".
     */
    @GET("ads")
    suspend fun getAds(
        @Query("ridesharingadid") rideSharingAdId: String,
        @Query("userid") userId: Long,
        @Query("userlatlon") latLon: String
    ): Response<AdsResponse>

    @GET("notifications/")
    suspend fun getRidesharingNotifications(): Response<List<Notification>>

    /**
     * The caller builds the body and its media type; the reply carries no content.
     */
    @POST("notifications/")
    suspend fun readAllNotifications(@Body body: RequestBody): Response<Unit>

    /**
     * Marks one notification read, with the same kind of raw body as readAllNotifications.
     */
    @POST("notifications/{id}")
    suspend fun readNotification(@Path("id") id: String, @Body body: RequestBody): Response<Unit>

    /**
     * Archiving is sent as a DELETE on the notification path.
     */
    @DELETE("notifications/{id}")
    suspend fun archiveNotification(@Path("id") id: String): Response<Unit>

    /**
     * Retrofit leaves a null userJourneyId out of the query, so null asks for the user's journeys
     * without that filter.
     */
    @GET("userjourneys")
    suspend fun getUserJourneys(
        @Query("userid") userId: Long,
        @Query("userjourneyid") userJourneyId: String?
    ): Response<UserJourneysResponse>

    @GET("userjourneys/week")
    suspend fun getActiveWeek(): Response<ActiveWeekResponse>
}
