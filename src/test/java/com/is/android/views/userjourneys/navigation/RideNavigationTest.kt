package com.`is`.android.views.userjourneys.navigation

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calberio.core.data.token.model.TokenResponse
import com.calberio.route.loadBackEnd
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.helper.SharedPreferencesHelper
import com.`is`.android.infrastructure.services.TrackingService
import com.`is`.android.tools.mapWithoutPlayServices
import com.`is`.android.tools.markersWithoutPlayServices
import com.`is`.android.views.schedules.answerOnTheMainThread
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.`is`.android.views.schedules.until

/**
 * RS7: a passenger's ride under way shows her driver's card, starts the tracking of her position for that ride, and
 * pins her pick-up and drop-off with the driver's name on the ride's map.
 */
@RunWith(RobolectricTestRunner::class)
class RideNavigationTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun thePassengersRideShowsHerDriverAndIsTracked() {
        val base = BackendServer.start()
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        // Ana is signed in and has asked Léo for a seat on his daily trip.
        val form = FormBody.Builder().add("grant_type", "password").add("username", "ana@lagune.test").add("password", "lagune").build()
        val answer = OkHttpClient().newCall(Request.Builder().url(base + "InstantUser/oauth/token")
            .header("Authorization", Credentials.basic("android", "lagune-secret")).post(form).build()).execute().body!!.string()
        val token = Gson().fromJson(answer, TokenResponse::class.java)
        SharedPreferencesHelper.saveToken(context, token)
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${token.access_token}").build()) }.build()
        loadBackEnd()
        loadKoinModules(module(override = true) { factory { client } })
        Contents.get().userManager.setUser(Contents.get().userService.me().execute().body())
        val ride = JsonParser().parse(client.newCall(Request.Builder().url(base + "InstantCore/v1/ads/AD1/requests")
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()).asJsonObject["id"].asString
        answerOnTheMainThread()

        val intent = Intent(context, MapNavigationActivity::class.java)
            .putExtra(TrackingService.INTENT_ID_JOURNEY, ride).putExtra(TrackingService.INTENT_RIDESHARING_TYPE, "PASSENGER")
        val activity = Robolectric.buildActivity(MapNavigationActivity::class.java, intent).setup().get()
        val riders = activity.findViewById<RecyclerView>(R.id.otherUsersPager)
        until("the ride comes in time") { (riders.adapter?.itemCount ?: 0) > 0 }
        riders.measure(0, 0); riders.layout(0, 0, 1080, 600)
        assertEquals(1, riders.adapter!!.itemCount)
        assertEquals("Léo S.", riders.getChildAt(0).findViewById<TextView>(R.id.user_nom).text.toString())

        val tracking = shadowOf(context).nextStartedService
        assertEquals(TrackingService::class.java.name, tracking.component!!.className)
        assertEquals(ride, tracking.getStringExtra(TrackingService.INTENT_ID_JOURNEY))

        // The map comes ready (as Play services would hand it): the pins are decoded from their art, as on a device.
        markersWithoutPlayServices()
        val markers = mutableListOf<MarkerOptions>()
        activity.onMapReady(mapWithoutPlayServices(markers))
        val pins = markers.filter { it.title == "Léo S." }
        assertEquals(listOf(context.getString(R.string.user_navigation_support), context.getString(R.string.map_leave)), pins.map { it.snippet })
        assertTrue(pins.all { ObjectWrapper.unwrap<Any>(it.icon!!.zza()) is Bitmap })
    }
}
