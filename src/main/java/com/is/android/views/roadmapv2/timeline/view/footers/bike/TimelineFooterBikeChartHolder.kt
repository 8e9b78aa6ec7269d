/*
 * Inflates the bike chart footer and shows the elevation chart only when there is a profile to
 * draw.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.bike

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.databinding.RoadmapV2TimelineFooterItemBikeChartBinding
import com.`is`.android.domain.trip.results.pathinfo.PathBikeElevation

/**
 * Footer with the elevation profile of a bike journey.
 */
class TimelineFooterBikeChartHolder private constructor(
    private val binding: RoadmapV2TimelineFooterItemBikeChartBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflated with attachToRoot false because the RecyclerView attaches the row itself.
     */
    constructor(parent: ViewGroup) : this(
        RoadmapV2TimelineFooterItemBikeChartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun bindItem(elevation: PathBikeElevation?) {
        // Holders are recycled, so each bind sets visibility either way: a null profile hides the
        // chart, and any other profile shows it.
        binding.chart.visibility = if (elevation == null) View.GONE else View.VISIBLE
        binding.chart.setElevation(elevation)
    }
}
