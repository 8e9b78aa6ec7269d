/*
 * Seeds the back end with two favourite lines for a signed-in user, then shows the favourite lines
 * page on its own in a bare activity. Once both rows are laid out and the first row's disruption
 * block is visible, it checks each row's name and disruption.
 */
package com.`is`.android.views.favorites

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.R
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.repository.remote.FavoriteRemoteDataSource
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.views.favorites.favoritelines.FavoriteLinesListFragment
import com.`is`.android.views.schedules.answerOnTheMainThread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** F4: the favourite lines page lists the user's lines from the back end, each with its current disruption. */
@RunWith(RobolectricTestRunner::class)
class FavoriteLinesTest {

    @Test
    fun theUsersLinesAreListedWithTheirDisruptions() {
        signIn()
        runBlocking {
            val remote = KoinContextHandler.get().get<FavoriteRemoteDataSource>()
            // Each request carries the line's id twice, as the favourite's id and as the id of its
            // ISLine data.
            for (line in listOf("T1", "B2")) remote.addFavoriteLine(FavoriteLineRequest<ISLine>().apply { id = line; data = ISLine().apply { id = line } })
        }
        // This is called only after the lines are seeded, in the order that signIn's doc requires.
        answerOnTheMainThread()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FavoriteLinesListFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.results_list)
        // The list is measured and laid out by hand at 1080 by 4000 px, so the RecyclerView
        // attaches its rows before they are read. There is no window to do that.
        fun rows(): List<View> {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }
        // the tram's works show once the back end has told its disruptions
        val rows = await { rows().takeIf { r -> r.size == 2 && r[0].findViewById<View>(R.id.disruptions_layout).visibility == View.VISIBLE } }
        // The second line was seeded as "B2" but its row shows "2", and the test pins that shown
        // form.
        assertEquals(listOf("T1", "2"), rows.map { it.findViewById<TextView>(R.id.line_name).text.toString() })
        assertEquals("Works at Place du Phare", rows[0].findViewById<TextView>(R.id.disruption_label).text.toString())
        // The line with no disruption keeps its disruption block hidden.
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.disruptions_layout).visibility)
    }
}
