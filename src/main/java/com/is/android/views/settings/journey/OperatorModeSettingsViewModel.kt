/*
 * Lists one switch per operator of the given mode, checked unless its id is in the
 * excluded-operators string set. Toggling a switch adds or removes that id, writes the set back,
 * and rebuilds the list from storage.
 */
package com.`is`.android.views.settings.journey

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.core.data.preferences.PreferenceKeys
import com.`is`.android.data.settings.SettingsItem
import com.`is`.android.data.settings.SettingsJourneyModeOptions

/**
 * The operators of one mode: each can be left out of the searches (pref_excluded_operators).
 */
class OperatorModeSettingsViewModel(
    val modeOption: SettingsJourneyModeOptions.ModeOption,
    private val resources: Resources,
    private val prefs: SharedPreferences
) : ViewModel() {

    private val _list = MutableLiveData<List<SettingsItem>>()
    val list: LiveData<List<SettingsItem>> = _list

    init {
        refresh()
    }

    /**
     * With no stored set, nothing is excluded.
     */
    private fun excluded(): Set<String> = prefs.getStringSet(PreferenceKeys.PREF_EXCLUDED_OPERATOR, null) ?: emptySet()

    private fun refresh() {
        val excluded = excluded()
        _list.value = modeOption.operators.map { operator ->
            SettingsItem.Switch(
                operator.id,
                title = operator.name,
                checked = operator.id !in excluded,
                onClick = { item, _ -> setOperatorUsed(operator.id, !item.checked) }
            )
        }
    }

    fun setOperatorUsed(operatorId: String, used: Boolean) {
        // A copy is edited and written back, because the set returned by getStringSet must not be
        // modified in place.
        val excluded = excluded().toMutableSet()
        // Removing an absent id or adding a present one changes nothing. The set is shared by
        // every mode, so an id excluded here is excluded wherever it is listed.
        if (used) excluded.remove(operatorId) else excluded.add(operatorId)
        prefs.edit { putStringSet(PreferenceKeys.PREF_EXCLUDED_OPERATOR, excluded) }
        refresh()
    }
}
