/*
 * Shows a journey's stops or raw coordinates as GPX text in a dialog, and lets the user copy that
 * text to the clipboard or save it as a file in app-specific external storage. The newInstance
 * factory packs the journey and optional lists into the arguments bundle, and lazy properties read
 * them back once the fragment exists. onViewCreated builds the GPX string once, and both button
 * handlers reuse it.
 */
package com.`is`.android.views.guiding.gpx

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.gms.maps.model.LatLng
import com.`is`.android.R
import com.`is`.android.domain.network.location.stop.Stop
import com.`is`.android.domain.trip.results.Journey
import com.`is`.android.tools.Tools
import java.io.File

class GpxExporterDialogFragment : DialogFragment() {

    companion object {

        private const val EXTRA_JOURNEY = "extra_journey"
        private const val EXTRA_STOPS = "extra_stops"
        private const val EXTRA_POINTS = "extra_points"

        @JvmOverloads
        fun newInstance(journey: Journey, stops: List<Stop> = listOf(), points: List<LatLng> = listOf()): GpxExporterDialogFragment {
            val extras = Bundle().apply {
                putParcelable(EXTRA_JOURNEY, journey)
                // Stops are stored only when there are more than two, so a list of one or two
                // stops arrives empty and the points branch is used instead.
                if (stops.size > 2) putParcelableArrayList(EXTRA_STOPS, stops.toCollection(arrayListOf()))
                if (points.isNotEmpty()) putParcelableArrayList(EXTRA_POINTS, points.toCollection(arrayListOf()))
            }

            return GpxExporterDialogFragment().apply {
                arguments = extras
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Dialog_MinWidth)
            }
        }
    }

    private val journey by lazy { arguments?.getParcelable<Journey>(EXTRA_JOURNEY) }
    private val stops by lazy { arguments?.getParcelableArrayList<Stop>(EXTRA_STOPS) ?: arrayListOf() }
    private val points by lazy { arguments?.getParcelableArrayList<LatLng>(EXTRA_POINTS) ?: arrayListOf() }
    /**
     * A null journey or endpoint prints as "null" in the template, giving "null_null".
     */
    private val gpxName by lazy {
        "${journey?.from?.displayName}_${journey?.to?.displayName}"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.gpx_exporter_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setTitle("GPX Exporter")

        // Stops win over points when both exist; with neither, an empty string is shown, copied
        // and saved.
        val gpxAsString = when {
            stops.isNotEmpty() -> GpxHelper.getGpxAsString(gpxName, stops)
            points.isNotEmpty() -> GpxHelper.getPointsGpxAsString(gpxName, points.map { Pair(it.latitude, it.longitude) })
            else -> ""
        }

        view.findViewById<TextView>(R.id.gpxText).apply {
            text = gpxAsString
        }

        view.findViewById<Button>(R.id.gpxCopyBT).apply {
            setOnClickListener {
                val clipboard: ClipboardManager = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("gpx", gpxAsString)
                clipboard.setPrimaryClip(clip)
                Tools.toast(activity, "Copied")
            }
        }

        view.findViewById<Button>(R.id.gpxSaveBT).apply {
            setOnClickListener {
                // A '/' in a display name would be read as a directory separator, so it becomes
                // '_'.
                val name = "GPX_${gpxName.replace('/', '_')}.gpx"
                val file = File(this@GpxExporterDialogFragment.context!!.getExternalFilesDir(null), name)
                if (!file.exists())
                    file.createNewFile()
                // The writer replaces any earlier content of a same-named file, and use closes it
                // even if writing throws.
                file.bufferedWriter().use { out -> out.write(gpxAsString) }
                Tools.toast(activity, "File saved in:${file.absolutePath}")
            }
        }
    }
}
