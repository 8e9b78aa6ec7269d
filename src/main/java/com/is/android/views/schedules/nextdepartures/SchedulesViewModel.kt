/*
 * Exposes FavoritesManager results as LiveData: saved schedules through a switchMap on a refresh
 * trigger, candidates through a switchMap on the last line, stop point and direction asked. The
 * stop areas are plain fields set by getFavoriteSchedulesCandidates and read when candidates are
 * next built, so setting them sends the last request again. Nothing is fetched until refreshData
 * or updateFavoriteSchedulesCandidates sets a value and the matching LiveData is observed.
 */
package com.`is`.android.views.schedules.nextdepartures

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.calberio.sdk.data.commons.Resource
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.network.location.stop.StopArea
import com.`is`.android.domain.network.location.stop.StopPoint
import com.`is`.android.domain.schedules.nextdepartures.v3.ScheduleDirection
import com.`is`.android.favorites.FavoritesConfigurationProvidingApp
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule

/**
 * The favourite schedules of a stop: the saved ones, and the candidates the user may save for the
 * line, stop and direction shown (rebuilt each time one of them changes).
 */
@Suppress("UNCHECKED_CAST")
class SchedulesViewModel(application: Application) : AndroidViewModel(application) {

    private class Candidates(val line: Line, val stopPoint: StopPoint?, val direction: ScheduleDirection?)

    /**
     * Looked up on each use; the cast throws unless the application implements
     * FavoritesConfigurationProvidingApp.
     */
    private val manager: FavoritesManager
        get() = FavoritesManager.getInstance(getApplication<Application>() as FavoritesConfigurationProvidingApp)

    private var stopArea: StopArea? = null
    private var stopAreaTo: StopArea? = null
    /**
     * Holds the last request; a new one makes switchMap drop the LiveData built for the previous
     * one.
     */
    private val candidatesAsked = MutableLiveData<Candidates>()
    private val refresh = MutableLiveData<Unit>()

    /**
     * Rebuilt each time candidatesAsked gets a value while candidates is observed.
     */
    private val candidates: LiveData<Resource<List<IFavoriteSchedule<*>>>> =
        Transformations.switchMap(candidatesAsked) {
            manager.buildFavoriteSchedules(it.line, stopArea, stopAreaTo, it.stopPoint, it.direction)
                as LiveData<Resource<List<IFavoriteSchedule<*>>>>
        }

    /** The saved favourite schedules, loaded again at each refreshData. */
    val favoriteSchedules: LiveData<Resource<List<IFavoriteSchedule<*>>>> =
        Transformations.switchMap(refresh) { manager.favoriteSchedules as LiveData<Resource<List<IFavoriteSchedule<*>>>> }

    fun refreshData() {
        // setValue emits even when the value is Unit again, so each call fetches the saved list
        // anew; call it from the main thread.
        refresh.value = Unit
    }

    /** The candidates at this stop (towards stopAreaTo when given), once a line is set. */
    fun getFavoriteSchedulesCandidates(stopArea: StopArea, stopAreaTo: StopArea?): LiveData<Resource<List<IFavoriteSchedule<*>>>> {
        this.stopArea = stopArea
        // A destination with no id is treated as no destination.
        this.stopAreaTo = stopAreaTo?.takeIf { it.id != null }
        // Sends the same request again so the candidates are rebuilt with the new stop areas;
        // before the first update nothing is sent, and the candidates wait for
        // updateFavoriteSchedulesCandidates.
        candidatesAsked.value?.let { candidatesAsked.value = it }
        return candidates
    }

    fun updateFavoriteSchedulesCandidates(line: Line, stopPoint: StopPoint?, direction: ScheduleDirection?) {
        // setValue, so this must run on the main thread.
        candidatesAsked.value = Candidates(line, stopPoint, direction)
    }

    /**
     * The manager's result is returned directly and does not touch the refresh trigger.
     */
    fun addFavoriteSchedule(favoriteSchedule: IFavoriteSchedule<*>): LiveData<Resource<IFavoriteSchedule<Any>>> =
        manager.addFavoriteSchedule(favoriteSchedule) as LiveData<Resource<IFavoriteSchedule<Any>>>

    fun deleteFavoriteSchedule(favoriteId: String): LiveData<Resource<Void>> = manager.removeFavoriteSchedule(favoriteId)
}
