/*
 * Builds the delegation adapter for a hub list of RocketHubItem, with one delegate for each item
 * kind: headers, clickable headers, default rows, small, average and big cards, and a horizontal
 * row that holds its own nested card adapter. Each delegate pairs a binding factory, a runtime
 * type check, a bindLayout step that fills the views from the item and, for the clickable kinds, a
 * bindEvents step that routes clicks to the shared onClickListener. The top-level adapter and the
 * nested adapters both use RocketHubDiffCallback to compare item lists.
 */
package com.`is`.android.views.rocket.ui

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateBuilder
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.model.core.data.rockethub.RocketHubItem
import com.`is`.android.R
import com.`is`.android.databinding.RocketCardAverageItemBinding
import com.`is`.android.databinding.RocketCardBigItemBinding
import com.`is`.android.databinding.RocketCardSmallItemBinding
import com.`is`.android.databinding.RocketClickableHeaderItemBinding
import com.`is`.android.databinding.RocketDefaultItemBinding
import com.`is`.android.databinding.RocketHeaderItemBinding
import com.`is`.android.databinding.RocketHorizontalRecyclerItemBinding
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.visibleOrGone
import com.`is`.android.views.rocket.data.Card
import com.`is`.android.views.rocket.data.ClickableHeader
import com.`is`.android.views.rocket.data.Default
import com.`is`.android.views.rocket.data.Header
import com.`is`.android.views.rocket.data.HorizontalRecycler

/**
 * Builds the rocket hub adapter. Custom delegates are registered before the built-in ones.
 */
fun rocketHubAdapter(
    inflater: LayoutInflater,
    customDelegates: List<AdapterDelegateBuilder<out RocketHubItem, RocketHubItem, out ViewBinding>>,
    onClickListener: (RocketHubItem) -> Unit
): AsyncListDifferDelegationAdapter<RocketHubItem> {

    return AdapterBuilder<RocketHubItem>().apply {
        diffCallback(RocketHubDiffCallback)

        // Custom delegates are added in list order. An empty list leaves only the seven built-in
        // delegates below.
        for (customDelegate in customDelegates) {
            withView(customDelegate)
        }

        withView(headerDelegate())

        withView(clickableHeaderDelegate(onClickListener))

        withView(defaultDelegate(onClickListener))

        withView(cardSmallDelegate(onClickListener))

        // The average card works out its size from the display, so it needs a Context; the
        // inflater's own context is passed.
        withView(cardAverageDelegate(inflater.context, onClickListener))

        withView(cardBigDelegate(onClickListener))

        // The horizontal row gets the inflater so it can build a nested card adapter for each row
        // it binds.
        withView(horizontalScrollDelegate(inflater, onClickListener))
    }.build(inflater)
}

private fun headerDelegate() =
    AdapterDelegateBuilder<Header, RocketHubItem, RocketHeaderItemBinding>().apply {
        // Inflates with attachToParent set to false, because the RecyclerView attaches the item
        // view itself.
        bindBinding { inflater, parent ->
            RocketHeaderItemBinding.inflate(inflater, parent, false)
        }
        // Matching is done by runtime type, so a Header subtype would also land here.
        whenViewMatches { it is Header }
        bindLayout { item, binding, _ ->
            binding.title.setText(item.title)
            binding.description.setText(item.description)
            // The description view is shown only when the item has one, and hidden otherwise.
            binding.description.visibleOrGone(item.description != null)
        }
    }

private fun clickableHeaderDelegate(onClickListener: (RocketHubItem) -> Unit) =
    AdapterDelegateBuilder<ClickableHeader, RocketHubItem, RocketClickableHeaderItemBinding>().apply {
        bindBinding { inflater, parent ->
            RocketClickableHeaderItemBinding.inflate(inflater, parent, false)
        }
        whenViewMatches { it is ClickableHeader }
        bindLayout { item, binding, _ ->
            binding.title.setText(item.title)
            binding.description.setText(item.description)
            binding.description.visibleOrGone(item.description != null)

            // Enabled and made visible only when there is an action. Both branches set them, so a
            // recycled view never keeps the state of an earlier item.
            if(item.action != null){
                binding.moreInfoClickZone.isEnabled = true
                binding.moreInfoClickZone.visibility = View.VISIBLE
            } else {
                binding.moreInfoClickZone.isEnabled = false
                binding.moreInfoClickZone.visibility = View.GONE
            }
        }
        bindEvents { item, binding ->
            binding.moreInfoClickZone.setOnClickListener {
                // item() is called inside the listener, so the item is read when the click happens
                // rather than captured when the events are bound.
                onClickListener(item())
            }
        }
    }

private fun defaultDelegate(onClickListener: (RocketHubItem) -> Unit) =
    AdapterDelegateBuilder<Default, RocketHubItem, RocketDefaultItemBinding>().apply {
        bindBinding { inflater, parent ->
            RocketDefaultItemBinding.inflate(inflater, parent, false)
        }
        whenViewMatches { it is Default }
        bindLayout { item, binding, _ ->
            binding.title.setText(item.title.capitalize())
            binding.icon.setImageResource(item.iconRes)

            // backgroundTintList only exists from API 21; on older versions the icon is not
            // tinted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.icon.backgroundTintList = binding.root.context.getCompatColorList(item.colorRes)
            }
        }
        bindEvents { item, binding ->
            binding.rootView.setOnClickListener {
                onClickListener(item())
            }
        }
    }

private fun cardSmallDelegate(onClickListener: (RocketHubItem) -> Unit) =
    AdapterDelegateBuilder<Card.Small, RocketHubItem, RocketCardSmallItemBinding>().apply {
        bindBinding { inflater, parent ->
            RocketCardSmallItemBinding.inflate(inflater, parent, false)
        }
        whenViewMatches { it is Card.Small }
        bindLayout { item, binding, _ ->
            binding.title.setText(item.title.capitalize())
            binding.iconBackground.setImageResource(item.iconRes)
            binding.iconDarkBackground.setImageResource(item.iconRes)


            // The colour is resolved once and then used for both the shadows and the card
            // background.
            val color: Int = binding.rootView.context.getCompatColor(item.colorRes)
            // Outline shadow colours exist only from API 28. Below that, only the card background
            // takes the item colour.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.rootView.outlineAmbientShadowColor = color
                binding.rootView.outlineSpotShadowColor = color
            }
            binding.rootView.setCardBackgroundColor(color)
            // A card is clickable only when it has an action, so cards with no action ignore taps.
            binding.rootView.isClickable = item.action != null

            //Change alpha filter depending on the availability
            if(item.action == null){
                // Cards with no action get the R.color.white_alpha_50 overlay on their content.
                binding.constraintContainer.setBackgroundResource(R.color.white_alpha_50)
            }else{
                // Clearing the background here means a recycled view that once showed an
                // unavailable card does not keep its overlay.
                binding.constraintContainer.background = null
            }
        }
        bindEvents { item, binding ->
            binding.rootView.setOnClickListener {
                onClickListener(item())
            }
        }
    }

private fun cardAverageDelegate(context: Context, onClickListener: (RocketHubItem) -> Unit) =
    AdapterDelegateBuilder<Card.Average, RocketHubItem, RocketCardAverageItemBinding>().apply {
        // The margin is in dp and is turned into pixels by dp2px when cardSize is computed.
        val cardMarginSize = 7
        // Square card side: screen width divided by 2.5, minus the margin
        val cardSize by lazy {
            ((context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                .run {
                    // getSize fills the point with the display size in pixels. For example, a
                    // width of 1080 gives 1080 / 2.5 = 432, and if dp2px(7) returns 21 the card
                    // side is 411. Because of lazy, this value is computed on the first bind and
                    // then reused for every later bind of this delegate instance.
                    val point = Point()
                    getSize(point)
                    point
                }.x / 2.5).toInt() - context.dp2px(cardMarginSize)
        }
        bindBinding { inflater, parent ->
            RocketCardAverageItemBinding.inflate(inflater, parent, false)
        }
        whenViewMatches { it is Card.Average }
        bindLayout { item, binding, _ ->

            binding.constraintContainer.layoutParams.width = cardSize

            // Width and height get the same value, so the card is square.
            binding.constraintContainer.layoutParams.height = cardSize

            binding.title.setText(item.title.capitalize())
            binding.icon.setImageResource(item.iconRes)
            binding.iconBackground.setImageResource(item.iconRes)
            binding.iconDarkBackground.setImageResource(item.iconRes)

            val color: Int = binding.rootView.context.getCompatColor(item.colorRes)
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.rootView.outlineAmbientShadowColor = color
                binding.rootView.outlineSpotShadowColor = color
            }
            binding.rootView.setCardBackgroundColor(color)
            // Same availability rule as the small card: without an action, the card is not
            // clickable and gets the overlay.
            binding.rootView.isClickable = item.action != null

            //Change alpha filter depending on the availability
            if(item.action == null){
                binding.constraintContainer.setBackgroundResource(R.color.white_alpha_50)
            }else{
                binding.constraintContainer.background = null
            }
        }
        bindEvents { item, binding ->
            binding.rootView.setOnClickListener {
                onClickListener(item())
            }
        }
    }

private fun cardBigDelegate(onClickListener: (RocketHubItem) -> Unit) =
    AdapterDelegateBuilder<Card.Big, RocketHubItem, RocketCardBigItemBinding>().apply {
        bindBinding { inflater, parent ->
            RocketCardBigItemBinding.inflate(inflater, parent, false)
        }
        whenViewMatches { it is Card.Big }
        bindLayout { item, binding, _ ->
            binding.title.setText(item.title.capitalize())
            binding.icon.setImageResource(item.iconRes)
            // The big card shows iconRes in front and uses the separate backgroundIconRes for both
            // background images.
            binding.iconBackground.setImageResource(item.backgroundIconRes)
            binding.iconDarkBackground.setImageResource(item.backgroundIconRes)
            val color: Int = binding.rootView.context.getCompatColor(item.colorRes)
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.rootView.outlineAmbientShadowColor = color
                binding.rootView.outlineSpotShadowColor = color
            }
            binding.rootView.setCardBackgroundColor(color)
            // Same availability rule as the other cards: it is clickable only when there is an
            // action.
            binding.rootView.isClickable = item.action != null

            //Change alpha filter depending on the availability
            if(item.action == null){
                binding.constraintContainer.setBackgroundResource(R.color.white_alpha_50)
            }else{
                binding.constraintContainer.background = null
            }
        }
        bindEvents { item, binding ->
            binding.rootView.setOnClickListener {
                // As with the other delegates, the item is read when the click happens.
                onClickListener(item())
            }
        }
    }

private fun horizontalScrollDelegate(
    inflater: LayoutInflater,
    onClickListener: (RocketHubItem) -> Unit
) =
    AdapterDelegateBuilder<HorizontalRecycler, RocketHubItem, RocketHorizontalRecyclerItemBinding>().apply {
        // Holds the adapter most recently created in bindEvents; each row keeps its own adapter
        // on its RecyclerView. Stays null until events are bound for the first time.
        var adapter: AsyncListDifferDelegationAdapter<RocketHubItem>? = null
        bindBinding { inflater, parent ->
            RocketHorizontalRecyclerItemBinding.inflate(inflater, parent, false)
        }
        whenViewMatches { it is HorizontalRecycler }
        bindLayout { item, binding, _ ->
            (binding.rootView.adapter as? AsyncListDifferDelegationAdapter<RocketHubItem>)?.items = item.items
        }

        // The nested cards adapter is created when the events are bound
        bindEvents { _, binding ->
            adapter = horizontalCardsAdapter(inflater, onClickListener)
            // Each call creates a fresh nested adapter, so every row view gets its own adapter and
            // its own card delegates. The outer adapter variable is only overwritten with the
            // newest one.
            binding.rootView.adapter = adapter
        }
    }

/**
 * The nested adapter registers only the three card delegates, so it has no delegate for header,
 * default or horizontal items.
 */
private fun horizontalCardsAdapter(
    inflater: LayoutInflater,
    onClickListener: (RocketHubItem) -> Unit
) = AdapterBuilder<RocketHubItem>().apply {
    // Uses the same diff callback as the top-level adapter, so changes to a row's items are
    // compared the same way.
    diffCallback(RocketHubDiffCallback)
    withView(cardSmallDelegate(onClickListener))
    // Each nested adapter creates its own average-card delegate, so cardSize is computed lazily
    // once per nested adapter.
    withView(cardAverageDelegate(inflater.context, onClickListener))
    withView(cardBigDelegate(onClickListener))
}.build(inflater)
