package com.`is`.android.views.ads

import android.os.Looper
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.google.gson.JsonParser
import com.`is`.android.Parameters
import com.`is`.android.domain.ridesharing.ad.RideSharingAds
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** RS1: a driver's ads come from the back end through the ads view model; disabling one shows it disabled. */
@RunWith(RobolectricTestRunner::class)
class AdListTest {

    private fun <T> await(start: (success: (T) -> Unit, failure: () -> Unit) -> Unit): T? {
        var result: T? = null
        var failed = false
        start({ result = it }, { failed = true })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && !failed) {
            assertTrue("the back end answers in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result
    }

    @Test
    fun aDriversAdsAreListedAndADisabledAdIsShownDisabled() {
        val base = BackendServer.start()
        val context = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        // Léo, a driver, is logged in: the services go to the stand-in with his token (only an ad's driver may disable it).
        val form = FormBody.Builder().add("grant_type", "password").add("username", "leo@lagune.test").add("password", "lagune").build()
        val token = JsonParser().parse(OkHttpClient().newCall(Request.Builder().url(base + "InstantUser/oauth/token")
            .header("Authorization", Credentials.basic("android", "lagune-secret")).post(form).build()).execute().body!!.string())
            .asJsonObject["access_token"].asString
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build()
        loadBackEnd()
        loadKoinModules(module(override = true) { factory { client } })
        val viewModel = AdViewModelFactory(AdRepository.getInstance(Parameters.getNetwork(context))).create(AdViewModel::class.java)

        val leos = await<RideSharingAds> { ok, ko -> viewModel.remoteAds("", 1002, ok, ko) }!!
        assertEquals(listOf("AD1", "AD2"), leos.ridesharingads.map { it.id })
        assertEquals(listOf(true, true), leos.ridesharingads.map { it.isEnabled })
        // Ana (1001) offers no ride.
        assertTrue(await<RideSharingAds> { ok, ko -> viewModel.remoteAds("", 1001, ok, ko) }!!.ridesharingads.isEmpty())

        await<Any> { ok, ko -> viewModel.disableAd("AD2", ok, ko) }!!
        val ad2 = await<RideSharingAds> { ok, ko -> viewModel.remoteAds("AD2", 1002, ok, ko) }!!.ridesharingads.single()
        assertFalse(ad2.isEnabled)
        await<Any> { ok, ko -> viewModel.enableAd("AD2", ok, ko) }!!
        assertTrue(await<RideSharingAds> { ok, ko -> viewModel.remoteAds("AD2", 1002, ok, ko) }!!.ridesharingads.single().isEnabled)
    }
}
