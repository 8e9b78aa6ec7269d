/*
 * Shows a map centred on the stop point passed in the intent, titled with the line's short name
 * and the stop name, and sends the camera centre as the stop's position. onCreate adds the map
 * fragment once, reuses it after recreation, and centres the map when it is ready. send reads the
 * current centre and disables the button until the request answers. A successful reply closes the
 * screen; an error reply or a network failure shows a message and keeps the screen open.
 */
package com.`is`.android.views.crowdsourcing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.calberio.core.util.SupportMapFragment
import com.calberio.log.Timber
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.data.remote.request.ImproveStopPointLocationRequest
import com.`is`.android.databinding.CrowdsourcingActivityBinding
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.network.location.stop.StopPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lets the user tell where a stop point really stands: the map opens on the stop as known, the
 * user moves it under the centre mark and sends that place.
 */
class CrowdSourcingActivity : AppCompatActivity() {

    private lateinit var binding: CrowdsourcingActivityBinding
    private var map: GoogleMap? = null

    /**
     * Read from the intent on every access. It is null when the screen is launched without a stop
     * point, and then send does nothing.
     */
    private val stopPoint: StopPoint? get() = intent.getParcelableExtra(EXTRA_STOP_POINT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CrowdsourcingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        val line = intent.getParcelableExtra<Line>(EXTRA_LINE)
        // listOfNotNull drops a missing line or stop. With both present the title is "line -
        // stop", with one present it is that name alone, and with neither it is empty.
        binding.toolbarTitle.text = listOfNotNull(line?.sname, stopPoint?.name).joinToString(" - ")
        binding.info.setText(R.string.crowdsourcing_info)

        // findFragmentById finds the fragment restored after recreation, so a new one is added
        // only on first creation. commitNow attaches it before getMapAsync is called.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment_container) as? SupportMapFragment
            ?: SupportMapFragment().also { supportFragmentManager.beginTransaction().replace(R.id.map_fragment_container, it).commitNow() }
        mapFragment.getMapAsync { googleMap ->
            map = googleMap
            // Zooms to level 18 on the known position. Without a stop point the map keeps its
            // default view.
            stopPoint?.let { googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.lat, it.lon), ZOOM)) }
        }
        binding.sendButton.setOnClickListener { send() }
    }

    private fun send() {
        val stopPoint = stopPoint ?: return
        // Until the map is there, the place sent is the one known.
        val target = map?.cameraPosition?.target ?: LatLng(stopPoint.lat, stopPoint.lon)
        // Disabled so that a second tap cannot send the same report again while the request is
        // running.
        binding.sendButton.isEnabled = false
        Contents.get().instantServicev3
            .improveStopPointLocation(Parameters.getNetwork(this), stopPoint.id, ImproveStopPointLocationRequest(target.latitude, target.longitude))
            .enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    binding.sendButton.isEnabled = true
                    // isSuccessful holds only for 2xx codes. Any other code, such as 404, shows
                    // the generic error and keeps the screen open.
                    if (response.isSuccessful) {
                        Toast.makeText(this@CrowdSourcingActivity, R.string.crowdsourcing_sent, Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        Toast.makeText(this@CrowdSourcingActivity, R.string.error_generic, Toast.LENGTH_SHORT).show()
                    }
                }

                // Called for transport failures such as no connection, which is why the message
                // speaks of the network.
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    Timber.w(t)
                    binding.sendButton.isEnabled = true
                    Toast.makeText(this@CrowdSourcingActivity, R.string.error_network_not_connected, Toast.LENGTH_SHORT).show()
                }
            })
    }

    companion object {
        private const val EXTRA_LINE = "line"
        private const val EXTRA_STOP_POINT = "stop_point"
        private const val ZOOM = 18f

        /** Opens the screen for the stop point of the line; tags carries the screen's tracking chapters. */
        fun launchActivity(context: Context, line: Line?, stopPoint: StopPoint?, tags: Bundle) {
            // The tags go into the same extras, so a tag keyed "line" or "stop_point" would
            // replace that extra.
            context.startActivity(Intent(context, CrowdSourcingActivity::class.java)
                .putExtra(EXTRA_LINE, line)
                .putExtra(EXTRA_STOP_POINT, stopPoint)
                .putExtras(tags))
        }
    }
}
