/*
 * Holds one rideshare ad row for display and compares two rows, by id for identity and by every
 * field for content.
 */
package com.`is`.android.data.serveractionsviews.ridesharingaddetail

import androidx.annotation.StringRes
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.util.adapters.DiffComparator
import java.util.Date

data class RidesharingAdItem(val id:Int, val name: String, @StringRes val modeNameRes: Int, val from: String, val to: String, val departureDate: Date, val arrivalDate: Date, val operator: AppNetwork.Operator, val distance: Int?, val price :Double = 0.0, val actions : List<Action> = emptyList()) : DiffComparator<RidesharingAdItem> {
    /**
     * Two rows with equal id count as the same item even when other fields differ.
     */
    override fun isTheSameAs(newItem: RidesharingAdItem): Boolean {
        return this.id == newItem.id
    }

    override fun hasTheSameContentAs(newItem: RidesharingAdItem): Boolean {
        // Data class equality checks all eleven constructor properties, so any changed field,
        // including the actions list, counts as changed content.
        return this == newItem
    }
}
