package com.`is`.android.views.plans

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.calberio.sdk.tools.files.FileTools
import com.`is`.android.Parameters
import com.`is`.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** M5: the network's plan files are listed, and a click downloads one, whose row then offers to view it. */
@RunWith(RobolectricTestRunner::class)
class NetworkPlansTest {

    private fun ImageView.shows(drawable: Int) = this.drawable.constantState == context.getDrawable(drawable)!!.constantState

    @Test
    fun theNetworksPlansAreListedAndAClickDownloadsThePlan() {
        val base = BackendServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, base).commit()
        loadBackEnd()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NetworkFilesPlansFragment.newInstance()).commitNow()
        val list = activity.findViewById<ListView>(android.R.id.list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter.count)
        val rows = (0 until 2).map { list.adapter.getView(it, null, list) }
        assertEquals(listOf("Network map", "Tram and ferry"), rows.map { it.findViewById<TextView>(R.id.map_name).text.toString() })
        val url = base + "files/plan-tram-ferry.png"
        assertFalse(FileTools.pdfExists(activity, url))
        assertTrue(rows[1].findViewById<ImageView>(R.id.status_pdf).shows(R.drawable.ic_file_download_black_24dp))

        list.performItemClick(rows[1], 1, 1)
        val status = rows[1].findViewById<ImageView>(R.id.status_pdf)
        val deadline = System.currentTimeMillis() + 10_000
        while (status.visibility != View.VISIBLE || !status.shows(R.drawable.ic_eye_black_24dp)) {
            assertTrue("the plan is downloaded in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(FileTools.getFileFromUrl(activity, url).length() > 0)
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.progressBar).visibility)
        // The list drawn again keeps the downloaded plan's eye, and the other plan still has to be downloaded.
        assertTrue(list.adapter.getView(1, null, list).findViewById<ImageView>(R.id.status_pdf).shows(R.drawable.ic_eye_black_24dp))
        assertTrue(list.adapter.getView(0, null, list).findViewById<ImageView>(R.id.status_pdf).shows(R.drawable.ic_file_download_black_24dp))
    }
}
