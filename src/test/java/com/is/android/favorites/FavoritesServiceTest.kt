/*
 * Tests FavoriteRemoteDataSource against a live HTTP back end whose base URL comes from
 * BackendServer.start(). The helper first logs in with an OAuth password grant, then builds a
 * Retrofit FavoritesService whose requests all carry the resulting bearer token, and wraps that
 * service. The test then goes round trip: it adds a stop-area favourite, checks the fields the
 * server echoes, finds the favourite in the list, deletes it and checks that it is gone. The token
 * must be fetched before the client is built, because the interceptor captures it.
 */
package com.`is`.android.favorites

import backend.BackendServer
import com.calberio.core.util.createJsonConverterFactory
import com.google.gson.JsonParser
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.remote.FavoriteRemoteDataSource
import com.`is`.android.favorites.repository.remote.FavoritesService
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FavoritesServiceTest {

    /**
     * Returns a data source logged in as [user]; the base URL must end with a slash, because both
     * paths are appended to it directly.
     */
    private fun remote(base: String, user: String): FavoriteRemoteDataSource {
        // This is the form body of a password grant, posted to the token endpoint below.
        val form = FormBody.Builder().add("grant_type", "password").add("username", user).add("password", "lagune").build()
        // The call runs synchronously and sends the client's credentials as Basic auth; the `!!`
        // throws if the response has no body.
        val answer = OkHttpClient().newCall(
            Request.Builder().url(base + "InstantUser/oauth/token")
                .header("Authorization", Credentials.basic("android", "lagune-secret")).post(form).build()
        ).execute().body!!.string()
        // If the answer has no access_token field, this lookup gives null and asString fails, so
        // the test stops here.
        val token = JsonParser().parse(answer).asJsonObject["access_token"].asString
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        // Retrofit requires the base URL to end with a slash, which this path does.
        val service = Retrofit.Builder().baseUrl(base + "InstantCore/v3/")
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(client).build().create(FavoritesService::class.java)
        return FavoriteRemoteDataSource(service, 15)
    }

    @Test
    fun aPlaceKeptOnTheServerComesBackWithItsOwnFavoriteIdAndItsPlaceUntilDeleted() = runBlocking {
        val remote = remote(BackendServer.start(), "leo@lagune.test")
        // The request id and the address id are the same stop area, so the returned localId can be
        // checked against it.
        val request = FavoritePlaceRequest().apply {
            id = "SA:GARE"
            label = "Ferry"
            type = ISPlace.Type.STOP_AREA
            picto = FavoritePlace.Icon.WORK
            address = ISAddress().apply { id = "SA:GARE"; name = "Gare Maritime"; city = "Port-Lagune"; lat = 0.105; lon = 0.06 }
        }

        val added = remote.addFavoritePlace(request).body()!!

        // localId echoes the id that was sent, while favoriteId is assigned by the server, so the
        // two must differ.
        assertEquals("SA:GARE", added.localId)
        assertNotEquals("SA:GARE", added.favoriteId)
        assertEquals(FavoritePlace.Icon.WORK, added.picto)
        // The latitude sent comes back inside data, compared with a tolerance of 1e-9.
        assertEquals(0.105, added.data.lat, 1e-9)
        // Because the type is STOP_AREA, the place comes back under data.stopArea.
        assertEquals("SA:GARE", added.data.stopArea.id)
        // `first` throws if the new favourite is not in the list, so this line also checks that
        // the listing contains it.
        val listed = remote.getFavoritePlaces().body()!!.first { it.favoriteId == added.favoriteId }
        assertEquals("Ferry", listed.label)

        // A 204 (no content) status marks a successful delete.
        assertEquals(204, remote.deleteFavoritePlace(added.favoriteId).code())
        // Listing again after the delete must no longer find the favoriteId.
        assertNull(remote.getFavoritePlaces().body()!!.firstOrNull { it.favoriteId == added.favoriteId })
    }
}
