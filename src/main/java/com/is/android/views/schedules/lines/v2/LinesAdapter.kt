package com.`is`.android.views.schedules.lines.v2

import android.widget.Filter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleDelegationAdapter
import com.`is`.android.views.schedules.base.SchedulesItemClickReceiver
import java.util.Locale

/**
 * The lines list: shows the lines set in [lines], narrowed by the filter text (short or long name),
 * or the state rows given to setItems.
 */
class LinesAdapter<T : IScheduleAdapterItem>(
    delegates: AdapterDelegatesManager<List<T>>,
    private val receiver: SchedulesItemClickReceiver
) : ScheduleDelegationAdapter<T>(delegates) {

    /** All the lines found; setting them shows those matching the filter text. */
    var lines: List<LinesAdapterItem> = emptyList()
        set(value) {
            field = value
            @Suppress("UNCHECKED_CAST")
            setItems(matching(value, filterText) as List<T>)
        }

    fun getItem(position: Int): IScheduleAdapterItem? = items?.getOrNull(position)

    /** The rows of the given type now shown. */
    fun itemsSrc(type: Int): List<IScheduleAdapterItem> = getItemsSrc<LinesAdapterItem>(type)

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults = FilterResults().apply {
            val found = matching(lines, constraint?.toString())
            values = found
            count = found.size
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Before any line came (loading, error, search rows) there is nothing to narrow.
            if (lines.isEmpty()) return
            setItems((results?.values as? List<T>) ?: emptyList())
            notifyDataSetChanged()
        }
    }

    private fun matching(all: List<LinesAdapterItem>, text: String?): List<LinesAdapterItem> {
        if (text.isNullOrBlank()) return all
        val query = text.trim().toLowerCase(Locale.getDefault())
        return all.filter {
            val line = it.line ?: return@filter false
            line.sname.orEmpty().toLowerCase(Locale.getDefault()).contains(query) ||
                line.lname.orEmpty().toLowerCase(Locale.getDefault()).contains(query)
        }
    }
}
