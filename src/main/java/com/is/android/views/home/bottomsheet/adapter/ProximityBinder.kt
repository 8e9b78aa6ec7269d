/*
 * Fills a nearby-place item view, looking up each child by id: title, formatted distance, a flow
 * layout of modes and lines, and an address. The object is itself a five-argument function that
 * callers invoke directly. Every call sets text and visibility again, so a reused view keeps no
 * stale state.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.View
import android.widget.TextView

import com.`is`.android.R
import com.`is`.android.components.layouts.modeline.ModeLineItem
import com.`is`.android.components.layouts.modeline.ModesLinesFlowLayout

// Binds a nearby place (title, distance, modes/lines, address) into the given item view
object ProximityBinder : (View, String, Int, List<ModeLineItem>?, String?) -> Unit by { view, title, distance, modesAllLines, address ->
    view.findViewById<TextView>(R.id.title).text = title
    /**
     * A distance of 250 becomes the text "250", which is inserted into the format resource.
     */
    view.findViewById<TextView>(R.id.distance).text = view.context.getString(R.string.aroundme_distance_from_format, distance.toString())

    /**
     * Only a non-null empty list hides the layout.
     */
    if (modesAllLines?.isEmpty() == true) {
        view.findViewById<ModesLinesFlowLayout>(R.id.modes_lines_flow_layout).visibility = View.GONE
    } else {
        view.findViewById<ModesLinesFlowLayout>(R.id.modes_lines_flow_layout).visibility = View.VISIBLE
        view.findViewById<ModesLinesFlowLayout>(R.id.modes_lines_flow_layout).setItems(modesAllLines)
    }

    view.findViewById<TextView>(R.id.address_text).text = address
    view.findViewById<TextView>(R.id.address_text).visibility =
        if (address.isNullOrEmpty()) View.GONE else View.VISIBLE
}
