/*
 * Provides the base list adapter for schedule screens. It hands each row to the delegates in its
 * AdapterDelegatesManager and adds hooks for filtering and fast-scroll section labels, which
 * return null and an empty string here so subclasses can override them. filteredItems and
 * filterText hold state for those subclasses, and getItemsSrc picks items of one class and type
 * out of the current list.
 */
package com.`is`.android.views.schedules.base

import android.widget.Filter
import android.widget.Filterable

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.`is`.android.views.schedules.lines.v2.LinesAdapterItem
import com.`is`.android.views.schedules.stops.v2.StopsAdapterItem
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView

open class ScheduleDelegationAdapter<T : IScheduleAdapterItem>(delegate: AdapterDelegatesManager<List<T>>) : ListDelegationAdapter<List<T>>(delegate), Filterable, FastScrollRecyclerView.SectionedAdapter {

    var filteredItems: List<T>? = null

    var filterText: String? = null

    override fun getFilter(): Filter? {
        return null
    }

    /**
     * When E is exactly LinesAdapterItem, StopsAdapterItem or ScheduleAdapterItem, this keeps the
     * items of that class whose type equals itemType; for example,
     * getItemsSrc<StopsAdapterItem>(2) keeps only StopsAdapterItem entries with type 2. Any other
     * E gives an empty list, and getItems() must already be set because !! throws otherwise.
     */
    inline fun <reified E> getItemsSrc(itemType: Int) = getItems()!!.filter {
        when (E::class) {
            LinesAdapterItem::class ->
                when (it) {
                    is LinesAdapterItem -> it.type == itemType

                    else -> false
                }

            StopsAdapterItem::class ->
                when (it) {
                    is StopsAdapterItem -> it.type == itemType

                    else -> false
                }

            ScheduleAdapterItem::class -> {
                when (it) {
                    is ScheduleAdapterItem -> it.type == itemType

                    else -> false
                }
            }

            else -> false
        }
    }

    override fun getSectionName(position: Int): String {
        return ""
    }
}
