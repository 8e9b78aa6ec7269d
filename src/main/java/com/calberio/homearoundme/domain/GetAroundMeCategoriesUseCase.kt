package com.calberio.homearoundme.domain

import com.calberio.homearoundme.data.category.CategoryRepository
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem

/**
 * Provides the around me categories.
 */
class GetAroundMeCategoriesUseCase(
    private val repository: CategoryRepository,
) {
    /**
     * Returns the around me categories from the repository.
     */
    operator fun invoke(): List<CategoryItem.Mode> = repository.aroundMeCategories()
}
