/*
 * Builds one switch row per listed feature, checked when the context reports that feature as on. A
 * toggle stores the new state under the row id, which is the feature's preference name. It then
 * replaces only that row in the list, leaving the others as built.
 */
package com.`is`.android.views.settings.general

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.`is`.android.data.settings.SettingsItem
import com.`is`.android.sharedextensions.replace

/**
 * The developer list of the features that a preference turns on or off, one switch each.
 */
class FeaturesViewModel(context: Context, private val prefs: SharedPreferences) : ViewModel() {

    private val _list = MutableLiveData<List<SettingsItem>>()
    val list: LiveData<List<SettingsItem>> = _list

    init {
        // The list is built once here. preferenceName!! throws for a feature without a preference
        // name, so only features that have one can be listed in FEATURES.
        _list.value = FEATURES.map { feature ->
            SettingsItem.Switch(
                feature.preferenceName!!,
                title = feature.name,
                checked = context.hasFeature(feature),
                subtitle = feature.preferenceName,
                onClick = { switch, _ ->
                    val isChecked = !switch.checked
                    prefs.edit { putBoolean(switch.id, isChecked) }
                    _list.value = _list.value?.replace(switch.copy(checked = isChecked), { it.id == switch.id })
                }
            )
        }
    }

    companion object {
        private val FEATURES = listOf(
            Feature.HomeAroundMe,
            Feature.HomeClusterAroundMe,
            Feature.Search,
            Feature.Route,
            Feature.Authentication
        )
    }
}
