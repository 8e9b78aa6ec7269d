package com.`is`.android.views.schedules.base

import android.os.Handler

/**
 * A schedules search presenter: its view V shows items T found by the API; a query is debounced
 * and only the answer to the last query sent is shown.
 */
interface ISchedulesPresenter<V, T> {
    var lastApiQuerySent: String?
    val debouncer: Handler

    fun attachView(view: V)
    fun init()
    fun filter(search: String?)
    fun onAPISuccess(resultItems: List<T>?, searchConstraint: String?)
    fun onAPIError(errorImageRes: Int?, errorTextRes: Int?, searchConstraint: String?)
    fun onStart()
    fun onStop()
    fun onPause()

    /**
     * True when an answer comes for a query other than the last one sent: such a stale answer is
     * dropped by its caller.
     */
    fun doesLastSearchIsCurrentOne(searchConstraint: String?): Boolean =
        (lastApiQuerySent ?: "") != (searchConstraint ?: "")
}
