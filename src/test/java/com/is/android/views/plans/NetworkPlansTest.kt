package com.`is`.android.views.plans

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.repository.core.data.transport.NetworkRepository
import com.calberio.sdk.tools.files.FileTools
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.schedules.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * M5: a first start fetches the brand's network from the back end; Menu > Maps lists that network's
 * plans, a tap downloads one, whose row then offers to view it, and a tap hands it to a viewer.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkPlansTest {

    private fun ImageView.shows(drawable: Int) = this.drawable.constantState == context.getDrawable(drawable)!!.constantState

    @Test
    fun theFetchedNetworksPlansAreListedAndAClickDownloadsThePlanThenShowsIt() {
        val base = BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        // Before the back end answers, the app runs on its bundled network, which has no plans.
        assertTrue(Contents.get().network.maps.isNullOrEmpty())

        // The first start asks the back end for the brand's network; a later one opens on the bottom bar.
        Robolectric.buildActivity(MainCalbeRio::class.java).setup()
        until("the brand's network is fetched and kept") { KoinContextHandler.get().get<NetworkRepository>().hasLocalNetwork() }
        val activity = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.navigation_menu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = activity.findViewById<LinearLayout>(R.id.container_first_section).let { s -> (0 until s.childCount).map { s.getChildAt(it) } }
        val maps = rows.single { it.findViewById<TextView>(R.id.pmr_title).text == activity.getString(R.string.menu_item_plans) }
        (maps.findViewById<TextView>(R.id.pmr_title).parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val plans = activity.navController.getCurrentFragment() as NetworkAllPlansFragment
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
