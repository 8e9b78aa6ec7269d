package com.`is`.android.views.schedules.favoritesv2

import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.`is`.android.R
import com.`is`.android.views.authentication.endTheSession
import com.`is`.android.views.favorites.signIn
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * A favourite schedule whose delete the back end refuses stays listed (its own class, as the app keeps the first
 * test's favourites and services; the list itself: FavoriteNextDeparturesTest).
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteNextDeparturesDeleteTest {

    @Test
    fun aFavouriteWhoseDeleteIsRefusedStaysListed() {
        // the departures' real-time sign blinks for ever: frames come only as time passes
        ShadowChoreographer.setPaused(true)
        // Ana signed in: her favourites are kept on the back end
        signIn()
        val (activity, list) = favouritesFromTheStart()
        fun row(position: Int) = list.laidOut().findViewHolderForAdapterPosition(position)!!.itemView
        fun names() = (0 until list.adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.stop_name).text.toString() }
        val shown = names()
        assertEquals(setOf("Gare Maritime", "Place du Phare"), shown.toSet())

        // her session ended on the back end (signed out on another phone): the delete is refused
        endTheSession(BackendServer.start())
        row(0).findViewById<View>(R.id.menu).performClick()
        val delete = ArrayList<View>()
        until("the row's menu offers to delete it") {
            ShadowDialog.getLatestDialog()?.window?.decorView?.findViewsWithText(delete.apply { clear() }, activity.getString(R.string.delete), View.FIND_VIEWS_WITH_TEXT)
            delete.isNotEmpty()
        }
        (delete.single().parent.parent as View).performClick()
        // half a second for the refusal to come back; the spinner shows while the delete is under way
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        until("the refusal comes back") { activity.findViewById<View>(R.id.spinner).visibility == View.GONE }
        assertEquals(shown, names())
    }
}
