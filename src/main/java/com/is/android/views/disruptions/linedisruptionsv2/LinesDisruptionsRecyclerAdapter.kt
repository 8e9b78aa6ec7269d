/*
 * Shows a fixed list of line disruptions, each row drawn by whichever delegate of the given
 * manager accepts it.
 */
package com.`is`.android.views.disruptions.linedisruptionsv2

import android.content.Context
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.`is`.android.domain.disruptions.LinesDisruption

/** The disruption cards of a line. */
class LinesDisruptionsRecyclerAdapter(
    context: Context?,
    delegatesManager: AdapterDelegatesManager<List<LinesDisruption>>,
    items: List<LinesDisruption>
) : ListDelegationAdapter<List<LinesDisruption>>(delegatesManager) {
    /**
     * The rows are set at construction; a later setItems replaces them.
     */
    init {
        setItems(items)
    }
}
