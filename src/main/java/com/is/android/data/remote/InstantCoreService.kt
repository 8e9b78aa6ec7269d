/*
 * Declares the Retrofit endpoints of a core REST API for journeys, airports and flight schedules,
 * notifications, useful links, line directions, user journeys, contacts, launch news and
 * disruption boards. Every method suspends and returns a Retrofit Response, so HTTP errors do not
 * throw and callers must check the status and a possibly null body themselves. Every path except
 * the journeys one is scoped by a network id inserted into the URL. The interface holds no state;
 * Retrofit builds the implementation from the annotations, relative to the client's base URL.
 */
package com.`is`.android.data.remote

import com.`is`.android.data.contacts.model.ContactResponse
import com.`is`.android.data.launchnews.model.LaunchNewsResponse
import com.`is`.android.data.notification.model.NotificationResponse
import com.`is`.android.data.notification.parameter.model.NotificationParameterItem
import com.`is`.android.data.notification.parameter.model.NotificationParameterItemResponse
import com.`is`.android.data.remote.request.UserJourneyRequest
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest
import com.`is`.android.data.schedules.model.AirportsResponse
import com.`is`.android.data.schedules.model.FlightSchedulesResponse
import com.`is`.android.data.usefullinks.model.UsefulLinkResponse
import com.`is`.android.data.userjourney.model.AvailabilityDatesResponse
import com.`is`.android.data.userjourney.model.UserJourneyAllowedDeviceResponse
import com.`is`.android.data.userjourney.model.UserJourneyHistoryResponse
import com.`is`.android.data.userjourney.model.UserJourneyLiveResponse
import com.`is`.android.data.userjourney.model.UserJourneyResponse
import com.`is`.android.data.remote.response.JourneysReponse
import com.`is`.android.data.remote.response.LineTimeSortedLinesDisruptionsResponse
import com.`is`.android.data.remote.response.LinesDisruptionsResponse
import com.`is`.android.data.remote.response.LinesWithDisruptionsResponse
import com.`is`.android.data.remote.response.ScheduleDirectionResponse
import com.`is`.android.data.remote.response.SubNetworksLinesDisruptionsRawResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The whole interface is deprecated, but each member still works as annotated.
 */
@Deprecated("Move the calls to the repository:core module")
interface InstantCoreService {

    /**
     * Sends the parameters object as the request body to a path with no network segment, unlike
     * the other endpoints here.
     */
    @Deprecated("Use the Journey data module")
    @POST("journeys")
    suspend fun getJourneys(@Body journeysParametersRequest: JourneysParametersRequest): Response<JourneysReponse>

    /**
     * Despite the Async suffix this returns no Deferred; like the rest, it suspends until the
     * response arrives.
     */
    @GET("networks/{networkId}/airports")
    suspend fun getAirportsAsync(@Path("networkId") networkId: Int): Response<AirportsResponse>

    /**
     * airportId is a string path segment, so Retrofit URL-encodes it before inserting it after the
     * airports segment.
     */
    @GET("networks/{networkId}/airports/{airportId}/schedules")
    suspend fun getFlightSchedulesAsync(
        @Path("networkId") networkId: Int,
        @Path("airportId") airportId: String
    ): Response<FlightSchedulesResponse>

    @GET("networks/{networkId}/notifications")
    suspend fun getNotificationsAsync(@Path("networkId") networkId: Int): Response<List<NotificationResponse>>

    @GET("networks/{networkId}/notifications/parameters")
    suspend fun getNotificationsParametersAsync(@Path("networkId") networkId: Int): Response<List<NotificationParameterItemResponse>>

    /**
     * The full list goes out with PUT; with Response<Unit> only the status code carries
     * information and no body is parsed.
     */
    @PUT("networks/{networkId}/notifications/parameters")
    suspend fun updateNotificationItemsAsync(
        @Path("networkId") networkId: Int,
        @Body notificationItems: List<NotificationParameterItem>
    ): Response<Unit>

    @GET("networks/{networkId}/usefulLinks")
    suspend fun getUsefulLinks(
        @Path("networkId") networkId: Int
    ): Response<List<UsefulLinkResponse>>

    /**
     * The Boolean is written as its text, so passing true requests directions?stopPoints=true.
     */
    @GET("networks/{networkId}/lines/{lineId}/directions")
    suspend fun getLineSortedStopPointsDirections(
        @Path("networkId") networkId: Int,
        @Path("lineId") lineId: String,
        @Query("stopPoints") stopPoints: Boolean): Response<ScheduleDirectionResponse>

    /**
     * Each role count is an optional query parameter that Retrofit skips when null. For example,
     * CUSTOMER=2 with every other argument null requests allowedDevices?CUSTOMER=2.
     */
    @GET("networks/{networkId}/userjourneys/allowedDevices")
    suspend fun getAllowedDevicesAsync(
        @Path("networkId") networkId: Int,
        @Query("CUSTOMER") customer: Int?,
        @Query("COMPANION") companion: Int?,
        @Query("ATTENDANT") attendant: Int?,
        @Query("CHILD") child: Int?,
        @Query("PARENT") parent: Int?
    ): Response<List<UserJourneyAllowedDeviceResponse>>

    @GET("networks/{networkId}/userjourneys")
    suspend fun getUserJourneys(
        @Path("networkId") networkId: Int
    ): Response<List<UserJourneyResponse>>

    /**
     * Paging is left to the caller: both values are passed through unchanged, and the response
     * type wraps the page.
     */
    @GET("networks/{networkId}/userjourneys/history")
    suspend fun getUserJourneyHistory(
        @Path("networkId") networkId: Int,
        @Query("nbResultsPerPage") nbResultsPerPage: Int,
        @Query("pageNumber") pageNumber: Int
    ): Response<UserJourneyHistoryResponse>

    /**
     * Create and update share this path and body type and differ only in the HTTP verb. Both
     * return the resulting journeys as a list.
     */
    @POST("networks/{networkId}/userjourneys")
    suspend fun createUserJourneys(
        @Path("networkId") networkId: Int,
        @Body journeyRequestList: List<UserJourneyRequest>
    ): Response<List<UserJourneyResponse>>

    @PUT("networks/{networkId}/userjourneys")
    suspend fun updateUserJourneys(
        @Path("networkId") networkId: Int,
        @Body journeyRequestList: List<UserJourneyRequest>
    ): Response<List<UserJourneyResponse>>

    @GET("networks/{networkId}/userjourneys/availability")
    suspend fun getUserJourneyAvailabilityAsync(@Path("networkId") networkId: Int): Response<List<AvailabilityDatesResponse>>

    @GET("networks/{networkId}/contacts")
    suspend fun getContacts(@Path("networkId") networkId: Int): Response<List<ContactResponse>>

    @GET("networks/{networkId}/disruptions/board")
    suspend fun getDisruptionsBoard(@Path("networkId") networkId: Int): Response<LinesDisruptionsResponse>

    @GET("networks/{networkId}/launchNews")
    suspend fun getLaunchNewsAsync(@Path("networkId") networkId: Int): Response<LaunchNewsResponse>

    /**
     * This call and the next hit the same URL with the same parameters and differ only in the type
     * the body is parsed into. Both flags are Ints, so the numbers passed in are sent as they are.
     */
    @GET("networks/{networkId}/disruptions/boards/lines")
    suspend fun getDisruptionsBoardLines(
        @Path("networkId") networkId: Int,
        @Query("withDisruptionsOnly") disruptionsOnly: Int,
        @Query("scholar") scholar: Int
    ): Response<LinesDisruptionsResponse>

    /**
     * Same request as above, parsed into the response type that pairs lines with their
     * disruptions.
     */
    @GET("networks/{networkId}/disruptions/boards/lines")
    suspend fun getDisruptionsBoardsLines(
        @Path("networkId") networkId: Int,
        @Query("withDisruptionsOnly") disruptionsOnly: Int,
        @Query("scholar") scholar: Int
    ): Response<LinesWithDisruptionsResponse>

    @GET("networks/{networkId}/disruptions/boards/subNetworks")
    suspend fun getDisruptionsBoardsSubnetworks(@Path("networkId") networkId: Int): Response<SubNetworksLinesDisruptionsRawResponse>

    /**
     * lineIds is dropped from the query when null. Otherwise it is sent as one string, so several
     * ids reach the server only in the form the caller joined them into.
     */
    @GET("networks/{networkId}/lines/disruptions")
    suspend fun getSpecificDisruptions(
        @Path("networkId") networkId: Int,
        @Query("lineIds") lineIds: String?
    ): Response<LineTimeSortedLinesDisruptionsResponse>

    /**
     * userJourneyId is a string path segment that selects which user journey's live state is
     * fetched.
     */
    @GET("networks/{networkId}/userjourneys/{userJourneyId}/live")
    suspend fun getUserJourneyLive(
        @Path("networkId") networkId: Int,
        @Path("userJourneyId") userJourneyId: String
    ): Response<UserJourneyLiveResponse>
}
