package com.calberio.route.ui.via

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.model.core.data.place.Poi

/**
 * The via stop being edited: its place and how long to stay there, in minutes, before they are
 * given to the trip.
 */
class ViaViewModel : ViewModel() {

    private val _place = MutableLiveData<Poi?>()
    val place: LiveData<Poi?> get() = _place

    private val _placeText = MutableLiveData<String?>()
    val placeText: LiveData<String?> get() = _placeText

    private val _duration = MutableLiveData(0)
    val duration: LiveData<Int> get() = _duration

    fun init(place: Poi?, placeText: String?, duration: Int?) {
        _place.value = place
        _placeText.value = placeText
        _duration.value = duration ?: 0
    }

    fun setPlace(place: Poi) {
        _place.value = place
        _placeText.value = place.name
    }

    fun setDuration(minutes: Int) {
        if (minutes != _duration.value) _duration.value = minutes
    }
}
