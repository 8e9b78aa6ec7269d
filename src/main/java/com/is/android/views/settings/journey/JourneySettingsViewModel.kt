/*
 * Builds the journey settings list from the modes use case and the network's layout options, and
 * rebuilds it after every change. Mode rows write the active modes through PreferenceModesHelper.
 * Profile rows store an index as a string, and switch rows store a boolean, all in the same
 * preferences. Each change goes through changed(), which refreshes the list and, for a logged-in
 * user, enqueues a one-off SaveUserPreferencesWorker.
 */
package com.`is`.android.views.settings.journey

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.calberio.core.data.preferences.PreferenceKeys
import com.calberio.core.data.preferences.PreferenceModesHelper
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.sdk.result.Event
import com.`is`.android.R
import com.`is`.android.data.settings.SettingsItem
import com.`is`.android.data.settings.SettingsJourneyModeOptions
import com.`is`.android.domain.usecases.GetSettingsModesTripOptionsUseCase
import com.`is`.android.domain.user.datasource.UserManager
import com.`is`.android.sharedextensions.replace

/**
 * The journey preferences: the modes a search may use (with their operators), the walking and
 * cycling profiles, wheelchair access and school lines. Each change is kept at once and, for a
 * signed-in user, sent to the server in the background.
 */
class JourneySettingsViewModel(
    private val resources: Resources,
    private val prefs: SharedPreferences,
    private val workManager: WorkManager,
    private val layouts: AppNetwork.Layouts,
    private val getModes: GetSettingsModesTripOptionsUseCase,
    private val userManager: UserManager
) : ViewModel() {

    private val _list = MutableLiveData<List<SettingsItem>>()
    val list: LiveData<List<SettingsItem>> = _list

    private val _operatorsClicked = MutableLiveData<Event<SettingsJourneyModeOptions.ModeOption>>()
    val operatorsClicked: LiveData<Event<SettingsJourneyModeOptions.ModeOption>> = _operatorsClicked

    private val _profileClicked = MutableLiveData<Event<SettingsItem.Value<Int>>>()
    val profileClicked: LiveData<Event<SettingsItem.Value<Int>>> = _profileClicked

    init {
        refresh()
    }

    /**
     * Reads the modes again on every call, so the list reflects whatever has been written to the
     * preferences since the last build.
     */
    fun refresh() {
        val options = getModes()
        _list.value = mutableListOf<SettingsItem>().apply {
            // Both mode sections depend on the MODE option. The profiles header is added even when
            // neither profile row follows.
            if (layouts.itineraryOptions.contains(AppNetwork.Layouts.ItineraryOption.MODE)) {
                modeSection(R.string.settings_journey_transport, options.publicModes)
                modeSection(R.string.settings_journey_mobility, options.otherModes)
            }
            add(SettingsItem.Header(PROFILES, R.string.settings_journey_profiles))
            if (layouts.itineraryOptions.contains(AppNetwork.Layouts.ItineraryOption.WALKSPEED)) {
                add(profile(PreferenceKeys.PREF_WALK_SPEED, R.string.settings_journey_walk_speed, R.integer.default_walk_speed))
            }
            if (layouts.itineraryOptions.contains(AppNetwork.Layouts.ItineraryOption.BIKELEVEL)) {
                add(profile(PreferenceKeys.PREF_BIKE_SPEED, R.string.settings_journey_bike_speed, R.integer.default_bike_speed))
            }
            if (layouts.itineraryOptions.contains(AppNetwork.Layouts.ItineraryOption.ACCESSIBILITY)) {
                add(switch(PreferenceKeys.PREF_KEY_WHEELCHAIR, R.string.settings_journey_wheelchair))
            }
            if (layouts.itineraryOptions.contains(AppNetwork.Layouts.ItineraryOption.SCHOLAR)) {
                add(switch(PreferenceKeys.PREF_KEY_USE_SCHOOL_TRIP, R.string.settings_item_school))
            }
        }
    }

    /**
     * An empty group adds nothing. The header id contains the title resource, so the two sections
     * get distinct ids.
     */
    private fun MutableList<SettingsItem>.modeSection(title: Int, modes: List<SettingsJourneyModeOptions.ModeOption>) {
        if (modes.isEmpty()) return
        add(SettingsItem.Header("header-$title", title))
        // Each row's id is the mode name. The operator names are shown comma-separated, or no
        // value when there are none. A click opens the operators only when the mode has some.
        modes.forEach { option ->
            add(
                SettingsItem.SwitchValue(
                    option.mode.name,
                    modeIcon = option.mode,
                    title = option.mode.getCapitalizedModeName(resources),
                    enabled = true,
                    checked = option.enabled,
                    valueDescription = option.operators.joinToString { it.name }.ifEmpty { null },
                    switchAction = { item, _ -> setModeActive(option, !item.checked) },
                    clickAction = { if (option.operators.isNotEmpty()) _operatorsClicked.value = Event(option) }
                )
            )
        }
    }

    /**
     * Recomputes the whole active set: every mode keeps its current enabled flag except the
     * toggled one. For example, with BUS on and TRAM off, switching TRAM on gives [BUS, TRAM],
     * passed along with the list of all modes.
     */
    private fun setModeActive(option: SettingsJourneyModeOptions.ModeOption, active: Boolean) {
        val all = getModes().let { it.publicModes + it.otherModes }
        val activeModes = all.filter { if (it.mode == option.mode) active else it.enabled }.map { it.mode }
        PreferenceModesHelper.setActiveModes(all.map { it.mode }, activeModes)
        changed()
    }

    private fun profile(key: String, title: Int, default: Int): SettingsItem.Value<Int> {
        // A missing or non-numeric stored string falls back to the network's default integer
        // resource.
        val value = prefs.getString(key, null)?.toIntOrNull() ?: resources.getInteger(default)
        // Only the label index is clamped to 0..2. A stored 5 shows the third profile's label,
        // while value stays 5.
        return SettingsItem.Value(
            key,
            title = resources.getString(title),
            value = value,
            valueDescription = resources.getStringArray(R.array.settings_journey_profiles)[value.coerceIn(0, 2)],
            onClick = { _profileClicked.value = Event(it) }
        )
    }

    fun setProfile(item: SettingsItem.Value<Int>, value: Int) {
        // Stored as a string, matching how profile() reads it back.
        prefs.edit { putString(item.id, value.toString()) }
        changed()
    }

    /**
     * The row id is its preference key, and an unset key shows unchecked.
     */
    private fun switch(key: String, title: Int) = SettingsItem.Switch(
        key,
        title = resources.getString(title),
        checked = prefs.getBoolean(key, false),
        onClick = { item, _ ->
            prefs.edit { putBoolean(key, !item.checked) }
            _list.value = _list.value?.replace(item.copy(checked = !item.checked), { it.id == key })
            changed()
        }
    )

    /**
     * The list shows the new state; a signed-in user's preferences go to the server.
     */
    private fun changed() {
        // Rebuilds every row from the preferences; this is the only way mode and profile rows show
        // a change.
        refresh()
        if (userManager.userLogged()) {
            // One request is enqueued per change, with no unique name, so quick successive changes
            // queue several saves.
            workManager.enqueue(OneTimeWorkRequest.from(SaveUserPreferencesWorker::class.java))
        }
    }

    companion object {
        private const val PROFILES = "profiles"
    }
}
