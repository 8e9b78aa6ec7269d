/*
 * Predicate that accepts a list item only when it is a CategoryItem.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.category.CategoryItem

internal val CategoryItemFilter = { it: ListItem -> it is CategoryItem }
