/*
 * Builds the asynchronously diffing delegation adapter for the search list from four delegates:
 * user position, header, no result and place rows. Each delegate inflates its own view binding and
 * claims items with a type check on the SearchItem subtype; the header and place delegates fill
 * their views in bindLayout, and the user-position and place delegates attach click listeners in
 * bindEvents. The callbacks passed to searchAdapter go down into those delegates, so a row only
 * reports the item back and leaves the action to the caller. Place rows pick their icon, tint,
 * title, description and overflow button from the item's icon and context.
 */
package com.calberio.search.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.calberio.search.R
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.databinding.SearchItemHeaderBinding
import com.calberio.search.databinding.SearchItemNoResutsBinding
import com.calberio.search.databinding.SearchItemPlaceBinding
import com.calberio.search.databinding.SearchItemUserPositionBinding
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.setNullIfBlank
import com.`is`.android.sharedextensions.visibleOrGone

/**
 * Uses one inflater, taken from the given context, for every delegate. onClick is shared by
 * user-position and place rows, while the two menu callbacks reach only the place delegate.
 */
fun searchAdapter(
    context: Context,
    onClick: (SearchItem) -> Unit,
    onRecentItemMenuClick: (SearchItem.Place) -> Unit,
    onDeleteFavoriteItemMenuClick: (SearchItem.Place) -> Unit
): AsyncListDifferDelegationAdapter<SearchItem> {
    val inflater = LayoutInflater.from(context)
    return AdapterBuilder<SearchItem>().apply {
        diffCallback(AroundMeModesDiff)
        withDataView(userPositionDelegate(onClick))
        withDataView(headerDelegate())
        withDataView(noResultDelegate())
        withDataView(placeDelegate(context, onClick, onRecentItemMenuClick, onDeleteFavoriteItemMenuClick))
    }.build(inflater)
}

private fun userPositionDelegate(onClickListener: (SearchItem) -> Unit) =
    AdapterDelegateDataBuilder<SearchItem.UserPosition, SearchItem, SearchItemUserPositionBinding>().apply {
        bindBinding { inflater, parent ->
            SearchItemUserPositionBinding.inflate(inflater, parent, false)
        }
        whenViewMatches { it is SearchItem.UserPosition }
        // item is called inside the listener, so the item is read when the click happens rather
        // than when the listener is attached.
        bindEvents { item, binding ->
            binding.rootView.setOnClickListener { onClickListener(item()) }
        }
    }

private fun headerDelegate() =
    AdapterDelegateDataBuilder<SearchItem.Header, SearchItem, SearchItemHeaderBinding>().apply {
        bindBinding { inflater, parent ->
            SearchItemHeaderBinding.inflate(inflater, parent, false)
        }
        whenViewMatches { it is SearchItem.Header }
        bindLayout { item, binding, _ ->
            binding.title.setText(item.title)
        }
    }

private fun noResultDelegate() =
    AdapterDelegateDataBuilder<SearchItem.NoResult, SearchItem, SearchItemNoResutsBinding>().apply {
        bindBinding { inflater, parent ->
            SearchItemNoResutsBinding.inflate(inflater, parent, false)
        }
        // Has no layout or event binding, so this row shows its inflated layout unchanged and
        // ignores clicks.
        whenViewMatches { it is SearchItem.NoResult }
    }

private fun placeDelegate(
    context: Context,
    onClickListener: (SearchItem) -> Unit,
    onRecentItemMenuClick: (SearchItem.Place) -> Unit,
    onDeleteFavoriteItemMenuClick: (SearchItem.Place) -> Unit
) = AdapterDelegateDataBuilder<SearchItem.Place, SearchItem, SearchItemPlaceBinding>().apply {
    bindBinding { inflater, parent ->
        SearchItemPlaceBinding.inflate(inflater, parent, false)
    }
    whenViewMatches { it is SearchItem.Place }
    bindLayout { item, binding, _ ->
        binding.data = item

        // Every branch sets the overflow button's visibility explicitly because recycled views
        // keep whatever the previous item left. Recent rows always show it, server rows never do,
        // and favorites show it only when they can be deleted.
        when (item.context) {
            is SearchItem.Place.Context.Recent -> {
                binding.more.visibility = View.VISIBLE
            }
            is SearchItem.Place.Context.Server -> {
                binding.more.visibility = View.GONE
            }
            is SearchItem.Place.Context.Favorite -> {
                if (item.canBeDeleted) {
                    binding.more.visibility = View.VISIBLE
                } else {
                    binding.more.visibility = View.GONE
                }
            }
        }

        var name: String? = item.name
        var description: String? = item.description

        // Both vals must be assigned exactly once by the exhaustive when below, so a new Icon
        // value needs its own branch there or this will not compile.
        val iconRes: Int
        val colorRes: Int
        // Fall back to the city, with the postal code when there is one
        if (description == null) {
            // For example, city "Paris" with postal code "75001" gives "Paris (75001)"; a blank
            // postal code gives just "Paris"; a null city leaves description null.
            description = item.city?.let { city ->
                item.postalCode.setNullIfBlank()?.let { "$city ($it)" } ?: city
            }
        }

        // Home and work favorites replace the name with a localized label and reset description to
        // the raw item.description, discarding the city fallback, so their description row
        // disappears when item.description is null. All other icons keep item.name and the
        // possibly derived description.
        when (item.icon) {
            SearchItem.Place.Icon.FAVORITE_HOME -> {
                iconRes = R.drawable.ic_fav_home
                colorRes = R.color.networkSecondaryColor
                name = context.getString(R.string.home)
                description = item.description
            }
            SearchItem.Place.Icon.FAVORITE_WORK -> {
                iconRes = R.drawable.ic_fav_work
                colorRes = R.color.networkSecondaryColor
                name = context.getString(R.string.work)
                description = item.description
            }
            SearchItem.Place.Icon.FAVORITE_OTHER -> {
                iconRes = R.drawable.ic_fav_star
                colorRes = R.color.favorite
            }
            SearchItem.Place.Icon.POI -> {
                iconRes = R.drawable.ic_stop_area_white_24dp
                colorRes = R.color.mode_public_transport
            }
            SearchItem.Place.Icon.PARK -> {
                iconRes = R.drawable.ic_mode_park
                colorRes = R.color.mode_park
            }
            SearchItem.Place.Icon.PARK_AND_RIDE -> {
                iconRes = R.drawable.ic_mode_parkandride
                colorRes = R.color.mode_parkandride
            }
            SearchItem.Place.Icon.ADDRESS -> {
                iconRes = R.drawable.ic_search_address_white_24dp
                colorRes = R.color.search_address
            }
            SearchItem.Place.Icon.COMPANY -> {
                iconRes = R.drawable.ic_search_company
                colorRes = R.color.search_company
            }
            SearchItem.Place.Icon.CITY -> {
                iconRes = R.drawable.ic_search_city
                colorRes = R.color.search_city
            }
            SearchItem.Place.Icon.SITE -> {
                iconRes = R.drawable.ic_search_site
                colorRes = R.color.search_site
            }
            SearchItem.Place.Icon.RIDESHARINGPARK -> {
                iconRes = R.drawable.ic_mode_ride_sharing_park
                colorRes = R.color.mode_ridesharing_park
            }
            SearchItem.Place.Icon.BIKESHARINGSTATION -> {
                iconRes = R.drawable.ic_mode_bikesharingstation
                colorRes = R.color.mode_bikesharingstation
            }
            SearchItem.Place.Icon.CARSHARING -> {
                iconRes = R.drawable.ic_mode_carsharingstation
                colorRes = R.color.mode_carsharingstation
            }
        }

        // Tints the icon's background with the chosen color; black is used only when the view's
        // context comes back null.
        DrawableCompat.setTintList(
            binding.icon.background,
            ColorStateList.valueOf(binding.icon.context?.getCompatColor(colorRes) ?: Color.BLACK)
        )
        binding.icon.setImageResource(iconRes)
        binding.title.text = name
        binding.description.text = description
        // The description row collapses whenever no description could be found or derived.
        binding.description.visibleOrGone(description != null)
    }

    bindEvents { item, binding ->
        binding.rootView.setOnClickListener { onClickListener(item()) }
        // The click is routed by the item's context at click time. Server items do nothing, which
        // matches their hidden button. Favorites check canBeDeleted again before asking for
        // deletion, and recent items always open their menu callback.
        binding.more.setOnClickListener {
            when (item().context) {
                is SearchItem.Place.Context.Server -> Unit
                is SearchItem.Place.Context.Favorite -> {
                    if (item().canBeDeleted) {
                        onDeleteFavoriteItemMenuClick(item())
                    }
                }
                is SearchItem.Place.Context.Recent -> {
                    onRecentItemMenuClick(item())
                }
            }
        }
    }
}
