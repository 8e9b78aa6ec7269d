/*
 * Builds the RecyclerView adapter for the accessible around-me list, where each stop-area row
 * shows the stop's name above a nested list of its next departures. homeAccessibilityAdapter
 * registers a single row delegate, matched on StopArea items, together with a diff callback. For
 * each row, bindEvents builds a nested NextDeparturesV2Adapter from a delegate manager covering
 * the departure item kinds, and bindLayout later fills that adapter with the item's
 * nextDepartures. The click handlers passed to the nested delegates are shared empty objects, so
 * taps inside the nested lists have no effect.
 */
package com.calberio.homearoundme.ui.accessibility

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateBuilder
import com.`is`.android.databinding.AroundMeAccessibleItemBinding
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture
import com.`is`.android.domain.schedules.nextdepartures.v3.ScheduleDirection
import com.`is`.android.views.schedules.nextdepartures.NextDepartureViewHolder
import com.`is`.android.views.schedules.nextdeparturesv2.NextDeparturesV2Adapter
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionInteraction
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeItemInteraction
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDisplayTimeAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureTimesboardAdapterDelegate
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureTimesboardInteraction
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

// Clicks on next departures are ignored in the accessible list
private val timeSectionItemInteraction = object : NextDepartureDirectionSectionInteraction {
    override fun onItemClicked(
        nextDeparture: NextDeparture,
        direction: ScheduleDirection?,
        line: Line?
    ) {
    }
}

/**
 * Same empty handling for taps on a single departure time; this one instance is passed to every
 * row's nested adapter.
 */
private val timeItemInteraction = object : NextDepartureDirectionTimeItemInteraction {
    override fun onItemClicked(
        nextDeparture: NextDeparture,
        direction: ScheduleDirection?,
        line: Line?
    ) {
    }
}

/**
 * Empty handler for timesboard taps, also shared by all rows.
 */
private val timesboardInteraction = object : NextDepartureTimesboardInteraction {
    override fun onItemClicked(nextDeparture: NextDeparture) {
    }
}

/**
 * Empty lambda given to NextDepartureDisplayTimeAdapterDelegate as its line-display click handler.
 */
private val onNextDepartureClickLineDisplay = NextDepartureViewHolder.NextDepartureInteraction { }

/**
 * Creates the adapter the fragment attaches to its list; the one inflater made from context serves
 * the row delegate and every nested departure delegate.
 */
fun homeAccessibilityAdapter(context: Context): AsyncListDifferDelegationAdapter<AroundMeAccessibleItem> {
    val inflater = LayoutInflater.from(context)
    return AdapterBuilder<AroundMeAccessibleItem>().apply {
        // AroundMeAccessibleItemDiff decides which items count as the same or changed when a new
        // list is diffed.
        diffCallback(AroundMeAccessibleItemDiff)
        withView(stopAreaDelegate(inflater))
    }.build(inflater)
}

private fun stopAreaDelegate(inflater: LayoutInflater) =
    AdapterDelegateBuilder<AroundMeAccessibleItem.StopArea, AroundMeAccessibleItem, AroundMeAccessibleItemBinding>().apply {
        bindBinding { layoutInflater, parent ->
            AroundMeAccessibleItemBinding.inflate(layoutInflater, parent, false)
        }

        // Only StopArea items take this delegate, and it is the only delegate
        // homeAccessibilityAdapter adds.
        whenViewMatches {
            it is AroundMeAccessibleItem.StopArea
        }

        // Runs on each bind. Because of the as? cast, if the row's list holds no
        // NextDeparturesV2Adapter, its departures are skipped without an error.
        bindLayout { item, binding, _ ->
            binding.stopAreaName.text = item.stopArea.name
            with(binding.nextDeparturesList) {
                // Fills the adapter that bindEvents attached to this row's list.
                (adapter as? NextDeparturesV2Adapter)?.setItems(item.nextDepartures)
            }
        }

        // In AdapterDelegatesManager, each addDelegate call takes the next free view type, so the
        // order of the five calls below sets the type numbers of the direct, section, time,
        // display-time and timesboard delegates.
        bindEvents { _, binding ->
            val delegateManager = AdapterDelegatesManager<List<NextDepartureAdapterInterface>>()
            delegateManager.addDelegate(
                NextDepartureDirectAdapterDelegate(
                    inflater
                )
            )
                .addDelegate(
                    NextDepartureDirectionSectionAdapterDelegate(
                        inflater,
                        timeSectionItemInteraction,
                        false
                    )
                )
                .addDelegate(
                    NextDepartureDirectionTimeAdapterDelegate(
                        inflater,
                        timeItemInteraction
                    )
                )
                .addDelegate(
                    NextDepartureDisplayTimeAdapterDelegate(
                        inflater,
                        true,
                        onNextDepartureClickLineDisplay
                    )
                )
                .addDelegate(
                    NextDepartureTimesboardAdapterDelegate(
                        inflater,
                        timesboardInteraction
                    )
                )
            // Each row gets its own adapter here, so bindLayout only swaps items.
            binding.nextDeparturesList.adapter = NextDeparturesV2Adapter(delegateManager, mutableListOf())
        }
    }
