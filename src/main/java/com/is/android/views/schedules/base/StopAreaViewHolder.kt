/*
 * Binds one stop row in a schedules list: the stop's city, one icon per transport mode, an
 * optional item menu and an optional accessibility icon. bindView reads a StopsAdapterItem and
 * looks up its views by id on every bind. addViewForMode appends icons to the container that
 * bindView empties first, so rebinding a recycled holder does not stack icons.
 */
package com.`is`.android.views.schedules.base

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.domain.network.location.stop.StopArea
import com.`is`.android.helper.ModesDrawableHelper
import com.`is`.android.views.schedules.stops.v2.StopsAdapterItem

class StopAreaViewHolder(v: View, override val menuClickListener: MenuClickListener? = null) : RecyclerView.ViewHolder(v), RecentViewHolder {
    /**
     * Read once per holder on first use, so a later preference change only affects holders created
     * afterwards.
     */
    private val shouldShowAccessibilityIcon by lazy {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ISApp.appContext)
         sharedPreferences.getBoolean("pref_display_all_accessibilities", false)
    }
    fun bindView(stopItem: StopsAdapterItem) {
        // Items without a stopArea return before any view is touched.
        val stop : StopArea = stopItem.stopArea ?: return
        val tvCity = itemView.findViewById<TextView>(R.id.city)
        
        tvCity.text = stop.city

        val containerModes = itemView.findViewById<LinearLayout>(R.id.container_modes)
        containerModes.removeAllViews()
        // Mode, bike and park-and-ride icons are added only for a stop with a non-empty id.
        if (!stop.id.isNullOrEmpty()) {
            for(it in stop.modes) {
                addViewForMode(it)
            }
            if(stop.hasBikeStations()) {
                addViewForMode(Modes.BIKE)
            }

            if(stop.hasParkAndRides()) {
                addViewForMode(Modes.PARKANDRIDE)
            }
        }
        // The item menu is only shown for item type 4
        if(menuClickListener != null && stopItem.type == 4) {
            itemView.findViewById<ImageView>(R.id.stop_menu).visibility = View.VISIBLE
            // adapterPosition is read when the click happens, so the listener gets the row's
            // position at that moment.
            itemView.findViewById<ImageView>(R.id.stop_menu).setOnClickListener { menuClickListener.onMenuClick(it, adapterPosition) }
        } else {
            itemView.findViewById<ImageView>(R.id.stop_menu).visibility = View.GONE
        }
        stop.accessibilityInfoResourceId.let {
            // -1 means the stop has no accessibility image; the icon is hidden in that case or
            // when the preference is off.
            if (it != -1 && shouldShowAccessibilityIcon) {
                itemView.findViewById<ImageView>(R.id.accessibility_info).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.accessibility_info).setImageResource(it)
            } else {
                itemView.findViewById<ImageView>(R.id.accessibility_info).visibility = View.GONE
            }
        }
    }

    private fun addViewForMode(modes: Modes) {
        // A mode for which the helper returns no image view adds nothing.
        ModesDrawableHelper.getImageView(modes)?.let {
            itemView.findViewById<LinearLayout>(R.id.container_modes).addView(it)
        }
    }
}
