/*
 * Builds and drives the general settings screen: it assembles a list of SettingsItem rows from
 * resources, preferences and the current network, publishes it through LiveData, and turns row
 * clicks into events that the screen observes. Switch rows write their preference and then swap
 * the changed row into the published list through updateListItem. A developer section is appended
 * when the demo-mode preference is set, either at construction or after activateDeveloperMode, and
 * fetchFirebaseToken later fills its token row. Switching servers runs switchEnvironment, which
 * stores the address, clears the user, reloads the Koin modules and reports through getNetworkDone
 * whether the new network loaded.
 */
package com.`is`.android.views.settings.general

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.iid.FirebaseInstanceId
import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.domain.RemovePublicTokenUseCase
import com.calberio.core.koin.tokenModule
import com.calberio.core.util.Airship
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.core.util.coroutines.task
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.repository.core.koin.coreModule
import com.calberio.sdk.result.Event
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.data.settings.SettingsItem
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.usecases.GetNetworkUseCase
import com.`is`.android.koin.remoteDataSourceModule
import com.`is`.android.sharedextensions.replace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.get
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Delegates SettingsDelegate to settingsDelegate. As a KoinComponent it can resolve dependencies
 * such as GetNetworkUseCase and Airship at call time instead of taking them through the
 * constructor.
 */
class SettingsViewModel(
    val resources: Resources,
    private val prefs: SharedPreferences,
    private val application: Application,
    private val networkManager: AppNetworkManager,
    private val settingsDelegate: SettingsDelegate,
    private val removePublicTokenUseCase: RemovePublicTokenUseCase
) : ViewModel(), SettingsDelegate by settingsDelegate, KoinComponent {

    /**
     * The mutable holders are written only inside this class; the screen observes the read-only
     * LiveData views exposed below them.
     */
    private val _list = MutableLiveData<List<SettingsItem>>()
    private val _languageClicked = MutableLiveData<Event<SettingsItem.Value<Int>>>()
    private val _serverSpinnerClicked = MutableLiveData<Event<SettingsItem.Value<Int>>>()
    private val _serverUrlClicked = MutableLiveData<Event<Unit>>()
    private val _featuresClicked = MutableLiveData<Event<Unit>>()
    private val _showDeveloperModeDialog = MutableLiveData<Event<Unit>>()
    /**
     * Internal rather than private, unlike the other holders, so code in the same module can post
     * the refresh result directly.
     */
    internal val _getNetworkDone = MutableLiveData<Event<Boolean>>()
    private val _displayBuildInfo = MutableLiveData<Event<Unit>>()
    private val _developerModeClicked = MutableLiveData<Event<Int>>()
    private val _copyToClipboard = MutableLiveData<Event<String?>>()

    // Taken at each fetch: a server switch reloads the modules that build it (an injected one kept the
    // first switch's server).
    internal val getNetwork: GetNetworkUseCase get() = get()

    val list: LiveData<List<SettingsItem>> = _list
    val languageClicked: LiveData<Event<SettingsItem.Value<Int>>> = _languageClicked
    val licensesClicked: LiveData<Event<SettingsItem.Default>>
        get() = _licensesClicked
    val serverSpinnerClicked: LiveData<Event<SettingsItem.Value<Int>>> = _serverSpinnerClicked
    val serverUrlClicked: LiveData<Event<Unit>> = _serverUrlClicked
    val featuresClicked: LiveData<Event<Unit>> = _featuresClicked
    val showDeveloperModeDialog: LiveData<Event<Unit>> = _showDeveloperModeDialog
    val getNetworkDone: LiveData<Event<Boolean>> = _getNetworkDone
    val displayBuildInfo: LiveData<Event<Unit>> = _displayBuildInfo
    val developerModeClicked: LiveData<Event<Int>> = _developerModeClicked
    val openWebView: LiveData<Event<Pair<Int, String>>>
        get() = _openWebView
    val copyToClipboard: LiveData<Event<String?>> = _copyToClipboard
    val openCustomFragmentWithName: LiveData<Event<String>>
        get() = _openCustomFragmentWithName

    // Remaining clicks on the version item before the developer mode dialog; -1 once it is enabled
    private var developerModeNbClicks = 7

    /**
     * Maps each environment key from the settings_environment array to its server address, in
     * array order, so the position of a value matches its position in that array. Any key other
     * than prod, preprod or dev throws IllegalStateException on first access, which happens in
     * developerItems. lazy keeps the first result for the life of this view model.
     */
    val serverAddressesHashMap: LinkedHashMap<String, String> by lazy {
        linkedMapOf<String, String>().also {
            for (key in resources.getStringArray(com.`is`.android.R.array.settings_environment)) {
                it[key] = when (key) {
                    "prod" -> resources.getString(com.`is`.android.R.string.server_address_default)
                    "preprod" -> resources.getString(com.`is`.android.R.string.server_address_default_preprod)
                    "dev" -> resources.getString(com.`is`.android.R.string.server_address_default_dev)
                    else -> throw IllegalStateException()
                }
            }
        }
    }

    init {
        // The list is built once here. Later changes go through updateListItem,
        // activateDeveloperMode or fetchFirebaseToken.
        _list.value = settingsList()
        // The developer rows that settingsList adds start with an empty token row, so the token is
        // fetched here whenever demo mode was already on.
        if (prefs.getBoolean(PREF_DEMO_MODE, false)) {
            fetchFirebaseToken()
        }
    }

    /**
     * Builds three sections in order: general, accessibility, about. When a section's disable flag
     * is set, only its specific items are added, with no header. Otherwise the section is built in
     * full. Demo mode adds the developer rows last.
     */
    private fun settingsList(): List<SettingsItem> {
        val settings = mutableListOf<SettingsItem>()
        when {
            disableGeneralItems  -> settings.addSpecificGeneralItems()
            else                 -> addGeneralSection(settings)
        }
        when {
            disableAccessibilityItems -> settings.addSpecificAccessibilityItems()
            else -> addAccessibilityItems(settings)
        }
        when {
            disableAboutItems -> settings.addSpecificAboutItems()
            else -> addAboutItems(settings)
        }

        // With demo mode already on, the counter is set to -1, marking developer mode as reached.
        if (prefs.getBoolean(PREF_DEMO_MODE, false)) {
            settings.addAll(developerItems())
            developerModeNbClicks = -1
        }
        return settings
    }

    private fun addGeneralSection(list: MutableList<SettingsItem>) {
        // PREF_LOCALE holds the index as a string, and a stored value that is not a number makes
        // toInt throw. The index is passed to getLocaleLanguage, which uses it to index
        // settings_languages_codes, so it must be within that array.
        val localeLanguageIndex = prefs.getString(PREF_LOCALE, "0")!!.toInt() // Default value is "0" (Device language)
        list.apply {
            add(SettingsItem.Header(listId, R.string.settings_general))
            addSpecificGeneralItems()
            add(
                SettingsItem.Value(
                    listId,
                    title = resources.getString(R.string.langage),
                    value = localeLanguageIndex,
                    valueDescription = getLocaleLanguage(localeLanguageIndex),
                    onClick = { _languageClicked.value = Event(it) }
                )
            )
            // Added after the language row, so the school switch, when present, ends the general
            // section.
            addScholarGeneralIfNeeded(this)
        }
    }

    private fun addAboutItems(list: MutableList<SettingsItem>) {
        list.apply {
            add(SettingsItem.Header(listId, R.string.about))
            addSpecificAboutItems()
            // The privacy row is shown only when the has_privacy resource is true; the legal row
            // below is always added.
            if (resources.getBoolean(R.bool.has_privacy)) {
                add(
                    SettingsItem.Default(
                        listId,
                        resources.getString(R.string.menu_item_privacy),
                        onClick = {
                            _openWebView.value = Event(
                                R.string.menu_item_privacy to LocaleHelper.formatLinkWithNetworkIdAndLang(
                                    R.string.privacy_link,
                                    networkManager.id,
                                    resources,
                                    prefs
                                )
                            )
                        }
                    )
                )
            }
            add(
                SettingsItem.Default(
                    listId,
                    resources.getString(R.string.pref_legals),
                    onClick = {
                        _openWebView.value = Event(
                            R.string.pref_legals to LocaleHelper.formatLinkWithNetworkIdAndLang(
                                R.string.url_disclamer,
                                networkManager.id,
                                resources,
                                prefs
                            )
                        )
                    }
                )
            )
            add(
                SettingsItem.Default(
                    listId,
                    resources.getString(R.string.settings_open_source_libraries),
                    onClick = { _licensesClicked.value = Event(it) }
                )
            )
            // The version row shows versionName from the installed package. Outside demo mode,
            // each click counts down toward the developer dialog. In demo mode, a click asks for
            // build info instead.
            add(
                SettingsItem.Default(
                    listId,
                    title = String.format(
                        resources.getString(R.string.settings_app_version_title),
                        resources.getString(R.string.app_name)
                    ),
                    valueDescription = application.packageManager.getPackageInfo(
                        application.packageName,
                        0
                    ).versionName,
                    onClick = {
                        val isDemoMode = prefs.getBoolean(PREF_DEMO_MODE, false)
                        when {
                            isDemoMode -> _displayBuildInfo.value = Event(Unit)
                            !isDemoMode -> processClicksOnVersion()
                        }
                    }
                )
            )
        }
    }

    /**
     * Counts down from 7. Clicks one to seven post the remaining count, 6, 5 and so on down to 0.
     * The eighth click finds 0 and shows the developer mode dialog. The counter stays at 0, so
     * each further click shows the dialog again until activateDeveloperMode sets it to -1.
     */
    private fun processClicksOnVersion() {
        when (developerModeNbClicks) {
            -1 -> { /* Nothing */ }
            0 -> _showDeveloperModeDialog.value = Event(Unit)
            else -> {
                developerModeNbClicks--
                _developerModeClicked.value = Event(developerModeNbClicks)
            }
        }
    }

    private fun addScholarGeneralIfNeeded(list: MutableList<SettingsItem>) {
        // The school switch is added only when the network has an option with id
        // DISPLAY_SCHOLARLINES that is an IntOption whose value is 1. Any other option type or
        // value leaves it out.
        if (networkManager.network.options.any { it.id == "DISPLAY_SCHOLARLINES" && it is AppNetwork.Option.IntOption && it.value == 1 }) {
            list.add(
                SettingsItem.Switch(
                    listId,
                    title = resources.getString(R.string.settings_item_school),
                    checked = prefs.getBoolean("pref_school_lines_general", false),
                    subtitle = resources.getString(R.string.use_scholar),
                    onClick = { switch, _ ->
                        val isChecked = !switch.checked
                        prefs.edit {
                            // Same key as the read above, so the switch shows the saved state the
                            // next time the list is built.
                            putBoolean("pref_school_lines_general", isChecked)
                        }
                        updateListItem(switch.copy(checked = isChecked))
                    }
                )
            )
        }
    }

    private fun addAccessibilityItems(list: MutableList<SettingsItem>) {
        list.apply {
            add(SettingsItem.Header(listId, R.string.settings_section_accessibility))
            // Each switch below follows the same click pattern. The new state is the negation of
            // the row's checked value. It is stored under the row's preference key, and a copy
            // with that state replaces the row through updateListItem, so the list and the
            // preference agree. Only this first switch defaults to true when its key was never
            // written.
            add(
                SettingsItem.Switch(
                    listId,
                    title = resources.getString(R.string.pref_display_accessibilities),
                    checked = prefs.getBoolean("pref_display_all_accessibilities", true),
                    subtitle = resources.getString(R.string.pref_display_accessibilities_summary),
                    onClick = { switch, _ ->
                        val isChecked = !switch.checked
                        prefs.edit {
                            putBoolean("pref_display_all_accessibilities", isChecked)
                        }
                        updateListItem(switch.copy(checked = isChecked))
                    }
                )
            )
            add(
                SettingsItem.Switch(
                    listId,
                    title = resources.getString(R.string.pref_display_only_accessibility_aroundme),
                    checked = prefs.getBoolean("pref_display_for_disabled_aroundme", false),
                    subtitle = resources.getString(R.string.pref_description_for_disabled_proximities),
                    onClick = { switch, _ ->
                        val isChecked = !switch.checked
                        prefs.edit {
                            putBoolean("pref_display_for_disabled_aroundme", isChecked)
                        }
                        updateListItem(switch.copy(checked = isChecked))
                    }
                )
            )
            add(
                SettingsItem.Switch(
                    listId,
                    title = resources.getString(R.string.pref_display_only_accessibility_schedules),
                    checked = prefs.getBoolean("pref_display_for_disabled_schedules", false),
                    subtitle = resources.getString(R.string.pref_description_for_disabled_schedules),
                    onClick = { switch, _ ->
                        val isChecked = !switch.checked
                        prefs.edit {
                            putBoolean("pref_display_for_disabled_schedules", isChecked)
                        }
                        updateListItem(switch.copy(checked = isChecked))
                    }
                )
            )
            add(
                SettingsItem.Switch(
                    listId,
                    title = resources.getString(R.string.pref_display_for_disabled_aroundme_onlaunch),
                    checked = prefs.getBoolean("pref_display_for_disabled_aroundme_onlaunch", false),
                    subtitle = resources.getString(R.string.pref_description_for_disabled_aroundme_onlaunch),
                    onClick = { switch, _ ->
                        val isChecked = !switch.checked
                        prefs.edit {
                            putBoolean("pref_display_for_disabled_aroundme_onlaunch", isChecked)
                        }
                        updateListItem(switch.copy(checked = isChecked))
                    }
                )
            )
        }
    }

    /**
     * Persists demo mode so later builds of the list include the developer rows. It also appends
     * those rows to the current list at once, then fetches the token for the row it just added.
     */
    fun activateDeveloperMode() {
        developerModeNbClicks = -1
        prefs.edit { putBoolean(PREF_DEMO_MODE, true) }
        // When the list has no value yet, the safe calls leave listDev null, and the list is set
        // to null.
        val listDev = _list.value?.toMutableList().apply { this?.addAll(developerItems()) }
        _list.value = listDev
        fetchFirebaseToken()
    }

    /**
     * The listener runs later, and only when the instance id request succeeds. On failure, nothing
     * here sets the token row's value.
     */
    private fun fetchFirebaseToken() {
        FirebaseInstanceId.getInstance().instanceId
                .addOnSuccessListener { instanceIdResult ->
                    _list.value = _list.value?.toMutableList()?.apply {
                        // Finds the row by FIREBASE_SETTINGS_ID and writes a copy carrying the
                        // instance id at the same index of a fresh list copy. The other rows and
                        // their order are unchanged.
                        val tokenItem = find { it.id == FIREBASE_SETTINGS_ID } as SettingsItem.Default
                        this[indexOf(tokenItem)] = tokenItem.copy(valueDescription = instanceIdResult.id)
                    }
                }
    }

    /**
     * Publishes the result of the replace extension, given the new item and a predicate that
     * matches on id. If the list has no value, it stays null.
     */
    fun updateListItem(settingsItem: SettingsItem) {
        _list.value = _list.value?.replace(settingsItem, { it.id == settingsItem.id })
    }

    /**
     * Index 0 stands for the device language and returns app_lang_device. Any other index builds a
     * Locale from the ISO code and returns its display name in the default locale, first letter
     * capitalized. For example, a code of "de" gives "German" under an English default locale.
     */
    fun getLocaleLanguage(index: Int): String {
        val isoLanguageArray = resources.getStringArray(R.array.settings_languages_codes)
        // Read before the index check, so even index 0 needs the array to hold at least one entry.
        val isoLang = isoLanguageArray[index]
        return if (index != 0) Locale(isoLang).displayName.capitalize()
        else resources.getString(R.string.app_lang_device)
    }

    /**
     * Both callbacks passed to deleteSubscriber run clearServerSwitchData, so the switch goes on
     * whichever of them is called.
     */
    fun switchEnvironment(newAddress: String) {
        AlertingCompat.deleteSubscriber({ clearServerSwitchData(newAddress) }, { clearServerSwitchData(newAddress) })
    }

    private fun clearServerSwitchData(newAddress: String) {
        // commit = true writes synchronously, so both address keys are stored before the user is
        // cleared and the modules are reloaded. The spinner key and the custom key get the same
        // address.
        prefs.edit(commit = true) {
            putString(SettingsViewModel.PREF_SERVER_IP, newAddress)
            putString(SettingsViewModel.PREF_CUSTOM_IP, newAddress)
        }
        Contents.get().userManager.clearUser()
        // Token removal and the network refresh run in that order on the IO dispatcher. The
        // coroutine belongs to viewModelScope and is cancelled if the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            removePublicTokenUseCase()
            updateGetNetwork()
        }
    }

    private fun updateGetNetwork() {
        // Unloading and then loading the same three modules drops their existing definitions. The
        // next resolution, such as the getNetwork getter below, then builds new instances.
        unloadKoinModules(listOf(tokenModule, remoteDataSourceModule, coreModule))
        loadKoinModules(listOf(tokenModule, remoteDataSourceModule, coreModule))
        viewModelScope.task {
            request {
                // Runs after the reload above, so the getter resolves a GetNetworkUseCase from the
                // freshly loaded modules.
                getNetwork()
            }

            // Success and error both end the refresh; the event tells which (true: the new server's
            // network is in).
            success {
                _getNetworkDone.value = Event(true)
            }

            error {
                _getNetworkDone.value = Event(false)
            }
        }
    }

    private fun developerItems(): List<SettingsItem> {
        // The stored server address, defaulting to the prod address. The spinner row shows it,
        // along with its position among the serverAddressesHashMap values. That position is -1
        // when a custom address matches no environment.
        val serverValue = prefs.getString(PREF_SERVER_IP, resources.getString(R.string.server_address_default))!!

        return mutableListOf<SettingsItem>().apply {
            add(SettingsItem.Header(listId, R.string.demo_mode))
            add(
                SettingsItem.Default(
                    listId,
                    resources.getString(R.string.pref_server),
                    onClick = {
                        _serverUrlClicked.value = Event(Unit)
                    }
                )
            )
            // Unlike the other developer rows, this one and the token row use fixed ids.
            // fetchFirebaseToken searches for the token row's id, and this row's id is public as
            // SELECT_ENVIRONMENT_SERVER_ID.
            add(
                SettingsItem.Value(
                    SELECT_ENVIRONMENT_SERVER_ID,
                    title = resources.getString(R.string.pref_server_spinner),
                    value = serverAddressesHashMap.values.indexOf(serverValue),
                    valueDescription = serverValue,
                    onClick = { _serverSpinnerClicked.value = Event(it) }
                )
            )
            add(
                SettingsItem.Default(
                    listId,
                    "Features",
                    onClick = {
                        _featuresClicked.value = Event(Unit)
                    }
                )
            )
            // Starts with no value; fetchFirebaseToken fills it with the Firebase instance id.
            add(
                SettingsItem.Default(
                    FIREBASE_SETTINGS_ID,
                    title = resources.getString(R.string.pref_fcm_token),
                    valueDescription = null,
                    onClick = {
                        _copyToClipboard.value = Event(it.valueDescription)
                    }
                )
            )
            // Shows the subscriber id as read when the rows are built; clicking copies that value.
            add(
                SettingsItem.Default(
                    listId,
                    resources.getString(R.string.pref_stif_subscriber_id_name),
                    AlertingCompat.getSubscriberId(),
                    onClick = {
                        _copyToClipboard.value = Event(it.valueDescription)
                    }
                )
            )
            // The Airship row appears only when Koin can resolve an Airship and that Airship has a
            // channel id. getOrNull gives null instead of throwing when none is defined.
            getKoin().getOrNull<Airship>()?.let { airship ->
                airship.channelId?.let { airshipChannelId ->
                    add(
                        SettingsItem.Default(
                            listId,
                            resources.getString(R.string.pref_airship),
                            airshipChannelId,
                            onClick = {
                                _copyToClipboard.value = Event(it.valueDescription)
                            }
                        )
                    )
                }
            }
        }.toList()
    }

    /**
     * The public keys can be read from outside as SettingsViewModel constants.
     * FIREBASE_SETTINGS_ID stays private, since only this class looks the token row up by it.
     */
    companion object {
        const val PREF_SERVER_IP = "pref_ipserver_spinner"
        const val PREF_CUSTOM_IP = "KEY_ADDRESS_IP_CUSTOM"
        const val PREF_LOCALE = "pref_app_locale_language"
        const val PREF_DEMO_MODE = "is_in_demo_mode"
        private const val FIREBASE_SETTINGS_ID = "firebase-settings-id"
        const val SELECT_ENVIRONMENT_SERVER_ID = "select_environment_server"
    }
}
