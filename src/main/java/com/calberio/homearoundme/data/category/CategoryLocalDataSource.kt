/*
 * Builds the around-me category list from the network's configured proximity layouts, one mode
 * item per layout entry.
 */
package com.calberio.homearoundme.data.category

import com.calberio.core.data.network.AppNetworkManager
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem

class CategoryLocalDataSource(
    private val network: AppNetworkManager,
) {

    fun getAroundMeCategories(): List<CategoryItem.Mode> {
        // Position is the entry's index, so the third proximity layout gets position 2.
        return network.network.layouts.proximities.mapIndexed { index, proximity ->
            CategoryItem.Mode(
                category = proximity.category,
                position = index,
            )
        }
    }
}
