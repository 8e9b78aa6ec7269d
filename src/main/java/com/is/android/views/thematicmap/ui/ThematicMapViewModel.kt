package com.`is`.android.views.thematicmap.ui

import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.sdk.result.Event
import com.`is`.android.views.thematicmap.model.ThematicLayer

/**
 * The timer under the thematic map: each seek bar step picks one traffic layer (now, +15 … +60 min);
 * the label follows the step and the map is told to show the new layer.
 */
class ThematicMapViewModel : ViewModel() {

    private val layers = listOf(
        ThematicLayer.TrafficColor0,
        ThematicLayer.TrafficColor15,
        ThematicLayer.TrafficColor30,
        ThematicLayer.TrafficColor45,
        ThematicLayer.TrafficColor60
    )

    val timerSeekBarLimit: Int = layers.size - 1

    val timerResource = ObservableInt(layers.first().trafficResource)

    private val _layerChangedAction = MutableLiveData<Event<ThematicLayer>>()
    val layerChangedAction: LiveData<Event<ThematicLayer>> = _layerChangedAction

    fun onSeekBarChanged(progress: Int) {
        val layer = layers[progress.coerceIn(0, timerSeekBarLimit)]
        timerResource.set(layer.trafficResource)
        _layerChangedAction.value = Event(layer)
    }
}
