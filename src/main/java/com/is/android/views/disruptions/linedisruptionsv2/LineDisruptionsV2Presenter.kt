package com.`is`.android.views.disruptions.linedisruptionsv2

import com.`is`.android.domain.disruptions.LinesDisruption

/**
 * Tells the disruptions view what to show; a view paused is let go, and calls then do nothing.
 */
class LineDisruptionsV2Presenter {

    private var view: LineDisruptionsV2MVP.View? = null

    fun attachView(view: LineDisruptionsV2MVP.View) {
        this.view = view
    }

    fun onPause() {
        view = null
    }

    fun isViewAttached(): Boolean = view != null

    fun displayLoading() {
        view?.displayLoading()
    }

    fun hideRefreshLoading() {
        view?.hideRefreshLoading()
    }

    fun displayError(e: Exception) {
        view?.displayError(e)
    }

    fun displayLineDisruptions(linesDisruption: List<LinesDisruption>?) {
        view?.displayLineDisruptions(linesDisruption)
    }

    /**
     * Shows the disruptions of the chosen period; a period without any can't be chosen, unless
     * both have none (the view then tells there is no disruption).
     */
    fun manageDisruptions(isCurrentTime: Boolean, currentDisruptions: List<LinesDisruption>, futureDisruptions: List<LinesDisruption>) {
        val view = view ?: return
        val none = currentDisruptions.isEmpty() && futureDisruptions.isEmpty()
        view.enableTimeFilters(none || currentDisruptions.isNotEmpty() || isCurrentTime,
            none || futureDisruptions.isNotEmpty() || !isCurrentTime)
        view.displayLineDisruptions(if (isCurrentTime) currentDisruptions else futureDisruptions)
    }
}
