/*
 * Supplies, for each kind of home bottom-sheet row, the pieces a delegate of homeAdapter is built
 * from: a function that inflates the row's binding, a predicate that picks the HomeItem kind it
 * handles, and a function or object that fills the binding from the item. Some parts are written
 * here as lambdas, while others return ready-made values, and a few kinds add extras such as click
 * events, a proximity card builder or the proposed trips' pager settings. Each layout part casts
 * or narrows the item to the kind its predicate accepted, so a binder must only be paired with its
 * own predicate.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayoutMediator
import com.calberio.core.data.view.DisruptionLevelType
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R
import com.`is`.android.components.layouts.modeline.ModeLineItem
import com.`is`.android.databinding.DisruptionsStatesFavLineDisruptionsItemBinding
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteLineBinding
import com.`is`.android.databinding.HomeBottomSheetItemFavoriteScheduleBinding
import com.`is`.android.databinding.HomeBottomSheetItemGuidingRoadmapBinding
import com.`is`.android.databinding.HomeBottomSheetItemHeaderBinding
import com.`is`.android.databinding.HomeBottomSheetItemInfoBinding

// The parts of each delegate of homeAdapter: its binding, the items it takes and how it binds them.

// Header
internal fun headerBinding(): LayoutInflaterFun<HomeBottomSheetItemHeaderBinding> =
    { inflater, parent -> HomeBottomSheetItemHeaderBinding.inflate(inflater, parent, false) }

internal fun headerViewMatch(): PredicateFun<HomeItem> = { item -> item is HomeItem.Header }

/**
 * The payloads are ignored, so every bind, full or partial, sets the whole item; the cast throws
 * ClassCastException for anything but a Header, so it relies on headerViewMatch having picked the
 * item.
 */
internal fun headerLayout(): BindingFun<HomeItem, HomeBottomSheetItemHeaderBinding> =
    { item, binding, _ -> binding.data = item as HomeItem.Header }

// Info
internal fun infoBinding(): LayoutInflaterFun<HomeBottomSheetItemInfoBinding> =
    { inflater, parent -> HomeBottomSheetItemInfoBinding.inflate(inflater, parent, false) }

internal fun infoViewMatch(): PredicateFun<HomeItem> = { item -> item is HomeItem.Info }

/**
 * Returns InfoDelegateBinder itself rather than a new lambda on each call, as do the other parts
 * below that return a named value.
 */
internal fun infoLayout() = InfoDelegateBinder

// Disruption
internal fun disruptionBinding() = DisruptionInflater

internal fun disruptionViewMatch() = DisruptionMatcher

internal fun disruptionLayout() = DisruptionBinder

// Journey
internal fun journeyBinding() = JourneyBindingFactory

internal fun journeyViewMatch() = JourneyItemPredicate

internal fun journeyLayout() = JourneyDelegateBinder

/**
 * The only delegate part that takes an argument: the listener goes to JourneyItemBinder so the
 * row's events reach it.
 */
internal fun journeyEvents(listener: HomeItemInteraction) = JourneyItemBinder(listener)

// Favorite
internal fun favoriteBinding() = FavoriteInflater

internal fun favoriteViewMatch() = FavoriteMatcher

internal fun favoriteLayout() = FavoriteBinder

// UnsetFavorite
internal fun unsetFavoriteBinding() = UnsetFavoriteInflater

internal fun unsetFavoriteViewMatch() = UnsetFavoritePredicate

internal fun unsetFavoriteLayout() = UnsetFavoriteBinder

// Recent
internal fun recentBinding() = RecentInflater

internal fun recentViewMatch() = RecentPredicate

internal fun recentLayout() = RecentBinder

// Proximity
internal fun proximityViewMatch() = ProximityItemPredicate

/**
 * The proximity kind has no inflater or layout part here; the card is bound on a view already
 * there, with the distance as an Int and the lines and address optional.
 */
internal fun proximityCard(view: View, title: String, distance: Int, modesAllLines: List<ModeLineItem>?, address: String?) =
    ProximityBinder(view, title, distance, modesAllLines, address)

// Guiding road map
internal fun guidingBinding(): LayoutInflaterFun<HomeBottomSheetItemGuidingRoadmapBinding> =
    { inflater, parent -> HomeBottomSheetItemGuidingRoadmapBinding.inflate(inflater, parent, false) }

/**
 * Accepts GuidingRoadMapJourney items only; guidingLayout is typed on that subclass, so it takes
 * them without a cast.
 */
internal fun guidingViewMatch(): PredicateFun<HomeItem> = { item -> item is HomeItem.GuidingRoadMapJourney }

/**
 * The binding gets the item first, then its container gets the item's card options; partial-rebind
 * payloads are ignored and everything is set again.
 */
internal fun guidingLayout(): BindingFun<HomeItem.GuidingRoadMapJourney, HomeBottomSheetItemGuidingRoadmapBinding> =
    { item, binding, _ ->
        binding.data = item
        binding.itemContainer.setOptions(item.cardOptions)
    }

// FavoriteLine
internal fun favoriteLineBinding() = FavoriteLineInflater

internal fun favoriteLineViewMatch(): PredicateFun<HomeItem> = { item -> item is HomeItem.FavoriteLine }

internal fun favoriteLineLayout(): BindingFun<HomeItem.FavoriteLine, HomeBottomSheetItemFavoriteLineBinding> =
    { item, binding, _ ->
        bindFavoriteLine(binding.lineDisruptionView, item)
        binding.itemContainer.setOptions(item.cardOptions)
    }

/**
 * The line (mode, icon, name) and one row per disruption of it, or a single "traffic normal" row;
 * while the disruptions refresh, no row is shown.
 */
private fun bindFavoriteLine(row: DisruptionsStatesFavLineDisruptionsItemBinding, item: HomeItem.FavoriteLine) {
    val line = item.line
    val context = row.root.context
    row.modeIconView.build(Modes.fromEnum(line.mode))
    row.lineIconView.build(line.id, line.operatorid, line.lineColor, line.textLineColor, line.sname, line.imageTimestamp)
    row.stopName.text = line.lname
    // The rows are cleared before the refresh check, so a recycled row never keeps a previous
    // line's disruptions, and while refreshing the list stays empty.
    row.disruptionsLayout.removeAllViews()
    if (item.refreshingDisruptions) return
    // Null disruptions count as none, and repeats of an id are shown once: ids [a, a, b] give two
    // rows, a then b, in their first order.
    val disruptions = item.disruptions.orEmpty().distinctBy { it.id }
    val inflater = LayoutInflater.from(context)
    // With no disruption left, a single row with the traffic-valid text and the level-0 icon is
    // shown and the function ends.
    if (disruptions.isEmpty()) {
        // attachToRoot is false so the view gets its text and icon before addView places it in the
        // list.
        val view = inflater.inflate(R.layout.disruptions_states_fav_line_disruptions_item_disruption_layout, row.disruptionsLayout, false)
        view.findViewById<TextView>(R.id.disruption_name).text = context.getString(R.string.traffic_valid)
        view.findViewById<ImageView>(R.id.disruption_icon).setImageResource(R.drawable.ic_disruption_level_0_24dp)
        row.disruptionsLayout.addView(view)
        return
    }
    disruptions.forEach { disruption ->
        val view = inflater.inflate(R.layout.disruptions_states_fav_line_disruptions_item_disruption_layout, row.disruptionsLayout, false)
        view.findViewById<TextView>(R.id.disruption_name).text = disruption.title
        // A level that DisruptionLevelType does not know yields null, so the icon stays as the
        // inflated layout sets it.
        DisruptionLevelType.fromLevel(disruption.level)?.run {
            view.findViewById<ImageView>(R.id.disruption_icon).setImageResource(drawableIcon)
        }
        row.disruptionsLayout.addView(view)
    }
}

// ProposedTrips
internal fun proposedTripsBinding() = ProposedTripsBindingFactory

internal fun proposedTripsViewMatch() = ProposedTripsItemPredicate

/**
 * Both values are pixels, handed unchanged to the transformer.
 */
internal fun proposedTripsPageTransformer(offsetPx: Int, pageMarginPx: Int) = ProposedTripsPageTransformer(offsetPx, pageMarginPx)

/**
 * Typed as TabLayoutMediator's strategy interface, so callers see only that interface and not
 * ProposedTripsTabConfigurator.
 */
internal fun proposedTripsTabStrategy(): TabLayoutMediator.TabConfigurationStrategy = ProposedTripsTabConfigurator

// FavoriteSchedule
internal fun favoriteScheduleBinding(): LayoutInflaterFun<HomeBottomSheetItemFavoriteScheduleBinding> =
    { inflater, parent -> HomeBottomSheetItemFavoriteScheduleBinding.inflate(inflater, parent, false) }

/**
 * FavoriteSchedule has an inflater and a predicate here but no layout part, as do UserJourneyTod
 * and ActiveTrips below.
 */
internal fun favoriteScheduleViewMatch(): PredicateFun<HomeItem> = { item -> item is HomeItem.FavoriteSchedule }

// UserJourneyTod
internal fun userJourneyTodBinding() = UserJourneyTodInflater

internal fun userJourneyTodViewMatch() = UserJourneyTodPredicate

// ETicketing
internal fun eTicketingBinding() = ETicketingInflater

internal fun eTicketingViewMatch() = ETicketingMatcher

internal fun eTicketingLayout() = ETicketingBinder

// ActiveTrips
internal fun activeTripsBinding() = ActiveTripsInflater

internal fun activeTripsViewMatch() = ActiveTripsMatcher

// Booking
internal fun bookingBinding() = BookingInflater

internal fun bookingViewMatch() = BookingMatcher

internal fun bookingLayout() = BookingBinder
