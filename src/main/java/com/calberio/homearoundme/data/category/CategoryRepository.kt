/*
 * Passes around-me category requests straight to the local data source, without caching or
 * transforming them.
 */
package com.calberio.homearoundme.data.category

import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem

class CategoryRepository(
    private val localDataSource: CategoryLocalDataSource
) {
    fun aroundMeCategories(): List<CategoryItem.Mode> = localDataSource.getAroundMeCategories()
}
