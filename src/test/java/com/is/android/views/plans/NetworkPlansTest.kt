package com.`is`.android.views.plans

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import backend.BackendServer
import com.calberio.sdk.tools.files.FileTools
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.laterStart
import com.`is`.android.views.tapMenuEntry
import com.`is`.android.views.schedules.until
import com.qozix.tileview.TileView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A first start fetches the brand's network from the back end; Menu > Maps shows the tiled plan's
 * tiles and lists that network's plans, a tap downloads one, whose row then offers to view it, and a
 * tap hands it to a viewer.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkPlansTest {

    private fun ImageView.shows(drawable: Int) = this.drawable.constantState == context.getDrawable(drawable)!!.constantState

    @Test
    fun theFetchedNetworksPlansAreListedAndAClickDownloadsThePlanThenShowsIt() {
        val base = BackendServer.start()
        // Before the back end answers, the app runs on its bundled network, which has no plans.
        assertTrue(Contents.get().network.maps.isNullOrEmpty())

        // The first start asks the back end for the brand's network; a later one opens on the bottom bar.
        val activity = laterStart().get()
        activity.tapMenuEntry(activity.getString(R.string.menu_item_plans))

        val plans = activity.navController.getCurrentFragment() as NetworkAllPlansFragment
        // The tiled plan's tab draws the plan's tiles (the bundled placeholders).
        val tiles = plans.childFragmentManager.fragments.filterIsInstance<NetworkTilesPlanFragment>().single().requireView() as TileView
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        tiles.layout(0, 0, 1080, 1920)
        val drawn = mutableListOf<Bitmap>()
        tiles.draw(object : Canvas() {
            override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) { drawn += bitmap }
        })
        assertTrue(drawn.isNotEmpty())
        val files = plans.childFragmentManager.fragments.filterIsInstance<NetworkFilesPlansFragment>().single()
        val list = files.requireView().findViewById<ListView>(android.R.id.list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter.count)
        val rowsShown = (0 until 2).map { list.adapter.getView(it, null, list) }
        assertEquals(listOf("Network map", "Tram and ferry"), rowsShown.map { it.findViewById<TextView>(R.id.map_name).text.toString() })
        val url = base + "files/plan-tram-ferry.png"
        assertFalse(FileTools.pdfExists(activity, url))
        assertTrue(rowsShown[1].findViewById<ImageView>(R.id.status_pdf).shows(R.drawable.ic_file_download_black_24dp))

        list.performItemClick(rowsShown[1], 1, 1)
        val status = rowsShown[1].findViewById<ImageView>(R.id.status_pdf)
        until("the plan is downloaded") { status.visibility == View.VISIBLE && status.shows(R.drawable.ic_eye_black_24dp) }
        assertTrue(FileTools.getFileFromUrl(activity, url).length() > 0)
        assertEquals(View.GONE, rowsShown[1].findViewById<View>(R.id.progressBar).visibility)
        // The list drawn again keeps the downloaded plan's eye, and the other plan still has to be downloaded.
        assertTrue(list.adapter.getView(1, null, list).findViewById<ImageView>(R.id.status_pdf).shows(R.drawable.ic_eye_black_24dp))
        assertTrue(list.adapter.getView(0, null, list).findViewById<ImageView>(R.id.status_pdf).shows(R.drawable.ic_file_download_black_24dp))

        // The downloaded plan is handed to a viewer through the app's file provider.
        list.performItemClick(rowsShown[1], 1, 1)
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("image/png", viewer.type)
        assertEquals("content://nc.smtu.taneo.provider/files/" + Parameters.getDirectoryName(activity) + "/plan-tram-ferry.png", viewer.data.toString())
    }
}
