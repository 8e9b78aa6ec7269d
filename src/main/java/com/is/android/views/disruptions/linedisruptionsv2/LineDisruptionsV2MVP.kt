package com.`is`.android.views.disruptions.linedisruptionsv2

import com.`is`.android.domain.disruptions.LinesDisruption

/** The disruptions list of a line (or of a sub-network's lines) and what drives it. */
interface LineDisruptionsV2MVP {
    interface View {
        fun displayLineDisruptions(linesDisruption: List<@JvmSuppressWildcards LinesDisruption>?)
        fun hideRefreshLoading()
        fun displayEmpty()
        fun displayLoading()
        fun displayError(error: Exception)
        fun enableTimeFilters(enableCurrentItem: Boolean, enableFutureItem: Boolean)
        fun checkTimeFilter(isCurrentTime: Boolean)
    }
}
