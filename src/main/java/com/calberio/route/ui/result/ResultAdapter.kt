/*
 * Builds the list adapter for journey search results, which shows section headers and route cards.
 * resultAdapter registers one delegate per JourneyItem subtype and a diff callback. The route
 * delegate binds the card, then rebuilds its steps container with one child layout per step and
 * separator images between them. From the steps and the total time it also sets the price,
 * real-time waiting and duration views. Cards are recycled, so the bind resets some shared card
 * views before the steps run, and later steps may hide or show them again.
 */
package com.calberio.route.ui.result

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.calberio.model.core.data.transport.Modes
import com.calberio.route.R
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.databinding.ResultItemBinding
import com.calberio.route.databinding.ResultItemDefaultLayoutBinding
import com.calberio.route.databinding.ResultItemLineLayoutBinding
import com.calberio.route.databinding.ResultItemOperatorLayoutBinding
import com.calberio.route.databinding.ResultItemRidesharingAdBinding
import com.calberio.route.databinding.ResultItemRidesharingAdDynamicBinding
import com.calberio.route.databinding.ResultItemSectionBinding
import com.calberio.route.databinding.ResultItemTaxiLayoutBinding
import com.calberio.route.databinding.ResultItemVtcOperatorLayoutBinding
import com.`is`.android.sharedextensions.visibleOrGone

/**
 * One inflater from the given context is used both to build the adapter and to inflate each
 * route's step layouts. Items that are neither a Section nor a Route match neither delegate.
 */
fun resultAdapter(context: Context, onItemClicked: (JourneyItem.Result.Route) -> Unit): AsyncListDifferDelegationAdapter<JourneyItem> {
    val inflater = LayoutInflater.from(context)
    return AdapterBuilder<JourneyItem>().apply {
        diffCallback(AroundMeDiffCallback)
        withDataView(sectionDelegate())
        withDataView(journeyDelegate(inflater, onItemClicked))
    }.build(inflater)
}

private fun sectionDelegate() =
        AdapterDelegateDataBuilder<JourneyItem.Section, JourneyItem, ResultItemSectionBinding>().apply {
            whenViewMatches { it is JourneyItem.Section }
            bindBinding { layoutInflater, parent -> ResultItemSectionBinding.inflate(layoutInflater, parent, false) }
            bindLayout { section, binding, _ ->
                binding.section = section
            }
        }

private fun journeyDelegate(inflater: LayoutInflater, onClickListener: (JourneyItem.Result.Route) -> Unit) =
        AdapterDelegateDataBuilder<JourneyItem.Result.Route, JourneyItem, ResultItemBinding>().apply {
            whenViewMatches { it is JourneyItem.Result.Route }
            bindBinding { layoutInflater, parent -> ResultItemBinding.inflate(layoutInflater, parent, false) }
            // Order matters: the walk group is set from totalTimeWalker first, and then a WALK
            // Default step inside inflateSteps may hide it again.
            bindLayout { route, binding, _ ->
                binding.data = route
                binding.walkDurationGroup.visibleOrGone(route.totalTimeWalker > 0)

                inflateSteps(binding, inflater, route)
                updateDuration(binding, route.totalTime)
            }
            // item() is called when the click happens, so a recycled card reports the route it
            // currently shows.
            bindEvents { item, binding ->
                binding.resultRoot.setOnClickListener { onClickListener(item()) }
            }
        }

/**
 * Duration is treated as seconds, giving wrapped minutes and whole hours. For example, 3725 gives
 * hours 1 and minutes 62 % 60 = 2, shown as "1" and "02". A value under 60, such as 45, gives 0
 * for both, so both pairs of views are hidden.
 */
private fun updateDuration(binding: ResultItemBinding, duration: Int) {
    val minutes = duration / 60 % 60
    // Hours are not wrapped, so a duration of 60 hours or more shows its full hour count.
    val hours = duration / 3600

    if (hours > 0) {
        binding.hourDurationValue.text = hours.toString()
        binding.hourDurationValue.visibleOrGone(true)
        binding.hourDurationDescription.visibleOrGone(true)
    } else {
        binding.hourDurationValue.visibleOrGone(false)
        binding.hourDurationDescription.visibleOrGone(false)
    }

    if (minutes > 0) {
        binding.minuteDurationValue.visibleOrGone(true)
        binding.minuteDurationDescription.visibleOrGone(true)
        binding.minuteDurationValue.text = if (minutes < 10) "0$minutes" else minutes.toString()
    } else {
        binding.minuteDurationValue.visibleOrGone(false)
        binding.minuteDurationDescription.visibleOrGone(false)
    }
}

private fun inflateSteps(binding: ResultItemBinding, inflater: LayoutInflater, journey: JourneyItem.Result.Route) {
    // The binding may be recycled from another route, so the step views it already holds must go
    // before new ones are appended.
    binding.steps.removeAllViews()
    binding.startEnd.visibleOrGone(true)
    binding.realTimeIcon.visibleOrGone(false)
    binding.realTimePrefix.visibleOrGone(false)
    binding.realTimeValue.visibleOrGone(false)
    // With exactly one Default step, the price is made invisible first. Any Operator step later in
    // the loop makes it visible again through updatePrice.
    val computeTransportCount = journey.steps.count { it is JourneyItem.Result.Route.Step.Default }
    if (computeTransportCount == 1) {
        binding.hidePrice()
    }
    journey.steps.forEachIndexed { index, step ->
        if (index != 0) {
            inflater.inflate(R.layout.result_item_separator_image, binding.steps, true)
        }
        when (step) {
            is JourneyItem.Result.Route.Step.Line -> {
                binding.createLineLayout(inflater, step)
            }
            is JourneyItem.Result.Route.Step.Operator.Base -> {
                // Base and Vtc steps both restyle the price. With several operator steps, the last
                // one's color is the one that stays.
                binding.updatePrice(step)
                binding.createOperatorLayout(inflater, step)
            }
            is JourneyItem.Result.Route.Step.Operator.Vtc -> {
                binding.updatePrice(step)
                // Only Vtc steps reveal the real-time views, which were hidden at the start of
                // this bind.
                binding.realTimeValue(step)
                binding.createVtcLayout(inflater, step)
            }
            is JourneyItem.Result.Route.Step.Taxi -> {
                binding.createTaxiLayout(inflater, step)
                // Hidden once a Taxi step is seen; each bind shows it again before the steps are
                // inflated.
                binding.startEnd.visibleOrGone(false)
            }
            is JourneyItem.Result.Route.Step.Default -> {
                binding.createDefaultLayout(inflater, step)
                // Only WALK-mode Default steps hide the walk duration group. Other modes leave it
                // as set in bindLayout.
                if (step.mode == Modes.WALK) {
                    binding.walkDurationGroup.visibleOrGone(false)
                }
            }
            is JourneyItem.Result.Route.Step.RidesharingAd -> {
                binding.createRidesharingLayout(inflater, step)
            }
            is JourneyItem.Result.Route.Step.DynamicAd -> {
                binding.createDynamicRidesharingLayout(inflater, step)
            }
        }
    }
}

/**
 * INVISIBLE rather than GONE keeps the price's space in the card, so the surrounding layout does
 * not shift.
 */
private fun ResultItemBinding.hidePrice() {
    priceDescription.visibility = View.INVISIBLE
    priceValue.visibility = View.INVISIBLE
}

private fun ResultItemBinding.updatePrice(step: JourneyItem.Result.Route.Step.Operator) {
    priceDescription.visibility = View.VISIBLE
    priceValue.visibility = View.VISIBLE

    // backgroundTintList exists only from API 21. Below that, only the description's text color
    // takes the operator color.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        priceValue.backgroundTintList = ColorStateList.valueOf(step.colorResource.getColor(resultRoot.context))
    }
    priceDescription.setTextColor(ColorStateList.valueOf(step.colorResource.getColor(resultRoot.context)))
}

private fun ResultItemBinding.realTimeValue(step: JourneyItem.Result.Route.Step.Operator.Vtc) {
    realTimeIcon.visibility = View.VISIBLE
    realTimePrefix.visibility = View.VISIBLE
    realTimeValue.visibility = View.VISIBLE

    // The waiting time is put into the localized format string, so the string's placeholder must
    // match the type of waitingTime.
    val attentionText = realTimeValue.resources.getString(R.string.ri_waiting_time)
    realTimeValue.text = String.format(attentionText, step.waitingTime)
}

private fun ResultItemBinding.createLineLayout(
    inflater: LayoutInflater,
    step: JourneyItem.Result.Route.Step.Line
): ResultItemLineLayoutBinding {
    // Passing true for attachToRoot appends the new layout to steps at once, so children appear in
    // the order of the step loop.
    return ResultItemLineLayoutBinding.inflate(inflater, steps, true).also {
        it.data = step
    }
}

private fun ResultItemBinding.createTaxiLayout(inflater: LayoutInflater, step: JourneyItem.Result.Route.Step.Taxi): ResultItemTaxiLayoutBinding {
    return ResultItemTaxiLayoutBinding.inflate(inflater, steps, true).also {
        it.data = step
    }
}

private fun ResultItemBinding.createRidesharingLayout(inflater: LayoutInflater, step: JourneyItem.Result.Route.Step.RidesharingAd): ResultItemRidesharingAdBinding {
    return ResultItemRidesharingAdBinding.inflate(inflater, steps, true).also {
        it.data = step
        // Circle-crop is set as the default request option of this Glide request manager before
        // loading the icon into the view.
        Glide.with(it.icon.context)
                .applyDefaultRequestOptions(RequestOptions.circleCropTransform())
                .load(step.iconUri)
                .into(it.icon)
    }
}

private fun ResultItemBinding.createDynamicRidesharingLayout(inflater: LayoutInflater, step: JourneyItem.Result.Route.Step.DynamicAd): ResultItemRidesharingAdDynamicBinding {
    return ResultItemRidesharingAdDynamicBinding.inflate(inflater, steps, true).also {
        it.data = step
        Glide.with(it.icon.context)
                .applyDefaultRequestOptions(RequestOptions.circleCropTransform())
                .load(step.iconUri)
                .into(it.icon)

        (it.realtime.drawable as AnimationDrawable?)?.start()
    }
}


private fun ResultItemBinding.createOperatorLayout(
    inflater: LayoutInflater,
    step: JourneyItem.Result.Route.Step.Operator
): ResultItemOperatorLayoutBinding {
    return ResultItemOperatorLayoutBinding.inflate(inflater, steps, true).also {
        it.data = step
        // Operator icons are scaled with fitCenter, whereas Vtc icons below load without an
        // explicit transformation.
        Glide.with(it.icon.context).load(step.iconUri).fitCenter().into(it.icon)
    }
}

private fun ResultItemBinding.createVtcLayout(
    inflater: LayoutInflater,
    step: JourneyItem.Result.Route.Step.Operator.Vtc
): ResultItemVtcOperatorLayoutBinding {
    return ResultItemVtcOperatorLayoutBinding.inflate(inflater, steps, true).also {
        it.data = step
        Glide.with(it.icon.context).load(step.iconUri).into(it.icon)
    }
}

private fun ResultItemBinding.createDefaultLayout(
    inflater: LayoutInflater,
    step: JourneyItem.Result.Route.Step.Default
): ResultItemDefaultLayoutBinding {
    return ResultItemDefaultLayoutBinding.inflate(inflater, steps, true).also {
        it.data = step
    }
}
