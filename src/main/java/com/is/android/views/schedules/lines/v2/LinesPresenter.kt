/*
 * Loads transport lines for a lines screen and pushes loading, empty, list or error states to an
 * attached ILinesView. Mode and search changes go through getLinesFromAPI, which records the query
 * and either shows the empty-search state at once or schedules apiCallRunnable on a 300 ms
 * debounce. The runnable picks one of three lineManager calls and sends the result to onAPISuccess
 * or onAPIError, tagged with the query it was sent with. getLinesFromLocalityAPI calls the API at
 * once, without the debounce. attachView must run before any other method, because every path uses
 * linesView.
 */
package com.`is`.android.views.schedules.lines.v2

import android.os.Handler
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.data.remote.response.LinesResponse
import com.`is`.android.data.remote.response.LinesWithDisruptionsResponse
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.tools.Tools
import com.`is`.android.views.schedules.base.ISchedulesPresenter
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Le presenter des lignes
 *
 * @property contextType le contextualité de la recherche transmise à l'API
 * @property searchEnabled la recherche est-elle activée
 */
internal class LinesPresenter (
        private val contextType: String?,
        private val searchEnabled: Boolean? = false) : ISchedulesPresenter<ILinesView, Line>{

    /**
     * Holds the most recent search text asked for, including null. The runnable reads it when it
     * fires, so it sends the latest query.
     */
    override var lastApiQuerySent: String? = null
    /**
     * Handler() with no argument binds to the Looper of the thread that first reads this property,
     * so apiCallRunnable runs on that thread.
     */
    override val debouncer: Handler by lazy { Handler() }
    /**
     * Only written after the searchable-only check passes, so a short-circuited request leaves the
     * previous mode in place.
     */
    private var currentModes: Modes? = null
    /**
     * Reading this before attachView throws UninitializedPropertyAccessException.
     */
    private lateinit var linesView: ILinesView

    override fun attachView(view: ILinesView) {
        linesView = view

        // Si la recherche est activée sur la vue, il faut afficher l'état de recherche vide dès que la vue est attachée
        if (searchEnabled == true) {
            linesView.showEmptySearch()
        }
    }

    override fun init() {
        // The first load uses the mode selected in the view and no search text.
        getLinesFromAPI(linesView.getSelectedMode())
    }

    fun filterLinesByMode(modes: Modes?) {
        // Passes no search text, so changing the mode drops any current query.
        getLinesFromAPI(modes)
    }
    override fun filter(search: String?) {
            getLinesFromAPI(linesView.getSelectedMode(), search)
    }

    /**
     * On the STIF network, bus lines are only listed in answer to a search.
     */
    private fun isLineModeSearchableOnly(modes: Modes?): Boolean {
        return NetworkIds.isStif() && modes == Modes.BUS
    }

    /**
     * For example, on STIF with BUS selected and a blank search, the view shows the empty-search
     * state and no request is sent.
     */
    private fun getLinesFromAPI(modes: Modes? = null, searchConstraint: String? = null) {
        // Set before the early return, so a request that is short-circuited still updates the last
        // query.
        lastApiQuerySent = searchConstraint
        linesView.showLoading()
        if ( (searchConstraint.isNullOrBlank()) && isLineModeSearchableOnly(modes) ) {
            // Drops any pending runnable, so an earlier scheduled request cannot replace the
            // empty-search state.
            debouncer.removeCallbacksAndMessages(null)
            linesView.showEmptySearch()
            return
        }

        currentModes = modes
        // Debounce : seul le dernier appel dans un délai de 300 ms atteint l'API
        debouncer.removeCallbacksAndMessages(null)
        // If "a", "ab" and "abc" are typed within 300 ms, each call removes the previous post, and
        // one request runs with "abc".
        debouncer.postDelayed(apiCallRunnable, 300L)
    }

    private val apiCallRunnable: Runnable = object : Runnable {
        override fun run() {
            // Keeps the query as it was at send time, so each callback passes on the value it was
            // sent with even if lastApiQuerySent changes later.
            val localLastApiQuerySent = lastApiQuerySent
            val stif = NetworkIds.isStif()

            // Shared by both non-STIF calls. Host lookup, timeout and socket exceptions show the
            // no-connection error, and any other failure shows the generic line error.
            val callBack:Callback<LinesResponse> = object:Callback<LinesResponse> {
                override fun onResponse(call: Call<LinesResponse>, response: Response<LinesResponse>) {
                    val linesResponse = response.body()
                    // Here a successful response with a null body is treated as an error.
                    if(response.isSuccessful && linesResponse != null) {
                        onAPISuccess(linesResponse.lines, localLastApiQuerySent)
                    }
                    else {
                        onAPIError(R.drawable.ic_directions_bus_black_24dp, R.string.schedules_line_error_text, localLastApiQuerySent)
                    }
                }

                override fun onFailure(call: Call<LinesResponse>, throwable: Throwable) {
                    when(throwable) {
                        is UnknownHostException, is SocketTimeoutException, is SocketException ->
                            onAPIError(R.drawable.ic_no_connection, R.string.error_network_not_connected, localLastApiQuerySent)
                        else ->
                            onAPIError(R.drawable.ic_directions_bus_black_24dp, R.string.schedules_line_error_text, localLastApiQuerySent)
                    }
                }
            }

            // STIF uses the lines-with-disruptions call with only the mode and query, so
            // contextType and searchEnabled are not used on this branch.
            if(stif) {
                Contents.get().lineManager.getLinesAndDisruptionsWithMode(currentModes?.mode, localLastApiQuerySent, object:Callback<LinesWithDisruptionsResponse> {
                    override fun onResponse(call: Call<LinesWithDisruptionsResponse>, response: Response<LinesWithDisruptionsResponse>) {
                        if(response.isSuccessful) {
                            // A null body is passed on as null, and onAPISuccess shows the
                            // empty-results state for it.
                            onAPISuccess(response.body()?.lines, localLastApiQuerySent)
                        }
                        else {
                            onAPIError(R.drawable.ic_directions_bus_black_24dp, R.string.schedules_line_error_text, localLastApiQuerySent)
                        }
                    }

                    override fun onFailure(call: Call<LinesWithDisruptionsResponse>, throwable: Throwable) {
                        when(throwable) {
                            is UnknownHostException, is SocketTimeoutException, is SocketException ->
                                onAPIError(R.drawable.ic_no_connection, R.string.error_network_not_connected, localLastApiQuerySent)
                            else ->
                                onAPIError(R.drawable.ic_directions_bus_black_24dp, R.string.schedules_line_error_text, localLastApiQuerySent)
                        }
                    }

                })
            }
            else {
                if(searchEnabled == true) {
                    // With search enabled, the number of results is capped by the
                    // schedules_number_of_items integer resource.
                    Contents.get().lineManager.callLinesWithModeAndLimit(currentModes?.mode, ISApp.getAppContext().resources.getInteger(R.integer.schedules_number_of_items),
                            contextType, localLastApiQuerySent, Tools.scholar(ISApp.getAppContext()), callBack)
                }
                else {
                    Contents.get().lineManager.callLinesWithMode(currentModes?.mode, contextType, localLastApiQuerySent, Tools.scholar(ISApp.getAppContext()), callBack)
                }
            }
        }
    }

    fun getLinesFromLocalityAPI(localityId: String) {
        linesView.showLoading()
        // Clears the last query, and both callbacks below pass null as their query.
        lastApiQuerySent = null
        Contents.get().lineManager.getLinesAndDisruptionsFromLocality(localityId, object:Callback<LinesWithDisruptionsResponse> {
            override fun onResponse(call: Call<LinesWithDisruptionsResponse>, response: Response<LinesWithDisruptionsResponse>) {
                if(response.isSuccessful) {
                    onAPISuccess(response.body()?.lines, null)
                }
                else {
                    onAPIError(R.drawable.ic_directions_bus_black_24dp, R.string.schedules_line_error_text, null)
                }
            }

            override fun onFailure(call: Call<LinesWithDisruptionsResponse>, throwable: Throwable) {
                when(throwable) {
                    is UnknownHostException, is SocketTimeoutException, is SocketException ->
                        onAPIError(R.drawable.ic_no_connection, R.string.error_network_not_connected, null)
                    else ->
                        onAPIError(R.drawable.ic_directions_bus_black_24dp, R.string.schedules_line_error_text, null)
                }
            }

        })
    }

    override fun onAPISuccess(resultItems: List<Line>?, searchConstraint: String?) {
        // Returns without changing the view when doesLastSearchIsCurrentOne reports true for the
        // query this response was sent with.
        if(doesLastSearchIsCurrentOne(searchConstraint)) return

        if (resultItems.isNullOrEmpty()) {
            linesView.showEmptySearchResults()
        } else {
            // The !! holds because this branch only runs when the list is neither null nor empty.
            linesView.showLines(resultItems!!)
        }
    }

    override fun onAPIError(errorImageRes: Int?, errorTextRes: Int?, searchConstraint: String?) {
        // Errors are checked against the query the same way as results.
        if(doesLastSearchIsCurrentOne(searchConstraint)) return

        linesView.showError(errorImageRes, errorTextRes)
    }

    /**
     * The lifecycle hooks do nothing, and they leave any pending debounced call in place.
     */
    override fun onStart() {}
    override fun onStop() {}
    override fun onPause() {}
}
