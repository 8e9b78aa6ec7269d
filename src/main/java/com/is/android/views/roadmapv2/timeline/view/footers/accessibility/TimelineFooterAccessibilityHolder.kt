package com.`is`.android.views.roadmapv2.timeline.view.footers.accessibility

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.databinding.RoadmapV2TimelineFooterItemAccessibilityBinding

/**
 * Footer with the network's assistance service for reduced-mobility travellers (its phone number
 * dials), and the tips for taking a bus when the journey has one.
 */
class TimelineFooterAccessibilityHolder private constructor(
    private val binding: RoadmapV2TimelineFooterItemAccessibilityBinding
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        RoadmapV2TimelineFooterItemAccessibilityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun bindItem(journeyHasBus: Boolean) {
        binding.busTipsLayout.visibility = if (journeyHasBus) View.VISIBLE else View.GONE
        binding.accessibilityPhone.setOnClickListener { view ->
            val number = binding.accessibilityPhone.text.toString().filter { it.isDigit() || it == '+' }
            view.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
        }
    }
}
