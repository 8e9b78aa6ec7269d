package com.`is`.android.views.ads.request

import android.os.Looper
import android.widget.TextView
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.core.data.token.model.TokenResponse
import com.calberio.core.util.Feature
import com.calberio.model.core.data.place.Poi
import com.calberio.route.loadBackEnd
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.data.remote.response.JourneysReponse
import com.`is`.android.domain.ridesharing.ad.RideSharingAd
import com.`is`.android.helper.SharedPreferencesHelper
import com.`is`.android.views.ads.AdAdapter
import com.`is`.android.views.base.BaseActivity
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
import org.robolectric.shadows.ShadowToast
import com.`is`.android.views.schedules.until

/** RS4: a passenger books a seat on an ad found by a ride-sharing search, through the stepper (pick-up, drop-off, confirmation); her request reaches the driver. */
@RunWith(RobolectricTestRunner::class)
class ReplyToAdStepperTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    @Test
    fun theSeatIsBookedWithThePointsSheChose() {
        val base = BackendServer.start()
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        // Ana is signed in.
        val form = FormBody.Builder().add("grant_type", "password").add("username", "ana@lagune.test").add("password", "lagune").build()
        val answer = OkHttpClient().newCall(Request.Builder().url(base + "InstantUser/oauth/token")
            .header("Authorization", Credentials.basic("android", "lagune-secret")).post(form).build()).execute().body!!.string()
        val token = Gson().fromJson(answer, TokenResponse::class.java)
        SharedPreferencesHelper.saveToken(context, token)
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${token.access_token}").build()) }.build()
        loadBackEnd()
        loadKoinModules(module(override = true) { factory { client } })
        answerOnTheMainThread()
        Contents.get().userManager.setUser(Contents.get().userService.me().execute().body())

        // She looks for a shared ride from the airport to the dunes; the one found is Léo's Saturday ad.
        val search = """{"from":"SA:AERO","to":"ADR:DUNES","modes":["RIDESHARING"]}""".toRequestBody("application/json".toMediaType())
        val found = Gson().fromJson(client.newCall(Request.Builder().url(base + "InstantCore/v1/journeys").post(search).build()).execute().body!!.string(), JourneysReponse::class.java)
        val result = found.journeys.single().firstRideSharingAdResult!!

        // The ad's card starts the stepper with the ad and the matched points.
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        AdAdapter(host, RideSharingAd.Context.FULL_DETAILS).confirmContact(host, result.ad, result.pickupPlace, result.dropoffPlace)
        val stepper = Robolectric.buildActivity(ReplyToAdStepperActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // Each point comes from the search screen, as the address field opens it.
        for ((name, at) in listOf("Rond-point de l'Aéroport" to LatLng(0.1415, 0.0605), "Entrée des Dunes" to LatLng(result.dropoffPlace.lat, result.dropoffPlace.lon))) {
            shadowOf(Looper.getMainLooper()).idle()
            val step = stepper.supportFragmentManager.findFragmentById(R.id.fragment) as ReplyToAdChooseLocation
            step.adresseText.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(Feature.Search.SEARCH_ACTIVITY, shadowOf(stepper).nextStartedActivity.component!!.className)
            Feature.Search.searchListener!!.onPoiSelected(Poi(name = name, latLng = at))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(name, step.adresseText.text.toString())
            stepper.findViewById<android.view.View>(R.id.next).performClick()
        }

        // The confirmation shows the price for her stretch; confirming sends her request.
        until("the price is shown") { stepper.findViewById<TextView>(R.id.meetingPointText)?.text?.toString() == "Rond-point de l'Aéroport" }
        stepper.findViewById<android.view.View>(R.id.next).performClick()
        until("the request is sent (${ShadowToast.getTextOfLatestToast()})") { shadowOf(stepper).nextStartedActivity != null }
        val mine = Contents.get().instantService.getUserJourneys(0L, null).execute().body()!!.userjourneys
        val request = mine.flatMap { it.requests.orEmpty() }.single()
        assertEquals("Léo S.", request.otherUser.alias)
        assertEquals(listOf(0.1415, 0.0605), listOf(request.from.lat, request.from.lon))
    }
}
