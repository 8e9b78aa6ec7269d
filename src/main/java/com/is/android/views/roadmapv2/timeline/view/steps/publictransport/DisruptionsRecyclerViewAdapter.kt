/*
 * Shows a step's disruptions as list rows. Each row gets the disruption title as HTML, an icon
 * chosen from its level, and its message with web links made clickable and inline images handled
 * by a Glide helper tied to that row's text view. The adapter reads a fixed list by position and
 * builds every row from one layout. The holder looks up its three views once, so binding only sets
 * content.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calberio.core.data.view.DisruptionLevelType
import com.`is`.android.R
import com.`is`.android.domain.disruptions.Disruption
import com.`is`.android.helper.GlideImageGetterHelper
import com.`is`.android.sharedextensions.displayHtmlText
import com.`is`.android.sharedextensions.linkifyHtml

internal class DisruptionsRecyclerViewAdapter(
        val context: Context,
        val data: List<Disruption>
) : RecyclerView.Adapter<DisruptionsRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.roadmap_v2_timeline_item_step_disruption_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val disruption = data[position]
        val glideImageGetterHelper = GlideImageGetterHelper(context, holder.disruptionText)
        // Set before the text, so links in the processed message respond to taps; without it the
        // link spans are drawn but cannot be clicked.
        holder.disruptionText.movementMethod = LinkMovementMethod.getInstance()
        holder.disruptionTitle.displayHtmlText(disruption.title)
        holder.disruptionIcon.setImageResource(DisruptionLevelType.getDrawableLevel(disruption.level))
        holder.disruptionText.text = disruption.message.linkifyHtml(Linkify.WEB_URLS, glideImageGetterHelper)
        // A message that ends up empty hides the body view, so the row shows only the icon and
        // title. The check runs on the bound text, so a recycled row that was hidden becomes
        // visible again when the new message has content.
        holder.disruptionText.visibility = if (TextUtils.isEmpty(holder.disruptionText.text)) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var disruptionText: TextView = itemView.findViewById(R.id.step_disruption_text)
        var disruptionTitle: TextView = itemView.findViewById(R.id.step_disruption_title)
        var disruptionIcon: ImageView = itemView.findViewById(R.id.step_disruption_icon)
    }

}
