/*
 * Tests BikeGuidingSearchItineraryUseCase over an ItineraryRepository that reads through
 * ItineraryRemoteDataSource. With the server reachable, a FASTEST search between two lat/lon pairs
 * must return a non-empty id and store that type on the current itinerary. It must also keep a
 * single line running from the departure to the arrival. With the stored address then pointing
 * where nothing answers, the same ends and criterion must give back the same id, while reversed
 * ends give an empty string.
 */
package com.`is`.android.nornetor

import androidx.preference.PreferenceManager
import backend.BackendServer
import com.`is`.android.Parameters
import com.`is`.android.nornetor.data.itinerary.ItineraryRemoteDataSource
import com.`is`.android.nornetor.data.itinerary.ItineraryRepository
import com.`is`.android.nornetor.domain.BikeGuidingSearchItineraryUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BikeItineraryTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * `commit()` writes synchronously, so the next request already reads the new address.
     */
    private fun serverAt(address: String) =
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, address).commit()

    @Test
    fun aBikeRouteIsFetchedThenReusedForTheSameEndsAndAFailedSearchGivesNoId() = runBlocking {
        serverAt(BackendServer.start())
        val repository = ItineraryRepository(ItineraryRemoteDataSource(app))
        val search = BikeGuidingSearchItineraryUseCase(repository)
        // Each place is a (lat, lon) pair, compared as it stands with the ends of the returned
        // line.
        val gare = 0.105 to 0.06
        val musee = 0.1085 to 0.0655

        val id = search(departure = gare, arrival = musee, criterion = "FASTEST")

        assertTrue(id.isNotEmpty())
        assertEquals("FASTEST", repository.currentItinerary!!.type)
        // `single()` requires the route to be exactly one line of points.
        val line = repository.itineraryPoints.single()
        assertEquals(gare, line.first())
        assertEquals(musee, line.last())

        // the server is gone: the same ends and criterion come from the last answer, other ends fail
        serverAt("http://127.0.0.1:9/")
        assertEquals(id, search(departure = gare, arrival = musee, criterion = "FASTEST"))
        // Reversed ends do not match the kept answer, and with no server the search returns an
        // empty id.
        assertEquals("", search(departure = musee, arrival = gare, criterion = "FASTEST"))
    }
}
