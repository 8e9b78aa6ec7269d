package com.`is`.android.views.favorites

import android.os.Looper
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.`is`.android.Parameters
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.helper.SharedPreferencesHelper
import com.`is`.android.views.authentication.clientOf
import com.`is`.android.views.authentication.userToken
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the back end and signs [email] in as the login leaves her: her token kept (the app's client
 * sends it), and her favourites kept on the server (synced). Call answerOnTheMainThread() after
 * seeding the back end (a blocking call on the main thread would then wait for itself).
 */
fun signIn(email: String = "ana@lagune.test"): Server {
    val base = BackendServer.start()
    val context = RuntimeEnvironment.getApplication()
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    prefs.edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).putBoolean(FavoriteRepository.SYNC_AFTER_UPDATE, true).commit()
    val token = userToken(base, email)
    SharedPreferencesHelper.saveToken(context, token)
    loadBackEnd()
    return Server(base, clientOf(token.access_token))
}

/** What the back end keeps for the signed-in user, asked straight from the test thread. */
class Server(private val base: String, private val client: OkHttpClient) {
    fun favorites(kind: String): List<JsonObject> = JsonParser().parse(client.newCall(Request.Builder()
        .url(base + "InstantCore/v3/networks/15/users/me/favorites/" + kind).build()).execute().body!!.string())
        .asJsonArray.map { it.asJsonObject }

    fun get(path: String): JsonObject =
        JsonParser().parse(client.newCall(Request.Builder().url(base + path).build()).execute().body!!.string()).asJsonObject
}

/** Idles the main looper until [read] gives something (the back end and Room answer on other threads). */
fun <T> await(read: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        assertTrue("answered in time", System.currentTimeMillis() < deadline)
        Thread.sleep(20)
    }
}
