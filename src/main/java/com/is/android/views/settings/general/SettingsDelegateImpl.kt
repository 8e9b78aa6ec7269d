/*
 * Default delegate: every section is shown, no extra rows are added, and its event LiveData are
 * never posted to here. A network subclasses it and overrides only what differs.
 */
package com.`is`.android.views.settings.general

import androidx.lifecycle.MutableLiveData
import com.calberio.sdk.result.Event
import com.`is`.android.data.settings.SettingsItem
import java.util.UUID

/**
 * The generic settings: every section shown, no network-specific rows.
 */
open class SettingsDelegateImpl : SettingsDelegate {

    override val listId: String
        get() = UUID.randomUUID().toString()

    override val disableGeneralItems: Boolean = false
    override val disableAccessibilityItems: Boolean = false
    override val disableAboutItems: Boolean = false

    override val _licensesClicked = MutableLiveData<Event<SettingsItem.Default>>()
    override val _openWebView = MutableLiveData<Event<Pair<Int, String>>>()
    override val _openCustomFragmentWithName = MutableLiveData<Event<String>>()

    /**
     * Empty bodies, and overrides stay open in an open class, so a subclass fills in just the
     * sections it extends.
     */
    override fun MutableList<SettingsItem>.addSpecificGeneralItems() {}

    override fun MutableList<SettingsItem>.addSpecificAccessibilityItems() {}

    override fun MutableList<SettingsItem>.addSpecificAboutItems() {}
}
