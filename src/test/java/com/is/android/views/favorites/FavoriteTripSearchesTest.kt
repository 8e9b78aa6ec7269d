package com.`is`.android.views.favorites

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.R
import com.`is`.android.favorites.domain.ISJourney
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.remote.FavoriteRemoteDataSource
import com.`is`.android.favorites.repository.remote.api.request.FavoriteSearchRequest
import com.`is`.android.views.favorites.favoritetripsearches.FavoriteTripSearchListFragment
import com.`is`.android.views.schedules.answerOnTheMainThread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** F6: the favourite trip searches page lists the user's searches from the back end, from and to. */
@RunWith(RobolectricTestRunner::class)
class FavoriteTripSearchesTest {

    private fun stop(stopId: String, stopName: String) = ISPlace().apply {
        id = stopId; name = stopName; city = "Port-Lagune"; type = ISPlace.Type.STOP_AREA; lat = 0.1; lon = 0.05
    }

    @Test
    fun theUsersSearchesAreListedFromAndTo() {
        signIn()
        runBlocking {
            KoinContextHandler.get().get<FavoriteRemoteDataSource>().addFavoriteJourney(FavoriteSearchRequest<ISJourney>().apply {
                id = "SA:GARE|SA:UNIV"; from = stop("SA:GARE", "Gare Maritime"); to = stop("SA:UNIV", "Université"); via = emptyList(); modes = listOf("TRAM")
            })
        }
        answerOnTheMainThread()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FavoriteTripSearchListFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.results_list)
        val row = await {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            list.getChildAt(0)
        }
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(1, list.childCount)
        assertEquals("Gare Maritime, Port-Lagune", row.findViewById<TextView>(R.id.favorite_from).text.toString())
        assertEquals("Université, Port-Lagune", row.findViewById<TextView>(R.id.favorite_to).text.toString())
    }
}
