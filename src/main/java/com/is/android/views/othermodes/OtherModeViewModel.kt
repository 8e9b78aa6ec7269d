package com.`is`.android.views.othermodes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.domain.network.location.Place
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * The stations and parks of each other mode (bike-sharing, car-sharing, parks, park-and-rides),
 * loaded once per mode and narrowed by a search text; what each mode shows is in observableData.
 */
class OtherModeViewModel(application: Application) : AndroidViewModel(application) {

    private val all = mutableMapOf<Modes, List<Place>>()
    private val filters = mutableMapOf<Modes, String?>()

    val observableData: Map<Modes, MutableLiveData<List<Place>>> =
        MODES.associateWith { MutableLiveData<List<Place>>() }

    private val _errors = MutableLiveData<Modes>()
    /** The mode whose places could not be had. */
    val errors: LiveData<Modes> get() = _errors

    /** Loads the places of the mode, unless they are already here. */
    fun load(mode: Modes, force: Boolean = false) {
        if (!force && all.containsKey(mode)) return
        val network = Parameters.getNetwork(getApplication())
        when (mode) {
            Modes.BIKESHARINGSTATION -> Contents.get().instantService.getBikeSharingStations(null).enqueue(callback(mode) { it.bikesharingstations })
            Modes.CARSHARINGSTATION -> Contents.get().instantService.getCarSharingStations(null).enqueue(callback(mode) { it.carsharingstations })
            Modes.PARK -> Contents.get().instantServicev3.getParks(network).enqueue(callback(mode) { it.parks })
            Modes.PARKANDRIDE -> Contents.get().instantServicev3.getParkAndRides(network).enqueue(callback(mode) { it.parkAndRides })
            else -> Unit
        }
    }

    /** Shows the places of the mode whose name, address or city holds the text (all of them for null). */
    fun filterList(text: String?, mode: Modes) {
        filters[mode] = text
        publish(mode)
    }

    private fun publish(mode: Modes) {
        val query = filters[mode]?.trim()?.toLowerCase(Locale.getDefault())
        val places = all[mode].orEmpty()
        observableData[mode]?.value = if (query.isNullOrEmpty()) places else places.filter { place ->
            listOfNotNull(place.name, place.address, place.city).any { it.toLowerCase(Locale.getDefault()).contains(query) }
        }
    }

    private fun <R> callback(mode: Modes, places: (R) -> List<Place>?) = object : Callback<R> {
        override fun onResponse(call: Call<R>, response: Response<R>) {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                all[mode] = places(body).orEmpty()
                publish(mode)
            } else {
                _errors.value = mode
            }
        }

        override fun onFailure(call: Call<R>, t: Throwable) {
            Timber.w(t)
            _errors.value = mode
        }
    }

    companion object {
        private val MODES = listOf(Modes.BIKESHARINGSTATION, Modes.CARSHARINGSTATION, Modes.PARK, Modes.PARKANDRIDE)
    }
}
