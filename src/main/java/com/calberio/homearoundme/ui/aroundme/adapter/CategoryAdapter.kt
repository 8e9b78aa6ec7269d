/*
 * Builds the list adapter for the around-me category chips: each CategoryItem.Mode row is mapped
 * from its category to a color, an icon and a label, then styled as selected or unselected.
 * aroundMeCategoryAdapter combines the Diff callback with one delegate from categoryDelegate, and
 * that delegate owns an icon cache shared by every row it binds. A tap on a chip passes either a
 * category or null to the caller's callback.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateBuilder
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCategoryModeBinding
import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.getCompatDrawable

fun aroundMeCategoryAdapter(
    inflater: LayoutInflater,
    onCategoryClicked: (category: AppNetwork.Layouts.Proximity.Category?) -> Unit
): AsyncListDifferDelegationAdapter<CategoryItem.Mode> {
    // The AsyncListDifferDelegationAdapter compares submitted lists using Diff off the main
    // thread, and it renders every row with the single category delegate.
    return AdapterBuilder<CategoryItem.Mode>().apply {
        diffCallback(Diff)
        withView(categoryDelegate(onCategoryClicked))
    }.build(inflater)
}

/**
 * Each call creates its own icon cache, so the cache lives as long as the returned builder and is
 * shared by all rows that builder binds.
 */
private fun categoryDelegate(
    onCategoryClicked: (category: AppNetwork.Layouts.Proximity.Category?) -> Unit
): AdapterDelegateBuilder<CategoryItem.Mode, CategoryItem.Mode, AroundMeBottomSheetItemCategoryModeBinding> {
    // Mutated icon drawables, cached per icon resource and tint
    val categoryIcons = HashMap<Pair<Int, ColorStateList?>, Drawable?>()
    // Styles one icon view by state. A selected row shows a white icon over a background tinted
    // with the category color. An unselected row shows the icon in the disabled color and clears
    // the background tint. A null selectedState is styled as selected.
    val setColorIcon: (CategoryItem.Mode, ImageView, Int, Int) -> Unit = { item, v, colorRessource, iconRessource ->
        val context = v.context
        val colorIconSelected = ColorStateList.valueOf(Color.WHITE)
        val colorIconEnabled = context.getCompatColorList(R.color.around_me_bottom_sheet_category_icon_disabled)
        val colorSelected = context.getCompatColorList(colorRessource)

        when (item.selectedState ?: true) {
            true -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    v.backgroundTintList = colorSelected
                // Mutating the drawable keeps its tint from reaching other users of the same
                // resource. The tint is part of the cache key because every view showing a cached
                // instance must use the same tint. getOrPut runs its lambda again when the stored
                // value is null, so a missing drawable is looked up on each bind.
                val icoDrawable = categoryIcons.getOrPut(Pair(iconRessource, colorIconSelected)) {
                    context.getCompatDrawable(iconRessource)?.mutate()
                }
                v.setImageDrawable(icoDrawable)
                DrawableCompat.setTintList(v.drawable, colorIconSelected)
                DrawableCompat.setTintList(v.background, colorSelected)
            }
            false -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    // Rows are recycled, so the tint must be cleared here. Otherwise a view last
                    // bound as selected would keep the category color.
                    v.backgroundTintList = null
                val icoDrawable = categoryIcons.getOrPut(Pair(iconRessource, colorIconEnabled)) {
                    context.getCompatDrawable(iconRessource)?.mutate()
                }
                v.setImageDrawable(icoDrawable)
                DrawableCompat.setTintList(v.drawable, colorIconEnabled)
                DrawableCompat.setTintList(v.background, null)
            }
        }
    }

    return AdapterDelegateBuilder<CategoryItem.Mode, CategoryItem.Mode, AroundMeBottomSheetItemCategoryModeBinding>().apply {
        bindBinding { layoutInflater, parent ->
            AroundMeBottomSheetItemCategoryModeBinding.inflate(layoutInflater, parent, false)
        }
        // This when has no else branch, so every Category value must be listed here and in the
        // label mapping below. FREEFLOATING and SCOOTER share both color and icon, while
        // CARSHARING and RIDESHARING share only the color.
        bindLayout { item, binding, _ ->
            val (colorId, iconId) = when (item.category) {
                AppNetwork.Layouts.Proximity.Category.CARSHARING -> Pair(R.color.mode_carsharingstation, R.drawable.ic_mode_car)
                AppNetwork.Layouts.Proximity.Category.BIKE -> Pair(R.color.mode_bike, R.drawable.ic_mode_bike)
                AppNetwork.Layouts.Proximity.Category.PARK -> Pair(R.color.mode_park, R.drawable.ic_mode_park)
                AppNetwork.Layouts.Proximity.Category.TRAIN_RAPIDTRANSIT -> Pair(R.color.mode_train, R.drawable.ic_mode_train)
                AppNetwork.Layouts.Proximity.Category.METRO -> Pair(R.color.mode_metro, R.drawable.ic_mode_metro)
                AppNetwork.Layouts.Proximity.Category.TRAM -> Pair(R.color.mode_tramway, R.drawable.ic_mode_tram)
                AppNetwork.Layouts.Proximity.Category.BUS -> Pair(R.color.mode_bus, R.drawable.ic_mode_bus)
                AppNetwork.Layouts.Proximity.Category.FREEFLOATING -> Pair(R.color.mode_scooter, R.drawable.ic_mode_scooter)
                AppNetwork.Layouts.Proximity.Category.PUBLICTRANSPORT -> Pair(R.color.mode_public_transport, R.drawable.ic_mode_public_transport)
                AppNetwork.Layouts.Proximity.Category.SCOOTER -> Pair(R.color.mode_scooter, R.drawable.ic_mode_scooter)
                AppNetwork.Layouts.Proximity.Category.KICKSCOOTER -> Pair(R.color.mode_kickscooter, R.drawable.ic_mode_kickscooter)
                AppNetwork.Layouts.Proximity.Category.RIDESHARING -> Pair(R.color.mode_carsharingstation, R.drawable.ic_mode_ridesharing)
            }
            setColorIcon(item, binding.aroundmeModeIcon, colorId, iconId)

            binding.aroundmeModeText.setText(when (item.category) {
                AppNetwork.Layouts.Proximity.Category.PUBLICTRANSPORT -> R.string.home_around_me_mode_filter_public_transport
                AppNetwork.Layouts.Proximity.Category.PARK -> R.string.home_around_me_mode_filter_park
                AppNetwork.Layouts.Proximity.Category.BIKE -> R.string.home_around_me_mode_filter_bike
                AppNetwork.Layouts.Proximity.Category.CARSHARING -> R.string.home_around_me_mode_filter_carsharing
                AppNetwork.Layouts.Proximity.Category.TRAIN_RAPIDTRANSIT -> R.string.home_around_me_mode_filter_train_rapid_transit
                AppNetwork.Layouts.Proximity.Category.METRO -> R.string.home_around_me_mode_filter_metro
                AppNetwork.Layouts.Proximity.Category.TRAM -> R.string.home_around_me_mode_filter_tram
                AppNetwork.Layouts.Proximity.Category.BUS -> R.string.home_around_me_mode_filter_bus
                AppNetwork.Layouts.Proximity.Category.FREEFLOATING -> R.string.free_floating
                AppNetwork.Layouts.Proximity.Category.SCOOTER -> R.string.mode_scooter
                AppNetwork.Layouts.Proximity.Category.KICKSCOOTER -> R.string.mode_kickscooter
                AppNetwork.Layouts.Proximity.Category.RIDESHARING -> R.string.mode_ride_sharing
            })
        }
        // getItem is called at click time rather than captured at bind time, so the listener acts
        // on whichever item the recycled view currently shows.
        bindEvents { getItem, binding ->
            binding.aroundmeModeFabContainer.setOnClickListener {
                val item = getItem()
                // Only an explicit true counts as selected here. Tapping such a chip sends null,
                // while a false or null selectedState sends the chip's category.
                if (item.selectedState == true) onCategoryClicked(null)
                else onCategoryClicked(item.category)
            }
        }
    }
}
