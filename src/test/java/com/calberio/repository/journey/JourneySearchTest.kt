/*
 * Checks the journey remote data source against a local back end over real HTTP. remote first
 * posts a client-credentials grant with basic authentication to the server's token endpoint and
 * reads access_token from the JSON answer. It then builds a Retrofit journey service whose OkHttp
 * interceptor adds that token as a Bearer header to each call. request builds a journey request
 * between two stop ids and leaves most options null. The tests check the grouped answer of a
 * transport search, and check that an unknown place comes back as an error.
 */
package com.calberio.repository.journey

import backend.BackendServer
import com.calberio.core.util.createJsonConverterFactory
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.journey.api.JourneyService
import com.calberio.repository.journey.data.JourneyRemoteDataSource
import com.calberio.sdk.result.Result
import com.calberio.webservice.route.data.JourneyRequest
import com.calberio.webservice.route.data.toGroup
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class JourneySearchTest {

    /**
     * The token call blocks, because execute() runs it on the calling thread, so it ends before
     * any journey call is made; body!! fails the test if the answer has no body.
     */
    private fun remote(base: String): JourneyRemoteDataSource {
        val form = FormBody.Builder().add("grant_type", "client_credentials").build()
        val answer = OkHttpClient().newCall(
            Request.Builder().url(base + "InstantUser/oauth/token")
                .header("Authorization", Credentials.basic("android", "lagune-secret")).post(form).build()
        ).execute().body!!.string()
        // The token is read once and captured by the interceptor below, so every request of this
        // client carries the same one.
        val token = JsonParser().parse(answer).asJsonObject["access_token"].asString
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        // Journey calls resolve against the v3 path under the same base address, and Gson decodes
        // them with the app's own converter setup.
        return JourneyRemoteDataSource(
            Retrofit.Builder().baseUrl(base + "InstantCore/v3/")
                .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
                .client(client).build().create(JourneyService::class.java)
        )
    }

    private fun request(from: String, to: String) = JourneyRequest(
        accessible = false, bike = null, criterion = null, debug = null, from = JourneyRequest.From(from),
        departureDateTime = "2026-12-15T08:00:00.000+0000", arrivalDateTime = null, excludedModes = null,
        excludedOperators = null, to = JourneyRequest.To(to), via = null, walk = null, car = null, park = null,
        useScholarLines = false
    )

    @Test
    fun aTransportSearchGivesJourneysFromTheOriginToTheDestination() = runBlocking {
        val remote = remote(BackendServer.start())

        // The result comes back as a Result wrapper instead of a thrown exception.
        val result = remote.getJourney("TRANSPORT", 15, request("SA:GARE", "SA:UNIV"))

        // If the search returned an error, the cast throws ClassCastException and the test fails.
        val groups = (result as Result.Success).data.map { it.toGroup() }
        assertEquals("TRANSPORT", groups.single().group)
        val container = groups.single().results
        assertEquals("SA:GARE", container.from.id)
        assertEquals("SA:UNIV", container.to.id)
        assertTrue(container.journeys.isNotEmpty())
        // toGroup must keep every journey, so the count matches the raw answer's.
        assertEquals(container.journeys.size, result.data.single().results.journeys.size)
        // At least one journey rides a line: one of its paths is not walking and has a vehicle
        // journey with a line.
        assertTrue(container.journeys.any { j -> j.paths.any { it.mode != Modes.WALK && it.vehicleJourney?.line != null } })
        // An arrival equal to the start passes; only an arrival before the start fails.
        assertTrue(container.journeys.all { !it.arrivalDatetime.before(it.startDatetime) })
    }

    @Test
    fun anUnknownPlaceIsAnErrorNotAnEmptyList() = runBlocking {
        val result = remote(BackendServer.start()).getJourney("TRANSPORT", 15, request("SA:GARE", "SA:NOWHERE"))

        // An unknown stop id must give Result.Error, not a Success with an empty list.
        assertTrue(result is Result.Error)
    }
}
