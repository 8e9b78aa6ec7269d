/*
 * Taps the favourites screen's add button to reach the place form, opens the place search from the
 * form's address field, picks a stop and validates. It then hands the form's result back to the
 * main activity and checks that the favourite list shows the stop. Each activity is built by hand
 * from the intent Robolectric records, because recording a start does not launch it.
 */
package com.`is`.android.views.favorites

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.search.pick
import com.calberio.search.ui.SearchActivity
import com.`is`.android.R
import com.`is`.android.views.favorites.favoritedestinations.FavoriteDestinationCreateActivity
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.tapMenuEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F3: from the favourites' places, a place picked in the place search is kept and listed. */
@RunWith(RobolectricTestRunner::class)
class FavoriteDestinationCreateTest {

    @Test
    fun aPlacePickedInTheSearchIsKeptAndListed() {
        val main = laterStart().get()
        main.tapMenuEntry(main.getString(R.string.menu_item_favorites))
        main.findViewById<View>(R.id.fab).performClick()
        // The request is kept so its intent can be matched when the result is fed back.
        val asked = shadowOf(main).nextStartedActivityForResult
        val form = Robolectric.buildActivity(FavoriteDestinationCreateActivity::class.java, asked.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<TextView>(R.id.adresse).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        Robolectric.buildActivity(SearchActivity::class.java, shadowOf(form).nextStartedActivity).setup().get().pick("Gare", "Gare Maritime")
        // The lambda gives null until the address field starts with the picked stop's name.
        await { form.findViewById<TextView>(R.id.adresse).text.toString().takeIf { it.startsWith("Gare Maritime") } }

        form.findViewById<Button>(R.id.buttonValid).performClick()
        await { form.takeIf { it.isFinishing } }
        // Passes the form's result code back with no data intent, as if the form had returned to
        // the main screen.
        shadowOf(main).receiveResult(asked.intent, shadowOf(form).resultCode, null)
        // Waits until the list exists and has an item; the assertion below then needs exactly one
        // shown row.
        val list = await { main.findViewById<RecyclerView>(R.id.container_favorite)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }.laidOut()
        assertEquals(listOf("Gare Maritime"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.subtitle_text).text.toString() })
    }
}
