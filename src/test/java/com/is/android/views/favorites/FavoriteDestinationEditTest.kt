/*
 * Stores a favourite place on the back end for a signed-in user, shows the place list fragment in
 * a bare activity, taps the first card and starts the form from the recorded intent. It then
 * checks the form's fields, deletes the place through the trash menu's confirmation and checks the
 * result code, the toast, the back end and the list. The list's activity stays alive behind the
 * form, so the last step checks how the list reacts to the deletion.
 */
package com.`is`.android.views.favorites

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.R
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.remote.FavoriteRemoteDataSource
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.views.favorites.favoritedestinations.FavoriteDestinationCreateActivity
import com.`is`.android.views.favorites.favoritedestinations.FavoriteDestinationListFragment
import com.`is`.android.views.schedules.answerOnTheMainThread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** F3: a place opened from the list shows in the edit form, whose trash deletes it on the back end (the map and its geocoded address need Play services). */
@RunWith(RobolectricTestRunner::class)
class FavoriteDestinationEditTest {

    @Test
    fun aPlaceOpenedFromTheListShowsInTheFormAndIsDeletedFromIt() {
        val server = signIn()
        runBlocking {
            // runBlocking waits for the suspend call, so the place exists on the back end before
            // the list loads.
            KoinContextHandler.get().get<FavoriteRemoteDataSource>().addFavoritePlace(FavoritePlaceRequest().apply {
                id = "SA:GARE"; label = "Work"; type = ISPlace.Type.STOP_AREA; picto = FavoritePlace.Icon.WORK
                address = ISAddress().apply { id = "SA:GARE"; name = "Gare Maritime"; city = "Port-Lagune"; lat = 0.105; lon = 0.06 }
            })
        }
        answerOnTheMainThread()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FavoriteDestinationListFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = await { fragment.requireView().findViewById<RecyclerView>(R.id.container_favorite).takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // Measuring with 0 specs (unspecified) and laying out to a 1080 by 2000 box gives the
        // RecyclerView bounds, so it creates child views. Without them getChildAt(0) would be
        // null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(0).findViewById<CardView>(R.id.card_view).performClick()

        val intent = shadowOf(host).nextStartedActivityForResult
        // Only the low 16 bits are compared. For example, a code of 0x1005A masks to 0x5A, which
        // is 90.
        assertEquals(90, intent.requestCode and 0xffff) // the fragment's own request code
        val form = Robolectric.buildActivity(FavoriteDestinationCreateActivity::class.java, intent.intent).setup().get()
        await { form.findViewById<TextView>(R.id.adresse).text.toString().takeIf { it == "Gare Maritime" } }
        assertEquals(form.getString(R.string.favorite_place_work), form.findViewById<TextView>(R.id.favorite_name).text.toString())
        assertEquals("Update", form.findViewById<Button>(R.id.buttonValid).text.toString())

        // Ana deletes it from the form's trash and confirms: the question names the place.
        shadowOf(form).clickMenuItem(R.id.trash)
        // The question uses the label Work, not the address name Gare Maritime.
        assertEquals("Delete Work from your favourites?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits for the form to finish before its result code is read.
        await { form.takeIf { it.isFinishing } }
        assertEquals(200, shadowOf(form).resultCode)
        assertEquals(form.getString(R.string.favorite_deleted), ShadowToast.getTextOfLatestToast())
        assertTrue(server.favorites("places").isEmpty())
        // Her list, kept open behind the form, no longer shows it.
        await { list.takeIf { it.visibility == View.GONE } }
    }
}
