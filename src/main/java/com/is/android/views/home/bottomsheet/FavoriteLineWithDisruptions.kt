/*
 * Predicate that accepts a favorite-line disruptions item only when both its line and its
 * disruptions are non-null.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.disruptions.states.model.DisruptionsStatesFavLineDisruptionsAdapterItem

internal object FavoriteLineWithDisruptions : (DisruptionsStatesFavLineDisruptionsAdapterItem) -> Boolean {
    override fun invoke(item: DisruptionsStatesFavLineDisruptionsAdapterItem) = item.line != null && item.disruptions != null
}
