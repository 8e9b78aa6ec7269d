/*
 * Builds the home bottom sheet's RecyclerView adapter from a set of delegates, one for each
 * HomeItem variant, all registered on a single AdapterBuilder. Each delegate is set up the same
 * way: a binding factory, a matcher that decides which items it handles, a layout step that fills
 * the views, and an events step that connects click listeners to the shared HomeItemInteraction.
 * The click handlers call item() inside the listener, so the item is read when the click happens,
 * not when the listener is attached. The proximity delegate keeps a cached preference flag across
 * binds, and the proposed-trips delegate keeps a map of tab mediators, one per binding. setOptions
 * applies HomeItem.CardOptions margins, corners and card styling to item containers.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayoutMediator
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.calberio.core.util.views.ViewOutlineProvider
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R
import com.`is`.android.components.layouts.modeline.ModeLineItem
import com.`is`.android.components.layouts.modeline.ModesLinesFlowLayout
import com.`is`.android.databinding.HomeBottomSheetItemActiveTripsBinding
import com.`is`.android.databinding.HomeBottomSheetItemBookingBinding
import com.`is`.android.databinding.HomeBottomSheetItemDisruptionsBinding
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteBinding
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteLineBinding
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteScheduleBinding
import com.`is`.android.databinding.HomeBottomSheetItemGuidingRoadmapBinding
import com.`is`.android.databinding.HomeBottomSheetItemHeaderBinding
import com.`is`.android.databinding.HomeBottomSheetItemInfoBinding
import com.`is`.android.databinding.HomeBottomSheetItemJourneyBinding
import com.`is`.android.databinding.HomeBottomSheetItemProposedTripsBinding
import com.`is`.android.databinding.HomeBottomSheetItemProximityBinding
import com.`is`.android.databinding.HomeBottomSheetItemRecentBinding
import com.`is`.android.databinding.HomeBottomSheetItemTicketBinding
import com.`is`.android.databinding.HomeBottomSheetItemUnsetFavoriteBinding
import com.`is`.android.databinding.HomeBottomSheetItemUserJourneyTodBinding
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.tools.Tools
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.schedules.favoritesv2.adapterdelegates.FavoriteNextDeparturesV2GenericAdapterDelegate
import java.util.WeakHashMap

/**
 * Limits the number of ads passed to the proposed-trips pager: with five ads, only the first three
 * get pages.
 */
internal const val MAX_COUNT_TRAJETS = 3

/**
 * Creates one LayoutInflater, registers every delegate on the builder and builds the adapter with
 * it. The single interaction is shared by all clickable rows, and viewLifecycleOwner is used only
 * by the JourneyTod delegate.
 */
internal fun homeAdapter(context: Context, interaction: HomeItemInteraction, viewLifecycleOwner: LifecycleOwner) : AsyncListDifferDelegationAdapter<HomeItem> {
    val inflater = LayoutInflater.from(context)

    val adapterBuilder = AdapterBuilder<HomeItem>()

    // The diff callback lets the AsyncListDiffer work out changes between item lists as they are
    // submitted.
    adapterBuilder.diffCallback(HomeItemDiffCallback)

    // The header delegate takes no listener because it wires no click events.
    headerDelegate().also { adapterBuilder.withDataView(it) }

    infoDelegate(interaction).also { adapterBuilder.withDataView(it) }

    disruptionDelegate(interaction).also { adapterBuilder.withDataView(it) }

    journeyDelegate(interaction).also { adapterBuilder.withDataView(it) }

    unsetFavoriteDelegate(interaction).also { adapterBuilder.withDataView(it) }

    favoriteDelegate(interaction).also { adapterBuilder.withDataView(it) }

    recentDelegate(interaction).also { adapterBuilder.withDataView(it) }

    // Proximity is registered with withView rather than withDataView, which matches its
    // AdapterDelegateBuilder type; favoriteLine and favoriteSchedule are registered the same way.
    proximityDelegate(interaction).also { adapterBuilder.withView(it) }

    guidingDelegate(interaction).also { adapterBuilder.withDataView(it) }

    favoriteLineDelegate(interaction).also { adapterBuilder.withView(it) }

    proposedTripsDelegate(interaction).also { adapterBuilder.withDataView(it) }

    // Gets the same inflater the adapter is built with, and passes it on to
    // bindFavoriteNextDeparture on every bind.
    favoriteScheduleDelegate(interaction, inflater).also { adapterBuilder.withView(it) }

    userJourneyTodDelegate(interaction, viewLifecycleOwner).also { adapterBuilder.withDataView(it) }

    eTicketingDelegate(interaction).also { adapterBuilder.withDataView(it) }

    activeTripsDelegate(interaction).also { adapterBuilder.withDataView(it) }

    bookingDelegate(interaction).also { adapterBuilder.withDataView(it) }

    // The suppression covers the unchecked generic cast on the built adapter.
    @Suppress("UNCHECKED_CAST")
    return adapterBuilder.build(inflater)
}

// Header
private fun headerDelegate() = AdapterDelegateDataBuilder<HomeItem, HomeItem, HomeBottomSheetItemHeaderBinding>().also { delegate ->

    delegate.bindBinding(headerBinding())

    delegate.whenViewMatches(headerViewMatch())

    delegate.bindLayout(headerLayout())
}

// Info
private fun infoDelegate(listener: HomeItemInteraction) = AdapterDelegateDataBuilder<HomeItem.Info, HomeItem, HomeBottomSheetItemInfoBinding>().also { delegate ->

    delegate.bindBinding(infoBinding())

    delegate.whenViewMatches(infoViewMatch())

    delegate.bindLayout(infoLayout())

    // Two separate targets: the container reports a plain click and the "more" button reports a
    // menu click for the same item.
    delegate.bindEvents { item, binding ->
        binding.itemContainer.setOnClickListener {
            listener.onInfoItemClick(item())
        }
        binding.more.setOnClickListener {
            listener.onInfoItemMenuClick(item())
        }
    }
}

// Disruption
private fun disruptionDelegate(listener: HomeItemInteraction) = AdapterDelegateDataBuilder<HomeItem.Disruption, HomeItem, HomeBottomSheetItemDisruptionsBinding>().also { delegate ->

    delegate.bindBinding(disruptionBinding())

    delegate.whenViewMatches(disruptionViewMatch())

    delegate.bindLayout(disruptionLayout())

    // The whole container is the only click target on disruption rows.
    delegate.bindEvents { item, binding ->
        binding.itemContainer.setOnClickListener {
            listener.onDisruptionItemClick(item())
        }
    }
}

// Journey
private fun journeyDelegate(listener: HomeItemInteraction) = AdapterDelegateDataBuilder<HomeItem.Journey, HomeItem, HomeBottomSheetItemJourneyBinding>().also { delegate ->

    delegate.bindBinding(journeyBinding())

    delegate.whenViewMatches(journeyViewMatch())

    delegate.bindLayout(journeyLayout())

    // Click wiring for journeys comes from journeyEvents, not from an inline lambda.
    delegate.bindEvents(journeyEvents(listener))
}

// FavoriteStop
private fun favoriteDelegate(listener: HomeItemInteraction) = AdapterDelegateDataBuilder<HomeItem.Favorite, HomeItem, HomeBottomSheetItemFavoriteBinding>().also { delegate ->

    delegate.bindBinding(favoriteBinding())

    delegate.whenViewMatches(favoriteViewMatch())

    delegate.bindLayout(favoriteLayout())

    // Same two-target pattern as info rows: the container opens the favorite, and "more" opens its
    // menu.
    delegate.bindEvents { item, binding ->
        binding.itemContainer.setOnClickListener {
            listener.onFavoriteItemClick(item())
        }

        binding.more.setOnClickListener {
            listener.onFavoriteItemMenuClick(item())
        }
    }
}

/**
 * An empty favorite slot reacts only to its add button; taps elsewhere on the row do nothing.
 */
private fun unsetFavoriteDelegate(listener: HomeItemInteraction) = AdapterDelegateDataBuilder<HomeItem.UnsetFavorite, HomeItem, HomeBottomSheetItemUnsetFavoriteBinding>().also { delegate ->

    delegate.bindBinding(unsetFavoriteBinding())

    delegate.whenViewMatches(unsetFavoriteViewMatch())

    delegate.bindLayout(unsetFavoriteLayout())

    delegate.bindEvents { item, binding ->
        binding.add.setOnClickListener {
            listener.onFavoriteItemAddClick(item())
        }
    }
}

// Recent
private fun recentDelegate(listener: HomeItemInteraction) = AdapterDelegateDataBuilder<HomeItem.Recent, HomeItem, HomeBottomSheetItemRecentBinding>().also { delegate ->

    delegate.bindBinding(recentBinding())

    delegate.whenViewMatches(recentViewMatch())

    delegate.bindLayout(recentLayout())

    // Container and "more" button report separate callbacks, as with favorites.
    delegate.bindEvents { item, binding ->
        binding.itemContainer.setOnClickListener {
            listener.onRecentItemClick(item())
        }
        binding.more.setOnClickListener {
            listener.onRecentItemMenuClick(item())
        }
    }
}

// Proximity
private fun proximityDelegate(listener: HomeItemInteraction) = AdapterDelegateBuilder<HomeItem.Proximity, HomeItem, HomeBottomSheetItemProximityBinding>().also { delegate ->

    var hasAccessibility: Boolean? = null

    // On the first inflation, the accessibility display preference is read once from the default
    // shared preferences (false if absent). It is then cached in this delegate's closure, so later
    // changes are not seen by this adapter instance.
    delegate.bindBinding { inflater, parent ->

        if (hasAccessibility == null) {
            hasAccessibility = PreferenceManager.getDefaultSharedPreferences(parent.context).getBoolean("pref_display_all_accessibilities", false)
        }

        return@bindBinding HomeBottomSheetItemProximityBinding.inflate(inflater, parent, false)
    }

    delegate.whenViewMatches(proximityViewMatch())

    delegate.bindLayout { item, binding, _ ->

        val root = binding.root
        val stopArea = item.proximity.stopArea
        val distance = item.proximity.distance


        val accessibilityExtra = stopArea.accessibilityInfoAsText
        // The accessibility text is appended only when it is non-empty and the preference is on;
        // otherwise the plain stop name is used.
        val name = if (accessibilityExtra?.isNotEmpty() == true && hasAccessibility == true) "${stopArea.name} $accessibilityExtra" else stopArea.name

        // The last listed mode supplies the card's icon, and an empty list falls back to BUS. For
        // example, modes [TRAM, BUS] give BUS.
        val modes = if (stopArea.modes.isNotEmpty()) stopArea.modes[stopArea.modes.size - 1] else Modes.BUS
        proximityCard(root, name, distance, listOf(ModeLineItem(modes)), stopArea.address)

        // A null proximityLines hides the connected-lines container. Any non-null list, empty
        // included, makes it visible after the lines are passed through Tools.removeDoublonsByMode
        // with TRAIN.
        stopArea.proximityLines?.let {
            Tools.removeDoublonsByMode(it, Modes.TRAIN).let {
                binding.root.findViewById<ModesLinesFlowLayout>(R.id.connected_lines_flow_layout).apply {
                    setItems(it.map {
                            // Each line becomes a ModeLineItem with only the line set and no mode
                            // or third value.
                            line -> ModeLineItem(null, line, null)
                    })
                }
                binding.root.findViewById<LinearLayout>(R.id.connected_line_container).visibility  = View.VISIBLE
            }
        } ?: run {
            binding.root.findViewById<LinearLayout>(R.id.connected_line_container).visibility  = View.GONE
        }

        // The 8dp top and bottom margins are reapplied on every bind, so a recycled view never
        // keeps margins from an earlier item.
        val margin = root.context.dp2px(8)
        (root.layoutParams as RecyclerView.LayoutParams).setMargins(0, margin, 0, margin)
    }

    // Only the container is clickable on proximity rows.
    delegate.bindEvents { item, binding ->
        binding.itemContainer.setOnClickListener {
            listener.onProximityItemClick(item())
        }
    }
}

// Guiding Journey
private fun guidingDelegate(listener: HomeItemInteraction) = AdapterDelegateDataBuilder<HomeItem.GuidingRoadMapJourney, HomeItem, HomeBottomSheetItemGuidingRoadmapBinding>().also { delegate ->

    delegate.bindBinding(guidingBinding())

    delegate.whenViewMatches(guidingViewMatch())

    delegate.bindLayout(guidingLayout())

    // Guiding roadmap rows report a click from their container only.
    delegate.bindEvents { item, binding ->

        binding.itemContainer.setOnClickListener {
            listener.onGuidingRoadMapItemClick(item())
        }
    }
}

// FavoriteLine
private fun favoriteLineDelegate(listener: HomeItemInteraction) = AdapterDelegateBuilder<HomeItem.FavoriteLine, HomeItem, HomeBottomSheetItemFavoriteLineBinding>().also { delegate ->

    delegate.bindBinding(favoriteLineBinding())

    delegate.whenViewMatches(favoriteLineViewMatch())

    delegate.bindLayout(favoriteLineLayout())

    delegate.bindEvents { item, binding ->

        binding.lineDisruptionView.root.setOnClickListener {
            listener.onFavoriteLineItemClick(item())
        }
    }
}

// ProposedTrips
private fun proposedTripsDelegate(listener: HomeItemInteraction) = AdapterDelegateDataBuilder<HomeItem.ProposedTrip, HomeItem, HomeBottomSheetItemProposedTripsBinding>().also { delegate ->

    delegate.bindBinding(proposedTripsBinding())

    delegate.whenViewMatches(proposedTripsViewMatch())

    // Holds one TabLayoutMediator per binding. The map's weak keys let entries drop out once a
    // binding is no longer referenced elsewhere.
    val tabMediators = WeakHashMap<HomeBottomSheetItemProposedTripsBinding, TabLayoutMediator>()

    delegate.bindLayout { item, binding, _ ->

        val root = binding.root

        // Hands the item to the layout's data binding before the pager is configured.
        binding.data = item
        val ps = root.context

        // A new trip adapter is built on every bind and replaces the pager's adapter. Trip clicks
        // go straight to onTripItemClick.
        ridesharingTripAdapter(ps, { listener.onTripItemClick(it) }).let {

            binding.viewPager.apply {
                adapter = it
            }

            it.setItems(item.ads.take(MAX_COUNT_TRAJETS))
        }

        // Turning off clipping and keeping three pages offscreen lets neighbouring pages show
        // beside the current one, with the transformer spacing them by 4dp offset and 16dp margin.
        binding.viewPager.clipToPadding = false
        binding.viewPager.clipChildren = false
        binding.viewPager.offscreenPageLimit = 3

        val pageMargin = ps.resources.getDimensionPixelOffset(R.dimen.dp_16)
        val pageOffset = ps.resources.getDimensionPixelOffset(R.dimen.dp_4)

        binding.viewPager.setPageTransformer(proposedTripsPageTransformer(pageOffset, pageMargin))
        // If this binding is being reused, its earlier mediator is detached before a new one is
        // attached for the new adapter, so only one mediator drives the tab layout at a time.
        tabMediators[binding]?.detach()
        tabMediators[binding] = TabLayoutMediator(binding.tabLayout, binding.viewPager, proposedTripsTabStrategy()).also { it.attach() }
        val margin = root.context.dp2px(8)
        (root.layoutParams as RecyclerView.LayoutParams).setMargins(0, margin, 0, margin)
    }

    // The propose-trip button is the only click wired here; trip cards report clicks through the
    // pager adapter.
    delegate.bindEvents { item, binding ->
        binding.ButtonProposeTrip.setOnClickListener {
            listener.onCreateTripClick(item())
        }
    }
}

// ActiveTrips
private fun activeTripsDelegate(listener: HomeItemInteraction) = AdapterDelegateDataBuilder<HomeItem.ActiveWeek, HomeItem, HomeBottomSheetItemActiveTripsBinding>().also { delegate ->

    delegate.bindBinding(activeTripsBinding())

    delegate.whenViewMatches(activeTripsViewMatch())

    delegate.bindLayout { item, binding, _ ->
        val root = binding.root

        binding.data = item

        // The item's day is parsed as yyyy-MM-dd and reformatted with the format held in the
        // active_trip_date_time_format string resource.
        binding.date.text = DateTools.getReadableDateAsString(item.day, "yyyy-MM-dd", root.context.resources.getString(R.string.active_trip_date_time_format), root.context)

        val pageMargin = root.context.resources.getDimensionPixelOffset(R.dimen.dp_8)

        binding.pager.pageMargin = pageMargin

        // A new pager adapter is created on each bind, and setupWithViewPager then rebuilds the
        // tabs from it.
        binding.pager.adapter = ActiveTripsPagerAdapter(root.context, item.journeys, listener)

        binding.tabLayout.setupWithViewPager(binding.pager)
    }
}

// Favorite Schedules
private fun favoriteScheduleDelegate(listener: HomeItemInteraction, inflater: LayoutInflater) = AdapterDelegateBuilder<HomeItem.FavoriteSchedule, HomeItem, HomeBottomSheetItemFavoriteScheduleBinding>().also { delegate ->

    delegate.bindBinding(favoriteScheduleBinding())

    delegate.whenViewMatches(favoriteScheduleViewMatch())

    // Row content is filled by the shared bindFavoriteNextDeparture helper, which receives the
    // views of the included lineDisruptionView layout.
    delegate.bindLayout { item, binding, _ ->
        binding.lineDisruptionView.let {
            FavoriteNextDeparturesV2GenericAdapterDelegate.bindFavoriteNextDeparture(
                item.favoriteSchedule, item.nextDeparture, it.modeIconView,
                it.lineInfoLayout, it.stopName, it.toLabel, it.toValue, it.realtimeLayout, it.favoriteStopArea,
                it.cityStopArea, it.showScheduleGroup, it.menu, inflater
            )
        }

        val margin = binding.root.context.dp2px(8)
        (binding.root.layoutParams as RecyclerView.LayoutParams).setMargins(0, margin, 0, margin)

        // Card options go to the item container. When they are null, setOptions leaves the
        // container untouched.
        binding.itemContainer.setOptions(item.cardOptions)
    }

    // The included layout's root reports a row click, and its menu view reports a separate menu
    // click.
    delegate.bindEvents { item, binding ->
        binding.lineDisruptionView.let {
            it.root.setOnClickListener {
                listener.onFavoriteScheduleItemClick(item())
            }
            it.menu.setOnClickListener {
                listener.onFavoriteScheduleMenuItemClick(item())
            }
        }
    }
}

// JourneyTod
private fun userJourneyTodDelegate(listener: HomeItemInteraction, viewLifecycleOwner: LifecycleOwner) = AdapterDelegateDataBuilder<HomeItem.UserJourneyTod, HomeItem, HomeBottomSheetItemUserJourneyTodBinding>().also { delegate ->

    delegate.bindBinding(userJourneyTodBinding())

    delegate.whenViewMatches(userJourneyTodViewMatch())

    delegate.bindLayout { item, binding, _ ->
        binding.data = item
        binding.itemContainer.setOptions(item.cardOptions)

        // The lifecycle owner is set only the first time a binding is bound, so the layout's
        // observers follow the fragment view lifecycle and are not reassigned on rebinds.
        if (binding.lifecycleOwner == null) {
            binding.lifecycleOwner = viewLifecycleOwner
        }
    }

    delegate.bindEvents { item, binding ->
        binding.itemContainer.setOnClickListener {
            listener.onUserJourneyTodClick(item())
        }
        // Two click targets: the whole card, and the nested live layout's container with its own
        // callback.
        binding.liveLayout.itemContainer.setOnClickListener {
            listener.onUserJourneyLiveTodClick(item())
        }
    }
}

// ETicketing
private fun eTicketingDelegate(listener: HomeItemInteraction) = AdapterDelegateDataBuilder<HomeItem.Ticket, HomeItem, HomeBottomSheetItemTicketBinding>().also { delegate ->

    delegate.bindBinding(eTicketingBinding())

    delegate.whenViewMatches(eTicketingViewMatch())

    delegate.bindLayout(eTicketingLayout())

    // Ticket rows report a click from their container only.
    delegate.bindEvents { item, binding ->
        binding.itemContainer.setOnClickListener {
            listener.onETicketingClicked(item())
        }
    }
}

// Booking
private fun bookingDelegate(listener: HomeItemInteraction) = AdapterDelegateDataBuilder<HomeItem.BookingItem, HomeItem, HomeBottomSheetItemBookingBinding>().also { delegate ->

    delegate.bindBinding(bookingBinding())

    delegate.whenViewMatches(bookingViewMatch())

    delegate.bindLayout(bookingLayout())

    // Booking rows report a click from their container only.
    delegate.bindEvents { item, binding ->
        binding.itemContainer.setOnClickListener {
            listener.onBookingItemClick(item())
        }
    }
}

/**
 * Does nothing when options is null. Otherwise each margin flag adds 8dp vertically or 16dp
 * horizontally; for example, top and left only give margins (16dp, 8dp, 0, 0). Margins are set
 * only when the layout params are RecyclerView ones.
 */
internal fun View.setOptions(options: HomeItem.CardOptions?) {
    options?.let {
        val top = if (options.hasTopMargin) context.dp2px(8) else 0
        val bottom = if (options.hasBottomMargin) context.dp2px(8) else 0
        val left = if (options.hasLeftMargin) context.dp2px(16) else 0
        val right = if (options.hasRightMargin) context.dp2px(16) else 0
        (layoutParams as? RecyclerView.LayoutParams)?.setMargins(left, top, right, bottom)

        // MaterialCardView on API 21+ is styled through its outline and card properties; every
        // other case falls through to a drawable background.
        if (this is MaterialCardView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val radius = resources.getDimensionPixelSize(R.dimen.home_bottom_sheet_card_radius)

            // Clipping to the outline makes the children follow the rounded corners chosen below.
            clipToOutline = true

            // Both flags round all four corners, a single flag rounds only that side, and neither
            // gives plain rectangular bounds.
            outlineProvider = when {
                options.hasTopCorners && options.hasBottomCorners -> ViewOutlineProvider.corneredBounds(radius)
                options.hasTopCorners -> ViewOutlineProvider.corneredTopBounds(radius)
                options.hasBottomCorners -> ViewOutlineProvider.corneredBotBounds(radius)
                else -> android.view.ViewOutlineProvider.BOUNDS
            }

            // The background is replaced before the stroke step, so the stroke applies to the new
            // drawable. If the background is not a GradientDrawable, the stroke is skipped.
            options.background?.let {
                background = context.getCompatDrawable(it)
            }
            options.elevation?.let {
                // Elevation is given in dp and converted to pixels for cardElevation.
                cardElevation = context.dp2px(it).toFloat()
            }

            options.strokeColor?.let {
                (background as? GradientDrawable)?.let { drawable ->
                    val strokeWith = context.dp2px(1)

                    drawable.setStroke(strokeWith, ColorStateList.valueOf(it.getColor(context)))
                }
            }

            options.shadowColor?.also {
                // Shadow colors are applied only on API 28 and above; on older versions they are
                // ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    outlineAmbientShadowColor = it.getColor(context)
                    outlineSpotShadowColor = it.getColor(context)
                }
            }
        } else {
            // Picks a background drawable using the same corner rules. On this path, background,
            // elevation, stroke and shadow options are not applied.
            setBackgroundResource(
                    when {
                        options.hasTopCorners && options.hasBottomCorners -> R.drawable.card_view_cornered
                        options.hasTopCorners -> R.drawable.card_view_cornered_top
                        options.hasBottomCorners -> R.drawable.card_view_cornered_bottom
                        else -> R.drawable.card_view_not_cornered
                    }
            )
        }
    }
}
